/*
 * Route filter: applies picks URIs whose scheme is "mgj", then doFilter swaps only the scheme for
 * RouteManager's app scheme.
 */
package com.brivazo.mgjpfcommon.utils.route;

import android.content.Context;
import android.net.Uri;

/**
 * mgj scheme统一安全scheme，将mgj换成应用的scheme，eg.
 * mgj:// ->  默认的安全Scheme：mgjclient://
 */
public class MGJSchemeFilter implements RouteFilter{

    private static final String MGJ_SCHEME_SHORT_SCHEME = "mgj";
    
    @Override
    public Uri doFilter(Context context, Uri uri) {
        return uri.buildUpon().scheme(RouteManager.getInstance().getAppScheme()).build();
    }

    @Override
    public boolean applies(Uri uri) {
        // Case-sensitive and null-safe: "MGJ" or a URI with no scheme does not apply.
        return MGJ_SCHEME_SHORT_SCHEME.equals(uri.getScheme());
    }

}
