/*
 * Holds the JavaScript URLs the activity runs inside the page.
 */
package com.belvitix.customer.web;

interface WebViewAct$JS_Method {
    public static final String SHARE_SCRIPT = "javascript:am.share()";
    public static final String SHARE_SUCCESS_SCRIPT = "javascript:am.onShareSuccess()";
}
