package yt.deephost.advancedexoplayer.libs.layout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;

/**
 * The HighlightSelector class defines a dynamic background selector
 * for UI elements. This selector changes the view's appearance based on
 * its state, such as when it is focused or pressed.
 * The drawable changes between a transparent default state and a state-
 * specific border when interacted with.
 */
public class HighlightSelector {

    /**
     * Used only to build a design_size, so the corner and stroke sizes follow this context's
     * screen density.
     */
    Context context;

    /**
     * The constructor initializes the HighlightSelector with a given context.
     *
     * @param context The context of the application.
     */
    public HighlightSelector(Context context) {
        this.context = context;
    }

    /**
     * The setSelectorDrawable method assigns a dynamic background drawable to the given view.
     * This drawable changes based on the view's state: default, focused, or pressed.
     *
     * @param view The view to which the selector drawable will be applied.
     */
    public void setSelectorDrawable(View view) {
        // Made on each call, so the density is read when the selector is applied, not when the
        // HighlightSelector was constructed.
        design_size designSize = new design_size(context);
        StateListDrawable stateDrawable = new StateListDrawable();

        // Define the drawable for the default state (transparent background)
        GradientDrawable normalDrawable = new GradientDrawable();
        normalDrawable.setShape(GradientDrawable.RECTANGLE);
        normalDrawable.setColor(Color.TRANSPARENT);

        // Define the drawable for the focused and pressed states
        GradientDrawable focusedDrawable = new GradientDrawable();
        focusedDrawable.setShape(GradientDrawable.RECTANGLE);
        focusedDrawable.setColor(Color.TRANSPARENT); // Transparent fill, only the outline is visible
        // 5dp radius; at density 2.0 this is 10px.
        focusedDrawable.setCornerRadius(designSize.getPixels(5)); // Add slight rounded corners
        // 3dp stroke; at density 2.0 this is 6px. With a transparent fill, this gray line is all
        // the user sees.
        focusedDrawable.setStroke(designSize.getPixels(3), Color.LTGRAY); // Add outline with light gray color

        // Add states to the StateListDrawable for focused, pressed, and default states
        stateDrawable.addState(new int[]{android.R.attr.state_focused}, focusedDrawable); // Focused state
        // The same drawable object serves both states, so focused and pressed look identical.
        // Changing its stroke or color changes both.
        stateDrawable.addState(new int[]{android.R.attr.state_pressed}, focusedDrawable); // Pressed state
        // Must stay last, because an empty state set matches every state.
        stateDrawable.addState(new int[]{}, normalDrawable);                              // Default state

        // Set the StateListDrawable as the background of the view
        view.setBackground(stateDrawable);
    }
}
