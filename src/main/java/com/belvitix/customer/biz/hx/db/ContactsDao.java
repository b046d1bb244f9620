/*
 * Stores chat contacts in one SQLite table keyed by username and reads them back as a map. Callers
 * share one process-wide instance from getInstance. That instance owns the helper and a single
 * SQLiteDatabase handle used by every method. Each data method is synchronized on the instance and
 * wraps its work in openDatabase and closeDatabase. These two keep a reference count, so the
 * connection opens on the first outstanding call and closes when the count returns to zero. Write
 * methods run inside a transaction and catch their own exceptions, and most report the outcome
 * through a return value.
 */
package com.belvitix.customer.biz.hx.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.jalvatro.bizcommon.imbase.contact.domain.Contact;
import com.belvitix.customer.util.ArrayUtils;
import com.belvitix.customer.util.TDebug;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class ContactsDao {
	/** 保存联系人的表名 */
    public static final String TABLE_NAME = "uers";
    /** 用户名 */
    public static final String COLUMN_USERNAME = "username";
    /** 用户id */
    public static final String COLUMN_TS_ID = "ts_id";
    /** 用户昵称 */
    public static final String COLUMN_NICK = "nick";
    /** 用户头像 */
    public static final String COLUMN_AVATAR = "avatar";
    /** 用户类型 */
    public static final String COLUMN_TYPE = "type";
    
    private static ContactsDao instance = null;
    private static DbOpenHelper dbHelper;
    /**
     * Number of openDatabase calls not yet matched by closeDatabase; the connection is meant to
     * exist while this is above zero.
     */
    private AtomicInteger openCount = new AtomicInteger();
    /**
     * Shared handle that every method reassigns from openDatabase; it only gets a new connection
     * when the count moves from 0 to 1, so nested openers reuse the one already open.
     */
    private SQLiteDatabase db;
    private static final String LOG_TAG = "UserDao_recentchat_user";

    private ContactsDao(){}
    
    /**
     * The context is read only on the first call, where its application context builds the helper;
     * later calls return the same instance and ignore the argument.
     */
    public static synchronized ContactsDao getInstance(Context context){
    	if(instance == null){
    		instance = new ContactsDao();
    		dbHelper = new DbOpenHelper(context.getApplicationContext());
    	}
    	return instance;
    }
    
    
    
    /**
     * 打开数据库，按引用计数只在第一次时真正打开
     */
    public synchronized SQLiteDatabase openDatabase(){
    	try {
			 int value = openCount.incrementAndGet();
			 TDebug.log(LOG_TAG, "开" + "---" + "value" + value);
			 // Only the step from 0 to 1 opens a connection; for example two nested calls see
			 // values 1 and 2, and the second simply returns the existing db.
			 if (value == 1) {
				 db = dbHelper.getWritableDatabase();
				 TDebug.log(LOG_TAG, "用户db打开成功");
		     }
		} catch (Exception e) {
			// On failure the count has still been raised, and the method returns whatever db held
			// before, which may be null.
			e.printStackTrace();
			TDebug.log(LOG_TAG, "数据库开启异常" + e.toString());
		}
    	return db;
    }
    
    
    /**
     * 关闭数据库，引用计数归零时才真正关闭
     */
    public synchronized void closeDatabase(){
    	try {
    		int value = openCount.decrementAndGet();
    		TDebug.log(LOG_TAG, "关" + "---" + "value" + value);
    		// The connection closes only when the last reference is released; the null and isOpen
    		// checks skip a handle that never opened or is already closed.
    		if (value == 0 && db != null && db.isOpen()) {
    			db.close();
    			TDebug.log(LOG_TAG, "用户db关闭成功");
    		}
		} catch (Exception e) {
			e.printStackTrace();
			TDebug.log(LOG_TAG, "数据库关闭异常" + e.toString());
		}
    }
    
    /**
     * 保存数据
     * @param contacts
     * @param isDeleteOld
     */
    public synchronized void saveContacts(List<Contact> contacts, boolean isDeleteOld) {
        // A null or empty list only logs and never opens the database.
        if (contacts != null && contacts.size() != 0) {
        	try {
				db = openDatabase();
				db.beginTransaction();
		        // The delete shares the transaction with the inserts, so if anything in the loop
		        // throws, setTransactionSuccessful is skipped and the old rows come back along
		        // with the aborted inserts.
		        if (isDeleteOld) {
		            db.delete(TABLE_NAME, null, null);
		        }
		        for (Contact user : contacts) {
		            ContentValues values = new ContentValues();
		            values.put(COLUMN_USERNAME, user.getName());
		            // Null fields are left out, but replace removes any existing row with this
		            // username and inserts a fresh one, so omitted columns become NULL rather than
		            // keeping stored values.
		            if (user.getType() != null) {
		                values.put(COLUMN_TYPE, user.getType());
		            }
		            if (user.getNick() != null) {
		                values.put(COLUMN_NICK, user.getNick());
		            }
		            if (user.getHead() != null) {
		                values.put(COLUMN_AVATAR, user.getHead());
		            }
		            if (user.getUid() != null) {
		                values.put(COLUMN_TS_ID, user.getUid());
		            }
		            // username is the primary key, so a name repeated in the list leaves only its
		            // last entry in the table.
		            db.replace(TABLE_NAME, null, values);
		        }
		        
		        db.setTransactionSuccessful();
			} catch (Exception e) {
				e.printStackTrace();
			}finally{
				try {
					// endTransaction commits only if setTransactionSuccessful ran and otherwise
					// rolls back; its errors are swallowed so closeDatabase still balances the
					// open above.
					db.endTransaction();
				} catch (Exception e) {
				}
				closeDatabase();
			}
        }else{
        	TDebug.log(LOG_TAG, "需要保存的数据为NULL");
        }
    }

    /***
     * 查询数据
     */
    public synchronized Map<String, Contact> getAllContacts() {
        Map<String, Contact> users = new HashMap<String, Contact>();
        Cursor cursor = null;
        try {
        	db = this.openDatabase();
        	// Each row becomes a Contact keyed by username, which the primary key keeps unique;
        	// columns are looked up by name, so schema column order does not matter.
        	cursor = db.rawQuery("select * from " + TABLE_NAME, null);
			if (cursor != null) {
				String username;
				Contact user;
				while (cursor.moveToNext()) {
					username = cursor.getString(cursor.getColumnIndex(COLUMN_USERNAME));
					 String ts_id = cursor.getString(cursor.getColumnIndex(COLUMN_TS_ID));
		             String type = cursor.getString(cursor.getColumnIndex(COLUMN_TYPE));
		             String nick = cursor.getString(cursor.getColumnIndex(COLUMN_NICK));
		             String avatar = cursor.getString(cursor.getColumnIndex(COLUMN_AVATAR));
		             user = new Contact();
		             user.setName(username);
		             user.setUid(ts_id);
		             user.setType(type);
		             user.setNick(nick);
		             user.setHead(avatar);
		             users.put(username, user);
				}
			}

        } catch (Exception e) {
            // Rows read before the error stay in the map, so a failure returns a partial or empty
            // map instead of throwing.
            TDebug.log(LOG_TAG, e.toString()); 
            e.printStackTrace();
        }finally {
        	try {
				if (cursor != null) {
					cursor.close();
				}
				closeDatabase();
			} catch (Exception e) {
			}
        }
        return users;
	}

    /**
     * 删除一个联系人，用户名为空时视为成功
     * @param username
     */
    public  synchronized boolean deleteContact(String username){
    	long row = -1;
    	boolean deleted = true;
    	if(!TextUtils.isEmpty(username)){
    		try {
    			db = this.openDatabase();
    			db.beginTransaction();
    			row = db.delete(TABLE_NAME, COLUMN_USERNAME + "=?", new String[]{username});
    			db.setTransactionSuccessful();
			} catch (Exception e) {
				e.printStackTrace();
			}finally {
				try {
					db.endTransaction();
				} catch (Exception e) {
				}
				closeDatabase();
		   }
    		// row keeps its -1 start value only when the delete was not reached or threw; delete
    		// returns a row count, so a name with no stored row yields 0 and still counts as
    		// deleted.
    		deleted = -1 != row;
    	}
    	return deleted;
    }
    
   /**
    * 删除联系人
    * @param lists
    * @return 删除失败的联系人
    */
    public synchronized List<Contact> deleteContacts(List<Contact> lists){
    	List<Contact> failureList = new ArrayList<Contact>();
    	long row = 0;
    	// A null or empty list returns an empty failure list without touching the database.
    	if(!ArrayUtils.isNullOrEmpty(lists)){
    		try{
    			db = this.openDatabase();
    			db.beginTransaction();
				for (Contact contact : lists) {
					// Contacts without a name cannot be matched and are reported as failures while
					// the rest of the batch continues.
					if (!TextUtils.isEmpty(contact.getName())) {
						row = db.delete(TABLE_NAME, COLUMN_USERNAME + "=?",
								new String[] { contact.getName() });
						if ( -1 == row) {
							failureList.add(contact);
						}
					} else {
						failureList.add(contact);
					}
				}
    			db.setTransactionSuccessful();
    		} catch (Exception e) {
				// Any exception rolls back the whole transaction, so none of the deletes took
				// effect; for example, three inputs all come back as failures even if two deletes
				// had already run.
				failureList.clear();
				failureList.addAll(lists);
				e.printStackTrace();
			} finally {
				try {
					db.endTransaction();
				} catch (Exception e) {
				}
				closeDatabase();
			}
    	}
    	return failureList;
    }
    
    /**
     * 清空数据
     */
    public synchronized boolean clearContacts(){
    	long row = -1;
    	boolean cleared = false;
    	try {
    		db = this.openDatabase();
    		db.beginTransaction();
    		row = db.delete(TABLE_NAME, null, null);
    		db.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
		}finally{
			try {
				db.endTransaction();
			} catch (Exception e) {
			}
			closeDatabase();
		}
    	// True means the delete ran without throwing, including on an already empty table, where
    	// row is 0.
    	if(-1 != row){
    		cleared = true;
    	}
    	return cleared;
    }
    
    /**
     * 保存一个联系人 
     * @param contact
     */
    public synchronized boolean saveContact(Contact contact){
    	boolean result = false;
    	long row = -1;
    	// A null contact returns false without opening the database.
    	if(contact != null){
    		try {
    			db = this.openDatabase();
    			db.beginTransaction();
	            ContentValues values = new ContentValues();
	            values.put(COLUMN_USERNAME, contact.getName());
	            // Empty strings are skipped as well as nulls, unlike saveContacts, which skips
	            // only nulls; either way, skipped columns end up NULL in the replaced row.
	            if (!TextUtils.isEmpty(contact.getType())) {
	            	values.put(COLUMN_TYPE, contact.getType());
				}
	            if (!TextUtils.isEmpty(contact.getUid())) {
	            	values.put(COLUMN_TS_ID, contact.getUid());
				}
	            if (!TextUtils.isEmpty(contact.getNick())) {
	            	values.put(COLUMN_NICK, contact.getNick());
				}
	            if (!TextUtils.isEmpty(contact.getHead())) {
	            	values.put(COLUMN_AVATAR, contact.getHead());
				}
	            row = db.replace(TABLE_NAME, null, values);
	            db.setTransactionSuccessful();
			} catch (Exception e) {
				e.printStackTrace();
			}finally{
				try {
					db.endTransaction();
				} catch (Exception e) {
				}
				closeDatabase();
			}
	        // replace returns the new row id, or -1 on error, and row also stays -1 if an
	        // exception came first.
	        if (-1 != row) {
	           result = true;
			}
    	}
    	return result;
    }
    /**
     * Not synchronized, and it drops only one reference through closeDatabase, so the connection
     * closes only if that was the last outstanding count.
     */
    public void releaseDatabase() {
    	try {
	    	if (db != null && db.isOpen()) {
	    		closeDatabase();
	    	}
		} catch (Exception e) {
		}
    	
	}
}
