/*
 * Implements IUser by turning each call into a request on the user service. It builds a parameter
 * map, picks a path and response class, and hands them to the shared APIHelper, which reports the
 * result to the caller's HttpCallBackBiz. Most calls use post2 with a trailing true;
 * user_personalCenter uses get2, and user_uploadHead and upload_devicetoken use post3. The two
 * avatar upload methods skip APIHelper and send the image as a file or byte array through
 * OkHttpRequest to TSConst.API_URL, passing ResultCallback outcomes on to the caller. Login,
 * logout and third-party login attach the client id from Gloable when it is non-empty.
 */
package com.belvitix.customer.biz.sdk.user.api;

import android.text.TextUtils;
import android.util.Pair;

import com.belvitix.customer.biz.sdk.user.api.resp.LoginResp;
import com.belvitix.customer.biz.sdk.user.api.resp.PhoneVerifyCodeResp;
import com.belvitix.customer.biz.sdk.user.api.resp.UserInfoResp;
import com.ixronex.config.Gloable;
import com.ixronex.config.TSConst;
import com.ixronex.security.EncryptMD5Tools;
import com.squareup.okhttp.Request;
import com.jalvatro.bizcommon.bizhelper.LevelHelper.resp.CommunityResp;
import com.jalvatro.bizcommon.commonapi.order.resp.UploadPicResp;
import com.taltedex.net.APIHelper;
import com.taltedex.net.okhttp.callback.ResultCallback;
import com.taltedex.net.okhttp.request.OkHttpRequest;
import com.taltedex.net.volley.HttpCallBackBiz;
import com.taltedex.net.volley.response.BaseResp;

import java.io.File;
import java.util.HashMap;

public class UserApi implements IUser {
    /**
     * Lazily created instance shared by every getInstance caller.
     */
    private static UserApi userApi;



    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static UserApi getInstance() {
        if (userApi == null) {
            userApi = new UserApi();
        }
        return userApi;
    }

    @Override
    public void user_login(Class tag ,String phone, String password, HttpCallBackBiz<LoginResp> httpCallBackBiz) {
        HashMap params = new HashMap<>();
        params.put("phone", phone);
        // The password leaves the device only as the output of EncryptMD5Tools.toMD5, and use_md5
        // set to "1" goes with it.
        params.put("password", EncryptMD5Tools.toMD5(password));
        params.put("use_md5", "1");
        // The cid key is added only when Gloable returns a non-empty value, so a missing id omits
        // the key rather than sending an empty one.
        String cid = Gloable.getClientId();
        if (!TextUtils.isEmpty(cid)) {
            params.put("cid", cid);
        }
        APIHelper.getInstance().post2(tag,"/user/register/login", params, LoginResp.class, httpCallBackBiz, true);
    }

    @Override
    public void user_logout(Class tag ,HttpCallBackBiz<BaseResp> httpCallBackBiz) {
        HashMap params = new HashMap();
        String cid = Gloable.getClientId();
        if (!TextUtils.isEmpty(cid)) {
            params.put("cid", cid);
        }
        APIHelper.getInstance().post2(tag,"/user/user/logout", params, BaseResp.class, httpCallBackBiz, true);
    }

    @Override
    public void user_getVerifyCode(Class tag ,String phone, String f, HttpCallBackBiz<PhoneVerifyCodeResp> httpCallBackBiz) {
        HashMap params = new HashMap<>();
        params.put("phone", phone);
        params.put("f", f);
        APIHelper.getInstance().post2(tag,"/user/register/sendCode", params, PhoneVerifyCodeResp.class, httpCallBackBiz, true);
    }

    @Override
    public void user_resendPhoneVerify(Class tag ,HttpCallBackBiz<PhoneVerifyCodeResp> httpCallBackBiz) {
        // Passes a null parameter map, so no phone or code is sent with this request.
        APIHelper.getInstance().post2(tag,"/user/user/resendPhoneVerify", null, PhoneVerifyCodeResp.class, httpCallBackBiz, true);
    }

    @Override
    public void user_register(Class tag ,String verify_code, HttpCallBackBiz<LoginResp> httpCallBackBiz) {
        HashMap params = new HashMap<>();
        params.put("verify_code", verify_code);
        APIHelper.getInstance().post2(tag,"/user/register/regStepOne", params, LoginResp.class, httpCallBackBiz, true);
    }

    @Override
    public void user_registerSetInfo(Class tag ,String name, String password, HttpCallBackBiz<LoginResp> httpCallBackBiz) {
        HashMap params = new HashMap<>();
        params.put("name", name);
        params.put("password", password);
        APIHelper.getInstance().post2(tag,"/user/register/regStepTwo", params, LoginResp.class, httpCallBackBiz, true);
    }

    @Override
    public void user_updatePassword(Class tag ,String password, String new_password, HttpCallBackBiz<BaseResp> httpCallBackBiz) {
        HashMap params = new HashMap<>();
        params.put("password", password);
        params.put("new_password", new_password);
        APIHelper.getInstance().post2(tag,"/user/user/updatePassword", params, BaseResp.class, httpCallBackBiz, true);
    }

    @Override
    public void user_update(Class tag ,String name, String password, HttpCallBackBiz<LoginResp> httpCallBackBiz) {
        // Several methods share the /user/user/update path and differ only in which fields they
        // put in the map. This one sends name and password, user_updateSetPassword sends only
        // password, and the single-field variants send only email, gender or nick. The
        // four-argument user_update sends name, email and gender together.
        HashMap params = new HashMap<>();
        params.put("name", name);
        params.put("password", password);
        APIHelper.getInstance().post2(tag,"/user/user/update", params, LoginResp.class, httpCallBackBiz, true);
    }

    @Override
    public void user_updateSetPassword(Class tag ,String password, HttpCallBackBiz<LoginResp> httpCallBackBiz) {
        HashMap params = new HashMap<>();
        params.put("password", password);
        APIHelper.getInstance().post2(tag,"/user/user/update", params, LoginResp.class, httpCallBackBiz, true);
    }

    @Override
    public void user_ThirdSetPassword(Class tag ,String password, HttpCallBackBiz<LoginResp> httpCallBackBiz) {
        HashMap params = new HashMap<>();
        params.put("password", password);
        APIHelper.getInstance().post2(tag,"/user/register/thirdUpdatePwd", params, LoginResp.class, httpCallBackBiz, true);
    }

    @Override
    public void user_update_email(Class tag ,String email, HttpCallBackBiz<CommunityResp> httpCallBackBiz) {
        HashMap params = new HashMap<>();
        // The value goes out under the email key, and unlike the other update calls the response
        // is parsed as CommunityResp.
        params.put("email", email);
        APIHelper.getInstance().post2(tag,"/user/user/update", params, CommunityResp.class, httpCallBackBiz, true);
    }

    @Override
    public void user_update_gender(Class tag ,String gender, HttpCallBackBiz<BaseResp> httpCallBackBiz) {
        HashMap params = new HashMap<>();
        params.put("gender", gender);
        APIHelper.getInstance().post2(tag,"/user/user/update", params, BaseResp.class, httpCallBackBiz, true);
    }

    @Override
    public void user_update_nick(Class tag ,String nick, HttpCallBackBiz<BaseResp> httpCallBackBiz) {
        HashMap params = new HashMap<>();
        params.put("nick", nick);
        APIHelper.getInstance().post2(tag,"/user/user/update", params, BaseResp.class, httpCallBackBiz, true);
    }

    @Override
    public void user_update(Class tag, String name, String email, String gender, HttpCallBackBiz<BaseResp> callBackBiz) {
        HashMap params = new HashMap<>();
        params.put("name", name);
        params.put("email", email);
        params.put("gender", gender);
        APIHelper.getInstance().post2(tag,"/user/user/update", params, BaseResp.class, callBackBiz, true);
    }

    @Override
    public void user_personalCenter(Class tag ,HttpCallBackBiz<UserInfoResp> httpCallBackBiz) {
        HashMap params = new HashMap<>();
        // The only call here that goes through get2, and it sends an empty parameter map.
        APIHelper.getInstance().get2(tag,"/user/user/personalCenter", params, UserInfoResp.class, httpCallBackBiz, true);
    }

    @Override
    public void user_uploadHead(Class tag, String uri, HttpCallBackBiz<UploadPicResp> callBackBiz) {
        HashMap params = new HashMap<>();
        // Sends the uri string under the avatar key through post3, to the same path the two upload
        // methods below reach with file or byte content.
        params.put("avatar", uri);
        APIHelper.getInstance().post3(tag, "/user/user/uploadHead", params, UploadPicResp.class, callBackBiz);

    }

    @Override
    public void user_thirdBindPhone(Class tag ,String code, HttpCallBackBiz<LoginResp> httpCallBackBiz) {
        HashMap params = new HashMap<>();
        params.put("verify_code", code);
        APIHelper.getInstance().post2(tag, "/user/register/thirdBindPhone", params, LoginResp.class, httpCallBackBiz, true);
    }

    @Override
    public void third_login(Class tag ,String access_token, String code, String thirdPlatformType, HttpCallBackBiz<LoginResp> httpCallBackBiz) {
        HashMap<String, String> params = new HashMap<>();
        String cid = Gloable.getClientId();
        // Both branches send third_platform_type and the optional cid. For "weibo", access_token
        // goes out as token; for any other type, code goes out instead, and the other argument is
        // not sent. For example, third_login(tag, "t", null, "weibo", cb) posts token=t, while
        // type "x" with code "c" posts code=c.
        if ("weibo".equals(thirdPlatformType)) {
            params.put("token", access_token);
            params.put("third_platform_type", thirdPlatformType);
            if (!TextUtils.isEmpty(cid)) {
                params.put("cid", cid);
            }
            APIHelper.getInstance().post2(tag,"/user/register/thirdLogin", params, LoginResp.class, httpCallBackBiz, true);
        } else {
            params.put("code", code);
            params.put("third_platform_type", thirdPlatformType);
            if (!TextUtils.isEmpty(cid)) {
                params.put("cid", cid);
            }
            APIHelper.getInstance().post2(tag,"/user/register/thirdLogin", params, LoginResp.class, httpCallBackBiz, true);
        }

    }

    @Override
    public void forget_password(Class tag ,String phone, HttpCallBackBiz<BaseResp> httpCallBackBiz) {
        HashMap params = new HashMap<>();
        // Appending "" turns the value into a String, so a null phone is sent as the text "null".
        params.put("phone",phone + "");
        APIHelper.getInstance().post2(tag,"/user/user/forgetPassword", params, BaseResp.class, httpCallBackBiz, true);
    }

    @Override
    public void confirm_verifyCode(Class tag ,String phone, String code, HttpCallBackBiz<BaseResp> httpCallBackBiz) {
        HashMap params = new HashMap<>();
        params.put("phone",phone + "");
        params.put("verify_code", code + "");
        APIHelper.getInstance().post2(tag,"/user/user/confirmForgetPasswordCode", params, BaseResp.class, httpCallBackBiz, true);
    }

    @Override
    public void reset_password(Class tag ,String phone, String password, String repeatpassword, HttpCallBackBiz<BaseResp> httpCallBackBiz) {
        HashMap params = new HashMap<>();
        // The password is put as given, while repeatPassword and phone are concatenated with "",
        // so a null in either becomes "null".
        params.put("password", password);
        params.put("repeatPassword", repeatpassword + "");
        params.put("phone", phone + "");
        APIHelper.getInstance().post2(tag,"/user/user/resetPassword", params, BaseResp.class, httpCallBackBiz, true);
    }

    @Override
    public void upload_devicetoken(Class tag ,String deviceToken, HttpCallBackBiz cb) {
        HashMap params = new HashMap();
        params.put("dt", deviceToken);
        // Posts the token under dt through post3 with BaseResp as the response class; the
        // raw-typed callback receives that result.
        APIHelper.getInstance().post3(tag, "/user/user/token", params, BaseResp.class, cb);
    }

    @Override
    public void userUploadHeadByFile(Class tag,String pic_path, final HttpCallBackBiz<UploadPicResp> callback) {
        // Builds the URL from TSConst.API_URL directly instead of going through APIHelper, and
        // attaches the file at pic_path under the avatar field.
        new OkHttpRequest.Builder().url(TSConst.API_URL + "/user/user/uploadHead")
                .files(new Pair<String, File>("avatar", new File(pic_path)))
                .enqueue(new ResultCallback<UploadPicResp>() {

                    @Override
                    public void onError(Request request, Exception e) {
                        // Each outcome is forwarded only when a callback was given: errors go to
                        // onFail, and the parsed response goes to onSuccessBiz.
                        if (callback != null) {
                            callback.onFail(e);
                        }
                    }

                    @Override
                    public void onResponse(UploadPicResp response) {
                        if (callback != null) {
                            callback.onSuccessBiz(response);
                        }
                    }
                });
    }

    @Override
    public void userUploadHeadByByte(Class tag,byte[] pic_byte, final HttpCallBackBiz<UploadPicResp> callback) {
        // The same request as userUploadHeadByFile, except that the image bytes go under avatar
        // instead of a file read from a path.
        new OkHttpRequest.Builder().url(TSConst.API_URL + "/user/user/uploadHead")
                .bytes(new Pair<String, byte[]>("avatar", pic_byte))
                .enqueue(new ResultCallback<UploadPicResp>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        if (callback != null) {
                            callback.onFail(e);
                        }
                    }

                    @Override
                    public void onResponse(UploadPicResp response) {
                        if (callback != null) {
                            callback.onSuccessBiz(response);
                        }
                    }
                });
    }
}
