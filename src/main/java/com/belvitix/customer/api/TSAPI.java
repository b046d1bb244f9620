/*
 * Turns the app's server calls into requests. A request method fills a new HashMap of form values
 * from its arguments, with ints, longs and booleans through String.valueOf and objects as JSON
 * through the shared Gson. It then hands the caller's class tag, a server path, the response class
 * and the callback to APIHelper's get or post. No method waits for a reply or returns one: results
 * reach only the callback. The one piece of state is the static Gson; the methods under the
 * interfaces are overrides, and those after the marker comment are extra calls.
 */
package com.belvitix.customer.api;

import com.belvitix.customer.api.resp.PanicBuyingAmountRefreshResp;
import com.belvitix.customer.api.resp.PanicBuyingResp;
import com.belvitix.customer.api.resp.SubjectHistoryResp;
import com.belvitix.customer.Protocol;
import com.belvitix.customer.api.resp.MineShareOrderHeaderResp;
import com.belvitix.customer.api.dataloader.ShareOrderDL;
import com.belvitix.customer.api.resp.ShareOrderStatusResp;
import com.belvitix.customer.api.resp.UpdateResp;
import android.text.TextUtils;
import com.belvitix.customer.api.model.ContactModels;
import com.belvitix.customer.api.model.DeleteContactsModel;
import com.belvitix.customer.api.resp.AddrAddResp;
import com.belvitix.customer.api.resp.AliClientPayResp;
import com.belvitix.customer.api.resp.BaseResp;
import com.belvitix.customer.api.resp.BrandGroupResp;
import com.belvitix.customer.api.resp.BuyerChannelResp;
import com.belvitix.customer.api.resp.BuyerDetailResp;
import com.belvitix.customer.api.resp.BuyerLivedListResp;
import com.belvitix.customer.api.resp.BuyerSearchResp;
import com.belvitix.customer.api.resp.BuyerStateDetailResp;
import com.belvitix.customer.api.resp.BuyerStatesResp;
import com.belvitix.customer.api.resp.CalPayResp;
import com.belvitix.customer.api.resp.CartListResp;
import com.belvitix.customer.api.resp.Cateleve1DetailResp;
import com.belvitix.customer.api.resp.CommentListResp;
import com.belvitix.customer.api.resp.ConfigResp;
import com.belvitix.customer.api.resp.CountryListResp;
import com.belvitix.customer.api.resp.CouponListResp;
import com.belvitix.customer.api.resp.EasemobAnonymousResp;
import com.belvitix.customer.api.resp.EasemobCSResp;
import com.belvitix.customer.api.resp.EasemobHistoryResp;
import com.belvitix.customer.api.resp.EasemobInfoResp;
import com.belvitix.customer.api.resp.EasemobInfosResp;
import com.belvitix.customer.api.resp.FindResp;
import com.belvitix.customer.api.resp.IDCardResp;
import com.belvitix.customer.api.resp.IndexNewResp;
import com.belvitix.customer.api.resp.LiveDetalResp;
import com.belvitix.customer.api.resp.LiveFirstPageResp;
import com.belvitix.customer.api.resp.LiveListResp;
import com.belvitix.customer.api.resp.LoginResp;
import com.belvitix.customer.api.resp.MineStatisticResp;
import com.belvitix.customer.api.resp.OrderAddResp;
import com.belvitix.customer.api.resp.OrderPreAddResp;
import com.belvitix.customer.api.resp.OrderPrepayResp;
import com.belvitix.customer.api.resp.PayOrderInfoResp;
import com.belvitix.customer.api.resp.PopResp;
import com.belvitix.customer.api.resp.RegisterResp;
import com.belvitix.customer.api.resp.RegisterVerifyResp;
import com.belvitix.customer.api.resp.ShareOrderLikeResp;
import com.belvitix.customer.api.resp.ShareOrderListResp;
import com.belvitix.customer.api.resp.ShareOrderResp;
import com.belvitix.customer.api.resp.ShareOrderSaveResp;
import com.belvitix.customer.api.resp.ShareTagsResp;
import com.belvitix.customer.api.resp.ShowOrderListResp;
import com.belvitix.customer.api.resp.ShowOrderReceiptResp;
import com.belvitix.customer.api.resp.ShowOrderResp;
import com.belvitix.customer.api.resp.StartUpImageResp;
import com.belvitix.customer.api.resp.StockDetailResp;
import com.belvitix.customer.api.resp.StockKeywordResp;
import com.belvitix.customer.api.resp.StockListResp;
import com.belvitix.customer.api.resp.StockListSimpleResp;
import com.belvitix.customer.api.resp.StockSearchResp;
import com.belvitix.customer.api.resp.StockShowResp;
import com.belvitix.customer.api.resp.TrackLogsResp;
import com.belvitix.customer.api.resp.TrackOrderResp;
import com.belvitix.customer.api.resp.TradeCommentResp;
import com.belvitix.customer.api.resp.UploadPicResp;
import com.belvitix.customer.api.resp.UserAddrListResp;
import com.belvitix.customer.api.resp.UserInfoResp;
import com.belvitix.customer.api.resp.WallListResp;
import com.belvitix.customer.api.resp.WxPayResp;
import com.belvitix.customer.biz.buyer.FollowClickListener;
import com.belvitix.customer.biz.trade.OrderPreAddParams;
import com.google.gson.Gson;
import com.ixronex.config.Gloable;
import com.ixronex.security.EncryptMD5Tools;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The api object TSApp hands out (TSAppUtil.app.getApi()): every call of the app's interfaces goes
 * through APIHelper's shared request queue, tagged with the caller's class, its result delivered to
 * the given callback.
 */
public class TSAPI implements IUser, IBuyer, IOrder, IStock, ILive, IIndex, ICoupon, IEasemob, IUserAddr {

    /**
     * Built once and shared. The three order_pre/add calls and delete_msg use it to turn one
     * object into the JSON string sent as a single form value. Gson objects can be used from
     * several threads at once, so one instance serves calls from any thread.
     */
    private static final Gson sGson = new Gson();

    public static Gson getGson() {
        return sGson;
    }

    /**
     * Looked up on each request rather than kept in a field, so nothing about the helper is fixed
     * when a TSAPI is built.
     */
    private static APIHelper helper() {
        return APIHelper.getInstance();
    }

    /**
     * Sends the push device token under the key dt. The callback is a raw HttpCallBackBiz, so the
     * BaseResp it receives is not checked against a generic type.
     */
    @Override
    public void upload_devicetoken(Class handler, String deviceToken, HttpCallBackBiz callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("dt", deviceToken);
        helper().post(handler, "/user/user/token", params, BaseResp.class, callback);
    }

    @Override
    public void user_login(Class handler, String phone, String password, HttpCallBackBiz<LoginResp> callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("phone", phone);
        // The password goes out as its MD5 from EncryptMD5Tools.toMD5, with use_md5 set to "1"
        // beside it. The plain text is never put in the map.
        params.put("password", EncryptMD5Tools.toMD5(password));
        params.put("use_md5", "1");
        helper().post(handler, "/user/register/login", params, LoginResp.class, callback);
    }

    /**
     * The caller picks the form key, so this one call can send any single field to
     * /user/user/update. The reply is parsed as LoginResp, while the nick, email and gender
     * setters below post to the same path and parse BaseResp.
     */
    @Override
    public void user_update(Class handler, String key, String value, HttpCallBackBiz<LoginResp> callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put(key, value);
        helper().post(handler, "/user/user/update", params, LoginResp.class, callback);
    }

    @Override
    public void user_update_nick(Class handler, String nick, HttpCallBackBiz<BaseResp> callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("nick", nick);
        helper().post(handler, "/user/user/update", params, BaseResp.class, callback);
    }

    @Override
    public void user_update_email(Class handler, String email, HttpCallBackBiz<BaseResp> callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("email", email);
        helper().post(handler, "/user/user/update", params, BaseResp.class, callback);
    }

    @Override
    public void user_update_gender(Class handler, String gender, HttpCallBackBiz<BaseResp> callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("gender", gender);
        helper().post(handler, "/user/user/update", params, BaseResp.class, callback);
    }

    /**
     * Like the key/value user_update, but it adds an action value and parses BaseResp. If key is
     * itself "action", the second put replaces the caller's value, because HashMap keeps one value
     * per key.
     */
    @Override
    public void user_update(Class handler, String key, String value, String action, HttpCallBackBiz<BaseResp> callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put(key, value);
        params.put("action", action);
        helper().post(handler, "/user/user/update", params, BaseResp.class, callback);
    }

    @Override
    public void third_login(Class handler, String accessToken, String code, String thirdPlatformType, HttpCallBackBiz<LoginResp> callback) {
        Map<String, String> params = new HashMap<String, String>();
        String cid = Gloable.getClientId();
        // Only "weibo" sends the access token, under token. Any other platform string, or null,
        // sends code instead. The unused one of the two arguments is dropped.
        if ("weibo".equals(thirdPlatformType)) {
            params.put("token", accessToken);
        } else {
            params.put("code", code);
        }
        params.put("third_platform_type", thirdPlatformType);
        // TextUtils.isEmpty is true for null as well as "", so cid is added only when Gloable has
        // a client id. For example, a "weibo" login with no client id posts token and
        // third_platform_type only.
        if (!TextUtils.isEmpty(cid)) {
            params.put("cid", cid);
        }
        helper().post(handler, "/user/register/thirdLogin", params, LoginResp.class, callback);
    }

    @Override
    public void user_logout(Class handler, HttpCallBackBiz<BaseResp> callback) {
        Map<String, String> params = new HashMap<String, String>();
        helper().post(handler, "/user/user/logout", params, BaseResp.class, callback);
    }

    /**
     * The old password is sent under password and the new one under new_password, both as given.
     * The MD5 step of user_login is not applied here.
     */
    @Override
    public void user_updatePassword(Class handler, String oldPassword, String newPassword, HttpCallBackBiz<BaseResp> callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("password", oldPassword);
        params.put("new_password", newPassword);
        helper().post(handler, "/user/user/updatePassword", params, BaseResp.class, callback);
    }

    @Override
    public void user_addr_list(Class handler, HttpCallBackBiz<UserAddrListResp> callback) {
        Map<String, String> params = new HashMap<String, String>();
        helper().get(handler, "/user/userAddr/list", params, UserAddrListResp.class, callback);
    }

    /**
     * No parameters and no callback, so the caller never learns the result. The cast gives the
     * null a type, which fixes the overload it goes to: coupon_add shows that post also accepts an
     * HttpCallBack, so a bare null could match more than one.
     */
    @Override
    public void user_changePhone(Class handler) {
        Map<String, String> params = new HashMap<String, String>();
        helper().get(handler, "/user/user/changePhone", params, BaseResp.class, (HttpCallBackBiz<BaseResp>) null);
    }

    /**
     * The same pattern as user_changePhone, but through post: an empty map, a typed null callback
     * and BaseResp as the response class.
     */
    @Override
    public void user_confirmChangePhon(Class handler) {
        Map<String, String> params = new HashMap<String, String>();
        helper().post(handler, "/user/user/confirmChangePhon", params, BaseResp.class, (HttpCallBackBiz<BaseResp>) null);
    }

    /**
     * Sends only the phone, to regStepOne. The code that reaches the phone is then sent through
     * user_confirmRegisterVerify, which carries verify_code alone.
     */
    @Override
    public void user_register(Class handler, String phone, HttpCallBackBiz<RegisterResp> callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("phone", phone);
        helper().post(handler, "/user/register/regStepOne", params, RegisterResp.class, callback);
    }

    /**
     * Posts an empty map. The phone the new code goes to is not part of this request.
     */
    @Override
    public void user_resendPhoneVerify(Class handler, HttpCallBackBiz<RegisterResp> callback) {
        Map<String, String> params = new HashMap<String, String>();
        helper().post(handler, "/user/user/resendPhoneVerify", params, RegisterResp.class, callback);
    }

    /**
     * Sends phone and verify_code to confirmForgetPasswordCode. These are the same phone key
     * forget_password uses, so both calls should get the same number.
     */
    @Override
    public void confirm_verifyCode(Class handler, String phone, String verifyCode, HttpCallBackBiz<BaseResp> callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("phone", phone);
        params.put("verify_code", verifyCode);
        helper().post(handler, "/user/user/confirmForgetPasswordCode", params, BaseResp.class, callback);
    }

    @Override
    public void user_confirmBindPhone(Class handler, String verifyCode, HttpCallBackBiz<BaseResp> callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("verify_code", verifyCode);
        helper().post(handler, "/user/user/confirmBindPhone", params, BaseResp.class, callback);
    }

    @Override
    public void user_confirmRegisterVerify(Class handler, String verifyCode, HttpCallBackBiz<RegisterVerifyResp> callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("verify_code", verifyCode);
        helper().post(handler, "/user/register/confirmRegisterVerify", params, RegisterVerifyResp.class, callback);
    }

    /**
     * Sets the password through the general update path, with only password in the map. Unlike
     * user_updatePassword it sends no old password, and it parses the reply as LoginResp.
     */
    @Override
    public void user_updateSetPassword(Class handler, String password, HttpCallBackBiz<LoginResp> callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("password", password);
        helper().post(handler, "/user/user/update", params, LoginResp.class, callback);
    }

    @Override
    public void user_bind_phone(Class handler, String phone, HttpCallBackBiz<BaseResp> callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("phone", phone);
        helper().post(handler, "/user/user/bindPhone", params, BaseResp.class, callback);
    }

    /**
     * Builds the same request as user_addr_list: the same path, the same empty map and the same
     * response class.
     */
    @Override
    public void userAddr_list(Class handler, HttpCallBackBiz<UserAddrListResp> callback) {
        Map<String, String> params = new HashMap<String, String>();
        helper().get(handler, "/user/userAddr/list", params, UserAddrListResp.class, callback);
    }

    /**
     * All ten fields are sent as the strings given. isDefault is not turned into a number or
     * boolean here, so the caller must pass the form the server reads.
     */
    @Override
    public void user_addr_add(Class handler, String name, String tel, String province, String city, String area, String location, String code, String idCard, String isDefault, String token, HttpCallBackBiz<AddrAddResp> callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("name", name);
        params.put("tel", tel);
        params.put("province", province);
        params.put("city", city);
        params.put("area", area);
        params.put("location", location);
        params.put("code", code);
        params.put("id_card", idCard);
        params.put("is_default", isDefault);
        params.put("token", token);
        helper().post(handler, "/user/userAddr/add", params, AddrAddResp.class, callback);
    }

    /**
     * The fields of user_addr_add plus address_id, which names the address to change, and zj_code.
     * The parsed reply is BaseResp, not AddrAddResp.
     */
    @Override
    public void user_addr_update(Class handler, String addressId, String name, String tel, String province, String city, String area, String location, String code, String zjCode, String idCard, String isDefault, String token, HttpCallBackBiz<BaseResp> callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("address_id", addressId);
        params.put("name", name);
        params.put("tel", tel);
        params.put("province", province);
        params.put("city", city);
        params.put("area", area);
        params.put("location", location);
        params.put("code", code);
        params.put("zj_code", zjCode);
        params.put("id_card", idCard);
        params.put("is_default", isDefault);
        params.put("token", token);
        helper().post(handler, "/user/userAddr/update", params, BaseResp.class, callback);
    }

    /**
     * The address id goes under the key id, not address_id as in user_addr_update.
     */
    @Override
    public void user_addr_del(Class handler, String addrId, HttpCallBackBiz<BaseResp> callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("id", addrId);
        helper().post(handler, "/user/userAddr/del", params, BaseResp.class, callback);
    }

    @Override
    public void forget_password(Class handler, String phone, HttpCallBackBiz<BaseResp> callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("phone", phone);
        helper().post(handler, "/user/user/forgetPassword", params, BaseResp.class, callback);
    }

    @Override
    public void reset_password(Class handler, String phone, String newPassword, String verificationCode, HttpCallBackBiz<BaseResp> callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("phone", phone);
        params.put("password", newPassword);
        params.put("repeatPassword", verificationCode);
        helper().post(handler, "/user/user/resetPassword", params, BaseResp.class, callback);
    }

    @Override
    public void user_personalCenter(Class handler, HttpCallBackBiz<UserInfoResp> callback) {
        Map<String, String> params = new HashMap<String, String>();
        helper().get(handler, "/user/user/personalCenter", params, UserInfoResp.class, callback);
    }

    /**
     * The file path is sent as a plain string under avatar. How a file value reaches the server
     * depends on APIHelper.post, not on this class.
     */
    @Override
    public void user_uploadHead(Class handler, String filePath, HttpCallBackBiz<UploadPicResp> callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("avatar", filePath);
        helper().post(handler, "/user/user/uploadHead", params, UploadPicResp.class, callback);
    }

    /**
     * Sends both the page number and last_time as given. Page 3 becomes "3", and a null lastTime
     * stays a null map value.
     */
    @Override
    public void buyerChannel_list(Class clazzTag, int page, String lastTime, HttpCallBackBiz<BuyerChannelResp> callBack) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("page", String.valueOf(page));
        params.put("last_time", lastTime);
        helper().get(clazzTag, "/user/buyerChannel/index", params, BuyerChannelResp.class, callBack);
    }

    @Override
    public void buyerChannel_info(Class clazzTag, String BuyerId, HttpCallBackBiz<BuyerDetailResp> callBack) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("buyer_id", BuyerId);
        helper().get(clazzTag, "/user/buyerChannel/info", params, BuyerDetailResp.class, callBack);
    }

    /**
     * userId is an int turned into text, so 42 is sent as "42". The same shape is used by
     * buyerChannel_buyerState below.
     */
    @Override
    public void buyerChannel_livedList(Class clazzTag, String lastTime, int userId, HttpCallBackBiz<BuyerLivedListResp> callBack) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("last_time", lastTime);
        params.put("user_id", String.valueOf(userId));
        helper().get(clazzTag, "/user/buyerChannel/livedList", params, BuyerLivedListResp.class, callBack);
    }

    /**
     * geshi is sent as its decimal text next to the search content and paging values.
     */
    @Override
    public void buyerChannel_search(Class clazzTag, int page, String lastTime, String content, int geshi, HttpCallBackBiz<BuyerSearchResp> callBack) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("page", String.valueOf(page));
        params.put("last_time", lastTime);
        params.put("content", content);
        params.put("geshi", String.valueOf(geshi));
        helper().get(clazzTag, "/user/buyerChannel/search", params, BuyerSearchResp.class, callBack);
    }

    @Override
    public void buyerChannel_buyerState(Class clazzTag, String lastTime, int userId, HttpCallBackBiz<BuyerStatesResp> callBack) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("last_time", lastTime);
        params.put("user_id", String.valueOf(userId));
        helper().get(clazzTag, "/user/buyerChannel/buyerState", params, BuyerStatesResp.class, callBack);
    }

    /**
     * Sent through get, not post, with followee as the only value. buyer_unfollow has the same
     * shape on its own path.
     */
    @Override
    public void buyer_follow(Class clazzTag, String followee, HttpCallBackBiz<BaseResp> callBack, FollowClickListener.FollowClickListenerType type) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("followee", followee);
        helper().get(clazzTag, "/user/buyer/follow", params, BaseResp.class, callBack);
    }

    @Override
    public void buyer_unfollow(Class clazzTag, String followee, HttpCallBackBiz<BaseResp> callBack, FollowClickListener.FollowClickListenerType type) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("followee", followee);
        helper().get(clazzTag, "/user/buyer/unfollow", params, BaseResp.class, callBack);
    }

    @Override
    public void buyer_followList(Class clazzTag, int page, HttpCallBackBiz<BuyerChannelResp> callBack) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("page", String.valueOf(page));
        helper().get(clazzTag, "/user/buyer/followList", params, BuyerChannelResp.class, callBack);
    }

    /**
     * type is sent as a number string with the buyer, the state and the comment text.
     */
    @Override
    public void buyerState_commit(Class clazzTag, String buyerId, int type, String stateId, String comment, HttpCallBackBiz<BaseResp> callBack) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("buyer_id", buyerId);
        params.put("type", String.valueOf(type));
        params.put("state_id", stateId);
        params.put("comment", comment);
        helper().post(clazzTag, "/user/buyerState/commit", params, BaseResp.class, callBack);
    }

    /**
     * The detail call uses the key id_state, while like and unlike below use idstate for the same
     * kind of id.
     */
    @Override
    public void buyerState_detail(Class clazzTag, String idState, int type, HttpCallBackBiz<BuyerStateDetailResp> callBack) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("id_state", idState);
        params.put("type", String.valueOf(type));
        helper().get(clazzTag, "/user/buyerState/detail", params, BuyerStateDetailResp.class, callBack);
    }

    /**
     * Like and unlike send the same single value, idstate, to paired paths.
     */
    @Override
    public void buyerState_like(Class clazzTag, String idstate, HttpCallBackBiz<BaseResp> callBack) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("idstate", idstate);
        helper().post(clazzTag, "/user/buyerState/like", params, BaseResp.class, callBack);
    }

    @Override
    public void buyerState_unlike(Class clazzTag, String idstate, HttpCallBackBiz<BaseResp> callBack) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("idstate", idstate);
        helper().post(clazzTag, "/user/buyerState/unlike", params, BaseResp.class, callBack);
    }

    /**
     * An empty map: the list does not depend on any argument.
     */
    @Override
    public void buyerCountry_list(Class clazzTag, HttpCallBackBiz<CountryListResp> callBack) {
        Map<String, String> params = new HashMap<String, String>();
        helper().get(clazzTag, "/user/buyerCountry/list", params, CountryListResp.class, callBack);
    }

    /**
     * The list of likes takes the share id as a String, while share_like and share_unlike take an
     * int.
     */
    @Override
    public void share_like_list(Class handler, String shareId, HttpCallBackBiz<ShareOrderLikeResp> callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("id", shareId);
        helper().get(handler, "/user/orderShare/like", params, ShareOrderLikeResp.class, callback);
    }

    /**
     * The int id is sent as text, so share 7 goes as id "7". share_unlike posts the same map to
     * dislike.
     */
    @Override
    public void share_like(Class handler, int shareId, HttpCallBackBiz<BaseResp> callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("id", String.valueOf(shareId));
        helper().post(handler, "/user/orderShare/dolike", params, BaseResp.class, callback);
    }

    @Override
    public void share_unlike(Class handler, int shareId, HttpCallBackBiz<BaseResp> callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("id", String.valueOf(shareId));
        helper().post(handler, "/user/orderShare/dislike", params, BaseResp.class, callback);
    }

    /**
     * Paging here uses the key pageId, not page. Page 2 is sent as pageId "2".
     */
    @Override
    public void share_stocks(Class handler, String shareId, int page, HttpCallBackBiz<ShareOrderListResp> callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("share_id", shareId);
        params.put("pageId", String.valueOf(page));
        helper().get(handler, "/user/orderShare/recommneds", params, ShareOrderListResp.class, callback);
    }

    @Override
    public void share_order_detail(Class handler, String shareId, HttpCallBackBiz<ShareOrderResp> callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("id", shareId);
        helper().get(handler, "/user/orderShare/shareDetail", params, ShareOrderResp.class, callback);
    }

    /**
     * The arguments go under server names: pics as imgs, description as review_detail, tag as
     * tag_ids. Each is one string, so the caller must join several pictures or tags before
     * calling.
     */
    @Override
    public void submit_share(Class handler, String stockId, String pics, String cover, String description, String tag, HttpCallBackBiz<ShareOrderSaveResp> callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("stock_id", stockId);
        params.put("imgs", pics);
        params.put("cover", cover);
        params.put("review_detail", description);
        params.put("tag_ids", tag);
        helper().post(handler, "/user/orderShare/create", params, ShareOrderSaveResp.class, callback);
    }

    @Override
    public void tag_list(Class handler, HttpCallBackBiz<ShareTagsResp> callback) {
        Map<String, String> params = new HashMap<String, String>();
        helper().get(handler, "/user/orderShare/tags", params, ShareTagsResp.class, callback);
    }

    /**
     * Fetches the review of one order from orderShare/get, keyed by order_id.
     */
    @Override
    public void tradeComment(Class handler, String orderId, HttpCallBackBiz<TradeCommentResp> callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("order_id", orderId);
        helper().get(handler, "/user/orderShare/get", params, TradeCommentResp.class, callback);
    }

    /**
     * The three ratings are ints sent as text: score as stock_evaluate, logisticsScore as
     * rating_ship, serviceSocre as rating_service. The order id and stock id tie the review to one
     * line of an order.
     */
    @Override
    public void submit_comment(Class handler, String orderId, int stockId, String comments, String pics, String conformity, int score, int logisticsScore, int serviceSocre, HttpCallBackBiz<ShareOrderSaveResp> callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("order_id", orderId);
        params.put("stock_id", String.valueOf(stockId));
        params.put("review_detail", comments);
        params.put("imgs", pics);
        params.put("conformity", conformity);
        params.put("stock_evaluate", String.valueOf(score));
        params.put("rating_ship", String.valueOf(logisticsScore));
        params.put("rating_service", String.valueOf(serviceSocre));
        helper().post(handler, "/user/OrderShare/addEvaluate", params, ShareOrderSaveResp.class, callback);
    }

    /**
     * Paging uses pageId. status is sent as given, and a null stays a null map value.
     */
    @Override
    public void order_list(Class handler, int page, String status, HttpCallBackBiz<ShowOrderListResp> callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("pageId", String.valueOf(page));
        params.put("status", status);
        helper().get(handler, "/user/order/listNew", params, ShowOrderListResp.class, callback);
    }

    /**
     * The search text goes under the short key kw, with pageId for paging.
     */
    @Override
    public void order_search(Class handler, int page, String keyword, HttpCallBackBiz<ShowOrderListResp> callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("pageId", String.valueOf(page));
        params.put("kw", keyword);
        helper().get(handler, "/user/order/orderSearch", params, ShowOrderListResp.class, callback);
    }

    @Override
    public void order_single(Class handler, String orderId, HttpCallBackBiz<ShowOrderResp> callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("order_id", orderId);
        helper().get(handler, "/user/order/detailNew", params, ShowOrderResp.class, callback);
    }

    /**
     * Deprecated. It sends one stock with size and num as separate values, while order_preAdd,
     * order_preAddRefresh and order_addNew send a whole OrderPreAddParams as JSON.
     */
    @Override
    @Deprecated
    public void order_add(Class handler, int stockId, String size, String count, HttpCallBackBiz<OrderAddResp> callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("stock_id", String.valueOf(stockId));
        params.put("size", size);
        params.put("num", count);
        helper().post(handler, "/user/order/add", params, OrderAddResp.class, callback);
    }

    @Override
    public void order_preAdd(Class handler, OrderPreAddParams orderParams, HttpCallBackBiz<OrderPreAddResp> callback) {
        Map<String, String> params = new HashMap<String, String>();
        // The whole OrderPreAddParams becomes one JSON string under sku_info, so the server sees
        // the fields Gson writes for that class. Renaming a field there changes the request.
        params.put("sku_info", getGson().toJson(orderParams));
        helper().post(handler, "/user/order/preAdd", params, OrderPreAddResp.class, callback);
    }

    /**
     * Sends the same sku_info JSON as order_preAdd, so a price refresh sends exactly what a
     * pre-add would, only to refreshTotalPrice.
     */
    @Override
    public void order_preAddRefresh(Class handler, OrderPreAddParams orderParams, HttpCallBackBiz<OrderPreAddResp> callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("sku_info", getGson().toJson(orderParams));
        helper().post(handler, "/user/order/refreshTotalPrice", params, OrderPreAddResp.class, callback);
    }

    /**
     * The same sku_info JSON again, now to addNew, with the reply parsed as OrderAddResp rather
     * than OrderPreAddResp.
     */
    @Override
    public void order_addNew(Class handler, OrderPreAddParams orderParams, HttpCallBackBiz<OrderAddResp> callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("sku_info", getGson().toJson(orderParams));
        helper().post(handler, "/user/order/addNew", params, OrderAddResp.class, callback);
    }

    /**
     * An empty map: the counts come back for whoever the request is sent as.
     */
    @Override
    public void order_statistic(Class handler, HttpCallBackBiz<MineStatisticResp> callback) {
        Map<String, String> params = new HashMap<String, String>();
        helper().get(handler, "/user/order/statisticNew", params, MineStatisticResp.class, callback);
    }

    @Override
    public void order_receipt(Class handler, String orderId, HttpCallBackBiz<ShowOrderReceiptResp> callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("order_id", orderId);
        helper().get(handler, "/user/order/receipt", params, ShowOrderReceiptResp.class, callback);
    }

    /**
     * The payment calls name the order id differently. pay, payNew and prepay use id;
     * getPayOrderInfo uses pay_order_id; wxPay, aliPay and aliClient use payment_id; cancel uses
     * payorder_id.
     */
    @Override
    public void order_pay(Class handler, String orderId, HttpCallBackBiz<OrderPrepayResp> callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("id", orderId);
        helper().post(handler, "/user/order/pay", params, OrderPrepayResp.class, callback);
    }

    @Override
    public void order_payNew(Class handler, String orderId, HttpCallBackBiz<OrderPrepayResp> callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("id", orderId);
        helper().post(handler, "/user/order/payNew", params, OrderPrepayResp.class, callback);
    }

    @Override
    public void order_getPayOrderInfo(Class handler, String orderId, HttpCallBackBiz<PayOrderInfoResp> callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("pay_order_id", orderId);
        helper().get(handler, "/user/order/getPayOrderInfo", params, PayOrderInfoResp.class, callback);
    }

    /**
     * Same key, parsing and response class as order_pay and order_payNew, on the prepay path.
     */
    @Override
    public void order_prepay(Class handler, String orderId, HttpCallBackBiz<OrderPrepayResp> callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("id", orderId);
        helper().post(handler, "/user/order/prepay", params, OrderPrepayResp.class, callback);
    }

    /**
     * Posts payment_id to wxNewPay, and the reply is parsed as WxPayResp.
     */
    @Override
    public void order_wxPay(Class handler, String orderId, HttpCallBackBiz<WxPayResp> callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("payment_id", orderId);
        helper().post(handler, "/user/order/wxNewPay", params, WxPayResp.class, callback);
    }

    /**
     * Uses the post overload with no response class, so the callback receives the raw reply text.
     * order_aliClient posts the same map to the same path but has it parsed as AliClientPayResp.
     */
    @Override
    public void order_aliPay(Class handler, String orderId, HttpCallBack<String> callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("payment_id", orderId);
        helper().post(handler, "/user/order/alipayInfo", params, callback);
    }

    @Override
    public void order_aliClient(Class handler, String orderId, HttpCallBackBiz<AliClientPayResp> callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("payment_id", orderId);
        helper().post(handler, "/user/order/alipayInfo", params, AliClientPayResp.class, callback);
    }

    /**
     * The argument goes under payorder_id, so this takes the payment order's id.
     */
    @Override
    public void order_cancel(Class handler, String orderId, HttpCallBackBiz<BaseResp> callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("payorder_id", orderId);
        helper().post(handler, "/user/order/cancelNew", params, BaseResp.class, callback);
    }

    /**
     * The picture file path is sent as a string under id_card_file. The parsed reply is
     * UploadPicResp, the same type uploadPic and user_uploadHead use.
     */
    @Override
    public void up_load_id_pic(Class handler, String file, HttpCallBackBiz<UploadPicResp> callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("id_card_file", file);
        helper().post(handler, "/user/idCard/uploadIdCard", params, UploadPicResp.class, callback);
    }

    /**
     * Reads the identity details kept for one order, keyed by order_id.
     */
    @Override
    public void order_get_idCertify(Class handler, String orderId, HttpCallBackBiz<IDCardResp> callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("order_id", orderId);
        helper().get(handler, "/user/idCard/certifyInfo", params, IDCardResp.class, callback);
    }

    /**
     * addrId is an int sent as text under user_addr_id. imgA is sent as url_front and imgB as
     * url_back, next to the name, id number, order and token.
     */
    @Override
    public void order_add_idCertify(Class handler, int addrId, String realName, String idNumber, String imgA, String imgB, String orderId, String token, HttpCallBackBiz<BaseResp> callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("user_addr_id", String.valueOf(addrId));
        params.put("id_name", realName);
        params.put("id_num", idNumber);
        params.put("url_front", imgA);
        params.put("url_back", imgB);
        params.put("order_id", orderId);
        params.put("token", token);
        helper().post(handler, "/user/idCard/addCertify", params, BaseResp.class, callback);
    }

    /**
     * The order log is keyed by id, while track_logs below keys the same order by orderId.
     */
    @Override
    public void track_order(Class handler, String orderId, HttpCallBackBiz<TrackOrderResp> callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("id", orderId);
        helper().get(handler, "/user/order/showOrderLog", params, TrackOrderResp.class, callback);
    }

    @Override
    public void track_logs(Class handler, String orderId, HttpCallBackBiz<TrackLogsResp> callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("orderId", orderId);
        helper().get(handler, "/user/order/getOrderLogisticTracking", params, TrackLogsResp.class, callback);
    }

    /**
     * num is already a string and is sent as given. skuSource is an int turned into text, and
     * skuSourceArg goes alongside it.
     */
    @Override
    public void tradeCart_add(Class handler, String stockAmountId, String num, int skuSource, String skuSourceArg, HttpCallBackBiz<BaseResp> callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("stock_amount_id", stockAmountId);
        params.put("num", num);
        params.put("sku_source", String.valueOf(skuSource));
        params.put("sku_source_arg", skuSourceArg);
        helper().post(handler, "/user/TradeCart/add", params, BaseResp.class, callback);
    }

    /**
     * cartIds is one string under tradeCartId, so several cart lines must be joined by the caller
     * in the form the server reads.
     */
    @Override
    public void tradeCart_del(Class handler, String cartIds, HttpCallBackBiz<BaseResp> callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("tradeCartId", cartIds);
        helper().post(handler, "/user/TradeCart/del", params, BaseResp.class, callback);
    }

    /**
     * A list read sent through post with an empty map.
     */
    @Override
    public void tradeCart_list(Class handler, HttpCallBackBiz<CartListResp> callback) {
        Map<String, String> params = new HashMap<String, String>();
        helper().post(handler, "/user/TradeCart/listNew", params, CartListResp.class, callback);
    }

    /**
     * Confirms receipt by posting the order id under id to order/success.
     */
    @Override
    public void order_confirm_receive(Class handler, String orderId, HttpCallBackBiz<BaseResp> callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("id", orderId);
        helper().post(handler, "/user/order/success", params, BaseResp.class, callback);
    }

    /**
     * The file path goes as a string under pic. This is the upload used for share and review
     * pictures, next to orderShare's other paths.
     */
    @Override
    public void uploadPic(Class handler, String file, HttpCallBackBiz<UploadPicResp> callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("pic", file);
        helper().post(handler, "/user/orderShare/uploadPic", params, UploadPicResp.class, callback);
    }

    /**
     * Under /v5 rather than /user, with no parameters.
     */
    @Override
    public void find_top(Class handler, HttpCallBackBiz<FindResp> callback) {
        Map<String, String> params = new HashMap<String, String>();
        helper().get(handler, "/v5/find/index", params, FindResp.class, callback);
    }

    /**
     * Paging uses page here, while myFavorList below uses pageId for a StockListResp too.
     */
    @Override
    public void find_stock(Class handler, int page, HttpCallBackBiz<StockListResp> callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("page", String.valueOf(page));
        helper().get(handler, "/user/find/stock", params, StockListResp.class, callback);
    }

    /**
     * stock_id and page together pick one page of a stock's comments.
     */
    @Override
    public void stock_commentList(Class handler, String stockId, int page, HttpCallBackBiz<CommentListResp> callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("stock_id", stockId);
        params.put("page", String.valueOf(page));
        helper().get(handler, "/user/stock/commentList", params, CommentListResp.class, callback);
    }

    /**
     * score is an int sent as text. comments and pics are single strings, so several pictures must
     * be joined before the call.
     */
    @Override
    public void stock_commit(Class handler, String stockId, int score, String comments, String pics, HttpCallBackBiz<BaseResp> callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("stock_id", stockId);
        params.put("score", String.valueOf(score));
        params.put("comments", comments);
        params.put("pics", pics);
        helper().post(handler, "/user/stock/commit", params, BaseResp.class, callback);
    }

    /**
     * Reads detailNew keyed by stock_id. stock_show below uses the same key on the show path.
     */
    @Override
    public void stock_detail(Class handler, String stockId, HttpCallBackBiz<StockDetailResp> callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("stock_id", stockId);
        helper().get(handler, "/user/stock/detailNew", params, StockDetailResp.class, callback);
    }

    /**
     * Like and unlike post the same single stock_id to paired paths.
     */
    @Override
    public void stock_like(Class handler, String stockId, HttpCallBackBiz<BaseResp> callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("stock_id", stockId);
        helper().post(handler, "/user/stock/like", params, BaseResp.class, callback);
    }

    @Override
    public void stock_unlike(Class handler, String stockId, HttpCallBackBiz<BaseResp> callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("stock_id", stockId);
        helper().post(handler, "/user/stock/unlike", params, BaseResp.class, callback);
    }

    @Override
    public void stock_show(Class handler, String stockId, HttpCallBackBiz<StockShowResp> callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("stock_id", stockId);
        helper().get(handler, "/user/stock/show", params, StockShowResp.class, callback);
    }

    /**
     * Paging key pageId, so page 1 is sent as pageId "1".
     */
    @Override
    public void myFavorList(Class handler, int page, HttpCallBackBiz<StockListResp> callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("pageId", String.valueOf(page));
        helper().get(handler, "/user/stock/likeList", params, StockListResp.class, callback);
    }

    /**
     * Seven values go out. Only page is converted; the others are sent as given. A HashMap keeps
     * null values, so a null filter becomes a null entry, and what APIHelper.get does with it is
     * up to that class.
     */
    @Override
    public void stockSearch(Class handler, String keyword, String sort, String sortType, String color, String brandId, int page, String priceRange, HttpCallBackBiz<StockSearchResp> callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("keyword", keyword);
        params.put("sort", sort);
        params.put("sort_type", sortType);
        params.put("color", color);
        params.put("brand_id", brandId);
        params.put("page", String.valueOf(page));
        params.put("price_range", priceRange);
        helper().get(handler, "/user/stock/search", params, StockSearchResp.class, callback);
    }

    /**
     * id, page and the sort pair (sort and sort_type) select a brand's stock page.
     */
    @Override
    public void brandList(Class handler, String id, int page, String sort, String sortType, HttpCallBackBiz<StockListResp> callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("id", id);
        params.put("page", String.valueOf(page));
        params.put("sort", sort);
        params.put("sort_type", sortType);
        helper().get(handler, "/user/brandList", params, StockListResp.class, callback);
    }

    /**
     * id is an int sent as text with the chosen size. It is posted, and the reply is parsed as
     * CalPayResp.
     */
    @Override
    public void stockAmount_calPay(Class handler, int id, String size, HttpCallBackBiz<CalPayResp> callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("id", String.valueOf(id));
        params.put("size", size);
        helper().post(handler, "/user/stockAmount/calPay", params, CalPayResp.class, callback);
    }

    /**
     * Sort, colour and page for the picker of stock to share. The reply uses the smaller
     * StockListSimpleResp.
     */
    @Override
    public void shareadd_stock_search(Class handler, String sort, String color, int page, HttpCallBackBiz<StockListSimpleResp> callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("sort", sort);
        params.put("color", color);
        params.put("page", String.valueOf(page));
        helper().get(handler, "/user/shareadd/stock_search", params, StockListSimpleResp.class, callback);
    }

    @Override
    public void stockKeywords_list(Class handler, HttpCallBackBiz<StockKeywordResp> callback) {
        Map<String, String> params = new HashMap<String, String>();
        helper().get(handler, "/user/stock/keywords", params, StockKeywordResp.class, callback);
    }

    /**
     * Both page and page_size are ints turned into text, for example 1 and 20 become "1" and "20".
     */
    @Override
    public void live_list(Class handler, int page, int pageSize, HttpCallBackBiz<LiveListResp> callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("page", String.valueOf(page));
        params.put("page_size", String.valueOf(pageSize));
        helper().get(handler, "/user/live/liveList", params, LiveListResp.class, callback);
    }

    @Override
    public void live_list_new(Class handler, HttpCallBackBiz<LiveFirstPageResp> callback) {
        Map<String, String> params = new HashMap<String, String>();
        helper().get(handler, "/user/live/list_new", params, LiveFirstPageResp.class, callback);
    }

    /**
     * Deprecated. It sends live_id, page, page_size and scene_id, where live_flow_new sends only
     * live_id and page to flow_new.
     */
    @Override
    @Deprecated
    public void live_flow(Class handler, String liveId, int page, int pageSize, String sceneId, HttpCallBackBiz<LiveDetalResp> callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("live_id", liveId);
        params.put("page", String.valueOf(page));
        params.put("page_size", String.valueOf(pageSize));
        params.put("scene_id", sceneId);
        helper().get(handler, "/user/live/flow", params, LiveDetalResp.class, callback);
    }

    @Override
    public void live_flow_new(Class handler, String liveId, int page, HttpCallBackBiz<LiveDetalResp> callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("live_id", liveId);
        params.put("page", String.valueOf(page));
        helper().get(handler, "/user/live/flow_new", params, LiveDetalResp.class, callback);
    }

    /**
     * One page of a live's wall, keyed by page and live_id.
     */
    @Override
    public void wall_list(Class handler, int page, String liveId, HttpCallBackBiz<WallListResp> callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("page", String.valueOf(page));
        params.put("live_id", liveId);
        helper().get(handler, "/user/wall/list", params, WallListResp.class, callback);
    }

    @Override
    public void get_brands(Class handler, HttpCallBackBiz<BrandGroupResp> callback) {
        Map<String, String> params = new HashMap<String, String>();
        helper().get(handler, "/user/get/brands", params, BrandGroupResp.class, callback);
    }

    /**
     * Sends the same four values as cateleve2_detail below. Only the path and response class
     * differ: Cateleve1DetailResp here, StockListResp there.
     */
    @Override
    public void cateleve1_detail(Class handler, int id, String title, String sort, String sortType, HttpCallBackBiz<Cateleve1DetailResp> callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("id", String.valueOf(id));
        params.put("title", title);
        params.put("sort", sort);
        params.put("sort_type", sortType);
        helper().get(handler, "/user/cateleve1/detail", params, Cateleve1DetailResp.class, callback);
    }

    @Override
    public void cateleve2_detail(Class handler, int id, String title, String sort, String sortType, HttpCallBackBiz<StockListResp> callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("id", String.valueOf(id));
        params.put("title", title);
        params.put("sort", sort);
        params.put("sort_type", sortType);
        helper().get(handler, "/user/cateleve2/detail", params, StockListResp.class, callback);
    }

    /**
     * This, index_startUpImage and pop use paths under /index with no /user prefix.
     */
    @Override
    public void system_config(Class handler, HttpCallBackBiz<ConfigResp> callback) {
        Map<String, String> params = new HashMap<String, String>();
        helper().get(handler, "/index/config", params, ConfigResp.class, callback);
    }

    @Override
    public void index_news(Class handler, HttpCallBackBiz<IndexNewResp> callback) {
        Map<String, String> params = new HashMap<String, String>();
        helper().get(handler, "/user/index/news", params, IndexNewResp.class, callback);
    }

    @Override
    public void index_startUpImage(Class handler, HttpCallBackBiz<StartUpImageResp> callback) {
        Map<String, String> params = new HashMap<String, String>();
        helper().get(handler, "/index/startUpImage", params, StartUpImageResp.class, callback);
    }

    /**
     * The argument named platform is sent under popId.
     */
    @Override
    public void pop(Class handler, String platform, HttpCallBackBiz<PopResp> callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("popId", platform);
        helper().get(handler, "/index/pop", params, PopResp.class, callback);
    }

    /**
     * Same path as coupon_list, but with order_id rather than str_last_time, so the server gets
     * the order the coupons would apply to.
     */
    @Override
    public void coupon_available(Class clazzTag, int page, String orderId, HttpCallBackBiz<CouponListResp> callBack) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("page", String.valueOf(page));
        params.put("order_id", orderId);
        helper().get(clazzTag, "/user/coupon/list", params, CouponListResp.class, callBack);
    }

    /**
     * Takes a plain HttpCallBack rather than HttpCallBackBiz, with BaseResp as the response class.
     * code is sent as coupon_id.
     */
    @Override
    public void coupon_add(Class clazzTag, String code, HttpCallBack<BaseResp> callBack) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("coupon_id", code);
        helper().post(clazzTag, "/user/coupon/add", params, BaseResp.class, callBack);
    }

    /**
     * The same coupon/list path as coupon_available, paged by page with str_last_time instead of
     * an order.
     */
    @Override
    public void coupon_list(Class clazzTag, int page, String strLastTime, HttpCallBackBiz<CouponListResp> callBack) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("page", String.valueOf(page));
        params.put("str_last_time", strLastTime);
        helper().get(clazzTag, "/user/coupon/list", params, CouponListResp.class, callBack);
    }

    /**
     * One dvid per request; easemob_infos below fetches several in one request.
     */
    @Override
    public void easemob_info(Class clazzTag, String dvid, HttpCallBackBiz<EasemobInfoResp> callBack) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("dvid", dvid);
        helper().get(clazzTag, "/user/easemob/info", params, EasemobInfoResp.class, callBack);
    }

    @Override
    public void easemob_infos(Class clazzTag, List<String> dvids, HttpCallBackBiz<EasemobInfosResp> easemobInfosResp) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("dvids", TextUtils.join(",", dvids));
        helper().get(clazzTag, "/user/easemob/infos", params, EasemobInfosResp.class, easemobInfosResp);
    }

    @Override
    public void easemob_anonymous(Class clazzTag, boolean status, HttpCallBackBiz<EasemobAnonymousResp> callBack) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("status", String.valueOf(status));
        helper().post(clazzTag, "/user/easemob/anonymous", params, EasemobAnonymousResp.class, callBack);
    }

    @Override
    public void easemob_getcs(Class clazzTag, String dvid, HttpCallBackBiz<EasemobCSResp> callBack) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("dvid", dvid);
        helper().get(clazzTag, "/user/easemob/getcs", params, EasemobCSResp.class, callBack);
    }

    /**
     * strExFrom is a long despite its name and is sent as its decimal text, next to the date and
     * dvid strings.
     */
    @Override
    public void easemob_getHistory(Class clazzTag, String strDate, String strDvid, long strExFrom, HttpCallBackBiz<EasemobHistoryResp> callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("str_date", strDate);
        params.put("str_dvid", strDvid);
        params.put("str_ex_from", String.valueOf(strExFrom));
        helper().get(clazzTag, "/user/easemob/getHistory", params, EasemobHistoryResp.class, callback);
    }

    /**
     * The reply is parsed straight into ContactModels, a model type rather than one of the Resp
     * classes.
     */
    @Override
    public void easemob_getallcontacts(Class clazzTag, String dvid, HttpCallBackBiz<ContactModels> callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("dvid", dvid);
        helper().get(clazzTag, "/user/easemob/getallcontacts", params, ContactModels.class, callback);
    }

    /**
     * Paged by page. The path is OrderShareComment, with the reply parsed as CommentListResp like
     * stock_commentList.
     */
    @Override
    public void comment_list(Class clazzTag, int page, HttpCallBackBiz<CommentListResp> commentListResp) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("page", String.valueOf(page));
        helper().get(clazzTag, "/user/OrderShareComment/list", params, CommentListResp.class, commentListResp);
    }

    /**
     * The whole DeleteContactsModel is sent as one JSON string under m_contact_model, written by
     * the shared Gson.
     */
    @Override
    public void delete_msg(Class clazzTag, DeleteContactsModel mContactModel, HttpCallBackBiz<BaseResp> likeOrComRespHttpCallBackBiz) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("m_contact_model", getGson().toJson(mContactModel));
        helper().post(clazzTag, "/user/delete/msg", params, BaseResp.class, likeOrComRespHttpCallBackBiz);
    }

    /**
     * No tag class, no parameters and a typed null callback. The request is sent, but no caller is
     * told of the result.
     */
    @Override
    public void useraddr_add() {
        Map<String, String> params = new HashMap<String, String>();
        helper().post(null, "/user/useraddr/add", params, BaseResp.class, (HttpCallBackBiz<BaseResp>) null);
    }

    // Calls the app makes on the api object beyond its interfaces.

    public void update(Class handler, String versionName, String vid, String clientType, HttpCallBackBiz callback) {
        // versionName is sent as version_id. os and client_type are fixed to "android" and "user",
        // and the reply is parsed as UpdateResp for a raw callback.
        Map<String, String> params = new HashMap<String, String>();
        params.put("version_id", versionName);
        params.put("os", "android");
        params.put("client_type", "user");
        helper().get(handler, "/user/version/updateApp", params, UpdateResp.class, callback);
    }

    /**
     * A new empty map is passed inline, and the raw callback receives a ShareOrderStatusResp.
     */
    public void getShareOrderStatus(Class handler, HttpCallBackBiz callback) {
        helper().get(handler, "/user/orderShare/status", new HashMap<String, String>(), ShareOrderStatusResp.class, callback);
    }

    public void share_order_list(Class handler, int pageId, ShareOrderDL.RequestType requestType, HttpCallBackBiz<ShareOrderListResp> callback) {
        // type comes from requestType.mType, so a null requestType throws here before any request
        // is made.
        Map<String, String> params = new HashMap<String, String>();
        params.put("pageId", String.valueOf(pageId));
        params.put("type", requestType.mType);
        helper().get(handler, "/user/orderShare/shares", params, ShareOrderListResp.class, callback);
    }

    /**
     * userId names whose share header to read. It is sent as given under user_id.
     */
    public void mine_share_order_header_get(Class handler, String userId, HttpCallBackBiz<MineShareOrderHeaderResp> callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("user_id", userId);
        helper().get(handler, "/user/orderShare/profile", params, MineShareOrderHeaderResp.class, callback);
    }

    /**
     * more is fixed to "1", and there is no paging value.
     */
    public void getSecKillList(Class handler, HttpCallBackBiz<PanicBuyingResp> callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("more", "1");
        helper().get(handler, "/v5/index/secKillList", params, PanicBuyingResp.class, callback);
    }

    /**
     * One activity by its id. refreshAmount below sends the same single activityId to a different
     * path.
     */
    public void getSecKillById(Class handler, String activityId, HttpCallBackBiz<PanicBuyingResp> callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("activityId", activityId);
        helper().get(handler, "/v5/index/secKill", params, PanicBuyingResp.class, callback);
    }

    /**
     * Re-reads the amounts of one activity, keyed by activityId like getSecKillById.
     */
    public void refreshAmount(Class handler, String activityId, HttpCallBackBiz<PanicBuyingAmountRefreshResp> callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("activityId", activityId);
        helper().get(handler, "/v5/index/refreshAmount", params, PanicBuyingAmountRefreshResp.class, callback);
    }

    /** One page of the topics so far (biz.live.SubjectHistoryAct), from the topic list path Protocol names. */
    public void getSubjectHistory(Class handler, int page, String id, HttpCallBackBiz<SubjectHistoryResp> callback) {
        // Paging uses pageId, so page 2 is sent as "2", with id beside it.
        Map<String, String> params = new HashMap<String, String>();
        params.put("pageId", String.valueOf(page));
        params.put("id", id);
        helper().get(handler, Protocol.topicListUrl, params, SubjectHistoryResp.class, callback);
    }
}
