/*
 * Downloads one file on a pool thread and reports the outcome to a DownloadStatusListener. The
 * possible outcomes are bad parameters, a parent directory that cannot be made, an I/O error, a
 * pause, an md5 mismatch, a failed rename, or success. download() streams the body into the .temp
 * file, resuming from its current length over HTTP, and sends progress updates. run() then checks
 * the md5 and moves the temp file into place. pause() may come from another thread; the flag is
 * checked before each buffer read, so streaming stops within one read.
 */
package com.brivazo.downloader.thread;

import android.text.TextUtils;

import com.brivazo.downloader.base.FileDownRequest;
import com.brivazo.downloader.base.FileInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 下载一个文件: 先写入 "路径.temp" (http 下已有的 .temp 会续传), 校验md5(有的话), 再改名为目标文件。
 * 结果交给 DownloadStatusListener; 被 pause() 的任务以网络错误(4)结束, 由 Dispatcher 保留以便恢复。
 */
public class DownloadRunnable implements Runnable {

    /**
     * Values passed as onDownloadFail's code; a pause is reported as ERROR_NETWORK as well.
     */
    public static final int ERROR_FILE = 1;
    public static final int ERROR_PARAM = 2;
    public static final int ERROR_MD5 = 3;
    public static final int ERROR_NETWORK = 4;

    private static final int BUFFER_SIZE = 8 * 1024;
    /**
     * Fifteen seconds, used for both the connect and the read timeout.
     */
    private static final int TIMEOUT = 15 * 1000;

    private FileDownRequest mRequest;
    private DownloadStatusListener mListener;
    /**
     * Volatile so a pause() from another thread is seen by the read loop in download().
     */
    private volatile boolean mPaused;

    public DownloadRunnable(FileDownRequest request, DownloadStatusListener listener) {
        mRequest = request;
        mListener = listener;
    }

    public FileDownRequest getRequest() {
        return mRequest;
    }

    public FileInfo getFileInfo() {
        return mRequest != null ? mRequest.getFileInfo() : null;
    }

    public void pause() {
        mPaused = true;
    }

    public boolean isPaused() {
        return mPaused;
    }

    @Override
    public void run() {
        FileInfo info = getFileInfo();
        if (info == null || TextUtils.isEmpty(info.getUrl()) || TextUtils.isEmpty(info.getFilePath())) {
            mListener.onDownloadFail(this, ERROR_PARAM, info == null ? "no file info" : info.getUrl() + " -> " + info.getFilePath());
            return;
        }
        File target = new File(info.getFilePath());
        File temp = new File(info.getFilePath() + ".temp");
        File parent = target.getParentFile();
        // A failure to create the missing parent directory is reported with the parent's path as
        // the message.
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            mListener.onDownloadFail(this, ERROR_FILE, parent.getPath());
            return;
        }

        try {
            download(info.getUrl(), temp);
        } catch (IOException e) {
            mListener.onDownloadFail(this, ERROR_NETWORK, e.toString());
            return;
        }
        // A pause makes download() return normally and leaves a partial temp file. That file is
        // kept unchecked so a later run can resume from it.
        if (mPaused) {
            mListener.onDownloadFail(this, ERROR_NETWORK, "paused");
            return;
        }

        if (!TextUtils.isEmpty(info.getMd5())) {
            String md5 = md5Of(temp);
            if (!info.getMd5().equalsIgnoreCase(md5)) {
                // A mismatched temp file is deleted so the next attempt starts from zero instead
                // of resuming from bad bytes.
                temp.delete();
                mListener.onDownloadFail(this, ERROR_MD5, info.getMd5() + " != " + md5);
                return;
            }
        }

        // The old target is removed first because File.renameTo is not guaranteed to replace an
        // existing file.
        if (target.exists()) {
            target.delete();
        }
        if (!temp.renameTo(target)) {
            mListener.onDownloadFail(this, ERROR_FILE, target.getPath());
            return;
        }
        mListener.onDownloadSuccess(this);
    }

    private void download(String url, File temp) throws IOException {
        // Bytes already in the temp file; for example, a 1000-byte .temp leads to the header
        // "Range: bytes=1000-".
        long done = temp.exists() ? temp.length() : 0;
        URLConnection conn = new URL(url).openConnection();
        conn.setConnectTimeout(TIMEOUT);
        conn.setReadTimeout(TIMEOUT);
        boolean append = false;
        if (conn instanceof HttpURLConnection) {
            if (done > 0) {
                conn.setRequestProperty("Range", "bytes=" + done + "-");
            }
            int code = ((HttpURLConnection) conn).getResponseCode();
            if (done > 0 && code == 416) {
                // 416: .temp 已完整, 无需再下载
                ((HttpURLConnection) conn).disconnect();
                return;
            }
            if (code >= 400) {
                ((HttpURLConnection) conn).disconnect();
                throw new IOException("http " + code);
            }
            // Appending happens only on a 206 reply. A 200 to a range request carries the whole
            // body, so done is reset and the file is overwritten. Non-HTTP connections always
            // restart from zero.
            append = done > 0 && code == HttpURLConnection.HTTP_PARTIAL;
        }
        if (!append) {
            done = 0;
        }
        // For a 206 reply, the content length counts only the remaining bytes, so total adds done.
        // For example, 1000 already on disk plus 4000 remaining gives 5000. An unknown length (-1)
        // gives a total of -1, and no updates are sent.
        long length = conn.getContentLength();
        long total = length >= 0 ? done + length : -1;

        InputStream in = conn.getInputStream();
        OutputStream out;
        try {
            out = new FileOutputStream(temp, append);
        } catch (IOException e) {
            in.close();
            if (conn instanceof HttpURLConnection) {
                ((HttpURLConnection) conn).disconnect();
            }
            throw e;
        }
        try {
            byte[] buffer = new byte[BUFFER_SIZE];
            int read;
            int lastPercent = -1;
            while (!mPaused && (read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                done += read;
                if (total > 0) {
                    // An update is sent only when the whole percent changes, so at most about 101
                    // updates are sent per run. For example, 2500 of 5000 bytes gives 50.
                    int percent = (int) (done * 100 / total);
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        mListener.onDownloadUpdate(this, done, total);
                    }
                }
            }
        } finally {
            out.close();
            in.close();
            if (conn instanceof HttpURLConnection) {
                ((HttpURLConnection) conn).disconnect();
            }
        }
    }

    /**
     * Returns 32 lowercase hex digits; %032x restores the leading zeros that BigInteger drops. A
     * read or algorithm failure returns "", which never equals a non-empty expected md5, so the
     * check fails.
     */
    private static String md5Of(File file) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            InputStream in = new FileInputStream(file);
            try {
                byte[] buffer = new byte[BUFFER_SIZE];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    digest.update(buffer, 0, read);
                }
            } finally {
                in.close();
            }
            return String.format("%032x", new BigInteger(1, digest.digest()));
        } catch (IOException e) {
            return "";
        } catch (NoSuchAlgorithmException e) {
            return "";
        }
    }
}
