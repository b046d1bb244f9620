/*
 * UI-thread task for the page's share request. It URL-decodes the four strings the page passed and
 * builds a ShareInfo through ShareUtil. It then hands that ShareInfo to the activity's shareToSns
 * together with the window's decor view.
 */
package com.belvitix.customer.biz.sdk.web;

import com.belvitix.customer.biz.sdk.snsplatform.ShareUtil;
import com.brivazo.hotpatch.BreakPreverified;
import com.jalvatro.bizcommon.share.modle.ShareInfo;

import java.net.URLDecoder;

class WebViewAct$JsInterface$3 implements Runnable {
    final WebViewAct$JsInterface jsInterface;
    final String title;
    final String image;
    final String desc;
    final String url;

    WebViewAct$JsInterface$3(final WebViewAct$JsInterface jsInterface, final String title, final String image, final String desc, final String url) {
        this.jsInterface = jsInterface;
        this.title = title;
        this.image = image;
        this.desc = desc;
        this.url = url;
        try {
            Class<BreakPreverified> clazz = BreakPreverified.class;
        } catch (Throwable e) {
        }
    }

    @Override
    public void run() {
        try {
            // The page sends each value URL-encoded, e.g. "a%20b" decodes to "a b" and "%E4%BD"
            // sequences decode as UTF-8 bytes. A null argument or a malformed escape such as "%zz"
            // throws, so the catch below runs and nothing is shared.
            String decodedTitle = URLDecoder.decode(this.title, "utf-8");
            String decodedImage = URLDecoder.decode(this.image, "utf-8");
            String decodedDesc = URLDecoder.decode(this.desc, "utf-8");
            String decodedUrl = URLDecoder.decode(this.url, "utf-8");
            ShareInfo shareInfo = ShareUtil.getInstance().buildShareInfo(this.jsInterface.activity, decodedTitle, decodedImage, decodedDesc, decodedUrl);
            // The decor view is read at run time on the UI thread, after the activity's window
            // exists.
            this.jsInterface.activity.shareToSns(this.jsInterface.activity.getWindow().getDecorView(), shareInfo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
