/*
 * Wraps another drawable in a ClipDrawable so it is clipped by the current level, as a seekbar
 * progress fill is. Before drawing, it narrows its bounds to a thin band centred vertically. The
 * band uses the same getPixels(5) height as SeekBarBackgroundDrawable, so the fill sits over the
 * track.
 */
package yt.deephost.advancedexoplayer.libs.exoplayer2.drawable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;

import yt.deephost.advancedexoplayer.libs.layout.design_size;

public class SeekBarProgressDrawable extends ClipDrawable {
    Paint mPaint;
    design_size size;
    float dy;
    /**
     * Remembers the narrowed bounds, so the next draw can tell whether something else has reset
     * them since.
     */
    Rect mRect;

    /**
     * gravity and orientation go straight to ClipDrawable and decide which side the clipped fill
     * grows from as the level rises.
     */
    public SeekBarProgressDrawable(Drawable drawable, int gravity, int orientation, Context context) {
        super(drawable, gravity, orientation);
        mPaint=new Paint();
        mPaint.setColor(Color.WHITE);
        size =new design_size(context);
        dy=size.getPixels(5);
    }

    @Override
    public void draw(Canvas canvas) {
        // Narrow the bounds to a thin bar centred vertically, again whenever they were reset
        if(mRect==null || !mRect.equals(getBounds())){
            // The int casts truncate, so centerY 20 and dy 5 give top 17 and bottom 22.
            mRect=new Rect(getBounds().left,(int)(getBounds().centerY()-(dy/2)), getBounds().right,(int)(getBounds().centerY()+(dy/2)));
            // After setBounds, getBounds equals mRect, so later draws skip this block. The band is
            // therefore never recomputed from its own already narrowed bounds, which would shift
            // it by integer rounding.
            setBounds(mRect);
        }
        // ClipDrawable draws the wrapped drawable inside the narrowed bounds, clipped according to
        // the current level.
        super.draw(canvas);
    }

    @Override
    public int getOpacity() {
        // Reported as translucent because the clipped part and the area outside the band are left
        // unpainted.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }
}
