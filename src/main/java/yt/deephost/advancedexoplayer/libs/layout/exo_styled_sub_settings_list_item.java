/*
 * Builds one row of a settings list in code: a check icon and then a text label, laid out side by
 * side on a pressable background taken from the theme. The Config constructor creates both
 * children and tags them "exo_check" and "exo_text". Those tags are their only handles, since no
 * ids are set. The AttributeSet constructor only calls super and adds no children.
 */
package yt.deephost.advancedexoplayer.libs.layout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import yt.deephost.advancedexoplayer.libs.data.Config;
import yt.deephost.advancedexoplayer.libs.exoplayer2.drawable.DefaultIcon;

public class exo_styled_sub_settings_list_item extends LinearLayout {

	public exo_styled_sub_settings_list_item(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public exo_styled_sub_settings_list_item(Config config) {
		super(config.getContext());

		Context context = config.getContext();
		design_size design_size = new design_size(context);

		// Set layout parameters
		LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		setLayoutParams(layoutParams);
		TypedValue outValue = new TypedValue();
		// Resolving with resolveRefs true yields the drawable's resourceId. If the theme lacks the
		// attribute, the id stays 0 and setBackgroundResource(0) leaves the row with no
		// background.
		getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
		setBackgroundResource(outValue.resourceId);
		setOrientation(HORIZONTAL);
		setLayoutDirection(LAYOUT_DIRECTION_LOCALE);
		setMinimumHeight(design_size.getPixels(52));
		setMinimumWidth(design_size.getPixels(150));
		// Create exo_check ImageView
		ImageView exoCheck = new ImageView(context);
		exoCheck.setTag("exo_check");
		LayoutParams exoCheckLayoutParams = new LayoutParams(design_size.getPixels(24), design_size.getPixels(24));
		exoCheckLayoutParams.leftMargin = design_size.getPixels(8);
		exoCheckLayoutParams.rightMargin = design_size.getPixels(8);
		exoCheckLayoutParams.topMargin = design_size.getPixels(12);
		exoCheck.setLayoutParams(exoCheckLayoutParams);
		// INVISIBLE rather than GONE keeps the icon's 24-unit slot and its margins, so the label
		// sits at the same offset whether or not the row is checked.
		exoCheck.setVisibility(INVISIBLE);
		DefaultIcon icon = new DefaultIcon(config.getLiveTest());
		exoCheck.setImageBitmap(icon.exo_styled_controls_check());
		addView(exoCheck);

		// Create exo_text TextView
		TextView exoText = new TextView(context);
		exoText.setTag("exo_text");
		LayoutParams exoTextLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		exoTextLayoutParams.leftMargin = design_size.getPixels(4);
		exoTextLayoutParams.rightMargin = design_size.getPixels(4);
		exoText.setLayoutParams(exoTextLayoutParams);
		exoText.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
		exoText.setTextColor(Color.WHITE);
		exoText.setTextDirection(TEXT_DIRECTION_LOCALE);
		exoText.setTextSize(14);
		// This minimum matches the row's own minimum height of getPixels(52), so with vertical
		// centring the label stays centred across the whole row.
		exoText.setMinHeight(design_size.getPixels(52));
		addView(exoText);
	}
}
