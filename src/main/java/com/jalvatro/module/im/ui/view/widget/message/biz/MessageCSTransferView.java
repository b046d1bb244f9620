/*
 * Renders a customer-service transfer notice as a single line of text in its own layout.
 * createView inflates the layout and caches the one text view; setMessageInfo, which runs after
 * it, fills that view only for JSON messages of the transfer-prompt type and otherwise leaves the
 * cached text as it was.
 */
package com.jalvatro.module.im.ui.view.widget.message.biz;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.brivazo.imsdk.data.domain.IMJsonMessage;
import com.brivazo.imsdk.data.entity.IMBaseMessage;
import com.jalvatro.module.im.R;
import com.jalvatro.module.im.biz.entity.expands.CSTransferPromptMessage;
import com.jalvatro.module.im.ui.view.widget.message.MessageBaseView;
import com.jalvatro.module.im.ui.view.widget.message.MessageViewType;

/**
 * CS会话转接提示信息ViewHolder
 */
public class MessageCSTransferView extends MessageBaseView {

    /**
     * MessageCSTransferView log tag
     */
    private static final String TAG = "MessageCSTransferView";

    /**
     * cs transfer message tip text view
     */
    private TextView mtransferTip;

    public MessageCSTransferView(Context context, int operationMode, IMBaseMessage messageData) {
        super(context, operationMode, messageData);
    }

    public MessageCSTransferView(Context context, boolean showTime, int operationMode, IMBaseMessage messageData) {
        super(context, showTime, operationMode, messageData);
    }

    @Override
    public View createView(LayoutInflater layoutInflater, boolean isMine) {
        convertView = layoutInflater.inflate(R.layout.im_message_item_cstransferprompt, null);
        // The tip text goes into the view with the tip-title id; this layout has no other text
        // view that this class fills.
        mtransferTip = (TextView) convertView.findViewById(R.id.tv_cstransfer_tiptitle);
        return convertView;
    }

    @Override
    public void setMessageInfo(int position, IMBaseMessage messageData, int lastReadPosition) {
        // Non-JSON messages become null here and fall through without any rendering.
        final IMJsonMessage data = messageData instanceof IMJsonMessage ? (IMJsonMessage) messageData : null;
        // json type 32: CS transfer prompt message
        if (data != null && data.getJsonType() == MessageViewType.BizJsonType.MESSAGE_JSON_TYPE_CSTRANSFERPROMPT) {
            CSTransferPromptMessage datajson = new CSTransferPromptMessage(data);
            // Parsed before getMsg is read, so the text shown comes from the parsed message
            // content.
            datajson.parseFromDb();
            if (datajson != null) {
                mtransferTip.setText(datajson.getMsg());
            }
        }

    }

}
