/*
 * Carries one push's notification data from the worker thread in MGPushManager.loadBigContentImage
 * to the main-looper handler, where run() passes it to MGPushManager.showNotification. Of the four
 * display tasks, this is the only one that passes a non-null big picture. That means only its
 * notifications can get the custom expanded layout.
 */
package com.bellano.notification;

import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;

import com.brivazo.hotpatch.BreakPreverified;

final class BigPicNotifyTask implements Runnable {
    final int pushFromType;
    final String uri;
    final Context ctx;
    final int pushType;
    final String title;
    final String content;
    final PendingIntent contentIntent;

    BigPicNotifyTask(final int pushFromType, final String uri, final Context ctx, final int pushType, Bitmap picBitmap, Bitmap bitmap, String bgColor,
                     final String title, final String content, final PendingIntent contentIntent) {
        this.pushFromType = pushFromType;
        this.uri = uri;
        this.ctx = ctx;
        this.pushType = pushType;
        this.picBitmap = picBitmap;
        this.bigPicture = bitmap;
        this.bgColor = bgColor;
        this.title = title;
        this.content = content;
        this.contentIntent = contentIntent;
        // 热补丁防预校验
        try {
            // The class literal is referenced inside a Throwable catch, so a class that cannot be
            // loaded does not fail construction.
            Class<BreakPreverified> preverifyBreaker = BreakPreverified.class;
        } catch (Throwable e) {
        }
    }

    @Override
    public void run() {
        MGPushManager.showNotification(pushFromType, uri, ctx, pushType, picBitmap, bigPicture, bgColor, title, content, contentIntent);
    }

    final Bitmap picBitmap;
    final Bitmap bigPicture;
    final String bgColor;
}
