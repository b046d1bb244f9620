/*
 * Background job that fetches the push's icon and then continues the notification pipeline on the
 * same thread. It loads picUrl through Picasso scaled to 64 dp square. Whether the load succeeds,
 * returns null or throws an IOException, it then calls MGPushManager.loadBigContentImage with the
 * bitmap or null, so a missing icon does not stop the notification.
 */
package com.bellano.notification;

import android.content.Context;
import android.graphics.Bitmap;

import com.brivazo.hotpatch.BreakPreverified;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.net.URL;

final class PicDownloadTask implements Runnable {
    final Context ctx;
    final String picUrl;
    final int pushFromType;
    final String uri;
    final String title;
    final String content;
    final int pushType;
    final String genUri;

    PicDownloadTask(Context ctx, String picUrl, int pushFromType, String uri,
                    String imageUrl, URL imageUri, String bgColorString, int pushType, String title, String content, String genUri) {
        this.ctx = ctx;
        this.picUrl = picUrl;
        this.pushFromType = pushFromType;
        this.uri = uri;
        this.imageUrl = imageUrl;
        this.imageUri = imageUri;
        this.bgColorString = bgColorString;
        this.pushType = pushType;
        this.title = title;
        this.content = content;
        this.genUri = genUri;
        // 热补丁防预校验
        try {
            Class<BreakPreverified> preverifyBreaker = BreakPreverified.class;
        } catch (Throwable e) {
        }
    }

    @Override
    public void run() {
        // Picasso's get() blocks until the image is loaded; postNotification starts this task with
        // new Thread for that reason.
        try {
            Bitmap bitmap = Picasso.with(ctx).load(picUrl).resize(
                    MGPushManager.dp2px(ctx, 64), MGPushManager.dp2px(ctx, 64)).get();
            if (bitmap != null) {
                MGPushManager.loadBigContentImage(pushFromType, uri, ctx, imageUrl, imageUri, bgColorString, bitmap, pushType, title, content, genUri);
            } else {
                MGPushManager.loadBigContentImage(pushFromType, uri, ctx, imageUrl, imageUri, bgColorString, null, pushType, title, content, genUri);
            }

        } catch (IOException e) {
            e.printStackTrace();
            MGPushManager.loadBigContentImage(pushFromType, uri, ctx, imageUrl, imageUri, bgColorString, null, pushType, title, content, genUri);
        }

    }

    final String imageUrl;
    final URL imageUri;
    final String bgColorString;
}
