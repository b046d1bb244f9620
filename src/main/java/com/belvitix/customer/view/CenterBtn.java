/*
 * Floats a square radio-button popup at the bottom centre of the window, raised by the tab bar
 * height. The constructor builds the content only for a non-null context, and setChecked,
 * isChecked and resetBackground all use the button it creates, so callers need a real context.
 * Clicks and checked-state changes are forwarded to the single CallBack. show needs setAnchor to
 * have been called first.
 */
package com.belvitix.customer.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.RadioButton;

import com.belvitix.customer.R;
import com.belvitix.customer.util.Utils;

/**
 * 显示在底部中间的按钮
 */

public class CenterBtn extends PopupWindow {

    /**
     * Receives both the raw click and the checked-state change; one tap on an unchecked button can
     * fire both.
     */
    public interface CallBack {
        public void onChecked(boolean isChecked);
        public void onClick();
    }

    private View contentView;
    private RadioButton radioButton;
    /**
     * Side of the square popup, passed through Utils.dipToPx for both the width and the height.
     */
    private final int size = 40;
    private Context context;
    private View anchor;
    CallBack callBack;

    public CenterBtn(Context context) {

        if (context != null) {
            this.context = context;
            contentView = LayoutInflater.from(context).inflate(R.layout.view_fake_center_btn, null);
            radioButton = (RadioButton) contentView.findViewById(R.id.rbtn_center);
            setContentView(contentView);
            // The popup is not focusable, so it does not take focus away from the window beneath
            // it.
            setFocusable(false);

            radioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(callBack != null)
                        callBack.onClick();
                }
            });
            radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if(callBack != null)
                        callBack.onChecked(isChecked);
                }
            });
            setWidth(Utils.dipToPx(context, size));
            setHeight(Utils.dipToPx(context, size));
            update();
        }

    }

    public void setChecked(boolean checked) {
        // RadioButton.setChecked notifies the checked-change listener when the state changes, so
        // callBack.onChecked also runs for changes made in code.
        radioButton.setChecked(checked);
        if(checked) {
            radioButton.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.camera_btn_selected));
        }else{
            radioButton.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.tabbar_post_btn_selector));
        }
    }

    public void setAnchor(View anchor){
        this.anchor = anchor;
    }

    public View getAnchor(){
        return anchor;
    }


    public void show(){
        if(anchor != null){
            // The y offset is the tabHeight dimension in pixels, measured up from the window
            // bottom because of BOTTOM gravity. Without an anchor, nothing is shown.
            showAtLocation(anchor, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, (int)context.getResources().getDimension(R.dimen.tabHeight));
        }
    }

    public void setCallBack(CallBack c){
        callBack = c;
    }

    public boolean isChecked(){
        return radioButton.isChecked();
    }

    /**
     * Applies a third drawable, different from both setChecked choices, and leaves the checked
     * state unchanged.
     */
    public void resetBackground() {
        radioButton.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.tabbar_center_normal));
    }
}
