package com.belvitix.customer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

/**
 * The app's title bar: the shared TopBar (view_topbar: back button, title, right buttons, cart
 * tip) under the name the app's layouts and screens use, with the names the app's screens call
 * some of its members by.
 */
public class TopBar extends com.ixronex.view.TopBar {

    public TopBar(Context context) {
        super(context);
    }

    public TopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The right text button (getBtnTextRight). */
    public Button getmBtnTextRight() {
        return getBtnTextRight();
    }

    /** The cart's red dot: shown for true, hidden for false (showCartTip). */
    public void setCartStatus(boolean visible) {
        showCartTip(visible);
    }

    /** Visibility of the right button, a View constant such as View.GONE (setRightBtnVisible). */
    public void setRightBtnVisiable(int visibility) {
        setRightBtnVisible(visibility);
    }

    /**
     * Shows the voucher info badge; each tap on it shows the given intro layout, or hides it again.
     */
    public void setmImgVoucherI(final View introLayout) {
        getmImgVoucherI().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                introLayout.setVisibility(introLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });
    }
}
