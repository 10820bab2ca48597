/*
 * Builds the fast-forward control: a FrameLayout holding an ImageButton tagged "exo_forward" and a
 * TextView tagged "forward_text". Both are centred, and the text is added later, so it is drawn
 * over the icon. Size, margin, alpha, icon and whether a highlight selector is applied all come
 * from the passed Config. The button starts GONE, and nothing in this constructor shows it.
 */
package yt.deephost.advancedexoplayer.libs.layout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import yt.deephost.advancedexoplayer.libs.data.Config;
import yt.deephost.advancedexoplayer.libs.exoplayer2.drawable.DefaultIcon;

public class forward_layout extends FrameLayout {
	public forward_layout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public forward_layout(Config config) {
		super(config.getContext());
		Context context = config.getContext();
		HighlightSelector selector = new HighlightSelector(context);
		// Alpha set on the container applies to both the button and its text together.
		setAlpha(config.getCenterIconAlpha());
		design_size design_size = new design_size(context);
		DefaultIcon icon = new DefaultIcon(config.getLiveTest());
		// Set layout parameters
		FrameLayout.LayoutParams exoCenterLayoutParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		// Only a left margin, taken from the skip margin setting, shifts this control away from
		// whatever sits to its left. rewind_layout uses the mirrored right margin.
		exoCenterLayoutParams.setMargins(design_size.getPixels(config.getSkipMargin()), 0, 0, 0);
		setLayoutParams(exoCenterLayoutParams);
		addStatesFromChildren();
		// Create ImageButton
		ImageButton imageButton = new ImageButton(context);
		imageButton.setTag("exo_forward");
		imageButton.setVisibility(GONE);
		// Set layout parameters for ImageButton
		LayoutParams imageButtonLayoutParams = new FrameLayout.LayoutParams(
				design_size.getPixels(config.getCenterIconSize()),
				design_size.getPixels(config.getCenterIconSize()));
		imageButton.setAdjustViewBounds(true);
		imageButtonLayoutParams.gravity = Gravity.CENTER;
		// Removing the default button background leaves just the bitmap. When highlighting is
		// enabled, the selector is applied afterwards, so this line does not overwrite it.
		imageButton.setBackground(null);
		imageButton.setLayoutParams(imageButtonLayoutParams);
		imageButton.setImageBitmap(icon.exo_controls_forward());
		imageButton.setContentDescription("Fast forward");

		if (config.isHighlightSelector()) {
			selector.setSelectorDrawable(imageButton);
		}

		// Add ImageButton to the layout
		addView(imageButton);

		// Create TextView
		TextView timeTextView = new TextView(context);
		timeTextView.setTag("forward_text");
		LayoutParams timeTextViewLayoutParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		timeTextViewLayoutParams.gravity = Gravity.CENTER;
		timeTextViewLayoutParams.topMargin = design_size.getPixels(4);
		timeTextView.setLayoutParams(timeTextViewLayoutParams);
		timeTextView.setTextColor(Color.WHITE);
		addView(timeTextView);
	}
}
