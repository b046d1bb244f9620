/*
 * Shows a fixed placeholder text for messages this list cannot render, using the same bubble
 * layouts as text messages for each side.
 */
package com.jalvatro.module.im.ui.view.widget.message.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.brivazo.imsdk.data.entity.IMBaseMessage;
import com.jalvatro.module.im.R;
import com.jalvatro.module.im.ui.view.widget.message.MessageBaseView;

/**
 * 不支持的消息展示
 */
public class MessageUnSupportView extends MessageBaseView {

    public MessageUnSupportView(Context context, boolean isMine, int msgType, IMBaseMessage baseMessage) {
        super(context, isMine, msgType, baseMessage);
    }

    public MessageUnSupportView(Context context, int msgType, IMBaseMessage baseMessage) {
        super(context, msgType, baseMessage);
    }

    /**
     * Assigned in createView; setMessageInfo depends on it already being set.
     */
    private TextView messageContent;

    /**
     * Unlike the text view, no content layout is handed to the base class here.
     */
    @Override
    public View createView(LayoutInflater layoutInflater, boolean isMine) {
        if (isMine) {
            convertView = layoutInflater.inflate(R.layout.im_mine_text_message_item, null);
        } else {
            convertView = layoutInflater.inflate(R.layout.im_other_text_message_item, null);
        }
        messageContent = (TextView) convertView.findViewById(R.id.message_content);
        return convertView;
    }

    @Override
    public void setMessageInfo(int msgType, IMBaseMessage baseMessage, int position) {
        // The base class still fills the common parts, such as those shared with other message
        // types.
        dealWithCommonView(baseMessage);
        dealWithUnSupportMessage(baseMessage, isMineMessage());
    }

    /**
     * Ignores the message and the side and always shows the same string resource.
     */
    private void dealWithUnSupportMessage(IMBaseMessage baseMessage, boolean isMine) {
        messageContent.setText(getContext().getString(R.string.im_unsupport_message_default_show));
    }
}
