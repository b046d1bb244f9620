package com.brivazo.transformer.edit.sticker.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.brivazo.transformer.edit.EditImplActivity;
import com.brivazo.transformer.edit.sticker.resp.StickerResp;
import com.brivazo.transformersdk.label.model.LabelData;
import com.taltedex.amutil.debug.TDebug;
import com.taltedex.amutil.manager.datacache.FileDB;
import com.taltedex.net.APIHelper;
import com.taltedex.net.volley.HttpCallBackBiz;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * The editor's sticker helper: fetches the sticker list for the sticker popup and keeps the
 * downloaded sticker images on disk, with a reference map (sticker url -> local file) stored in
 * FileDB so that the next start shows them from the local copy.
 */
public class StickerUtil {

    private static final String TAG = "StickerUtil";
    /** FileDB name of the url -> local file map. */
    static final String STICKER_BITMAP_REF = "sticker_bitmap_ref";
    static final String STICKER_LIST_PATH = "/user/sticker/list";
    /** FileDB name of the last sticker list the server sent. */
    static final String STICKER_DATA = "sticker_data";

    final EditImplActivity mActivity;
    private HttpCallBackBiz<StickerResp> mHttpCallBackBiz;
    final HashMap<String, String> mBitmapRef;

    @SuppressWarnings("unchecked")
    public StickerUtil(EditImplActivity activity) {
        mActivity = activity;
        HashMap<String, String> saved = null;
        try {
            saved = (HashMap<String, String>) FileDB.readObject(activity, STICKER_BITMAP_REF);
        } catch (ClassCastException e) {
            TDebug.debug(TAG, "sticker ref unreadable: " + e.getMessage());
        }
        mBitmapRef = saved != null ? saved : new HashMap<String, String>();
    }

    /**
     * Makes the local sticker folder and its reference map agree: entries whose file is gone are
     * dropped, and files in the folder that no entry names are deleted.
     */
    public synchronized void checkFileNum(String dirPath) {
        File dir = new File(dirPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        Iterator<Map.Entry<String, String>> it = mBitmapRef.entrySet().iterator();
        while (it.hasNext()) {
            String path = it.next().getValue();
            if (path == null || !new File(path).exists()) {
                it.remove();
            }
        }
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                if (f.isFile() && !mBitmapRef.containsValue(f.getAbsolutePath())) {
                    f.delete();
                }
            }
        }
    }

    public void setHttpCallBackBiz(HttpCallBackBiz<StickerResp> httpCallBackBiz) {
        mHttpCallBackBiz = httpCallBackBiz;
    }

    /** Asks the server for the sticker list; the answer goes to the callback set before. */
    public void requestStickerData() {
        if (mHttpCallBackBiz != null) {
            APIHelper.getInstance().get3(EditImplActivity.class, STICKER_LIST_PATH, null,
                    StickerResp.class, mHttpCallBackBiz);
        }
    }

    /** Keeps the sticker list the server sent, for useLocalData when a later request fails. */
    public void saveStickerData(Context context, StickerResp resp) {
        if (resp != null) {
            FileDB.saveObject(context, STICKER_DATA, resp);
        }
    }

    /** The sticker list kept by saveStickerData, or null when there is none (or it can't be read). */
    public StickerResp useLocalData(Context context) {
        Serializable saved = FileDB.readObject(context, STICKER_DATA);
        return saved instanceof StickerResp ? (StickerResp) saved : null;
    }

    /** The local copy of the sticker image at url, or "" when there is none. */
    public synchronized String getLocalFile(String url) {
        String path = url == null ? null : mBitmapRef.get(url);
        if (TextUtils.isEmpty(path) || !new File(path).exists()) {
            return "";
        }
        return path;
    }

    /**
     * Writes bitmap into dirPath under fileName and records it as the local copy of url.
     */
    public synchronized void syncSave(String fileName, Bitmap bitmap, String dirPath,
                                      Bitmap.CompressFormat format, String url) {
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }
        File dir = new File(dirPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, fileName);
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(format, 100, out);
            out.flush();
            mBitmapRef.put(url, file.getAbsolutePath());
        } catch (IOException e) {
            TDebug.debug(TAG, "sticker save failed: " + e.getMessage());
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /** Takes the deleted label off the editor's stage. */
    public void deleteSticker(LabelData labelData) {
        if (labelData != null && mActivity.getStage() != null) {
            mActivity.getStage().delateLable(labelData);
        }
    }

    /** Stores the url -> local file map, so the local copies are found on the next start. */
    public synchronized void saveBitmapRef() {
        FileDB.saveObject(mActivity, STICKER_BITMAP_REF, new HashMap<String, String>(mBitmapRef));
    }
}
