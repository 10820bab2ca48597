package yt.deephost.advancedexoplayer.libs.layout;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import yt.deephost.advancedexoplayer.libs.data.Config;
import yt.deephost.advancedexoplayer.libs.exoplayer2.drawable.SeekBarBackgroundDrawable;
import yt.deephost.advancedexoplayer.libs.exoplayer2.drawable.SeekBarProgressDrawable;

/**
 * This class represents the brightness control layout for the media player.
 * It includes an icon (brightness icon), a seek bar for adjusting brightness, and the overall container.
 */
public class brightness_layout extends FrameLayout {

    /**
     *
     * @param context the context in which the view will be created.
     * @param attrs the attributes from the XML, if any.
     */
    public brightness_layout(Context context, AttributeSet attrs) {
        // The XML constructor builds no icon or seek bar, and leaves the view visible.
        super(context, attrs);
    }

    /**
     * Constructor that takes a Config object to configure the layout.
     *
     * @param config The configuration object containing necessary settings.
     */
    public brightness_layout(Config config) {
        super(config.getContext());
        Context context = config.getContext();
        // All sizes below come from config in dp and are scaled to pixels by this helper.
        design_size designSize = new design_size(context);  // Handle different screen sizes

        // Set the tag to identify this layout
        setTag("brightness_layout");
        // GONE takes no space in the parent until some code makes it visible. Code that does so
        // finds it by the "brightness_layout" tag.
        setVisibility(View.GONE); // The brightness layout is hidden by default

        // Set layout parameters for the FrameLayout
        FrameLayout.LayoutParams parentParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.MATCH_PARENT
        );
        // START resolves to left or right depending on the parent's layout direction, while the
        // margin below is always a left margin.
        parentParams.gravity = Gravity.START | Gravity.CENTER_VERTICAL; // Align to the start, vertically centered
        parentParams.bottomMargin = designSize.getPixels(20); // Add bottom margin
        parentParams.leftMargin = designSize.getPixels(10); // Add left margin
        setLayoutParams(parentParams);

        // Create a LinearLayout to hold the icon and the seek bar vertically
        LinearLayout brightnessLayout = new LinearLayout(context);
        // Full parent height with wrapped width, so the CENTER gravity below centers the icon and
        // bar vertically on the screen edge.
        LinearLayout.LayoutParams brightnessLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT
        );
        brightnessLayout.setLayoutParams(brightnessLayoutParams);
        brightnessLayout.setOrientation(LinearLayout.VERTICAL);
        brightnessLayout.setGravity(Gravity.CENTER);

        // Create the brightness icon
        ImageView exo_dialog_brightness_icon = new ImageView(context);
        exo_dialog_brightness_icon.setAdjustViewBounds(true);
        exo_dialog_brightness_icon.setLayoutParams(new LinearLayout.LayoutParams(
                designSize.getPixels(config.getSeekbarIconSize()),
                designSize.getPixels(config.getSeekbarIconSize())
        ));
        exo_dialog_brightness_icon.setImageBitmap(config.getLiveTest().extensionPath("ic_brightness.png"));
        brightnessLayout.addView(exo_dialog_brightness_icon);

        // Set up the brightness seek bar background and progress
        Drawable brightnessSeekBarBackgroundDrawable = new SeekBarBackgroundDrawable(config.getSeekbarBackground(), context);
        ColorDrawable brightnessSeekBarProgressColorDrawable = new ColorDrawable(config.getSeekbarColor());
        Drawable brightnessSeekBarProgressDrawable = new SeekBarProgressDrawable(brightnessSeekBarProgressColorDrawable, Gravity.START, ClipDrawable.HORIZONTAL, context);

        // Combine the background and progress drawables into a LayerDrawable
        LayerDrawable brightnessLayerDrawable = new LayerDrawable(
                new Drawable[]{brightnessSeekBarBackgroundDrawable, brightnessSeekBarProgressDrawable}
        );
        // ProgressBar looks up these ids inside a LayerDrawable. The progress layer is clipped to
        // the current level, and the background layer is drawn whole.
        brightnessLayerDrawable.setId(0, android.R.id.background);
        brightnessLayerDrawable.setId(1, android.R.id.progress);

        // Create the brightness seek bar
        SeekBar exo_dialog_brightness_seekbar = new SeekBar(context);
        // The seek bar is found by this tag string, so renaming it breaks any lookup that uses it.
        exo_dialog_brightness_seekbar.setTag("seekbar_brightness");
        // seekbarLength sets the width before rotation; after the 270° turn it is the visible
        // height.
        FrameLayout.LayoutParams seekBarParams = new FrameLayout.LayoutParams(
                designSize.getPixels(config.getSeekbarLength()),
                FrameLayout.LayoutParams.WRAP_CONTENT
        );
        seekBarParams.topMargin = designSize.getPixels(config.getSeekbarMargin());
        exo_dialog_brightness_seekbar.setLayoutParams(seekBarParams);
        // 270° makes progress grow from bottom to top. Rotation only changes drawing: the
        // container still measures the bar as seekbarLength wide and one bar tall.
        exo_dialog_brightness_seekbar.setRotation(270); // Set seek bar to vertical orientation
        exo_dialog_brightness_seekbar.setProgressDrawable(brightnessLayerDrawable);
        // The thumb is tinted separately because the layer drawable above covers only the track.
        exo_dialog_brightness_seekbar.setThumbTintList(ColorStateList.valueOf(config.getSeekbarThumbColor()));

        // Add the seek bar to the brightness layout
        brightnessLayout.addView(exo_dialog_brightness_seekbar);

        // Add the brightnessLayout to the parent FrameLayout
        addView(brightnessLayout);
    }
}
