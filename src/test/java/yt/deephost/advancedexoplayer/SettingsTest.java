/*
 * Tests the settings window of the player's controls and the subtitle dialog. setUp loads the
 * sample paused and waits until it is READY, so the track list is known before any menu opens. The
 * helpers tap(), row() and texts() read the rows of the settings window's RecyclerView as strings
 * such as "Speed|Normal" or "*Auto". Each test can therefore compare whole menus as lists, tap a
 * row by the start of its text, and then check the player's speed, track selection or source.
 */
package yt.deephost.advancedexoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.C;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import yt.deephost.advancedexoplayer.libs.exoplayer2.ui.StyledPlayerControlView;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    ExampleScreen screen;
    AdvancedExoplayer exoplayer;
    StyledPlayerControlView controls;

    @Before
    public void setUp() throws Exception {
        screen = Robolectric.buildActivity(ExampleScreen.class).setup().get();
        exoplayer = screen.exoplayer;
        controls = exoplayer.playerManager.getPlayerView().getController();
        exoplayer.NormalMediaPlayer(ExampleScreen.SAMPLE);
        // Pausing keeps the position still, so a later seek stays at 4000 ms when it is read back.
        exoplayer.PauseVideo();
        assertTrue(screen.runUntil(exoplayer::PlayerStateReady, 50));
    }

    /** The texts of the settings window's rows, after opening it or tapping the row with that text. */
    List<String> tap(String text) throws Exception {
        // A null text opens the main menu through the controls' settings button.
        if (text == null) {
            controls.findViewWithTag("exo_settings").performClick();
        } else {
            row(text).performClick();
        }
        // One 100 ms step delivers what the tap posted, so the window shows its new rows before
        // they are read.
        screen.runUntil(() -> false, 1);
        List<String> texts = new ArrayList<>();
        // getChildCount counts only the rows laid out, not every item of the adapter.
        RecyclerView list = (RecyclerView) controls.settingsWindow.getContentView();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(texts(list.getChildAt(i)));
        }
        return texts;
    }

    View row(String text) {
        RecyclerView list = (RecyclerView) controls.settingsWindow.getContentView();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Rows match by prefix, so "French" finds "French, Stereo". The first match wins, and
            // no match throws AssertionError.
            if (texts(list.getChildAt(i)).startsWith(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** A row's texts joined by "|", a checked row's marked with "*". */
    static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder texts = new StringBuilder();
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            View child = ((ViewGroup) view).getChildAt(i);
            // A visible check mark adds "*"; a hidden check adds nothing.
            if ("exo_check".equals(child.getTag()) && child.getVisibility() == View.VISIBLE) {
                texts.append("*");
            } else if (child instanceof ViewGroup || child instanceof TextView) {
                // A "|" goes between texts, but not before the first text or straight after "*".
                // For example, a visible check then a TextView "Normal" gives "*Normal", and two
                // TextViews give "Speed|Normal".
                texts.append(texts.length() == 0 || texts.toString().equals("*") ? "" : "|").append(texts(child));
            }
        }
        return texts.toString();
    }

    @Test
    public void speedSetsThePlaybackSpeedAndTheSubtext() throws Exception {
        assertEquals(Arrays.asList("Speed|Normal", "Audio|Auto"), tap(null));
        // "*Normal" marks 1x as the current speed.
        assertEquals(Arrays.asList("0.25x", "0.5x", "0.75x", "*Normal", "1.25x", "1.5x", "2x"), tap("Speed"));
        tap("1.5x");
        // Choosing a speed closes the window.
        assertFalse(controls.settingsWindow.isShowing());
        assertEquals(1.5f, screen.player().getPlaybackParameters().speed, 0f);
        // After the choice, the Speed row's subtext shows the chosen value.
        assertEquals(Arrays.asList("Speed|1.5x", "Audio|Auto"), tap(null));
    }

    @Test
    public void audioListsTheTracksAndAChoiceSelectsIt() throws Exception {
        tap(null);
        assertEquals(Arrays.asList("*Auto", "English, Mono", "French, Stereo"), tap("Audio"));
        tap("French");
        // Group 2 of the current tracks is the group this test expects the French choice to
        // select.
        assertTrue(screen.runUntil(() -> screen.player().getCurrentTracks().getGroups().get(2).isTrackSelected(0), 10));
        assertEquals(Arrays.asList("Speed|Normal", "Audio|French, Stereo"), tap(null));
        assertEquals(Arrays.asList("Auto", "English, Mono", "*French, Stereo"), tap("Audio"));
        tap("Auto");
        // Choosing Auto clears every override instead of selecting a track.
        assertTrue(screen.player().getTrackSelectionParameters().overrides.isEmpty());
        assertEquals(Arrays.asList("Speed|Normal", "Audio|Auto"), tap(null));
    }

    @Test
    public void aQualitySwitchesTheSourceAtTheSamePosition() throws Exception {
        // Seeks to 4 s first, so the test can check that the quality switch keeps the position.
        exoplayer.seekTo(4000);
        exoplayer.AddVideoQuality("Low", ExampleScreen.SAMPLE + "?low", exoplayer.VideoTypeNormal());
        exoplayer.AddVideoQuality("High", ExampleScreen.SAMPLE + "?high", exoplayer.VideoTypeNormal());
        // The Quality row appears only once qualities exist, and it is gone again after
        // ClearVideoQuality.
        assertEquals(Arrays.asList("Speed|Normal", "Audio|Auto", "Quality|Auto"), tap(null));
        // No row has "*" while Auto is the quality, and Auto itself is not listed.
        assertEquals(Arrays.asList("Low", "High"), tap("Quality"));
        tap("High");
        assertTrue(screen.runUntil(exoplayer::PlayerStateReady, 50));
        assertTrue(screen.player().getCurrentMediaItem().localConfiguration.uri.toString().endsWith("?high"));
        // The new source resumes at the same 4000 ms and stays paused.
        assertEquals(4000, exoplayer.CurrentPosition());
        assertFalse(screen.player().getPlayWhenReady());
        assertEquals(Arrays.asList("Speed|Normal", "Audio|Auto", "Quality|High"), tap(null));
        exoplayer.ClearVideoQuality();
        assertEquals(Arrays.asList("Speed|Normal", "Audio|Auto"), tap(null));
    }

    @Test
    public void subtitleDialogListsTheTrackAndTurnsItOnAndOff() throws Exception {
        View subtitle = controls.findViewWithTag("exo_subtitle");
        Object offIcon = ((android.widget.ImageButton) subtitle).getDrawable();
        subtitle.performClick();
        // The subtitle button opens an AlertDialog whose track rows are found by tag inside its
        // custom view.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ViewGroup rows = dialog.findViewById(android.R.id.custom).findViewWithTag("exo_track_selection_view");
        // Row 0 is "None", and it is checked while no subtitle track is selected.
        assertEquals("None", ((CheckedTextView) rows.getChildAt(0)).getText().toString());
        assertTrue(((CheckedTextView) rows.getChildAt(0)).isChecked());
        assertEquals("English", ((CheckedTextView) rows.getChildAt(2)).getText().toString());
        rows.getChildAt(2).performClick();
        // Choosing a track closes the dialog.
        assertFalse(dialog.isShowing());
        assertTrue(screen.runUntil(() -> screen.player().getCurrentTracks().isTypeSelected(C.TRACK_TYPE_TEXT), 10));
        Object onIcon = ((android.widget.ImageButton) subtitle).getDrawable();
        // The icons are compared by identity: the button must hold a different drawable once
        // subtitles are on.
        assertTrue(offIcon != onIcon);

        subtitle.performClick();
        rows = ShadowDialog.getLatestDialog().findViewById(android.R.id.custom).findViewWithTag("exo_track_selection_view");
        // When the dialog is reopened, it shows English as the checked row.
        assertTrue(((CheckedTextView) rows.getChildAt(2)).isChecked());
        // Choosing "None" turns the text track off, and the icon changes again.
        rows.getChildAt(0).performClick();
        assertTrue(screen.runUntil(() -> !screen.player().getCurrentTracks().isTypeSelected(C.TRACK_TYPE_TEXT), 10));
        assertTrue(onIcon != ((android.widget.ImageButton) subtitle).getDrawable());
    }
}
