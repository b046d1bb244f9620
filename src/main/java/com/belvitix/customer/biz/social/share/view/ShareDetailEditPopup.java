/*
 * Shows a full-screen popup built from an inflated layout, whose title and description text views
 * callers reach through the two getters to fill in. The popup closes on a touch that reaches the
 * content view's listener, or on the back key caught by the root layout's key listener, so no
 * separate close control is needed.
 */
package com.belvitix.customer.biz.social.share.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belvitix.customer.R;

public class ShareDetailEditPopup extends PopupWindow{

    private LinearLayout rootLayout;
    private TextView titleView,descView;

    public ShareDetailEditPopup(Context context){
        this(context,null);
    }

    public ShareDetailEditPopup(Context context, AttributeSet attrs){
        this(context,attrs,0);
    }

    public ShareDetailEditPopup(Context context, AttributeSet attrs, int defStyleAttr){
        super(context,attrs,defStyleAttr);
        initView(context);
    }

    /**
     * Runs once from the three-argument constructor, which the other two constructors chain into,
     * so content, size and listeners are set before any getter is used.
     */
    private void initView(Context context) {
        View view  = LayoutInflater.from(context).inflate(R.layout.share_detail_info_edit_popup_layout,null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        // any touch on the content dismisses the popup
        getContentView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                dismiss();
                return true;
            }
        });
        rootLayout = (LinearLayout) view.findViewById(R.id.share_info_edit_popup);
        // A view must be able to hold focus in touch mode for its key listener to receive the back
        // key.
        rootLayout.setFocusableInTouchMode(true);
        rootLayout.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dismiss();
                    return true;
                } else {
                    // Other keys are left unhandled so normal key dispatch continues.
                    return false;
                }
            }
        });

        titleView = (TextView) view.findViewById(R.id.share_detail_info_edit_title);
        descView = (TextView) view.findViewById(R.id.share_detail_info_edit_desc);
    }

    public TextView getTitleView(){
        return titleView;
    }

    public TextView getDescView(){
        return descView;
    }

}
