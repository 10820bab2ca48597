/*
 * Builds a ReplForm, the screen App Inventor uses for live testing, and initialises the extension
 * into a plain layout. The asserts then show that nothing is set up. A toast is the only visible
 * result: no view is added to the layout, the player never becomes ready, the duration stays 0,
 * and no licence dialog appears.
 */
package yt.deephost.advancedexoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.LinearLayout;

import com.google.appinventor.components.runtime.AndroidViewComponent;
import com.google.appinventor.components.runtime.ReplForm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LiveTestingTest {
    @Test
    public void inLiveTestingInitializePlayerOnlyShowsAToast() throws Exception {
        ReplForm form = Robolectric.buildActivity(ReplForm.class).setup().get();
        LinearLayout layout = new LinearLayout(form);
        AdvancedExoplayer exoplayer = new AdvancedExoplayer(form);
        exoplayer.InitializePlayer(new AndroidViewComponent(form) {
            @Override
            public View getView() {
                return layout;
            }
        });
        exoplayer.NormalMediaPlayer(ExampleScreen.SAMPLE);
        // Gives other threads a moment and then delivers what they posted, so that a toast or a
        // dialog would be visible to the asserts.
        Thread.sleep(100);
        ShadowLooper.idleMainLooper();

        assertEquals("Live Testing not Support", ShadowToast.getTextOfLatestToast());
        // Zero children shows the player view was never added to the layout.
        assertEquals(0, layout.getChildCount());
        assertFalse(exoplayer.PlayerStateReady());
        assertEquals(0, exoplayer.Duration());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
