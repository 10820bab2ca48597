/*
 * Coalesces aspect-ratio changes into a single callback posted to the layout. requestUpdate stores
 * the newest values and posts this runnable only if none is pending. run later passes whatever
 * values were stored last to the layout's listener.
 */
package yt.deephost.advancedexoplayer.libs;

import yt.deephost.advancedexoplayer.libs.exoplayer2.ui.AspectRatioFrameLayout;

public final class AspectRatioUpdater implements Runnable {
    private float aspectRatio;

    private AspectRatioFrameLayout layout;

    private boolean rotated;

    /**
     * Stays true from the first request until run executes, so further requests only overwrite the
     * stored values and the listener sees the latest set once.
     */
    private boolean updatePending;

    private float videoAspectRatio;

    private AspectRatioUpdater(AspectRatioFrameLayout layout) {
        this.layout = layout;
    }

    public AspectRatioUpdater(AspectRatioFrameLayout layout, byte unused) {
        this(layout);
    }

    // Stores the latest values and posts at most one pending update to the layout.
    public final void requestUpdate(float aspectRatio, float videoAspectRatio, boolean rotated) {
        this.aspectRatio = aspectRatio;
        this.videoAspectRatio = videoAspectRatio;
        this.rotated = rotated;
        if (!updatePending) {
            updatePending = true;
            layout.post(this);
        }
    }

    @Override
    public final void run() {
        // Cleared before the listener check so a later request can post again even when no
        // listener is attached.
        updatePending = false;
        if (layout.aspectRatioListener == null)
            return;
        layout.aspectRatioListener.onAspectRatioUpdated(aspectRatio, videoAspectRatio, rotated);
    }
}
