/*
 * Message entity built from a live PEMessage, a PEMsgHistory record or another entity. The two
 * protocol constructors copy the header fields first, then pass the raw bytes to parseFromNet; an
 * encoding or JSON failure there is caught, and onParseError stores placeholder text and a plain
 * text type. Equality and hashing use content, msgId, sessionId and createTime. Custom
 * serialization carries displayType, which the non-serializable parent would otherwise drop, and
 * isMineMessage compares fromId with the logged-in user from IMConnApi.
 */
package com.brivazo.imsdk.data.entity;

import android.text.TextUtils;

import com.brivazo.imbase.conn.IMConnApi;
import com.brivazo.improtocol.entity.PEMessage;
import com.brivazo.improtocol.entity.PEMsgHistory;
import com.brivazo.imsdk.data.support.MessageType;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;

import org.json.JSONException;

public class IMMessageEntity extends IMBaseMessage implements Serializable {

    protected Long id;
    protected int msgId;
    protected String fromId;
    protected String sessionId;
    protected String msgContent;
    protected int msgType;
    protected String pushName;
    /**
     * Boxed, so it stays null for entities built from a PEMsgHistory, which sets no render type.
     */
    protected Byte renderType;
    protected int status;
    protected long createTime;

    public IMMessageEntity() {
    }

    public IMMessageEntity(Long id) {
        this.id = id;
    }

    public IMMessageEntity(Long id, int msgId, String fromId, String sessionId, String msgContent,
            int msgType, int displayType, String pushName, Byte renderType, int status,
            long createTime) {

        this.id = id;
        this.msgId = msgId;
        this.fromId = fromId;
        this.sessionId = sessionId;
        this.msgContent = msgContent;
        this.msgType = msgType;
        this.displayType = displayType;
        this.pushName = pushName;
        this.renderType = renderType;
        this.status = status;
        this.createTime = createTime;

    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getMsgId() {
        return msgId;
    }

    public void setMsgId(int msgId) {
        this.msgId = msgId;
    }

    public String getFromId() {
        return fromId;
    }

    public void setFromId(String fromId) {
        this.fromId = fromId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }


    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    @Override
    public int getDisplayType(){
        return displayType;
    }

    @Override
    public void setDisplayType(int displayType){
        this.displayType = displayType;
    }

    public String getPushName() {
        return pushName;
    }

    public void setPushName(String pushName) {
        this.pushName = pushName;
    }

    public Byte getRenderType() {
        return renderType;
    }

    public void setRenderType(Byte renderType) {
        this.renderType = renderType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    /**
     * Java serialization skips fields declared in a non-serializable superclass, so displayType
     * from IMBaseMessage is written by hand after the default fields.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        out.writeInt(displayType);
    }

    /**
     * Reads in the same order that writeObject wrote, default fields first and then displayType;
     * changing either side alone misreads the stream.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        this.displayType = in.readInt();
    }

    /**
     * Has no body at this level; both protocol constructors call it and turn an
     * UnsupportedEncodingException or JSONException into onParseError.
     */
    public void parseFromNet(byte[] content) throws UnsupportedEncodingException, JSONException {
    }

    public void parseFromDb() {
    }

    /**
     * Copies every field through the getters, including displayType.
     */
    public IMMessageEntity(IMMessageEntity entity) {
        this.id = entity.getId();
        this.msgId = entity.getMsgId();
        this.fromId = entity.getFromId();
        this.sessionId = entity.getSessionId();
        this.msgContent = entity.getMsgContent();
        this.msgType = entity.getMsgType();
        this.displayType = entity.getDisplayType();
        this.pushName = entity.getPushName();
        this.renderType = entity.getRenderType();
        this.status = entity.getStatus();
        this.createTime = entity.getCreateTime();
    }

    /**
     * msgType is assigned before parseFromNet because onParseError reads it to pick the fallback
     * type; id and displayType keep their defaults.
     */
    public IMMessageEntity(PEMessage peMessage) {
        this.createTime = peMessage.createTime;
        this.msgId = peMessage.msgId;
        this.fromId = peMessage.fromId;
        this.pushName = peMessage.pushName;
        this.msgType = peMessage.msgType;
        this.renderType = peMessage.renderType;
        this.status = 3;
        this.sessionId = peMessage.sessionId;

        try {
            parseFromNet(peMessage.byteContent);
        } catch (UnsupportedEncodingException | JSONException e) {
            e.printStackTrace();
            onParseError();
        }
    }

    /**
     * sessionId comes from the caller, pushName is set to an empty string and renderType stays
     * null; the same parse and fallback path as the PEMessage constructor follows.
     */
    public IMMessageEntity(PEMsgHistory msgHistory, String sessionId) {
        this.createTime = msgHistory.createTime;
        this.msgId = msgHistory.msgId;
        this.fromId = msgHistory.fromId;
        this.pushName = "";
        this.sessionId = sessionId;
        this.msgType = msgHistory.msgType;
        this.status = 3;

        try {
            parseFromNet(msgHistory.byteContent);
        } catch (UnsupportedEncodingException | JSONException e) {
            e.printStackTrace();
            onParseError();
        }
    }

    /**
     * Only the low byte of msgType is tested: 0x181 masks to 0x81, which is 129, so it becomes
     * GROUP_TEXT, while 5 or 128 becomes TEXT; -1 masks to 255 and also becomes GROUP_TEXT.
     */
    private void onParseError() {
        this.msgContent = "[消息类型:解析出现异常]";
        if ((msgType & 0xff) > 128) {
            this.msgType = MessageType.GROUP_TEXT.getNetVal();
        } else {
            this.msgType = MessageType.TEXT.getNetVal();
        }
    }

    /**
     * False for a null or empty uid; otherwise fromId must be non-null or a NullPointerException
     * is thrown.
     */
    public boolean isSend(String uid) {
        return !TextUtils.isEmpty(uid) && fromId.equals(uid);
    }

    public boolean isMineMessage() {
        return isSend(IMConnApi.getInstance().getLoginUserId());
    }


    /**
     * Always throws at this level, so display text comes only from a type that overrides it.
     */
    public String getMessageDisplay() {
        throw new RuntimeException("unSupport Message Display Type!");
    }

    /**
     * Returns the UTF-8 bytes of msgContent, or an empty array if the encoding is unsupported; a
     * null msgContent throws a NullPointerException, which is not caught.
     */
    public byte[] getSendContent() {
        byte[] b = new byte[0];
        try {
            b = this.msgContent.getBytes("utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return b;
    }

    /**
     * A null msgContent or sessionId on this object raises a NullPointerException that is caught
     * and gives false. When any of the four fields differ, the result falls through to
     * super.equals, which neither parent overrides, so it compares identity.
     */
    @Override
    public boolean equals(Object msg) {
        if (null == msg) {
            return false;
        }

        if (msg instanceof IMMessageEntity) {
            try {
                if (this.getMsgContent().equals(((IMMessageEntity) msg).getMsgContent())
                        && this.getMsgId() == ((IMMessageEntity) msg).getMsgId()
                        && this.getSessionId().equals(((IMMessageEntity) msg).getSessionId())
                        && this.getCreateTime() - ((IMMessageEntity) msg).getCreateTime() == 0) {
                    return true;
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
                return false;
            }
        }

        return super.equals(msg);
    }

    /**
     * Combines the fields that equals compares, with a null counting as 0; createTime is folded by
     * xoring its high and low 32 bits, so 4294967301 (2^32 + 5) contributes 5 ^ 1 = 4.
     */
    @Override
    public int hashCode() {
        int result = msgContent != null ? msgContent.hashCode() : 0;
        result = 31 * result + msgId;
        result = 31 * result + (sessionId != null ? sessionId.hashCode() : 0);
        result = 31 * result + (int) (createTime ^ (createTime >>> 32));
        return result;
    }

    @Override
    public String toString() {
        return "IMMessageEntity{" +
                "id=" + id +
                ", msgId=" + msgId +
                ", fromId='" + fromId + '\'' +
                ", sessionId='" + sessionId + '\'' +
                ", msgContent='" + msgContent + '\'' +
                ", msgType=" + msgType +
                ", displayType=" + displayType +
                ", pushName='" + pushName + '\'' +
                ", renderType=" + renderType +
                ", status=" + status +
                ", createTime=" + createTime +
                '}';
    }
    
}
