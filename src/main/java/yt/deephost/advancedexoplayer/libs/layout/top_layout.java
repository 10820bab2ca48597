/*
 * Builds the top bar: a FrameLayout tagged "top_layout", sized to the Config's title height and
 * pinned to the top of a RelativeLayout parent. It holds a horizontal row with a back button and a
 * weighted title area containing a scrolling single-line title. The bar and the title each follow
 * their own Config visibility flag. The back button's clicks go to a BackButtonClickListener built
 * from the same Config.
 */
package yt.deephost.advancedexoplayer.libs.layout;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import yt.deephost.advancedexoplayer.libs.BackButtonClickListener;
import yt.deephost.advancedexoplayer.libs.data.Config;

public class top_layout extends FrameLayout {
	public top_layout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public top_layout(Config config) {
		super(config.getContext());
		Context context = config.getContext();
		design_size design_size = new design_size(context);
		HighlightSelector selector = new HighlightSelector(context);
		setTag("top_layout");
		if (config.isTopLayoutVisible()) {
			setVisibility(VISIBLE);
		} else {
			setVisibility(GONE);
		}
		RelativeLayout.LayoutParams relativeLayoutparams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, design_size.getPixels(config.getTitleHeight()));
		// These RelativeLayout parameters take effect, and ALIGN_PARENT_TOP pins the bar, only
		// when the parent is a RelativeLayout.
		relativeLayoutparams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		setLayoutParams(relativeLayoutparams);

		// Create FrameLayout's child LinearLayout
		LinearLayout linearLayout = new LinearLayout(context);
		linearLayout.setTag("toolbar_layout");
		RelativeLayout.LayoutParams linearLayoutRelativeLayoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		// Built from the RelativeLayout parameters, the row's parameters carry over their
		// MATCH_PARENT width and height, so the row fills the bar.
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(linearLayoutRelativeLayoutParams);
		linearLayout.setLayoutParams(layoutParams);
		linearLayout.setOrientation(LinearLayout.HORIZONTAL);
		linearLayout.setGravity(Gravity.CENTER);

		// Create LinearLayout's child back button
		ImageButton backButton = new ImageButton(context);
		// The back button has no visibility switch of its own, so it shows whenever the bar does,
		// even when the title is hidden.
		backButton.setTag("btnBackIcon");
		backButton.setFocusable(true);
		backButton.setBackground(null);
		backButton.setAdjustViewBounds(true);
		LinearLayout.LayoutParams backButtonLayoutParams = new LinearLayout.LayoutParams(
				design_size.getPixels(config.getBackIconSize()), design_size.getPixels(config.getBackIconSize()));
		backButton.setLayoutParams(backButtonLayoutParams);
		backButton.setImageBitmap(config.getLiveTest().extensionPath("arrow_back.png"));
		if (config.isHighlightSelector()) {
			selector.setSelectorDrawable(backButton);
		}
		backButton.setOnClickListener(new BackButtonClickListener(config));
		linearLayout.addView(backButton);
		// Create LinearLayout's child title layout
		LinearLayout titleLayout = new LinearLayout(context);
		titleLayout.setTag("title_layout");
		LinearLayout.LayoutParams titleLayoutParams = new LinearLayout.LayoutParams(
				design_size.getPixels(0), LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
		titleLayoutParams.leftMargin = design_size.getPixels(10);
		titleLayoutParams.rightMargin = design_size.getPixels(10);
		titleLayoutParams.gravity = Gravity.CENTER;
		titleLayout.setLayoutParams(titleLayoutParams);
		titleLayout.setGravity(Gravity.CENTER);

		linearLayout.addView(titleLayout);

		// Create the title layout's child TextView
		TextView textView = new TextView(context);
		textView.setTag("title");
		textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		textView.setMaxLines(1);
		textView.setText(config.getTitle());
		// A marquee scrolls only on a single-line, selected view. setSingleLine and
		// setSelected(true) below meet both conditions, and a repeat limit of -1 keeps it
		// scrolling indefinitely.
		textView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
		textView.setTextColor(config.getTitleColor());
		textView.setTextSize(config.getTitleSize());
		textView.setSingleLine();
		textView.setFocusable(true);
		textView.setMarqueeRepeatLimit(-1);
		textView.setSelected(true);
		textView.setGravity(Gravity.CENTER);
		if (config.isTitleVisible()) {
			textView.setVisibility(VISIBLE);
		} else {
			textView.setVisibility(GONE);
		}

		titleLayout.addView(textView);

		// Add LinearLayout to FrameLayout
		addView(linearLayout);
	}

}
