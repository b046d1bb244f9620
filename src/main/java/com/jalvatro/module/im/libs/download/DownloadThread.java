/*
 * Downloads one URL with several threads at once: run reads the content length, splits the file
 * into contiguous byte ranges, and starts one FileDownloadThread per range, all writing into the
 * same file. It then polls the segments once a second. Progress and outcome go to an optional
 * Handler: what 0 carries the total size in arg1, 1 carries the summed bytes so far in arg1, 2
 * carries the file name in obj on completion, and 3 signals failure.
 */
package com.jalvatro.module.im.libs.download;

import android.os.Handler;
import android.os.Message;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

/**
 * 多线程分段下载，各线程直接写入同一个文件的不同位置
 */
public class DownloadThread extends Thread {

    private String urlStr;
    /**
     * Both constructors overwrite this default.
     */
    private int threadNum = 5;
    // 每个文件块的大小
    private int blockSize;
    /**
     * Null when built with the three-argument constructor, in which case every send method does
     * nothing.
     */
    private Handler handler = null;
    // 文件总大小除以线程数的余数
    private int downloadSizeMore;
    // 需要下载的文件名，包含路径
    private String fileName;

    private static final int HANDLER_TOTAL_SIZE = 0;
    private static final int HANDLER_CURRENT_SIZE = 1;
    private static final int HANDLER_DOWNLOAD_FINISH = 2;
    private static final int HANDLER_DOWNLOAD_FAILED = 3;

    public DownloadThread(String urlStr, int threadNum, String fileName) {
        this.urlStr = urlStr;
        this.threadNum = threadNum;
        this.fileName = fileName;
    }

    public DownloadThread(String urlStr, int threadNum,
                          String fileName, Handler handler) {
        this.urlStr = urlStr;
        this.threadNum = threadNum;
        this.fileName = fileName;
        this.handler = handler;
    }

    @Override
    public void run() {

        FileDownloadThread[] fds = new FileDownloadThread[threadNum];
        try {
            URL url = new URL(urlStr);
            // Only the length header is used here; getContentLength gives -1 when the server sends
            // no length. The connection is dropped right after because each segment opens its own.
            URLConnection conn = url.openConnection();
            int fileSize = conn.getContentLength();
            if (conn instanceof HttpURLConnection) {
                ((HttpURLConnection) conn).disconnect();
            }
            // 发送文件总大小
            sendTotalSizeMsg(fileSize);

            // 计算每条线程下载的数据长度
            blockSize = (int) Math.ceil(fileSize / threadNum);
            // A threadNum of 0 makes the division above throw ArithmeticException, which the catch
            // below turns into a failed message.
            downloadSizeMore = fileSize % threadNum;

            File file = new File(fileName);

            int downloadTotal = 0;
            // 初始化每个下载块
            for (int i = 0; i < threadNum; i++) {
                // 开始位置
                int startPos = i * blockSize;
                // 结束位置
                int endPos;
                // 最后一份一直下载到文件末尾
                if (i == (threadNum - 1)) {
                    // The last segment takes the remainder. With fileSize 1003 and threadNum 5,
                    // integer division gives blockSize 200 and segments 0-199 through 600-799, and
                    // this one runs from 800 to 1003, absorbing the 3 leftover bytes.
                    endPos = fileSize;
                } else {
                    // Inclusive end, one byte before the next segment starts, matching the
                    // inclusive Range header that FileDownloadThread sends.
                    endPos = (i + 1) * blockSize - 1;
                    downloadTotal += endPos - startPos;
                }
                FileDownloadThread fd = new FileDownloadThread(url, file,
                        startPos, endPos);
                fd.setName("FileDownloadThread" + i);
                // Segments run concurrently and share only the file on disk.
                fd.start();
                fds[i] = fd;
            }
            boolean stop = false;
            int downloadSize = 0;
            int tempSize = 0;
            int checkDieCount = 0;
            boolean stalled = false;
            while (!stop) {
                downloadSize = 0;
                // 如果文件创建了
                if (file.exists()) {
                    // stop stays true only if the file exists and no segment in the loop below
                    // reports unfinished. Segments mark themselves finished after failure as well
                    // as success.
                    stop = true;
                }
                // 每个在下载的线程求内容之和
                for (int i = 0; i < fds.length; i++) {
                    downloadSize += fds[i].getDownloadSize();
                    if (!fds[i].isFinished()) {
                        stop = false;
                    }
                }
                // Sent on every poll, including the last one, so the receiver sees the final sum
                // before the outcome message.
                sendCurrentSizeMsg(downloadSize);
                // checkDieCount counts consecutive checks in which the summed size of an
                // unfinished download has not changed.
                if (!stop) {
                    if (tempSize == downloadSize) {
                        checkDieCount++;
                        // More than 10 means 11 consecutive unchanged polls, about 11 seconds at
                        // one poll per second, before the download counts as stalled.
                        if (checkDieCount > 10) {
                            stop = true;
                            stalled = true;
                        }
                    } else {
                        tempSize = downloadSize;
                        checkDieCount = 0;
                    }
                }

                // The sleep also runs on the final pass, so the outcome message follows the last
                // progress message by about a second. An interruption here throws and lands in the
                // catch below as a failure.
                sleep(1000);
            }
            // FINISH is sent when all segments completed; FAILED when the stall counter tripped.
            if (stalled) {
                for (int i = 0; i < fds.length; i++) {
                    // This also disconnects each segment's connection, so a segment blocked in a
                    // read stops too.
                    fds[i].interrupt();
                }
                sendFailedMsg();
            } else {
                sendFinishMsg();
            }
        } catch (Exception e) {
            e.printStackTrace();
            sendFailedMsg();
        } catch (Error e) {
            // Errors end up here as well, so the Handler hears of a failure instead of the thread
            // dying without a message.
            e.printStackTrace();
            sendFailedMsg();
        }
    }

    private void sendTotalSizeMsg(int totalSize) {
        if (handler != null) {
            Message msg = new Message();
            msg.what = HANDLER_TOTAL_SIZE;
            msg.arg1 = totalSize;
            handler.sendMessage(msg);
        }
    }

    private void sendCurrentSizeMsg(int currentSize) {
        if (handler != null) {
            Message msg = new Message();
            msg.what = HANDLER_CURRENT_SIZE;
            msg.arg1 = currentSize;
            handler.sendMessage(msg);
        }
    }

    private void sendFinishMsg() {
        if (handler != null) {
            Message msg = new Message();
            msg.what = HANDLER_DOWNLOAD_FINISH;
            msg.obj = fileName;
            handler.sendMessage(msg);
        }
    }

    private void sendFailedMsg() {
        if (handler != null) {
            Message msg = new Message();
            msg.what = HANDLER_DOWNLOAD_FAILED;
            handler.sendMessage(msg);
        }
    }

}// class end
