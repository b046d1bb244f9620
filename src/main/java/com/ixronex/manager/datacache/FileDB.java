/*
 * Stores one Serializable object per named file in the app's private internal storage, and reads
 * it back with Java object serialization. Writes and reads report failure through the return value
 * instead of throwing: writeObject returns false, and readObject returns a default supplied by the
 * caller.
 */
package com.ixronex.manager.datacache;

import android.content.Context;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * 序列化
 */
public class FileDB {

  /**
   * Returns false when the file does not exist or cannot be deleted.
   */
  public static boolean deleteObject(Context mContext, String file) {
    return mContext.deleteFile(file);
  }

  /**
   * 序列化
   *
   * @param mContext
   * @param file
   * @param obj
   * @return boolean
   */
  public static boolean writeObject(Context mContext, String file, Serializable obj) {
    boolean isWriteSuccess = false;
    ObjectOutputStream oos = null;
    FileOutputStream fos = null;
    try {
      // MODE_PRIVATE replaces any existing file of the same name, so each write keeps only the
      // latest object.
      fos = mContext.getApplicationContext().openFileOutput(file, Context.MODE_PRIVATE);
      oos = new ObjectOutputStream(fos);
      oos.writeObject(obj);
      oos.flush();
      isWriteSuccess = true;
    } catch (Exception e) {
      isWriteSuccess = false;
      e.printStackTrace();
    } finally {
      // Each close is wrapped on its own so a failure closing oos does not skip closing fos.
      try {
        if (oos != null) {
          oos.close();
        }
      } catch (Exception e) {
      }
      try {
        if (fos != null) {
          fos.close();
        }
      } catch (Exception e) {
      }
    }
    return isWriteSuccess;
  }

  /**
   * 读取
   *
   * @param mContext
   * @param file
   * @return Serializable
   */
  public static Serializable readObject(Context mContext, String file) {
    // Returns null when the file cannot be read.
    return readObject(mContext, file, null);
  }

  /**
   * 读取
   *
   * @param mContext
   * @param file
   * @return Serializable
   */
  public static Serializable readObject(Context mContext, String file, Serializable defObj) {
    ObjectInputStream ois = null;
    FileInputStream fis = null;
    Serializable readObj;
    try {
      fis = mContext.getApplicationContext().openFileInput(file);
      ois = new ObjectInputStream(fis);
      readObj = (Serializable) ois.readObject();
    } catch (Exception e) {
      // Any failure, such as a missing file, corrupt data, an unknown class or a failed cast,
      // yields defObj.
      readObj = defObj;
    } finally {
      try {
        if (ois != null) {
          ois.close();
        }
      } catch (Exception e) {
      }
      try {
        if (fis != null) {
          fis.close();
        }
      } catch (Exception e) {
      }
    }
    return readObj;
  }

}
