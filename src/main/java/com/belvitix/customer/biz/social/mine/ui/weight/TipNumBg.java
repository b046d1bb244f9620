/*
 * Paints a filled badge background in one colour. Square bounds give a circle; bounds wider than
 * tall give a pill made of two half-circle ends joined by a rectangle; taller bounds draw nothing.
 * setAlpha and setColorFilter change the shared paint, and draw keeps that alpha when it reapplies
 * the colour.
 */
package com.belvitix.customer.biz.social.mine.ui.weight;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.brivazo.hotpatch.BreakPreverified;

public class TipNumBg extends Drawable {

    public TipNumBg(int color){
        // Reference the hotpatch marker class so this class is not pre-verified
        try {
            Class<BreakPreverified> preverifiedClass = BreakPreverified.class;
        } catch (Throwable e) {}
        paint = new Paint();
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        this.color = color;
    }

    Paint paint;
    Rect bounds;
    int color;
    @Override
    public void draw(Canvas canvas) {
        bounds = getBounds();
        // setColor also overwrites alpha, so the value from setAlpha is saved here and restored
        // after the colour is reapplied.
        int alpha = paint.getAlpha();
        paint.setColor(color);
        paint.setAlpha(alpha);
        canvas.save();
        canvas.translate(bounds.left, bounds.top);
        if(bounds.width() == bounds.height()){
            int r = (bounds.height()/2);
            canvas.drawCircle(r,r,r,paint);
        }else if(bounds.width() > bounds.height()){
            int r = (bounds.height()/2);
            // For 100x40 bounds, the left arc (90° to 270°) fills the 0–40 square, the right arc
            // fills 60–100, and the rectangle covers x 20 to 80.
            canvas.drawArc(new RectF(0,0,bounds.height(),bounds.height()),90,180,true,paint);
            canvas.drawArc(new RectF(bounds.width() - bounds.height(),0,bounds.width(),bounds.height()), 270,180,true,paint);
            canvas.drawRect(new RectF(bounds.height()/2,0,bounds.width() - bounds.height()/2,bounds.height()),paint);
        }
        canvas.restore();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        paint.setColorFilter(cf);
    }

    @Override
    public int getOpacity() {
        return 0;
    }
}
