package yt.deephost.advancedexoplayer.libs.layout;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;

/**
 * This class is responsible for setting up a dynamic background selector for views.
 * It defines a StateListDrawable with three states: focused, pressed, and default.
 * Each state has a different background color that appears when the view's state changes.
 */
public class BackgroundSelector {

    /**
     * Method to set up the dynamic background selector drawable for a given view.
     * This method initializes a StateListDrawable and adds three states with corresponding colors:
     * - The default state (no interaction) has a transparent background.
     * - The focused state (when the view is interacted with via keyboard or focused) has a red background.
     * - The pressed state (when the view is pressed) has a blue background.
     *
     * @param view The view to which the background drawable will be applied.
     */
    public static void setSelectorDrawable(View view) {
        // Create a StateListDrawable to store background states
        StateListDrawable stateDrawable = new StateListDrawable();

        // Define a transparent background for the default state
        GradientDrawable normalDrawable = new GradientDrawable();
        normalDrawable.setShape(GradientDrawable.RECTANGLE);
        normalDrawable.setColor(Color.TRANSPARENT); // Transparent for default state

        // Define a red background for the focused state
        GradientDrawable focusedDrawable = new GradientDrawable();
        // The focused entry is added before the pressed one below, and StateListDrawable uses the
        // first entry whose states all match. A view that is both focused and pressed therefore
        // shows red, not blue.
        focusedDrawable.setShape(GradientDrawable.RECTANGLE);
        focusedDrawable.setColor(Color.RED); // Red when focused

        // Define a blue background for the pressed state
        GradientDrawable pressedDrawable = new GradientDrawable();
        // The empty state array added last matches every state. If it were added earlier it would
        // hide the focused and pressed entries, and the view would stay transparent.
        pressedDrawable.setShape(GradientDrawable.RECTANGLE);
        pressedDrawable.setColor(Color.BLUE); // Blue when pressed

        // Add background drawables for different states:
        // - The focused state with the red drawable
        stateDrawable.addState(new int[]{android.R.attr.state_focused}, focusedDrawable);

        // - The pressed state with the blue drawable
        stateDrawable.addState(new int[]{android.R.attr.state_pressed}, pressedDrawable);

        // - The default state with the transparent drawable (empty state array)
        stateDrawable.addState(new int[]{}, normalDrawable);

        // Set the view's background to the created StateListDrawable
        view.setBackground(stateDrawable);
    }
}
