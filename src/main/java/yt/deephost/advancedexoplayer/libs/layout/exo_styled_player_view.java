package yt.deephost.advancedexoplayer.libs.layout;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import yt.deephost.advancedexoplayer.libs.data.Config;
import yt.deephost.advancedexoplayer.libs.exoplayer2.ui.AspectRatioFrameLayout;
import yt.deephost.advancedexoplayer.libs.exoplayer2.ui.SubtitleView;

/**
 * This class extends FrameLayout and is responsible for building the
 * main player view, which includes video content frames, progress bars,
 * error messages, and ad overlays. It also manages the appearance of these
 * UI elements based on the provided configuration.
 */
public class exo_styled_player_view extends FrameLayout {

    /**
     * Constructor to initialize the class with the provided context and attribute set.
     *
     * @param context The context in which the view will be created.
     * @param attrs   The attributes from the XML, if any.
     */
    public exo_styled_player_view(Context context, AttributeSet attrs) {
        // The XML constructor builds none of the tagged children.
        super(context, attrs);
    }

    /**
     * Constructor that takes a Config object to configure the layout.
     *
     * @param config The configuration object containing necessary settings.
     */
    public exo_styled_player_view(Config config) {
        super(config.getContext());

        Context context = config.getContext();
        design_size designSize = new design_size(context);

        setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // Create the main content frame that will hold the video view, controls, and other layers
        AspectRatioFrameLayout exo_content_frame = new AspectRatioFrameLayout(context);
        exo_content_frame.setTag("exo_content_frame");
        // The content frame is added first, so the ad overlay, overlay and controller placeholder
        // added later all draw above the video.
        exo_content_frame.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        addView(exo_content_frame);

        // Shutter view, which is a simple rectangle that can be displayed when the player is loading
        View exo_shutter = new View(context);
        // First child of the content frame, so it draws beneath the artwork, subtitles, buffering
        // spinner and error text added after it.
        exo_shutter.setTag("exo_shutter");
        exo_shutter.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        exo_shutter.setBackgroundColor(Color.BLACK);
        exo_content_frame.addView(exo_shutter);

        // ImageView for thumbnail or album artwork
        ImageView exo_artwork = new ImageView(context);
        exo_artwork.setTag("exo_artwork");
        exo_artwork.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // FIT_XY stretches the image to the frame's full width and height without keeping its
        // aspect ratio.
        exo_artwork.setScaleType(ImageView.ScaleType.FIT_XY);
        exo_content_frame.addView(exo_artwork);

        // Subtitles view, responsible for displaying subtitles over the video
        SubtitleView exo_subtitles = new SubtitleView(context);
        exo_subtitles.setTag("exo_subtitles");
        exo_subtitles.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        exo_content_frame.addView(exo_subtitles);

        // Progress bar for buffering, which will show during loading or buffering states
        ProgressBar exo_buffering = new ProgressBar(context);
        exo_buffering.setTag("exo_buffering");
        // A square of progressSize dp, centered in the content frame.
        exo_buffering.setLayoutParams(new FrameLayout.LayoutParams(designSize.getPixels(config.getProgressSize()),
                designSize.getPixels(config.getProgressSize()), Gravity.CENTER));
        exo_buffering.setIndeterminateTintList(ColorStateList.valueOf(config.getProgressColor()));
        // Indeterminate, so the spinner animates with no progress value.
        exo_buffering.setIndeterminate(true);
        exo_content_frame.addView(exo_buffering);

        // TextView for error messages, centered in the frame with padding
        TextView exo_error_message = new TextView(context);
        exo_error_message.setTag("exo_error_message");
        exo_error_message.setGravity(Gravity.CENTER);
        exo_error_message.setTextColor(Color.WHITE);
        // 14sp, so it scales with the user's font size setting.
        exo_error_message.setTextSize(14);
        exo_error_message.setPadding(designSize.getPixels(12), designSize.getPixels(4), designSize.getPixels(12), designSize.getPixels(4));
        // Fixed 32dp height; longer messages that wrap to more lines are cut off by this height.
        FrameLayout.LayoutParams errorParams = new FrameLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, designSize.getPixels(32), Gravity.CENTER);
        // With CENTER gravity, FrameLayout subtracts the bottom margin from the centered position.
        // The text sits 64dp above center, 128px at density 2.0.
        errorParams.bottomMargin = designSize.getPixels(64);
        exo_error_message.setLayoutParams(errorParams);
        exo_content_frame.addView(exo_error_message);

        // Ad overlay view, which might be used to display ads over the video content
        FrameLayout exo_ad_overlay = new FrameLayout(context);
        exo_ad_overlay.setTag("exo_ad_overlay");
        exo_ad_overlay.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Sits above the content frame but under the overlay and controller placeholder added
        // after it.
        addView(exo_ad_overlay);

        // General overlay view, used for anything that needs to appear over the video (e.g., controls or ads)
        FrameLayout exo_overlay = new FrameLayout(context);
        exo_overlay.setTag("exo_overlay");
        exo_overlay.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(exo_overlay);

        // Placeholder for the player controller
        View exo_controller_placeholder = new View(context);
        exo_controller_placeholder.setTag("exo_controller_placeholder");
        exo_controller_placeholder.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Added last, so it is the topmost layer and matches the full view size.
        addView(exo_controller_placeholder);

    }

}
