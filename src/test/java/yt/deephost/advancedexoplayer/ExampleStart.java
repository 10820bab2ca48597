package yt.deephost.advancedexoplayer;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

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
 * [-Dfullscreen=true] [-Dscreenshot=out.png]. Plays until the video ends or 30 s of its clock pass,
 * printing the events, the state, position and duration.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExampleStart {
    @Test
    public void run() throws Exception {
        LicenceServer licenceServer = new LicenceServer();
        System.setProperty(Registered.LICENCE_URL_PROPERTY, licenceServer.url());
        ExampleScreen screen = Robolectric.buildActivity(ExampleScreen.class).setup().get();
        screen.play(System.getProperty("media", ExampleScreen.SAMPLE), System.getProperty("kind", "Normal"));
        if (Boolean.getBoolean("fullscreen")) {
            screen.exoplayer.StartFullscreen();
        }
        ExoPlayer player = screen.player();
        String[] states = {"", "IDLE", "BUFFERING", "READY", "ENDED"};
        for (int second = 0; second < 30 && !screen.exoplayer.PlayerStateEnd() && player.getPlayerError() == null; second++) {
            screen.runUntil(() -> false, 10);
            System.out.println("state " + states[player.getPlaybackState()] + ", position "
                    + screen.exoplayer.CurrentPosition() + " ms, duration " + screen.exoplayer.Duration() + " ms");
        }
        if (player.getPlayerError() != null) {
            System.out.println("error " + player.getPlayerError().getMessage() + ": " + player.getPlayerError().getCause());
        }
        shadowOf(getMainLooper()).idle();
        String screenshot = System.getProperty("screenshot");
        if (screenshot != null) {
            View decorView = screen.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(decorView.getWidth(), decorView.getHeight(), Bitmap.Config.ARGB_8888);
            decorView.draw(new Canvas(bitmap));
            try (OutputStream out = new FileOutputStream(screenshot)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screenshot " + screenshot);
        }
        licenceServer.stop();
    }
}
