/*
 * Builds share content for live sessions, stock items, order reviews and buyers, and sends it to
 * WeChat, Weibo or QQ Zone. A lazily created single instance holds the platform SDK handles and
 * one reused ShareInfo. Each toShare overload calls init, which creates any missing SDK handles,
 * then fills that shared ShareInfo with title, image, description and URL. The WeChat and Weibo
 * senders download the image asynchronously, shrink it to a thumbnail and send from the image
 * callback. QQ Zone passes the image URL directly and reports its outcome through OnShareComplete.
 * The share methods use the SDK handles without null checks, so init must have run first.
 */
package com.belvitix.customer.biz.live;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;

import com.belvitix.customer.TSConst;
import com.belvitix.customer.api.model.BuyerInfoModel;
import com.belvitix.customer.biz.business.buyer.api.model.LiveItem;
import com.belvitix.customer.api.model.ShareOrderItem;
import com.belvitix.customer.api.model.StockModel;
import com.belvitix.customer.manager.UserManager;
import com.jalvatro.bizcommon.share.third.WeiboTokenKeeper;
import com.belvitix.customer.util.ArrayUtils;
import com.belvitix.customer.util.Utils;
import com.belvitix.lib.image.ImageRequestUtils;
import com.belvitix.lib.image.ImageRequestUtils.OnRequestListener;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.utils.Utility;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.io.ByteArrayOutputStream;

public class ShareUtil {

    public static final String SHARE_TITLE = "最喜欢的晒单宝贝，分享给你！";
    public static final String SHARE_TITLESINA = "最喜欢的#示例商城#晒单宝贝，分享给你！";

    /**
     * Thumbnails are scaled to a 128 by 128 square whatever the source aspect ratio.
     */
    public static final int THUMB_SIZE = 128;
    /**
     * 32 * 1024 = 32768 bytes; WeChat thumbnail bytes above this are re-encoded through
     * compressBitmap.
     */
    public static final int WEIXIN_LIMIT = 32 * 1024;
    /**
     * These marks are appended to the caller's transaction id, so "t1" becomes "t1wx_friend",
     * "t1wx_circle" or "t1weibo" depending on the target.
     */
    public static final String MARK_WX_FRIEND = "wx_friend";
    public static final String MARK_WX_CIRCLE = "wx_circle";
    public static final String MARK_WB = "weibo";

    /**
     * Each constant carries a lowercase key in type.
     */
    public static enum ShareContent {
        AMShareTypeH5("h5"), AMShareTypeLive("live"), AMShareTypeBuyer("buyer"), AMShareTypeStock("stock"), AMShareTypeOrder("order");

        public final String type;

        private ShareContent(String s) {
            type = s;
        }
    }

    /**
     * Tags the platform in OnShareComplete callbacks; in this class only QQResponse sends one,
     * always QQ.
     */
    public static enum SharePlatfor {
        WFriend, WCircle, QQ, WEIBO
    }


    /**
     * SDK handles are created on demand in init and set to null by clear.
     */
    IWXAPI iwxapi;
    public IWeiboShareAPI iWeiboShareAPI;
    public AuthInfo authInfo;
    /**
     * Weibo token: read in init when the Weibo API is created, re-read at every shareWeiBo call,
     * and replaced after a successful authorization.
     */
    Oauth2AccessToken accessToken;
    public SsoHandler ssoHandler;
    public Tencent mTencent;

    /**
     * The same object is returned by every toShare call and overwritten by each one, so an earlier
     * returned reference also sees the newest values.
     */
    public ShareInfo shareInfo;

    private static ShareUtil shareUtil;

    private ShareUtil() {
    }

    /**
     * The first call creates the instance; later calls return it until clear drops it.
     */
    public static ShareUtil getInstanse() {
        if (shareUtil == null) {
            shareUtil = new ShareUtil();
        }
        return shareUtil;
    }

    /**
     * Drops every SDK handle and the instance itself, so the next getInstanse builds a new object
     * whose init recreates the handles.
     */
    public static void clear() {
        if (shareUtil != null) {
            shareUtil.iwxapi = null;
            shareUtil.iWeiboShareAPI = null;
            shareUtil.authInfo = null;
            shareUtil.accessToken = null;
            shareUtil.ssoHandler = null;
            shareUtil.mTencent = null;
            shareUtil = null;
        }
    }

    /**
     * Adds no members; it gives the shared share model a nested name used throughout this class.
     */
    public static class ShareInfo extends com.jalvatro.bizcommon.share.modle.ShareInfo {
    }

    /**
     * A null item returns null without calling init. The title joins the name, the live-time label
     * and the formatted start and end times with "~". The image is the first whole image, or ""
     * when that list is null or empty.
     */
    public ShareInfo toShare(Context context, LiveItem item) {
        if (item == null) return null;
        init(context);
        String title = item.getName() + "直播时间" + Utils.formatRecentTime(item.getStart_time()) + "~" + Utils.formatRecentTime(item.getEnd_time());
        String img = ArrayUtils.isNullOrEmpty(item.getWholeImgs()) ? "" : item.getWholeImgs().get(0);
        String url = "http://m.shop.example/live-detail.html?liveId=" + item.getId();
        return toShare(context, title, img, item.getIntro(), url);
    }

    public ShareInfo toShare(Context context, StockModel model) {
        if (model == null) return null;
        init(context);
        // The first image path is prefixed with the image host, so ["a.jpg"] gives IMAGE_HOST +
        // "a.jpg"; with no images the value is the bare host.
        String img = TSConst.IMAGE_HOST + ((model.imgs != null && model.imgs.size() > 0) ? model.imgs.get(0) : "");
        String url = "http://m.shop.example/stock-detail.html?stockId=" + model.id;
        return toShare(context, model.name, img, model.note, url);
    }

    /**
     * Order shares always use the fixed SHARE_TITLE, with the review text as description.
     */
    public ShareInfo toShare(Context context, ShareOrderItem item) {
        if (item == null) return null;
        init(context);
        String url = "http://m.shop.example/customer-orderShare-detailN.html?shareId=" + item.id;
        return toShare(context, SHARE_TITLE, item.getWholeImgFirst(), item.review_detail, url);
    }

    public ShareInfo toShare(Context context, BuyerInfoModel model) {
        if (model == null) return null;
        init(context);
        String country = model.getCountry();
        String city = model.getCity();
        String desc = model.getSignature();
        String nickname = model.getName();
        String img = model.getHead();

        // String concatenation turns a null country, city or nickname into the text "null" inside
        // the title.
        String title = "【" + country + "/" + city + "】 买手" + nickname + "带你一起去示例商城~";
        String url = "http://m.shop.example/buyer.html?buyerId=" + model.getId();
        return toShare(context, title, img, desc, url);
    }

    /**
     * Calling init again here is cheap because it only creates handles that are still null.
     * titleSina is reset to "", which makes shareWeiboImple fall back to title.
     */
    public ShareInfo toShare(Context context, String title, String img, String desc, String url) {
        init(context);
        shareInfo.title = title;
        shareInfo.titleSina = "";
        shareInfo.img = img;
        shareInfo.desc = desc;
        shareInfo.url = url;
        // uid is written only while a user is logged in; otherwise it keeps whatever value the
        // shared object already had.
        if (UserManager.isLoggedIn2(context)) {
            shareInfo.uid = UserManager.loadCurrentUser(context).id;
        }
        return shareInfo;
    }

    /**
     * Each handle is created only when null, so repeated calls from every toShare overload create
     * nothing new after the first.
     */
    public void init(Context context) {
        initShareInfo();
        if (iwxapi == null) {
            iwxapi = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");
            iwxapi.registerApp("YOUR_WX_APP_ID");
        }

        if (iWeiboShareAPI == null) {
            iWeiboShareAPI = WeiboShareSDK.createWeiboAPI(context, "YOUR_WEIBO_APP_KEY");
            iWeiboShareAPI.registerApp();
            accessToken = WeiboTokenKeeper.readAccessToken(context);
        }

        if (mTencent == null) {
            mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", context);
        }
    }

    public void initShareInfo() {
        if (shareInfo == null) {
            shareInfo = new ShareInfo();
        }
    }

    public void getBitmap(Context context, String url, OnRequestListener listener) {
        ImageRequestUtils.loadBitmap(context, url, listener);
    }

    /**
     * Filtering is on; a 640x480 bitmap becomes 128x128. The source bitmap is not recycled here.
     */
    public Bitmap getScaleBitmap(Bitmap bitmap) {
        return Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
    }

    /**
     * Decodes the bytes with RGB_565 and re-encodes them as PNG through bmpToByteArray. Returns
     * null when the bytes cannot be decoded.
     */
    public byte[] compressBitmap(byte[] data) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inPreferredConfig = Bitmap.Config.RGB_565;
        Bitmap bmp = BitmapFactory.decodeByteArray(data, 0, data.length, opts);
        byte[] result = null;
        if (bmp != null) {
            result = bmpToByteArray(bmp, true);
        }
        return result;
    }

    /**
     * PNG is lossless, so the quality value of 100 has no effect. When needRecycle is true the
     * bitmap is recycled after encoding and must not be used by the caller afterwards.
     */
    public byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            //ignore
        }
        return result;
    }

    /**
     * Returns after a toast when WeChat is missing. Otherwise it builds a webpage message and
     * sends it once the thumbnail load finishes. Exceptions thrown before the callback are caught
     * and dropped.
     */
    public void shareWeixin(final Context context, final ShareInfo info, final boolean isTimeLine, final String transaction) {
        try {
            if (!iwxapi.isWXAppInstalled()) {
                Utils.showToast(context, "请安装微信再分享");
                return;
            }

            final WXWebpageObject web = new WXWebpageObject();
            web.webpageUrl = info.url;
            final WXMediaMessage message = new WXMediaMessage(web);
            message.title = info.title;
            message.description = info.desc;



            getBitmap(context.getApplicationContext(), info.img, new OnRequestListener() {
                @Override
                public void onSuccess(Bitmap bitmap) {
                    Bitmap thumb = getScaleBitmap(bitmap);
                    message.thumbData = bmpToByteArray(thumb, true);
                    // compressBitmap can return null, which leaves the message without a
                    // thumbnail.
                    if (message.thumbData != null && message.thumbData.length > WEIXIN_LIMIT) {
                        message.thumbData = compressBitmap(message.thumbData);
                    }

                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.transaction = transaction;
                    if (isTimeLine) {
                        req.transaction += MARK_WX_CIRCLE;
                    } else {
                        req.transaction += MARK_WX_FRIEND;
                    }

                    // The scene is taken from isTimeLine, so the same method serves both chat and
                    // timeline shares.
                    req.message = message;
                    // 1: moments timeline, 0: chat session
                    req.scene = isTimeLine ? 1 : 0;

                    iwxapi.sendReq(req);
                }

                @Override
                public void onFailed() {
                    // Same transaction and scene rules as onSuccess, but the message is sent
                    // without thumbData.
                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.transaction = transaction + (isTimeLine ? MARK_WX_CIRCLE : MARK_WX_FRIEND);
                    req.message = message;
                    req.scene = isTimeLine ? 1 : 0;
                    iwxapi.sendReq(req);
                }
            });

        } catch (Exception e) {

        }
    }

    /**
     * Three outcomes: a toast when Weibo is missing, an immediate share when the stored token is
     * still valid, or SSO authorization followed by a share. Authorization errors and cancels send
     * nothing.
     */
    public void shareWeiBo(final Activity activity, final ShareInfo info, final String transaction) {
        accessToken = WeiboTokenKeeper.readAccessToken(activity);
        if (!iWeiboShareAPI.isWeiboAppInstalled()) {
            Utils.showToast(activity, "请安装新浪微博再分享");
        } else if (accessToken != null && accessToken.isSessionValid()) {
            shareWeiboImple(activity, info, transaction);
        } else {
            // The scope string lists the permissions requested from Weibo during authorization.
            authInfo = new AuthInfo(activity.getApplicationContext(), "YOUR_WEIBO_APP_KEY", "http://www.shop.example",
                    "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
            ssoHandler = new SsoHandler(activity, authInfo);
            ssoHandler.authorize(new WeiboAuthListener() {
                @Override
                public void onComplete(Bundle values) {
                    // The new token is saved and the share made only when the returned session is
                    // valid; an invalid result ends silently.
                    accessToken = Oauth2AccessToken.parseAccessToken(values);
                    if (accessToken.isSessionValid()) {
                        WeiboTokenKeeper.writeAccessToken(activity, accessToken);
                        shareWeiboImple(activity, info, transaction);
                    }
                }

                @Override
                public void onWeiboException(WeiboException e) {

                }

                @Override
                public void onCancel() {

                }
            });
        }
    }

    /**
     * The title prefers titleSina when it is non-empty, and it also becomes the default text. A
     * fresh GUID identifies each webpage object.
     */
    final void shareWeiboImple(final Activity activity, final ShareInfo info, final String transaction) {
        final WeiboMultiMessage message = new WeiboMultiMessage();
        final ImageObject imageObject = new ImageObject();

        final WebpageObject webpageObject = new WebpageObject();

        String title = TextUtils.isEmpty(info.titleSina) ? info.title : info.titleSina;
        webpageObject.identify = Utility.generateGUID();
        webpageObject.title = title;
        webpageObject.description = info.desc;
        webpageObject.actionUrl = info.url;
        webpageObject.defaultText = title;

        getBitmap(activity.getApplicationContext(), info.img, new OnRequestListener() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                Bitmap thumb = getScaleBitmap(bitmap);
                // The thumbnail is attached to both the image object and the webpage object only
                // when scaling produced a bitmap.
                if (thumb != null) {
                    imageObject.setImageObject(thumb);
                    webpageObject.setThumbImage(thumb);
                }

                message.mediaObject = webpageObject;
                message.imageObject = imageObject;

                SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
                request.transaction = transaction + MARK_WB;
                request.multiMessage = message;

                iWeiboShareAPI.sendRequest(activity, request);
            }

            @Override
            public void onFailed() {

            }
        });
    }

    /**
     * The image goes to QQ as a URL with no local download. The outcome reaches complete through a
     * new QQResponse for each call.
     */
    public void shareQZone(final Activity activity, final ShareInfo info, final OnShareComplete complete) {
        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title",info.title);
        params.putString("summary",info.desc);
        params.putString("targetUrl",info.url);
        params.putString("imageUrl",info.img);

        QQResponse response = new QQResponse(complete);
        mTencent.shareToQzone(activity, params, response);
    }

    /**
     * Receives the share outcome; the QQ path passes null as shareInfo.
     */
    public interface OnShareComplete {
        public void onShareSuccess(SharePlatfor platfor, ShareInfo shareInfo);

        public void onShareCancle(SharePlatfor platfor, ShareInfo shareInfo);

        public void onShareFail(SharePlatfor platfor, ShareInfo shareInfo);
    }

    /**
     * Forwards the first outcome it receives, then drops the listener so any later callback does
     * nothing. As a non-static inner class, each instance keeps a reference to its ShareUtil.
     */
    public class QQResponse implements IUiListener{
        OnShareComplete onShareComplete = null;

        public QQResponse(OnShareComplete complete){
            onShareComplete = complete;
        }

        @Override
        public void onComplete(Object o) {
            if(onShareComplete != null){
                onShareComplete.onShareSuccess(SharePlatfor.QQ,null);
            }
            onShareComplete = null;
        }

        @Override
        public void onError(UiError uiError) {
            if(onShareComplete != null){
                onShareComplete.onShareFail(SharePlatfor.QQ,null);
            }
            onShareComplete = null;
        }

        @Override
        public void onCancel() {
            if(onShareComplete != null){
                onShareComplete.onShareCancle(SharePlatfor.QQ,null);
            }
            onShareComplete = null;
        }
    }
}
