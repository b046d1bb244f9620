/*
 * Builds share payloads for stock items, order reviews and buyer profiles, rewrites their text for
 * each SharePlatform, and hands them to ShareApiHelper to send to WeChat, Weibo or QZone. Every
 * build method writes into one lazily created ShareInfo held by the singleton and returns that
 * same object, so each build overwrites the previous one. Fields a builder does not set, such as
 * price or uid, keep whatever an earlier build left. adaptForPlatform edits the object it is given
 * in place, and reportShareEvent sends an analytics event for the chosen channel. clear drops both
 * the singleton and the helper's state, so the next getInstance starts with no ShareInfo.
 */
package com.belvitix.customer.biz.sdk.snsplatform;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.ixronex.config.TSConst;
import com.ixronex.utils.TypeEnum;
import com.brivazo.utils.MGVegetaGlass;
import com.jalvatro.bizcommon.commonapi.modle.BuyerInfoModel;
import com.jalvatro.bizcommon.commonapi.modle.ShareOrderItem;
import com.jalvatro.bizcommon.commonapi.modle.StockModel;
import com.jalvatro.bizcommon.share.OnShareComplete;
import com.jalvatro.bizcommon.share.ShareApiHelper;
import com.jalvatro.bizcommon.share.SharePlatform;
import com.jalvatro.bizcommon.share.modle.ExpandShareInfo;
import com.jalvatro.bizcommon.share.modle.ShareInfo;
import com.jalvatro.bizcommon.share.modle.ShareOrderShareModel;
import com.taltedex.amutil.MineTextUtil;
import com.taltedex.usercenter.UserManager;

import java.util.HashMap;
import java.util.Map;

public class ShareUtil {
    /**
     * Length limit for the Weibo title of order-detail shares: a title of 140 or more characters
     * is cut to its first 138.
     */
    public static final int titleMaxLength = 140;
    public static final String defaultShareTitle = "最喜欢的晒单宝贝，分享给你！";
    public static final String defaultWeiboTitle = "最喜欢的#淘世界#晒单宝贝，分享给你！";
    /**
     * Keys into the ExpandShareInfo map for panic-buying shares; the QQ entry is looked up with
     * the literal "qq" rather than a constant.
     */
    public static final String wxFriendKey = "wx_friend";
    public static final String wxCircleKey = "wx_circle";
    public static final String weiboKey = "weibo";
    public static final String taoStarTitle = "分享我的淘星球！";
    public static final String taoStarWeiboTitle = "分享我的淘星球，分享来自#淘世界#";
    public static final String topicDescPrefix = "哎呦~这个话题不错哦~";
    public static final String weiboShareText = "最喜欢的#淘世界#晒单宝贝，分享给你！";

    /**
     * Created lazily without synchronization, and reset to null by clear.
     */
    private static ShareUtil instance = null;

    private ShareUtil() {
    }

    /**
     * Returns a new instance on the first call and on the first call after clear; otherwise it
     * returns the same one, along with its shareInfo.
     */
    public static ShareUtil getInstance() {
        if (instance == null) {
            instance = new ShareUtil();
        }

        return instance;
    }

    /**
     * ShareApiHelper.clear runs only when an instance exists, so a second clear with no
     * getInstance in between leaves the helper untouched.
     */
    public static void clear() {
        if (instance != null) {
            instance = null;
            ShareApiHelper.clear();
        }
    }

    public enum ShareContent {
        AMShareTypeH5("h5"),
        AMShareTypeLive("live"),
        AMShareTypeBuyer("buyer"),
        AMShareTypeStock("stock"),
        AMShareTypeDynamic("dynamic"),
        AMShareTypeOrder("order"),
        AMShareTypeSeckill("seckill");
        public final String type;

        private ShareContent(String type) {
            this.type = type;
        }
    }

    protected final String canonicalName = getClass().getCanonicalName();
    /**
     * One mutable payload reused by every build method; because it is public, callers can also
     * read or replace it directly.
     */
    public ShareInfo shareInfo = null;

    public ShareInfo buildStockShareInfo(Context context, StockModel stock) {
        if (stock == null) {
            return null;
        }
        ensureShareInfo();
        // Prefixes the first image path with the image host; with a null or empty list, the result
        // is the bare host string.
        String image = TSConst.IMG_HOST + (stock.imgs != null && stock.imgs.size() > 0 ? stock.imgs.get(0) : "");
        String url = TSConst.H5_URL + "/pages/h5/stock-detail.html?stockId=" + stock.id;
        // The returned object is the field shareInfo, filled in.
        return buildPricedShareInfo(context, stock.name, image, stock.note, url, stock.priceout);
    }

    /**
     * Price is not set here, so a price written by an earlier buildStockShareInfo stays on the
     * shared object.
     */
    public ShareInfo buildOrderShareInfo(Context context, ShareOrderItem item) {
        if (item == null) {
            return null;
        }
        ensureShareInfo();

        String url = TSConst.H5_URL + "/pages/app/customer/order-share.html?shareId=" + item.id;
        return buildShareInfo(context, "最喜欢的晒单宝贝，分享给你！", item.getWholeImgFirst(), item.review_detail, url);
    }

    // 标题为【国家/城市】买手名 带你一起去淘世界
    // 描述为买手签名
    // 图片为头像
    public ShareInfo buildBuyerShareInfo(Context context, BuyerInfoModel info) {
        if (info == null) {
            return null;
        }
        ensureShareInfo();

        String country = info.getCountry();
        String city = info.getCity();
        String buyerName = info.getName();

        // String concatenation turns a null country, city or name into the text "null" inside the
        // title.
        String title = "【" + country + "/" + city + "】 买手" + buyerName + "带你一起去淘世界~";

        String desc = info.getSignature();
        String url = TSConst.H5_URL + "/buyer.html?buyerId=" + info.getId();
        return buildShareInfo(context, title, info.getHead(), desc, url);
    }

    public ShareInfo buildShareInfo(Context context, String title, String image, String desc, String url) {
        ensureShareInfo();

        shareInfo.title = title;
        shareInfo.titleSina = "";
        shareInfo.img = image;
        shareInfo.desc = desc;
        shareInfo.url = url;

        // uid is written only for a logged-in user; when logged out, any uid from an earlier build
        // remains.
        if (UserManager.isLogin(context)) {
            shareInfo.uid = UserManager.loadCurrentUser(context).id;
        }

        return shareInfo;
    }

    public ShareInfo buildPricedShareInfo(Context context, String title, String image, String desc, String url,
            String price) {
        ensureShareInfo();

        shareInfo.title = title;
        shareInfo.titleSina = "";
        shareInfo.img = image;
        shareInfo.desc = desc;
        shareInfo.url = url;
        shareInfo.price = price;

        if (UserManager.isLogin(context)) {
            shareInfo.uid = UserManager.loadCurrentUser(context).id;
        }

        return shareInfo;
    }

    public void ensureShareInfo() {
        if (shareInfo == null) {
            shareInfo = new ShareInfo();
        }
    }

    public void shareToWeixin(Context context, ShareInfo shareInfo, boolean toFriends, String shareChannel) {
        // A stock share to a friend is sent as an image. An order-detail share to a friend goes
        // through shareWechatSnap, and only when the object is a ShareOrderShareModel; otherwise
        // nothing is sent. Every other case, including any share with toFriends false, is sent as
        // a web page.
        if (TypeEnum.ShareType.ShareTypeStock == shareInfo.shareType && toFriends) {
            ShareApiHelper.getInstance(context)
                    .shareWeixin(context, shareInfo, toFriends, ShareApiHelper.SHARE_WEIXIN_IMG, shareChannel);
        } else if (TypeEnum.ShareType.ShareOrderDetail == shareInfo.shareType && toFriends) {
            if (shareInfo instanceof ShareOrderShareModel)
                ShareApiHelper.getInstance(context).shareWechatSnap(context, (ShareOrderShareModel) shareInfo);
        } else {
            ShareApiHelper.getInstance(context)
                    .shareWeixin(context, shareInfo, toFriends, ShareApiHelper.SHARE_WEIXIN_WEB, shareChannel);
        }
    }

    public void shareToWeibo(Activity activity, ShareInfo shareInfo, String shareChannel) {
        ShareApiHelper.getInstance(activity).shareWeiBo(activity, shareInfo, shareChannel);
    }

    public void shareToQZone(Activity activity, ShareInfo shareInfo, OnShareComplete shareComplete) {
        ShareApiHelper.getInstance(activity).shareQZone(activity, shareInfo, shareComplete);
    }

    public void copyUrl2(Context context, String shareChannel) {
        ShareApiHelper.getInstance(context).copyUrl(shareChannel);
    }

    // 按照各个分享入口的要求修改shareinfo对象值;
    public ShareInfo adaptForPlatform(ShareInfo info, SharePlatform platForm) {
        if (info != null) {
            if (info.shareType == TypeEnum.ShareType.ShareOrderByTag) {
                switch (platForm) {
                    case WFriend://分享给微信好友
                        // For example, title "X" with an empty desc gives desc topicDescPrefix +
                        // "X", and the title is then replaced by taoStarTitle. The desc must be
                        // built before the title is overwritten.
                        if (TextUtils.isEmpty(info.desc)) {
                            info.desc = topicDescPrefix + info.title;
                        }
                        info.title = taoStarTitle;
                        break;
                    case WCircle://分享到微信朋友圈
                        info.desc = taoStarTitle;
                        info.title = taoStarTitle;
                        break;
                    case WEIBO://分享新浪微博
                        info.title = taoStarWeiboTitle;
                        break;
                    case QQ://分享qq:qq参考微信;
                        if (TextUtils.isEmpty(info.desc)) {
                            info.desc = topicDescPrefix + info.title;
                        }
                        info.title = taoStarTitle;
                        break;
                }
            } else if (info.shareType == TypeEnum.ShareType.ShareOrderDetail) {
                switch (platForm) {
                    case WFriend://分享给微信好友
                        info.title = defaultShareTitle;
                        break;
                    case WCircle://分享到微信朋友圈:描述作为标题
                        if (TextUtils.isEmpty(info.desc)) {
                            // An empty or null desc becomes a single space, so the title copied
                            // from it is " " rather than empty or null.
                            info.desc = " ";
                        }
                        info.title = info.desc;
                        break;
                    case WEIBO://分享新浪微博:微博的描述只要标题的拼接;
                        // The default title is 19 characters long. A 130-character desc makes 149
                        // characters, which is at least 140, so the title is cut to 138. A null
                        // desc is appended as the text "null".
                        info.title = defaultWeiboTitle + info.desc;
                        if (!TextUtils.isEmpty(info.title) && info.title.length() >= titleMaxLength) {
                            info.title = info.title.substring(0, titleMaxLength - 2);
                        }
                        break;
                    case QQ://分享qq:qq参考微信;
                        info.title = defaultShareTitle;
                        break;
                }
            } else if (info.shareType == TypeEnum.ShareType.ShareTypePanicBuying) {
                // For this share type, info must be an ExpandShareInfo or the cast throws
                // ClassCastException. This local variable hides the shareInfo field.
                ExpandShareInfo shareInfo = (ExpandShareInfo) info;
                ExpandShareInfo.Item item;
                switch (platForm) {
                    case WFriend:
                        item = shareInfo.getMap().get(wxFriendKey);
                        break;
                    case WCircle:
                        item = shareInfo.getMap().get(wxCircleKey);
                        break;
                    case WEIBO:
                        item = shareInfo.getMap().get(weiboKey);
                        break;
                    case QQ:
                        item = shareInfo.getMap().get("qq");
                        break;
                    // Platforms without a case here, such as COPYURL, fall back to the
                    // WeChat-friend entry.
                    default:
                        item = shareInfo.getMap().get(wxFriendKey);
                }
                // When the map has no entry for the platform, title and desc stay as they were.
                if (item != null) {
                    info.title = item.getTitle();
                    info.desc = item.getDesc();
                }
            } else if (info.shareType == TypeEnum.ShareType.Topic) {
                switch (platForm) {
                    case WEIBO:// 微博分享内容添加#淘世界海外新鲜事#做话题,并点@淘世界
                        String shareContent =
                                "全世界买手正在参与" + info.title + "#淘世界海外新鲜事#，" + info.desc + " @淘世界";
                        // Content over 140 characters keeps its first 132 and gains the
                        // 8-character suffix "... @淘世界", making exactly 140.
                        if (shareContent.length() > 140) {
                            shareContent = shareContent.substring(0, 132) + "... @淘世界";
                        }
                        info.title = shareContent;
                        break;
                }
            } else if (info.shareType == TypeEnum.ShareType.Dynamic) {
                switch (platForm) {
                    case WEIBO:// 微博分享内容添加#买手新鲜事#做话题,并点@淘世界
                        // Title "A" with desc "B" gives "A,B#买手新鲜事# @淘世界"; with an empty desc the
                        // comma and desc are skipped.
                        String shareContent = info.title;
                        if (!TextUtils.isEmpty(info.desc)) {
                            shareContent += "," + info.desc;
                        }
                        shareContent += "#买手新鲜事# @淘世界";
                        info.title = shareContent;
                        break;
                }
            } else if (info.shareType == TypeEnum.ShareType.ShareTypeStock) {
                switch (platForm) {
                    case WEIBO:// 微博分享内容添加#淘世界# @淘世界
                        info.title = info.title + "#淘世界#@淘世界";
                        break;
                }
            }
            // Runs for every non-null info, whatever its type and platform, after the branch above
            // has finished.
            info.desc = MineTextUtil.toAtText(info.desc);
            info.title = MineTextUtil.toAtText(info.title);
        }

        return info;
    }

    /**
     * Forwards the activity result to the QQ client and to the Weibo SSO handler, each only when
     * it exists; both can receive the same result.
     */
    public void onActivityResult(Context context, int requestCode, int resultCode, Intent data) {
        if (ShareApiHelper.getInstance(context).mTencent != null
                && ShareApiHelper.getInstance(context).mTencent != null) {
            ShareApiHelper.getInstance(context).mTencent.onActivityResult(requestCode, resultCode, data);
        }

        if (ShareApiHelper.getInstance(context).ssoHandler != null
                && ShareApiHelper.getInstance(context).ssoHandler != null) {
            ShareApiHelper.getInstance(context).ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }

    /**
     * Appends "&toChannel=<channel>" to the url, so the url is expected to already carry a query
     * string; a null url yields "null&toChannel=...". A platform without a case leaves the map
     * empty.
     */
    public void reportShareEvent(ShareInfo shareInfo, SharePlatform platForm) {//虚拟事件上报
        if (shareInfo != null) {
            Map<String, String> map = new HashMap<String, String>();
            switch (platForm) {
                case WFriend:
                    map.put("toChannel", "weixin");
                    map.put("shareUrl", shareInfo.url + "&" + "toChannel=" + "weixin");
                    break;
                case WCircle:
                    map.put("toChannel", "pyq");
                    map.put("shareUrl", shareInfo.url + "&" + "toChannel=" + "pyq");
                    break;
                case WEIBO:
                    map.put("toChannel", "weibo");
                    map.put("shareUrl", shareInfo.url + "&" + "toChannel=" + "weibo");
                    break;
                case QQ:
                    map.put("toChannel", "qq");
                    map.put("shareUrl", shareInfo.url + "&" + "toChannel=" + "qq");
                    break;
                case COPYURL:
                    map.put("toChannel", "copyURL");
                    map.put("shareUrl", shareInfo.url + "&" + "toChannel=" + "copyURL");
                    break;
            }
            // The event is sent even when the map is empty, but not when shareInfo is null.
            MGVegetaGlass.instance().event("20000002", map);
        }
    }
}
