package com.belvitix.customer.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's title bar: the shared TopBar (view_topbar: back button, title, right buttons, cart
 * tip) under the name the app's layouts and screens use.
 */
public class TopBar extends com.ixronex.view.TopBar {

    public TopBar(Context context) {
        super(context);
    }

    public TopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
