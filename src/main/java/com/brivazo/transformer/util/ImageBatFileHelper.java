/*
 * Saves bitmaps either as JPEG at quality 100 or as a raw binary file, and reads the raw file back
 * into an ARGB_8888 bitmap. The raw writer and reader share one layout: width and height as two
 * big-endian ints from DataOutputStream, then width*height*4 pixel bytes, so a file written by
 * saveImageBatFile can be read by loadImageBatFile. The methods catch their I/O errors and print
 * the stack trace. They report failure as false or as a null bitmap rather than throwing.
 */
package com.brivazo.transformer.util;

import android.graphics.Bitmap;

import com.taltedex.amutil.debug.TDebug;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;

/**
 * 用来读写二进制图片
 */
public class ImageBatFileHelper {

    /**
     * 保存完成的回调
     */
    public interface FileWriteCallBack {
        void finish(OperateResult result);
    }

    /**
     * 加载完成的回调
     */
    public interface FileLoadCallBack {
        void finish(Bitmap bmp);
    }

    public enum OperateResult {
        OK,
        FAIL,
        ;
    }

    /**
     * Returns true once compress has returned; it returns false when the path cannot be opened for
     * writing.
     */
    public static boolean saveJPGFile(String path, Bitmap bmp) {
        boolean retValue = false;
        OutputStream os = null;
        try {
            os = new FileOutputStream(path);
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, os);
            retValue = true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return retValue;
    }

    /**
     * 文件格式：宽(int)、高(int)，然后是 ARGB_8888 的原始像素数据
     */
    public static boolean saveImageBatFile(String path, Bitmap bmp) {
        boolean retValue = false;
        if (bmp != null) {
            FileOutputStream fileOutputStream = null;
            DataOutputStream dataOutputStream = null;

            // Any existing file is deleted and created again, so the new bytes replace the old
            // ones completely.
            File file = new File(path);
            if (file.exists()) {
                file.delete();
            }
            int w = bmp.getWidth();
            int h = bmp.getHeight();
            TDebug.debug("mmm","保存bat: width:" + w + " height:" + h + " path:" + path + " config:" + bmp.getConfig());
            // Four bytes per pixel: a 100x50 bitmap needs 20000 bytes, and with the 8-byte header
            // the file is 20008 bytes.
            ByteBuffer buffer = ByteBuffer.allocate(w * h * 4);
            bmp.copyPixelsToBuffer(buffer);
            try {
                file.createNewFile();
                fileOutputStream = new FileOutputStream(path);
                dataOutputStream = new DataOutputStream(fileOutputStream);
                // Width must be written before height, because loadImageBatFile reads the two ints
                // in that order.
                dataOutputStream.writeInt(w);
                dataOutputStream.writeInt(h);
                // Writes from index 0 of the backing array, so the position that
                // copyPixelsToBuffer moved forward does not matter here.
                dataOutputStream.write(buffer.array(), 0, w * h * 4);
                dataOutputStream.flush();
                retValue = true;
            } catch (IOException e) {

                e.printStackTrace();
            } finally {

                try {
                    if (fileOutputStream != null) {
                        fileOutputStream.close();
                    }
                    if (dataOutputStream != null) {
                        dataOutputStream.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return retValue;
    }


    /**
     * Returns null when the file does not exist or when any read fails.
     */
    public static Bitmap loadImageBatFile(String path, FileLoadCallBack callBack) {
        Bitmap bmp = null;
        File f = new File(path);
        if (f.exists()) {
            FileInputStream fileInputStream = null;
            DataInputStream dataInputStream = null;
            try {
                fileInputStream = new FileInputStream(path);
                dataInputStream = new DataInputStream(fileInputStream);
                int w = dataInputStream.readInt();
                int h = dataInputStream.readInt();
                TDebug.debug("mmm","加载二进制文件 width:" + w + " height:" + h);
                // The buffer size comes from the header; readFully throws EOFException if fewer
                // bytes follow, which the IOException handler catches, so bmp stays null.
                ByteBuffer buffer = ByteBuffer.allocate(w * h * 4);
                dataInputStream.readFully(buffer.array());
                bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                // readFully filled the backing array without moving the buffer's position, so the
                // copy starts at byte 0 as intended.
                bmp.copyPixelsFromBuffer(buffer);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                try {
                    if (fileInputStream != null) {
                        fileInputStream.close();
                    }
                    if (dataInputStream != null) {
                        dataInputStream.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return bmp;
    }

}
