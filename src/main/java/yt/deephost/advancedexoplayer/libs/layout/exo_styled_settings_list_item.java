package yt.deephost.advancedexoplayer.libs.layout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * This class extends LinearLayout and is used to display a list item within the settings menu of the player.
 * The list item includes an icon and two TextViews (main text and sub text), with customizable styles and padding.
 */
public class exo_styled_settings_list_item extends LinearLayout {

    /**
     *
     * @param context the context in which the view will be created.
     * @param attrs the attributes from the XML, if any.
     */
    public exo_styled_settings_list_item(Context context, AttributeSet attrs) {
        // The XML constructor builds no icon or text views, so the "exo_icon", "exo_main_text" and
        // "exo_sub_text" tags are absent.
        super(context, attrs);
    }

    /**
     * Constructor that sets up the settings list item.
     *
     * @param context The context in which the view will be created.
     */
    public exo_styled_settings_list_item(Context context) {
        super(context);

        // All sizes below are in dp and truncated to whole pixels by getPixels.
        design_size designSize = new design_size(context);

        // Set the layout parameters for the list item, allowing it to match the parent's width
        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        // Set the minimum width and height for the list item to ensure it's large enough for interaction
        setMinimumWidth(designSize.getPixels(150));
        // 52dp minimum row height; at density 3.0 this is 156px.
        setMinimumHeight(designSize.getPixels(52));

        // Create a TypedValue object to resolve the system's default selectable background
        TypedValue outValue = new TypedValue();
        // Get the selectableItemBackground drawable to create a ripple effect when clicked
        getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
        // If the theme does not define the attribute, resourceId stays 0, and
        // setBackgroundResource(0) leaves the row with no background.
        setBackgroundResource(outValue.resourceId);

        // Set the layout direction to follow the locale
        setLayoutDirection(LAYOUT_DIRECTION_LOCALE);

        // Set the orientation to horizontal, so elements are arranged side by side
        setOrientation(LinearLayout.HORIZONTAL);

        // ImageView to represent the icon at the start of the list item
        ImageView iconImageView = new ImageView(context);

        // Set the tag to identify this icon view later
        iconImageView.setTag("exo_icon");

        // Define layout parameters for the icon with a fixed height of 24dp and width of 24dp
        LinearLayout.LayoutParams iconLayoutParams = new LinearLayout.LayoutParams(designSize.getPixels(24), designSize.getPixels(24));
        // These are left and right margins, not start and end, so they do not swap in RTL layouts.
        // They are equal, so the result looks the same.
        iconLayoutParams.leftMargin = designSize.getPixels(8);
        iconLayoutParams.rightMargin = designSize.getPixels(8);
        // With a 12dp top margin, the 24dp icon spans 12dp to 36dp in a 52dp row, so it sits
        // slightly above center.
        iconLayoutParams.topMargin = designSize.getPixels(12);
        iconImageView.setLayoutParams(iconLayoutParams);

        // Add the icon view to the list item
        addView(iconImageView);

        // Create a vertical LinearLayout to hold the text views (exo_main_text and exo_sub_text)
        LinearLayout subTitleTV = new LinearLayout(context);

        // Set layout parameters for the subTitleTV, making it wrap content in both directions
        LinearLayout.LayoutParams subTitleLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Only 2dp on each side, so the text sits close to the icon's 8dp right margin.
        subTitleLayoutParams.leftMargin = designSize.getPixels(2);
        subTitleLayoutParams.rightMargin = designSize.getPixels(2);
        subTitleTV.setLayoutParams(subTitleLayoutParams);
        // Matches the row's 52dp minimum, so the CENTER_VERTICAL gravity can center short text in
        // the full row height.
        subTitleTV.setMinimumHeight(designSize.getPixels(52));

        // Set padding to add some space around the text views
        subTitleTV.setPadding(0, 0, designSize.getPixels(4), designSize.getPixels(4));

        // Align the text to the start of the layout, vertically centered
        subTitleTV.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);

        // Set layout direction to follow the locale
        subTitleTV.setLayoutDirection(LAYOUT_DIRECTION_LOCALE);

        // Set orientation to vertical, so the text views are stacked on top of each other
        subTitleTV.setOrientation(LinearLayout.VERTICAL);

        // Add the vertical LinearLayout to the main list item
        addView(subTitleTV);

        // TextView for the main text in the list item
        TextView mainTextView = new TextView(context);

        // Set the tag to identify this main text view
        mainTextView.setTag("exo_main_text");

        // Set layout parameters for the main text view (wrap content in both directions)
        LinearLayout.LayoutParams mainTextLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Wraps its content, so long text widens the text column rather than being cut to a fixed
        // width.
        mainTextView.setLayoutParams(mainTextLayoutParams);

        // Set the text color to white
        mainTextView.setTextColor(Color.WHITE);

        // Use the locale's text direction
        mainTextView.setTextDirection(TEXT_DIRECTION_LOCALE);

        // Set the text size to 14sp
        mainTextView.setTextSize(14);

        // Add the main text view to the vertical LinearLayout
        subTitleTV.addView(mainTextView);

        // TextView for the secondary (sub) text in the list item
        TextView subTextView = new TextView(context);

        // Set the tag to identify this sub text view
        subTextView.setTag("exo_sub_text");

        // Set layout parameters for the sub text view (wrap content in both directions)
        LinearLayout.LayoutParams subTextLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Wraps its content like the main text, so the column is as wide as the wider of the two
        // lines.
        subTextView.setLayoutParams(subTextLayoutParams);

        // Set the text color to a semi-transparent white (70% opacity)
        subTextView.setTextColor(Color.parseColor("#B3ffffff"));

        // Use the locale's text direction
        subTextView.setTextDirection(TEXT_DIRECTION_LOCALE);

        // Set the text size to 12sp
        subTextView.setTextSize(12);

        // Add the sub text view to the vertical LinearLayout
        subTitleTV.addView(subTextView);


    }

}
