package yt.deephost.advancedexoplayer.libs.exoplayer2.ui;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.text.Cue;

import java.util.List;

/**
 * Holds exoplayer-ui's SubtitleView (a final class, so it is wrapped, not extended), with the
 * constructor the layout calls.
 */
public class SubtitleView extends FrameLayout {
    final com.google.android.exoplayer2.ui.SubtitleView cueView;

    public SubtitleView(Context context) {
        super(context);
        cueView = new com.google.android.exoplayer2.ui.SubtitleView(context);
        addView(cueView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setCues(List<Cue> cues) {
        cueView.setCues(cues);
    }
}
