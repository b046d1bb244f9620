package com.belvitix.customer.biz.sdk.tradeandorder.order.Utils;

import android.graphics.Color;

import com.belvitix.customer.R;

/**
 * Looks of the order detail page's bottom buttons, from the server's ButtonBg: 0 is the orange
 * action button with white text, 1 the white button with dark text. Any other value is drawn
 * like 1.
 */
public class OrderButtonUtils {

    public static final int BG_ORANGE = 0;
    public static final int BG_WHITE = 1;

    public static int getBackgroundRes(int buttonBg) {
        return buttonBg == BG_ORANGE ? R.drawable.sp_order_btn_bg_orange : R.drawable.sp_order_btn_bg_white;
    }

    public static int getTextColor(int buttonBg) {
        return buttonBg == BG_ORANGE ? Color.WHITE : Color.parseColor("#333333");
    }
}
