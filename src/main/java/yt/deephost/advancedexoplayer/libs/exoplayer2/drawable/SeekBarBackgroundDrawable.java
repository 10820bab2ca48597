/*
 * Draws a seekbar track as a flat bar of one colour that spans the full width of the drawable
 * bounds and is centred vertically. Its height comes from design_size converting 5 to pixels.
 */
package yt.deephost.advancedexoplayer.libs.exoplayer2.drawable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import yt.deephost.advancedexoplayer.libs.layout.design_size;

public class SeekBarBackgroundDrawable extends Drawable {

    Paint mPaint=new Paint();
    float dy;
    design_size size;
    public SeekBarBackgroundDrawable(int color, Context context){
        size =new design_size(context);
        mPaint.setColor(color);
        // The bar height is computed once, here, and stays fixed for the life of the drawable.
        dy=size.getPixels(5);
    }
    @Override
    public void draw(Canvas canvas) {
        // Floats keep the band exactly centred. For example, bounds from 0 to 40 with a dy of 10
        // fill y 15 to 25, and the rest of the bounds stays unpainted.
        canvas.drawRect(getBounds().left,getBounds().centerY()-(dy/2),getBounds().right,getBounds().centerY()+(dy/2), mPaint);
    }

    @Override
    public int getOpacity() {
        // Reported as translucent because only the centre band of the bounds is painted.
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
