/*
 * Passes the image chosen for preview, and the list it belongs to, between screens through static
 * fields, so every caller sees the same values whichever instance it uses.
 */
package com.jalvatro.module.im.ui.tools;

import com.brivazo.imsdk.data.domain.IMImageMessage;

import java.util.List;

public class PreviewImageManager {
    private static IMImageMessage mImageMessage = null;
    private static List<IMImageMessage> mImageMessageList = null;

    public PreviewImageManager(){

    }
    public static void setTargetImageMessage(IMImageMessage mTargetImageMessage){
        mImageMessage = mTargetImageMessage;
    }
    public static void setTargetImageMessageList(List<IMImageMessage> mTargetImageMessageList){
        mImageMessageList = mTargetImageMessageList;
    }
    public static IMImageMessage getTargetImageMessage(){
        return mImageMessage;
    }
    public static List<IMImageMessage> getTargetImageMessaegeList(){
        return mImageMessageList;
    }
    /**
     * Only the single target image is reset; the list from setTargetImageMessageList stays until
     * it is replaced.
     */
    public static void clearImageMessage(){
        mImageMessage = null;
    }

}
