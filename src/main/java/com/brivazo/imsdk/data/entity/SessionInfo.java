package com.brivazo.imsdk.data.entity;

import android.text.TextUtils;

import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.imsdk.data.domain.IMTextMessage;
import com.brivazo.imsdk.data.support.MessageType;

import java.io.Serializable;

/**
 * 数据库中的会话entity
 * 
 */
public class SessionInfo implements Serializable {
	protected Long id;
	protected String sessionId;
	protected int version;
	protected String targetId;
	protected int contactType; 
	protected int contactRole;
	protected int lastMsgId;
	protected String lastMsg;
	protected int lastMsgType;
	protected int lastMsgSendState;
	protected String lastSenderName;
	protected int unReadCnt;
	protected long updateTime;
	protected int sessionState;
	/**
	 * Transient, so Java serialization drops these and they come back null; only updateLastMsg
	 * (for text messages) and the setters fill them.
	 */
	private transient String httpUrl;
	private transient CharSequence mCharSequence;


	/**
	 * Only touches the BreakPreverified class and swallows any Throwable, so every field keeps its
	 * Java default.
	 */
	public SessionInfo(){ try{Class<BreakPreverified> clazz = BreakPreverified.class;}catch(Throwable e){} }

	public SessionInfo(Long id) {
		this.id = id;
	}

	public SessionInfo(Long id, String sessionId, int version,
			String targetId, int contactType, int contactRole,
			int lastMsgId, String lastMsg, int lastMsgType,
			int lastMsgSendState, String lastSenderName, int unReadCnt,
			long updateTime, int sessionState) {
		this.id = id;
		this.sessionId = sessionId;
		this.version = version;
		this.targetId = targetId;
		this.contactType = contactType;
		this.contactRole = contactRole;
		this.lastMsgId = lastMsgId;
		this.lastMsg = lastMsg;
		this.lastMsgType = lastMsgType;
		this.lastMsgSendState = lastMsgSendState;
		this.lastSenderName = lastSenderName;
		this.unReadCnt = unReadCnt;
		this.updateTime = updateTime;
		this.sessionState = sessionState;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getSessionId() {
		return sessionId;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	public int getVersion() {
		return version;
	}

	public void setVersion(int version) {
		this.version = version;
	}

	public String getTargetId() {
		return targetId;
	}

	public void setTargetId(String targetId) {
		this.targetId = targetId;
	}

	public int getContactType() {
		return contactType;
	}

	public void setContactType(int contactType) {
		this.contactType = contactType;
	}

	public int getContactRole() {
		return contactRole;
	}

	public void setContactRole(int contactRole) {
		this.contactRole = contactRole;
	}

	public int getLastMsgId() {
		return lastMsgId;
	}

	public void setLastMsgId(int lastMsgId) {
		this.lastMsgId = lastMsgId;
	}

	public String getLastMsg() {
		return lastMsg;
	}

	public void setLastMsg(String lastMsg) {
		this.lastMsg = lastMsg;
	}

	public int getLastMsgType() {
		return lastMsgType;
	}

	public void setLastMsgType(int lastMsgType) {
		this.lastMsgType = lastMsgType;
	}

	public int getLastMsgSendState() {
		return lastMsgSendState;
	}

	public void setLastMsgSendState(int lastMsgSendState) {
		this.lastMsgSendState = lastMsgSendState;
	}

	public String getLastSenderName() {
		return lastSenderName;
	}

	public void setLastSenderName(String lastSenderName) {
		this.lastSenderName = lastSenderName;
	}

	public int getUnReadCnt() {
		return unReadCnt;
	}

	public void setUnReadCnt(int unReadCnt) {
		this.unReadCnt = unReadCnt;
	}

	public long getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(long updateTime) {
		this.updateTime = updateTime;
	}

	public int getSessionState() {
		return sessionState;
	}

	public void setSessionState(int sessionState) {
		this.sessionState = sessionState;
	} 

	/**
	 * Copies the summary fields from a message without touching unReadCnt. Display type 2 is
	 * stored as the fixed "[图片]" text, and an empty push name is stored as "", never null.
	 */
	public void updateLastMsg(IMMessageEntity messageEntity){
		lastMsgId = messageEntity.getMsgId();
		if(messageEntity.getDisplayType() == 2){
			lastMsg = "[图片]";
		}else{
			lastMsg = messageEntity.getMsgContent();
		}
		lastMsgSendState = messageEntity.getStatus();
		if(!TextUtils.isEmpty(messageEntity.getPushName()))
			lastSenderName = messageEntity.getPushName();
		else
			lastSenderName = "";
		lastMsgType = messageEntity.getMsgType();
		// The session time is the message's creation time, not the current time.
		updateTime = messageEntity.getCreateTime();
		// httpUrl and mCharSequence are replaced only for text messages; for other types they keep
		// the values from an earlier message.
		if(messageEntity instanceof IMTextMessage){
			httpUrl = ((IMTextMessage)messageEntity).getHttpUrl();
			mCharSequence = ((IMTextMessage)messageEntity).getCharSequence();
		}
	}

	public void incUnreadCnt(){
		unReadCnt ++;
	}

	public boolean isDND(){
		return isState(4);
	}

	public void setIsDND(boolean dnd){
		setState(dnd,4);
	}

	public boolean isTop(){
		return isState(1);
	}

	public void setTop(boolean top){
		setState(top,1);
	}

	public boolean isForbidden(){
		return isState(2);
	}

	public void setForbidden(boolean forbidden){
		setState(forbidden, 2);
	}


	/**
	 * sessionState is a bit set: 1 = top, 2 = forbidden, 4 = DND. True only when every bit of the
	 * flag is set.
	 */
	private boolean isState(int sessionStateFlag){
		return (sessionState & sessionStateFlag) == sessionStateFlag;
	}

	/**
	 * The guard lets XOR act only on a bit that is set, so it always clears it. Example: state 5
	 * (top + DND), setTop(false) gives 5 ^ 1 = 4. Without the guard, XOR on a clear bit would set
	 * it.
	 */
	private void setState(boolean dnd, int sessionStateFlag){
		if(isState(sessionStateFlag) != dnd){
			if(dnd){
				sessionState = sessionState | sessionStateFlag;
			}else{
				sessionState = sessionState ^ sessionStateFlag;
			}
		}
	}


	@Override
	public String toString() {
		return "SessionInfo{" +
				"id=" + id +
				", sessionId='" + sessionId + '\'' +
				", version=" + version +
				", targetId='" + targetId + '\'' +
				", contactType=" + contactType +
				", contactRole=" + contactRole +
				", lastMsgId=" + lastMsgId +
				", lastMsg='" + lastMsg + '\'' +
				", lastMsgType=" + lastMsgType +
				", lastMsgSendState=" + lastMsgSendState +
				", lastSenderName='" + lastSenderName + '\'' +
				", unReadCnt=" + unReadCnt +
				", updateTime=" + updateTime +
				", sessionState=" + sessionState +
				'}';
	}

	/**
	 * Builds the list preview. Empty lastMsg gives "". Audio and emotion types give fixed labels.
	 * JSON and unknown types return lastMsg unchanged.
	 */
	public String getLastMsgOverViewText(){
		if(TextUtils.isEmpty(lastMsg)){
			return "";
		}else if(lastMsgType==MessageType.TEXT.getNetVal()
				|| lastMsgType==MessageType.GROUP_TEXT.getNetVal()){
			// Text whose body starts with this marker is shown as an image.
			if(lastMsg.startsWith("&$#@~^@[{:")){
				return "[图片]";
			}else{
				return lastMsg;
			}
		}else if(lastMsgType == MessageType.JSON.getNetVal()
				|| lastMsgType == MessageType.GROUP_JSON.getNetVal()){
			return lastMsg;
		}else if(lastMsgType == MessageType.AUDIO.getNetVal()
				|| lastMsgType == MessageType.GROUP_AUDIO.getNetVal()){
			return "[语音]";
		}else if(lastMsgType == MessageType.EMOTION.getNetVal()
				|| lastMsgType == MessageType.GROUP_EMOTION.getNetVal()){
			return "[表情]";
		}else{
			return lastMsg;
		}
	}


	public CharSequence getCharSequence() {
		return mCharSequence;
	}

	public void setCharSequence(CharSequence charSequence) {
		mCharSequence = charSequence;
	}

	public String getHttpUrl() {
		return httpUrl;
	}

	public void setHttpUrl(String httpUrl) {
		this.httpUrl = httpUrl;
	}


	/**
	 * Equality depends only on sessionId; every other field is ignored.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof SessionInfo)) return false;
		return ((SessionInfo) o).getSessionId().equals(sessionId);
	}
}
