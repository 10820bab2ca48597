/*
 * Runs the example screen under Robolectric with native graphics, so views draw real pixels into a
 * bitmap. A local licence server is started and its URL is put in a system property before the
 * screen is built, so the address is in place when onCreate creates the extension. Playback then
 * advances one clock second per loop pass through ExampleScreen.runUntil. Printing, the optional
 * tap and the screenshot all happen after the loop has stopped.
 */
package yt.deephost.advancedexoplayer;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;

import com.google.android.exoplayer2.ExoPlayer;

import java.io.FileOutputStream;
import java.io.OutputStream;

import licence.LicenceServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import yt.deephost.advancedexoplayer.libs.licence.Registered;

/**
 * Runs the example screen: mvn -q test -Dtest=ExampleStart [-Dmedia=FILE or URL] [-Dkind=Hls]
 * [-Dfullscreen=true] [-Dseconds=N] [-Dtap=TAG] [-Dscreenshot=out.png]. Plays until the video ends or
 * N (30) seconds of its clock pass, printing the events, the state, position and duration; then taps
 * the control with that tag and saves a PNG of every window on the screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExampleStart {
    @Test
    public void run() throws Exception {
        // The server is stopped at the end of run, after the screenshot has been saved.
        LicenceServer licenceServer = new LicenceServer();
        System.setProperty(Registered.LICENCE_URL_PROPERTY, licenceServer.url());
        ExampleScreen screen = Robolectric.buildActivity(ExampleScreen.class).setup().get();
        screen.play(System.getProperty("media", ExampleScreen.SAMPLE), System.getProperty("kind", "Normal"));
        if (Boolean.getBoolean("fullscreen")) {
            screen.exoplayer.StartFullscreen();
        }
        ExoPlayer player = screen.player();
        // Indexed by ExoPlayer's playback state constants, which run from 1 (IDLE) to 4 (ENDED),
        // so slot 0 is never read.
        String[] states = {"", "IDLE", "BUFFERING", "READY", "ENDED"};
        // The loop stops at the first of three cases: the seconds limit, the extension reporting
        // the end, or a player error. With the default of 30, at most 30 one-second passes run.
        for (int second = 0; second < Integer.getInteger("seconds", 30) && !screen.exoplayer.PlayerStateEnd() && player.getPlayerError() == null; second++) {
            // The condition is never true, so every call runs all 10 steps of 100 ms, which is one
            // second of Robolectric's clock; the returned false is ignored.
            screen.runUntil(() -> false, 10);
            System.out.println("state " + states[player.getPlaybackState()] + ", position "
                    + screen.exoplayer.CurrentPosition() + " ms, duration " + screen.exoplayer.Duration() + " ms");
        }
        if (player.getPlayerError() != null) {
            // The message and the cause are printed separately because the cause often carries the
            // underlying decoder or network exception.
            System.out.println("error " + player.getPlayerError().getMessage() + ": " + player.getPlayerError().getCause());
        }
        if (System.getProperty("tap") != null) {
            // The tag is looked up across the whole window. If no view carries it, findViewWithTag
            // gives null and performClick throws NullPointerException.
            screen.getWindow().getDecorView().findViewWithTag(System.getProperty("tap")).performClick();
        }
        // Delivers what the click posted, such as a dialog being shown, before anything is drawn.
        shadowOf(getMainLooper()).idle();
        String screenshot = System.getProperty("screenshot");
        if (screenshot != null) {
            View decorView = screen.getWindow().getDecorView();
            // The bitmap is sized to the screen's decor view, and every other window is placed
            // inside that area.
            Bitmap bitmap = Bitmap.createBitmap(decorView.getWidth(), decorView.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // The screen's window first, then the dialogs and popups over it, each at its place.
            for (String name : WindowManagerGlobal.getInstance().getViewRootNames()) {
                View root = WindowManagerGlobal.getInstance().getRootView(name);
                WindowManager.LayoutParams params = (WindowManager.LayoutParams) root.getLayoutParams();
                Rect place = new Rect();
                // Gravity.apply works out where a window of this size sits in the bitmap from its
                // gravity and its x/y offsets. For example, CENTER with a 200x100 window in a
                // 1080x1920 bitmap gives left 440 and top 910.
                Gravity.apply(params.gravity, root.getWidth(), root.getHeight(),
                        new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), params.x, params.y, place);
                // A window that dims what is behind it darkens everything drawn so far. A
                // dimAmount of 0.6 gives black at alpha 153.
                if (root != decorView && params.dimAmount > 0 && (params.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                    canvas.drawColor(Color.argb((int) (params.dimAmount * 255), 0, 0, 0));
                }
                // Saving and restoring the canvas keeps one window's translation from shifting the
                // windows drawn after it.
                canvas.save();
                // The decor view fills the bitmap, so it is drawn at the origin; the other windows
                // are drawn at their computed place.
                canvas.translate(root == decorView ? 0 : place.left, root == decorView ? 0 : place.top);
                root.draw(canvas);
                canvas.restore();
            }
            try (OutputStream out = new FileOutputStream(screenshot)) {
                // PNG is lossless, so Android ignores the quality value of 100.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screenshot " + screenshot);
        }
        licenceServer.stop();
    }
}
