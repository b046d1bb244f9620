/*
 * Keeps a local SQLite table of items a user has favorited, stored as uid/iid rows with type 1,
 * and answers whether one pair is favorited or lists all of a user's items. Each operation opens
 * the database into one shared static handle, runs its query or transaction, closes its cursor and
 * then closes that handle through closeDB. syncFavsData replaces the whole table with a given
 * list. insert and delete check for a matching row first, so repeating either has no further
 * effect.
 */
package com.brivazo.base.service.fav;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.bellano.app.MGApp;

import java.util.ArrayList;

class FavsDBHelper extends SQLiteOpenHelper {

	private static final String DB_NAME = "MGFavs";
	private static final String TABLE_NAME = "favslist";
	/**
	 * id is assigned automatically, uid and iid are required, and type defaults to 1, the only
	 * type this class writes or reads.
	 */
	private static final String CREATE_FAVS_TABLE = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " ("
											  	  + "id INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT, "
										      	  + "uid VARCHAR(100) NOT NULL, "
											  	  + "iid VARCHAR(100) NOT NULL, "
										      	  + "type INTEGER NOT NULL DEFAULT 1" + ");";
	/**
	 * Deletes every row for every user, not just those of one uid.
	 */
	private static final String CLEAR_FAVS = "delete from " + TABLE_NAME
								      	   + " ;";
	
	private static final String SELECT_FAVS = "select * from " + TABLE_NAME
			   							    + " where `uid` = ? and `iid`= ? and `type` = 1"
			   							    + " ;";

	private static final String SELECT_FAV_LIST = "select * from " + TABLE_NAME
				   							    + " where `uid` = ? and `type` = 1"
				   							    + " ;";
	
	private static final String COLUMN_UID = "uid";
	private static final String COLUMN_IID = "iid";
	private static final String COLUMN_TYPE = "type";

	/**
	 * Holds the database the latest operation opened; closeDB closes that one.
	 */
	private static SQLiteDatabase sqliteDatabase = null;
	public static FavsDBHelper databaseHelper = null;

	public FavsDBHelper() {
		// Database version 1; raising it would call onUpgrade, which does nothing.
		super(MGApp.sApp, DB_NAME, null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
        try {
    		// IF NOT EXISTS makes repeated creation harmless; any failure is only printed.
    		db.execSQL(CREATE_FAVS_TABLE);
		} catch (Exception e) {
			e.printStackTrace();
 		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		
	}

	
	 /**
	* 获得最新的实例
	*/
	public static FavsDBHelper getInstance() {
		if ( null == databaseHelper ) {
			// Checks again inside the lock so two threads racing past the first check build only
			// one helper.
			synchronized (FavsDBHelper.class) {
				if ( null == databaseHelper ) {
					databaseHelper = new FavsDBHelper();
				} 
			}
		} 
		return databaseHelper;
	}
	
	/**
	 * 关闭数据库
	 */
	public void closeDB() {
		try {
			// If no operation has run yet the handle is null, and the resulting exception is
			// caught and printed.
			sqliteDatabase.close();
	    } catch(Exception e) {
	    	e.printStackTrace();
	    }
	}
	
	/**
	 * 简单加入一条
	 * 
	 * @param uid
	 * @param iid
	 */
	public void insert(String uid, String iid) {
		Cursor c =null;
	    try {
	    	// If the database can't be opened, the method returns with nothing written and nothing
	    	// to close.
	    	sqliteDatabase = getWritableDatabase();
	    } catch (Exception e1) {
	    	return;
	    }
		try { 
	           c = sqliteDatabase.rawQuery(SELECT_FAVS, new String[]{uid, iid});
	           int count = c.getCount();
	           // 已有记录时只关闭游标，不关闭数据库
	           if (count != 0) {
	              return;
	           }
	           try {
	              // The insert runs in its own transaction; ending it without
	              // setTransactionSuccessful, as when insert throws, rolls it back.
	              sqliteDatabase.beginTransaction();
	              ContentValues insertValue = new ContentValues();
	              insertValue.put(COLUMN_UID, uid);
	              insertValue.put(COLUMN_IID, iid);
	              insertValue.put(COLUMN_TYPE, 1);
	              sqliteDatabase.insert(TABLE_NAME, null, insertValue);
	              sqliteDatabase.setTransactionSuccessful();
	           } catch (Exception e) {
	              e.printStackTrace();
	           } finally {
	              sqliteDatabase.endTransaction();
	           }
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
    	    if (null != c) {
        	 try {
                 c.close();
               } catch (Exception e) {
               } 
            } 
    	}
		closeDB();
	}
     
	
	/**
	 * 恢复（取消）点赞
	 * 
	 * @param uid
	 * @param iid
	 */
	public void delete(String uid, String iid) {
	  Cursor c =null;
	      try {
		 	 sqliteDatabase = getWritableDatabase();
	      } catch (Exception e1) {
	    	 return;
	      }
	    	try { 
			   c = sqliteDatabase.rawQuery(SELECT_FAVS, new String[]{uid, iid});
		       int count = c.getCount();
		      // 没有数据时只关闭游标，不关闭数据库
		      if (count == 0) {
		    	  return;
		      }
		    	  try {
					sqliteDatabase.beginTransaction();
					// Deletes only type-1 rows for this pair; the type is written into the SQL as
					// a literal while uid and iid are bound as arguments.
					sqliteDatabase.delete(TABLE_NAME, "`" + COLUMN_UID + "`= ? and `"
						                       + COLUMN_IID + "` = ? and `"
						                       + COLUMN_TYPE + "` = " + "1", new String[]{uid, iid});
					sqliteDatabase.setTransactionSuccessful();
				} catch (Exception e) {
					e.printStackTrace();
				} finally {
					sqliteDatabase.endTransaction();
				}
	      } catch (Exception e) {
	    	e.printStackTrace();
	      } finally {
	    	  try {
	    		if (null != c) {
				c.close();
	    		}
			 } catch (Exception e) {
		     } 
	      }
	      closeDB();
	}
     
	
	/**
	 * 查看当前的点赞情况
	 * 
	 * @param uid
	 * @param iid 
	 */
	public boolean getUserFaved(String uid, String iid) {
		boolean isFaved = false;
	    Cursor c =null;
		try {
			sqliteDatabase = getReadableDatabase();
		} catch (Exception e1) {
			return isFaved;
		}
			try {
					// Only existence matters: any row count above zero means favorited.
					c = sqliteDatabase.rawQuery(SELECT_FAVS, new String[]{uid, iid});
					// 如果现在有数据
					if (c.getCount() != 0) {
						closeDB();
						return true;
					}
					closeDB();
					return isFaved;
			 } catch (Exception e) {
				// After an error the method falls through and closes the database, then returns
				// false.
				e.printStackTrace();
			} finally {
				try {
					if (null != c) {
					  c.close();
					}
			      } catch (Exception e) {
			      } 
		 }
		 closeDB();
	 return isFaved;
   }
	
	
     /**
      * 查看当前数据列表
      * 
      * @param uid
      */
     public ArrayList<String> getUserFavedList(String uid) {
 		try {
 			sqliteDatabase = getReadableDatabase();
 	  } catch (Exception e1) {
 		return new ArrayList<String>();
 	}
  		ArrayList<String> favs = new ArrayList<String>();
  	    Cursor c =null;
 		try {
 			c = sqliteDatabase.rawQuery(SELECT_FAV_LIST, new String[]{uid});
 			// Collects iid values in query order; if the table holds the same pair twice, for
 			// example after syncing a list with a repeated id, it appears twice.
 			while (c.moveToNext()) {
 				favs.add(c.getString(c.getColumnIndex(COLUMN_IID)));
			}
	     } catch (Exception e) {
	    	e.printStackTrace();
	     } finally {
	  		try {
	  			if (null != c) {
	 			  c.close();
	  			}
	  	    } catch (Exception e) {
	 	  } 
     }
	  closeDB();
	  return favs;
    }
    
	
	/**
	 * 实时同步数据
	 */
	public void syncFavsData(String uid, ArrayList<String> fivesId) {
		 try {
			 sqliteDatabase = getWritableDatabase();		
		  } catch (Exception e1) {
			  return;
		}
		try {
			sqliteDatabase.beginTransaction();
			// Clearing and reinserting in one transaction means a failure partway, including a
			// null list, rolls back to the old rows. Syncing three ids for uid "u" leaves exactly
			// three rows, and other users' rows are removed.
			sqliteDatabase.execSQL(CLEAR_FAVS);
			ContentValues insertValue = null;
			for (int i = 0 ; i < fivesId.size(); i++) {
				insertValue = new ContentValues();
				insertValue.put(COLUMN_UID, uid);
				insertValue.put(COLUMN_IID, fivesId.get(i));
				insertValue.put(COLUMN_TYPE, 1);
				sqliteDatabase.insert(TABLE_NAME, null, insertValue);
			}
			sqliteDatabase.setTransactionSuccessful();
		} catch (Exception e) {
	    	e.printStackTrace();
		} finally {
			try {
				sqliteDatabase.endTransaction();
		   } catch (Exception e) {
				e.printStackTrace();
		   } 
		}
		closeDB();
	}
}
