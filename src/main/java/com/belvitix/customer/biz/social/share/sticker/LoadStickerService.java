/*
 * Service that requests the sticker list once on creation, downloads every sticker bitmap and
 * reports progress through "sticker_act" broadcasts whose msg_type tells empty, failed, item
 * loaded or complete. When every sticker has reported, a LoadThread empties the sticker folder in
 * the app's external pictures directory, writes each bitmap as a file and saves a URL-to-path map
 * with FileDB. If the list request fails, that saved map is read back and each file is broadcast
 * as a loaded item. stickerBitmaps is the state shared by the download callbacks and LoadThread:
 * it first maps URL to Bitmap or null, then URL to file path or null, and is cleared after saving.
 */
package com.belvitix.customer.biz.social.share.sticker;

import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.IBinder;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.util.Log;

import com.belvitix.customer.biz.social.share.api.resp.RespStickerList;
import com.belvitix.customer.biz.social.share.api.resp.RespStickerList.Sticker;
import com.belvitix.lib.image.ImageRequestUtils;
import com.brivazo.transformersdk.data.StickerData;
import com.taltedex.amutil.ArrayUtils;
import com.taltedex.amutil.application.TSAppUtil;
import com.taltedex.amutil.debug.TDebug;
import com.taltedex.amutil.manager.datacache.FileDB;
import com.taltedex.net.APIHelper;
import com.taltedex.net.volley.HttpCallBackBiz;
import com.taltedex.net.volley.response.BaseResp;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class LoadStickerService extends Service {

    private static final String TAG = "LoadStickerService";
    /**
     * A non-empty list starts the downloads; a null response, null rst or empty list sends only
     * MSG_TYPE_EMPTY, with no cached stickers.
     */
    private HttpCallBackBiz stickerCallback = new HttpCallBackBiz() {
        @Override
        public void onSuccess(BaseResp baseResp) {
            // The cast relies on the response class passed in requestStickerList.
            handleStickerList((RespStickerList) baseResp);
        }

        public void handleStickerList(RespStickerList resp) {
            if (resp != null && resp.rst != null) {
                if (!ArrayUtils.isListEmpty(resp.rst.stickerList)) {
                    downloadStickers(resp.rst.stickerList, stickerBitmaps);
                } else {
                    Intent intent = new Intent();
                    intent.setAction("sticker_act");
                    intent.putExtra("msg_type", MSG_TYPE_EMPTY);
                    sendBroadcast(intent);
                }
            } else {
                Intent intent = new Intent();
                intent.setAction("sticker_act");
                intent.putExtra("msg_type", MSG_TYPE_EMPTY);
                sendBroadcast(intent);
            }
        }

        @Override
        public void onFail(Exception e) {
            // Listeners get MSG_TYPE_FAILED first, then one MSG_TYPE_ITEM_LOADED broadcast per
            // cached sticker file.
            Intent intent = new Intent();
            intent.setAction("sticker_act");
            intent.putExtra("msg_type", MSG_TYPE_FAILED);
            sendBroadcast(intent);
            //********拉取缓存的贴纸*****
            broadcastCachedStickers();
        }
    };

    /**
     * Values for the msg_type extra of "sticker_act" broadcasts.
     */
    final int MSG_TYPE_IDLE = 0;
    final int MSG_TYPE_COMPLETE = 1;
    final int MSG_TYPE_EMPTY = 2;
    final int MSG_TYPE_FAILED = 3;
    final int MSG_TYPE_ITEM_LOADED = 4;
    /**
     * Values are replaced in place, from Bitmap to path String, by LoadThread.
     */
    final HashMap<String, Object> stickerBitmaps = new HashMap<>();//用来下载贴纸

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients can't bind; the service works only by being started.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The request goes out once per service creation, so starting an already running service
        // sends no new request.
        requestStickerList();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void requestStickerList() {
        // GET to the sticker list endpoint with null parameters; the body is parsed as
        // RespStickerList and handed to stickerCallback.
        APIHelper.getInstance().get3(this.getClass(), "/user/sticker/list", null, RespStickerList.class, stickerCallback);
    }

    /**
     * Starts one async image request per sticker. reported is a one-element array so the anonymous
     * callbacks can increment it; each sticker adds one whether it loaded, failed or threw while
     * being set up. The report that brings the count to stickers.size() sends COMPLETE and starts
     * LoadThread; with three stickers, two loaded and one failed, whichever of the three arrives
     * last does it.
     */
    final void downloadStickers(final List<Sticker> stickers, final HashMap<String, Object> stickerBitmaps) {
        if (!ArrayUtils.isListEmpty(stickers)) {
            final int[] reported = {0};
            for (int i = 0; i < stickers.size(); i++) {
                try {
                    final Sticker sticker = stickers.get(i);
                    // Removes every space from picture on the list's own Sticker object before any
                    // URL is read; a null picture throws here and is counted by the catch below.
                    sticker.picture = sticker.picture.replace(" ", "");
                    TDebug.debug("ttt", "开始循环下载贴纸：" + sticker.getStickerUrl());
                    ImageRequestUtils.requestBitmap(this, sticker.getStickerUrl(), new ImageRequestUtils.OnRequestListener() {
                        @Override
                        public void onSuccess(Bitmap bitmap) {
                            Intent intent = new Intent();
                            StickerData stickerData = new StickerData();
                            stickerData.url = sticker.getStickerUrl();
                            stickerData.img = sticker.getStickerUrl();
                            // Both url and img are the remote address here, whereas cached
                            // stickers get a file URI as img.
                            intent.putExtra("sticker_data_picked", (Parcelable) stickerData);
                            intent.setAction("sticker_act");
                            intent.putExtra("sticker_url", sticker.getStickerUrl());
                            intent.putExtra("msg_type", MSG_TYPE_ITEM_LOADED);
                            sendBroadcast(intent);
                            TDebug.debug("ttt", "贴纸：" + sticker.getStickerUrl() + "下载完成");
                            // Keyed by URL. A success stores the Bitmap and a failure stores null,
                            // and the counter counts finished downloads either way. The check below
                            // fires once every sticker has reported.
                            stickerBitmaps.put(sticker.getStickerUrl(), bitmap);
                            if (++reported[0] == stickers.size()) {
                                Intent completeIntent = new Intent();
                                completeIntent.setAction("sticker_act");
                                completeIntent.putExtra("sticker_url", sticker.getStickerUrl());
                                completeIntent.putExtra("msg_type", MSG_TYPE_COMPLETE);
                                sendBroadcast(completeIntent);
                                //******在单独的线程中将Bitmap置换为文件，并清空HashMap********
                                new Thread(new LoadThread(LoadStickerService.this)).start();
                            }
                        }

                        @Override
                        public void onFailed() {
                            TDebug.debug("ttt", "下载贴纸异常：");
                            stickerBitmaps.put(sticker.getStickerUrl(), null);
                            if (++reported[0] == stickers.size()) {
                                Intent intent = new Intent();
                                intent.setAction("sticker_act");
                                intent.putExtra("sticker_url", sticker.getStickerUrl());
                                intent.putExtra("msg_type", MSG_TYPE_COMPLETE);
                                sendBroadcast(intent);
                                //******在单独的线程中将Bitmap置换为文件，并清空HashMap********
                                new Thread(new LoadThread(LoadStickerService.this)).start();
                            }
                        }
                    });

                } catch (Exception e) {
                    // A sticker that throws before its request still counts as reported, so one
                    // bad entry can't block COMPLETE; it adds nothing to stickerBitmaps and the
                    // broadcast has no sticker_url.
                    TDebug.debug("ttt", "sticker load Exception:" + e.getLocalizedMessage());
                    if (++reported[0] == stickers.size()) {
                        Intent intent = new Intent();
                        intent.setAction("sticker_act");
                        intent.putExtra("msg_type", MSG_TYPE_COMPLETE);
                        sendBroadcast(intent);
                        new Thread(new LoadThread(LoadStickerService.this)).start();
                    }
                }
            }
        }
    }

    /**
     * Instance fields, so LoadThread reads them through the service reference.
     */
    public final String STICKER_DIR_NAME = "sticker";//贴纸本地化的文件夹名称
    public final String STICKER_REF_KEY = "sticker_ref";//贴纸本地化的缓存文件名称

    /**
     * Static and holding the service only weakly, so the thread doesn't keep the service
     * reachable; if the service is gone, run does nothing.
     */
    private static class LoadThread implements Runnable {

        WeakReference<LoadStickerService> serviceRef;

        public LoadThread(LoadStickerService service) {
            this.serviceRef = new WeakReference<>(service);
        }

        @Override
        public void run() {
            LoadStickerService service = serviceRef.get();
            if (service != null) {
                //********清除SD卡上原有的贴纸*******
                File stickerDir = service.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                if (stickerDir != null) {
                    File cacheStickerDir = new File(stickerDir.getPath() + "/" + service.STICKER_DIR_NAME);
                    if (cacheStickerDir != null && cacheStickerDir.exists()) {
                        //清空文件夹
                        deleteFiles(cacheStickerDir);
                    }
                }
                //********把新下载的贴纸图片都存储到SD卡上********
                HashMap<String, Object> stickerBitmaps = service.stickerBitmaps;
                // Null entries from failed downloads are skipped and stay null. saveBitmap's put
                // only replaces the value of an existing key, which is not a structural change, so
                // iterating entrySet meanwhile does not throw ConcurrentModificationException.
                for (Map.Entry<String, Object> entry : stickerBitmaps.entrySet()) {
                    Bitmap bitmap = (Bitmap) entry.getValue();
                    if (bitmap != null)
                        saveToStickerDir(entry.getKey(), stickerBitmaps, bitmap);
                }
                // The saved map now holds URL to absolute path or null; clearing it afterwards
                // leaves the shared map empty for a later run.
                FileDB.saveObject(TSAppUtil.application, service.STICKER_REF_KEY, stickerBitmaps);
                stickerBitmaps.clear();
            }
        }

        /**
         * If storage isn't mounted or the pictures directory is null, the entry keeps its Bitmap
         * value, which broadcastCachedStickers skips as not a String.
         */
        private void saveToStickerDir(String key, HashMap<String, Object> stickerBitmaps, Bitmap bitmap) {
            LoadStickerService service = serviceRef.get();
            if (Environment.getExternalStorageState().equals(
                    Environment.MEDIA_MOUNTED)) {//判断SD卡是否存在
                File parentDir = service.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                if (parentDir != null) {
                    File stickerDir = new File(parentDir.getPath() + "/" + service.STICKER_DIR_NAME);
                    if (!stickerDir.exists()) {
                        stickerDir.mkdir();
                    }
                    saveBitmap(stickerDir.getAbsolutePath(), key, stickerBitmaps, bitmap);
                }
            }
        }

        private void saveBitmap(String path, String key, HashMap<String, Object> stickerBitmaps, Bitmap bitmap) {
            try {
                // The name is a random UUID with no extension; the map key, not the file name,
                // links the file to its URL.
                String filePath = path + "/" + UUID.randomUUID().toString();
                File file = new File(filePath);
                if (!file.exists())
                    file.createNewFile();
                FileOutputStream out = new FileOutputStream(filePath);
                try {
                    // PNG is lossless, so the quality argument of 100 has no effect; the finally
                    // block closes the stream even if compress throws.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                    out.flush();
                } finally {
                    out.close();
                }
                stickerBitmaps.put(key, file.getAbsolutePath());
            } catch (java.io.IOException e) {
                Log.w(TAG, "saveBitmap Exception:" + e.getLocalizedMessage());
                // On an IO failure the entry becomes null, so the sticker is left out when the
                // cache is read back.
                stickerBitmaps.put(key, null);
            }
        }

        /**
         * Deletes only the folder's direct children, and File.delete fails on a non-empty
         * subfolder, so nested content would remain.
         */
        private void deleteFiles(File file) {
            File[] files = file.listFiles();
            if (files != null) {
                for (int i = 0; i < files.length; i++) {
                    File f = files[i];
                    f.delete();
                }
            }
        }

    }

    final void broadcastCachedStickers() {
        // Reads back the map LoadThread saved; if nothing was saved, no broadcast is sent.
        Map<String, String> sticker_ref_map = (Map<String, String>) FileDB.readObject(TSAppUtil.application, STICKER_REF_KEY);
        if (sticker_ref_map != null) {
            for (Map.Entry<String, ?> entry : sticker_ref_map.entrySet()) {
                String key = entry.getKey();
                // Skips null values from failed downloads and Bitmap values left when a file
                // couldn't be written.
                if (!(entry.getValue() instanceof String))
                    continue;
                String value = (String) entry.getValue();
                Intent intent = new Intent();
                StickerData stickerData = new StickerData();
                stickerData.img = "file://" + value;
                stickerData.url = key;
                intent.putExtra("sticker_data_picked", (Parcelable) stickerData);
                intent.setAction("sticker_act");
                intent.putExtra("sticker_url", "file://" + value);
                intent.putExtra("msg_type", MSG_TYPE_ITEM_LOADED);
                sendBroadcast(intent);
            }
        }
    }

}
