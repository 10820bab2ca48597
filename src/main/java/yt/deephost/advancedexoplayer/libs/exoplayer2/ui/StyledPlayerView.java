/*
 * Assembles the video view from the exo_styled_player_view layout and ties it to a Player. The
 * constructor finds the parts by tag, puts a SurfaceView at the bottom of the content frame and a
 * StyledPlayerControlView in the controller placeholder's slot. setPlayer gives the surface to the
 * player, adds a listener and then passes the same player to the controls. That listener keeps the
 * shutter, aspect ratio, subtitles, buffering spinner and error text in line with player events.
 */
package yt.deephost.advancedexoplayer.libs.exoplayer2.ui;

import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.video.VideoSize;

import yt.deephost.advancedexoplayer.libs.data.Config;
import yt.deephost.advancedexoplayer.libs.layout.exo_styled_player_view;

/**
 * The player view built from exo_styled_player_view: the video in exo_content_frame, its shutter,
 * subtitles, buffering spinner and error text, and the controls in place of the controller
 * placeholder. A tap shows or hides the controls.
 */
public class StyledPlayerView extends FrameLayout {
    Config config;
    AspectRatioFrameLayout contentFrame;
    View shutter;
    SubtitleView subtitleView;
    View buffering;
    TextView errorMessage;
    SurfaceView surfaceView;
    StyledPlayerControlView controller;
    Player player;

    public StyledPlayerView(Config config) {
        super(config.getContext());
        this.config = config;
        exo_styled_player_view layout = new exo_styled_player_view(config);
        addView(layout);
        contentFrame = layout.findViewWithTag("exo_content_frame");
        shutter = layout.findViewWithTag("exo_shutter");
        subtitleView = layout.findViewWithTag("exo_subtitles");
        buffering = layout.findViewWithTag("exo_buffering");
        errorMessage = layout.findViewWithTag("exo_error_message");

        // The video is drawn beneath everything else in the content frame.
        surfaceView = new SurfaceView(config.getContext());
        surfaceView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Index 0 puts the surface behind the content frame's existing children.
        contentFrame.addView(surfaceView, 0);

        View placeholder = layout.findViewWithTag("exo_controller_placeholder");
        ViewGroup placeholderParent = (ViewGroup) placeholder.getParent();
        // The index is read before removal so the controls take the placeholder's slot and its
        // layout params.
        int index = placeholderParent.indexOfChild(placeholder);
        placeholderParent.removeView(placeholder);
        controller = new StyledPlayerControlView(config);
        placeholderParent.addView(controller, index, placeholder.getLayoutParams());

        // Subtitles are shown or hidden once, from config; cues still reach the view while it is
        // hidden.
        subtitleView.setVisibility(config.isShowSubtitle() ? VISIBLE : GONE);
        buffering.setVisibility(GONE);
        errorMessage.setVisibility(GONE);
        // A tap that no child handles toggles the controls.
        setOnClickListener(view -> controller.toggleVisibility());
    }

    public StyledPlayerControlView getController() {
        return controller;
    }

    public void setResizeMode(int resizeMode) {
        contentFrame.setResizeMode(resizeMode);
    }

    public void setPlayer(Player player) {
        this.player = player;
        // The surface is handed to the player so the video renders into it.
        player.setVideoSurfaceView(surfaceView);
        player.addListener(new Player.Listener() {
            @Override
            public void onRenderedFirstFrame() {
                // The shutter stays until the first frame is drawn, then becomes INVISIBLE.
                shutter.setVisibility(INVISIBLE);
            }

            @Override
            public void onVideoSizeChanged(VideoSize videoSize) {
                // Width is scaled by pixelWidthHeightRatio to give the displayed ratio, so
                // 1440x1080 with a ratio of 4/3 gives 16/9; a zero height gives 0, which leaves
                // the frame its own size.
                contentFrame.setAspectRatio(videoSize.height == 0 ? 0
                        : videoSize.width * videoSize.pixelWidthHeightRatio / videoSize.height);
            }

            @Override
            public void onCues(CueGroup cueGroup) {
                subtitleView.setCues(cueGroup.cues);
            }

            @Override
            public void onPlaybackStateChanged(int playbackState) {
                // A state change can start or end buffering and can also come with an error, so
                // both are refreshed.
                updateBuffering();
                updateErrorMessage();
            }

            @Override
            public void onPlayerErrorChanged(PlaybackException error) {
                updateErrorMessage();
            }
        });
        // Called last, after this view's listener is added and the surface is set.
        controller.setPlayer(player);
    }

    void updateBuffering() {
        // The spinner appears only in the buffering state and only when config allows it.
        boolean show = config.isShowBuffering() && player.getPlaybackState() == Player.STATE_BUFFERING;
        buffering.setVisibility(show ? VISIBLE : GONE);
    }

    /** The error's message, and its cause's where it has one. */
    void updateErrorMessage() {
        PlaybackException error = player.getPlayerError();
        if (error == null) {
            errorMessage.setVisibility(GONE);
            return;
        }
        String message = error.getMessage();
        // The cause's message is appended after a colon, as in "Source error: timeout"; a cause
        // with no message adds nothing.
        if (error.getCause() != null && error.getCause().getMessage() != null) {
            message += ": " + error.getCause().getMessage();
        }
        errorMessage.setText(message);
        errorMessage.setVisibility(VISIBLE);
    }
}
