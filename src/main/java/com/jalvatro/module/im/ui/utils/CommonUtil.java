/*
 * Android helpers for an IM client: storage paths under a TSJ-IM folder, per-user file and
 * database names, voice-bubble widths scaled to the screen, text highlighting and a few system
 * checks. getSavePath maps a save-type constant to a subfolder, under external storage when it is
 * mounted and under the app's files directory otherwise. getMd5Path and getAudioSavePath append a
 * file name to that folder and then create the file's parent directory. getAudioBkSize multiplies
 * the unit width from getElementSzie. Helpers that need the logged-in user read it from IMConnApi
 * and return null or an empty string when there is none.
 */
package com.jalvatro.module.im.ui.utils;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.StatFs;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;

import com.brivazo.imbase.conn.IMConnApi;
import com.brivazo.imbase.conn.entity.LoginUser;
import com.jalvatro.module.im.biz.config.SysConstant;
import com.jalvatro.module.im.sdk.APPEntrance;

import java.io.File;
import java.math.BigInteger;
import java.security.MessageDigest;

public class CommonUtil {

    private static final String TAG = CommonUtil.class.getName();
    /**
     * %032x prints the digest as 32 lowercase hex digits padded with leading zeros, and the
     * remaining characters are appended literally after them.
     */
    private static String MD5_KEY = "%032xxnMGJ";
    /**
     * 当前的activity是否在top
     *
     * @param context
     * @param packageName
     * @return
     */
    public static boolean isTopActivy(Context context,String packageName){
        // Starts true, so a SecurityException from the activity manager leaves the result true;
        // the top activity's full class name is compared with the argument, so the argument must
        // be a class name.
        boolean ret = true;
        try {
            ActivityManager manager = (ActivityManager)context.getSystemService(Context.
                    ACTIVITY_SERVICE);
            ComponentName cn = manager.getRunningTasks(1).size() > 0 ? manager.getRunningTasks(1).get(0).topActivity : null;
            ret = cn != null ? cn.getClassName().equals(packageName) : false;
        }catch (SecurityException ex){

        }
        return ret;
    }
    /** @return 剩余磁盘的大小 */
    public static long getSDFreeSize() {
        //取得SD卡文件路径
        File path = Environment.getExternalStorageDirectory();
        // Free space is free blocks times block size, cut to whole megabytes by integer division:
        // 10000 blocks of 4096 bytes is 40,960,000 bytes, which gives 39.
        StatFs sf = new StatFs(path.getPath());
        //获取单个数据块的大小(Byte)
        long blockSize = sf.getBlockSize();
        //空闲的数据块的数量
        long freeBlocks = sf.getAvailableBlocks();
        //返回SD卡空闲大小
        return (freeBlocks * blockSize)/1024 /1024; //单位MB
    }

    /**
     * Unlike getSavePath, this always uses external storage and ignores mount state; an empty or
     * null fileId returns null before any directory is made.
     */
    public static String getImageSavePath(String fileId){
        String savePath = null;
        if(TextUtils.isEmpty(fileId)){
            return null;
        }
        String savePathDir = Environment.getExternalStorageDirectory().getAbsolutePath()+ File.separator
                +"TSJ-IM" + File.separator + "images" ;
        File savePathDirFile = new File(savePathDir);
        if(!savePathDirFile.exists()){//创建images/目录
            savePathDirFile.mkdirs();
        }
        savePath = savePathDirFile.getAbsolutePath()+ File.separator+ fileId;
        return savePath;
    }
    /**
     * Returns an empty string when no user is logged in; otherwise the name is
     * userId_currentMillis.spx in the audio folder, whose directory is created here.
     */
    public static String getAudioSavePath(){
        String savePath = "";
        LoginUser loginEntry =IMConnApi.getInstance().getIMloginUser();
        if(loginEntry == null){
            return savePath;
        }
        // 20 对应 audio 目录
        savePath = getSavePath(SysConstant.FileSaveType.FILE_SAVE_TYPE_AUDIO)+ loginEntry.getUserId() +"_"
                + System.currentTimeMillis() + ".spx";
        if(!TextUtils.isEmpty(savePath)) {
            File dir = new File(savePath).getParentFile();
            if (dir != null && !dir.exists()) {
                dir.mkdirs();
            }
        }else{
            savePath = "";
        }
        return savePath;
    }
    public static String getCurrentDBName(){
        LoginUser loginEntry =IMConnApi.getInstance().getIMloginUser();
        if(loginEntry == null){
            return null;
        }else{
            // One database file per user, so switching users switches databases.
            return "MGJ_IMCLIENT_" + loginEntry.getUserId() + ".db";
        }

    }
    /**
     * Big-endian: shifts of 24, 16, 8 and 0 bits put the high byte first, so 0x01020304 becomes
     * {1, 2, 3, 4}.
     */
    public static byte[] intToBytes(int value){
        byte[] baRet = new byte[4];
        for(int i=0;i<baRet.length;i++){
            baRet[i]=(byte)(value>>(24-i*8));
        }
        return baRet;
    }

    /**
     * 获取语音消息的大小
     * @param duration
     * @return
     */
    public static int getAudioBkSize(int duration,Context cxt){
        // Base width is three units: a unit of 40 gives 120. Durations of zero or less give 240,
        // up to 2 s stay at 120, 2–8 s grow linearly to 240 (5 s gives 180), 8–60 s grow from 240
        // to 360 (34 s gives 300), and anything longer returns -1.
        int bkSzHigh = getElementSzie(cxt);
        //1.设置一个基准宽度,此处值取1个mult位置的占用的空间;
        bkSzHigh *= 3;
        //2.如果此值<0则强行赋值两个单位
        if(duration <= 0){
            bkSzHigh *= 2;
        }else{
            //3.如果小后2,3表示系数

            if(duration <= 2){
                // 2秒以内保持基准宽度

            }else if(duration>2 && duration <=8){
                // The compound assignment adds a float and truncates back to int.
                bkSzHigh += bkSzHigh * (float) ((duration - 2.0)/6.0);

            }else if(duration>8 && duration <=60){
                bkSzHigh = (int) (bkSzHigh * (float) ((duration - 8.0)/52.0) + bkSzHigh * 2);
            }else{
                bkSzHigh = -1;
                //超过60秒
            }
        }
        return bkSzHigh;
    }
    /**
     * 一个单位的大小
     * @param cxt
     * @return
     */
    public static int getElementSzie(Context cxt){
        // A null context gives 40. Widths of 600 dp and more use fixed sizes; narrower screens go
        // by height in dp, as converted by ScreenUtil.px2dp, and in the 571–640 dp band by raw
        // pixel height. The fallback is a sixth of the width, so 360 dp wide gives 60.
        int mElementSZ = 40;
        if(cxt !=null) {
            DisplayMetrics dm = cxt.getResources().getDisplayMetrics();
            int hdp = ScreenUtil.px2dp(dm.heightPixels);
            int wdp = ScreenUtil.px2dp(dm.widthPixels);
            int wchange = wdp / 6;
            if (wdp >= 800) {
                mElementSZ = 60;
            } else if (wdp >= 650) {
                mElementSZ = 55;
            } else if (wdp >= 600) {
                mElementSZ = 50;
            } else {
                //按照高度为基准
                if (hdp <= 400) {
                    mElementSZ = 20;
                } else if (hdp <= 480) {
                    mElementSZ = 25;
                } else if (hdp <= 520) {
                    mElementSZ = 30;
                } else if (hdp <= 570) {
                    mElementSZ = 35;
                } else if (hdp <= 640) {
                    if (dm.heightPixels <= 960) {
                        mElementSZ = 35;
                    } else if (dm.heightPixels <= 1000) {
                        mElementSZ = 45;
                    }else if (dm.heightPixels <= 1280) {
                        mElementSZ = 50;
                    }else{
                        mElementSZ = wchange;
                    }

                }else{
                    //直接用6按列
                    mElementSZ = wchange;
                }
            }
        }
        return mElementSZ;
    }
    /**
     * 改变TextView某一段字符的显示颜色
     *
     * @param ss
     * @param start
     * @param end
     * @param color
     * @return
     */
    public static SpannableString setTextViewCharHilighted(SpannableString ss,
                                                           int start,
                                                           int end, int color) {
        // A null string or any negative bound returns null; other bad ranges reach setSpan, which
        // throws. The span is added to ss in place, and the same object is returned.
        if (ss == null) {
            return null;
        }
        if (start < 0 || end < 0) {
            return null;
        }
        ForegroundColorSpan fc = new ForegroundColorSpan(color);
        ss.setSpan(fc, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }
    /**
     * 图合成md5
     *
     * @param key
     * @return
     */
    public static String getMd5Path(String key, int saveType) {
        // A null key returns null. Otherwise the path is the save-type folder plus the key's MD5
        // plus .jpg, and that folder is created here.
        if (key == null) {
            return null;
        }
        String cacheImgPath = getSavePath(saveType) + getMD5(key) + ".jpg";
        File f = new File(cacheImgPath);
        File parent = f.getParentFile();
        if(parent != null && !parent.exists()){
            parent.mkdirs();
        }
        return cacheImgPath;
    }
    /**
     * Unknown save types fall into "other". The path ends in a separator so callers can append a
     * file name directly.
     */
    private static String getSavePath(int saveType){
        String path = "other";
        switch (saveType){
            case SysConstant.FileSaveType.FILE_SAVE_TYPE_CACHE_AVATAR:
                path = "cache/avatar";
                break;
            case SysConstant.FileSaveType.FILE_SAVE_TYPE_CACHE_IMAGE:
                path = "cache/image";
                break;
            case SysConstant.FileSaveType.FILE_SAVE_TYPE_IMAGE:
                path = "images";
                break;
            case SysConstant.FileSaveType.FILE_SAVE_TYPE_AUDIO:
                path = "audio";
                break;
            default:break;
        }
        String cacheImgPath;
        if(checkSDCard()){
            cacheImgPath = Environment.getExternalStorageDirectory().toString() + File.separator
                    + "TSJ-IM" + File.separator + path + File.separator;
        }else{
            cacheImgPath = APPEntrance.getInstance().getContext().getFilesDir()
                    + File.separator + "TSJ-IM" + File.separator + path + File.separator;
        }
        // File drops the trailing separator, so this parent is the TSJ-IM folder itself; the type
        // subfolder is created by callers when they make their file's parent.
        File parent = new File(cacheImgPath).getParentFile();
        if(parent != null && !parent.exists()){
            parent.mkdirs();
        }
        return cacheImgPath;
    }
    /**
     * Only MEDIA_MOUNTED counts; a read-only mount sends paths to internal storage.
     */
    private static boolean checkSDCard(){
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        }
        return false;
    }
    /**
     * Null or empty input, or any exception, returns null. Bytes use the platform default charset.
     * BigInteger with signum 1 keeps the digest positive, so leading zero bytes become zero
     * padding.
     */
    private static String getMD5(String toBeHess) {
        MessageDigest hashFunc;
        String hash = null;
        try {
            if (toBeHess == null || toBeHess.length() <= 0) {
                return hash;
            }
            hashFunc = MessageDigest.getInstance("MD5");
            hashFunc.update(toBeHess.getBytes());
            hash = (String.format(MD5_KEY, new BigInteger(1, hashFunc.digest())));
        } catch (Exception e) {
        }
        return hash;
    }

    /**
     * Decodes only the header, so no pixels are allocated; outMimeType stays null when the file
     * cannot be decoded.
     */
    public static String getMimeTypeOfBitmap(String filePath){
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        return options.outMimeType;
    }
}
