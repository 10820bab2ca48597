/*
 * Builds the player's control overlay in code from a Config, stacking a dimming background, the
 * top bar, a frame holding the sound and brightness panels, a bottom bar with time text and
 * buttons, and a centred transport row inside one FrameLayout. Sizes taken from Config are treated
 * as dp and converted through design_size, and bitmaps come from a DefaultIcon built on the
 * config's getLiveTest() value. Views are identified only by string tags, so any lookup by tag
 * depends on these exact strings. When config.isHighlightSelector() is true, each image button in
 * the bottom and centre rows gets a HighlightSelector outline for focus and press.
 */
package yt.deephost.advancedexoplayer.libs.layout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import yt.deephost.advancedexoplayer.libs.data.Config;
import yt.deephost.advancedexoplayer.libs.exoplayer2.drawable.DefaultIcon;

public class exo_styled_player_control_view extends FrameLayout {

    /**
     * Constructor to initialize the class with the provided context and attribute set.
     *
     * @param context The context in which the view will be created.
     * @param attrs   The attributes from the XML, if any.
     */
    public exo_styled_player_control_view(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * Constructor to the layout for the player controls.
     * @param config The configuration object containing necessary settings.
     */
    public exo_styled_player_control_view(Config config) {
        super(config.getContext());

        Context context = config.getContext();

        // One DefaultIcon and one HighlightSelector serve every button below; setSelectorDrawable
        // builds a fresh StateListDrawable on each call, so no two buttons share a background
        // drawable.
        DefaultIcon defaultIcon = new DefaultIcon(config.getLiveTest());
        HighlightSelector highlightSelector = new HighlightSelector(context);

        design_size designSize = new design_size(context);

        // Background View
        View exo_controls_background = new View(context);
        exo_controls_background.setTag("exo_controls_background");
        // getPixels(0) is 0 on any density, so this view starts with zero width and height; it is
        // added first, so in the FrameLayout's drawing order it sits beneath every later child.
        exo_controls_background.setLayoutParams(new LinearLayout.LayoutParams(designSize.getPixels(0), designSize.getPixels(0)));
        // The colour string is ARGB: alpha 0x98 (152 of 255) over black, a translucent dim layer.
        exo_controls_background.setBackgroundColor(Color.parseColor("#98000000"));
        addView(exo_controls_background);

        top_layout top_layout = new top_layout(config);
        addView(top_layout);

        // The sound and brightness panels share one full-size frame so each can place itself by
        // its own gravity; brightness_layout starts GONE and aligns to the start edge.
        FrameLayout frameLayout = new FrameLayout(context);
        frameLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));

        sound_layout sound_layout = new sound_layout(config);
        frameLayout.addView(sound_layout);

        brightness_layout brightness_layout = new brightness_layout(config);
        frameLayout.addView(brightness_layout);
        addView(frameLayout);

        // Bottom container
        FrameLayout exo_bottom_layout = new FrameLayout(context);
        // Gravity BOTTOM pins the bottom container to the lower edge, while WRAP_CONTENT keeps its
        // height to what its children need.
        LayoutParams layoutParams = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.BOTTOM;
        exo_bottom_layout.setLayoutParams(layoutParams);
        addView(exo_bottom_layout);

        FrameLayout.LayoutParams layoutParams1 = new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        layoutParams1.gravity = Gravity.BOTTOM;

        FrameLayout exo_bottom_bar = new FrameLayout(context);
        exo_bottom_bar.setTag("exo_bottom_bar");
        exo_bottom_bar.setLayoutParams(layoutParams1);
        // Alpha 0xb0 (176 of 255) makes the bar darker than the 0x98 background view.
        exo_bottom_bar.setBackgroundColor(Color.parseColor("#b0000000"));
        exo_bottom_layout.addView(exo_bottom_bar);

        View exo_progress_placeholder = new View(context);
        exo_progress_placeholder.setTag("exo_progress_placeholder");

        FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        layoutParams2.gravity = Gravity.BOTTOM;
        // The progress placeholder is lifted above the bottom edge by getProgressBottomMargin dp;
        // 20 dp at density 2.0 gives 40 px, and getPixels truncates fractional results, so 20 dp
        // at 1.33 gives 26 px.
        layoutParams2.bottomMargin = designSize.getPixels(config.getProgressBottomMargin());
        exo_progress_placeholder.setLayoutParams(layoutParams2);
        exo_bottom_layout.addView(exo_progress_placeholder);

        LinearLayout exo_time = new LinearLayout(context);
        exo_time.setTag("exo_time");

        FrameLayout.LayoutParams layoutParams3 = new FrameLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);

        layoutParams3.gravity = Gravity.START | Gravity.CENTER_VERTICAL;
        // Pinning these params to LTR makes their start and end margins resolve left-to-right
        // regardless of locale.
        layoutParams3.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);

        exo_time.setLayoutParams(layoutParams3);
        exo_time.setPadding(designSize.getPixels(10), designSize.getPixels(10), designSize.getPixels(10), designSize.getPixels(10));
        exo_bottom_bar.addView(exo_time);

        TextView exo_position = new TextView(context);
        exo_position.setTag("exo_position");
        exo_position.setTextColor(Color.WHITE);
        // The three TextViews read position, separator, duration from left to right; "00:00" is
        // only the initial text.
        exo_position.setText("00:00");
        exo_time.addView(exo_position);

        TextView textView = new TextView(context);
        textView.setTextColor(Color.WHITE);
        textView.setText(" / ");
        exo_time.addView(textView);

        TextView exo_duration = new TextView(context);
        exo_duration.setTag("exo_duration");
        exo_duration.setTextColor(Color.WHITE);
        exo_duration.setText("00:00");
        exo_time.addView(exo_duration);

        // Basic controls

        LinearLayout exo_basic_controls = new LinearLayout(context);
        exo_basic_controls.setTag("exo_basic_controls");

        FrameLayout.LayoutParams layoutParams4 = new FrameLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);

        layoutParams4.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        layoutParams4.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);

        exo_basic_controls.setLayoutParams(layoutParams4);

        exo_basic_controls.setGravity(Gravity.CENTER);
        exo_bottom_bar.addView(exo_basic_controls);

        ImageButton exo_subtitle = new ImageButton(context);
        // Clearing the background first removes the ImageButton's default frame; the highlight
        // selector is applied afterwards, so swapping the two steps would wipe the selector out.
        exo_subtitle.setBackground(null);
        exo_subtitle.setTag("exo_subtitle");
        exo_subtitle.setAdjustViewBounds(true);
        // Each bottom button is a square of getBottomIconSize dp, e.g. 30 dp at density 2.0 gives
        // 60 by 60 px.
        exo_subtitle.setLayoutParams(new LinearLayout.LayoutParams(designSize.getPixels(config.getBottomIconSize()), designSize.getPixels(config.getBottomIconSize())));
        exo_subtitle.setImageBitmap(defaultIcon.exo_ic_subtitle_off());
        exo_basic_controls.addView(exo_subtitle);
        // Without the flag the button keeps its null background and shows no focus or press
        // feedback of its own.
        if (config.isHighlightSelector()){
            highlightSelector.setSelectorDrawable(exo_subtitle);
        }

        ImageButton exo_zoom = new ImageButton(context);
        exo_zoom.setBackground(null);
        exo_zoom.setTag("exo_zoom");
        exo_zoom.setAdjustViewBounds(true);
        exo_zoom.setLayoutParams(new LinearLayout.LayoutParams(designSize.getPixels(config.getBottomIconSize()), designSize.getPixels(config.getBottomIconSize())));
        exo_zoom.setImageBitmap(defaultIcon.exo_styled_controls_zoom_out());
        exo_zoom.setContentDescription("Zoom");
        exo_basic_controls.addView(exo_zoom);
        if (config.isHighlightSelector()){
            highlightSelector.setSelectorDrawable(exo_zoom);
        }

        ImageButton exo_settings = new ImageButton(context);
        exo_settings.setBackground(null);
        exo_settings.setTag("exo_settings");
        exo_settings.setAdjustViewBounds(true);
        exo_settings.setLayoutParams(new LinearLayout.LayoutParams(designSize.getPixels(config.getBottomIconSize()), designSize.getPixels(config.getBottomIconSize())));
        exo_settings.setImageBitmap(defaultIcon.exo_styled_controls_settings());
        exo_settings.setContentDescription("Settings");
        exo_basic_controls.addView(exo_settings);
        if (config.isHighlightSelector()) {
            highlightSelector.setSelectorDrawable(exo_settings);
        }

        ImageButton exo_fullscreen = new ImageButton(context);
        exo_fullscreen.setBackground(null);
        exo_fullscreen.setTag("exo_fullscreen");
        exo_fullscreen.setAdjustViewBounds(true);
        exo_fullscreen.setLayoutParams(new LinearLayout.LayoutParams(designSize.getPixels(config.getBottomIconSize()), designSize.getPixels(config.getBottomIconSize())));
        exo_fullscreen.setImageBitmap(defaultIcon.exo_styled_controls_fullscreen_enter());
        exo_fullscreen.setContentDescription("Enter fullscreen");
        exo_basic_controls.addView(exo_fullscreen);
        if (config.isHighlightSelector()) {
            highlightSelector.setSelectorDrawable(exo_fullscreen);
        }

        HorizontalScrollView exo_extra_controls_scroll_view = new HorizontalScrollView(context);
        exo_extra_controls_scroll_view.setTag("exo_extra_controls_scroll_view");

        FrameLayout.LayoutParams layoutParams5 = new FrameLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams5.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        exo_extra_controls_scroll_view.setLayoutParams(layoutParams5);
        // INVISIBLE, unlike GONE, keeps the scroll view measured and laid out; it shares END and
        // CENTER_VERTICAL gravity with the basic controls, so both occupy the same spot on the
        // bar.
        exo_extra_controls_scroll_view.setVisibility(View.INVISIBLE);
        exo_bottom_bar.addView(exo_extra_controls_scroll_view);

        LinearLayout exo_extra_controls = new LinearLayout(context);
        exo_extra_controls.setTag("exo_extra_controls");
        exo_extra_controls.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        exo_extra_controls.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        // A HorizontalScrollView accepts only one direct child, so extra buttons belong in this
        // LTR row rather than in the scroll view itself.
        exo_extra_controls_scroll_view.addView(exo_extra_controls);

        // Center player controls

        LinearLayout exo_center_controls = new LinearLayout(context);
        exo_center_controls.setTag("exo_center_controls");
        FrameLayout.LayoutParams layoutParams6 = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams6.gravity = Gravity.CENTER;
        exo_center_controls.setOrientation(LinearLayout.HORIZONTAL);
        exo_center_controls.setLayoutParams(layoutParams6);
        exo_center_controls.setGravity(Gravity.CENTER);
        // Turning off padding clipping lets children draw into the row's padding area.
        exo_center_controls.setClipToPadding(false);
        // Added last, the centre row draws above every earlier child of this FrameLayout,
        // including the bottom bar where they overlap.
        addView(exo_center_controls);

        // Previous and next start GONE, so they take no room and the visible row is rewind,
        // play/pause and forward, centred by gravity CENTER.
        ImageButton exo_prev = new ImageButton(context);
        exo_prev.setVisibility(GONE);
        exo_prev.setBackground(null);
        // getCenterIconAlpha goes straight to View.setAlpha, where 0 is fully transparent and 1
        // fully opaque.
        exo_prev.setAlpha(config.getCenterIconAlpha());
        exo_prev.setTag("exo_previous");
        exo_prev.setAdjustViewBounds(true);
        exo_prev.setLayoutParams(new LinearLayout.LayoutParams(designSize.getPixels(config.getCenterIconSize()), designSize.getPixels(config.getCenterIconSize())));
        exo_prev.setImageBitmap(defaultIcon.exo_ic_skip_previous());
        exo_center_controls.addView(exo_prev);
        if (config.isHighlightSelector()) {
            highlightSelector.setSelectorDrawable(exo_prev);
        }

        rewind_layout rewind_layout = new rewind_layout(config);
        exo_center_controls.addView(rewind_layout);

        // A horizontal LinearLayout lays children out in insertion order, so adding play/pause
        // between rewind_layout and forward_layout fixes its place in the middle.
        ImageButton exo_play_pause = new ImageButton(context);
        exo_play_pause.setAlpha(config.getCenterIconAlpha());
        exo_play_pause.setBackground(null);
        exo_play_pause.setTag("exo_play_pause");
        exo_play_pause.setAdjustViewBounds(true);
        exo_play_pause.setLayoutParams(new LinearLayout.LayoutParams(designSize.getPixels(config.getCenterIconSize()), designSize.getPixels(config.getCenterIconSize())));
        exo_play_pause.setImageBitmap(defaultIcon.exo_styled_controls_play());
        exo_play_pause.setContentDescription("Play");
        // Here the selector is set before addView; that order does not matter, only that it comes
        // after setBackground(null).
        if (config.isHighlightSelector()){
            highlightSelector.setSelectorDrawable(exo_play_pause);
        }
        exo_center_controls.addView(exo_play_pause);

        forward_layout forward_layout = new forward_layout(config);
        exo_center_controls.addView(forward_layout);

        ImageButton exo_next = new ImageButton(context);
        exo_next.setVisibility(GONE);
        exo_next.setBackground(null);
        exo_next.setTag("exo_next");
        exo_next.setAlpha(config.getCenterIconAlpha());
        exo_next.setAdjustViewBounds(true);
        exo_next.setLayoutParams(new LinearLayout.LayoutParams(designSize.getPixels(config.getCenterIconSize()), designSize.getPixels(config.getCenterIconSize())));
        exo_next.setImageBitmap(defaultIcon.exo_ic_skip_next());
        exo_center_controls.addView(exo_next);
        // The next button keeps its highlight background while GONE, so the outline is already in
        // place if it is later shown.
        if (config.isHighlightSelector()) {
            highlightSelector.setSelectorDrawable(exo_next);
        }
    }

}
