package yt.deephost.advancedexoplayer.libs.layout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * This class extends the View class and is used to display a simple horizontal line (divider)
 * in the UI. It is styled with a light gray color and a fixed height defined by the design_size class.
 */
public class exo_list_divider extends View {

    /**
     *
     * @param context the context in which the view will be created.
     * @param attrs the attributes from the XML, if any.
     */
    public exo_list_divider(Context context, AttributeSet attrs) {
        // The XML constructor sets no size or color, so the divider draws only what the XML gives
        // it.
        super(context, attrs);
    }

    /**
     * Constructor that sets up the divider.
     *
     * @param context The context in which the view will be created.
     */
    public exo_list_divider(Context context) {
        super(context);

        // The height is getPixels(1), which truncates. At a density below 1.0 this is 0px and the
        // divider does not show.
        design_size designSize = new design_size(context);

        // Set the layout parameters for the divider view.
        // This sets the width to MATCH_PARENT to fill the entire parent container,
        // and the height to 1dp to represent a thin line.
        setLayoutParams(new LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, designSize.getPixels(1)));

        // Set the background color of the divider to light gray
        setBackgroundColor(Color.LTGRAY);
    }
}
