/*
 * Sends share content to WeChat (friend chat or timeline), Weibo and QQ Zone, and copies links to
 * the clipboard; every outgoing link gets a query parameter naming the channel. One shared
 * instance is built lazily from a Context and holds the SDK handles, the Weibo token and the
 * clipboard manager; clear() drops them so the next getInstance builds fresh ones. WeChat shares
 * take either an image path (a QR view or snapshot bitmap written to external storage) or a web
 * path (a downloaded thumbnail), and both end in sendMessageToWX. Weibo shares first make sure a
 * valid OAuth token exists, authorizing through SSO when it does not, then download the image and
 * send a multi-message.
 */
package com.jalvatro.bizcommon.share;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;

import com.belvitix.lib.image.ImageRequestUtils;
import com.brivazo.utils.MGVegetaGlass;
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
import com.jalvatro.bizcommon.share.modle.ShareInfo;
import com.jalvatro.bizcommon.share.modle.ShareOrderShareModel;
import com.jalvatro.bizcommon.share.third.WeiboTokenKeeper;
import com.jalvatro.bizcommon.view.ShareOrderZXingView;
import com.jalvatro.bizcommon.view.ZXingView;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXImageObject;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.taltedex.amutil.ToastUtils;
import com.taltedex.amutil.debug.TDebug;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Set;

public class ShareApiHelper {

    /**
     * Byte threshold for WeChat thumbnail data; a PNG thumbnail longer than this is re-encoded as
     * JPEG by compressBitmap.
     */
    public static final float WEIXIN_LIMIT = 32768;
    /**
     * Target length in pixels of the longer side of every thumbnail made by getScaleBitmap.
     */
    public static final int THUMB_SIZE = 128;
    private IWXAPI iwxapi;
    /**
     * Query parameter name that setUrlParams writes; the values used are wxp, wx, wb, qq and copy.
     */
    public static final String FROM_KEY = "fromlocal";

    /**
     * Suffixes appended to transaction strings, so each request's transaction ends with the
     * platform it went to.
     */
    public static final String MARK_WB = "weibo";
    public static final String MARK_WX_FRIEND = "wx_friend";
    public static final String MARK_WX_CIRCLE = "wx_circle";
    /**
     * Values for the type argument of shareWeixin; any other value sends nothing.
     */
    public static int SHARE_WEIXIN_IMG = 0;
    public static int SHARE_WEIXIN_WEB = 1;

    public final String TAG;
    /**
     * Pending image-download callback; each callback sets it back to null when it runs, and a
     * newer share replaces it.
     */
    ImageRequestUtils.OnRequestListener onRequestListener;
    public IWeiboShareAPI iWeiboShareAPI;
    private AuthInfo authInfo;
    private ClipboardManager manager;
    Oauth2AccessToken accessToken;
    public SsoHandler ssoHandler;
    public Tencent mTencent;
    private static ShareApiHelper mShareApiHelper = null;

    /**
     * The first call builds the instance with the given context; later calls ignore their context
     * and return the same instance until clear() runs.
     */
    public static ShareApiHelper getInstance(Context context) {
        if (mShareApiHelper == null) {
            mShareApiHelper = new ShareApiHelper(context);
        }
        return mShareApiHelper;
    }

    /**
     * Nulls the SDK handles and the shared reference, so the next getInstance registers fresh
     * WeChat, Weibo and Tencent clients.
     */
    public static void clear() {

        if (null != mShareApiHelper) {
            mShareApiHelper.iwxapi = null;
            mShareApiHelper.iWeiboShareAPI = null;
            mShareApiHelper.authInfo = null;
            mShareApiHelper.accessToken = null;
            mShareApiHelper.ssoHandler = null;
            mShareApiHelper.mTencent = null;
            mShareApiHelper = null;
        }

    }

    /**
     * The null checks always pass because the fields start null; the constructor registers the
     * WeChat app, creates the Weibo API, loads the saved Weibo token, creates the Tencent instance
     * and fetches the clipboard service that copyUrl uses.
     */
    private ShareApiHelper(Context context) {
        TAG = getClass().getCanonicalName();

        if (iwxapi == null) {
            iwxapi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
            iwxapi.registerApp("YOUR_WECHAT_APP_ID");
        }

        if (null == iWeiboShareAPI) {
            iWeiboShareAPI = WeiboShareSDK.createWeiboAPI(context,
                    "YOUR_WEIBO_APP_KEY");
            iWeiboShareAPI.registerApp();

            // This token is only a starting value; shareWeiBo reads it again from storage before
            // every share.
            accessToken = WeiboTokenKeeper.readAccessToken(context);
        }

        if (null == mTencent) {
            mTencent = Tencent.createInstance("YOUR_QQ_APP_ID",
                    context);
        }

        manager = (ClipboardManager) context
                .getSystemService(Context.CLIPBOARD_SERVICE);
    }

    /**
     * 微信分享
     *
     * @param info
     * @param isTimeLine
     */
    public void shareWeixin(Context context, ShareInfo info, boolean isTimeLine, int type, String transaction) {
        // Any exception from the chosen path is swallowed here, so a failed share shows nothing to
        // the user.
        try {
            if (!iwxapi.isWXAppInstalled()) {
                ToastUtils.showToast(context, "请安装微信再分享");
            } else {
                if (type == SHARE_WEIXIN_IMG) {
                    shareWeixinQRcode(context, info, isTimeLine, transaction);
                } else if (type == SHARE_WEIXIN_WEB) {
                    shareWeixinWeb(context, info, isTimeLine, transaction);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * 生成快照分享到微信
     *
     * @param context
     * @param shareOrderShareModel
     */
    public void shareWechatSnap(final Context context, ShareOrderShareModel shareOrderShareModel) {
        // The transaction is the current time in milliseconds; sendMessageToWX later appends a
        // mark, e.g. "123" becomes "123wx_circle".
        final WXMediaMessage message = new WXMediaMessage();
        final String transaction = "" + System.currentTimeMillis();
        final ShareOrderZXingView view = new ShareOrderZXingView(context);
        view.setData(shareOrderShareModel);

        ToastUtils.showToast(context,"快照生成中,请稍后~");
        // new Handler() binds to the calling thread's Looper, so this method must run on a Looper
        // thread. The snapshot is read 2000 ms later, not at once, and is always sent to the
        // timeline.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                shareWeixinImg(message, context, view.getSnapShot(), true, transaction);
            }
        },2000);
    }

    /**
     * The listener is set before setData. The result comes back through onComplete, which shares
     * the bitmap, or through onFail, which sends the message with no media object or thumbnail.
     */
    private void shareWeixinQRcode(final Context context, ShareInfo info, final boolean isTimeLine, final String transaction) {
        final WXMediaMessage message = new WXMediaMessage();
        ZXingView view = new ZXingView(context);
        view.setCreateQRViewListener(new ZXingView.CreateQRViewListener() {

            @Override
            public void onComplete(Bitmap bitmap) {
                shareWeixinImg(message, context, bitmap, isTimeLine, transaction);
            }

            @Override
            public void onFail() {
                onWeixinBitmapFail(message, isTimeLine, transaction);
            }
        });

        ZXingView.ZXingViewModle modle = new ZXingView.ZXingViewModle();
        modle.desc = info.desc;
        modle.img = info.img;
        modle.link = info.url;
        modle.price = info.price;
        view.setData(modle);
    }

    /**
     * Encodes the full bitmap as JPEG at quality 100 into one fixed file on a background thread,
     * so each call overwrites the last image. It then attaches that file path on the UI thread,
     * and onWeixinBitmapSuc builds the thumbnail from the same bitmap.
     */
    final void shareWeixinImg(final WXMediaMessage message, final Context context, final Bitmap bitmap,
                              final boolean isTimeLine, final String transaction) {
        new Thread() {
            @Override
            public void run() {
                final String path = Environment.getExternalStorageDirectory().getAbsolutePath()
                        + "/jalvatro/img.dat";
                String dir = Environment.getExternalStorageDirectory().getAbsolutePath()
                        + "/jalvatro/";
                try {
                    File file = new File(dir);
                    if (!file.exists()) {
                        file.mkdirs();
                    }
                    // The stream is closed in finally so the file handle is released even if
                    // compress throws.
                    FileOutputStream fos = new FileOutputStream(path);
                    try {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    } finally {
                        fos.close();
                    }

                    // The context must be an Activity; any other Context throws
                    // ClassCastException, which is caught and printed, and nothing is sent. A
                    // finishing activity also sends nothing.
                    Activity activity = (Activity) context;
                    if (activity != null && !activity.isFinishing()) {
                        ((Activity) context).runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                WXImageObject imageObj = new WXImageObject();
                                imageObj.setImagePath(path);
                                message.mediaObject = imageObj;
                                onWeixinBitmapSuc(bitmap, message, isTimeLine, transaction);
                            }
                        });

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * The link gets fromlocal=wxp for the timeline and fromlocal=wx for a friend chat.
     */
    private void shareWeixinWeb(Context context, ShareInfo info, final boolean isTimeLine,
                                final String transaction) {
        WXWebpageObject webpage = new WXWebpageObject();
        if (isTimeLine) {
            webpage.webpageUrl = setUrlParams(info.url, FROM_KEY, "wxp");
        } else {
            webpage.webpageUrl = setUrlParams(info.url, FROM_KEY, "wx");
        }

        final WXMediaMessage message = new WXMediaMessage(webpage);
        message.title = info.title;
        message.description = info.desc;
        // Either callback still sends the page share; only the thumbnail depends on the download.
        onRequestListener = new ImageRequestUtils.OnRequestListener() {

            @Override
            public void onSuccess(Bitmap bitmap) {
                onWeixinBitmapSuc(bitmap, message, isTimeLine, transaction);
                onRequestListener = null;
            }

            @Override
            public void onFailed() {
                onWeixinBitmapFail(message, isTimeLine, transaction);
                onRequestListener = null;
            }
        };
        // The application context is used for the download rather than the caller's context.
        getBitmap(context.getApplicationContext(), info.img, onRequestListener);
    }

    /**
     * The thumbnail is the PNG of the scaled bitmap, and the scaled bitmap is recycled after
     * encoding. If it is over WEIXIN_LIMIT it is re-encoded as JPEG; compressBitmap returns null
     * when decoding fails, leaving no thumbnail.
     */
    final void onWeixinBitmapSuc(Bitmap bitmap, WXMediaMessage message, boolean isTimeLine, String transaction) {
        message.thumbData = bmpToByteArray(getScaleBitmap(bitmap), true);
        if (message.thumbData != null && message.thumbData.length > WEIXIN_LIMIT) {
            message.thumbData = compressBitmap(message.thumbData);
        }
        sendMessageToWX(message, isTimeLine, transaction);
    }

    /**
     * Sends the message without thumbData and records a download-failure event.
     */
    final void onWeixinBitmapFail(WXMediaMessage message, boolean isTimeLine, String transaction) {
        sendMessageToWX(message, isTimeLine, transaction);
        MGVegetaGlass.instance().event("90000010");// 微信分享配图下载失败数
    }

    /**
     * Scene 1 is the WeChat timeline and 0 is a friend chat; the transaction gets MARK_WX_CIRCLE
     * or MARK_WX_FRIEND to match.
     */
    private void sendMessageToWX(WXMediaMessage message, boolean isTimeLine,
                                 String transaction) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = transaction;
        if (isTimeLine) {
            req.transaction += MARK_WX_CIRCLE;
        } else {
            req.transaction += MARK_WX_FRIEND;
        }
        req.message = message;
        req.scene = isTimeLine ? 1 : 0;
        // After clear() iwxapi is null and the request is dropped.
        if (iwxapi != null) {
            iwxapi.sendReq(req);
        }
    }

    /**
     * The token is re-read from storage on every call. With Weibo installed, a valid session
     * shares at once; otherwise SSO authorization runs first and the share continues only from
     * onComplete.
     */
    public void shareWeiBo(final Activity activity, final ShareInfo info, final String transaction) {
        accessToken = WeiboTokenKeeper.readAccessToken(activity);
        if (!iWeiboShareAPI.isWeiboAppInstalled()) {
            ToastUtils.showToast(activity, "请安装新浪微博再分享");
        } else {
            if (null != accessToken && accessToken.isSessionValid()) {
                shareWeiboImple(activity, info, transaction);
            } else {

                // The scope string lists the Weibo permissions requested during authorization.
                authInfo = new AuthInfo(activity.getApplicationContext(),
                        "YOUR_WEIBO_APP_KEY", "http://www.share-redirect.example",
                        "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
                ssoHandler = new SsoHandler(activity, authInfo);
                ssoHandler.authorize(new WeiboAuthListener() {

                    @Override
                    public void onWeiboException(WeiboException e) {
                        TDebug.debug("share", "weibo share execption : " + e.getLocalizedMessage());
                        ToastUtils.showToast(activity, "微博授权异常");
                    }

                    @Override
                    public void onComplete(Bundle values) {

                        // Only a valid token is saved and used; an invalid one ends the flow with
                        // no toast and no share.
                        accessToken = Oauth2AccessToken.parseAccessToken(values);
                        if (accessToken.isSessionValid()) {
                            WeiboTokenKeeper.writeAccessToken(activity, accessToken);
                            shareWeiboImple(activity, info, transaction);
                        }
                    }

                    @Override
                    public void onCancel() {
                        ToastUtils.showToast(activity, "微博授权取消");
                    }
                });
            }
        }
    }

    /**
     * The title is titleSina when non-empty, otherwise title, and it is used both as the page
     * title and as the default text. The request is sent only after the image downloads; if the
     * download fails, nothing reaches Weibo.
     */
    final void shareWeiboImple(final Activity activity, final ShareInfo info, final String transaction) {
        final WeiboMultiMessage message = new WeiboMultiMessage();
        final ImageObject imageObject = new ImageObject();
        final WebpageObject webpageObject = new WebpageObject();

        String title = "";
        if (!TextUtils.isEmpty(info.titleSina))
            title = info.titleSina;
        else
            title = info.title;
        // Each call gets a fresh GUID as the webpage identity.
        webpageObject.identify = Utility.generateGUID();
        webpageObject.title = title;
        webpageObject.description = TextUtils.isEmpty(info.desc) ? "" : info.desc;
        webpageObject.actionUrl = setUrlParams(info.url, FROM_KEY, "wb");
        webpageObject.defaultText = title;

        onRequestListener = null;
        onRequestListener = new ImageRequestUtils.OnRequestListener() {

            @Override
            public void onSuccess(Bitmap bitmap) {
                TDebug.debug("share", "bitmap load back : ");
                // The full bitmap becomes the image object, and the scaled copy (longer side 128)
                // becomes the webpage thumbnail.
                imageObject.setImageObject(bitmap);
                Bitmap bmp = getScaleBitmap(bitmap);
                if (bmp != null) {
                    webpageObject.setThumbImage(bmp);
                }
                message.mediaObject = webpageObject;
                message.imageObject = imageObject;

                SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();

                request.transaction = transaction + MARK_WB;
                request.multiMessage = message;
                iWeiboShareAPI.sendRequest(activity, request);
                onRequestListener = null;
            }

            @Override
            public void onFailed() {
                TDebug.error(TAG, "微博分享图片下载失败了");
                MGVegetaGlass.instance().event("90000010");
                onRequestListener = null;
            }
        };
        getBitmap(activity.getApplicationContext(), info.img,
                onRequestListener);
    }

    /**
     * Builds the QQ Zone bundle: req_type 1, title, summary (empty string when desc is empty), a
     * link tagged fromlocal=qq and the image as a URL, which is not downloaded here. The result
     * goes through QQResponse to the caller's callback.
     */
    public void shareQZone(final Activity activity, final ShareInfo info, final OnShareComplete onShareComplete) {
        Bundle bundle = new Bundle();

        bundle.putInt("req_type", 1);

        bundle.putString("title",
                info.title);
        bundle.putString("summary",
                TextUtils.isEmpty(info.desc) ? "" : info.desc);
        bundle.putString("targetUrl",
                setUrlParams(info.url, FROM_KEY, "qq"));

        bundle.putString("imageUrl",
                info.img);

        QQResponse response = new QQResponse(onShareComplete);

        mTencent.shareToQzone(activity, bundle, response);
    }

    /**
     * Copies the link tagged with fromlocal=copy.
     */
    public void copyUrl(String url) {
        manager.setText(setUrlParams(url, FROM_KEY, "copy"));
    }

    /**
     * Tags a link with key=type. Examples: "/item" becomes "/item?fromlocal=wb"; "/item?x=1"
     * becomes "/item?x=1&fromlocal=wb"; "/item?fromlocal=wx&x=1" is rebuilt with fromlocal=wb. If
     * parsing throws, the link is returned unchanged.
     */
    private String setUrlParams(String url, String key, String type) {
        String newUrl = url;
        try {
            Uri uri = Uri.parse(url);
            Set<String> params = uri.getQueryParameterNames();
            if (null == params || params.size() == 0) {
                newUrl = url + "?" + key + "=" + type;
            } else {
                // An existing non-empty value is swapped for type in the query. An existing key with
                // an empty value falls through to the append branch.
                if (params.contains(key)
                        && !TextUtils.isEmpty(uri.getQueryParameter(key))) {
                    // The whole query is rebuilt from the parsed values, so values are re-encoded
                    // by Uri.Builder. Duplicate keys keep one entry per value, and every value of
                    // key becomes type.
                    Uri.Builder builder = uri.buildUpon().clearQuery();
                    for (String n : params) {
                        for (String val : uri.getQueryParameters(n)) {
                            builder.appendQueryParameter(n, n.equals(key) ? type : val);
                        }
                    }
                    newUrl = builder.build().toString();
                } else {
                    newUrl = url + "&" + key + "=" + type;
                }
            }
            // Logs the result at error level on every call, including when the link is unchanged.
            TDebug.error(TAG, "after add arges " + newUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newUrl;
    }

    /**
     * Delegates to ImageRequestUtils; the listener receives either onSuccess with the bitmap or
     * onFailed.
     */
    public void getBitmap(Context context, String url,
                          ImageRequestUtils.OnRequestListener listener) {
        ImageRequestUtils.requestBitmap(context, url, listener);
    }

    /**
     * Scales so the longer side becomes THUMB_SIZE, rounding each side to nearest. For example,
     * 400x300 gives scale 0.32 and 128x96, and smaller images are enlarged, so 64x32 becomes
     * 128x64. A null or zero-sized bitmap is returned as is.
     */
    public Bitmap getScaleBitmap(Bitmap bitmap) {
        Bitmap bmp = bitmap;
        if (bitmap != null) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            if (width != 0 && height != 0) {
                int size = Math.max(width, height);
                float scale = (THUMB_SIZE / (float) size);
                bmp = Bitmap.createScaledBitmap(bitmap,
                        (int) ((width * scale) + 0.5),
                        (int) ((height * scale) + 0.5), true);
            }
        }
        return bmp;
    }

    /**
     * Encodes lossless PNG, so the quality value has no effect. The bitmap is recycled only after
     * its bytes are written, and a failure to close the stream is ignored.
     */
    public byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);

        if (needRecycle) {
            bmp.recycle();
        }

        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
        }

        return result;
    }

    /**
     * The same as the PNG variant but encodes JPEG at the given quality, from 0 to 100.
     */
    public byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle, int quality) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, quality, output);

        if (needRecycle) {
            bmp.recycle();
        }

        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
        }

        return result;
    }

    /**
     * Tries qualities 80, 52, then 24, stopping once the result is under WEIXIN_LIMIT or quality
     * is 28 or below; with an oversized image the third try at 24 ends the loop. The last encode
     * repeats the final quality with recycling on, so the result can still exceed the limit.
     * Returns null when the bytes cannot be decoded.
     */
    public byte[] compressBitmap(byte[] data) {
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        if (bitmap != null) {
            int quality = 80;
            byte[] bytes = bmpToByteArray(bitmap, false, quality);
            while (bytes.length >= WEIXIN_LIMIT && quality > 28) {
                quality -= 28;
                bytes = bmpToByteArray(bitmap, false, quality);
            }
            bytes = bmpToByteArray(bitmap, true, quality);
            return bytes;
        } else {
            return null;
        }
    }

    /**
     * Forwards the QQ result to the caller's OnShareComplete once, then nulls it so a later
     * callback on the same response reports nothing.
     */
    public class QQResponse implements IUiListener {
        OnShareComplete onShareComplete = null;

        public QQResponse(OnShareComplete onShareComplete) {
            this.onShareComplete = onShareComplete;
        }

        @Override
        public void onComplete(Object response) {
            if (onShareComplete != null) {
                onShareComplete.onShareSuccess(SharePlatform.QQ, null);
            }
            onShareComplete = null;
        }

        @Override
        public void onCancel() {
            if (onShareComplete != null) {
                onShareComplete.onShareCancle(SharePlatform.QQ, null);
            }
            onShareComplete = null;
        }

        @Override
        public void onError(UiError error) {
            if (onShareComplete != null) {
                onShareComplete.onShareFail(SharePlatform.QQ, null);
            }
            onShareComplete = null;
            // Errors are also recorded as an event carrying the SDK's error detail.
            MGVegetaGlass.instance().event("90000015",
                    "e", "QQ空间分享失败 msg:" + error.errorDetail);
        }
    }
}
