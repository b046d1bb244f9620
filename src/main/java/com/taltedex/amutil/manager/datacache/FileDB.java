/*
 * Stores one Serializable object per named file in the app's private internal storage using Java
 * serialization, and can read it back or delete it. saveObject writes the whole object graph and
 * reports success as a boolean. readObjectOrDefault returns the stored object, or the caller's
 * default if the file is missing or unreadable; readObject is the same call with a null default.
 * Streams are closed in finally blocks, and errors while closing are swallowed.
 */
package com.taltedex.amutil.manager.datacache;

import android.content.Context;

import com.brivazo.hotpatch.BreakPreverified;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * <p>
 * 存储在FileDB中的数据，在app物理清除数据/app自动清除数据后会丢失
 * </p>
 */
public class FileDB {
    public FileDB() {
        try {
            Class<BreakPreverified> preverify = BreakPreverified.class;
        } catch (Throwable ignored) {
        }
    }

    /**
     * 删除文件
     *
     * @return true if this file was deleted, false otherwise.
     */
    public static boolean deleteFile(final Context context, final String file) {
        return context.deleteFile(file);
    }

    /**
     * 直接保存Object
     */
    public static boolean saveObject(final Context context, final String name, final Serializable object) {
        FileOutputStream fos = null;
        ObjectOutputStream os = null;
        boolean success = true;

        try {
            // MODE_PRIVATE overwrites an existing file of the same name, so each save replaces the
            // earlier object instead of appending to it.
            fos = context.getApplicationContext().openFileOutput(name, Context.MODE_PRIVATE);
            os = new ObjectOutputStream(fos);
            os.writeObject(object);
            os.flush();
        } catch (Exception e) {
            // Any failure, such as a field in the graph that is not serializable, makes the method
            // return false. A partly written file may remain on disk.
            success = false;
            e.printStackTrace();
        } finally {
            if (os != null) {
                try {
                    // The object stream is closed before the file stream it wraps. Closing it also
                    // closes fos, so the later fos.close() has nothing left to do.
                    os.close();
                } catch (Exception e) {
                }
            }

            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception e) {
                }
            }
        }

        return success;
    }

    /**
     * 直接读取Object
     */
    public static Serializable readObject(final Context context, final String name) {
        return readObjectOrDefault(context, name, null);
    }

    /**
     * 直接读取Object
     */
    public static Serializable readObjectOrDefault(final Context context, final String name, final Serializable defaultValue) {
        FileInputStream fis = null;
        ObjectInputStream is = null;
        Serializable object = defaultValue;

        try {
            fis = context.getApplicationContext().openFileInput(name);
            is = new ObjectInputStream(fis);
            // A missing file, a corrupt stream, or a stored class that no longer deserializes all
            // end up in the catch and yield defaultValue.
            object = (Serializable) is.readObject();
        } catch (Exception e) {
            object = defaultValue;
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (Exception e) {
                }
            }

            if (fis != null) {
                try {
                    fis.close();
                } catch (Exception e) {
                }
            }
        }

        return object;
    }

}
