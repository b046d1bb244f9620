/*
 * Shared base for the bound-bank-card payment screens. It sets the title text, recolours the title
 * bar inherited from PaySDKBaseAct, asks for event delivery, and closes the screen when a success,
 * fail, close or password-changed action arrives.
 */
package com.brivazo.mgjpaysdk.pay.union;

import android.content.Intent;
import android.view.ViewGroup;

import com.brivazo.mgjpaysdk.R;
import com.brivazo.mgjpaysdk.activity.PaySDKBaseAct;

/**
 * Function:绑定银行卡支付基类
 */
public abstract class MGUnionPayBaseAct extends PaySDKBaseAct {

    @Override
    protected int getActTitleId() {
        return R.string.paysdk_up_title_text;
    }

    @Override
    protected void customizeLeftTitleBtn() {
        mLeftTitleBtn.setImageResource(R.drawable.paysdk_up_back_btn);
        ((ViewGroup) mLeftTitleBtn.getParent()).setBackgroundResource(R.color.paysdk_up_title_bg_color);
    }

    @Override
    protected void customizeMGTitle() {
        mTitle.setTextColor(getResources().getColor(R.color.mgjpf_white));
    }

    @Override
    protected void customizeRightTitleBtn() {
        mRightTitleBtn.setCompoundDrawablesWithIntrinsicBounds(R.drawable.paysdk_up_titlebar_up_icon, 0, 0, 0);
        // The right button shows only an icon and no text.
        mRightTitleBtn.setText("");
    }

    @Override
    protected boolean needMGEvent() {
        return true;
    }

    /**
     * Subclasses call this from their event subscriber. Any of the four listed actions ends the
     * screen, and any other action is ignored.
     */
    protected void receiveEvent(Intent event) {
        if (event.getAction().equals("paysdk_action_success")
                || event.getAction().equals("paysdk_action_fail") || event.getAction().equals("paysdk_action_close")
                || event.getAction().equals("action_modify_pwd_success")) {
            this.finish();
            return;
        }
    }

}
