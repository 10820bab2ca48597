/*
 * Builds a vertical list of checkable rows for one track type from the player's current tracks.
 * init removes any earlier rows, adds a "None" row, then adds a divider and a row for each track
 * option. addRow wires each row's click to run that row's own selection action and then the shared
 * onChosen callback.
 */
package yt.deephost.advancedexoplayer.libs.exoplayer2.ui;

import android.content.Context;
import android.util.TypedValue;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Tracks;

import yt.deephost.advancedexoplayer.libs.TrackListAdapterBase;
import yt.deephost.advancedexoplayer.libs.exoplayer2.values.DefaultValue;
import yt.deephost.advancedexoplayer.libs.layout.design_size;
import yt.deephost.advancedexoplayer.libs.layout.exo_list_divider;

/**
 * Lists "None" and each track of one type, the current one checked. A choice turns the type off or
 * selects that track alone, then onChosen runs.
 */
public class TrackSelectionView extends LinearLayout {

    public TrackSelectionView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public void init(Player player, int trackType, Runnable onChosen) {
        // Clearing first lets init run again after the tracks change without stacking a second
        // list under the first.
        removeAllViews();
        Tracks tracks = player.getCurrentTracks();
        // "None" is checked only when no track of this type is selected. Choosing it drops every
        // override for the type and disables the type in the player's parameters.
        addRow(DefaultValue.exo_track_selection_none, !tracks.isTypeSelected(trackType), () ->
                player.setTrackSelectionParameters(player.getTrackSelectionParameters().buildUpon()
                        .clearOverridesOfType(trackType).setTrackTypeDisabled(trackType, true).build()), onChosen);
        for (TrackListAdapterBase.TrackOption track : TrackListAdapterBase.trackOptions(tracks, trackType)) {
            addView(new exo_list_divider(getContext()));
            addRow(track.trackName, track.isSelected(), () -> track.select(player), onChosen);
        }
    }

    void addRow(String text, boolean checked, Runnable choose, Runnable onChosen) {
        design_size designSize = new design_size(getContext());
        CheckedTextView row = new CheckedTextView(getContext());
        TypedValue outValue = new TypedValue();
        // The theme's single-choice indicator gives each row a radio-style check mark. Passing
        // true makes resolveAttribute follow references, so resourceId names the drawable itself.
        getContext().getTheme().resolveAttribute(android.R.attr.listChoiceIndicatorSingle, outValue, true);
        row.setCheckMarkDrawable(outValue.resourceId);
        row.setPadding(designSize.getPixels(16), designSize.getPixels(12), designSize.getPixels(16), designSize.getPixels(12));
        row.setText(text);
        row.setChecked(checked);
        row.setOnClickListener(view -> {
            // The selection runs before onChosen, so whatever onChosen does happens after the
            // player's parameters have already changed.
            choose.run();
            onChosen.run();
        });
        addView(row);
    }
}
