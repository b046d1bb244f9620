/*
 * Holds a sensitive-word record as a prompt entity: ids, the keyword, separate descriptions for
 * sender and receiver, a type, a status and a general description. Its display type is fixed to
 * SENSITIVE, and the copy constructor duplicates all eight fields.
 */
package com.jalvatro.module.im.biz.entity.prompt;

import com.jalvatro.module.im.ui.view.widget.message.MessageViewType;

/**
 * 敏感词Model
 */
public class SensitiveMessage extends PromptMessageEntity {

    private int sid;

    /**
     * 智能消息id
     */
    private int sensitiveId;

    /**
     * 智能消息关键字
     */
    private String key;

    /**
     * 智能消息发送者向用户显示的描述
     */
    private String sendDescription;

    /**
     * 智能消息接受者向用户显示的描述
     */
    private String receiveDescription;

    /**
     * 敏感词类型
     */
    private int type;

    /**
     * 敏感词状态，是否被禁用
     */
    private int status;

    /**
     * 敏感词描述
     */
    private String description;

    public SensitiveMessage(){
    	super();
    }
    
    /**
     * Fixed for every instance, regardless of type or status.
     */
    @Override
    public int getDisplayType() {
        return MessageViewType.PromptType.SENSITIVE;
    }
    
    /**
     * Runs the implicit no-arg superclass constructor; a null source yields 0 for every int and
     * null for every string.
     */
    public SensitiveMessage(SensitiveMessage tmp) {
        if(tmp != null) {
            setSid(tmp.getSid());
            setSensitiveId(tmp.getSensitiveId());
            setKey(tmp.getKey());
           setSendDescription(tmp.getSendDescription());
            setReceiveDescription(tmp.getReceiveDescription());
            setType(tmp.getType());
           setStatus(tmp.getStatus());
            setDescription(tmp.getDescription());
        }
    }

   public int getSid() {
        return sid;
    }

    public void setSid(int sid) {
        this.sid = sid;
    }

    public int getSensitiveId() {
        return sensitiveId;
    }

    public void setSensitiveId(int sensitiveId) {
        this.sensitiveId = sensitiveId;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getSendDescription() {
        return sendDescription;
    }

    public void setSendDescription(String sendDescription) {
        this.sendDescription = sendDescription;
    }

    public String getReceiveDescription() {
        return receiveDescription;
    }

    public void setReceiveDescription(String receiveDescription) {
        this.receiveDescription = receiveDescription;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * The text covers only sensitiveId, key and description, leaving out sid, type, status and
     * both sender and receiver descriptions; e.g. sensitiveId 7, key "abc" and a null description
     * give SensitiveMessage{, sensitiveId=7, key='abc', description='null'}.
     */
    @Override
    public String toString(){
    	return "SensitiveMessage{" +
    			", sensitiveId=" + sensitiveId +
    			", key='" + key + '\'' +
    			", description='" +description+ '\'' +
    			'}';
    }

}
