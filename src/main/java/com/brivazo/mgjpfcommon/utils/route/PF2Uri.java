/*
 * Opens a link string by passing it through the RouteManager filters and starting an ACTION_VIEW
 * activity with the result.
 */
package com.brivazo.mgjpfcommon.utils.route;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.brivazo.mgjpfcommon.utils.LogUtils;

public class PF2Uri {

    public void startActivityByUri(Context context, String uri) {
        toUriAct(context, uri);
    }

    public static void toUriAct(Context context, String uriStr) {
        if (!TextUtils.isEmpty(uriStr)) {
            Uri uri = RouteManager.getInstance().doFilter(context, uriStr);
            // Uri.EMPTY means a filter rejected the link, so nothing opens; launch failures such
            // as no matching activity are logged and swallowed.
            if (!uri.equals(Uri.EMPTY)) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    context.startActivity(intent);
                } catch (Exception e) {
                    LogUtils.logStackTrace(e);
                }
            }
        }
    }

}
