/*
 * Builds and configures an ExoPlayer from Config, puts the player layout into the given
 * arrangement and binds its StyledPlayerView to the player. After that it acts as a thin facade.
 * State queries and transport calls go straight to the player. Media calls build a MediaSource by
 * type and either replace or append to the playlist. setFullscreen moves the layout between the
 * arrangement and the window's decor view. The quality list is kept here and announced to the
 * controller on each change. Config is shared both ways: the constructor registers this manager
 * and the player in it, and its PlayerListener receives playback and fullscreen events.
 */
package yt.deephost.advancedexoplayer.libs.manager;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.dash.DashMediaSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.rtsp.RtspMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import yt.deephost.advancedexoplayer.libs.data.Config;
import yt.deephost.advancedexoplayer.libs.data.MediaTypes;
import yt.deephost.advancedexoplayer.libs.exoplayer2.ui.StyledPlayerView;
import yt.deephost.advancedexoplayer.libs.layout.activity_player;

/**
 * Owns the ExoPlayer, the player layout in the arrangement, fullscreen and the video qualities.
 * Config is read when the player is built (seek steps, loop) and when a media source is built (user
 * agent, headers, DRM).
 */
public class PlayerManager {
    Config config;
    ExoPlayer player;
    ViewGroup arrangement;
    activity_player playerLayout;
    StyledPlayerView playerView;

    boolean fullscreen;
    /**
     * layoutIndex and layoutParams are saved on entering fullscreen and reused on leaving, so they
     * only mean something while fullscreen is true.
     */
    int layoutIndex;
    ViewGroup.LayoutParams layoutParams;

    /** Each quality is {label, url, media type}, in the order they were added. */
    final List<String[]> qualities = new ArrayList<>();

    public PlayerManager(Config config, View view) {
        this.config = config;
        config.setPlayerManager(this);
        // The seek increments are fixed when the player is built, so later changes to config's
        // rewind or forward steps do not reach this player.
        player = new ExoPlayer.Builder(config.getContext())
                .setSeekBackIncrementMs(config.getRewindMs())
                .setSeekForwardIncrementMs(config.getForwardMs())
                .build();
        config.setPlayer(player);
        // Loop maps to REPEAT_MODE_ALL, which repeats the whole playlist. It is read only once,
        // here.
        player.setRepeatMode(config.isLoop() ? Player.REPEAT_MODE_ALL : Player.REPEAT_MODE_OFF);
        player.addListener(new Player.Listener() {
            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                config.getPlayerListener().onIsPlayingChanged(isPlaying);
            }

            @Override
            public void onPlaybackStateChanged(int playbackState) {
                // Only buffering, ready and ended are forwarded; STATE_IDLE raises no event. READY
                // is also reached while paused or after a seek, so onVideoPlay marks "can play",
                // while onIsPlayingChanged carries actual playing.
                if (playbackState == Player.STATE_BUFFERING) {
                    config.getPlayerListener().onVideoLoading();
                } else if (playbackState == Player.STATE_READY) {
                    config.getPlayerListener().onVideoPlay();
                } else if (playbackState == Player.STATE_ENDED) {
                    config.getPlayerListener().onVideoComplete();
                }
            }
        });

        // The given view must be a ViewGroup; any other view makes this cast throw
        // ClassCastException.
        arrangement = (ViewGroup) view;
        playerLayout = new activity_player(config);
        arrangement.addView(playerLayout);
        // The player view is found by its tag inside the layout that activity_player builds; the
        // next line depends on it being there.
        playerView = playerLayout.findViewWithTag("exoPlayerView");
        playerView.setPlayer(player);
        playerView.setResizeMode(config.getResizeMode());
    }

    public StyledPlayerView getPlayerView() {
        return playerView;
    }

    //region State
    public boolean playerStateIdle() {
        return player.getPlaybackState() == Player.STATE_IDLE;
    }

    public boolean playerStateBuffering() {
        return player.getPlaybackState() == Player.STATE_BUFFERING;
    }

    public boolean playerStateReady() {
        return player.getPlaybackState() == Player.STATE_READY;
    }

    public boolean playerStateEnd() {
        return player.getPlaybackState() == Player.STATE_ENDED;
    }

    public int currentMediaItemIndex() {
        return player.getCurrentMediaItemIndex();
    }

    public int mediaItemCount() {
        return player.getMediaItemCount();
    }

    public long getDuration() {
        return player.getDuration();
    }

    public long getCurrentPosition() {
        return player.getCurrentPosition();
    }

    public boolean isEnableSeeking() {
        return player.isCurrentMediaItemSeekable();
    }
    //endregion

    //region Transport
    public void prepareVideo() {
        player.prepare();
    }

    public void playVideo() {
        player.play();
    }

    public void pauseVideo() {
        player.pause();
    }

    public void stopVideo() {
        player.stop();
    }

    public void seekTo(long position) {
        player.seekTo(position);
    }

    public void seekToNext() {
        player.seekToNext();
    }

    public void seekToPrevious() {
        player.seekToPrevious();
    }

    public void clearMediaItems() {
        player.clearMediaItems();
    }
    //endregion

    //region Media
    public void normalMediaPlayer(String url) {
        // Each of these replaces the whole playlist with one source and starts playing at once,
        // unlike addMediaSource and addMediaItem, which only append.
        play(buildMediaSource(url, MediaTypes.Normal));
    }

    public void hlsMediaPlayer(String url) {
        play(buildMediaSource(url, MediaTypes.Hls));
    }

    public void dashMediaPlayer(String url) {
        play(buildMediaSource(url, MediaTypes.Dash));
    }

    public void streamMediaPlayer(String url) {
        play(buildMediaSource(url, MediaTypes.Stream));
    }

    public void rtpsMediaPlayer(String url) {
        play(buildMediaSource(url, MediaTypes.Rtps));
    }

    public void addMediaSource(String path, String type) {
        // Appending neither prepares nor plays; prepareVideo and playVideo are still needed if
        // nothing is playing yet.
        player.addMediaSource(buildMediaSource(path, mediaType(type)));
    }

    public void addMediaItem(String path) {
        // This skips buildMediaSource, so items added here get no custom headers, user agent or
        // DRM; the player's default media source factory handles them.
        player.addMediaItem(MediaItem.fromUri(path));
    }

    void play(MediaSource mediaSource) {
        // setMediaSource drops the current items, so any earlier playlist is gone before prepare
        // and play run.
        player.setMediaSource(mediaSource);
        player.prepare();
        player.play();
    }

    /** The MediaTypes name that the VideoType blocks give; an unknown name plays as Normal. */
    static MediaTypes mediaType(String type) {
        for (MediaTypes mediaType : MediaTypes.values()) {
            // The name is compared exactly with toString, so a name that differs only in case
            // falls back to Normal.
            if (mediaType.toString().equals(type)) {
                return mediaType;
            }
        }
        return MediaTypes.Normal;
    }

    MediaSource buildMediaSource(String url, MediaTypes type) {
        MediaItem mediaItem = buildMediaItem(url);
        // RTSP returns before the HTTP factory is built, so the user agent and headers never apply
        // to it.
        if (type == MediaTypes.Rtps) {
            return new RtspMediaSource.Factory().createMediaSource(mediaItem);
        }
        DefaultHttpDataSource.Factory httpFactory = new DefaultHttpDataSource.Factory()
                .setDefaultRequestProperties(headers());
        // An empty user agent keeps DefaultHttpDataSource's default agent.
        if (!config.getUserAgent().isEmpty()) {
            httpFactory.setUserAgent(config.getUserAgent());
        }
        // DefaultDataSource wraps the HTTP factory, so file, asset and content URIs also load;
        // only HTTP requests carry the headers and agent.
        DataSource.Factory dataSourceFactory = new DefaultDataSource.Factory(config.getContext(), httpFactory);
        switch (type) {
            case Hls:
                return new HlsMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem);
            case Dash:
                return new DashMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem);
            // Stream is built as a SmoothStreaming source.
            case Stream:
                return new SsMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem);
            // Normal, and any other type not listed, is played as a progressive file.
            default:
                return new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem);
        }
    }

    /** With a DRM licence URL, the item carries config's DRM type, session flag and request property. */
    MediaItem buildMediaItem(String url) {
        MediaItem.Builder builder = new MediaItem.Builder().setUri(Uri.parse(url));
        // The licence URL gates DRM: when it is empty the item carries no DRM configuration, and
        // the DRM type, session flag and request property are ignored.
        if (!config.getDrmLicenceUrl().isEmpty()) {
            Map<String, String> requestHeaders = new HashMap<>();
            // Config supplies a single JSON string here, so at most one licence request header is
            // added.
            putNameValue(requestHeaders, config.getDrmRequestProperties());
            builder.setDrmConfiguration(new MediaItem.DrmConfiguration.Builder(config.getDrmType())
                    .setLicenseUri(config.getDrmLicenceUrl())
                    .setMultiSession(config.isMultipleSession())
                    .setLicenseRequestHeaders(requestHeaders)
                    .build());
        }
        return builder.build();
    }

    /** Config's headers, each the {"name":..,"value":..} JSON that addHeaders makes. */
    Map<String, String> headers() {
        Map<String, String> headers = new HashMap<>();
        for (Object header : config.getHeaders()) {
            // Each entry is turned into text before parsing, so only entries whose text is a
            // name/value JSON object are kept.
            putNameValue(headers, String.valueOf(header));
        }
        return headers;
    }

    static void putNameValue(Map<String, String> map, String json) {
        // An empty string is skipped silently. Malformed JSON, or a missing name or value, is
        // printed and skipped, so one bad entry never stops the rest. A duplicate name keeps the
        // value put last.
        if (json.isEmpty()) {
            return;
        }
        try {
            JSONObject entry = new JSONObject(json);
            map.put(entry.getString("name"), entry.getString("value"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    //endregion

    //region Fullscreen
    public boolean isFullscreen() {
        return fullscreen;
    }

    /**
     * Moves the player layout onto the activity's window, full size and with the system bars hidden,
     * or back to its place in the arrangement. Nothing happens when already in that state.
     */
    public void setFullscreen(boolean fullscreen) {
        // Returning early stops a second enter from overwriting the saved index and params, and
        // stops the listeners from firing twice.
        if (this.fullscreen == fullscreen) {
            return;
        }
        this.fullscreen = fullscreen;
        Activity activity = config.getActivity();
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        if (fullscreen) {
            // The index and params are read before removal, because once the layout is removed
            // indexOfChild returns -1.
            layoutIndex = arrangement.indexOfChild(playerLayout);
            layoutParams = playerLayout.getLayoutParams();
            arrangement.removeView(playerLayout);
            // Added to the decor view with MATCH_PARENT, the layout covers the whole window, app
            // content included.
            decorView.addView(playerLayout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // IMMERSIVE_STICKY lets a swipe show the bars briefly before they hide again. Leaving
            // fullscreen resets the decor view's flags to VISIBLE.
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        } else {
            decorView.removeView(playerLayout);
            // Reinserting at the saved index with the saved params puts the layout back in its old
            // place among its siblings, with its old size.
            arrangement.addView(playerLayout, layoutIndex, layoutParams);
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }
        // The controller's fullscreen state is updated on every change, whether it came from the
        // button or from a block.
        playerView.getController().setFullscreenState(fullscreen);
        if (fullscreen) {
            config.getPlayerListener().onFullscreen();
        } else {
            config.getPlayerListener().onExitFullscreen();
        }
    }
    //endregion

    //region Qualities
    public void addQuality(String label, String url, String mediaType) {
        qualities.add(new String[]{label, url, mediaType});
        // Each add or clear notifies the controller so it can refresh from getQualities.
        playerView.getController().onQualitiesChanged();
    }

    public void clearQuality() {
        qualities.clear();
        playerView.getController().onQualitiesChanged();
    }

    public List<String[]> getQualities() {
        // The list itself is returned, so a caller that changes it does so without the controller
        // being told.
        return qualities;
    }

    /** Plays the quality's URL from the current position, keeping play or pause. */
    public void playQuality(int index) {
        // An index outside the list throws IndexOutOfBoundsException.
        String[] quality = qualities.get(index);
        long position = player.getCurrentPosition();
        // Passing the position starts the new source there, replacing the whole playlist with this
        // one source. playWhenReady is not touched, so a paused player stays paused. For example,
        // switching at 42000 ms resumes the new URL at 42000 ms.
        player.setMediaSource(buildMediaSource(quality[1], mediaType(quality[2])), position);
        player.prepare();
    }
    //endregion
}
