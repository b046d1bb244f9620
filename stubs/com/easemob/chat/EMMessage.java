// Stand-in for the Easemob chat SDK (com.easemob.chat.EMMessage): one chat message of the
// in-memory chat: id, sender, receiver, time, body, string attributes and its send/read state.
package com.easemob.chat;

import android.os.Parcel;
import android.os.Parcelable;

import com.easemob.exceptions.EaseMobException;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public class EMMessage implements Parcelable {

    public enum Type { TXT, IMAGE, VIDEO, LOCATION, VOICE, FILE }

    public enum ChatType { Chat, GroupChat }

    public enum Direct { SEND, RECEIVE }

    public enum Status { SUCCESS, FAIL, INPROGRESS, CREATE }

    private static final AtomicLong sequence = new AtomicLong();

    public Direct direct;
    public Status status = Status.CREATE;
    /** Set once the receiver has read the message (sender side) or the read was acked (receiver side). */
    public boolean isAcked;

    String msgId;
    String from;
    String to;
    long msgTime;
    Type type;
    ChatType chatType = ChatType.Chat;
    MessageBody body;
    boolean unread;
    boolean listened;
    final Map<String, String> attributes = new HashMap<String, String>();

    EMMessage(Type type, Direct direct) {
        this.type = type;
        this.direct = direct;
        this.msgTime = System.currentTimeMillis();
        this.msgId = Long.toString(msgTime, 36) + "-" + sequence.incrementAndGet();
        this.unread = direct == Direct.RECEIVE;
    }

    /**
     * A new outgoing message from the logged-in user, timed now; its receiver is set with
     * setReceipt.
     */
    public static EMMessage createSendMessage(Type type) {
        EMMessage message = new EMMessage(type, Direct.SEND);
        message.from = EMChatManager.getInstance().getCurrentUser();
        return message;
    }

    /**
     * A message that came to the logged-in user (for history taken from elsewhere); unread until
     * its conversation is reset.
     */
    public static EMMessage createReceiveMessage(Type type) {
        EMMessage message = new EMMessage(type, Direct.RECEIVE);
        message.to = EMChatManager.getInstance().getCurrentUser();
        return message;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    /** Sets the receiver: a user name. */
    public void setReceipt(String to) {
        this.to = to;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public void setMsgTime(long msgTime) {
        this.msgTime = msgTime;
    }

    public Type getType() {
        return type;
    }

    public ChatType getChatType() {
        return chatType;
    }

    public MessageBody getBody() {
        return body;
    }

    public void addBody(MessageBody body) {
        this.body = body;
    }

    public void setUnread(boolean unread) {
        this.unread = unread;
    }

    public boolean isListened() {
        return listened;
    }

    /**
     * Attributes are kept only as strings here, unlike the Easemob SDK, whose EMMessage also has
     * int and boolean setAttribute overloads; getIntAttribute and getBooleanAttribute parse the
     * stored string back.
     */
    public void setAttribute(String name, String value) {
        attributes.put(name, value);
    }

    /**
     * @throws EaseMobException when the message has no such attribute
     */
    public String getStringAttribute(String name) throws EaseMobException {
        String value = attributes.get(name);
        if (value == null) {
            throw new EaseMobException("attribute " + name + " not found");
        }
        return value;
    }

    /** The attribute as a number, or defaultValue when it is missing or no number. */
    public int getIntAttribute(String name, int defaultValue) {
        String value = attributes.get(name);
        if (value != null) {
            try {
                return Integer.parseInt(value.trim());
            } catch (NumberFormatException e) {
                // falls through to the default
            }
        }
        return defaultValue;
    }

    /** The attribute as "true"/"false", or defaultValue when it is missing or neither. */
    public boolean getBooleanAttribute(String name, boolean defaultValue) {
        String value = attributes.get(name);
        if ("true".equalsIgnoreCase(value)) {
            return true;
        }
        if ("false".equalsIgnoreCase(value)) {
            return false;
        }
        return defaultValue;
    }

    /**
     * The receiver's copy of a sent message: same id, time, body and attributes, unread.
     */
    EMMessage copyForReceiver() {
        EMMessage copy = new EMMessage(type, Direct.RECEIVE);
        copy.msgId = msgId;
        copy.msgTime = msgTime;
        copy.from = from;
        copy.to = to;
        copy.chatType = chatType;
        copy.body = body;
        copy.attributes.putAll(attributes);
        copy.status = Status.SUCCESS;
        copy.unread = true;
        return copy;
    }

    /** The other side of the conversation this message belongs to. */
    String peer() {
        return direct == Direct.RECEIVE ? from : to;
    }

    @Override
    public String toString() {
        return "EMMessage[" + msgId + " " + type + " " + from + "->" + to + "]";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    private static final int BODY_NONE = 0;
    private static final int BODY_TEXT = 1;
    private static final int BODY_IMAGE = 2;

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(msgId);
        out.writeString(from);
        out.writeString(to);
        out.writeLong(msgTime);
        out.writeInt(type == null ? -1 : type.ordinal());
        out.writeInt(chatType == null ? -1 : chatType.ordinal());
        out.writeInt(direct == null ? -1 : direct.ordinal());
        out.writeInt(status == null ? -1 : status.ordinal());
        out.writeInt(isAcked ? 1 : 0);
        out.writeInt(unread ? 1 : 0);
        out.writeInt(listened ? 1 : 0);
        out.writeInt(attributes.size());
        for (Map.Entry<String, String> entry : attributes.entrySet()) {
            out.writeString(entry.getKey());
            out.writeString(entry.getValue());
        }
        // Only text and image bodies are written; any other body goes out as BODY_NONE, so
        // createFromParcel returns such a message with a null body. In the SDK, message bodies are
        // themselves Parcelable and travel whole.
        if (body instanceof TextMessageBody) {
            out.writeInt(BODY_TEXT);
            out.writeString(((TextMessageBody) body).getMessage());
        } else if (body instanceof ImageMessageBody) {
            out.writeInt(BODY_IMAGE);
            out.writeString(((ImageMessageBody) body).localUrl);
            out.writeString(((ImageMessageBody) body).remoteUrl);
        } else {
            out.writeInt(BODY_NONE);
        }
    }

    public static final Creator<EMMessage> CREATOR = new Creator<EMMessage>() {
        @Override
        public EMMessage createFromParcel(Parcel in) {
            EMMessage m = new EMMessage(null, null);
            m.msgId = in.readString();
            m.from = in.readString();
            m.to = in.readString();
            m.msgTime = in.readLong();
            int ordinal = in.readInt();
            m.type = ordinal < 0 ? null : Type.values()[ordinal];
            ordinal = in.readInt();
            m.chatType = ordinal < 0 ? null : ChatType.values()[ordinal];
            ordinal = in.readInt();
            m.direct = ordinal < 0 ? null : Direct.values()[ordinal];
            ordinal = in.readInt();
            m.status = ordinal < 0 ? null : Status.values()[ordinal];
            m.isAcked = in.readInt() == 1;
            m.unread = in.readInt() == 1;
            m.listened = in.readInt() == 1;
            for (int i = in.readInt(); i > 0; i--) {
                m.attributes.put(in.readString(), in.readString());
            }
            switch (in.readInt()) {
                case BODY_TEXT:
                    m.body = new TextMessageBody(in.readString());
                    break;
                case BODY_IMAGE:
                    m.body = new ImageMessageBody(in.readString(), in.readString());
                    break;
                default:
                    break;
            }
            return m;
        }

        @Override
        public EMMessage[] newArray(int size) {
            return new EMMessage[size];
        }
    };
}
