package yt.deephost.advancedexoplayer.libs.exoplayer2.ui;

import android.content.Context;
import android.widget.FrameLayout;

import yt.deephost.advancedexoplayer.libs.AspectRatioUpdater;

/**
 * Sizes itself to the video's aspect ratio by resize mode, in the order AdvancedExoplayer.AspectRatio
 * gives: 0 FIT, 1 FIXED_WIDTH, 2 FIXED_HEIGHT, 3 FILL, 4 ZOOM.
 */
public class AspectRatioFrameLayout extends FrameLayout {

    public interface AspectRatioListener {
        void onAspectRatioUpdated(float targetAspectRatio, float naturalAspectRatio, boolean aspectRatioMismatch);
    }

    public static final int RESIZE_MODE_FIT = 0;
    public static final int RESIZE_MODE_FIXED_WIDTH = 1;
    public static final int RESIZE_MODE_FIXED_HEIGHT = 2;
    public static final int RESIZE_MODE_FILL = 3;
    public static final int RESIZE_MODE_ZOOM = 4;

    /** A ratio within this share of the view's own is drawn as it is. */
    private static final float MAX_ASPECT_RATIO_DEFORMATION_FRACTION = 0.01f;

    public AspectRatioListener aspectRatioListener;
    private final AspectRatioUpdater aspectRatioUpdater;
    private float videoAspectRatio;
    private int resizeMode = RESIZE_MODE_FIT;

    public AspectRatioFrameLayout(Context context) {
        super(context);
        aspectRatioUpdater = new AspectRatioUpdater(this, (byte) 0);
    }

    /** Width over height of the video; 0 or less leaves the layout its own size. */
    public void setAspectRatio(float aspectRatio) {
        if (videoAspectRatio != aspectRatio) {
            videoAspectRatio = aspectRatio;
            requestLayout();
        }
    }

    public int getResizeMode() {
        return resizeMode;
    }

    public void setResizeMode(int resizeMode) {
        if (this.resizeMode != resizeMode) {
            this.resizeMode = resizeMode;
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (videoAspectRatio <= 0) {
            return;
        }
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        float viewAspectRatio = (float) width / height;
        float aspectDeformation = videoAspectRatio / viewAspectRatio - 1;
        if (Math.abs(aspectDeformation) <= MAX_ASPECT_RATIO_DEFORMATION_FRACTION) {
            aspectRatioUpdater.requestUpdate(videoAspectRatio, viewAspectRatio, false);
            return;
        }
        switch (resizeMode) {
            case RESIZE_MODE_FIXED_WIDTH:
                height = (int) (width / videoAspectRatio);
                break;
            case RESIZE_MODE_FIXED_HEIGHT:
                width = (int) (height * videoAspectRatio);
                break;
            case RESIZE_MODE_ZOOM:
                // Covers the view: the side that would fall short grows past it.
                if (aspectDeformation > 0) {
                    width = (int) (height * videoAspectRatio);
                } else {
                    height = (int) (width / videoAspectRatio);
                }
                break;
            case RESIZE_MODE_FILL:
                break;
            default:
                // Fits inside the view: the side that would overflow shrinks.
                if (aspectDeformation > 0) {
                    height = (int) (width / videoAspectRatio);
                } else {
                    width = (int) (height * videoAspectRatio);
                }
                break;
        }
        aspectRatioUpdater.requestUpdate(videoAspectRatio, viewAspectRatio, true);
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }
}
