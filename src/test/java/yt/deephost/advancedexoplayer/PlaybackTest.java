/*
 * Each test gets a fresh ExampleScreen from setUp, drives the player through the extension's
 * blocks, and advances Robolectric's clock with runUntil. It then asserts on the player, on views
 * found by their tags, or on the events the screen recorded. Wait limits are in 100 ms steps, so
 * 50 steps are 5 s of player clock.
 */
package yt.deephost.advancedexoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.MediaItem;
import com.google.appinventor.components.runtime.util.YailList;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import yt.deephost.advancedexoplayer.libs.exoplayer2.ui.AspectRatioFrameLayout;

@RunWith(RobolectricTestRunner.class)
public class PlaybackTest {
    ExampleScreen screen;
    AdvancedExoplayer exoplayer;

    @Before
    public void setUp() {
        // setup() runs the activity through onCreate to resume, so the extension is already
        // initialised into the arrangement.
        screen = Robolectric.buildActivity(ExampleScreen.class).setup().get();
        exoplayer = screen.exoplayer;
    }

    @Test
    public void normalMediaPlayerPlaysToTheEndWithItsEvents() throws Exception {
        exoplayer.NormalMediaPlayer(ExampleScreen.SAMPLE);
        assertTrue(screen.runUntil(exoplayer::PlayerStateReady, 50));
        // The sample is 12 s long, which gives 12000 ms.
        assertEquals(12000, exoplayer.Duration());
        // 150 steps are 15 s, which leaves room past the 12 s duration to reach the end.
        assertTrue(screen.runUntil(exoplayer::PlayerStateEnd, 150));
        // The whole list is compared, so any extra, missing or reordered event fails the test.
        assertEquals(Arrays.asList("OnVideoLoading", "OnVideoPlay", "OnIsPlayingChanged[true]", "OnVideoComplete",
                "OnIsPlayingChanged[false]"), screen.events);
    }

    @Test
    public void playlistOfTwoSourcesGoesToTheNext() throws Exception {
        exoplayer.AddMediaSource(ExampleScreen.SAMPLE, exoplayer.VideoTypeNormal());
        // A type string that the extension doesn't know still adds an item: the count below is 2.
        exoplayer.AddMediaSource(ExampleScreen.SAMPLE, "unknown kind");
        exoplayer.PrepareVideo();
        // The seek is issued before the player is ready and moves from item 0 to item 1, as
        // CurrentMediaItemIndex shows.
        exoplayer.SeekToNext();
        assertTrue(screen.runUntil(exoplayer::PlayerStateReady, 50));
        assertEquals(2, exoplayer.MediaItemCount());
        assertEquals(1, exoplayer.CurrentMediaItemIndex());
        assertTrue(exoplayer.isEnableSeeking());
    }

    @Test
    public void fullscreenMovesTheLayoutOntoTheWindowAndBack() {
        // After InitializePlayer, the player's layout is the arrangement's first child.
        View layout = screen.arrangementLayout.getChildAt(0);
        exoplayer.StartFullscreen();
        // The second call must change nothing: the event list holds only one OnFullscreen.
        // Likewise, only one OnExitFullscreen is recorded below.
        exoplayer.StartFullscreen();
        assertSame(screen.getWindow().getDecorView(), layout.getParent());
        assertEquals(0, screen.arrangementLayout.getChildCount());
        exoplayer.ExitFullscreen();
        exoplayer.ExitFullscreen();
        assertSame(screen.arrangementLayout, layout.getParent());
        assertEquals(Arrays.asList("OnFullscreen", "OnExitFullscreen"), screen.events);
    }

    @Test
    public void aspectRatioSetsTheResizeModeAndUnknownNamesFit() {
        AspectRatioFrameLayout contentFrame = screen.arrangementLayout.findViewWithTag("exo_content_frame");
        exoplayer.AspectRatio("FIXED_WIDTH");
        assertEquals(AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH, contentFrame.getResizeMode());
        // Names are matched case-sensitively. A name that is not recognised, like this lowercase
        // one, gives RESIZE_MODE_FIT.
        exoplayer.AspectRatio("fixed_width");
        assertEquals(AspectRatioFrameLayout.RESIZE_MODE_FIT, contentFrame.getResizeMode());
    }

    @Test
    public void userAgentAndHeadersReachTheServer() throws Exception {
        // The test serves the sample itself so that it can read the headers of each request.
        byte[] mp4 = Files.readAllBytes(Paths.get("src/test/resources/media/sample.mp4"));
        List<String> requests = new CopyOnWriteArrayList<>();
        // Port 0 lets the system pick a free port, and backlog 0 means the default queue length.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // Each request is recorded as "User-Agent Referer", joined by one space.
            requests.add(exchange.getRequestHeaders().getFirst("User-Agent") + " " + exchange.getRequestHeaders().getFirst("Referer"));
            exchange.sendResponseHeaders(200, mp4.length);
            try (OutputStream body = exchange.getResponseBody()) {
                body.write(mp4);
            }
        });
        server.start();
        try {
            exoplayer.UserAgent("ExampleAgent/1.0");
            exoplayer.Headers(YailList.makeList(exoplayer.addHeaders("Referer", "https://example.test/")));
            exoplayer.NormalMediaPlayer("http://127.0.0.1:" + server.getAddress().getPort() + "/sample.mp4");
            assertTrue(screen.runUntil(exoplayer::PlayerStateReady, 100));
            assertEquals(12000, exoplayer.Duration());
            // Only the first request is checked. It must already carry both the user agent and the
            // added Referer header.
            assertEquals("ExampleAgent/1.0 https://example.test/", requests.get(0));
        } finally {
            // stop(0) closes the server without waiting for open exchanges.
            server.stop(0);
        }
    }

    @Test
    public void drmSettingsLandInTheMediaItem() {
        exoplayer.DrmType(exoplayer.CLEARKEY());
        exoplayer.DrmLicenceUrl("https://licence.example.test/");
        exoplayer.DrmRequestProperties(exoplayer.addRequestProperties("Authorization", "token"));
        exoplayer.MultipleSession(false);
        exoplayer.DashMediaPlayer("https://media.example.test/video.mpd");
        // No clock is advanced here: the DRM settings are read from the item that DashMediaPlayer
        // set on the player.
        MediaItem.DrmConfiguration drm = screen.player().getCurrentMediaItem().localConfiguration.drmConfiguration;
        assertEquals(C.CLEARKEY_UUID, drm.scheme);
        assertEquals("https://licence.example.test/", drm.licenseUri.toString());
        assertEquals("token", drm.licenseRequestHeaders.get("Authorization"));
        // MultipleSession(false) shows up as multiSession false in the configuration.
        assertFalse(drm.multiSession);
    }

    @Test
    public void rtspEndsInTheErrorMessage() throws Exception {
        exoplayer.RTPSMediaPlayer("rtsp://127.0.0.1/stream");
        TextView errorMessage = screen.arrangementLayout.findViewWithTag("exo_error_message");
        // At most 20 steps, or 2 s of clock, are allowed for the RTSP attempt to fail with a
        // player error.
        assertTrue(screen.runUntil(() -> screen.player().getPlayerError() != null, 20));
        assertEquals(View.VISIBLE, errorMessage.getVisibility());
        // Only the end of the text is checked, so any prefix the error view adds is allowed.
        assertTrue(errorMessage.getText().toString().endsWith("RTSP cannot be played in this build"));
    }

    @Test
    public void settingsMadeBeforeInitializePlayerShapeThePlayer() {
        // A second extension is used, with its own layout, so that its settings are made before
        // InitializePlayer.
        android.widget.LinearLayout layout = new android.widget.LinearLayout(screen);
        AdvancedExoplayer second = new AdvancedExoplayer(screen);
        second.Loop(true);
        second.RewindMs(2000);
        second.TitleVisible(false);
        second.ShowSubtitle(false);
        second.InitializePlayer(new com.google.appinventor.components.runtime.AndroidViewComponent(screen) {
            @Override
            public View getView() {
                return layout;
            }
        });
        second.Title("Second");
        // Loop(true) sets the repeat mode to REPEAT_MODE_ALL.
        assertEquals(com.google.android.exoplayer2.Player.REPEAT_MODE_ALL, second.config.getPlayer().getRepeatMode());
        // The rewind label shows whole seconds: 2000 ms / 1000 gives "2".
        assertEquals("2", ((TextView) layout.findViewWithTag("rewind_text")).getText().toString());
        assertEquals(View.GONE, layout.findViewWithTag("title").getVisibility());
        // A title set after initialising still updates the text, even while the view stays hidden.
        assertEquals("Second", ((TextView) layout.findViewWithTag("title")).getText().toString());
        assertEquals(View.GONE, layout.findViewWithTag("exo_subtitles").getVisibility());
    }

    @Test
    public void keepScreenSetsAndClearsTheWindowFlag() {
        exoplayer.KeepScreen(true);
        assertTrue((screen.getWindow().getAttributes().flags & android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        exoplayer.KeepScreen(false);
        // KeepScreen(false) clears only this flag bit, so masking the flags gives 0.
        assertEquals(0, screen.getWindow().getAttributes().flags & android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
