package com.jalvatro.bizcommon.jump;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.belvitix.customer.biz.sdk.tradeandorder.common.api.TsOrderApi;
import com.belvitix.customer.biz.sdk.tradeandorder.common.api.resp.ShowOrderResp;
import com.belvitix.customer.biz.sdk.tradeandorder.common.jump.TS2ActTrade;
import com.belvitix.customer.biz.sdk.tradeandorder.order.OrderListAct;
import com.belvitix.customer.biz.sdk.tradeandorder.common.model.IDCardItem;
import com.belvitix.customer.biz.sdk.tradeandorder.common.model.UserAddrModel;
import com.belvitix.customer.biz.social.publishshare.activity.ShareAddStockAct;
import com.belvitix.customer.biz.social.publishshare.activity.ShareAddStockSearchAct;
import com.brivazo.transformer.hub.Publish2Act;
import com.jalvatro.bizcommon.commonapi.modle.StockModelSimple;
import com.belvitix.users.analysis.CollectUserData;
import com.ixronex.baseui.BaseAct;
import com.ixronex.config.TSConst;
import com.brivazo.imbase.conn.IMConnApi;
import com.brivazo.imsdk.callback.IMValueCallback;
import com.brivazo.imsdk.data.entity.IMMessageEntity;
import com.brivazo.imsdk.data.entity.SessionInfo;
import com.brivazo.imsdk.manager.IMSessionManager;
import com.jalvatro.bizcommon.R;
import com.jalvatro.bizcommon.commonapi.modle.AllEnum;
import com.jalvatro.bizcommon.commonapi.modle.ShowOrderSKU;
import com.jalvatro.bizcommon.commonapi.modle.StockModel;
import com.jalvatro.bizcommon.commonapi.search.model.SearchPolicy;
import com.jalvatro.bizcommon.imbase.msg.BizMsg2JsonHelper;
import com.jalvatro.module.im.biz.config.SysConstant;
import com.jalvatro.module.im.tsj.immanager.CSSessionStatus;
import com.jalvatro.module.im.tsj.immanager.IMTsjSessionManager;
import com.ixronex.utils.NetUtils;
import com.taltedex.amutil.ToastUtils;
import com.taltedex.amutil.debug.TDebug;
import com.taltedex.net.volley.HttpCallBackBiz;
import com.taltedex.usercenter.UserManager;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Holds no state: every member is static, and the only fields are constant route strings, so the
 * helpers can be called from any screen in any order.
 */
public class TS2Act {

    /**
     * Scheme that every in-app route URI starts with; toUri also rewrites a first "AMCustomerURL"
     * occurrence to this lowercase form before parsing.
     */
    private static final String SCHEME_LOCAL = "amcustomerurl";
    /**
     * Authority used only by toWeb; it is a different route from the "webview" authority that
     * toWebView and the refund helpers use.
     */
    private static final String WEB = "web";

    /**
     * 转到本地
     *
     * @param context
     * @param uri     路由地址
     */
    public static void toUriLocal(Context context, String uri) {
        toUri(context, SCHEME_LOCAL + "://" + uri);
    }

    /**
     * Same prefixing as toUriLocal, but the screen is started for a result, which needs context to
     * be an Activity (see jumpForResult).
     */
    public static void toUriLocalForResult(Context context, String uri, int requestCode) {

        try {
            // Any exception while parsing or starting is caught and dropped, so the caller gets no
            // sign that nothing opened.
            Uri builder = Uri.parse(SCHEME_LOCAL + "://" + uri);
            Intent intent = new Intent(Intent.ACTION_VIEW, builder);
            jumpForResult(context, intent, requestCode);
        } catch (Exception e) {

        }
    }


    /**
     * 转跳指定路由
     *
     * @param context
     * @param uri
     */

    public static void toUri(Context context, String uri) {
        // Delegates with no extras, so the route gets only what its query string carries.
        toUri(context, uri, null);
    }


    /**
     * Starts either a web address or a route, copying each entry of param into the Intent as a
     * String extra. A null uri throws at startsWith, which the catch below absorbs, so nothing
     * opens.
     */
    public static void toUri(Context context, String uri, HashMap<String, String> param) {

        try {
            if (uri.startsWith("http://") || uri.startsWith("https://")) {
                toWebView(context, uri);
            } else {
                uri = uri.replaceFirst("AMCustomerURL", "amcustomerurl");
                Uri uriTemp = Uri.parse(uri);
                Intent intent = new Intent(Intent.ACTION_VIEW, uriTemp);

                // An empty or null map adds no extras; duplicate keys cannot occur because the map
                // already holds one value per key.
                if (param != null && param.size() > 0) {

                    Set<Map.Entry<String, String>> entries = param.entrySet();
                    Iterator<Map.Entry<String, String>> iterator = entries.iterator();
                    while (iterator.hasNext()) {
                        Map.Entry<String, String> next = iterator.next();
                        String key = next.getKey();
                        String value = next.getValue();
                        intent.putExtra(key, value);
                    }
                }
                // Routed through jump so the start is guarded and logged in the same way as every
                // other route.
                jump(context, intent);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Same routing as toUri(Context, String, HashMap), but the extras are Serializable, so the
     * receiver must read them with getSerializableExtra rather than getStringExtra.
     */
    public static void toUriWithIntent(Context context, String uri, HashMap<String, Serializable> param) {

        try {
            if (uri.startsWith("http://") || uri.startsWith("https://")) {
                toWebView(context, uri);
            } else {
                uri = uri.replaceFirst("AMCustomerURL", "amcustomerurl");
                Uri uriTemp = Uri.parse(uri);
                Intent intent = new Intent(Intent.ACTION_VIEW, uriTemp);
                if (param != null && param.size() > 0) {
                    Set<Map.Entry<String, Serializable>> entries = param.entrySet();
                    Iterator<Map.Entry<String, Serializable>> iterator = entries.iterator();
                    while (iterator.hasNext()) {
                        Map.Entry<String, Serializable> next = iterator.next();
                        String key = next.getKey();
                        Serializable value = next.getValue();
                        intent.putExtra(key, value);
                    }
                }
                jump(context, intent);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Starts the Intent from any Context and then logs it. An exception from startActivity or from
     * the logging step is caught and dropped.
     */
    public static void jump(Context context, Intent intent) {
        try {
            context.startActivity(intent);
            // Logging runs after the start, so a failure while logging cannot keep the new screen
            // from opening.
            markPageEvent(context, intent);
        } catch (Exception e) {

        }
    }

    /**
     * Starts the Intent for a result with request as its request code; the result comes back to
     * the calling Activity's onActivityResult.
     */
    public static void jumpForResult(Context context, Intent intent, int request) {
        // The cast throws for a non-Activity Context; the catch absorbs it, so in that case
        // nothing opens and nothing is logged.
        try {
            ((Activity) context).startActivityForResult(intent, request);
            // Logged only after a successful start, in the same way as jump.
            markPageEvent(context, intent);
        } catch (Exception e) {
        }
    }

    /**
     * Works out the address to log for a route Intent from its authority. It reads getData()
     * without a null check, so it expects a data URI.
     */
    static String getWebviewUrl(Intent intent) {
        String authority = intent.getData().getAuthority();
        if (TextUtils.equals(authority, "market") || TextUtils.equals(authority, "hotshopdetail")) {
            return intent.getData().getQueryParameter("url");
        } else if (TextUtils.equals(authority, "webview")) {
            // toWebView and the refund helpers put the address in the "url" extra, not in the URI,
            // so it is read from there.
            return intent.getStringExtra("url");
        } else {
            return intent.getData().toString();
        }
    }

    /**
     * 记录当前页面的url和将要跳转页面的url
     *
     * @param context
     * @param subIntent
     */
    private static void markPageEvent(Context context, Intent subIntent) {
        // Logs something only when context is an Activity; any other Context gets an error log
        // line instead.
        if (context instanceof Activity) {
            Activity currentActivity = (Activity) context;
            Intent intent = currentActivity.getIntent();
            Uri originalUri = intent.getData();
            // When the current screen was opened without a data URI, the child address is not
            // computed and nothing is logged.
            if (originalUri != null) {
                String sub = getWebviewUrl(subIntent);
                TDebug.debug("parentUrl:" + originalUri.toString() + "  subUrl:" + sub);
            }
        } else {
            TDebug.error("context is not a activity instance");
        }
    }

    /**
     * Wraps any address in the local "webview" route; the receiving screen reads it from the "url"
     * extra, not from the URI.
     */
    public static void toWebView(Context context, String url) {
        Uri uri = Uri.parse(SCHEME_LOCAL + "://" + "webview");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.putExtra("url", url);
        jump(context, intent);
    }

    public static void toLogin(Context context) {
        toUriLocal(context, MinePage.LOGIN);
    }

    public static void toSetting(Context context) {
        toUriLocal(context, MinePage.SETTING);
    }

    public static void toBuyerSearch(Context context) {
        toUriLocal(context, MinePage.BUTER_SEARCH_BRAND);
    }

    /**
     * Only keyword goes through Uri.encode; searchType, cc and market are appended as given. For
     * example (1, "us", "a b", "m") gives
     * "searchbuyerlist?search_type=1&cc=us&keyword=a%20b&market=m".
     */
    public static void toBuyerSearchResult(Context context, int searchType, String cc, String keyword, String market) {
        toUriLocal(context, MinePage.BUTER_SEARCH_RESULT + "?search_type=" + searchType + "&cc=" + cc +
                "&keyword=" + Uri.encode(keyword) + "&market=" + market);
    }

    /**
     * The same route without the market parameter.
     */
    public static void toBuyerSearchResult(Context context, int searchType, String cc, String keyword) {
        toUriLocal(context, MinePage.BUTER_SEARCH_RESULT + "?search_type=" + searchType + "&cc=" + cc +
                "&keyword=" + Uri.encode(keyword));
    }

    /**
     * Guests are sent to the login route in place of the cart; this is a plain redirect, so the
     * cart does not open by itself after login.
     */
    public static void toShoppingCart(Context context) {
        if (UserManager.isLogin(context)) {
            toUriLocal(context, MinePage.SHOPPING_CART);
        } else {
            toLogin(context);
        }
    }

    /**
     * All five values are concatenated without encoding, in the order share_id, commentId,
     * authorId, authorName, type.
     */
    public static void toCommentList(Context context, String shareId,String commentId,String authorId,String authorName,String type) {
        toUriLocal(context, MinePage.COMMENTLIST + "?share_id=" + shareId+
		        "&commentId=" + commentId+
		        "&authorId=" + authorId+
		        "&authorName=" + authorName+
		        "&type=" + type
		);
    }

    /**
     * 粉丝列表
     * @param context
     * @param userId
     */
    public static void toFansList(Context context, String userId) {
        toUriLocal(context, useSocialGP.INFO + useSocialGP.INFO_FANS + "?user_id=" + userId);

    }

    public static void toSocial(Context context,String type,int commentUnReadCount,int fansUnReadCount,int likeUnReadCount){
	    StringBuilder sb = new StringBuilder();
	    sb.append("amcustomerurl://social").append("?").append("type").append("=").append(type)
			    .append("&").append("commentUnReadCount").append("=").append(commentUnReadCount)
			    .append("&").append("fansUnReadCount").append("=").append(fansUnReadCount)
			    .append("&").append("likeUnReadCount").append("=").append(likeUnReadCount);
		toUri(context,sb.toString());
    }

    /**
     * 关注列表
     *
     * @param context
     * @param userId
     */
    public static void toFollowList(Context context, String userId) {
        // INFO plus INFO_FOLLOW gives the authority "usersocialinfolike".
        toUriLocal(context, useSocialGP.INFO + useSocialGP.INFO_FOLLOW + "?user_id=" + userId);
    }

    /**
     * 关注列表,带回调
     *
     * @param context
     * @param userId
     * @param resultId
     * @param source
     */
    public static void toFollowListForResult(Context context, String userId, int resultId, int source) {
        // Same route as toFollowList with an added source parameter, started for a result with
        // resultId as the request code.
        toUriLocalForResult(context, useSocialGP.INFO + useSocialGP.INFO_FOLLOW + "?user_id=" + userId + "&source=" + source, resultId);
    }

    public static void toStockEvaluationList(Context context, HashMap<String, Serializable> param) {
        // The full scheme is added here because toUriWithIntent expects a complete URI; the map
        // entries become Serializable extras.
        toUriWithIntent(context, SCHEME_LOCAL + "://" + StockDetailGP.STOCK_EVALUATION_LIST, param);
    }

    public static void toCouponChoose(Context context, String orderId){
        toUriLocal(context, MinePage.VOUCHERCHOOSED + "?order_id=" + orderId);

    }

    public static void toBuyerDetail(Context context, String buyerId) {
        toUriLocal(context, BuyerGP.BUYER_DETAIL + "?buyer_id=" + buyerId);
    }

    public static void MinePersonalInfo(Context context) {
        toUriLocal(context, MinePage.PERSONAL_PROFILE);
    }

    public static void MineMyFavorStocks(Context context) {
        toUriLocal(context, MinePage.MINE_FAVO);
    }

    public static void MinePersonalEmail(Context context, String query, int requestCode) {
        // The current email is appended unencoded as the "email" parameter, and the screen answers
        // with requestCode.
        toUriLocalForResult(context, MinePage.EMAIL_BINDING + "?email=" + query, requestCode);
    }

    public static void MinePersonalGender(Context context, String des, int requestCode) {
        toUriLocalForResult(context, MinePage.GENDER_MODIFY + "?sexual=" + des, requestCode);
    }

    public static void MinePersonalNick(Context context, String query, int requestCode) {
        toUriLocalForResult(context, MinePage.NICK_NAME_MODIFY + "?nick=" + query, requestCode);
    }

    public static void MineAddrEdit(Context context, String json) {
        // The address JSON is passed through Uri.encode so that its quotes, braces and ampersands
        // survive as one query value.
        toUriLocal(context, MinePage.ADDRESS_ADD + "?json=" + Uri.encode(json));
    }

    public static void MineAddrAdd(Context context) {
        toUriLocal(context, MinePage.ADDRESS_ADD);
    }

    /**
     * Builds the URI with Uri.Builder instead of string concatenation; the caller's key/value pair
     * rides as a single Serializable extra.
     */
    public static void MineAddrAdd(Context context, String key, Serializable value, int requestCode) {

        Uri.Builder builder = new Uri.Builder()
                .scheme(SCHEME_LOCAL).authority(MinePage.ADDRESS_ADD);

        Intent intent = new Intent(Intent.ACTION_VIEW, builder.build());
        intent.putExtra(key, value);
        // The request code is sent both as an extra and as the start request, so the opened screen
        // can read which request it answers.
        intent.putExtra("requestCode", requestCode);
        jumpForResult(context, intent, requestCode);

    }

    public static void MineAddrList(Context context, int requestCode) {

        toUriLocalForResult(context, MinePage.ADDRESS_LIST, requestCode);
    }

    public static void toResetPassword(Context context) {
        toUriLocal(context, MinePage.PASSWORD_RESET);
    }

    public static void toSetPassword(Context context) {
        toUriLocal(context, MinePage.PASSWORD_SET);
    }

    public static void toChangePassword(Context context) {
        toUriLocal(context, MinePage.PASSWORD_MODIFY);
    }

    public static void MineVoucher(Context context) {
        toUriLocal(context, MinePage.VOUCHER_LIST);
    }

    public static void MineVoucher(Context context, int indx) {
        toUriLocal(context, MinePage.VOUCHER_LIST + "?index=" + indx);
    }

    public static void MineVoucherAdd(Context context) {
        toUriLocal(context, MinePage.VOUCHER_ADD);
    }

    public static void toOrderDetail(Context context, String id) {
        toUriLocal(context, OrderGP.ORDER_DETAIL + "?id=" + id);
    }

    public static void toOrderReceipt(Context context, String id) {
        toUriLocal(context, OrderGP.ORDER_RECEIPT + "?id=" + id);
    }

    public static void toOrderRefundLocal(Context context, String id) {

        toUriLocal(context, OrderGP.ORDER_REFUND + "?id=" + id);
    }

    public static void toOrderRefund(Context context, ShowOrderSKU order) {
        Uri uri = Uri.parse(SCHEME_LOCAL + "://" + "webview");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // order must not be null: order.id is read outside any try, so a null order throws to the
        // caller. The address is the H5 base plus the refund path plus the id.
        intent.putExtra("url", TSConst.H5_URL + TSConst.REFUND_ADDLY_H5 + order.id);
        intent.putExtra("order", order);
        intent.putExtra("id", order.id);
        jump(context, intent);
    }

    public static void toOrdeRightDefending(Context context, ShowOrderSKU order) {
        Uri uri = Uri.parse(SCHEME_LOCAL + "://" + "webview");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.putExtra("url", TSConst.H5_URL + TSConst.RIGHT_DEFENDING_ADDLY_H5 + order.id);
        intent.putExtra("order", order);
        intent.putExtra("id", order.id);

        jump(context, intent);
    }

    public static void toOrderRefundDetail(Context context, String url, ShowOrderSKU order) {
        Uri uri = Uri.parse(SCHEME_LOCAL + "://" + "webview");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);

        // Unlike the two helpers above, the caller supplies the complete address; the order and
        // its id still go along as extras.
        intent.putExtra("url", url);
        intent.putExtra("order", order);
        intent.putExtra("id", order.id);
        jump(context, intent);


    }

    public static void toShowOrderList(Context context) {

        toUriLocal(context, OrderGP.ORDER_LIST);
    }

    public static void toMineFollowTag(Context context) {
        toUriLocal(context, useSocialGP.INFO + useSocialGP.INFO_TAG);
    }

    public static void toShowOrderList(Context context, int indx) {
        toUriLocal(context, OrderGP.ORDER_LIST + "?index=" + indx);
    }

    public static void toShowOrderRefundList(Context context) {
        toUriLocal(context, OrderGP.ORDER_REFUND_LIST);
    }

    public static void toOrderLogistics(Context context, String orderId, String stockAmountId, ShowOrderSKU
            order) {
        // The order, the id and the "ship_type" value travel as extras rather than in the query
        // string.
        Uri uri = Uri.parse(SCHEME_LOCAL + "://" + OrderGP.ORDER_LOGISTICS);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
//        传递order
        intent.putExtra("order", order);
        intent.putExtra("id", orderId);
        // The value of the stockAmountId parameter is stored under the key "ship_type";
        // toLogistics passes the ship type here as a string.
        intent.putExtra("ship_type", stockAmountId);

        jump(context, intent);
    }

    /**
     * Logistics of one sub-order (its first SKU) on the order logistics screen.
     */
    public static void toLogistics(Context context, ShowOrderSKU sku, int shipType) {
        // Uses the SKU's id as the order id and its ship type turned into text, for example 2
        // becomes "2".
        toOrderLogistics(context, sku.id, String.valueOf(shipType), sku);
    }

    /** The dialer with the after-sale service number filled in (the user places the call). */
    public static void callServer(Context context, String phoneNumber) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
        // Not routed through jump, so a device with no app to handle ACTION_DIAL throws to the
        // caller, and the call is not logged.
        context.startActivity(intent);
    }

    /** A web page on the "web" screen. */
    public static void toWeb(Context context, String url) {
        // Opens the "web" authority, not "webview"; getWebviewUrl therefore logs the whole route
        // URI rather than the "url" extra.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(SCHEME_LOCAL + "://" + WEB));
        intent.putExtra("url", url);
        jump(context, intent);
    }

    /**
     * Re-upload or complete the ID photos of the address's certificate, for the order confirm
     * screen (the result, extra "idcertify", comes back with requestCode).
     */
    public static void toIdPic(Context context, UserAddrModel address, int requestCode) {
        // When the address already has a certificate, that same object is reused, so filling
        // addr_id below also writes into address.certify.
        IDCardItem item = address.certify != null ? address.certify : new IDCardItem();
        if (TextUtils.isEmpty(item.addr_id)) {
            // An existing addr_id is kept; only an empty one takes the address id.
            item.addr_id = address.id;
        }
        TS2ActTrade.jumpUploadIdCardForResult(context, item, requestCode);
    }

    /**
     * Enter name, ID number and photos for an address with no certificate yet, for the order
     * confirm screen (the result comes back with requestCode).
     */
    public static void toMineCertifyInput(Context context, UserAddrModel address, int requestCode) {
        // Reuses the address's certificate object when there is one, so the defaults filled in
        // below change it in place.
        IDCardItem item = address.certify != null ? address.certify : new IDCardItem("");
        if (TextUtils.isEmpty(item.addr_id)) {
            item.addr_id = address.id;
        }
        if (TextUtils.isEmpty(item.id_name)) {
            // The recipient's name becomes the default ID name only when none is set yet.
            item.id_name = address.name;
        }
        TS2ActTrade.jumpUploadIdCardForResult(context, item, requestCode);
    }

    /** Add the missing ID photos of an order (skuId) whose recipient is name. */
    public static void toSuppleCertify(Context context, String skuId, String name) {
        // Started with jumpUploadIdCard rather than the for-result variant, so no result comes
        // back to the caller.
        IDCardItem item = new IDCardItem(skuId);
        item.id_name = name;
        TS2ActTrade.jumpUploadIdCard(context, item);
    }

    /** The image picker of the publish screens (type, images already in the post, limit, tags). */
    public static void toPhotoSelect(Context context, int publishType, Parcelable editor, int imageCount,
                                     int imageLimit, Parcelable lableData) {
        Publish2Act.toPhotoSelect(context, publishType, imageCount, imageLimit, lableData);
    }

    /** Edit again the picture at position of a post. */
    public static void toReEdited(Context context, int publishType, Parcelable editedImage, int position) {
        Publish2Act.toReEdited(context, publishType, editedImage, position);
    }

    /** Goods linked to a post: the list screen, returning the chosen list with requestCode. */
    public static void toShareAddStock(Context context, ArrayList<StockModelSimple> selected, int requestCode) {
        // An explicit Intent to the activity class, with no route URI; the current selection is
        // sent so the screen can show it as already chosen.
        Intent intent = new Intent(context, ShareAddStockAct.class);
        intent.putExtra("select_stock_modle_list", selected);
        jumpForResult(context, intent, requestCode);
    }

    /**
     * Tag choice for a post, answered with requestCode. No screen of this version takes the route;
     * the Intent goes out as it is, and where nothing takes it nothing opens.
     */
    public static void toShareLableSelect(Context context, String selectedJson, String tagId, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(SCHEME_LOCAL + "://sharetagchoose"));
        intent.putExtra("labels", selectedJson);
        intent.putExtra("tag_id", tagId);
        jumpForResult(context, intent, requestCode);
    }

    /** Search for goods to link to a post, returning the chosen list with requestCode. */
    public static void toShareAddStockSearch(Context context, ArrayList<StockModelSimple> selected, int requestCode) {
        // Same extra key as toShareAddStock, so both screens read the selection in the same way.
        Intent intent = new Intent(context, ShareAddStockSearchAct.class);
        intent.putExtra("select_stock_modle_list", selected);
        jumpForResult(context, intent, requestCode);
    }

    /** Pick goods of one kind (selectType: the tab) to link to a post, with the chosen list. */
    public static void toShareAddStockSelect(Context context, ArrayList<StockModelSimple> selected, int requestCode,
                                             int selectType) {
        Publish2Act.toShareAddStockSelect(context, selected, requestCode, selectType, 0);
    }

    /**
     * Pay now for an order, by its sub-order id: the order's detail names its pay order, whose pay
     * info then opens the cashier, as the order list's pay button does (OrderListAct.jumpToPay).
     */
    public static void toPay(final Context context, String id) {
        // Asynchronous: first the order's detail is fetched by id, and only the callback opens the
        // cashier. The calling class is passed with the request.
        TsOrderApi.getInstance().order_single(context.getClass(), id, new HttpCallBackBiz<ShowOrderResp>() {
            @Override
            public void onSuccess(ShowOrderResp resp) {
                // A reply without an order, or with a null result, does nothing: no screen opens
                // and no toast is shown.
                if (resp.getRst() != null && resp.getRst().getOrder() != null) {
                    OrderListAct.jumpToPay(context, resp.getRst().getOrder());
                }
            }

            @Override
            public void onFail(Exception e) {
                // A failed request shows the network toast and leaves the user on the current
                // screen.
                ToastUtils.showToast(context, context.getResources().getString(R.string.tips_net_out));
            }
        });
    }

    /** Buy again: the goods' detail page for the goods id. */
    public static void toBuy(Context context, String stockId) {
        // Opens the detail route with only the id; the sku_source parameters of toStockDetail are
        // left out.
        toUriLocal(context, StockDetailGP.stockDetail + "?id=" + stockId);
    }

    public static void toOrderLog(Context context, String id) {
        toUriLocal(context, OrderGP.ORDER_LOG + "?id=" + id);
    }

    public static void toOrderComment(Context context, String id, AllEnum.PageType type) {
        // Guests go to login. A logged-in user gets one of three type values: Comment gives
        // "comment", AddShare gives "addshare", and any other PageType, null included, gives
        // "addsharefromtab".
        if (UserManager.isLogin(context)) {

            if (AllEnum.PageType.Comment == type)
                toUriLocal(context, OrderGP.ORDER_COMMENT + "?id=" + id + "&type=comment");
            else if (AllEnum.PageType.AddShare == type) {
                toUriLocal(context, OrderGP.ORDER_COMMENT + "?id=" + id + "&type=addshare");
            } else {
                toUriLocal(context, OrderGP.ORDER_COMMENT + "?id=" + id + "&type=addsharefromtab");
            }
        } else {
            toLogin(context);
        }
    }

    public static void toOrderComment(Context context) {
        // The same route with no id and no type, again only for logged-in users.
        if (UserManager.isLogin(context)) {

            toUriLocal(context, OrderGP.ORDER_COMMENT);

        } else {
            toLogin(context);
        }
    }

    public static void toOrderSearchResult(Context context, String kw) {
        // The keyword is encoded, so "red bag" is sent as "kw=red%20bag".
        toUriLocal(context, OrderGP.ORDER_SEARCH_LIST + "?kw=" + Uri.encode(kw));
    }

    public static void toOrderSearch(Context context) {
        toUriLocal(context, OrderGP.ORDER_SEARCH);
    }

    public static void toShareList(Context activity, String url) {
        // Delegates to toUri, so a web address opens the webview route and a route string is
        // opened as given.
        toUri(activity, url);
    }

    public static void toShareList(Context context, String brandId, String brandName) {
        // Passes a null titlePos, which the overload below turns into the text "type=null".
        toShareList(context, brandId, brandName, null);
    }

    public static void toShareList(Context context, String brandId, String brandName, String titlePos) {
        // Only the title is encoded. For example ("7", "Bags", null) gives
        // "shareorderlist?id=7&title=Bags&type=null".
        toUriLocal(context, OrderGP.SHARE_ORDERLIST + "?id=" + brandId + "&title=" + Uri.encode(brandName) + "&type=" + titlePos);
    }

    public static void toPersonalShareList(Context context, String buyerId) {
        toUriLocal(context, OrderGP.PERSONAL_SHARE_LIST + "?id=" + buyerId);
    }

    /**
     * The int id is turned into decimal text by concatenation; the String overload below produces
     * the same URI for the same digits.
     */
    public static void toShareOrder(Context context, int shareId) {
        toUriLocal(context, OrderGP.SHARE_ORDER_DETAIL + "?id=" + shareId);
    }

    public static void toShareOrder(Context context, String shareId) {
        toUriLocal(context, OrderGP.SHARE_ORDER_DETAIL + "?id=" + shareId);
    }

    public static void toBindPhone(Context context, int jump) {
        // The jump value is appended as an integer in the "jump" parameter.
        toUriLocal(context, MinePage.PHONE_SET + "?jump=" + jump);
    }

    public static void toManagerId(Context context) {
        toUriLocal(context, MinePage.ID_MANAGE);
    }

    public static void toRecommends(Context context) {
        toUriLocal(context, MinePage.RECOMMENDS);
    }

    public static void toSearch(Context context, String defaultKeyWord, String continent, String type) {
        // Uri.Builder encodes each value. An empty or null continent is sent as an empty
        // "continent=" parameter rather than left out, and type travels as "searchhit".
        Uri.Builder builder = (new Uri.Builder())
                .scheme(SCHEME_LOCAL)
                .authority("searching")
                .appendQueryParameter("searchhit", type)
                .appendQueryParameter("defaultKeyword", defaultKeyWord)
                .appendQueryParameter("continent", TextUtils.isEmpty(continent) ? "" : continent);


        jump(context, new Intent(Intent.ACTION_VIEW, builder.build()));
    }

    /**
     * The same "searching" route as toSearch, without the searchhit parameter.
     */
    public static void toStockSearch(Context context, String defaultKeyWord, String continent) {
        Uri.Builder builder = (new Uri.Builder())
                .scheme(SCHEME_LOCAL)
                .authority("searching")
                .appendQueryParameter("defaultKeyword", defaultKeyWord)
                .appendQueryParameter("continent", TextUtils.isEmpty(continent) ? "" : continent);
        jump(context, new Intent(Intent.ACTION_VIEW, builder.build()));
    }

    /**
     * Opens the goods result list; all three values are encoded by the builder, and continent
     * falls back to an empty value.
     */
    public static void toStockSearchResult(Context context, String keyWord, String continent, String type) {
        Uri.Builder builder = (new Uri.Builder())
                .scheme(SCHEME_LOCAL)
                .authority("searchstocklist")
                .appendQueryParameter("keyword", keyWord)
                .appendQueryParameter("continent", TextUtils.isEmpty(continent) ? "" : continent)
                .appendQueryParameter("type", type);
        jump(context, new Intent(Intent.ACTION_VIEW, builder.build()));
    }


    public static void toStockSearchResult(Context context, String keyWord, String continent, String type, SearchPolicy searchPolicy) {
        Uri.Builder builder = (new Uri.Builder())
                .scheme(SCHEME_LOCAL)
                .authority("searchstocklist")
                .appendQueryParameter("keyword", keyWord)
                .appendQueryParameter("continent", TextUtils.isEmpty(continent) ? "" : continent)
                .appendQueryParameter("type", type);
        Intent intent = new Intent(Intent.ACTION_VIEW, builder.build());
        // The policy is put as a Parcelable extra, so the receiving screen must read it with
        // getParcelableExtra.
        intent.putExtra("policy", (Parcelable) searchPolicy);
        jump(context, intent);
    }

    public static void toBrandSearch(Context context) {
        toUriLocal(context, "brandlist");
    }

    public static void toBrandStockList(Context context, String
            brandId, String brandName, String type) {
        // brandName is appended as given, without Uri.encode, unlike toShareList.
        toUriLocal(context, "brandstocklist"
                + "?id=" + brandId + "&title=" + brandName + "&type=" + type);

    }

    public static void toStockDetail(Context context, String id, int
            stockFavoriteSource, String detailCtx) {
        // For example (ctx, "5", 3, "x") gives "stockdetail?id=5&sku_source=3&sku_source_arg=x";
        // the String overload below produces the same text.
        toUriLocal(context, StockDetailGP.stockDetail + "?id=" + id + "&sku_source=" + stockFavoriteSource + "&sku_source_arg=" + detailCtx);
    }

    public static void toStockDetail(Context context, String id, String
            stockFavoriteSource, String detailCtx) {
        toUriLocal(context, StockDetailGP.stockDetail + "?id=" + id + "&sku_source=" + stockFavoriteSource + "&sku_source_arg=" + detailCtx);
    }


    /**
     * Adds the search event id and search transaction id after the source parameters; null values
     * become the text "null".
     */
    public static void toStockDetail(Context context, String id, String
            stockFavoriteSource, String detailCtx, String search_event_id, String se_trans_id) {
        toUriLocal(context, StockDetailGP.stockDetail + "?id=" + id
                + "&sku_source=" + stockFavoriteSource + "&sku_source_arg=" + detailCtx
                + "&event_id=" + search_event_id
                + "&se_trans_id=" + se_trans_id
        );
    }


    public static void toImageDetail(Context context, String url) {
        // The image address is encoded so that its own "://", "?" and "&" stay within the single
        // url value.
        toUriLocal(context, ImgPage.IMAGE_DETAIL + "?url=" + Uri.encode(url));
    }

    public static void toImageDetailFlipper(Context context, String json, int index) {
        // The image list JSON is encoded, and index selects the image shown first.
        toUriLocal(context, ImgPage.IMAGE_DETAIL_FLIP + "?json=" + Uri.encode(json) + "&index=" + index);
    }


    /**
     * The checks run in a fixed order: an empty target shows the illegal-parameter toast, a guest
     * is sent to login, and a missing IM login shows the login-status toast. Only when all three
     * pass does the chat open.
     */
    public static void toChat(final Context context, final String targetId) {
        if (TextUtils.isEmpty(targetId)) {
            ToastUtils.showToast(context, context.getResources().getString(R.string.parameter_Illegal));
        } else {
            if (UserManager.isLogin(context)) {
                if (IMConnApi.getInstance().isLoginOK()) {
                    toChatUser(context, targetId);
                } else {
                    ToastUtils.showToast(context, context.getResources().getString(R.string.login_status_error));
                }
            } else {
                toLogin(context);
            }
        }
    }

    /**
     * An empty targetId does nothing here, with no toast, unlike toChat. The order is turned into
     * the JSON card carried in the "extra" extra, and refund is passed as the refund flag.
     */
    public static void toChatWidthOrder(final Context context, final String targetId, final ShowOrderSKU order, boolean refund) {
        if (!TextUtils.isEmpty(targetId)) {
            if (UserManager.isLogin(context)) {
                if (IMConnApi.getInstance().isLoginOK()) {
                    toChat(context, targetId, "", -1, "", "", refund, BizMsg2JsonHelper.getTradeIMJson(order));
                } else {
                    ToastUtils.showToast(context, context.getResources().getString(R.string.login_status_error));
                }
            } else {
                toLogin(context);
            }
        }
    }

    /**
     * Same checks as toChatWidthOrder; the goods become the JSON card, and the refund flag is
     * always false.
     */
    public static void toChatWidthStock(final Context context, final String targetId, final StockModel stock) {
        if (!TextUtils.isEmpty(targetId)) {
            if (UserManager.isLogin(context)) {
                if (IMConnApi.getInstance().isLoginOK()) {
                    toChat(context, targetId, "", -1, "", "", false, BizMsg2JsonHelper.getStockIMJson(stock));
                } else {
                    ToastUtils.showToast(context, context.getResources().getString(R.string.login_status_error));
                }
            } else {
                toLogin(context);
            }
        }
    }

    /**
     * A plain chat with the user: no shop, question -1, empty prompts, no refund and no card.
     */
    public static void toChatUser(final Context context, final String targetId) {
        toChat(context, targetId, "", -1, "", "", false, "");
    }

    public static void toChatDefaultCS(Context context, String targetId) {
        // Question -1 with empty prompt texts, the same default values toChatUser uses.
        toChatSpecifiedCS(context, targetId, -1, "", "");
    }

    public static void toChatSpecifiedCS(Context context, String targetId, int questionId, String dataprompt_title, String dataprompt) {
        // The id is passed in the shop position and the user id is left empty, so the route
        // carries "shopid=<id>&userId=".
        toChat(context, "", targetId, questionId, dataprompt_title, dataprompt, false, "");
    }


    /**
     * The route URI is built first; only the parsing, the extra and the start are inside the try,
     * and failures there are dropped.
     */
    public static void toChat(Context context, String targetId, String shopId, int questionId, String dataprompt_title, String dataprompt, boolean isRefund, String imjson) {
        String uri = getIMRouteUri(targetId, shopId, questionId, dataprompt_title, dataprompt, isRefund);
        try {
            Uri builder = Uri.parse(SCHEME_LOCAL + "://" + uri);
            Intent intent = new Intent(Intent.ACTION_VIEW, builder);
            // imjson always travels as the "extra" String extra, even when it is empty.
            intent.putExtra("extra", imjson);
            jump(context, intent);
        } catch (Exception e) {

        }

    }

    @NonNull
    public static String getIMRouteUri(String targetId, String shopId, int questionId, String dataprompt_title, String dataprompt, boolean isRefund) {
        // Nothing is encoded. For example ("42", "", -1, "", "", false) gives
        // "mgjim?talk=1&shopid=&userId=42&questionId=-1&customer_service_dataprompt=&customer_service_dataprompt_title="
        // followed by the refund flag "=false".
        return IMPage.IM_TALK_URL + "?talk=1" + "&shopid=" + shopId + "&userId=" + targetId
                + "&questionId=" + questionId
                + "&customer_service_dataprompt=" + dataprompt
                + "&customer_service_dataprompt_title=" + dataprompt_title
                + "&easemob_page_type_refund=" + isRefund;
    }

    //    判断官方公众号的跳转状态
    public static void judgeOfficeCS(Context context) {
        // With no network, only the network toast is shown; the event is recorded only when a
        // connection exists.
        if (NetUtils.isConnect(context)) {
            // Records the service entry event with an empty attribute map before the status check
            // starts.
            CollectUserData.onEvent(context, "10086", "在线客服", new HashMap<String, String>());
            jumpOfficeCS(context);
        } else {
            ToastUtils.showToast(context, context.getResources().getString(R.string.tips_net_out));
        }
    }

    //    判断官方公众号的跳转状态
    public static void jumpOfficeCS(final Context context) {
        // Without an IM login there is no session to inspect, so the online service web page opens
        // directly.
        if (IMConnApi.getInstance().isLoginOK()) {
            final String targetId = SysConstant.OfficeUserId.BRIVAZO_CUSTOM_SHOP_ID;
            // Looks up the local session with the fixed office customer-service target id; when no
            // session exists yet, the web page is used.
            final SessionInfo sessionInfo = IMSessionManager.getInstance().findSessionByTargetId(targetId);
            if (sessionInfo == null) {
                toWebView(context, SysConstant.OfficeShop.OFFICE_AUTOCS_ADDRESS);
            } else {
//                根据会话ID获取本地会话状态
                CSSessionStatus localStatus = IMTsjSessionManager.getCSSessionStatusFromLocal(sessionInfo.getSessionId());
                // A known local status decides at once. An unknown status is looked up on the
                // server, but only when context is a BaseAct that can show the progress dialog;
                // for any other Context nothing opens.
                if (CSSessionStatus.STATUS_UNKNOWN != localStatus) {
                    jumpOfficeCSByCSSessionStatus(context, targetId, sessionInfo, localStatus);
                } else if (context instanceof BaseAct) {
//                    本地状态未知时从服务端获取
                    final BaseAct act = (BaseAct) context;
                    // The dialog stays visible until one of the callbacks below hides it.
                    act.showProgressDialog("验证中...");
                    // The callback holds the screen only weakly, so a pending request does not
                    // keep a closed screen in memory; if the screen is gone, the callback does
                    // nothing.
                    final WeakReference<BaseAct> actRef = new WeakReference<BaseAct>(act);
                    IMTsjSessionManager.getCSSessionStatusFromServer(sessionInfo, new IMValueCallback() {
                        @Override
                        public void onSuccess(Object ret) {
                            // The server result is cast unchecked to a list of message entities
                            // and read as such.
                            this.handleMessages((List<IMMessageEntity>) ret);
                        }

                        private void handleMessages(List<IMMessageEntity> entityList) {
                            if (actRef.get() != null) {
                                actRef.get().hiddenProgressDialog();
                                CSSessionStatus csSessionStatus = IMTsjSessionManager.judgeCsSessionStatus(entityList);
                                // If the messages still give no status, the session is treated as
                                // closed and evaluated, which leads to the web page.
                                if (CSSessionStatus.STATUS_UNKNOWN == csSessionStatus) {
                                    csSessionStatus = CSSessionStatus.CLOSE_EVALUATION;
                                }
                                jumpOfficeCSByCSSessionStatus(actRef.get(), targetId, sessionInfo, csSessionStatus);
                            }
                        }

                        @Override
                        public void onFailure(int code, String msg) {
                            if (actRef.get() != null) {
                                actRef.get().hiddenProgressDialog();
                                // A failed lookup is handled as a closed, evaluated session, so
                                // the user still reaches the web page.
                                CSSessionStatus csSessionStatus = CSSessionStatus.CLOSE_EVALUATION;
                                jumpOfficeCSByCSSessionStatus(actRef.get(), SysConstant.OfficeUserId.BRIVAZO_CUSTOM_SHOP_ID, sessionInfo, csSessionStatus);
                            }
                        }
                    });
                }
            }
        } else {
            // The same fallback as a missing session when the IM connection is down.
            toWebView(context, SysConstant.OfficeShop.OFFICE_AUTOCS_ADDRESS);
        }

    }

    /**
     * 根据CSSessionStatus跳转
     *
     * @param targetId
     * @param sessionInfo
     * @param localStatus
     */
    static void jumpOfficeCSByCSSessionStatus(Context context, String targetId, SessionInfo sessionInfo, CSSessionStatus localStatus) {
        // The unread count is read before the branch; it matters only for the two "closed, not
        // evaluated" states.
        int unReadCount = IMTsjSessionManager.getSessionUnreadCount(sessionInfo.getSessionId());
        // Closed and evaluated: the web page opens whatever the unread count is.
        if (CSSessionStatus.CLOSE_EVALUATION == localStatus) {
            TDebug.error("jumpOfficeCS", "跳转判断－－－－－会话关闭－－－－评价而且会话关闭");
//            会话关闭已经评价了
            toWebView(context, SysConstant.OfficeShop.OFFICE_AUTOCS_ADDRESS);
        } else if (CSSessionStatus.CLOSE_UNEVALUATION_EXPIRE == localStatus) {
            // Closed with an expired evaluation: only more than two unread messages open the chat.
            // A count of 3 opens the chat; 2, 1 or 0 open the web page.
            if (unReadCount > 2) {
//            未读大于2
                TDebug.error("jumpOfficeCS", "跳转判断－－－－－会话关闭－－－－评价过期但是未读数大于2");
                toChatDefaultCS(context, targetId);
            } else {
                TDebug.error("jumpOfficeCS", "跳转判断－－－－－会话关闭－－－－评价过期但是未读数小于2");
                toWebView(context, SysConstant.OfficeShop.OFFICE_AUTOCS_ADDRESS);
            }
        } else if (CSSessionStatus.CLOSE_UNEVALUATION == localStatus) {
            // Closed, not evaluated, not expired: any unread message, even one, opens the chat;
            // zero opens the web page.
            if (unReadCount == 0) {
                TDebug.error("jumpOfficeCS", "跳转判断－－－－－会话关闭－－－－评价未过期但是未读数＝0");
//                未读数为0，直接访问在线客服的网页
                toWebView(context, SysConstant.OfficeShop.OFFICE_AUTOCS_ADDRESS);
            } else {
                TDebug.error("jumpOfficeCS", "跳转判断－－－－－会话关闭－－－－评价未过期但是未读数!=0");
                toChatDefaultCS(context, targetId);
            }
        } else {
            // Any other status, including one still in progress, opens the default service chat.
            TDebug.error("jumpOfficeCS", "跳转判断－－－－－会话进行中－－－－");
            toChatDefaultCS(context, targetId);
        }
    }


    /**
     * 转到管理员消息界面
     *
     * @param context
     * @param sessionId
     * @param title
     * @param isShowNick
     */
    public static void toAdminMessage(Context context, String sessionId, String title, boolean isShowNick) {
        // The session id, title and flag travel as extras to the "notify" route, not in the query
        // string.
        Uri uri = new Uri.Builder().scheme(SCHEME_LOCAL).authority(NotificationGP.GP).build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.putExtra("type", sessionId);
        intent.putExtra("nick", title);
        // isShowNick is stored under the key "unread".
        intent.putExtra("unread", isShowNick);
        jump(context, intent);
    }

    public static void toMineAddressChoose(Activity context, int requstCode) {
        // Opens the address list in choose mode, for a result; the signature already requires an
        // Activity for jumpForResult's cast.
        Uri uri = new Uri.Builder().scheme(SCHEME_LOCAL).authority(MinePage.ADDRESS_LIST).build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // The "choose" flag is what separates picking an address from managing the list; both use
        // the same route.
        intent.putExtra("choose", true);
        jumpForResult(context, intent, requstCode);
    }

    public static void toMineAddressChooseAdd(Context context, int requestCode) {
        // The add screen in choose mode; context must be an Activity for the start to succeed.
        Uri uri = new Uri.Builder().scheme(SCHEME_LOCAL).authority(MinePage.ADDRESS_ADD).build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.putExtra("choose", true);
        jumpForResult(context, intent, requestCode);
    }

    public static void toMain(Context context, int index) {
        Uri uri = Uri.parse(SCHEME_LOCAL + "://" + "tab?index=" + index);
        jump(context, new Intent(Intent.ACTION_VIEW, uri));
    }

    /**
     * 跳转买手分类列表
     *
     * @param context
     * @param buyerId
     */
    public static void toBuyerCategory(Context context, String buyerId) {
        // The buyer id is concatenated without encoding.
        Uri uri = Uri.parse(SCHEME_LOCAL + "://" + "buyercategorylist?buyer_id=" + buyerId);
        jump(context, new Intent(Intent.ACTION_VIEW, uri));
    }

    public static void toOrderConfirm(Context context, String amountId, int amount, int sku_source, String sku_source_arg) {
        // The builder encodes each value; the ints become text by concatenation with "", so amount
        // 2 is sent as "amount=2".
        Uri uri = new Uri.Builder().scheme(SCHEME_LOCAL).authority(OrderGP.ORDER_CONFIRM)
                .appendQueryParameter("amount", amount + "")
                .appendQueryParameter("stock_amount_id", amountId)
                .appendQueryParameter("sku_source", sku_source + "")
                .appendQueryParameter("sku_source_arg", sku_source_arg).build();
        jump(context, new Intent(Intent.ACTION_VIEW, uri));
    }


    public static void toBuyerStockSearch(Context context, String buyerId) {
        // Opens the in-shop goods search with the buyer id as a query parameter.
        Uri uri = new Uri.Builder().scheme(SCHEME_LOCAL).authority(BuyerGP.BUYER_STOCK_SEARCH)
                .appendQueryParameter("buyer_id", buyerId)
                .build();
        jump(context, new Intent(Intent.ACTION_VIEW, uri));
    }


    public static void toBuyerStockSearchResult(Context context, String buyerId, String keyword, String superCategoryId, String categoryId) {


        Uri.Builder builder = new Uri.Builder().scheme(SCHEME_LOCAL).authority(BuyerGP.BUYER_STOCK_SEARCH_RESULT)
                .appendQueryParameter("buyer_id", buyerId);
        // Empty or null keyword and category ids are left out entirely rather than sent empty;
        // only buyer_id is always present.
        if (!TextUtils.isEmpty(keyword)) {
            builder.appendQueryParameter("keyword", keyword);
        }
        if (!TextUtils.isEmpty(superCategoryId)) {
            builder.appendQueryParameter("super_category_id", superCategoryId);
        }
        if (!TextUtils.isEmpty(categoryId)) {
            builder.appendQueryParameter("category_id", categoryId);
        }
        jump(context, new Intent(Intent.ACTION_VIEW, builder.build()));
    }

    public static void toSecondKillDetail(Context context) {
        toUriLocal(context, PromyPage.SNAPUP);
    }

    public static void toMineOrderShare(Context context) {
        toUriLocal(context, MinePage.MINE_SHARE_ORDER);
    }

    /**
     * Does nothing for a non-Activity Context.
     */
    public static void finishAct(Context context) {
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }


    public static void toNewMsg(Context context) {
        toUriLocal(context, MinePage.NEW_MSG);
    }

    public static void toBuyerDynamicDetail(Context context, String snsId) {
        toUriLocal(context, DynamicGP.DYNAMIC_DETAIL + "?live_id=" + snsId);
    }

    public static void toShareListCollection(Context context, String ids,
                                             String categoryName) {

        // ids is appended as given, and only the category name is encoded.
        toUriLocal(context, OrderGP.SHARE_LIST_COLLECTION + "?id=" + ids + "&title=" + Uri.encode(categoryName));
    }

    public static void toBuyerDynamicDetail(Context context, String snsId, String
            cid) {
        toUriLocal(context, DynamicGP.DYNAMIC_DETAIL + "?live_id=" + snsId + "&comment_id=" + cid);
    }

    public static void toBuyerTopic(Context context, String id) {
        toUriLocal(context, BuyerGP.BUYER_TOPIC + "?id=" + id);
    }

    public static void toDynamicCommenList(Context context) {
        toUriLocal(context, DynamicGP.DYNAMIC_COMMENT_LIST);
    }

    public static void toMineShareDetail(Context context, String orderId, int
            screenModel) {
        // screenModel travels as the integer "edit" parameter.
        toUriLocal(context, OrderGP.MINE_SHARE_ORDER_EDIT_DETAIL + "?id=" + orderId + "&edit=" + screenModel);
    }


    public static void toStockCollectionUser(Context context, String id) {
        toUriLocal(context, StockCollection.COLLECTION_USER + "?id=" + id);
    }


    public static void toAddLable(Context context, String brandId, String brandName, int skuSource) {
        // A null brand id or name is sent as a single space rather than the text "null"; for
        // example (null, "X", 1) gives "addlable?one_levl_key= &second_levl_key=X&type=1".
        toUriLocal(context, StockCollection.ADD_LABLE + "?one_levl_key=" + (brandId == null ? " " : brandId)
                + "&second_levl_key=" + (brandName == null ? " " : brandName)
                + "&type=" + skuSource);
    }


    public static void toMineShop(Context context, String id) {
        toUriLocal(context, MineShopGP.MINE_SHOP + "?buyer_id=" + id);
    }

    /**
     * The buyer's own shop to pick goods from for a post, returning the choice with requestCode:
     * num is how many goods may still be picked, selectType the kind of list it was opened from.
     */
    public static void toMineShop(Context context, int requestCode, int selectType, int num, String buyerId) {
        // Unlike toMineShop(Context, String), the buyer id and the limits travel as extras, not in
        // the query string, and the screen is started for a result.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(SCHEME_LOCAL + "://" + MineShopGP.MINE_SHOP));
        intent.putExtra("buyer_id", buyerId);
        intent.putExtra("num", num);
        intent.putExtra("select_stock_type", selectType);
        jumpForResult(context, intent, requestCode);
    }

    private static class BuyerGP {

        private static final String BUYER_DETAIL = "buyerdetail";
        private static final String BUYER_TOPIC = "buyertopic";
        private static final String BUYER_STOCK_SEARCH = "buyerdetailsearch";
        private static final String BUYER_STOCK_SEARCH_RESULT = "searchbuyerstock";
    }

    private static class DynamicGP {

        private static final String DYNAMIC_DETAIL = "dynamicdetail";

        private static final String DYNAMIC_COMMENT_LIST = "dynamiccomment";
    }

    /**
     * Route authorities for the user's own pages, login, settings, cart, password, address and
     * voucher screens.
     */
    private static class MinePage {

        private static final String BUTER_SEARCH_BRAND = "buyersearch";
        private static final String BUTER_SEARCH_RESULT = "searchbuyerlist";
        private static final String SHOPPING_CART = "cart";

        private static final String NEW_MSG = "shareordermessage";
        private static final String LOGIN = "login";
        private static final String SETTING = "setting";

        //选择优惠券
        private static final String VOUCHERCHOOSED = "couponchoose";
        //评论列表
        private static final String COMMENTLIST = "sharecomment";
        //用户个人信息
        private static final String PERSONAL_PROFILE = "personalprofile";
        //favorite 页面
        private static final String MINE_FAVO = "favorite";
        //邮箱绑定
        private static final String EMAIL_BINDING = "emailbinding";
        //        性别
        private static final String GENDER_MODIFY = "gendermodify";
        //        昵称
        private static final String NICK_NAME_MODIFY = "nicknamemodify";
        //        地址
        private static final String ADDRESS_ADD = "mineaddradd";
        /**
         * Shared by MineAddrList and toMineAddressChoose; the "choose" extra tells them apart.
         */
        private static final String ADDRESS_LIST = "addrmanage";
//        密码

        private static final String PASSWORD_RESET = "resetpassword";
        private static final String PASSWORD_SET = "thirdsetpassword";
        private static final String PASSWORD_MODIFY = "passwordmodify";

        //电话绑定
        private static final String PHONE_SET = "minebindphone";

//        优惠券

        private static final String VOUCHER_LIST = "minevoucherlists";
        private static final String VOUCHER_ADD = "minevoucheradd";

        private static final String ID_MANAGE = "certificatemanage";
        private static final String RECOMMENDS = "recommend";


        private static final String MINE_SHARE_ORDER = "mineshareorder";


    }


    private static class StockCollection {
        private static final String COLLECTION_USER = "stockcollectionuser";
        private static final String ADD_LABLE = "addlable";
    }

    /**
     * Route authorities for order, logistics, comment and share-order screens.
     */
    private static class OrderGP {

        private static final String ORDER_DETAIL = "orderdetail";

        //        物流
        private static final String ORDER_LOG = "orderlog";
        private static final String ORDER_LOGISTICS = "orderlogistics";

        //        评论
        private static final String ORDER_COMMENT = "ordercomment";
        //        确认收货
        private static final String ORDER_RECEIPT = "orderreceipt";
        //        退货退款
        private static final String ORDER_REFUND = "orderrefund";

        //        所有订单列表
        private static final String ORDER_LIST = "orderlist";
        //        退货单列表
        private static final String ORDER_REFUND_LIST = "refundorderlist";
        private static final String ORDER_SEARCH = "searchorder";
        private static final String ORDER_SEARCH_LIST = "searchorderresult";

        //        订单确认
        private static final String ORDER_CONFIRM = "orderconfirm";
//        订单分享

        private static final String SHARE_ORDERLIST = "shareorderlist";
        //个人晒单列表
        private static final String PERSONAL_SHARE_LIST = "personalshareorder";

        //        晒单详情
        private static final String SHARE_ORDER_DETAIL = "shareorderdetail";
        private static final String SHARE_LIST_COLLECTION = "sharelistcollection";
        //编辑模式详情页

        private static final String MINE_SHARE_ORDER_EDIT_DETAIL = "mineshareordereditdetail";
    }


    /**
     * The INFO prefix is joined directly to one of the suffixes, so INFO + INFO_TAG gives
     * "usersocialinfotag".
     */
    private static class useSocialGP {
        public static final String INFO = "usersocialinfo";
        public static final String INFO_FOLLOW = "like";
        public static final String INFO_FANS = "fans";
        public static final String INFO_TAG = "tag";
    }

    /**
     * Public fields in a private class, so they are still visible only inside TS2Act.
     */
    private static class StockDetailGP {

        public static final String stockDetail = "stockdetail";
        public static final String STOCK_EVALUATION_LIST = "stockevaluations";
    }

    /**
     * 我的店铺
     */
    private static class MineShopGP {
        private static final String MINE_SHOP = "mineshop";

    }

    private static class ImgPage {
        private static final String IMAGE_DETAIL = "imagedetail";
        private static final String IMAGE_DETAIL_FLIP = "imagedetailflipper";

    }

    /**
     * The chat route that getIMRouteUri starts its query string from.
     */
    private static class IMPage {
        //        聊天
        private static final String IM_TALK_URL = "mgjim";

    }


    /**
     * Authority of the admin message route used by toAdminMessage.
     */
    private static class NotificationGP {
        private static final String GP = "notify";
    }

    /**
     * Holds the snap-up route opened by toSecondKillDetail.
     */
    private static class PromyPage {
        private static final String SNAPUP ="snapup";
    }

}
