package com.belvitix.customer.biz.social.im.usercontacts.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.belvitix.customer.R;
import com.belvitix.customer.biz.social.im.usercontacts.adapter.base.ButterAdapterItem;
import com.belvitix.customer.biz.social.im.usercontacts.fragment.presenter.PEContactsPresenter;
import com.belvitix.customer.biz.social.im.usercontacts.util.IMJsonMessageHelper;
import com.ixronex.config.TSConst;
import com.ixronex.image.WebImageView;
import com.ixronex.utils.Utils;
import com.ixronex.view.TsSwipeDeleteLayout;
import com.brivazo.imsdk.callback.IMValueCallback;
import com.brivazo.imsdk.data.entity.ContactEntity;
import com.brivazo.imsdk.data.entity.SessionInfo;
import com.brivazo.imsdk.data.entity.ShopContact;
import com.brivazo.imsdk.data.entity.UserContact;
import com.brivazo.imsdk.data.support.MessageType;
import com.brivazo.imsdk.manager.IMShopManager;
import com.brivazo.imsdk.manager.IMUserManager;
import com.jalvatro.bizcommon.constant.SysContactType.SysmsgType;
import com.jalvatro.bizcommon.imbase.contact.domain.Contact;
import com.jalvatro.module.im.ui.utils.DateUtil;
import com.jalvatro.module.im.ui.utils.ScreenUtil;
import com.taltedex.amutil.MineTextUtil;

import java.util.Date;

/**
 * Row for one system contact or one chat session, bound by the adapter's view type. Clicks go to
 * the presenter.
 */
public class PEContactsAdapterItem extends ButterAdapterItem {
    private static final String TAG = "PEContactsAdapterItem";
    PEContactsPresenter presenter;
    @Bind(R.id.top_empty)
    View topEmpty;
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.unread_label)
    TextView unreadLabel;
    @Bind(R.id.message)
    TextView message;
    @Bind(R.id.time)
    TextView time;
    @Bind(R.id.avatar)
    WebImageView avatar;
    @Bind(R.id.msg_state)
    View msgState;
    @Bind(R.id.rl_item_container)
    RelativeLayout rl_itemContainer;
    @Bind(R.id.ts_item_rooter)
    TsSwipeDeleteLayout tsItemRooter;

    public PEContactsAdapterItem(PEContactsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_contact_list;
    }

    @Override
    public void setClickListener(final BaseAdapter adapter, final int position) {
        // The listener captures this adapter and position. Rows are recycled, so it is reset on
        // every getView call.
        tsItemRooter.setOnItemClickListener(new TsSwipeDeleteLayout.OnItemClickListener() {
            @Override
            public void onItemClick(int type) {
                presenter.onContactItemClick(type, adapter.getItem(position), position);
            }
        });
        // Only user (session) rows can be swiped open. System rows are locked.
        if (adapter.getItemViewType(position) == PEContactsPresenter.ContactType.user.ordinal())
            tsItemRooter.setLocked(false);
        else
            tsItemRooter.setLocked(true);
        // Closes the row so a recycled view does not keep a delete button left open by an earlier
        // position.
        tsItemRooter.closeDeleteButton();
    }

    @Override
    public void bindView(BaseAdapter adapter, int position) {
        // The view type decides the cast: system gives Contact, user gives SessionInfo. Any other
        // type gets an empty UIData, which shows no time and no unread badge, and shows the unsent
        // marker because sent defaults to false.
        if (PEContactsPresenter.ContactType.system.ordinal() == adapter.getItemViewType(position))
            bindContact((Contact) adapter.getItem(position));
        else if (PEContactsPresenter.ContactType.user.ordinal() == adapter.getItemViewType(position))
            bindSession((SessionInfo) adapter.getItem(position));
        else
            bindUIData(new UIData());
    }

    public void updateItemLayout(PEContactsPresenter.ContactType type, int position) {
        // System and user rows get 73dp converted to pixels. Any other type keeps the unconverted
        // 73.
        int height = 73;
        if (PEContactsPresenter.ContactType.system == type)
            height = ScreenUtil.dp2px(73);
        else if (PEContactsPresenter.ContactType.user == type)
            height = ScreenUtil.dp2px(73);


        // This cast requires the row's parent to be a LinearLayout. Any other parent throws
        // ClassCastException.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tsItemRooter.getLayoutParams();
        lp.height = height;
        tsItemRooter.setLayoutParams(lp);

        // The spacer shows only above index 0, where position is the index the adapter passes in.
        topEmpty.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * 绑定系统消息数据
     *
     * @param contact
     */
    private void bindContact(Contact contact) {
        // A null contact binds nothing.
        if (contact != null) {
            UIData data = new UIData();


            data.nick = contact.getNick();
            data.avatarUrl = contact.getWholeHead();
            data.lastMessage = contact.getLastMsgContent();
            data.type = contact.getType();
            try {
                // The time string is in seconds. Appending "000" gives milliseconds without
                // arithmetic: "1500000000" becomes 1500000000000. A non-numeric value is ignored,
                // so timestamp stays 0 and the time label is hidden.
                if (!TextUtils.isEmpty(contact.getLastMsgTime()))
                    data.timestamp = Long.parseLong(contact.getLastMsgTime() + "000");
            } catch (NumberFormatException e) {
            }
            // System rows have no send state, so the unsent marker never shows for them.
            data.sent = true;
            data.unreadCount = contact.getUnReadCount();

            bindUIData(data);
        }
    }

    /**
     * 绑定聊天会话
     *
     * @param info
     */
    private void bindSession(final SessionInfo info) {
        UIData data = new UIData();

        ContactEntity entity = null;
        // Contact type 2 is looked up through the shop manager and 1 through the user manager. Any
        // other value leaves entity null, so nothing is bound.
        if (2 == info.getContactType()) {
            entity = IMShopManager.getInstance().findContact(info.getTargetId());
        } else if (1 == info.getContactType()) {
            entity = IMUserManager.getInstance().findContact(info.getTargetId());
        }
        // When the contact is not found, its info is requested. Nothing is bound now. On success
        // the row rebinds only if the returned target id matches this session's. Failures are
        // ignored.
        if (entity == null) {
            if (2 == info.getContactType()) {
                IMShopManager.getInstance().reqShopInfo(info.getTargetId(), new IMValueCallback<ShopContact>() {
                    @Override
                    public void onSuccess(ShopContact shopContact) {
                        onShopContact(shopContact);
                    }

                    @Override
                    public void onFailure(int errCode, String errMsg) {

                    }

                    // Views are touched only inside runOnUiThread. The cast requires the item's
                    // context to be an Activity.
                    public void onShopContact(final ShopContact contact) {
                        ((Activity) context).runOnUiThread(new Runnable() {
                            public void run() {
                                if (contact != null && info.getTargetId().equals(contact.getTargetId()))
                                    bindSession(info);
                            }
                        });
                    }
                });
            } else if (1 == info.getContactType()) {
                IMUserManager.getInstance().reqUserInfo(info.getTargetId(), new IMValueCallback<UserContact>() {
                    @Override
                    public void onSuccess(UserContact userContact) {
                        onUserContact(userContact);
                    }

                    @Override
                    public void onFailure(int errCode, String errMsg) {

                    }

                    public void onUserContact(final UserContact contact) {
                        ((Activity) context).runOnUiThread(new Runnable() {
                            public void run() {
                                if (contact != null && info.getTargetId().equals(contact.getTargetId()))
                                    bindSession(info);
                            }
                        });
                    }
                });
            }
        }
        if (entity != null) {
            data.nick = entity.getName();
            data.avatarUrl = entity.getAvatar();
            // Type 0 is skipped before valueOfNet. JSON messages are reduced to a summary; others
            // are shown as is.
            if (info.getLastMsgType() != 0 && MessageType.JSON == MessageType.valueOfNet(info.getLastMsgType())) {
                data.lastMessage = IMJsonMessageHelper.getMessageSummary(info.getLastMsgOverViewText());
            } else {
                data.lastMessage = info.getLastMsgOverViewText();
            }

            // Scaled by 1000 to get milliseconds for Date: 1500000000 becomes 1500000000000.
            data.timestamp = info.getUpdateTime() * 1000L;
            // Send state 2 alone counts as not sent and shows msgState. Every other state counts
            // as sent.
            data.sent = info.getLastMsgSendState() == 2 ? false : true;
            data.unreadCount = info.getUnReadCnt();

            bindUIData(data);
        }
    }

    private void bindUIData(UIData data) {
        name.setText(data.nick);
        avatar.setDefaultResId(R.drawable.lib_default_top);
        if (!TextUtils.isEmpty(data.avatarUrl)) {
            // A URL containing "http" is used as is. Anything else is treated as a path on
            // TSConst.IMG_HOST.
            if (!data.avatarUrl.contains("http"))
                data.avatarUrl = TSConst.IMG_HOST + data.avatarUrl;
            //插入本地icon
            if (SysmsgType.Event.mType.equals(data.type)) {
                avatar.setImageResId(R.drawable.item_contact_list_event_selector);
            } else if (SysmsgType.Trade.mType.equals(data.type)) {
                avatar.setImageResId(R.drawable.item_contact_list_orderselector);
            } else if (SysmsgType.ShareComment.mType.equals(data.type) ||
                    SysmsgType.ShareFollow.mType.equals(data.type) ||
                    SysmsgType.ShareLike.mType.equals(data.type)) {
                avatar.setImageResId(R.drawable.item_contact_list_share_selector);
            } else {
                avatar.setCircleImageUrl(data.avatarUrl);
            }
        }
        // A timestamp of 0 (unset or unparsable) hides the time label.
        if (data.timestamp > 0) {
            time.setVisibility(View.VISIBLE);
            time.setText(DateUtil.getTimeDisplayV2(new Date(data.timestamp)));
        } else {
            time.setVisibility(View.GONE);
        }
        // With no last message, known system types show placeholder text. Other types set no text
        // here.
        if (!TextUtils.isEmpty(data.lastMessage))
            message.setText(MineTextUtil.buildSpannable(context, data.lastMessage));
        else {
            if (SysmsgType.Event.mType.equals(data.type)) {
                message.setText("优惠好货专题尽在这里");
            } else if (SysmsgType.Trade.mType.equals(data.type)) {
                message.setText("您近期还没有订单消息");
            } else if (SysmsgType.ShareComment.mType.equals(data.type) ||
                    SysmsgType.ShareFollow.mType.equals(data.type) ||
                    SysmsgType.ShareLike.mType.equals(data.type)) {
                message.setText("还没有分享消息");
            }
        }
        msgState.setVisibility(data.sent ? View.GONE : View.VISIBLE);
        // Badge forms: 1–99 get a circle with 1dp padding all round. 100–999 get a rounded shape
        // with 2dp side padding. 1000 and up show "...".
        if (data.unreadCount > 0) {
            unreadLabel.setVisibility(View.VISIBLE);
            if (data.unreadCount >= 1000) {
                unreadLabel.setText("...");
            } else {
                unreadLabel.setText(String.valueOf(data.unreadCount));
            }
            int h = Utils.dip2px(context, 1.0F);
            int w = Utils.dip2px(context, 2.0F);
            if (data.unreadCount >= 100 && data.unreadCount < 1000) {
                unreadLabel.setPadding(w, h, w, h);
                unreadLabel.setBackgroundResource(R.drawable.im_unread_bg_shape);
            } else {
                unreadLabel.setPadding(h, h, h, h);
                unreadLabel.setBackgroundResource(R.drawable.im_unread_circle_bg_shape);
            }
        } else {
            // INVISIBLE rather than GONE keeps the badge's space in the layout.
            unreadLabel.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Fields shared by both row kinds. timestamp is in milliseconds, with 0 meaning none. type is
     * set only for system contacts.
     */
    private static class UIData {
        public String nick;
        public String avatarUrl;
        public String lastMessage;
        public long timestamp;
        public boolean sent;
        public int unreadCount;
        //系统消息的type
        public String type;
    }
}
