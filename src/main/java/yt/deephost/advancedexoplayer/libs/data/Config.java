/*
 * Holds one player's settings in a single mutable object: icon and layout sizes, colours, seek
 * steps, title and top bar options, request and DRM options, plus the shared references that other
 * classes read back through its getters. Every setter stores its value without range or null
 * checks. setTitle is the only setter that also changes an already built view.
 */
package yt.deephost.advancedexoplayer.libs.data;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import androidx.media3.common.C;

import com.google.android.exoplayer2.ExoPlayer;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import yt.deephost.advancedexoplayer.libs.manager.PlayerManager;
import yt.deephost.advancedexoplayer.tools.LiveTest;

public class Config {
    /**
     * Only context is filled by the constructor. activity, playerListener, playerManager,
     * liveTest, packageName and player stay null until their setters run, so their getters return
     * null before then.
     */
    Activity activity;
    Context context;
    PlayerListener playerListener;
    PlayerManager playerManager;
    LiveTest liveTest;
    String packageName;
    ExoPlayer player;

    /**
     * Callbacks for playback, loading, visibility and fullscreen events. Only one listener is held
     * at a time, and setPlayerListener replaces any earlier one.
     */
    public interface PlayerListener {
         void onFullscreen();
         void onExitFullscreen();
         void onVideoPlay();
         void onVideoLoading();
         void onVideoComplete();
         void onVisibilityChanged(boolean visible);
         void onVideoClose();
         void onIsPlayingChanged(boolean isPlaying);
    }

    /**
     * Stores only the context. A later setContext call replaces it, and every other reference is
     * left null.
     */
    public Config(Context context){
        this.context=context;
    }

    public Context getContext() {
        return context;
    }

    /**
     * These sizes keep their defaults until the matching setter runs. No range is enforced, so
     * zero or negative values are stored and returned as given.
     */
    int centerIconSize=80,bottomIconSize=55,progressBottomMargin=40;
    /**
     * setCenterIconAlpha stores any float without clamping, so values outside 0 to 1 pass through
     * unchanged.
     */
    float centerIconAlpha=0.5f;
    int skipMargin=40;
    public Activity getActivity() {
        return activity;
    }

    public ExoPlayer getPlayer() {
        return player;
    }

    public PlayerListener getPlayerListener() {
        return playerListener;
    }

    public PlayerManager getPlayerManager() {
        return playerManager;
    }
    public int getBottomIconSize() {
        return bottomIconSize;
    }

    public int getCenterIconSize() {
        return centerIconSize;
    }

    public float getCenterIconAlpha() {
        return centerIconAlpha;
    }

    /**
     * Seekbar colours are packed ARGB ints from android.graphics.Color. These fields, together
     * with rewindMs, forwardMs and loop, are public, so callers can write them directly without
     * the setters and the getters still see the change.
     */
    public int seekbarBackground=Color.GRAY,seekbarColor=Color.RED,seekbarThumbColor=Color.WHITE,seekbarLength=100,seekbarIconSize=30,seekbarMargin=30;
    /**
     * The step defaults are 5000 for rewind and 10000 for forward, kept as longs and returned
     * unchanged by getRewindMs and getForwardMs.
     */
    public long rewindMs= 5000,forwardMs= 10000;
    public boolean loop=false;

    public int getSeekbarBackground() {
        return seekbarBackground;
    }

    public int getSeekbarColor() {
        return seekbarColor;
    }

    public int getSeekbarThumbColor() {
        return seekbarThumbColor;
    }

    public int getSeekbarMargin() {
        return seekbarMargin;
    }

    public int getSeekbarIconSize() {
        return seekbarIconSize;
    }

    public int getSeekbarLength() {
        return seekbarLength;
    }

    public int getSkipMargin() {
        return skipMargin;
    }

    public int getProgressBottomMargin() {
        return progressBottomMargin;
    }

    public String getPackageName() {
        return packageName;
    }

    /**
     * Starts at 0, and setResizeMode stores any int with no mapping or validation.
     */
    int resizeMode=0;

    public int getResizeMode() {
        return resizeMode;
    }

    public LiveTest getLiveTest() {
        return liveTest;
    }

    /**
     * Both flags start true, so they stay on until a setter passes false.
     */
    boolean showBuffering=true,showSubtitle=true;

    public long getForwardMs() {
        return forwardMs;
    }

    public boolean isLoop() {
        return loop;
    }

    /**
     * Default progress colour is red and default progress size is 60.
     */
    int progressColor=Color.RED,progressSize=60;
    public boolean isShowBuffering() {
        return showBuffering;
    }

    public boolean isShowSubtitle() {
        return showSubtitle;
    }

    public int getProgressColor() {
        return progressColor;
    }

    public int getProgressSize() {
        return progressSize;
    }

    public long getRewindMs() {
        return rewindMs;
    }

    /**
     * getTitle returns an empty string rather than null until setTitle runs, unless setTitle
     * itself is given null.
     */
    boolean topLayoutVisible=true,titleVisible=true;
    /**
     * Empty by default, and setTitle may replace it with any string, including null.
     */
    String title="";
    int titleColor=Color.WHITE,titleSize=16,titleHeight=60;

    public boolean isTitleVisible() {
        return titleVisible;
    }

    public boolean isTopLayoutVisible() {
        return topLayoutVisible;
    }

    public int getTitleColor() {
        return titleColor;
    }


    public int getTitleHeight() {
        return titleHeight;
    }
    public String getTitle() {
        return title;
    }

    public int getTitleSize() {
        return titleSize;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setBottomIconSize(int bottomIconSize) {
        this.bottomIconSize = bottomIconSize;
    }

    public void setCenterIconAlpha(float centerIconAlpha) {
        this.centerIconAlpha = centerIconAlpha;
    }

    public void setCenterIconSize(int centerIconSize) {
        this.centerIconSize = centerIconSize;
    }

    public void setForwardMs(long forwardMs) {
        this.forwardMs = forwardMs;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    public void setPlayer(ExoPlayer player) {
        this.player = player;
    }

    public void setPlayerListener(PlayerListener playerListener) {
        this.playerListener = playerListener;
    }

    public void setPlayerManager(PlayerManager playerManager) {
        this.playerManager = playerManager;
    }

    public void setProgressBottomMargin(int progressBottomMargin) {
        this.progressBottomMargin = progressBottomMargin;
    }

    public void setProgressColor(int progressColor) {
        this.progressColor = progressColor;
    }

    public void setProgressSize(int progressSize) {
        this.progressSize = progressSize;
    }

    public void setResizeMode(int resizeMode) {
        this.resizeMode = resizeMode;
    }

    public void setRewindMs(long rewindMs) {
        this.rewindMs = rewindMs;
    }

    public void setSeekbarBackground(int seekbarBackground) {
        this.seekbarBackground = seekbarBackground;
    }

    public void setSeekbarColor(int seekbarColor) {
        this.seekbarColor = seekbarColor;
    }

    public void setSeekbarIconSize(int seekbarIconSize) {
        this.seekbarIconSize = seekbarIconSize;
    }

    public void setSeekbarLength(int seekbarLength) {
        this.seekbarLength = seekbarLength;
    }

    public void setSeekbarMargin(int seekbarMargin) {
        this.seekbarMargin = seekbarMargin;
    }

    public void setSeekbarThumbColor(int seekbarThumbColor) {
        this.seekbarThumbColor = seekbarThumbColor;
    }

    public void setShowBuffering(boolean showBuffering) {
        this.showBuffering = showBuffering;
    }

    public void setShowSubtitle(boolean showSubtitle) {
        this.showSubtitle = showSubtitle;
    }

    public void setSkipMargin(int skipMargin) {
        this.skipMargin = skipMargin;
    }

    /**
     * The field is assigned before any view lookup, so getTitle reflects the new title even when
     * no controller view is found.
     */
    public void setTitle(String title) {
        this.title = title;
        // Update the title view of an already built controller
        if(playerManager!=null){
            // When the controller is null, or no view carries the tag, only the stored field
            // changes and nothing is thrown for those cases.
            if(playerManager.getPlayerView().getController()!=null){
                // findViewWithTag searches the controller's view tree by tag, so the title view
                // must be tagged with the exact string title to receive the update.
                TextView textView=playerManager.getPlayerView().getController().findViewWithTag("title");
                if(textView!=null){
                    textView.setText(title);
                }
            }
        }
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }

    public void setTitleHeight(int titleHeight) {
        this.titleHeight = titleHeight;
    }

    public void setTitleSize(int titleSize) {
        this.titleSize = titleSize;
    }

    public void setTitleVisible(boolean titleVisible) {
        this.titleVisible = titleVisible;
    }

    public void setTopLayoutVisible(boolean topLayoutVisible) {
        this.topLayoutVisible = topLayoutVisible;
    }

    public int getBackIconSize() {
        return backIconSize;
    }

    public void setBackIconSize(int backIconSize) {
        this.backIconSize = backIconSize;
    }

    /**
     * Declared after its accessors. Field order does not matter in Java, so the default 60 is
     * already set when the getter first runs.
     */
    int backIconSize=60;

    /**
     * These start as empty strings, not null. drmType starts as the Widevine scheme UUID from the
     * media3 C constants.
     */
    String userAgent="",drmLicenceUrl="",drmRequestProperties="";
    UUID drmType=C.WIDEVINE_UUID;
    /**
     * A raw List. getHeaders returns the stored list object itself and setHeaders keeps the
     * caller's list, so changes made through either reference are shared.
     */
    List headers=new ArrayList();
    boolean multipleSession=true,highlightSelector=false;

    public String getUserAgent() {
        return userAgent;
    }

    public String getDrmLicenceUrl() {
        return drmLicenceUrl;
    }

    public String getDrmRequestProperties() {
        return drmRequestProperties;
    }

    public UUID getDrmType() {
        return drmType;
    }

    public List getHeaders() {
        return headers;
    }

    public boolean isMultipleSession() {
        return multipleSession;
    }

    public boolean isHighlightSelector() {
        return highlightSelector;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    public void setDrmLicenceUrl(String drmLicenceUrl) {
        this.drmLicenceUrl = drmLicenceUrl;
    }

    public void setDrmRequestProperties(String drmRequestProperties) {
        this.drmRequestProperties = drmRequestProperties;
    }

    public void setDrmType(UUID drmType) {
        this.drmType = drmType;
    }

    public void setHeaders(List headers) {
        this.headers = headers;
    }

    public void setMultipleSession(boolean multipleSession) {
        this.multipleSession = multipleSession;
    }

    public void setHighlightSelector(boolean highlightSelector) {
        this.highlightSelector = highlightSelector;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setLiveTest(LiveTest liveTest) {
        this.liveTest = liveTest;
    }

    /**
     * The download icon is shown unless setDownloadIconVisible(false) is called.
     */
    boolean downloadIconVisible=true;

    public boolean isDownloadIconVisible() {
        return downloadIconVisible;
    }

    public void setDownloadIconVisible(boolean downloadIconVisible) {
        this.downloadIconVisible = downloadIconVisible;
    }
}
