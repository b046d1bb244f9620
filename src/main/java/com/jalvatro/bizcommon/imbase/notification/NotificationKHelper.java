/*
 * Supplies the IM SDK helper with its notification provider, its model and its notifier. The
 * provider builds notification text from a PushMessage, putting a bracketed unread count first,
 * taken from the system-contact store or the IM session. It also chooses a launch intent by
 * message type: system messages go to a social or notify deep link, and IM messages open
 * MessageActivity with a route URI. createModel wraps appContext in a NotificationConfig, and
 * getModel's cast depends on hxModel holding that object.
 */
package com.jalvatro.bizcommon.imbase.notification;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.ixronex.tempim.model.PushMessage;
import com.ixronex.tempim.model.PushMessageType;
import com.brivazo.imsdk.manager.IMSessionManager;
import com.jalvatro.bizcommon.constant.SysContactType.SysmsgType;
import com.jalvatro.bizcommon.imbase.contact.SysContactLocalHelper;
import com.jalvatro.bizcommon.jump.TS2Act;
import com.jalvatro.module.im.hxlib.controller.HXSDKHelper;
import com.jalvatro.module.im.hxlib.model.HXNotifier;
import com.jalvatro.module.im.hxlib.model.HXNotifier.HXNotificationInfoProvider;
import com.jalvatro.module.im.hxlib.model.HXSDKModel;
import com.jalvatro.module.im.ui.activity.MessageActivity;

public class NotificationKHelper extends HXSDKHelper {


    @Override
    protected void initHXOptions() {
        super.initHXOptions();
    }

    @Override
    protected HXNotificationInfoProvider getNotificationListener() {
        return new HXNotificationInfoProvider() {

            @Override
            public String getTitle(PushMessage message) {
                return null;
            }

            @Override
            public int getSmallIcon(PushMessage message) {
                return 0;
            }

            // Always puts the name in front, with a space, and adds no count; for example, name
            // "Ann" and message "hi" give "Ann: hi".
            @Override
            public String getDisplayedText(PushMessage message) {
                String lastMsg = message.getLastMsg();
                return message.getFriendName() + ": " + lastMsg;
            }

            @Override
            public String getLatestText(PushMessage message, int fromUsersNum, int messageNum) {
                String name = message.getFriendName();
                PushMessageType pushMessageType = PushMessageType.valueOfNet(message.getJsonType());

                String targetId = message.getFriendId();
                // A default of 1 means unknown types and failed lookups add no count prefix.
                int unReadCnt = 1;
                if (PushMessageType.SYS_MESSAGE == pushMessageType) {
                    // Only ids known to the system-contact store read their unread number; other
                    // system ids keep 1.
                    if (SysContactLocalHelper.getInstance().isSystemContact(targetId)) {
                        unReadCnt = SysContactLocalHelper.getInstance().getSysContactUnReadNumber(targetId);
                    }
                } else if (PushMessageType.IM_MESSAGE == pushMessageType) {
                    // Any exception from the session lookup or the count read leaves unReadCnt at
                    // 1.
                    try {
                        unReadCnt = IMSessionManager.getInstance().findSessionByTargetId(targetId).getUnReadCnt();
                    } catch (Exception e) {
                        // no session found: keep the default count
                    }
                }
                String path = "";
                // The bracket appears only for counts above 1; for example, 3 gives "[3]", while 0
                // or 1 give nothing.
                if(unReadCnt > 1){
                    path = "[" + unReadCnt + "]";
                }

                String lastMsg = message.getLastMsg();
                String header = name + ":";
                // Adds "name:" only when the text is non-empty and lacks it; for example, "Ann"
                // with "hi" and count 3 returns "[3]Ann:hi".
                if (!TextUtils.isEmpty(lastMsg) && !lastMsg.startsWith(header)) {
                    lastMsg = header + lastMsg;
                }
                return  path + lastMsg;
            }

            @Override
            public Intent getLaunchIntent(PushMessage message) {
                String name = message.getFriendName();
                PushMessageType pushMessageType = PushMessageType.valueOfNet(message.getJsonType());
                Intent intent = null;
                if(PushMessageType.SYS_MESSAGE == pushMessageType) {
                    // The three share-related ids go to the social deep link, with the id as its
                    // type parameter; every other system id goes to the notify link.
                    if (SysmsgType.ShareComment.mType.equals(message.getFriendId())
                            || SysmsgType.ShareFollow.mType.equals(message.getFriendId())
                            || SysmsgType.ShareLike.mType.equals(message.getFriendId())) {
                        intent = new Intent("com.customer.jalvatro.com.social");
                        intent.setData(new Uri.Builder().scheme(
                                "amcustomerurl").authority("social")
                                .appendQueryParameter("type", message.getFriendId())
                                .appendQueryParameter("unread", "true")
                                .appendQueryParameter("notification", "notification")
                                .build());
                    } else {
                        intent = new Intent("com.customer.jalvatro.com.notify");
                        intent.setData(new Uri.Builder().scheme(
                                "amcustomerurl").authority("notify")
                                .appendQueryParameter("notification", "notification")
                                .build());
                        // The notify route gets type, unread and nick as extras, not as query
                        // parameters.
                        intent.putExtra("type", message.getFriendId());
                        intent.putExtra("unread", true);
                        intent.putExtra("nick", name);
                    }
                    // Both system branches start a new task, which Android requires when an
                    // activity is started from a non-activity context.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                } else if(PushMessageType.IM_MESSAGE == pushMessageType) {
                    String customerId = "";
                    String shopId = "";
                    // Contact type 1 routes by friend id as the customer, and type 2 by shop id;
                    // any other type leaves both empty.
                    if (1 == message.getContactType()) {
                        customerId = message.getFriendId();
                    } else if (2 == message.getContactType()) {
                        shopId = message.getShopId();
                    }

                    // With both ids empty, or with a message type that is neither system nor IM,
                    // the method returns null.
                    if (!TextUtils.isEmpty(customerId) || !TextUtils.isEmpty(shopId)) {
                        Uri uri = Uri.parse(TS2Act.getIMRouteUri(customerId, shopId, -1, "", "", false) + "&notification=notification");
                        intent = new Intent(Intent.ACTION_VIEW, uri);
                        // The targetId extra prefers the customer id and falls back to the shop
                        // id.
                        intent.putExtra("targetId", !TextUtils.isEmpty(customerId) ? customerId : shopId);
                        // setClass makes the intent explicit to MessageActivity while it keeps
                        // ACTION_VIEW and the route URI as data.
                        intent.setClass(appContext, MessageActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                }
                return intent;
            }
        };
    }


    @Override
    protected HXSDKModel createModel() {
        return new NotificationConfig(appContext);
    }

    @Override
    public HXNotifier createNotifier() {
        return new HXNotifier();
    }

    @Override
    public NotificationConfig getModel(){
        return (NotificationConfig) hxModel;
    }

}
