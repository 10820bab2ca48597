/*
 * Drives the player controls of ExampleScreen under Robolectric. Each view is found by tag in the
 * window's decor view, so lookups still work after fullscreen moves the player there. Tests start
 * media through the AdvancedExoplayer blocks and step the screen with runUntil, which returns
 * whether its condition came true within the given limit. They then click views and check player
 * state, view state and the screen's recorded events. playSample clears the events once READY is
 * reached, so later checks see only what the test itself causes.
 */
package yt.deephost.advancedexoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.media.AudioManager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import yt.deephost.advancedexoplayer.libs.exoplayer2.ui.AspectRatioFrameLayout;

@RunWith(RobolectricTestRunner.class)
public class ControlsTest {
    ExampleScreen screen;
    AdvancedExoplayer exoplayer;

    @Before
    public void setUp() throws Exception {
        screen = Robolectric.buildActivity(ExampleScreen.class).setup().get();
        exoplayer = screen.exoplayer;
    }

    <T extends View> T view(String tag) {
        // Searching from the decor view rather than the player layout keeps lookups valid after
        // setFullscreen moves the layout onto the window.
        return screen.getWindow().getDecorView().findViewWithTag(tag);
    }

    void playSample() throws Exception {
        exoplayer.NormalMediaPlayer(ExampleScreen.SAMPLE);
        assertTrue(screen.runUntil(exoplayer::PlayerStateReady, 50));
        screen.events.clear();
    }

    @Test
    public void playPausePausesAndPlaysAndSwapsItsIcon() throws Exception {
        playSample();
        ImageButton playPause = view("exo_play_pause");
        Object pauseIcon = playPause.getDrawable();
        assertEquals("Pause", playPause.getContentDescription());
        playPause.performClick();
        // A condition that is never true just lets the limit run out, so pending work runs and the
        // click's effects land before the checks.
        screen.runUntil(() -> false, 1);
        assertFalse(screen.player().getPlayWhenReady());
        assertEquals("Play", playPause.getContentDescription());
        // assertNotSame checks that the drawable object was swapped, not that its pixels changed.
        assertNotSame(pauseIcon, playPause.getDrawable());
        playPause.performClick();
        screen.runUntil(() -> false, 1);
        assertTrue(screen.player().isPlaying());
        assertEquals("Pause", playPause.getContentDescription());
        // Once playback ends, a click restarts from the beginning; a position under 1000 ms shows
        // it went back rather than staying at the end.
        assertTrue(screen.runUntil(exoplayer::PlayerStateEnd, 150));
        playPause.performClick();
        assertTrue(screen.runUntil(() -> screen.player().isPlaying(), 50));
        assertTrue(exoplayer.CurrentPosition() < 1000);
    }

    @Test
    public void rewindAndForwardShowTheirStepsAndSeekByThem() throws Exception {
        exoplayer.NormalMediaPlayer(ExampleScreen.SAMPLE);
        exoplayer.PauseVideo();
        assertTrue(screen.runUntil(exoplayer::PlayerStateReady, 50));
        // The labels show the seek steps in seconds. From 6000 ms, rewind subtracts 5000 to reach
        // 1000, then forward adds 10000 to reach 11000.
        assertEquals("5", this.<TextView>view("rewind_text").getText().toString());
        assertEquals("10", this.<TextView>view("forward_text").getText().toString());
        assertEquals(View.VISIBLE, view("exo_rewind").getVisibility());
        exoplayer.seekTo(6000);
        view("exo_rewind").performClick();
        assertEquals(1000, exoplayer.CurrentPosition());
        view("exo_forward").performClick();
        assertEquals(11000, exoplayer.CurrentPosition());
    }

    @Test
    public void previousAndNextShowWithTwoItemsAndGoToTheOther() throws Exception {
        exoplayer.AddMediaItem(ExampleScreen.SAMPLE);
        // With one item, next stays hidden. It shows after a second item is added and the screen
        // is stepped. At index 1 of 2, next hides again, and previous is hidden at index 0.
        assertEquals(View.GONE, view("exo_next").getVisibility());
        exoplayer.AddMediaItem(ExampleScreen.SAMPLE);
        screen.runUntil(() -> false, 1);
        assertEquals(View.VISIBLE, view("exo_next").getVisibility());
        assertEquals(View.GONE, view("exo_previous").getVisibility());
        view("exo_next").performClick();
        screen.runUntil(() -> false, 1);
        assertEquals(1, exoplayer.CurrentMediaItemIndex());
        assertEquals(View.GONE, view("exo_next").getVisibility());
        view("exo_previous").performClick();
        assertEquals(0, exoplayer.CurrentMediaItemIndex());
    }

    @Test
    public void timesAndTimeBarFollowPlaybackAndADragSeeks() throws Exception {
        playSample();
        screen.runUntil(() -> exoplayer.CurrentPosition() >= 1000, 20);
        screen.runUntil(() -> false, 3);
        SeekBar timeBar = view("exo_progress");
        // A 12000 ms duration is shown as 00:12, and the time bar's max equals the duration in
        // milliseconds, so its progress is in milliseconds too.
        assertEquals("00:12", this.<TextView>view("exo_duration").getText().toString());
        assertEquals("00:01", this.<TextView>view("exo_position").getText().toString());
        assertEquals(12000, timeBar.getMax());
        assertTrue(timeBar.getProgress() >= 1000);
        // Calling the listener directly with fromUser true acts as a drag to 9000 ms; the player's
        // position must then reach at least that.
        shadowOf(timeBar).getOnSeekBarChangeListener().onProgressChanged(timeBar, 9000, true);
        assertTrue(exoplayer.CurrentPosition() >= 9000);
    }

    @Test
    public void zoomSwitchesTheResizeModeAndBack() {
        // Starting from FIXED_HEIGHT, one zoom click switches to ZOOM and a second restores the
        // earlier mode rather than a fixed default.
        exoplayer.AspectRatio("FIXED_HEIGHT");
        AspectRatioFrameLayout contentFrame = view("exo_content_frame");
        view("exo_zoom").performClick();
        assertEquals(AspectRatioFrameLayout.RESIZE_MODE_ZOOM, contentFrame.getResizeMode());
        view("exo_zoom").performClick();
        assertEquals(AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT, contentFrame.getResizeMode());
    }

    @Test
    public void fullscreenButtonEntersAndLeavesAndItsIconFollowsTheBlocks() {
        ImageButton fullscreen = view("exo_fullscreen");
        fullscreen.performClick();
        // In fullscreen the player view's grandparent is the decor view: the view sits in its
        // layout, and the layout sits on the window.
        assertSame(screen.getWindow().getDecorView(), screen.exoplayer.playerManager.getPlayerView().getParent().getParent());
        assertEquals("Exit fullscreen", fullscreen.getContentDescription());
        fullscreen.performClick();
        assertEquals("Enter fullscreen", fullscreen.getContentDescription());
        exoplayer.StartFullscreen();
        assertEquals("Exit fullscreen", fullscreen.getContentDescription());
        // The button and the block both go through setFullscreen, so the events arrive in the
        // order of the three changes.
        assertEquals(Arrays.asList("OnFullscreen", "OnExitFullscreen", "OnFullscreen"), screen.events);
    }

    @Test
    public void slidersShowOnlyInFullscreenAndSetVolumeAndBrightness() {
        assertEquals(View.GONE, view("sound_layout").getVisibility());
        exoplayer.StartFullscreen();
        assertEquals(View.VISIBLE, view("sound_layout").getVisibility());
        assertEquals(View.VISIBLE, view("brightness_layout").getVisibility());
        AudioManager audioManager = (AudioManager) screen.getSystemService(Context.AUDIO_SERVICE);
        SeekBar sound = view("seekbar_sound");
        // The volume slider's max equals the music stream's max, and its progress sets the stream
        // volume directly. Brightness progress 30 gives a window brightness of 0.3.
        assertEquals(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC), sound.getMax());
        sound.setProgress(3);
        assertEquals(3, audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        this.<SeekBar>view("seekbar_brightness").setProgress(30);
        assertEquals(0.3f, screen.getWindow().getAttributes().screenBrightness, 0.001f);
        exoplayer.ExitFullscreen();
        assertEquals(View.GONE, view("brightness_layout").getVisibility());
    }

    @Test
    public void sliderProgressStaysAThinStripOnTheTrackWhenTheBarIsResized() {
        exoplayer.StartFullscreen();
        SeekBar brightness = view("seekbar_brightness");
        LayerDrawable layers = (LayerDrawable) brightness.getProgressDrawable();
        Drawable track = layers.findDrawableByLayerId(android.R.id.background);
        Drawable progress = layers.findDrawableByLayerId(android.R.id.progress);
        Canvas canvas = new Canvas(Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888));
        // The bar is laid out and drawn at two sizes. The progress layer must keep its height,
        // stay centred on the track within 1 pixel and match the track's width.
        brightness.layout(0, 0, 200, 40);
        brightness.draw(canvas);
        int thin = progress.getBounds().height();
        brightness.layout(0, 0, 300, 120);
        brightness.draw(canvas);
        assertEquals(thin, progress.getBounds().height());
        assertEquals(track.getBounds().centerY(), progress.getBounds().centerY(), 1);
        assertEquals(track.getBounds().width(), progress.getBounds().width());
    }

    @Test
    public void aTapHidesAndShowsTheControls() {
        View playerView = view("exoPlayerView");
        // Each tap on the player view toggles the controls, and each change is reported as
        // OnVisibilityChanged.
        playerView.performClick();
        assertFalse(view("exo_play_pause").isShown());
        playerView.performClick();
        assertTrue(view("exo_play_pause").isShown());
        assertEquals(Arrays.asList("OnVisibilityChanged[false]", "OnVisibilityChanged[true]"), screen.events);
    }

    @Test
    public void backButtonClosesOrLeavesFullscreen() {
        // Outside fullscreen the back icon reports OnVideoClose. In fullscreen it leaves
        // fullscreen instead, reporting OnExitFullscreen rather than a close.
        view("btnBackIcon").performClick();
        assertEquals(Arrays.asList("OnVideoClose"), screen.events);
        exoplayer.StartFullscreen();
        view("btnBackIcon").performClick();
        assertFalse(exoplayer.playerManager.isFullscreen());
        assertEquals(Arrays.asList("OnVideoClose", "OnFullscreen", "OnExitFullscreen"), screen.events);
    }
}
