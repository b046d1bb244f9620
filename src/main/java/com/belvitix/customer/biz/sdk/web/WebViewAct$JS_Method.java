/*
 * Script URLs for the page's share call and its share-success callback.
 */
package com.belvitix.customer.biz.sdk.web;

interface WebViewAct$JS_Method {

        String shareScript = "javascript:am.share()";

        String shareSuccessScript = "javascript:am.onShareSuccess()";

}
