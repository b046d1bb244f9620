package com.belvitix.customer.api.model;

import android.text.TextUtils;

import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;

/**
 * One chat message of the server's history (/user/easemob/getHistory): sender, receiver and
 * text. parse turns it into a chat message that can be imported into a conversation.
 */
public class EasemobHistory implements java.io.Serializable {
    String from;
    String to;
    String msg_text;

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public String getMsg_text() {
        return msg_text;
    }

    /**
     * A text message of the history: sent (and delivered) when username, the logged-in user,
     * wrote it, otherwise received from its sender. Null when there is no history or no text.
     */
    public static EMMessage parse(EasemobHistory history, EMConversation conversation, String username) {
        if (history == null || TextUtils.isEmpty(history.msg_text)) {
            return null;
        }
        EMMessage message;
        if (username != null && username.equals(history.from)) {
            message = EMMessage.createSendMessage(EMMessage.Type.TXT);
            message.status = EMMessage.Status.SUCCESS;
        } else {
            message = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        }
        message.setFrom(history.from);
        message.setTo(history.to);
        message.addBody(new TextMessageBody(history.msg_text));
        return message;
    }
}
