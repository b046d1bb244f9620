package com.jalvatro.module.im.ui.utils;

import android.content.Context;
import android.content.Intent;

import com.jalvatro.bizcommon.jump.TS2Act;
import com.jalvatro.module.im.ui.activity.BaiduMapActivity;

/**
 * The screens the chat messages open: a sender's buyer page, a message's link, a location.
 */
public class IMTS2Act {

    public static void toBuyerDetail(Context context, String buyerId) {
        TS2Act.toBuyerDetail(context, buyerId);
    }

    /** A web address or an app route (amcustomerurl://...). */
    public static void toUri(Context context, String uri) {
        TS2Act.toUri(context, uri);
    }

    /** Shows a location message's place on the map screen. */
    public static void toBaiduMap(Context context, String address, double latitude, double longitude) {
        Intent intent = new Intent(context, BaiduMapActivity.class);
        intent.putExtra("address", address);
        intent.putExtra("latitude", latitude);
        intent.putExtra("longitude", longitude);
        TS2Act.jump(context, intent);
    }
}
