package com.brivazo.mgshare;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.ixronex.utils.ZXingUtil;

/**
 * Makes the QR code picture of a share link, off the main thread; the callback gets it on the
 * main thread, or null when the link is empty or cannot be encoded.
 */
public class QRCodeImageRequest {

    /** side of the picture in pixels when no size is given */
    public static final int DEFAULT_SIZE = 300;

    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());

    public interface QRcodeCallback {
        void onSuccess(Bitmap bitmap);
    }

    private QRCodeImageRequest() {
    }

    public static void get(String url, QRcodeCallback callback) {
        request(DEFAULT_SIZE, url, callback);
    }

    /**
     * size is the picture's side in pixels as text ("200"); an unusable size falls back to
     * DEFAULT_SIZE.
     */
    public static void get(String size, String url, QRcodeCallback callback) {
        int side = DEFAULT_SIZE;
        try {
            side = Integer.parseInt(size.trim());
        } catch (Exception ignored) {
        }
        request(side > 0 ? side : DEFAULT_SIZE, url, callback);
    }

    private static void request(final int side, final String url, final QRcodeCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                try {
                    bitmap = ZXingUtil.createBitmap(null, url, side, side);
                } catch (Exception ignored) {
                }
                final Bitmap result = bitmap;
                if (callback != null) {
                    sMainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(result);
                        }
                    });
                }
            }
        }, "QRCodeImageRequest").start();
    }
}
