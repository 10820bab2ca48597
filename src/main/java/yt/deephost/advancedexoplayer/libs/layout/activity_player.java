package yt.deephost.advancedexoplayer.libs.layout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import yt.deephost.advancedexoplayer.libs.data.Config;
import yt.deephost.advancedexoplayer.libs.exoplayer2.ui.StyledPlayerView;

/**
 * This class represents the main player layout.
 * It includes a StyledPlayerView as the main content area, which is where the media will be played.
 * The layout is vertical and the player view has a black background.
 */
public class activity_player extends LinearLayout {

    /**
     *
     * @param context the context in which the view will be created.
     * @param attrs the attributes from the XML, if any.
     */
    public activity_player(Context context, AttributeSet attrs) {
        // The XML constructor builds no children, so a view inflated this way has no player view
        // and no "exoPlayerView" tag.
        super(context, attrs);
    }

    /**
     * Constructor that takes a Config object to configure the layout.
     *
     * @param config The configuration object containing necessary settings.
     */
    public activity_player(Config config) {
        // The config supplies the context, so a null config fails here before any layout is built.
        super(config.getContext());

        // Set layout parameters for the main layout to MATCH_PARENT for width and height
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // Set the orientation of the layout to vertical
        setOrientation(LinearLayout.VERTICAL);

        // Create a StyledPlayerView to display media content (e.g., video, live stream)
        StyledPlayerView exoPlayerView = new StyledPlayerView(config);

        // Black fills whatever area the player view's own content leaves uncovered.
        exoPlayerView.setBackgroundColor(Color.BLACK);

        // Set a unique identifier for the player view for later reference
        exoPlayerView.setTag("exoPlayerView");

        // Set layout parameters for the player view to MATCH_PARENT and assign a weight of 1
        // The weight makes the player view occupy as much available space as possible
        exoPlayerView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1F));

        // Add the player view to the layout
        addView(exoPlayerView);
    }
}
