package yt.deephost.advancedexoplayer.libs.layout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * This class extends RecyclerView and is used to display a scrollable list in the player settings menu.
 * The RecyclerView has a semi-transparent black background and occupies the entire available space.
 */
public class exo_styled_settings_list extends RecyclerView {

    /**
     *
     * @param context the context in which the view will be created.
     * @param attrs the attributes from the XML, if any.
     */
    public exo_styled_settings_list(Context context, AttributeSet attrs) {
        // The XML constructor sets no tag, size or background.
        super(context, attrs);
    }

    /**
     * Constructor that sets up the RecyclerView.
     *
     * @param context The context in which the view will be created.
     */
    public exo_styled_settings_list(Context context) {
        // The tag is "exo_settings_listview", not the class name, and lookups must use that exact
        // string. The background alpha 0xB3 is 179 of 255, about 70% opaque.
        super(context);

        // Set a tag to identify this RecyclerView later
        setTag("exo_settings_listview");

        // Define layout parameters to make the RecyclerView occupy the entire space
        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        // Show vertical scrollbar if the list exceeds screen height
        setVerticalScrollBarEnabled(true);

        // Set a semi-transparent black background color
        setBackgroundColor(Color.parseColor("#B3000000"));
    }

}
