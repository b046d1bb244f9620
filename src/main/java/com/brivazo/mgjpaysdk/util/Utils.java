package com.brivazo.mgjpaysdk.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

public class Utils {

    private Utils() {
    }

    /**
     * The version name's digits only, e.g. "8.1.0" gives "810"; "" for an empty name.
     */
    public static String getSimpleVersion(String versionName) {
        if (TextUtils.isEmpty(versionName)) {
            return "";
        }
        return versionName.replaceAll("[^0-9]", "");
    }

    /**
     * Opens the app store page of the given package; does nothing when no store app is there.
     */
    public static void toMarket(Context context, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
        }
    }
}
