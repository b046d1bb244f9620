/*
 * Renders a chat row that shows a muted-user notice. createView inflates the row and finds its
 * text view, and setMessageInfo fills that view with the tip text of the bound message. createView
 * must run before setMessageInfo, because the text view is assigned only there.
 */
package com.jalvatro.module.im.ui.view.widget.message.prompt;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.brivazo.imsdk.data.entity.IMBaseMessage;
import com.jalvatro.module.im.R;
import com.jalvatro.module.im.biz.entity.prompt.SendErrorTipsMessage;
import com.jalvatro.module.im.ui.view.widget.message.MessageBaseView;

/**
 * Function: 小二禁言模板
 */
public class MessageForbidenUserTipView extends MessageBaseView {

    private TextView mForbiddenTipContent;

    public MessageForbidenUserTipView(Context context, int dir, IMBaseMessage message) {
        super(context, dir, message);
    }

    public MessageForbidenUserTipView(Context context, boolean showCheckBox, int dir, IMBaseMessage message) {
        super(context, showCheckBox, dir, message);
    }

    @Override
    public View createView(LayoutInflater inflater, boolean isSend) {
        convertView = inflater.inflate(R.layout.im_message_item_forbidden_user_tips, null);
        mForbiddenTipContent = (TextView) convertView.findViewById(R.id.im_message_forbidden_tip_text);
        return convertView;
    }

    @Override
    public void setMessageInfo(int position, IMBaseMessage message, int count) {
        // The cast requires every message bound to this view to be a SendErrorTipsMessage; any
        // other type throws ClassCastException.
        mForbiddenTipContent.setText(((SendErrorTipsMessage) message).getTipMsgContent());
    }
}
