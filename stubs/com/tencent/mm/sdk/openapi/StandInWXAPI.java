// Stand-in for the WeChat open SDK's line to WeChat (what com.tencent.mm.sdk.openapi.WXAPIFactory
// returns). WeChat stands as installed, at the first API level that takes payments. Its user agrees
// to a sign-in (SendAuth.Req): the answer is errCode 0 with a code made for that request (the
// device's WeChat user for this app id, an openid from ANDROID_ID or the build fingerprint and the
// app id, then a dot and a random part, so the server stand-in knows whose it is) and the request's
// state. It sends each share (SendMessageToWX.Req, answered errCode 0 with the request's
// transaction) and cancels the other requests (errCode -2), so nothing is paid.
// The answer goes to the app's WeChat entry screen (an activity of this package named
// ...wxapi.WXPayEntryActivity for a payment, ...wxapi.WXEntryActivity otherwise), whose handleIntent
// hands it to the handler.
// Without such a screen sendReq answers false.
package com.tencent.mm.sdk.openapi;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;

import java.util.UUID;

class StandInWXAPI implements IWXAPI {

    private static final String TAG = "WXAPI";
    private static final int TYPE_AUTH = 1;
    private static final int TYPE_SHARE = 2;
    private static final int TYPE_PAY = 5;
    private static final int ERR_USER_CANCEL = -2;
    /** The first WeChat API level that takes payments (what the pay SDK asks for). */
    private static final int PAY_SUPPORTED_SDK_INT = 570425345;

    static final String EXTRA_TYPE = "_wxapi_command_type";
    static final String EXTRA_ERR_CODE = "_wxapi_baseresp_errcode";
    static final String EXTRA_ERR_STR = "_wxapi_baseresp_errstr";
    static final String EXTRA_TRANSACTION = "_wxapi_baseresp_transaction";
    static final String EXTRA_CODE = "_wxapi_sendauth_resp_token";
    static final String EXTRA_STATE = "_wxapi_sendauth_resp_state";

    private final Context context;
    private String appId;

    StandInWXAPI(Context context, String appId) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.appId = appId;
    }

    @Override
    public boolean registerApp(String appId) {
        this.appId = appId;
        return true;
    }

    @Override
    public boolean isWXAppInstalled() {
        return true;
    }

    @Override
    public int getWXAppSupportAPI() {
        return PAY_SUPPORTED_SDK_INT;
    }

    @Override
    public boolean sendReq(BaseReq req) {
        String suffix = req.getType() == TYPE_PAY ? ".wxapi.WXPayEntryActivity" : ".wxapi.WXEntryActivity";
        ComponentName entry = findActivity(suffix);
        Log.i(TAG, "request of type " + req.getType() + " for app " + appId + ": "
                + (entry == null ? "no entry screen to answer" : "answered"));
        if (entry == null) {
            return false;
        }
        Intent answer = new Intent()
                .setComponent(entry)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra(EXTRA_TYPE, req.getType())
                .putExtra(EXTRA_ERR_CODE, ERR_USER_CANCEL)
                .putExtra(EXTRA_ERR_STR, "cancelled")
                .putExtra(EXTRA_TRANSACTION, req.transaction);
        if (req instanceof SendAuth.Req) { // the user agrees to sign in
            answer.putExtra(EXTRA_ERR_CODE, 0).putExtra(EXTRA_ERR_STR, (String) null)
                    .putExtra(EXTRA_CODE, openId() + "." + UUID.randomUUID().toString().replace("-", ""))
                    .putExtra(EXTRA_STATE, ((SendAuth.Req) req).state);
        }
        if (req.getType() == TYPE_SHARE) { // the user sends the share
            answer.putExtra(EXTRA_ERR_CODE, 0).putExtra(EXTRA_ERR_STR, (String) null);
        }
        context.startActivity(answer);
        return true;
    }

    @Override
    public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
        if (intent == null || !intent.hasExtra(EXTRA_ERR_CODE) || handler == null) {
            return false;
        }
        final int type = intent.getIntExtra(EXTRA_TYPE, 0);
        BaseResp resp = type == TYPE_AUTH ? new SendAuth.Resp() : new BaseResp() {
            @Override
            public int getType() {
                return type;
            }
        };
        resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, 0);
        resp.errStr = intent.getStringExtra(EXTRA_ERR_STR);
        resp.transaction = intent.getStringExtra(EXTRA_TRANSACTION);
        if (resp instanceof SendAuth.Resp) {
            ((SendAuth.Resp) resp).code = intent.getStringExtra(EXTRA_CODE);
            ((SendAuth.Resp) resp).state = intent.getStringExtra(EXTRA_STATE);
        }
        handler.onResp(resp);
        return true;
    }

    /** The device's WeChat user as this app id knows it: the same on every request. */
    private String openId() {
        String device = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String key = (device == null || device.length() == 0 ? Build.FINGERPRINT : device) + ":" + appId;
        return "o" + UUID.nameUUIDFromBytes(key.getBytes()).toString().replace("-", "");
    }

    private ComponentName findActivity(String suffix) {
        try {
            PackageInfo info = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
            if (info.activities != null) {
                for (ActivityInfo activity : info.activities) {
                    if (activity.name.endsWith(suffix)) {
                        return new ComponentName(context.getPackageName(), activity.name);
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // no package info: no entry screen
        }
        return null;
    }
}
