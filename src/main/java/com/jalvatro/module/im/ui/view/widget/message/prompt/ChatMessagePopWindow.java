/*
 * Shows a confirmation panel for sending a goods or order link. setData parses a JSON message,
 * fills in the image, title and price, and wires the two buttons. setOnSendClickListener supplies
 * the handler, and show anchors the panel below a view when the Activity has focus. The send
 * button hands the original JSON string to the listener and then closes the panel, so the listener
 * must be set before the user can press send.
 */
package com.jalvatro.module.im.ui.view.widget.message.prompt;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixronex.image.WebImageView;
import com.jalvatro.module.im.R;
import com.jalvatro.module.im.ui.utils.ScreenUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Function: 发送宝贝/订单链接弹层
 */
public class ChatMessagePopWindow extends PopupWindow {

    Context mContext;

    WebImageView webImageView;

    TextView tvTitle;

    TextView tvPrice;

    Button btnSend;

    Button btnCancel;

    /**
     * This listener receives the unparsed JSON string given to setData when the send button is
     * pressed.
     */
    OnSendClickListener mOnSendClickListener;

    private ViewGroup mView;

    public ChatMessagePopWindow(Context context) {
        super(context);

        mContext = context;
        mView = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.pop_chat_message, null);

        webImageView = (WebImageView) mView.findViewById(R.id.img_message);
        tvTitle = (TextView) mView.findViewById(R.id.tv_message_str);
        tvPrice = (TextView) mView.findViewById(R.id.tv_message_price);
        btnSend = (Button) mView.findViewById(R.id.btn_send);
        btnCancel = (Button) mView.findViewById(R.id.btn_cancel);

        this.setContentView(mView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // The height is fixed at 160 dp, converted to pixels, rather than wrapping its content.
        this.setHeight(ScreenUtil.dp2px(160));
        this.setAnimationStyle(R.style.PopupMessageAnimation);
        this.setOutsideTouchable(false);
        this.setBackgroundDrawable(new ColorDrawable());
    }

    public void setData(final String imJsonContent) {

        try {
            JSONObject jsonObject = new JSONObject(imJsonContent);
            // Type 34 reads goodUrl, goodPrice and goodTitle, and type 35 reads stock_imageUrl,
            // goodPrice and trade_title. Any other type keeps the earlier image and texts but
            // still wires the buttons. A missing key gives an empty string from optString, so the
            // price shows only the currency sign.
            if (34 == jsonObject.optInt("type")) {
                btnSend.setText("发送宝贝链接");
                webImageView.setImageUrl(jsonObject.optString("goodUrl"));
                tvPrice.setText("¥" + jsonObject.optString("goodPrice"));
                tvTitle.setText(jsonObject.optString("goodTitle"));
            } else if (35 == jsonObject.optInt("type")) {
                btnSend.setText("发送订单链接");
                webImageView.setImageUrl(jsonObject.optString("stock_imageUrl"));
                tvPrice.setText("¥" + jsonObject.optString("goodPrice"));
                tvTitle.setText(jsonObject.optString("trade_title"));
            }

            //取消按钮
            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });

            //发送按钮
            btnSend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // imJsonContent is captured as final, so the listener gets exactly the string
                    // passed to this setData call.
                    mOnSendClickListener.onSend(mContext, imJsonContent);
                    dismiss();
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置发送事件的监听
     */
    public void setOnSendClickListener(OnSendClickListener listener) {
        this.mOnSendClickListener = listener;
    }

    public void show(View view) {
        if (mContext != null && mContext instanceof Activity && ((Activity) mContext).hasWindowFocus()) {
            ChatMessagePopWindow.this.showAsDropDown(view);
        }
    }

    public interface OnSendClickListener {
        /**
         * 发送按钮事件
         */
        void onSend(Context context, String jsonContent);

        /**
         * 消失的时候事件
         */
        void onDismiss();
    }
}
