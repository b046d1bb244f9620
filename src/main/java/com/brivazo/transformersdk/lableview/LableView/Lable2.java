/*
 * A Spirit subclass that saves no data and always measures itself at 900 by 900 pixels.
 */
package com.brivazo.transformersdk.lableview.LableView;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.brivazo.transformersdk.Spirit;

public class Lable2 extends Spirit {

    public Lable2(Context context) {
        super(context);
    }

    public Lable2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Lable2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public Object saveData() {
        return null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Children are measured with this view's own incoming specs. The size from super.onMeasure
        // is then overwritten with the fixed 900x900, whatever the parent offered.
        measureChildren(widthMeasureSpec,heightMeasureSpec);
        setMeasuredDimension(900,900);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }
}
