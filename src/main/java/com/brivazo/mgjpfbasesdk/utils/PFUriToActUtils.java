/*
 * Opens a screen for a URI string by firing an ACTION_VIEW intent, first rewriting the URI so that
 * the app's own scheme handles it. The app scheme is static state set through setAppScheme and
 * shared by every later call; null or empty falls back to "mgjclient".
 */
package com.brivazo.mgjpfbasesdk.utils;

import com.brivazo.mgjpfcommon.utils.LogUtils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.brivazo.hotpatch.BreakPreverified;

public class PFUriToActUtils {
    
    public PFUriToActUtils(){
        try {
            // 引用 hotpatch 的标记类
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {}
    }

    /**
     * mgjclient://
     */
    private static final String MGJ_SCHEME = "mgjclient";
    /**
     * mgj://
     */
    private static final String MGJ_SCHEME_SHORT = "mgj";

    /**
     * mgjweb://
     */
    private static final String MGJ_WEB_COMPONENT_SCHEME = "mgjweb";
    
    /**
     * if empty, mgjclient is used
     */
    private static String sAppScheme;
    
    public static void setAppScheme(String appScheme) {
        sAppScheme = appScheme;
    }

    private static String getAppScheme(){
        return TextUtils.isEmpty(sAppScheme) ? MGJ_SCHEME : sAppScheme;
    }
    
    /**
     * uri 跳转 activity<br>
     * 跳到web, 就在后面拼上 ?url=原始url<br>
     * 
     * @param context 上下文
     * @param uri uri
     */
    public static void toUriAct(Context context, String uri) {
        // Null or empty input does nothing.
        if (!TextUtils.isEmpty(uri)) {
            String appScheme = getAppScheme();
            CheckUtils.checkAssert(!TextUtils.isEmpty(appScheme), "appScheme = " + appScheme);
            
            if (!TextUtils.isEmpty(appScheme)) {
                Uri uriTemp;
                // 去下首尾空格
                uri = uri.trim();
                Uri parsedUri = Uri.parse(uri);
                String scheme = parsedUri.getScheme();
                if (MGJ_SCHEME_SHORT.equals(scheme)) {
                    // mgj:// 换成 app 的 scheme
                    String tempUri = uri.replace(MGJ_SCHEME_SHORT + "://", appScheme + "://");
                    uriTemp = Uri.parse(tempUri);
                } else if ("http".equals(scheme)
                        || "https".equals(scheme)
                        || MGJ_WEB_COMPONENT_SCHEME.equals(scheme)) {
                    uriTemp = Uri.parse(appScheme + "://web?url=" + uri);
                } else {
                    uriTemp = Uri.parse(uri);
                }
                // Failures such as no matching activity are logged and not thrown, so the caller
                // gets no sign that nothing opened.
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, uriTemp);
                    context.startActivity(intent);
                } catch (Exception e) {
                    LogUtils.logStackTrace(e);
                }
            }
        }
    }
}
