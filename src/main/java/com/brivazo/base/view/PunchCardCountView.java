package com.brivazo.base.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Shows the punch-card count of a share card ("第N天" style number) in the colour of the card type
 * (PunchCardShareModel.CARD_TYPE_YELLOW 0, GREEN 1, ORANGE 2, BLUE 3; others yellow).
 */
public class PunchCardCountView extends TextView {

    private static final int[] TYPE_COLORS = {
            Color.rgb(0xf5, 0xb8, 0x00), // yellow
            Color.rgb(0x3c, 0xb3, 0x71), // green
            Color.rgb(0xff, 0x7a, 0x2f), // orange
            Color.rgb(0x3a, 0x8e, 0xe6), // blue
    };

    public PunchCardCountView(Context context) {
        super(context);
    }

    public PunchCardCountView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PunchCardCountView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setData(String count, int type) {
        setText(count);
        setTextColor(type >= 0 && type < TYPE_COLORS.length ? TYPE_COLORS[type] : TYPE_COLORS[0]);
    }
}
