/*
 * Wraps http, https and mgjweb links, matched case-sensitively, into an in-app web route under the
 * app scheme, carrying the full original link as a url parameter.
 */
package com.brivazo.mgjpfcommon.utils.route;

import android.content.Context;
import android.net.Uri;

public class WebSchemeFilter implements RouteFilter{

    public static final String HTTP_SCHEME = "http";
    
    public static final String HTTPS_SCHEME = "https";
    
    private static final String MGJ_WEB_COMPONENT_SCHEME = "mgjweb";
    
    public static final String H5WEB_HOST = "web";

    @Override
    public Uri doFilter(Context context, Uri uri) {
        return uri.buildUpon().scheme(RouteManager.getInstance().getAppScheme()).authority
                (H5WEB_HOST).appendQueryParameter("url", uri.toString()).build();
    }

    @Override
    public boolean applies(Uri uri) {
        String scheme = uri.getScheme();
        if (HTTP_SCHEME.equals(scheme) || HTTPS_SCHEME.equals(scheme) || MGJ_WEB_COMPONENT_SCHEME
                .equals(scheme)) {
            return true;
        }
        return false;
    }
    
}
