/*
 * Renders one chat message row: a constructor stores the position, message and count, then init
 * asks the subclass to inflate its layout, pulls out the shared header widgets and hands the
 * message to the subclass's setMessageInfo. Subclasses call dealWithCommonView to fill in the
 * avatar, name and role flags. What they show depends on whether the logged-in user sent the
 * message and on the contact type of the current target session. The same step wires the portrait
 * click and the sending/failed indicators. showMenu opens a MessageOperatePopup whose item clicks
 * go to OperateItemClickListener, which copies, resends, switches the speaker, reports or opens
 * the image preview. Group senders missing from the local cache are fetched asynchronously, and
 * the result is applied on the main thread through mHandler.
 */
package com.jalvatro.module.im.ui.view.widget.message;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brivazo.imsdk.constants.IMMessageConstant;
import com.brivazo.imsdk.data.support.ContactType;
import com.ixronex.config.TSConst;
import com.brivazo.imbase.conn.IMConnApi;
import com.brivazo.imbase.conn.entity.LoginUser;
import com.brivazo.imsdk.callback.IMValueCallback;
import com.brivazo.imsdk.data.domain.IMImageMessage;
import com.brivazo.imsdk.data.entity.ContactEntity;
import com.brivazo.imsdk.data.entity.IMBaseMessage;
import com.brivazo.imsdk.data.entity.IMMessageEntity;
import com.brivazo.imsdk.data.entity.SessionInfo;
import com.brivazo.imsdk.data.entity.ShopContact;
import com.brivazo.imsdk.data.entity.UserContact;
import com.brivazo.imsdk.manager.IMGroupManager;
import com.brivazo.imsdk.manager.IMMessageManager;
import com.brivazo.imsdk.manager.IMSessionManager;
import com.brivazo.imsdk.manager.IMShopManager;
import com.brivazo.imsdk.manager.IMUserManager;
import com.brivazo.imutils.Logger;
import com.brivazo.imutils.otto.IMMGEvent;
import com.jalvatro.module.im.R;
import com.jalvatro.module.im.biz.config.SysConstant;
import com.jalvatro.module.im.biz.data.DataModel;
import com.jalvatro.module.im.biz.entity.expands.CSTransferPromptMessage;
import com.jalvatro.module.im.biz.entity.expands.EvaluationMessage;
import com.jalvatro.module.im.biz.entity.expands.NewGoodsMessage;
import com.jalvatro.module.im.biz.entity.expands.QuestionPromptMessage;
import com.jalvatro.module.im.nova.IMAccountManager;
import com.jalvatro.module.im.nova.IMMMManager;
import com.jalvatro.module.im.nova.event.MessageAudioEvent;
import com.jalvatro.module.im.nova.event.MessageUIEvent;
import com.jalvatro.module.im.ui.activity.MessageActivity;
import com.jalvatro.module.im.ui.activity.PreviewImageActivity;
import com.jalvatro.module.im.ui.tools.PreviewImageManager;
import com.jalvatro.module.im.ui.utils.FileUtil;
import com.jalvatro.module.im.ui.utils.IMTS2Act;
import com.jalvatro.module.im.ui.utils.LinkUtil;
import com.jalvatro.module.im.ui.view.widget.IMBaseImageView;
import com.jalvatro.module.im.ui.view.widget.MessageOperatePopup;
import com.taltedex.amutil.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：需要继承这个类来处理各种类型的消息显示
 */
public abstract class MessageBaseView extends LinearLayout {
    private static final String TAG = MessageBaseView.class.getSimpleName();
    /**
     * Anchor view for the operation menu opened from the failed-send icon; subclasses set it
     * through setViewContentLayout, and while it is null that icon's click does nothing.
     */
    View mViewLayout;

    /**
     * Holder for the header widgets shared by every message layout, filled once by
     * getMessageCommonView from fixed view ids.
     */
    public static class MessageCommonView {
        IMBaseImageView portrait;
        public ImageView messageFailed;
        ProgressBar messageSending;
        TextView userName;
        TextView managerFlag;
        TextView contactRoleFlag;
    }

    /**
     * The inflated layout returned by createView; it is the single child added to this
     * LinearLayout and is what getRootView returns.
     */
    protected View convertView;
    /**
     * Bound to the main looper so that results arriving in the reqUserInfo callback are applied to
     * views on the UI thread.
     */
    Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * 标识是不是自己发的消息
     */
    boolean isMine = true;
    /**
     * Position, message and count are only kept so init can pass them to setMessageInfo; -1 and 0
     * are what constructors that omit them leave in place.
     */
    private int mPosition = -1;
    /**
     * Stays null when the layout has no user_portrait view, and dealWithCommonView then skips all
     * header work.
     */
    private MessageCommonView commonView;
    private int mMessageCount = 0;
    private IMBaseMessage mMsgInfo = null;

    /**
     * Created lazily by showMenu and released by hideMenu, so at most one popup exists per row.
     */
    private MessageOperatePopup mOperatePopup = null;

    /**
     * Leaves isMine at its default of true and the message count at 0.
     */
    public MessageBaseView(Context context, int position,
                           IMBaseMessage msgInfo) {
        super(context);
        this.mPosition = position;
        this.mMsgInfo = msgInfo;
        init();
    }

    /**
     * The only constructor that can mark the row as received by setting isMine to false; the count
     * stays 0.
     */
    public MessageBaseView(Context context, boolean isMine, int position,
                           IMBaseMessage msg) {
        super(context);
        this.isMine = isMine;
        this.mPosition = position;
        this.mMsgInfo = msg;
        init();
    }

    /**
     * Keeps isMine true and passes the given count through to setMessageInfo.
     */
    public MessageBaseView(Context context, int position,
                           IMBaseMessage msgInfo, int messageCount) {
        super(context);
        this.mPosition = position;
        this.mMsgInfo = msgInfo;
        mMessageCount = messageCount;
        init();
    }

    /**
     * Dismisses any open popup when the row leaves the window, so the popup does not stay shown
     * for a row that is gone.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        hideMenu();
    }

    /**
     * Subclasses inflate and return their own layout here; isMine lets them pick the sent or the
     * received variant.
     */
    public abstract View createView(LayoutInflater inflater, boolean isMine);

    /**
     * Called once from init after the header holder is built; implementations bind content and
     * normally call dealWithCommonView.
     */
    public abstract void setMessageInfo(int position, IMBaseMessage msgInfo, int messageCount);

    /**
     * Runs inside the superclass constructor, so subclass field initializers have not run yet when
     * createView and setMessageInfo are called, and those overrides cannot rely on them.
     */
    private void init() {

        LayoutInflater inflater = LayoutInflater.from(getContext());

        convertView = createView(inflater, isMine);

        // The header holder must exist before setMessageInfo runs, because dealWithCommonView
        // reads it.
        if (commonView == null) {
            commonView = getMessageCommonView(convertView);
        }

        setMessageInfo(mPosition, mMsgInfo, mMessageCount);

        // The row spans the parent's width and wraps its height, whatever the inflated layout
        // declared.
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        convertView.setLayoutParams(params);

        addView(convertView);
    }

    /**
     * 是否是我发送的消息
     */
    public boolean isMineMessage() {
        return isMine;
    }

    /**
     * Overridden to return the inflated child instead of the window root that View.getRootView
     * normally gives.
     */
    @Override
    public View getRootView() {
        return convertView;
    }


    /**
     * Hides name and flags first, then picks the contact to display. Own messages use the
     * logged-in user. Other messages in a group session use the sender's fromId. Other messages in
     * a shop, user or system session use the session target. The four expand message types get no
     * header data, and for anything that is not an IMMessageEntity the contact stays null.
     */
    public void dealWithCommonView(IMBaseMessage msgInfo) {
        if (commonView != null) {
            // Resetting visibility first means each branch below only has to turn on what it
            // needs.
            commonView.userName.setVisibility(View.GONE);
            commonView.managerFlag.setVisibility(View.GONE);
            commonView.contactRoleFlag.setVisibility(View.GONE);

            ContactEntity contact = null;
            if (msgInfo instanceof IMMessageEntity) {
                // A message counts as mine when isSend matches the logged-in user id; the avatar
                // then comes from the login account, but contact is still looked up for
                // dealWithCommonEvent.
                if (((IMMessageEntity) msgInfo).isSend(IMConnApi.getInstance().getLoginUserId())) {
                    String loginUserId = IMConnApi.getInstance().getLoginUserId();
                    contact = IMUserManager.getInstance().findContact(loginUserId);
                    dealWithCommonLogin(commonView);
                } else if (msgInfo instanceof IMMessageEntity && !(msgInfo instanceof EvaluationMessage) &&
                        !(msgInfo instanceof QuestionPromptMessage) &&
                        !(msgInfo instanceof CSTransferPromptMessage) &&
                        !(msgInfo instanceof NewGoodsMessage)
                        ) {
                    // The session currently open in the chat screen decides the branch; with no
                    // session, contact stays null and only the status indicators are set.
                    SessionInfo session = DataModel.getInstance().getNovaTargetSession();
                    if (session != null) {
                        if (session.getContactType() == ContactType.GROUP) {
                            String userId = (((IMMessageEntity) msgInfo).getFromId());
                            contact = IMUserManager.getInstance().findContact(userId);
                            if (contact == null) {
                                // When the sender is not cached, the header is left hidden now and
                                // filled later by the asynchronous request.
                                requestGroupUserInfo(userId, commonView);
                            } else {
                                dealWithCommonGroup(commonView, contact);
                            }

                        } else {
                            // In one-to-one sessions every received message shows the session
                            // target, not the message's own fromId; other contact types leave
                            // contact null, and the default avatar is shown.
                            String targetId = session.getTargetId();

                            if (session.getContactType() == ContactType.SHOP) {
                                contact = IMShopManager.getInstance().findContact(targetId);
                            } else if (session.getContactType() == ContactType.USER) {
                                contact = IMUserManager.getInstance().findContact(targetId);
                            } else if (session.getContactType() == ContactType.SYSTEM) {
                                contact = IMUserManager.getInstance().findContact(targetId);
                            }
                            dealWithCommonTarget(commonView, contact);
                        }
                    }
                }
            }
            // Runs on every path, including a null contact, to wire the portrait click and the
            // send-state icons.
            dealWithCommonEvent(commonView, msgInfo, contact);
        }
    }

    /**
     * Subclasses pass the bubble view that the failed-message menu should be anchored to.
     */
    protected void setViewContentLayout(View contentLayout) {
        mViewLayout = contentLayout;
    }

    /**
     * Returns without showing anything when the message is null or nobody is logged in. hideMenu
     * clears the field first, so each call builds a fresh popup bound to the current type and
     * message.
     */
    public void showMenu(int type, IMMessageEntity msgInfo, View downView) {
        if (msgInfo == null) {
            return;
        }
        hideMenu();

        if (IMConnApi.getInstance().getIMloginUser() == null) {
            return;
        }
        // An empty fromId counts as not own; otherwise ownership means the sender id equals the
        // logged-in user id.
        final boolean isOwn = !TextUtils.isEmpty(msgInfo.getFromId())
                && msgInfo.getFromId().equals(IMConnApi.getInstance().getLoginUserId());
        final boolean isSendFailed = msgInfo.getStatus() == IMMessageConstant.State.MSG_FAILURE;
        if (mOperatePopup == null) {
            mOperatePopup = new MessageOperatePopup(getContext(), this);
        }
        mOperatePopup
                .setOnItemClickListener(new OperateItemClickListener(this, type, msgInfo));
        // The popup receives the menu type and both flags, so it can choose which items to offer
        // for this message.
        mOperatePopup.show(downView, type, isSendFailed, isOwn);
    }

    public void hideMenu() {
        if (mOperatePopup != null) {
            mOperatePopup.dismiss();
            mOperatePopup = null;
        }
    }

    /**
     * Returns null when the layout has no portrait view, which marks a layout without a header;
     * otherwise name and flag views start hidden.
     */
    public MessageCommonView getMessageCommonView(View convertView) {
        MessageCommonView commonView = new MessageCommonView();
        commonView.portrait = (IMBaseImageView) convertView.findViewById(R.id.user_portrait);
        if (commonView.portrait == null) {
            return null;
        }
        commonView.messageFailed = (ImageView) convertView.findViewById(R.id.message_state_failed);
        commonView.messageSending = (ProgressBar) convertView.findViewById(R.id.message_state_sending);
        commonView.userName = (TextView) convertView.findViewById(R.id.user_name);
        commonView.managerFlag = (TextView) convertView.findViewById(R.id.group_manager_flag);
        commonView.contactRoleFlag = (TextView) convertView.findViewById(R.id.contact_role_flag);

        commonView.userName.setVisibility(View.GONE);
        commonView.managerFlag.setVisibility(View.GONE);
        commonView.contactRoleFlag.setVisibility(View.GONE);

        return commonView;
    }

    private void dealWithCommonLogin(final MessageCommonView commonView) {
        LoginUser loginUser = IMConnApi.getInstance().getIMloginUser();
        String avatar = "";
        if (loginUser != null) {
            avatar = loginUser.getAvatar();
        }
        if (commonView.portrait != null) {
            commonView.portrait
                    .setDefaultImageRes(R.drawable.im_default_user_portrait_corner);
            commonView.portrait.setAvatarAppend("_100x100.jpg");
            commonView.portrait.setCorner(90);
            if (!TextUtils.isEmpty(avatar) && !avatar.contains("http://") && !avatar.contains("https://")) {
                avatar = TSConst.IMG_HOST + avatar;
            }
            commonView.portrait.setImageUrl(avatar);
        }
    }

    /**
     * Header for a group member. It shows the name, using an empty string when there is none, and
     * shows the owner flag only when the session is a group and this contact owns it. The avatar
     * is square (corner 0) and is used without the image-host prefix added on the other paths.
     */
    final void dealWithCommonGroup(final MessageCommonView commonView, ContactEntity contact) {
        if (contact != null) {
            String userName = "";
            if (!TextUtils.isEmpty(contact.getName())) {
                userName = contact.getName();
            }
            if (commonView.userName != null) {
                commonView.userName.setText(userName);
                commonView.userName.setVisibility(View.VISIBLE);
            }
        }

        if (commonView.managerFlag != null) {
            SessionInfo session = DataModel.getInstance()
                    .getNovaTargetSession();
            if (session != null) {
                if (session.getContactType() == ContactType.GROUP) {
                    // Ownership is checked with the member's id and the group id taken from the
                    // current session.
                    if (contact != null && IMGroupManager.getInstance().isGroupOwner(contact.getTargetId(), session.getTargetId())) {
                        commonView.managerFlag.setVisibility(View.VISIBLE);
                    } else {
                        commonView.managerFlag.setVisibility(View.GONE);
                    }
                }
            }
        }

        String avatar = "";
        if (contact != null) {
            avatar = contact.getAvatar();
        }

        if (commonView.portrait != null) {
            commonView.portrait
                    .setDefaultImageRes(R.drawable.im_default_user_portrait_corner);
            commonView.portrait.setAvatarAppend("_100x100.jpg");
            commonView.portrait.setCorner(0);

            commonView.portrait.setImageUrl(avatar);
        }

        // Role flag, only once the name is visible. For shops, a customer-service id gets the
        // official label. For users, official or system accounts get the official label, then the
        // girl and boy roles get their labels, and any other role hides the flag.
        if ((contact != null) && (commonView.userName != null) && (commonView.userName.getVisibility() == View.VISIBLE)) {
            if (contact.getContactType() == ContactType.SHOP) {
                if (IMAccountManager.getInstance().isBrivazoCustomerService(contact.getTargetId())) {
                    commonView.contactRoleFlag.setText(R.string.im_contact_role_mgj_offical);
                    commonView.contactRoleFlag.setVisibility(View.VISIBLE);
                }
            } else if (contact.getContactType() == ContactType.USER) {
                // The role type is read from the cached UserContact looked up again by target id,
                // not from the contact passed in.
                final UserContact user = IMUserManager.getInstance().findContact(contact.getTargetId());
                if ((IMAccountManager.getInstance().isOffical(user.getTargetId())) ||
                        (IMAccountManager.getInstance().isSystemAccount(user.getRoleType()))) {
                    commonView.contactRoleFlag.setText(R.string.im_contact_role_mgj_offical);
                    commonView.contactRoleFlag.setVisibility(View.VISIBLE);
                } else if (IMAccountManager.getInstance().isBrivazoGirl(user.getRoleType())) {
                    commonView.contactRoleFlag.setText(R.string.im_contact_role_mgj_girl);
                    commonView.contactRoleFlag.setVisibility(View.VISIBLE);
                } else if (IMAccountManager.getInstance().isBrivazoBoy(user.getRoleType())) {
                    commonView.contactRoleFlag.setText(R.string.im_contact_role_mgj_boy);
                    commonView.contactRoleFlag.setVisibility(View.VISIBLE);
                } else {
                    commonView.contactRoleFlag.setVisibility(View.GONE);
                }
            } else {
                commonView.contactRoleFlag.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Requests the sender's profile. On success the header is filled on the main thread through
     * mHandler, because the callback thread is not fixed here. On failure the error is only logged
     * and the header keeps name and flags hidden.
     */
    private void requestGroupUserInfo(String userId, final MessageCommonView commonView) {
        IMUserManager.getInstance().reqUserInfo(userId, new IMValueCallback<UserContact>() {

            @Override
            public void onSuccess(final UserContact contact) {
                Logger.e(TAG, "reqUserInfo#onSuccess");
                mHandler.post(new Runnable() {

                    @Override
                    public void run() {
                        dealWithCommonGroup(commonView, contact);
                    }
                });
            }

            @Override
            public void onFailure(int code, String msg) {
                Logger.e(TAG, "reqUserInfo#onFailure(%d,%s)", code, msg);
            }
        });
    }

    /**
     * Header for the target of a one-to-one session. A user or shop that is neither an official
     * operator nor a system account has its name shown, but only when its role is girl or boy. The
     * shop type is passed where a role type is expected. The avatar is round and gets the
     * image-host prefix as in dealWithCommonLogin.
     */
    private void dealWithCommonTarget(final MessageCommonView commonView, ContactEntity contact) {
        if (contact != null) {
            if ((contact.getContactType() == ContactType.USER) &&
                    (!IMAccountManager.getInstance().isOfficialOperatorAccount(contact.getContactType(), contact.getTargetId())) &&
                    (!IMAccountManager.getInstance().isSystemAccount(((UserContact) contact).getRoleType()))) {
                UserContact user = IMUserManager.getInstance().findContact(contact.getTargetId());
                if (user != null) {
                    showUserName(commonView, contact, user.getRoleType());
                }
            } else if (contact.getContactType() == ContactType.SHOP &&
                    (!IMAccountManager.getInstance().isOfficialOperatorAccount(contact.getContactType(), contact.getTargetId())) &&
                    (!IMAccountManager.getInstance().isSystemAccount(((ShopContact) contact).getShopType()))) {
                ShopContact shop = IMShopManager.getInstance().findContact(contact.getTargetId());
                if (shop != null) {
                    showUserName(commonView, contact, shop.getShopType());
                }
            }
        }

        String avatar = "";
        if (contact != null) {
            avatar = contact.getAvatar();
        }

        if (commonView.portrait != null) {
            commonView.portrait.setDefaultImageRes(R.drawable.im_default_user_portrait_corner);
            commonView.portrait.setAvatarAppend("_100x100.jpg");
            commonView.portrait.setCorner(90);
            if (!TextUtils.isEmpty(avatar) && !avatar.contains("http://") && !avatar.contains("https://")) {
                avatar = TSConst.IMG_HOST + avatar;
            }
            commonView.portrait.setImageUrl(avatar);
        }

        // The role flag follows the same account checks and appears only when showUserName made
        // the name visible; a null contact hides it.
        if ((contact != null) && (commonView.userName.getVisibility() == View.VISIBLE)) {
            if (contact.getContactType() == ContactType.SHOP &&
                    (!IMAccountManager.getInstance().isOfficialOperatorAccount(contact.getContactType(), contact.getTargetId())) &&
                    (!IMAccountManager.getInstance().isSystemAccount(((ShopContact) contact).getShopType()))) {
                ShopContact shop = IMShopManager.getInstance().findContact(contact.getTargetId());
                if (shop != null) {
                    showUserRole(commonView, contact, shop.getShopType());
                }
            } else if ((contact.getContactType() == ContactType.USER) &&
                    (!IMAccountManager.getInstance().isOfficialOperatorAccount(contact.getContactType(), contact.getTargetId())) &&
                    (!IMAccountManager.getInstance().isSystemAccount(((UserContact) contact).getRoleType()))) {
                UserContact user = IMUserManager.getInstance().findContact(contact.getTargetId());
                if (user != null) {
                    showUserRole(commonView, contact, user.getRoleType());
                }
            }
        } else {
            commonView.contactRoleFlag.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the name only for the girl or boy role, using an empty string when the contact has no
     * name; any other role hides it.
     */
    private void showUserName(final MessageCommonView commonView, ContactEntity contact, int roleType) {
        if (commonView != null && contact != null) {
            if (IMAccountManager.getInstance().isBrivazoGirl(roleType) ||
                    IMAccountManager.getInstance().isBrivazoBoy(roleType)) {
                String userName = "";
                if (!TextUtils.isEmpty(contact.getName())) {
                    userName = contact.getName();
                }
                if (commonView.userName != null) {
                    commonView.userName.setText(userName);
                    commonView.userName.setVisibility(View.VISIBLE);
                }
            } else {
                commonView.userName.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Maps the role to the girl or boy label and hides the flag for every other role, so it never
     * keeps an old label.
     */
    private void showUserRole(final MessageCommonView commonView, ContactEntity contact, int roleType) {
        if (commonView != null && contact != null) {

            if (IMAccountManager.getInstance().isBrivazoGirl(roleType)) {
                commonView.contactRoleFlag.setText(R.string.im_contact_role_mgj_girl);
                commonView.contactRoleFlag.setVisibility(View.VISIBLE);
            } else if (IMAccountManager.getInstance().isBrivazoBoy(roleType)) {
                commonView.contactRoleFlag.setText(R.string.im_contact_role_mgj_boy);
                commonView.contactRoleFlag.setVisibility(View.VISIBLE);
            } else {
                commonView.contactRoleFlag.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Maps the display type to a popup menu type: TEXT, IMAGE, AUDIO and JSON each have one, and
     * anything else gives -1. The failed-icon click opens the menu only when the result is
     * positive.
     */
    final int getMenuType(IMBaseMessage msg) {
        int menuType;
        if (msg.getDisplayType() == IMMessageConstant.MsgDisplayType.TEXT) {
            menuType = SysConstant.PopupMenuType.POPUP_MENU_TYPE_TEXT;
        } else if (msg.getDisplayType() == IMMessageConstant.MsgDisplayType.IMAGE) {
            menuType = SysConstant.PopupMenuType.POPUP_MENU_TYPE_IMAGE;
        } else if (msg.getDisplayType() == IMMessageConstant.MsgDisplayType.AUDIO) {
            menuType = SysConstant.PopupMenuType.POPUP_MENU_TYPE_AUDIO;
        } else if (msg.getDisplayType() == IMMessageConstant.MsgDisplayType.JSON) {
            menuType = SysConstant.PopupMenuType.POPUP_MENU_TYPE_EXPAND;
        } else {
            menuType = -1;
        }
        return menuType;
    }


    /**
     * The four expand message types return at once and get neither a portrait click nor status
     * icons.
     */
    private void dealWithCommonEvent(final MessageCommonView commonView, final IMBaseMessage msgInfo, final ContactEntity contact) {

        if (msgInfo instanceof EvaluationMessage || msgInfo instanceof QuestionPromptMessage ||
                msgInfo instanceof CSTransferPromptMessage || msgInfo instanceof NewGoodsMessage) {
            return;
        }

        // Opening a buyer's details needs a user contact that is still cached, is not customer
        // service, and belongs to a row not marked as mine.
        commonView.portrait.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (contact != null && contact.getContactType() == ContactType.USER) {
                    UserContact userInfo = IMUserManager.getInstance().findContact(contact.getTargetId());
                    if (userInfo != null && !IMAccountManager.getInstance().isJalvaTroCustomerService(userInfo.getTargetId())
                            && !isMine) {
                        IMTS2Act.toBuyerDetail(getContext(), userInfo.getTargetId());
                    }
                }

            }
        });


        // Only IMMessageEntity carries a send status; other message classes leave both indicators
        // as the layout defines them.
        if (msgInfo instanceof IMMessageEntity) {
            switch (((IMMessageEntity) msgInfo).getStatus()) {
                case IMMessageConstant.State.MSG_SENDING:
                    commonView.messageSending.setVisibility(View.VISIBLE);
                    commonView.messageFailed.setVisibility(View.GONE);
                    break;
                case IMMessageConstant.State.MSG_FAILURE:
                    commonView.messageSending.setVisibility(View.GONE);
                    commonView.messageFailed.setVisibility(View.VISIBLE);
                    // The click handler is attached each time the failed state is shown, and it
                    // opens the menu anchored at mViewLayout so the user can pick an action such
                    // as resend.
                    commonView.messageFailed.setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            if (msgInfo instanceof IMMessageEntity) {
                                if (mViewLayout != null) {
                                    int type = getMenuType(msgInfo);
                                    if (type > 0) {
                                        showMenu(type, (IMMessageEntity) msgInfo,
                                                mViewLayout);
                                    }
                                }
                            }
                        }
                    });
                    break;
                case IMMessageConstant.State.MSG_SUCCESS:
                    commonView.messageFailed.setVisibility(View.GONE);
                    commonView.messageSending.setVisibility(View.GONE);
                    break;
                // Forbidden messages show the failed icon too, but this branch attaches no click
                // handler.
                case IMMessageConstant.State.MSG_FORBIDDEN:
                    commonView.messageSending.setVisibility(View.GONE);
                    commonView.messageFailed.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Captures the row and the message at the moment showMenu runs; as a static nested class it
     * reaches the row only through the messageView field.
     */
    static class OperateItemClickListener implements MessageOperatePopup.OnItemClickListener {
        private final MessageBaseView messageView;
        private IMMessageEntity mMsgInfo = null;
        private int mType;

        public OperateItemClickListener(final MessageBaseView messageView, int type, IMMessageEntity msgInfo) {
            this.messageView = messageView;
            mType = type;
            mMsgInfo = msgInfo;
        }

        /**
         * On API 11 and above, copies the message content as a plain-text clip labelled "data"
         * through the content ClipboardManager; older devices use the text ClipboardManager. Any
         * exception is printed and swallowed.
         */
        @Override
        @SuppressLint("NewApi")
        public void onCopyClick() {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    android.content.ClipboardManager cbm = (android.content.ClipboardManager) messageView
                            .getContext().getSystemService(
                                    Context.CLIPBOARD_SERVICE);
                    ClipData data = ClipData.newPlainText("data",
                            mMsgInfo.getMsgContent());
                    cbm.setPrimaryClip(data);
                } else {
                    android.text.ClipboardManager cbm = (android.text.ClipboardManager) messageView
                            .getContext().getSystemService(
                                    Context.CLIPBOARD_SERVICE);
                    cbm.setText(mMsgInfo.getMsgContent());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Resets the message to sending and its create time to the current time in seconds, then
         * posts a RESEND_MESSAGE event. The UI sees the new state before sending starts. Image
         * messages go through IMMMManager and all others through IMMessageManager.
         */
        @Override
        public void onResendClick() {
            mMsgInfo.setStatus(IMMessageConstant.State.MSG_SENDING);
            mMsgInfo.setCreateTime(System.currentTimeMillis() / 1000);
            IMMGEvent.getInstance().post(new MessageUIEvent(MessageUIEvent.Event.RESEND_MESSAGE,mMsgInfo));
            if (mMsgInfo instanceof IMImageMessage) {
                IMMMManager.getInstance().sendImageMessage(
                        (IMImageMessage) mMsgInfo);
            } else {
                IMMessageManager.getInstance().sendMessage(
                        mMsgInfo);
            }
        }

        /**
         * Only posts an UPDATE_AUDIO_MODE event; whoever subscribes to that event does the
         * switching.
         */
        @Override
        public void onSpeakerClick() {
            IMMGEvent.getInstance().post(new MessageAudioEvent(MessageAudioEvent.Event.UPDATE_AUDIO_MODE));
        }

        /**
         * Looks up the message's session and returns after logging if the id or the session is
         * missing. Contact types 1, 2 and 3 are passed unchanged as the second argument of
         * toReportPage. The create time goes in as a decimal string, so 12345 becomes "12345".
         */
        @Override
        public void onReportClick() {

            String sessionId = mMsgInfo.getSessionId();
            if (sessionId == null) {
                Logger.e(TAG, "message#onReportClick sessionId is null");
                return;
            }

            SessionInfo sessionInfo = IMSessionManager.getInstance().findSession(sessionId);
            if (sessionInfo == null) {
                Logger.e(TAG, "message#onReportClick session cant find");
                return;
            }

            int type = sessionInfo.getContactType();

            if (type == 1) {
                LinkUtil.toReportPage(messageView.getContext(), 3, 1, mMsgInfo.getFromId(),
                        mMsgInfo.getSessionId(), "" + mMsgInfo.getCreateTime());
            } else if (type == 3) {
                LinkUtil.toReportPage(messageView.getContext(), 3, 3, mMsgInfo.getFromId(),
                        mMsgInfo.getSessionId(), "" + mMsgInfo.getCreateTime());
            } else if (type == 2) {
                LinkUtil.toReportPage(messageView.getContext(), 3, 2, mMsgInfo.getFromId(),
                        mMsgInfo.getSessionId(), "" + mMsgInfo.getCreateTime());
            } else {
                // Any other contact type opens nothing and only logs.
                Logger.e(TAG, "message#onReportClick wrong param");
                return;
            }
        }

        /**
         * Casting a non-image message throws ClassCastException, which is caught and printed, so
         * the preview does nothing. Without an SD card a toast is shown instead, and the preview
         * opens only once the image has loaded.
         */
        @Override
        public void onPreviewClick() {
            try {
                IMImageMessage imageMessage = (IMImageMessage) mMsgInfo;
                if (!FileUtil.isSdCardAvailuable()) {
                    ToastUtils.showToast(messageView.getContext(), messageView.getContext().getString(R.string.im_sdcard_unavaluable));
                    return;
                }

                if (imageMessage.getLoadStatus() == IMMessageConstant.State.IMAGE_LOADED_SUCCESS) {
                    SessionInfo session = DataModel.getInstance().getNovaTargetSession();
                    if (session != null) {
                        String sessionId = session.getSessionId();
                        if (TextUtils.isEmpty(sessionId)) {
                            return;
                        }
                        // Every image message of the current session is read from the database,
                        // not just the visible ones, so the preview can page through all of them.
                        List<IMMessageEntity> imageMessages = IMMessageManager.getInstance().queryAllImageMessageFromDB(sessionId);

                        // A null or empty result is only logged, and no preview is opened.
                        if (imageMessages == null || imageMessages.size() == 0) {
                            Logger.e(TAG, "NO IMAGE IN MESSAGES");
                        } else {

                            List<IMImageMessage> list = new ArrayList<IMImageMessage>();
                            for (IMMessageEntity msg : imageMessages) {
                                // Each database row is wrapped in an IMImageMessage and
                                // parseFromDb fills its image fields before it is added to the
                                // list.
                                IMImageMessage entity = new IMImageMessage(msg);
                                entity.parseFromDb();
                                list.add(entity);
                            }
                            // The tapped message and the full list are stored in
                            // PreviewImageManager's static setters before startActivity, so they
                            // are already set when the preview screen starts.
                            PreviewImageManager.setTargetImageMessage(imageMessage);
                            PreviewImageManager.setTargetImageMessageList(list);

                            Intent intent = new Intent(messageView.getContext(),
                                    PreviewImageActivity.class);
                            messageView.getContext().startActivity(intent);

                            // The custom enter animation is only applied when the row is hosted
                            // directly in MessageActivity.
                            if (messageView.getContext() instanceof MessageActivity) {
                                ((MessageActivity) messageView.getContext()).overridePendingTransition(R.anim.im_preview_enter, R.anim.im_stay);
                            }

                        }
                    }
                }
            } catch (ClassCastException e) {
                e.printStackTrace();
            }
        }
    }
}
