/*
 * Static native entry points that turn a URL and user id into a token string; the "token" library
 * loads once, when the class initializes.
 */
package com.brivazo.token;

import android.content.Context;

public class UrlTokenMaker {

    static {
        System.loadLibrary("token");
    }

    static public native String generateUrlTokenNative(String url,String sUid);


    static public native String generateNewUrlTokenNative(Context context,String url, String sUid);
}
