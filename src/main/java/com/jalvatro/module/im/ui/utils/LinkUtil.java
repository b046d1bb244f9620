package com.jalvatro.module.im.ui.utils;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.ixronex.config.TSConst;
import com.jalvatro.bizcommon.jump.TS2Act;

/**
 * Opens pages the chat links to: a scanned or tapped link, and the page for reporting a message.
 */
public class LinkUtil {

    /** H5 page where a chat message is reported. */
    static final String REPORT_PAGE = TSConst.H5_URL + "/pages/im/report.html";

    /**
     * Opens a link: web addresses in the app's web view, app routes (amcustomerurl://...) on
     * their screen.
     */
    public static void toPageByUri(Context context, String uri) {
        if (context == null || TextUtils.isEmpty(uri)) {
            return;
        }
        TS2Act.toUri(context, uri);
    }

    /**
     * Opens the report page for one message.
     *
     * @param reportType  what is reported (SysConstant.ReportType.REPORT_TYPE_IM for chat)
     * @param contactType the session's contact type: 1 user, 2 shop, 3 group
     * @param reportedId  sender of the message
     * @param sessionId   session the message is in
     * @param msgTime     the message's time, in seconds
     */
    public static void toReportPage(Context context, int reportType, int contactType, String reportedId,
                                    String sessionId, String msgTime) {
        String url = Uri.parse(REPORT_PAGE).buildUpon()
                .appendQueryParameter("reportType", String.valueOf(reportType))
                .appendQueryParameter("contactType", String.valueOf(contactType))
                .appendQueryParameter("reportedId", reportedId)
                .appendQueryParameter("sessionId", sessionId)
                .appendQueryParameter("msgTime", msgTime)
                .build().toString();
        TS2Act.toWebView(context, url);
    }
}
