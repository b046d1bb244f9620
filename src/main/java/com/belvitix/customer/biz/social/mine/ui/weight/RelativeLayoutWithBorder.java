/*
 * Draws a thin line along any chosen edges of a RelativeLayout. Each constructor calls initPaint
 * to set up the line paint and enable drawing. setBorder stores the four edge flags and asks for a
 * redraw. onDraw first draws the normal layout, then a line for each edge whose flag is 1.
 */
package com.belvitix.customer.biz.social.mine.ui.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.belvitix.customer.R;
import com.brivazo.hotpatch.BreakPreverified;

public class RelativeLayoutWithBorder extends RelativeLayout{
    public RelativeLayoutWithBorder(Context context) {
        super(context);
        // Reference the hotpatch marker class so this class is not pre-verified
        try {
            Class<BreakPreverified> preverifiedClass = BreakPreverified.class;
        } catch (Throwable e) {}
        initPaint();
    }

    public RelativeLayoutWithBorder(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public RelativeLayoutWithBorder(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    Paint paint ;
    private void initPaint(){
        paint = new Paint();
        paint.setColor(getResources().getColor(R.color.border_bg));
        paint.setStrokeWidth(2);
        // ViewGroups skip onDraw by default, so without this call the borders would never appear.
        setWillNotDraw(false);
    }

    /**
     * Edge flags read by onDraw: only the value 1 draws that edge, and any other value, including
     * the default 0, leaves it off.
     */
    int topBorder ;
    int bottomBorder;
    int leftBorder;
    int rightBorder;
    public void setBorder(int left, int right, int top, int bottom){
        this.leftBorder = left;
        this.rightBorder = right;
        this.topBorder = top;
        this.bottomBorder = bottom;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if(topBorder == 1){
            // Each line lies exactly on the view's edge, so the 2-pixel stroke is centred there
            // and half of it falls outside the width or height.
            canvas.drawLine(0,0,getWidth(),0,paint);
        }
        if(bottomBorder == 1){
            canvas.drawLine(0,getHeight(),getWidth(),getHeight(),paint);
        }
        if(leftBorder == 1){
            canvas.drawLine(0,0,0,getHeight(),paint);
        }
        if(rightBorder == 1){
            canvas.drawLine(getWidth(),0,getWidth(),getHeight(),paint);
        }
    }

}
