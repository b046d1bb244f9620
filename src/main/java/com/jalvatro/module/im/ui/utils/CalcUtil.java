/*
 * Holds public static timing fields and two helpers that append one line of text to a file on
 * storage. Both writers open a FileWriter in append mode, write the value and a newline, and close
 * the writer in a finally block; an IOException is printed, not thrown. nextCalcTime measures
 * against sendTime, so a caller must set sendTime first for the logged figure to mean anything.
 */
package com.jalvatro.module.im.ui.utils;

import com.brivazo.imutils.Logger;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.ref.SoftReference;

public class CalcUtil {
    private static final boolean DEBUG = false;
    private static final String sDestFile = "/sdcard/lykcalc.txt";
    public static long netStartTime = 0;
    public static long preExecuteTime = 0L;
    public static long curExecuteTime = 0l;
    public static long endExecuteTime = 0L;
    public static StringBuffer buff = new StringBuffer();
    public static StringBuffer buffName = new StringBuffer();
    public static int count = 0;
    public static long sendTime = 0;
    public static long getAckTIme = 0;
    public static void startCalc(String msg) {
    }

    public static void endCalcWrite(){
    }
    public static void endCalc(String msg){
    }

    /**
     * Appends the buffer's text and a newline to fileName; FileWriter in append mode creates the
     * file when its directory exists but the file does not.
     */
    public static void fileWriter(String fileName, StringBuffer strBuff) {
        FileWriter fileWriter =null;
        try {
            fileWriter = new FileWriter(fileName,true);
            fileWriter.write(strBuff.toString());
            fileWriter.write("\n");
        } catch (IOException e) {
            e.printStackTrace();
        }finally {
            if (fileWriter !=null){
                try {
                    fileWriter.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        }
    }


    /**
     * Writes the decimal form of l as one line to sdcard/im_contact_time.txt; the path has no
     * leading slash, so Java resolves it against the process's working directory.
     */
    public static void fileWriterToNative(long l) {
        SoftReference<StringBuilder> softReference = new SoftReference<>(new StringBuilder());
        StringBuilder stringBuilder = softReference.get();
        stringBuilder.append(l);

        FileWriter fileWriter =null;
        try {
            File file = new File("sdcard/im_contact_time.txt");
            if(!file.exists()){
                file.createNewFile();
            }
            fileWriter = new FileWriter("sdcard/im_contact_time.txt",true);
            fileWriter.write(stringBuilder.toString());
            fileWriter.write("\n");
        } catch (IOException e) {
            e.printStackTrace();
        }finally {
            if (fileWriter !=null){
                try {
                    fileWriter.flush();
                    fileWriter.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }

        }

    }
    /**
     * Logs the elapsed milliseconds since sendTime; for example sendTime 1000 and a current time
     * of 1250 logs msg followed by 250.
     */
    public static void nextCalcTime(String msg) {
        getAckTIme = System.currentTimeMillis();
        Logger.e("@Sticker", msg + ",耗时："+(getAckTIme - sendTime));
    }
}
