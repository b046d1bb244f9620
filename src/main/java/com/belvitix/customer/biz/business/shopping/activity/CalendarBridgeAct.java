/*
 * An Activity with no layout that handles the calendar's custom-event action. It resolves an app
 * URI for the event's data string through CalendarUtil and opens it with TS2Act when it is
 * non-empty.
 */
package com.belvitix.customer.biz.business.shopping.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.text.TextUtils;

import com.belvitix.customer.biz.business.shopping.util.CalendarUtil;
import com.jalvatro.bizcommon.jump.TS2Act;

/**
 * 日历事件回调页面<br>
 * 使用方式参考{@link CalendarUtil}
 */
public class CalendarBridgeAct extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        if (intent != null && CalendarContract.ACTION_HANDLE_CUSTOM_EVENT.equals(intent.getAction())) {
            String eventCue = intent.getDataString();
            String url = CalendarUtil.getInstance(this).getCustomAppUri(eventCue);
            if (!TextUtils.isEmpty(url)) {
                TS2Act.toUri(this, url);
            }
        }

        // Runs on every path, so the activity closes whether or not a URI was found or the action
        // matched.
        finish();
    }

}
