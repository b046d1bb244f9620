/*
 * Declares account calls: login and third-party login, profile updates, phone registration and
 * verification, password change and reset, address management, avatar upload and device-token
 * upload. Most take a handler Class first and a callback last and return void, so results reach
 * callers only through the callback.
 */
package com.belvitix.customer.api;

import com.belvitix.customer.api.resp.AddrAddResp;
import com.belvitix.customer.api.resp.BaseResp;
import com.belvitix.customer.api.resp.LoginResp;
import com.belvitix.customer.api.resp.RegisterResp;
import com.belvitix.customer.api.resp.RegisterVerifyResp;
import com.belvitix.customer.api.resp.UploadPicResp;
import com.belvitix.customer.api.resp.UserAddrListResp;
import com.belvitix.customer.api.resp.UserInfoResp;

public interface IUser {

    /**
     * Declares the callback as a raw HttpCallBackBiz, so no response type is fixed for this call.
     */
    void upload_devicetoken(Class handler, String deviceToken, final HttpCallBackBiz callback);

    void user_login(Class handler, String phone, String password, final HttpCallBackBiz<LoginResp> callback);

    /**
     * Overloaded: this form answers with LoginResp, while the four-argument form with action
     * answers with BaseResp.
     */
    void user_update(Class handler, String key, String value, final HttpCallBackBiz<LoginResp> callback);

    void user_update_nick(Class handler, String nick, final HttpCallBackBiz<BaseResp> callback);

    void user_update_email(Class handler, String email, final HttpCallBackBiz<BaseResp> callback);

    void user_update_gender(Class handler, String gender, final HttpCallBackBiz<BaseResp> callback);

    void user_update(Class handler, String key, String value, String action, final HttpCallBackBiz<BaseResp> callback);

    /**
     * Answers with LoginResp, the same type as user_login, so both login paths can feed one
     * handler.
     */
    void third_login(Class handler, String openId, String nick, String loginFrom, final HttpCallBackBiz<LoginResp> callback);

    void user_logout(Class handler, final HttpCallBackBiz<BaseResp> callback);

    void user_updatePassword(Class handler, String oldPassword, String newPassword, final HttpCallBackBiz<BaseResp> callback);

    /**
     * user_addr_list and userAddr_list have identical parameters and both answer with
     * UserAddrListResp.
     */
    void user_addr_list(Class handler, final HttpCallBackBiz<UserAddrListResp> callback);

    void user_changePhone(Class handler);

    void user_confirmChangePhon(Class handler);

    /**
     * user_register and user_resendPhoneVerify both answer with RegisterResp; the resend call
     * takes no phone argument.
     */
    void user_register(Class handler, String phone, final HttpCallBackBiz<RegisterResp> callback);

    void user_resendPhoneVerify(Class handler, final HttpCallBackBiz<RegisterResp> callback);

    void confirm_verifyCode(Class handler, String phone, String verifyCode, final HttpCallBackBiz<BaseResp> callback);

    void user_confirmBindPhone(Class handler, String verifyCode, final HttpCallBackBiz<BaseResp> callback);

    /**
     * Only this verification call answers with RegisterVerifyResp; confirm_verifyCode and
     * user_confirmBindPhone answer with BaseResp.
     */
    void user_confirmRegisterVerify(Class handler, String verifyCode, final HttpCallBackBiz<RegisterVerifyResp> callback);

    void user_updateSetPassword(Class handler, String password, final HttpCallBackBiz<LoginResp> callback);

    void user_bind_phone(Class handler, String phone, final HttpCallBackBiz<BaseResp> callback);

    void userAddr_list(Class handler, final HttpCallBackBiz<UserAddrListResp> callback);

    /**
     * All address fields, isDefault included, are Strings; user_addr_update takes the same fields
     * plus addressId and zjCode.
     */
    void user_addr_add(Class handler, String name, String tel, String province, String city, String area, String location, String code, String idCard, String isDefault, String token, final HttpCallBackBiz<AddrAddResp> callback);

    void user_addr_update(Class handler, String addressId, String name, String tel, String province, String city, String area, String location, String code, String zjCode, String idCard, String isDefault, String token, final HttpCallBackBiz<BaseResp> callback);

    void user_addr_del(Class handler, String addrId, final HttpCallBackBiz<BaseResp> callback);

    void forget_password(Class handler, String phone, final HttpCallBackBiz<BaseResp> callback);

    /**
     * Takes the phone again along with the new password and verificationCode, whereas
     * forget_password sends only the phone.
     */
    void reset_password(Class handler, String phone, String newPassword, String verificationCode, final HttpCallBackBiz<BaseResp> callback);

    void user_personalCenter(Class handler, final HttpCallBackBiz<UserInfoResp> callback);

    void user_uploadHead(Class handler, String filePath, final HttpCallBackBiz<UploadPicResp> callback);
}
