/*
 * Wraps a TrackSelectionView, tagged "exo_track_selection_view", in a ScrollView so that a long
 * track list can scroll. The Context constructor builds this single child, while the AttributeSet
 * constructor adds nothing.
 */
package yt.deephost.advancedexoplayer.libs.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import yt.deephost.advancedexoplayer.libs.exoplayer2.ui.TrackSelectionView;

public class exo_track_selection_dialog extends ScrollView {
	public exo_track_selection_dialog(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public exo_track_selection_dialog(Context context) {
		super(context);
		// The width wraps the track list and the height fills the parent, so scrolling begins once
		// the list is taller than the space given.
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
		setLayoutParams(layoutParams);

		// Create TrackSelectionView
    	TrackSelectionView trackSelectionView = new TrackSelectionView(context);
		trackSelectionView.setTag("exo_track_selection_view");
		LinearLayout.LayoutParams trackSelectionViewLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		trackSelectionView.setLayoutParams(trackSelectionViewLayoutParams);
		addView(trackSelectionView);

	}
}
