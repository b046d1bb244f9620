/*
 * Holds one download task: its URL, target path, optional MD5 and id, version, completion flag and
 * an in-memory callback. The shorter constructors delegate to the six-argument one with version 0.
 * Only URL, saved file and completion flag travel through a Parcel, so a parcelled copy loses md5,
 * id, version and callback. getFileId and getMd5 turn null or empty into "", so callers need no
 * null check.
 */
package com.brivazo.downloader.base;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.brivazo.downloader.api.DownloadCallback;

/**
 * 下载任务的基本属性
 */
public class DownloadTaskInfo implements Parcelable
{
    private String mUrl;// 下载地址，必填
    private String mSavedFile; // 文件本地存储的地址，必填
    private String mMd5;// 可选，用于校验
    private String mFileId; // 可选，方便回调时标识对应的任务
    private int mVersion;
    /**
     * Holds TASK_UNCOMPLETE (0) or TASK_COMPLETE (1).
     */
    private int mIsCompleted;
    private DownloadCallback mCallBack; //回调函数对象

    public static final int TASK_UNCOMPLETE = 0;
    public static final int TASK_COMPLETE = 1;


    /**
     * Gives an uncompleted task with empty id and md5 and version 0.
     */
    public DownloadTaskInfo(String url, String file){
        this(url, file, 0);
    }

    /**
     * Version and completion flag both become 0.
     */
    public  DownloadTaskInfo(String url, String file, String fileId, String md5){
        this(url, file, fileId, md5, 0, 0);
    }

    public  DownloadTaskInfo(String url, String file, int isComp){
        this(url, file, "", "", 0, isComp);
    }


    public  DownloadTaskInfo(String url, String file, String fileId, String md5, int version, int isComp){
        this.mUrl = url;
        this.mSavedFile = file;
        this.mVersion = version;
        this.mMd5 = md5;
        this.mIsCompleted = isComp;
        this.mFileId = fileId;
    }

    /**
     * The reads must follow writeToParcel's order: URL, file, then flag. A null source leaves
     * every field unset.
     */
    public DownloadTaskInfo(Parcel source) {
        if (source != null) {
            mUrl = source.readString();
            mSavedFile = source.readString();
            mIsCompleted = source.readInt();
        }
    }

    public void setCallBack(DownloadCallback downloadCallback){
        this.mCallBack = downloadCallback;
    }

    /**
     * 返回为空如果不用回调
     */
    @Nullable
    public DownloadCallback getCallBack(){
        return this.mCallBack;
    }

    /**
     * Replaces a null id with "" in the field itself, so later calls skip the check.
     */
    public String getFileId() {
        // 目的保险，外面不用做判空处理
        if (TextUtils.isEmpty(mFileId)) {
            mFileId = "";
        }
        return mFileId;
    }

    @Nullable
    public String getUrl() {
        return mUrl;
    }

    @Nullable
    public String getSavedFile() {
        return mSavedFile;
    }

    public int getIsCompleted() {
        return mIsCompleted;
    }

    public String getMd5() {
        if(TextUtils.isEmpty(mMd5)){
            mMd5 = "";
        }
        return mMd5;
    }

    public int getVersion() {
        return mVersion;
    }

    /**
     * Parcelable requires this field to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<DownloadTaskInfo> CREATOR = new Creator<DownloadTaskInfo>() {
        @Override
        public DownloadTaskInfo createFromParcel(Parcel source) {
            return new DownloadTaskInfo(source);
        }

        @Override
        public DownloadTaskInfo[] newArray(int size) {
            return new DownloadTaskInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mUrl);
        dest.writeString(this.mSavedFile);
        dest.writeInt(this.mIsCompleted);
    }
}
