package com.brivazo.base.utils.init;

import android.content.Context;
import android.text.TextUtils;

import com.brivazo.base.data.MGWelcomeData;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Fetches the start-page pictures the init config lists into the image cache ahead of time, so
 * the start page can show them at once. Pictures whose show period (end, in seconds) is over are
 * skipped.
 */
public class MGWelcomeImageUtils {

    private MGWelcomeImageUtils() {
    }

    public static void handleDataList(Context context, List<MGWelcomeData.WelcomeImageListData> welcomes) {
        if (context == null || welcomes == null || welcomes.isEmpty()) {
            return;
        }
        long now = System.currentTimeMillis() / 1000;
        for (MGWelcomeData.WelcomeImageListData welcome : welcomes) {
            if (welcome == null || TextUtils.isEmpty(welcome.getImg())) {
                continue;
            }
            if (welcome.end > 0 && welcome.end < now) {
                continue;
            }
            try {
                Picasso.with(context).load(welcome.getImg()).fetch();
            } catch (Exception ignored) {
            }
        }
    }
}
