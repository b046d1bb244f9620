/*
 * Declares the user-account network calls: login and logout, phone verification codes, two-step
 * registration, profile and password updates, third-party login and phone binding, password reset,
 * device-token upload and avatar upload. Every method takes a Class tag and reports through an
 * HttpCallBackBiz callback instead of returning a value. UserApi implements each one by sending a
 * request to a path on the user service.
 */
package com.belvitix.customer.biz.sdk.user.api;

import com.belvitix.customer.biz.sdk.user.api.resp.LoginResp;
import com.belvitix.customer.biz.sdk.user.api.resp.PhoneVerifyCodeResp;
import com.belvitix.customer.biz.sdk.user.api.resp.UserInfoResp;
import com.jalvatro.bizcommon.bizhelper.LevelHelper.resp.CommunityResp;
import com.jalvatro.bizcommon.commonapi.order.resp.UploadPicResp;
import com.taltedex.net.volley.HttpCallBackBiz;
import com.taltedex.net.volley.response.BaseResp;

public interface IUser {

    /**
     * UserApi sends an MD5 hash of the password, not the password itself, plus the client id when
     * one exists.
     */
    void user_login(Class tag,String phone, String pwd,HttpCallBackBiz<LoginResp> callBackBiz);
    void user_logout(Class tag,HttpCallBackBiz<BaseResp> callBackBiz);
    void user_getVerifyCode(Class tag,String phone,String f,HttpCallBackBiz<PhoneVerifyCodeResp> callBackBiz);
    void user_resendPhoneVerify(Class tag,HttpCallBackBiz<PhoneVerifyCodeResp> callBackBiz);
    /**
     * UserApi maps this and user_registerSetInfo to the step-one and step-two registration
     * endpoints: the code goes first, then name and password.
     */
    void user_register(Class tag,String code,HttpCallBackBiz<LoginResp> callBackBiz);
    void user_registerSetInfo(Class tag,String nick, String pwd,HttpCallBackBiz<LoginResp> callBackBiz);
    void user_updatePassword(Class tag,String oldpwd, String pwd,HttpCallBackBiz<BaseResp> callBackBiz);
    void user_update(Class tag,String nick, String pwd,HttpCallBackBiz<LoginResp> callBackBiz);
    void user_updateSetPassword(Class tag,String pwd,HttpCallBackBiz<LoginResp> callBackBiz);
    void user_update_email(Class tag,String nick,HttpCallBackBiz<CommunityResp> callBackBiz);
    void user_update_gender(Class tag,String gender,HttpCallBackBiz<BaseResp> callBackBiz);
    void user_update_nick(Class tag,String nick,HttpCallBackBiz<BaseResp> callBackBiz);
    void user_update( Class tag,String oldpwd, String email,String gender,HttpCallBackBiz<BaseResp> callBackBiz);
    void user_personalCenter(Class tag,HttpCallBackBiz<UserInfoResp> callBackBiz);
    void user_uploadHead(Class tag,String uri,HttpCallBackBiz<UploadPicResp> callBackBiz);
    void user_thirdBindPhone(Class tag,String code,HttpCallBackBiz<LoginResp> callBackBiz);
    void user_ThirdSetPassword(Class tag,String pwd,HttpCallBackBiz<LoginResp> cb);
    void third_login(Class tag, String access_token, String code, String thirdPlatformType, HttpCallBackBiz<LoginResp> callBackBiz);
    /**
     * This, confirm_verifyCode and reset_password map to the forgot-password, confirm-code and
     * reset-password endpoints, and each one sends the phone number again.
     */
    void forget_password(Class tag, String phone, HttpCallBackBiz<BaseResp> callBackBiz);
    void confirm_verifyCode(Class tag, String phone, String code, HttpCallBackBiz<BaseResp> callBackBiz);
    void reset_password(Class tag, String phone, String password, String repeatpassword, HttpCallBackBiz<BaseResp> callBackBiz);
    void upload_devicetoken(Class tag,String deviceToken,HttpCallBackBiz cb);
    /**
     * 上传头像，传图片地址
     *
     * @param tag
     * @param picpath
     * @param listener
     */
    void userUploadHeadByFile(Class tag, String picpath,HttpCallBackBiz<UploadPicResp> listener);
    /**
     * 上传头像，传byte 数组
     * @param tag
     * @param picbyte
     * @param callBackBiz
     */
    void userUploadHeadByByte(Class tag, byte[] picbyte,HttpCallBackBiz<UploadPicResp> callBackBiz);

}
