/*
 * Persists friend and group invitation records in one SQLite table reached through DbOpenHelper,
 * turning InviteMessage fields into columns and rows back into InviteMessage objects. saveMessage
 * inserts a row and reads back its generated id. updateMessage later changes that row by the same
 * id, and deleteMessage removes rows by username. Status is stored as the enum's ordinal, so
 * reordering InviteMesageStatus constants changes what already-stored rows mean. Every method
 * skips its work when the database is not open.
 */
package com.belvitix.customer.biz.hx.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.belvitix.customer.biz.hx.domain.InviteMessage;
import com.belvitix.customer.biz.hx.domain.InviteMessage.InviteMesageStatus;

import java.util.ArrayList;
import java.util.List;

public class InviteMessgeDao {
	/**
	 * Callers that build the ContentValues for updateMessage must use these column keys.
	 */
	public static final String tableName = "new_friends_msgs";
	public static final String columnId = "id";
	public static final String columnUsername = "username";
	public static final String columnGroupId = "groupid";
	public static final String columnGroupName = "groupname";
	public static final String columnTime = "time";
	public static final String columnReason = "reason";
	public static final String columnStatus = "status";
	public static final String columnIsInviteFromMe = "isInviteFromMe";
	
	private DbOpenHelper dbHelper;
	
	public InviteMessgeDao(Context context){
		// The helper is fetched once per DAO instance and reused by every method below.
		dbHelper = DbOpenHelper.getInstance(context);
	}
	
	/**
	 * 保存好友请求，返回新插入行的id（失败时为-1）
	 */
	public synchronized Integer saveMessage(InviteMessage message){
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		// Stays -1 when the database is not open or the id query returns no row.
		int id = -1;
		if(db.isOpen()){
			ContentValues values = new ContentValues();
			values.put(columnUsername, message.getUsername());
			values.put(columnGroupId, message.getGroupId());
			values.put(columnGroupName, message.getGroupName());
			values.put(columnReason, message.getReason());
			values.put(columnTime, message.getTime());
			// Saved as an int ordinal; getAllMessages turns it back into a constant by comparing
			// it with each ordinal.
			values.put(columnStatus, message.getStatus().ordinal());
			db.insert(tableName, null, values);
			
			// last_insert_rowid() gives the rowid of the latest insert on this connection, and the
			// method is synchronized so that concurrent saves through this object cannot
			// interleave between the insert and the query. Selecting it "from" the table yields
			// one identical row per table row, e.g. five rows with the same id for a five-row
			// table, so only the first row is read, and an empty table yields none.
			Cursor cursor = db.rawQuery("select last_insert_rowid() from " + tableName,
					null);
			if (cursor.moveToFirst()) {
				id = cursor.getInt(0);
			}

			cursor.close();
		}
		return id;
	}
	
	/**
	 * 更新InviteMessage到数据库
	 * @param messageId
	 * @param values
	 */
	public void updateMessage(int messageId, ContentValues values){
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		if(db.isOpen()){
			// Matches the id column against messageId; an id with no row updates nothing and
			// reports no error.
			db.update(tableName, values, columnId + " = ?", new String[]{String.valueOf(messageId)});
		}
	}
	
	/**
	 * 获取所有的好友邀请/请求信息（由数据库中读取）
	 * @return
	 */
	public List<InviteMessage> getAllMessages(){
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		List<InviteMessage> msgs = new ArrayList<InviteMessage>();
		if(db.isOpen()){
			Cursor cursor = db.rawQuery("select * from " + tableName + " desc", null);
		    while (cursor.moveToNext()) {
		    	
		    	InviteMessage msg = new InviteMessage();
		        int id = cursor.getInt(cursor.getColumnIndex(columnId));
		        String  from = cursor.getString(cursor .getColumnIndex(columnUsername));
		        String  groupid = cursor.getString(cursor .getColumnIndex(columnGroupId));
		        String  groupname = cursor.getString(cursor .getColumnIndex(columnGroupName));
		        String reason = cursor.getString(cursor.getColumnIndex(columnReason));
		        long time = cursor.getLong(cursor.getColumnIndex(columnTime));
		        int status = cursor.getInt(cursor .getColumnIndex(columnStatus));
		        
		        msg.setId(id);
				msg.setUsername(from);
				msg.setGroupId(groupid);
				msg.setGroupName(groupname);
				msg.setReason(reason);
				msg.setTime(time);
				
				// A stored integer that equals none of these six ordinals leaves setStatus
				// uncalled for that message.
				if (status == InviteMesageStatus.BEINVITEED.ordinal())
					msg.setStatus(InviteMesageStatus.BEINVITEED);
				else if (status == InviteMesageStatus.BEAGREED.ordinal())
					msg.setStatus(InviteMesageStatus.BEAGREED);
				else if (status == InviteMesageStatus.BEREFUSED.ordinal())
					msg.setStatus(InviteMesageStatus.BEREFUSED);
				else if (status == InviteMesageStatus.AGREED.ordinal())
					msg.setStatus(InviteMesageStatus.AGREED);
				else if (status == InviteMesageStatus.REFUSED.ordinal())
					msg.setStatus(InviteMesageStatus.REFUSED);
				else if (status == InviteMesageStatus.BEAPPLYED.ordinal())
					msg.setStatus(InviteMesageStatus.BEAPPLYED);

				msgs.add(msg);
			}
		    cursor.close();
		}
	    return msgs;
	}
	
	/**
	 * 删除一个联系人的邀请/请求信息
	 * @param from 用户名
	 */
	public void deleteMessage(String from){
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		if(db.isOpen()){
			// Removes every row with this username, so all of that contact's invitations go at
			// once.
			db.delete(tableName, columnUsername + " = ?", new String[]{from});
		}
	}
	
}
