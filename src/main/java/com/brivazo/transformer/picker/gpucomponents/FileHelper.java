/*
 * Writes a Bitmap to the given path as JPEG at quality 100, returning true on success.
 */
package com.brivazo.transformer.picker.gpucomponents;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileHelper {
    public static boolean saveJpgToFile(Bitmap bitmap, String fileName) {
        File f = new File(fileName);
        FileOutputStream fOut = null;
        try {
            if (!f.exists())
                f.createNewFile();
            fOut = new FileOutputStream(fileName);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
        }
        catch (Exception e) {
            // Any exception in the try, such as a NullPointerException for a null bitmap, is
            // logged and gives false; the finally block still closes the stream.
            e.printStackTrace();
            return false;
        }
        finally {
            try {
                if (fOut != null)
                    fOut.close();
            }
            catch (IOException ioe) {
                ioe.printStackTrace();
                // a failed close reports failure, overriding any pending result or error
                return false;
            }
        }
        return true;
    }
}
