/*
 * Renders a customer-service prompt message as a title and a body text inside a fixed layout. The
 * base class drives two steps: createView inflates the layout and caches both text views, then
 * setMessageInfo writes into those cached views, so it must come second. Messages that are not
 * JSON messages of the question-prompt type leave the views untouched, so whatever text they held
 * before stays on screen.
 */
package com.jalvatro.module.im.ui.view.widget.message.biz;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.brivazo.imsdk.data.domain.IMJsonMessage;
import com.brivazo.imsdk.data.entity.IMBaseMessage;
import com.jalvatro.module.im.R;
import com.jalvatro.module.im.biz.entity.expands.QuestionPromptMessage;
import com.jalvatro.module.im.ui.view.widget.message.MessageBaseView;
import com.jalvatro.module.im.ui.view.widget.message.MessageViewType;

/**
 * CS提示性信息ViewHolder
 */
public class MessageCSPromptView extends MessageBaseView {

    /**
     * MessageCSPromptView log tag
     */
    private static final String TAG = "MessageCSPromptView";

    /**
     * csprompt message tip title text view
     */
    private TextView mtipTitleText;

    /**
     * csprompt message tip text view
     */
    private TextView mtipContentText;

    public MessageCSPromptView(Context context, int operationMode, IMBaseMessage messageData) {
        super(context, operationMode, messageData);
    }

    public MessageCSPromptView(Context context, boolean showTime, int operationMode, IMBaseMessage messageData) {
        super(context, showTime, operationMode, messageData);
    }

    @Override
    public View createView(LayoutInflater layoutInflater, boolean isMine) {
        // Inflated with a null parent, so the root layout params from the item XML are not
        // resolved against a parent at this point.
        convertView = layoutInflater.inflate(R.layout.im_message_item_csprompt, null);
        mtipTitleText = (TextView) convertView.findViewById(R.id.tv_cs_tiptitle);
        mtipContentText = (TextView) convertView.findViewById(R.id.tv_cs_tip);
        return convertView;
    }

    @Override
    public void setMessageInfo(int position, IMBaseMessage messageData, int lastReadPosition) {
        // Any other message class maps to null, which skips all rendering below instead of failing
        // on a cast.
        final IMJsonMessage data = messageData instanceof IMJsonMessage ? (IMJsonMessage) messageData : null;
        // json type 31: CS prompt message
        if (data != null && data.getJsonType() == MessageViewType.BizJsonType.MESSAGE_JSON_TYPE_QUESTIONPROMPT) {
            QuestionPromptMessage datajson = new QuestionPromptMessage(data);
            // Parsing runs before any getter is read, so the title and prompt set below come from
            // the parsed message content rather than from an unparsed wrapper.
            datajson.parseFromDb();
            if (datajson != null) {
                mtipTitleText.setText(datajson.getDataPromptTitle());
                mtipContentText.setText(datajson.getDataPrompt());
            }
        }

    }

}
