/*
 * Shows a full-width tip banner anchored below a given view. The constructor inflates and styles
 * the content, setTipTv supplies the text, and show displays the banner only when the hosting
 * context is an Activity that currently has window focus. Tapping anywhere on the banner closes
 * it.
 */
package com.jalvatro.module.im.ui.view.widget.message.prompt;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvatro.module.im.R;

/**
 * Function: buyer 运营在线时间提示
 */
public class BuyerChatTimePopWindow extends PopupWindow {

    private Context mContext;

    private TextView tvTip;

    private ImageView ivTip;

    private RelativeLayout llTip;

    public BuyerChatTimePopWindow(Context context) {
        super(context);

        // The context is kept so that show can check whether it is a focused Activity before
        // attaching the popup.
        mContext = context;
        View view = LayoutInflater.from(mContext).inflate(R.layout.im_view_buyer_time_tip, null);
        llTip = (RelativeLayout) view.findViewById(R.id.ll_tip);
        tvTip = (TextView) view.findViewById(R.id.tv_tip);
        ivTip = (ImageView) view.findViewById(R.id.iv_right);

        llTip.setBackgroundColor(Color.parseColor("#b3fd5456"));
        tvTip.setTextColor(context.getResources().getColor(R.color.white));
        ivTip.setImageResource(R.drawable.btn_close_white);

        this.setContentView(view);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setAnimationStyle(R.style.PopupMessageAnimation);
        this.setOutsideTouchable(false);
        this.setBackgroundDrawable(new ColorDrawable());

        // The whole banner acts as the close target, so any tap on it dismisses the popup.
        llTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setTipTv(String tv) {
        tvTip.setText(tv);
    }

    public void show(View view) {
        // With a non-Activity context, or an Activity without window focus, this call does
        // nothing, so callers cannot rely on the banner appearing.
        if (mContext != null && mContext instanceof Activity && ((Activity) mContext).hasWindowFocus()) {
            BuyerChatTimePopWindow.this.showAsDropDown(view);
        }
    }
}
