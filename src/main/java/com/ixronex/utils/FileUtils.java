package com.ixronex.utils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File helpers.
 */
public class FileUtils {

    /** True when the path names an existing file (not a folder). */
    public static boolean isFileExists(String path) {
        return path != null && path.length() > 0 && new File(path).isFile();
    }

    /**
     * Whole-file text reads and writes, in UTF-8.
     */
    public static class MGJFileUtils {

        /**
         * The file's whole text, or null when it is missing or cannot be read.
         */
        public static String readFileToString(File file) {
            if (file == null || !file.isFile()) {
                return null;
            }
            InputStream in = null;
            try {
                in = new FileInputStream(file);
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
                return out.toString("UTF-8");
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            } finally {
                closeQuietly(in);
            }
        }

        /**
         * Replaces the file's content with text (a null text leaves an empty file). Returns false
         * when the file cannot be written.
         */
        public static boolean writeAllStringToFile(String text, File file) {
            OutputStream out = null;
            try {
                out = new FileOutputStream(file, false);
                if (text != null) {
                    out.write(text.getBytes("UTF-8"));
                }
                out.flush();
                return true;
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            } finally {
                closeQuietly(out);
            }
        }

        private static void closeQuietly(java.io.Closeable closeable) {
            if (closeable != null) {
                try {
                    closeable.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
