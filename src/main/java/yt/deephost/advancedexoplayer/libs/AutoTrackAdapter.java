/*
 * Drives the "Auto" row of the audio track list and the audio entry's summary text in the control
 * view's settings menu. setTrackList stores the tracks and picks the summary: "None" for an empty
 * list, the selected track's name when the player's parameters override any listed track group,
 * otherwise "Auto". bindViewHolder shows the Auto row as checked only when there is no such
 * override. Clicking the row clears audio overrides, re-enables audio and closes the settings
 * window. Both methods fail through checkNotNull if the control view has no player, while the
 * click handler just returns.
 */
package yt.deephost.advancedexoplayer.libs;

import android.view.View;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;

import java.util.List;

import yt.deephost.advancedexoplayer.libs.data.Config;
import yt.deephost.advancedexoplayer.libs.exoplayer2.ui.StyledPlayerControlView;

public class AutoTrackAdapter extends TrackListAdapterBase {
    private StyledPlayerControlView controlView;

    public AutoTrackAdapter(StyledPlayerControlView controlView, Config config) {
        super(controlView, config);
        this.controlView = controlView;
    }

    /**
     * Only groups in the current list count, so an override on an unlisted group is ignored and an
     * empty list gives false.
     */
    private boolean hasOverride(TrackSelectionParameters parameters) {
        for (int i = 0; i < tracks.size(); i++) {
            if (parameters.overrides.containsKey(tracks.get(i).trackGroup.getMediaTrackGroup()))
                return true;
        }
        return false;
    }

    @Override
    public final void setSummary(String summary) {
        // Always writes to the audio entry, whatever list this adapter was given.
        controlView.settingsAdapter.setSubtextAtPosition(StyledPlayerControlView.SETTINGS_AUDIO, summary);
    }

    public final void setTrackList(List trackList) {
        tracks = trackList;
        TrackSelectionParameters trackSelectionParameters = Assertions.checkNotNull(controlView.player).getTrackSelectionParameters();
        if (trackList.isEmpty()) {
            controlView.settingsAdapter.setSubtextAtPosition(StyledPlayerControlView.SETTINGS_AUDIO, "None");
            return;
        }
        if (hasOverride(trackSelectionParameters)) {
            // If an override exists but no listed option reports itself selected, the loop ends
            // without a match and the summary keeps its previous text.
            for (int i = 0; i < trackList.size(); i++) {
                TrackOption trackOption = (TrackOption) trackList.get(i);
                if (trackOption.isSelected()) {
                    controlView.settingsAdapter.setSubtextAtPosition(StyledPlayerControlView.SETTINGS_AUDIO, trackOption.trackName);
                    break;
                }
            }
            return;
        }
        controlView.settingsAdapter.setSubtextAtPosition(StyledPlayerControlView.SETTINGS_AUDIO, "Auto");
    }

    @Override
    public final void bindViewHolder(OptionViewHolder holder) {
        holder.textView.setText("Auto");
        TrackSelectionParameters trackSelectionParameters = Assertions.checkNotNull(controlView.player).getTrackSelectionParameters();
        // The check mark is shown only while no override is active.
        holder.checkView.setVisibility(hasOverride(trackSelectionParameters) ? View.INVISIBLE : View.VISIBLE);
        holder.itemView.setOnClickListener(view -> {
            if (controlView.player == null)
                return;
            TrackSelectionParameters parameters = controlView.player.getTrackSelectionParameters();
            // Parameters are reread at click time, so changes made since binding are kept;
            // dropping audio overrides and enabling the audio type returns audio choice to the
            // player's own selection.
            Util.castNonNull(controlView.player).setTrackSelectionParameters(parameters.buildUpon().clearOverridesOfType(C.TRACK_TYPE_AUDIO).setTrackTypeDisabled(C.TRACK_TYPE_AUDIO, false).build());
            controlView.settingsAdapter.setSubtextAtPosition(StyledPlayerControlView.SETTINGS_AUDIO, "Auto");
            controlView.settingsWindow.dismiss();
        });
    }
}
