package yt.deephost.advancedexoplayer.libs.layout;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Helper class to calculate pixel values based on screen density.
 * This class ensures that UI elements scale properly across different screen densities.
 */
public class design_size {

    // Member variables
    float density; // Screen density (for converting dp to px)
    /**
     * Density is read once in the constructor. getPixels truncates pixel * density toward zero:
     * 3dp at density 1.5 gives 4.5, stored as 4, and 1dp at 0.75 gives 0.
     */
    DisplayMetrics display; // Metrics of the screen to determine density

    /**
     * Constructor to initialize design_size class with the provided context.
     *
     * @param context The context from which display metrics are obtained.
     */
    public design_size(Context context) {
        // Get the display metrics from the context's resources
        display = context.getResources().getDisplayMetrics();
        // Set the density based on the display's DPI (dots per inch)
        density = display.density;
    }

    /**
     * Converts a dimension in dp (density-independent pixels) to actual pixels.
     *
     * @param pixel The value in dp to be converted.
     * @return The equivalent value in actual pixels.
     */
    public int getPixels(int pixel) {
        // Multiply the dp value by the screen's density to get the corresponding pixel value
        return (int) (pixel * density);
    }
}
