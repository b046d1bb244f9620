/*
 * Contract for route rewriting: applies selects URIs, and doFilter returns the rewritten URI or
 * Uri.EMPTY to cancel.
 */
package com.brivazo.mgjpfcommon.utils.route;

import android.content.Context;
import android.net.Uri;

public interface RouteFilter {

    public Uri doFilter(Context context, Uri uri);
    
    public boolean applies(Uri uri);

    public interface AsyncUIHandler {

        public void prePerform(Context context);

        public void afterCompletion(Context context);
    }
}
