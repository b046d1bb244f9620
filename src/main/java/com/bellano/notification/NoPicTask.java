/*
 * Runs on its own thread when the push has no usable icon URL. It goes straight to
 * MGPushManager.loadBigContentImage with a null icon, so the notification falls back to the app
 * icon. That call may still download the big picture synchronously, which keeps this work off the
 * main thread.
 */
package com.bellano.notification;

import android.content.Context;

import com.brivazo.hotpatch.BreakPreverified;

import java.net.URL;

final class NoPicTask implements Runnable {
    final int pushFromType;
    final String uri;
    final Context ctx;
    final int pushType;
    final String title;
    final String content;
    final String genUri;

    /**
     * finalType is stored as pushFromType, and genUri is the rebuilt tap link that
     * loadBigContentImage extends with a pic flag.
     */
    NoPicTask(int finalType, String uri, Context ctx, String imageUrl,
              URL imageUri, String bgColorString, int pushType, String title, String content, String genUri) {
        this.pushFromType = finalType;
        this.uri = uri;
        this.ctx = ctx;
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
        MGPushManager.loadBigContentImage(pushFromType, uri, ctx, imageUrl, imageUri, bgColorString, null, pushType, title, content, genUri);
    }

    final String imageUrl;
    final URL imageUri;
    final String bgColorString;
}
