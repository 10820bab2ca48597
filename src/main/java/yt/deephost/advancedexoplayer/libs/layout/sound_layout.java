/*
 * Builds a vertical volume control: a FrameLayout tagged "sound_layout", pinned to the end edge
 * and vertically centred. It holds a column with a volume icon above a SeekBar tagged
 * "seekbar_sound". The SeekBar's track is a two-layer drawable. Its background colour, progress
 * colour, thumb colour, length, top margin and icon size all come from Config. The layout starts
 * GONE, and nothing in this constructor shows it.
 */
package yt.deephost.advancedexoplayer.libs.layout;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import yt.deephost.advancedexoplayer.libs.data.Config;
import yt.deephost.advancedexoplayer.libs.exoplayer2.drawable.SeekBarBackgroundDrawable;
import yt.deephost.advancedexoplayer.libs.exoplayer2.drawable.SeekBarProgressDrawable;

public class sound_layout extends FrameLayout {

	public sound_layout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public sound_layout(Config config) {
		super(config.getContext());
		Context context = config.getContext();
		design_size design_size = new design_size(context);
		setTag("sound_layout");
		setVisibility(GONE);
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT);
		// END follows the layout direction, but the margin below is rightMargin. The 10-unit gap
		// therefore stays on the physical right even in right-to-left layouts.
		layoutParams.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
		layoutParams.bottomMargin = design_size.getPixels(20);
		layoutParams.rightMargin = design_size.getPixels(10);
		setLayoutParams(layoutParams);
		// Create FrameLayout's child LinearLayout
		LinearLayout linearLayout = new LinearLayout(context);
		LinearLayout.LayoutParams linearLayoutLayoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
		linearLayout.setLayoutParams(linearLayoutLayoutParams);
		linearLayout.setOrientation(LinearLayout.VERTICAL);
		linearLayout.setGravity(Gravity.CENTER);

		// Create LinearLayout's child ImageView
		ImageView imageView = new ImageView(context);
		imageView.setAdjustViewBounds(true);
		LinearLayout.LayoutParams imageViewLayoutParams = new LinearLayout.LayoutParams(
				design_size.getPixels(config.getSeekbarIconSize()),
				design_size.getPixels(config.getSeekbarIconSize()));
		imageView.setLayoutParams(imageViewLayoutParams);
		imageView.setImageBitmap(config.getLiveTest().extensionPath("ic_volume.png"));
		linearLayout.addView(imageView);

		SeekBarBackgroundDrawable backgroundDrawable = new SeekBarBackgroundDrawable(config.getSeekbarBackground(), context);
		ColorDrawable progressDrawable = new ColorDrawable(config.getSeekbarColor());
		Drawable[] drawables = {backgroundDrawable, new SeekBarProgressDrawable(progressDrawable, Gravity.START, ClipDrawable.HORIZONTAL, context)};
		LayerDrawable layerDrawable = new LayerDrawable(drawables);
		// ProgressBar looks up these ids. The layer marked android.R.id.progress gets its level
		// set from the current progress, and android.R.id.background is the track behind it.
		// Without the ids, the whole LayerDrawable would receive the level instead.
		layerDrawable.setId(0, android.R.id.background);
		layerDrawable.setId(1, android.R.id.progress);
		// Create LinearLayout's child SeekBar
		SeekBar seekBar = new SeekBar(context);
		seekBar.setTag("seekbar_sound");
		FrameLayout.LayoutParams seekBarLayoutParams = new FrameLayout.LayoutParams(
				design_size.getPixels(config.getSeekbarLength()), FrameLayout.LayoutParams.WRAP_CONTENT);
		seekBarLayoutParams.topMargin = design_size.getPixels(config.getSeekbarMargin());
		seekBar.setLayoutParams(seekBarLayoutParams);
		// Rotating by 270 degrees turns the horizontal bar upright, with its start at the bottom,
		// so the progress fills upward.
		seekBar.setRotation(270);
		seekBar.setProgressDrawable(layerDrawable);
		seekBar.setThumbTintList(ColorStateList.valueOf(config.getSeekbarThumbColor()));
		seekBar.setMax(100);
		// With a maximum of 100 the value reads as a percentage. It starts at 50, so the bar is
		// half full.
		seekBar.setProgress(50);
		linearLayout.addView(seekBar);

		// Add LinearLayout to FrameLayout
		addView(linearLayout);
	}
}
