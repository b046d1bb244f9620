/*
 * Downloads one byte range of a URL and writes it in place into the shared file. run sends an HTTP
 * Range request for the inclusive bounds, seeks a RandomAccessFile to the start, and copies the
 * body in 8192-byte chunks. Along the way it updates a volatile byte count that the polling thread
 * reads through getDownloadSize. The finished flag is set on every exit path.
 */
package com.jalvatro.module.im.libs.download;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

/**
 * 文件分段下载线程，执行具体的文件下载，然后保存到本地
 */
public class FileDownloadThread extends Thread {

    private URL url = null; // 下载的URL
    private File file = null; // 下载文件名，包含路径
    private int startPosition; // 起始位置
    private int curPosition; // 当前下载位置
    private int endPosition; // 终止位置
    private static final int BUFFER_SIZE = 8192; // 缓冲区大小
    private volatile boolean finished = false; // 该线程是否已下载完成标志，成功或失败
    private volatile int downloadSize = 0; // 该线程已经下载了的文件大小
    private int resultCount = 0; // 是该线程需要下载的大小
    /**
     * volatile so that interrupt, called from another thread, sees the connection that run opened.
     */
    private volatile URLConnection connection = null;

    public FileDownloadThread(URL url, File file, int startPos, int endPos) {
        this.url = url;
        this.file = file;
        this.startPosition = startPos;
        this.curPosition = startPos;
        this.endPosition = endPos;
        // This is the segment length of the inclusive bounds. Bounds 0 and 199 give 200.
        resultCount = endPosition - startPosition + 1;
    }

    @Override
    public void run() {
        BufferedInputStream bis = null;
        RandomAccessFile fd = null;
        byte[] buf = new byte[BUFFER_SIZE];
        try {
            connection = url.openConnection();
            connection.setAllowUserInteraction(true);

            // 设置当前线程下载的起点，终点
            connection.setRequestProperty("Range", "bytes=" + startPosition
                    + "-" + endPosition);

            // 使用Java中的RandomAccessFile 对文件进行随机写入
            fd = new RandomAccessFile(file, "rw");
            // 设置开始写文件的位置
            fd.seek(startPosition);

            // Getting the stream sends the request with the Range header. Because of the seek, the
            // received bytes land from startPosition onward.
            bis = new BufferedInputStream(connection.getInputStream());
            while (true) {
                int len = bis.read(buf, 0, BUFFER_SIZE);
                // The stream ended before the segment length was reached; the thread still counts
                // as finished with a smaller downloadSize.
                if (len == -1) {
                    break;
                }
                fd.write(buf, 0, len);
                downloadSize = downloadSize + len;
                // Stops once the segment length is reached and clamps the count. This keeps the
                // summed progress from exceeding the total even when the server sends more than
                // the range.
                if (downloadSize >= resultCount) {
                    downloadSize = resultCount;
                    break;
                }
            }

            finished = true;
        } catch (IOException e) {
            e.printStackTrace();
            finished = true;
        } catch (Exception e) {
            e.printStackTrace();
            finished = true;
        } finally {
            // Repeated here so that an Error, which neither catch handles, still leaves the flag
            // set for the polling thread.
            finished = true;
            if (bis != null) {
                try {
                    bis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (fd != null) {
                try {
                    fd.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Also closes the connection, so a segment blocked in a read stops.
     */
    @Override
    public void interrupt() {
        super.interrupt();
        // Before run opens it the connection is null, and instanceof is false for null, so the
        // disconnect is skipped.
        if (connection instanceof HttpURLConnection) {
            ((HttpURLConnection) connection).disconnect();
        }
    }

    public boolean isFinished() {
        return finished;
    }

    /**
     * Read by the polling thread while run updates it; volatile ensures it sees the latest value.
     */
    public int getDownloadSize() {
        return downloadSize;
    }

}// class end
