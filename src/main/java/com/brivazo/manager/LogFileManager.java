/*
 * Appends log text to private app files grouped by log type, moving to a new timestamped file when
 * no existing one can take more. writeFile(int, String) picks a target through getWriteableFile,
 * which scans getLogFileList for a file under the size cap that UploadManager does not report as
 * uploading, then appends through writeFile(String, String). readFile returns a whole file as
 * UTF-8 text.
 */
package com.brivazo.manager;

import android.content.Context;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class LogFileManager {

    /**
     * Log_file_name
     */
    public static final String LOG_DEVICE = "device_file";
    public static final String NORMAL_LOG_FILE_NAME = "normal_mg_track_log";
    public static final String NET_LOG_FILE_NAME = "net_mg_track_log";
    public static final String ALL_LOG_FILE_NAME = "mg_track_log";

    /**
     * Log_file_type
     */
    public static final int LOG_FILE_TYPE_ALL = 0;
    public static final int LOG_FILE_TYPE_NORMAL = 1;
    public static final int LOG_FILE_TYPE_NET = 2;

    /**
     * 日志文件大小上限
     */
    private static final long LOG_FILE_MAX_LENGTH = 500 * 1000;

    private Context mContext;
    private static volatile LogFileManager sLogFileManager;

    /**
     * Only the Context from the first call is kept; arguments to later calls are ignored.
     */
    public static LogFileManager getInstance(Context context) {
        if (sLogFileManager == null) {
            synchronized (LogFileManager.class) {
                if (sLogFileManager == null) {
                    sLogFileManager = new LogFileManager(context);

                }
            }
        }
        return sLogFileManager;
    }

    private LogFileManager(Context context) {
        super();
        this.mContext = context;
    }

    public ArrayList<File> getLogFileList(int logFileType) {
        String LOG_FILE_NAME = "";
        // Any type other than NORMAL or NET, including LOG_FILE_TYPE_ALL, uses the shared name.
        if (logFileType == LOG_FILE_TYPE_NORMAL) {
            LOG_FILE_NAME = NORMAL_LOG_FILE_NAME;
        } else if (logFileType == LOG_FILE_TYPE_NET) {
            LOG_FILE_NAME = NET_LOG_FILE_NAME;
        } else {
            LOG_FILE_NAME = ALL_LOG_FILE_NAME;
        }
        ArrayList<File> resultList = new ArrayList<File>();
        File dir = mContext.getFilesDir();
        // A null files dir or a failed listing yields an empty list rather than null.
        if (dir == null)
            return resultList;
        File[] files = dir.listFiles();
        if (files == null)
            return resultList;
        for (int i = 0, j = files.length; i < j; i++) {
            String name = files[i].getName();
            // Matching is by substring anywhere in the name, and "mg_track_log" occurs inside both
            // other names, so the ALL type also lists normal and net files.
            if (name.contains(LOG_FILE_NAME))
                resultList.add(files[i]);
        }
        return resultList;
    }

    private String getWriteableFile(int logFileType) {
        String LOG_FILE_NAME = "";
        if (logFileType == LOG_FILE_TYPE_NORMAL) {
            LOG_FILE_NAME = NORMAL_LOG_FILE_NAME;
        } else if (logFileType == LOG_FILE_TYPE_NET) {
            LOG_FILE_NAME = NET_LOG_FILE_NAME;
        } else {
            LOG_FILE_NAME = ALL_LOG_FILE_NAME;
        }
        // Used only when no existing file qualifies, e.g. "net_mg_track_log_" plus the current
        // millis; openFileOutput then creates it.
        String fileName = LOG_FILE_NAME + "_" + System.currentTimeMillis();
        // 检查是否有可用的文件且可以写
        ArrayList<File> fileLists = getLogFileList(logFileType);
        for (int i = 0, j = fileLists.size(); i < j; i++) {
            // The first file in listing order that is under 500,000 bytes and not uploading wins.
            // The size is checked before writing, so one write can push a file past the cap.
            if (fileLists.get(i).length() < LOG_FILE_MAX_LENGTH
                    && !UploadManager.getInstance(mContext).fileIsUploading(fileLists.get(i).getName())) {
                fileName = fileLists.get(i).getName();
                break;
            }
        }
        return fileName;
    }

    public String writeFile(int logFileType, String fileContent) {
        String fileName = getWriteableFile(logFileType);
        writeFile(fileName, fileContent);
        return fileName;
    }

    protected String writeFile(String fileName, String fileContent) {
        FileOutputStream fos = null;
        try {
            // MODE_APPEND adds to the end of an existing file or creates it. Any failure is
            // swallowed and the name is still returned.
            fos = mContext.openFileOutput(fileName, Context.MODE_APPEND);
            // getBytes() uses the platform default charset, which on Android is UTF-8, matching
            // readFile's decoding.
            fos.write(fileContent.getBytes());
            fos.flush();
            fos.close();
        } catch (Exception e) {
            // ignore
        } finally {
            // Closes the stream when write or flush threw before the close in the try block.
            try {
                if (fos != null)
                    fos.close();
            } catch (IOException ioe) {
                // ignore
            }
        }
        return fileName;
    }

    protected String readFile(String fileName) {
        String result = "";
        BufferedInputStream bis = null;
        ByteArrayOutputStream baos = null;
        try {
            // A missing file returns an empty string without opening anything.
            if (!mContext.getFileStreamPath(fileName).exists()) {
                return result;
            }
            bis = new BufferedInputStream(mContext.openFileInput(fileName));
            baos = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096]; // 4K buffer
            int read = 0;
            // read returns -1 at end of stream, which ends the loop; the 4K buffer is reused for
            // each chunk.
            while ((read = bis.read(buffer)) >= 0) {
                baos.write(buffer, 0, read);
            }

            // result is set only after the whole file is read, so any exception returns an empty
            // string rather than partial text.
            result = new String(baos.toByteArray(), "utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (bis != null)
                    bis.close();
            } catch (IOException ioe) {
                // ignore
            }
            try {
                if (baos != null)
                    baos.close();
            } catch (IOException ioe) {
                // ignore
            }
        }
        return result;
    }
}
