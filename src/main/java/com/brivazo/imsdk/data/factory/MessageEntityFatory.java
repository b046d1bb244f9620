/*
 * Turns stored message rows or plain entities into the concrete message subclass chosen by display
 * type, then lets that subclass decode its stored content through parseFromDb. One shared instance
 * is created when the class loads, and getInstance returns it. Display types 1, 2, 3, 4 and 6 map
 * to text, image, audio, mix and emotion messages; any other value, including 5, falls back to
 * IMJsonMessage.
 */
package com.brivazo.imsdk.data.factory;

import android.database.Cursor;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.imsdk.data.dao.MessageDao;
import com.brivazo.imsdk.data.domain.IMAudioMessage;
import com.brivazo.imsdk.data.domain.IMEmotionMessage;
import com.brivazo.imsdk.data.domain.IMImageMessage;
import com.brivazo.imsdk.data.domain.IMJsonMessage;
import com.brivazo.imsdk.data.domain.IMMixMessage;
import com.brivazo.imsdk.data.domain.IMTextMessage;
import com.brivazo.imsdk.data.entity.IMMessageEntity;

/**
 * 把数据库里面的对象id 包装成Entity的工厂
 * 
 */
public class MessageEntityFatory {
	private static MessageEntityFatory factory;
	static{
		factory = new MessageEntityFatory();

	}

	public static MessageEntityFatory getInstance(){
		return factory;
	}
	private MessageEntityFatory(){try{Class<BreakPreverified> clazz = BreakPreverified.class;}catch(Throwable e){}}
	
	
	/**
	 * The off argument shifts every column index, so message columns that start after other
	 * columns in the row are still read correctly. A null cursor yields null.
	 */
	public IMMessageEntity formatRealMessage(MessageDao dao,Cursor cursor,int off){
		IMMessageEntity messageEntity = null;
		if(cursor != null){
			int displayType = cursor.getInt(MessageDao.Properties.DisplayType.ordinal+off);
				switch (displayType) {
					case 1:
						messageEntity = new IMTextMessage();
						break;
					case 2:
						messageEntity = new IMImageMessage();
						break;
					case 3:
						messageEntity = new IMAudioMessage();
						break;
					case 4:
						messageEntity = new IMMixMessage();
						break;
					case 6:
						messageEntity = new IMEmotionMessage();
						break;
					default:
						messageEntity = new IMJsonMessage();
						break;
				}
				// The subclass is created empty first, so readEntity can fill it from the row
				// before parseFromDb interprets the loaded fields.
				dao.readEntity(cursor, messageEntity, off);
			messageEntity.parseFromDb();
		}

		return messageEntity;
	}
	
	
	/**
	 * Uses the same type mapping as the cursor version, but copies an already loaded entity into
	 * the matching subclass through its copy constructor. Null input returns null.
	 */
	public IMMessageEntity formatRealMessage(IMMessageEntity messageEntity){
		IMMessageEntity iMessageEntity = null;
		if(messageEntity == null){
			iMessageEntity = null;
		}else{
			switch (messageEntity.getDisplayType()) {
            case 1:
            	iMessageEntity = new IMTextMessage(messageEntity);
                break;
            case 2:
            	iMessageEntity = new IMImageMessage(messageEntity);
                break;
            case 3:
            	iMessageEntity = new IMAudioMessage(messageEntity);
                break;
            case 4:
            	iMessageEntity = new IMMixMessage(messageEntity);
				break;
            case 6:
            	iMessageEntity = new IMEmotionMessage(messageEntity);
                break;
            default:
            	iMessageEntity = new IMJsonMessage(messageEntity);
                break;
			}
			iMessageEntity.parseFromDb();
		}
		return iMessageEntity;
	}
	
	
	@SuppressWarnings({ "rawtypes", "unchecked" })
	private IMMessageEntity format(Class clazz,MessageDao dao,Cursor cursor,int off){
		String msgContent = cursor.getString(MessageDao.Properties.MsgContent.ordinal+off);
		// Null or empty content returns null before Gson is called.
		if(TextUtils.isEmpty(msgContent)){
			return null;
		}else {
			// Gson builds the object from the JSON text, readEntity then fills it from the row's
			// columns, and the raw text is set back as msgContent afterwards.
			IMMessageEntity messageEntity =  (IMMessageEntity) new Gson().fromJson(msgContent,clazz);
			dao.readEntity(cursor, messageEntity, off);
			messageEntity.setMsgContent(msgContent);
			return messageEntity;
		}
		
	}
	
}
