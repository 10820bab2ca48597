/*
 * An App Inventor non-visible component that fronts a media player managed by PlayerManager. The
 * constructor builds one Config from the form's context and registers a PlayerListenerForwarder
 * wrapping this component as its player listener. InitializePlayer must run before the playback
 * blocks do anything. Until it creates the PlayerManager, each of those blocks does nothing or
 * returns false or 0. Settings blocks write into the shared Config, and the On... methods raise
 * the matching App Inventor events through EventDispatcher.
 */
package yt.deephost.advancedexoplayer;

import android.app.Activity;
import android.content.Context;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.media3.common.C;

import com.google.appinventor.components.runtime.AndroidNonvisibleComponent;
import com.google.appinventor.components.runtime.AndroidViewComponent;
import com.google.appinventor.components.runtime.ComponentContainer;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.ReplForm;
import com.google.appinventor.components.runtime.util.YailList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import yt.deephost.advancedexoplayer.libs.data.Config;
import yt.deephost.advancedexoplayer.libs.data.MediaTypes;
import yt.deephost.advancedexoplayer.libs.exoplayer2.ui.AspectRatioFrameLayout;
import yt.deephost.advancedexoplayer.libs.licence.Registered;
import yt.deephost.advancedexoplayer.libs.manager.PlayerManager;
import yt.deephost.advancedexoplayer.libs.PlayerListenerForwarder;
import yt.deephost.advancedexoplayer.tools.LiveTest;

/**
 * Keeps one Config for its whole lifetime. playerManager stays null until InitializePlayer runs
 * outside live testing, which is why every player-facing block checks it first.
 */
public class AdvancedExoplayer extends AndroidNonvisibleComponent {
    Activity activity;
    Context context;
    /**
     * Self-reference, set in the constructor.
     */
    public AdvancedExoplayer aix;
    PlayerManager playerManager;
    Config config;
    /**
     * True only when the component is hosted by a ReplForm (the companion live-testing form).
     * Otherwise it keeps its default of false.
     */
    boolean isLive;
    LiveTest liveTest;


    //region Constructor
    public AdvancedExoplayer(ComponentContainer componentContainer) {
        super(componentContainer.$form());
        context = componentContainer.$context();
        // $context() is typed as an Activity here, so the same object fills both the Context and
        // the Activity field.
        activity = componentContainer.$context();
        config = new Config(context);
        config.setActivity(activity);
        aix = this;
        if (componentContainer.$form() instanceof ReplForm) {
            isLive = true;
        }
        // Built after isLive is settled, so LiveTest and the config receive the final flag.
        liveTest = new LiveTest(componentContainer, this, isLive);
        config.setLiveTest(liveTest);
        // requireNonNull throws NullPointerException if the activity class reports no package, so
        // construction fails rather than storing a null name.
        config.setPackageName(Objects.requireNonNull(activity.getClass().getPackage()).getName());
        config.setPlayerListener(new PlayerListenerForwarder(this));
    }
    //endregion

    //region Initialisation Starts
    public void InitializePlayer(AndroidViewComponent androidViewComponent) {
        // In live testing no PlayerManager is created, so after this toast every playback block
        // stays a no-op and every query returns its default.
        if (isLive) {
            Toast.makeText(context, "Live Testing not Support", Toast.LENGTH_SHORT).show();
        } else {
            // The manager receives the shared config, so settings made before this call are
            // already present. It also receives the view of the component passed in.
            playerManager = new PlayerManager(config, androidViewComponent.getView());
            // Runs only after the manager exists, and only on the non-live path.
            checkLicence();
        }
    }

    /**
     * Returns false before initialisation, so all four state queries being false means there is no
     * player yet, not a real player state.
     */
    public boolean PlayerStateIdle() {
        if (playerManager != null) {
            return playerManager.playerStateIdle();
        } else {
            return false;
        }
    }

    public boolean PlayerStateBuffering() {
        if (playerManager != null) {
            return playerManager.playerStateBuffering();
        } else {
            return false;
        }
    }

    public boolean PlayerStateReady() {
        if (playerManager != null) {
            return playerManager.playerStateReady();
        } else {
            return false;
        }
    }

    public boolean PlayerStateEnd() {
        if (playerManager != null) {
            return playerManager.playerStateEnd();
        } else {
            return false;
        }
    }

    /**
     * Like the other action blocks, this silently does nothing when called before
     * InitializePlayer.
     */
    public void PrepareVideo() {
        if (playerManager != null) {
            playerManager.prepareVideo();
        }
    }

    public void NormalMediaPlayer(String videoUrl) {
        if (playerManager != null) {
            playerManager.normalMediaPlayer(videoUrl);
        }
    }

    public void DashMediaPlayer(String videoUrl) {
        if (playerManager != null) {
            playerManager.dashMediaPlayer(videoUrl);
        }
    }

    public void StreamMediaPlayer(String videoUrl) {
        if (playerManager != null) {
            playerManager.streamMediaPlayer(videoUrl);
        }
    }

    public void RTPSMediaPlayer(String videoUrl) {
        if (playerManager != null) {
            playerManager.rtpsMediaPlayer(videoUrl);
        }
    }

    public void HlsMediaPlayer(String videoUrl) {
        if (playerManager != null) {
            playerManager.hlsMediaPlayer(videoUrl);
        }
    }

    public void PlayVideo() {
        if (playerManager != null) {
            playerManager.playVideo();
        }
    }

    public void PauseVideo() {
        if (playerManager != null) {
            playerManager.pauseVideo();
        }
    }

    public void StopVideo() {
        if (playerManager != null) {
            playerManager.stopVideo();
        }
    }

    public void SeekToNext() {
        if (playerManager != null) {
            playerManager.seekToNext();
        }
    }

    public void SeekToPrevious() {
        if (playerManager != null) {
            playerManager.seekToPrevious();
        }
    }

    public void AddMediaItem(String filePath) {
        if (playerManager != null) {
            playerManager.addMediaItem(filePath);
        }
    }

    /**
     * videoType is passed on unchanged. The VideoType... getters below return the MediaTypes names
     * that can be used for it.
     */
    public void AddMediaSource(String videoPath, String videoType) {
        if (playerManager != null) {
            playerManager.addMediaSource(videoPath, videoType);
        }
    }

    /**
     * Returns 0 without a player, which cannot be told apart from a player whose current index is
     * 0.
     */
    public int CurrentMediaItemIndex() {
        if (playerManager != null) {
            return playerManager.currentMediaItemIndex();
        } else {
            return 0;
        }
    }

    /**
     * Returns 0 without a player, the same value as a player holding no items.
     */
    public int MediaItemCount() {
        if (playerManager != null) {
            return playerManager.mediaItemCount();
        } else {
            return 0;
        }
    }

    /**
     * Position is passed straight to the manager. Nothing here clamps it to Duration.
     */
    public void seekTo(long postion) {
        if (playerManager != null) {
            playerManager.seekTo(postion);
        }
    }

    public void ClearMediaItems() {
        if (playerManager != null) {
            playerManager.clearMediaItems();
        }
    }

    public boolean isEnableSeeking() {
        if (playerManager != null) {
            return playerManager.isEnableSeeking();
        } else {
            return false;
        }
    }

    /**
     * Returns 0 without a player. CurrentPosition below follows the same rule, so 0 in both does
     * not prove the media is at its start.
     */
    public long Duration() {
        if (playerManager != null) {
            return playerManager.getDuration();
        } else {
            return 0;
        }
    }

    public long CurrentPosition() {
        if (playerManager != null) {
            return playerManager.getCurrentPosition();
        } else {
            return 0;
        }
    }

    public void StartFullscreen() {
        if (playerManager != null) {
            playerManager.setFullscreen(true);
        }
    }

    public void ExitFullscreen() {
        if (playerManager != null) {
            playerManager.setFullscreen(false);
        }
    }

    /**
     * @param allow - If true, prevent's device from sleep.
     */
    public void KeepScreen(boolean allow) {
        // The flag is set on the activity window and stays until KeepScreen(false) clears it,
        // independent of whether a player exists.
        if (allow) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    /**
     * Each getter returns the enum constant's toString, giving blocks a fixed name to pass as a
     * media type.
     */
    public String VideoTypeNormal() {
        return MediaTypes.Normal.toString();
    }

    public String VideoTypeDash() {
        return MediaTypes.Dash.toString();
    }

    public String VideoTypeStream() {
        return MediaTypes.Stream.toString();
    }

    public String VideoTypeHls() {
        return MediaTypes.Hls.toString();
    }

    public String VideoTypeRtps() {
        return MediaTypes.Rtps.toString();
    }

    /**
     * These three strings are exactly the case labels DrmType recognises.
     */
    public String WIDEVINE() {
        return "WIDEVINE";
    }

    public String PLAYREADY() {
        return "PLAYREADY";
    }

    public String CLEARKEY() {
        return "CLEARKEY";
    }

    public void DrmType(String s) {
        UUID drmType;
        // Any other string, including lower-case "widevine", falls to the default and selects
        // Widevine. As a Java String switch, a null argument throws NullPointerException.
        switch (s) {
            case "WIDEVINE":
                drmType = C.WIDEVINE_UUID;
                break;
            case "CLEARKEY":
                drmType = C.CLEARKEY_UUID;
                break;
            case "PLAYREADY":
                drmType = C.PLAYREADY_UUID;
                break;
            default:
                drmType = C.WIDEVINE_UUID;
                break;
        }
        // Only stored in the config. Unlike AspectRatio, nothing pushes it to an existing player
        // here.
        config.setDrmType(drmType);
    }

    /**
     * Names map to AspectRatioFrameLayout's RESIZE_MODE_FIT, FIXED_WIDTH, FIXED_HEIGHT, FILL and
     * ZOOM; unknown names give FIT.
     */
    public void AspectRatio(String s) {
        int resizeMode;
        // The fill and zoom labels carry a MODE_ prefix. For example, "FILL" matches no case and
        // yields RESIZE_MODE_FIT, while "MODE_FILL" yields RESIZE_MODE_FILL.
        switch (s) {
            case "FIT":
                resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT;
                break;
            case "FIXED_WIDTH":
                resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH;
                break;
            case "FIXED_HEIGHT":
                resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT;
                break;
            case "MODE_FILL":
                resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FILL;
                break;
            case "MODE_ZOOM":
                resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM;
                break;
            default:
                resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT;
                break;
        }
        config.setResizeMode(resizeMode);
        // With a player present, the mode read back from the config is applied to the view at
        // once. Without one, it is only kept in the config that PlayerManager later receives.
        if (playerManager != null) {
            playerManager.getPlayerView().setResizeMode(config.getResizeMode());
        }
    }

    public String addHeaders(String s, String v) {
        // Builds a two-field object, so addHeaders("Referer", "x") returns
        // {"name":"Referer","value":"x"}. If put fails, the trace is printed and whatever was
        // already added is still returned.
        JSONObject header = new JSONObject();
        try {
            header.put("name", s);
            header.put("value", v);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return header.toString();
    }

    /**
     * Produces the same name/value JSON string as addHeaders. Only the block name differs.
     */
    public String addRequestProperties(String s, String v) {
        JSONObject header = new JSONObject();
        try {
            header.put("name", s);
            header.put("value", v);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return header.toString();
    }

    public void Headers(YailList options) {
        if (config != null) {
            // Takes the list items as strings, typically the JSON strings from addHeaders, and
            // copies them into a new ArrayList before storing them in the config.
            config.setHeaders(new ArrayList<>(Arrays.asList(options.toStringArray())));
        }
    }
    //endregion

    //region Create Multiple Quality in a Video.

    public void AddVideoQuality(String qualityLabel, String url, String mediaType) {
        // Qualities are added through the manager, so calls before InitializePlayer are dropped
        // rather than queued.
        if (playerManager != null) {
            playerManager.addQuality(qualityLabel, url, mediaType);
        }
    }

    public void ClearVideoQuality() {
        if (playerManager != null) {
            playerManager.clearQuality();
        }
    }
    //endregion

    //region FullscreenPlayer
    public void OnExitFullscreen() {
        // Event entry points. Each one only forwards its name, and any argument, to
        // EventDispatcher for the blocks to handle.
        EventDispatcher.dispatchEvent(this, "OnExitFullscreen");
    }

    public void OnFullscreen() {
        EventDispatcher.dispatchEvent(this, "OnFullscreen");
    }
    //endregion

    //region PlayerListener
    public void OnIsPlayingChanged(boolean isPlaying) {
        // The boolean is passed as the event's single argument. OnVisibilityChanged works the same
        // way.
        EventDispatcher.dispatchEvent(this, "OnIsPlayingChanged", isPlaying);
    }

    public void OnVideoClose() {
        EventDispatcher.dispatchEvent(this, "OnVideoClose");
    }

    public void OnVisibilityChanged(boolean visible) {
        EventDispatcher.dispatchEvent(this, "OnVisibilityChanged", visible);
    }

    public void OnVideoPlay() {
        EventDispatcher.dispatchEvent(this, "OnVideoPlay");
    }

    public void OnVideoLoading() {
        EventDispatcher.dispatchEvent(this, "OnVideoLoading");
    }

    public void OnVideoComplete() {
        EventDispatcher.dispatchEvent(this, "OnVideoComplete");
    }
    //endregion

    //region Config
    public void UserAgent(String s) {
        // config is assigned in the constructor, so this null check never fails. The setters below
        // without a check behave the same.
        if (config != null) {
            config.setUserAgent(s);
        }
    }

    /**
     * Value is stored as given. Nothing here checks its sign or range.
     */
    public void ForwardMs(long forwardms) {
        config.setForwardMs(forwardms);
    }

    public void RewindMs(long rewindMs) {
        config.setRewindMs(rewindMs);
    }

    public void MultipleSession(boolean allow) {
        if (config != null) {
            config.setMultipleSession(allow);
        }
    }

    /**
     * Like the other settings in this region, the value is only written to the config. Nothing
     * here applies it to a player that already exists.
     */
    public void Loop(boolean loop) {
        config.setLoop(loop);
    }

    public void TitleVisible(boolean visible) {
        config.setTitleVisible(visible);
    }

    public void TopLayoutVisible(boolean visible) {
        config.setTopLayoutVisible(visible);
    }

    public void Title(String title) {
        config.setTitle(title);
    }

    public void ShowSubtitle(boolean show) {
        config.setShowSubtitle(show);
    }

    public void ShowBuffering(boolean show) {
        config.setShowBuffering(show);
    }

    /**
     * Sizes, margins and colours in this region are stored as raw ints, with no unit conversion or
     * range check here.
     */
    public void BackIconSize(int size) {
        config.setBackIconSize(size);
    }

    public void CenterIconSize(int size) {
        config.setCenterIconSize(size);
    }

    /**
     * Alpha is stored as given. Nothing here limits it to 0–1.
     */
    public void CenterIconAlpha(float alpha) {
        config.setCenterIconAlpha(alpha);
    }

    public void BottomIconSize(int size) {
        config.setBottomIconSize(size);
    }

    public void ProgressBottomMargin(int margin) {
        config.setProgressBottomMargin(margin);
    }

    public void ProgressSize(int size) {
        config.setProgressSize(size);
    }

    public void ProgressColor(int color) {
        config.setProgressColor(color);
    }

    public void SeekbarLength(int length) {
        config.setSeekbarLength(length);
    }

    public void SeekbarMargin(int margin) {
        config.setSeekbarMargin(margin);
    }

    public void SeekbarThumbColor(int color) {
        config.setSeekbarThumbColor(color);
    }

    public void SeekbarBackground(int Background) {
        config.setSeekbarBackground(Background);
    }

    public void SkipMargin(int margin) {
        config.setSkipMargin(margin);
    }

    public void SeekbarIconSize(int size) {
        config.setSeekbarIconSize(size);
    }

    public void TitleSize(int size) {
        config.setTitleSize(size);
    }

    public void SeekbarColor(int color) {
        config.setSeekbarColor(color);
    }

    public void TitleColor(int color) {
        config.setTitleColor(color);
    }

    public void TitleHeight(int height) {
        config.setTitleHeight(height);
    }

    public void HighlightSelector(boolean selector) {
        config.setHighlightSelector(selector);
    }
    //endregion

    //region drm
    public void DrmLicenceUrl(String licenceUrl) {
        // Stored next to the DrmType UUID in the same config.
        if (config != null) {
            config.setDrmLicenceUrl(licenceUrl);
        }
    }

    /**
     * Stored as one string. A JSON string from addRequestProperties can be passed here.
     */
    public void DrmRequestProperties(String drmRequestProperties) {
        if (config != null) {
            config.setDrmRequestProperties(drmRequestProperties);
        }
    }

    void checkLicence() {
        // Constructs Registered with the component name, the activity, the live flag and false. It
        // does nothing when activity is null.
        if (activity != null) {
            new Registered("Advanced Exoplayer", activity, isLive, false);
        }
    }
    //endregion
}
