/*
 * Posted to the main-looper handler when downloading the big picture threw an IOException. run()
 * shows the standard notification through MGPushManager.showNotification with a null big picture,
 * so bgColor is carried but never reaches an expanded view. Before posting, the creator sets the
 * shared status to 3 and logs event 90008.
 */
package com.bellano.notification;

import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;

import com.brivazo.hotpatch.BreakPreverified;

final class DownloadFailedNotifyTask implements Runnable {
    final int pushFromType;
    final String uri;
    final Context ctx;
    final int pushType;
    final String title;
    final String content;
    final PendingIntent contentIntent;

    DownloadFailedNotifyTask(int pushFromType, final String uri, final Context ctx, final int pushType, Bitmap picBitmap,
                             String bgColor, final String title, final String content, final PendingIntent contentIntent) {
        this.pushFromType = pushFromType;
        this.uri = uri;
        this.ctx = ctx;
        this.pushType = pushType;
        this.picBitmap = picBitmap;
        this.bgColor = bgColor;
        this.title = title;
        this.content = content;
        this.contentIntent = contentIntent;
        // 热补丁防预校验
        try {
            Class<BreakPreverified> preverifyBreaker = BreakPreverified.class;
        } catch (Throwable e) {
        }
    }

    @Override
    public void run() {
        // The null argument is the big picture, which makes showNotification skip its RemoteViews
        // branch.
        MGPushManager.showNotification(pushFromType, uri, ctx, pushType, picBitmap, null, bgColor, title, content, contentIntent);

    }

    final Bitmap picBitmap;
    final String bgColor;
}
