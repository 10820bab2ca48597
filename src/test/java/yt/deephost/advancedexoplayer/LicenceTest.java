/*
 * Checks the dialog that the extension shows when it is not registered. In the first test, the
 * local licence server receives one query naming the package and the extension, and the dialog
 * gives the title and message that are asserted. After its positive button is tapped, the sample
 * still plays to READY. In the second test, with no server address set at all, the dialog still
 * shows.
 */
package yt.deephost.advancedexoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import licence.LicenceServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import yt.deephost.advancedexoplayer.libs.licence.Registered;

@RunWith(RobolectricTestRunner.class)
public class LicenceTest {
    /**
     * Tries up to 100 times, sleeping 20 ms each time (about 2 s of real time) so other threads
     * can post, then delivering what they posted to the main looper. It returns null if no dialog
     * appeared.
     */
    static AlertDialog awaitDialog() throws InterruptedException {
        for (int i = 0; i < 100 && ShadowAlertDialog.getLatestAlertDialog() == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void theRefusingServerIsAskedAndTheDialogShows() throws Exception {
        LicenceServer server = new LicenceServer();
        // The property has to be set before the screen is built, because the extension is created
        // in onCreate.
        System.setProperty(Registered.LICENCE_URL_PROPERTY, server.url());
        try {
            ExampleScreen screen = Robolectric.buildActivity(ExampleScreen.class).setup().get();
            AlertDialog dialog = awaitDialog();
            assertNotNull(dialog);
            assertTrue(dialog.isShowing());
            assertEquals("Advanced Exoplayer", shadowOf(dialog).getTitle().toString());
            assertEquals("Advanced Exoplayer is not registered for yt.deephost.advancedexoplayer",
                    shadowOf(dialog).getMessage().toString());
            // The extension name is form-encoded in the query, so its space arrives as "+".
            assertEquals("package=yt.deephost.advancedexoplayer&extension=Advanced+Exoplayer", server.queries.get(0));
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            screen.exoplayer.NormalMediaPlayer(ExampleScreen.SAMPLE);
            // Proves that dismissing the dialog leaves the player usable: it reaches READY within
            // 50 steps, which is 5 s of clock.
            assertTrue(screen.runUntil(screen.exoplayer::PlayerStateReady, 50));
        } finally {
            // The property is cleared in finally so that later tests in the same JVM don't inherit
            // this server's address.
            System.clearProperty(Registered.LICENCE_URL_PROPERTY);
            server.stop();
        }
    }

    @Test
    public void withNoServerAddressTheDialogShows() throws Exception {
        // Cleared explicitly because test order is not fixed, and another test may have left an
        // address set.
        System.clearProperty(Registered.LICENCE_URL_PROPERTY);
        Robolectric.buildActivity(ExampleScreen.class).setup();
        assertTrue(awaitDialog().isShowing());
    }
}
