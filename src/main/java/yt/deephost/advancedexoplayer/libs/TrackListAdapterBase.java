/*
 * Lists the tracks of one type as a settings sub-list and applies the user's choice to the player.
 * A subclass fills tracks, and trackOptions can build such a list by walking the player's Tracks
 * groups and naming each format with trackName. The subclass also supplies row 0 through
 * bindViewHolder and takes the summary text through setSummary. Each track row shows a check when
 * its group reports it selected. A click applies TrackOption.select, updates the summary and
 * dismisses the control view's settings window.
 */
package yt.deephost.advancedexoplayer.libs;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.trackselection.TrackSelectionOverride;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import yt.deephost.advancedexoplayer.libs.data.Config;
import yt.deephost.advancedexoplayer.libs.exoplayer2.ui.StyledPlayerControlView;
import yt.deephost.advancedexoplayer.libs.exoplayer2.values.DefaultValue;
import yt.deephost.advancedexoplayer.libs.layout.exo_styled_sub_settings_list_item;

/**
 * A settings sub-list of tracks: row 0 is the subclass's own row, each other row a track. Choosing a
 * track selects it alone, names it in the summary and closes the settings window.
 */
public abstract class TrackListAdapterBase extends RecyclerView.Adapter<TrackListAdapterBase.OptionViewHolder> {
    /**
     * Supplies both the player that a chosen track is applied to and the settings window that
     * closes afterwards.
     */
    private StyledPlayerControlView controlView;
    private Config config;
    /**
     * Track rows in display order; list index i is shown at adapter position i + 1 because
     * position 0 is the subclass's row.
     */
    protected List<TrackOption> tracks = new ArrayList<>();

    protected TrackListAdapterBase(StyledPlayerControlView controlView, Config config) {
        this.controlView = controlView;
        this.config = config;
    }

    /**
     * Called with the chosen track's name after a click; the subclass decides where that summary
     * is shown.
     */
    public abstract void setSummary(String summary);

    /**
     * Binds the extra row at position 0, and is called instead of the track binding for that
     * position.
     */
    public abstract void bindViewHolder(OptionViewHolder holder);

    @Override
    public int getItemCount() {
        // An empty list shows no rows at all, not even row 0; otherwise one extra row sits before
        // the tracks, so 3 tracks give 4 rows.
        return tracks.isEmpty() ? 0 : tracks.size() + 1;
    }

    @Override
    public OptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row, row 0 included, uses the same sub-settings item, so bindViewHolder gets the
        // same text and check views.
        return new OptionViewHolder(new exo_styled_sub_settings_list_item(config));
    }

    @Override
    public void onBindViewHolder(OptionViewHolder holder, int position) {
        if (position == 0) {
            bindViewHolder(holder);
            return;
        }
        // Shifts by one to skip row 0, so position 1 maps to tracks.get(0).
        TrackOption track = tracks.get(position - 1);
        holder.textView.setText(track.trackName);
        holder.checkView.setVisibility(track.isSelected() ? View.VISIBLE : View.INVISIBLE);
        // The click captures this row's TrackOption, so a rebind replaces the listener with the
        // new track's.
        holder.itemView.setOnClickListener(view -> {
            // The player is updated first, then the summary, and the window is dismissed last.
            track.select(controlView.player);
            setSummary(track.trackName);
            controlView.settingsWindow.dismiss();
        });
    }

    /** Each track of the given type in tracks, named by trackName. */
    public static List<TrackOption> trackOptions(Tracks tracks, int trackType) {
        // Keeps group order and track order within each group, so a matching group with 2 tracks
        // adds indexes 0 and 1 in turn; groups of other types add nothing, and no matching group
        // gives an empty list.
        List<TrackOption> options = new ArrayList<>();
        for (Tracks.Group group : tracks.getGroups()) {
            if (group.getType() == trackType) {
                for (int i = 0; i < group.length; i++) {
                    options.add(new TrackOption(group, i, trackName(group.getTrackFormat(i), trackType)));
                }
            }
        }
        return options;
    }

    /**
     * A track's name: its language, its role and, for audio, its channels, joined;
     * DefaultValue.exo_track_unknown when none of these is known.
     */
    public static String trackName(Format format, int trackType) {
        List<String> parts = new ArrayList<>();
        // A missing, empty or undetermined language is skipped; otherwise the tag is shown by its
        // display name in the default locale, so "en" reads as English in an English locale.
        if (format.language != null && !format.language.isEmpty() && !C.LANGUAGE_UNDETERMINED.equals(format.language)) {
            parts.add(Locale.forLanguageTag(format.language).getDisplayName());
        }
        // Role flags are tested one by one, so a single format can add several roles, always in
        // this order.
        if ((format.roleFlags & C.ROLE_FLAG_ALTERNATE) != 0) {
            parts.add(DefaultValue.exo_track_role_alternate);
        }
        if ((format.roleFlags & C.ROLE_FLAG_SUPPLEMENTARY) != 0) {
            parts.add(DefaultValue.exo_track_role_supplementary);
        }
        if ((format.roleFlags & C.ROLE_FLAG_COMMENTARY) != 0) {
            parts.add(DefaultValue.exo_track_role_commentary);
        }
        // Either captions or described music and sound adds the closed-captions label, and only
        // once.
        if ((format.roleFlags & (C.ROLE_FLAG_CAPTION | C.ROLE_FLAG_DESCRIBES_MUSIC_AND_SOUND)) != 0) {
            parts.add(DefaultValue.exo_track_role_closed_captions);
        }
        // Channel labels are added only for audio tracks with a count of at least one, so an
        // unknown count adds none.
        if (trackType == C.TRACK_TYPE_AUDIO && format.channelCount >= 1) {
            switch (format.channelCount) {
                case 1:
                    parts.add(DefaultValue.exo_track_mono);
                    break;
                case 2:
                    parts.add(DefaultValue.exo_track_stereo);
                    break;
                // Six or seven channels both read as 5.1, eight as 7.1, and any other count above
                // two, such as 4, as plain surround.
                case 6:
                case 7:
                    parts.add(DefaultValue.exo_track_surround_5_point_1);
                    break;
                case 8:
                    parts.add(DefaultValue.exo_track_surround_7_point_1);
                    break;
                default:
                    parts.add(DefaultValue.exo_track_surround);
                    break;
            }
        }
        // Parts are joined with a comma and a space, so an English stereo track gives "English, "
        // followed by the stereo label.
        return parts.isEmpty() ? DefaultValue.exo_track_unknown : String.join(", ", parts);
    }

    /** One track of a group, with its name. */
    public static final class TrackOption {
        /**
         * The group is kept so that selection is read from it and its media track group can be
         * named in an override.
         */
        public final Tracks.Group trackGroup;
        public final int trackIndex;
        public final String trackName;

        public TrackOption(Tracks.Group trackGroup, int trackIndex, String trackName) {
            this.trackGroup = trackGroup;
            this.trackIndex = trackIndex;
            this.trackName = trackName;
        }

        public boolean isSelected() {
            // Reads the selection state stored in the group this option was built from.
            return trackGroup.isTrackSelected(trackIndex);
        }

        /** Selects this track alone for its type. */
        public void select(Player player) {
            // Starts from the player's current parameters so other settings are kept; the override
            // for this track type is replaced, and re-enabling the type lets the choice apply even
            // if the type was disabled.
            player.setTrackSelectionParameters(player.getTrackSelectionParameters().buildUpon()
                    .setOverrideForType(new TrackSelectionOverride(trackGroup.getMediaTrackGroup(), trackIndex))
                    .setTrackTypeDisabled(trackGroup.getType(), false)
                    .build());
        }
    }

    /** A row made from exo_styled_sub_settings_list_item. */
    public static final class OptionViewHolder extends RecyclerView.ViewHolder {
        public final TextView textView;
        public final ImageView checkView;

        public OptionViewHolder(View itemView) {
            // Views are found by tag, so the item layout has to carry the exo_text and exo_check
            // tags.
            super(itemView);
            textView = itemView.findViewWithTag("exo_text");
            checkView = itemView.findViewWithTag("exo_check");
        }
    }
}
