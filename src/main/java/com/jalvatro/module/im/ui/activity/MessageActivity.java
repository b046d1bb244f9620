/*
 * Runs a one-to-one chat screen. It resolves the conversation from the launch intent: a session
 * passed from the contact list, or a URI query naming a user or shop id. When no session exists it
 * creates one on the server, and it fills a pull-down message list through MessageAdapter.
 * Message, UI, audio, business and login events arrive through the IMMGEvent bus registered in
 * initEvent, and are turned into adapter updates, often posted through mUiHandler. A proximity
 * sensor and AudioManager move voice playback between speaker and earpiece, and the audio mode
 * found on entry is restored in onDestroy. The input draft is restored from shared preferences
 * when the bottom bar is built and saved back in onDestroy.
 */
package com.jalvatro.module.im.ui.activity;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivazo.imbase.conn.IMConnApi;
import com.brivazo.imbase.conn.event.LoginEvent;
import com.brivazo.imsdk.callback.IMValueCallback;
import com.brivazo.imsdk.constants.IMMessageConstant;
import com.brivazo.imsdk.data.IMDBApi;
import com.brivazo.imsdk.data.domain.IMJsonMessage;
import com.brivazo.imsdk.data.domain.IMTextMessage;
import com.brivazo.imsdk.data.entity.ContactEntity;
import com.brivazo.imsdk.data.entity.GroupContact;
import com.brivazo.imsdk.data.entity.IMBaseMessage;
import com.brivazo.imsdk.data.entity.IMMessageEntity;
import com.brivazo.imsdk.data.entity.SessionInfo;
import com.brivazo.imsdk.data.entity.ShopContact;
import com.brivazo.imsdk.data.entity.UserContact;
import com.brivazo.imsdk.data.support.ContactType;
import com.brivazo.imsdk.event.MessageEvent;
import com.brivazo.imsdk.event.SessionEvent;
import com.brivazo.imsdk.manager.IMGroupManager;
import com.brivazo.imsdk.manager.IMMessageManager;
import com.brivazo.imsdk.manager.IMSessionManager;
import com.brivazo.imsdk.manager.IMShopManager;
import com.brivazo.imsdk.manager.IMUserManager;
import com.brivazo.imutils.Logger;
import com.brivazo.imutils.otto.IMMGEvent;
import com.brivazo.utils.MGVegetaGlass;
import com.squareup.otto.Subscribe;
import com.jalvatro.module.im.R;
import com.jalvatro.module.im.api.TsImApi;
import com.jalvatro.module.im.biz.config.BundleConstant;
import com.jalvatro.module.im.biz.config.HandlerConstant;
import com.jalvatro.module.im.biz.config.SysConstant;
import com.jalvatro.module.im.biz.data.DataModel;
import com.jalvatro.module.im.biz.entity.expands.GoodsMessage;
import com.jalvatro.module.im.hxlib.controller.HXSDKHelper;
import com.jalvatro.module.im.libs.anim.AnimCollect;
import com.jalvatro.module.im.libs.anim.MGAnimManager;
import com.jalvatro.module.im.libs.anim.SimpleAnimListener;
import com.jalvatro.module.im.libs.audio.biz.AudioPlayerHandler;
import com.jalvatro.module.im.libs.emoji.utils.EmojiParser;
import com.jalvatro.module.im.libs.sp.IMSharedPreferences;
import com.jalvatro.module.im.nova.IMAccountManager;
import com.jalvatro.module.im.nova.IMMMEntityBuilder;
import com.jalvatro.module.im.nova.IMMMManager;
import com.jalvatro.module.im.nova.IMMgjManager;
import com.jalvatro.module.im.nova.event.ContactUIEvent;
import com.jalvatro.module.im.nova.event.GroupGoodsEvent;
import com.jalvatro.module.im.nova.event.MessageAudioEvent;
import com.jalvatro.module.im.nova.event.MessageBizEvent;
import com.jalvatro.module.im.nova.event.MessageUIEvent;
import com.jalvatro.module.im.ui.base.IMBaseActivity;
import com.jalvatro.module.im.ui.tools.IMMessageBizHelper;
import com.jalvatro.module.im.ui.tools.MessageAudioManager;
import com.jalvatro.module.im.ui.view.adapter.MessageAdapter;
import com.jalvatro.module.im.ui.view.widget.IMMessageBottomBarView;
import com.brivazo.uikit.dialog.MGDialog;
import com.jalvatro.module.im.ui.view.widget.ResizeLayout;
import com.jalvatro.module.im.ui.view.widget.dialog.MGBuilderFactory;
import com.jalvatro.module.im.ui.view.widget.dialog.MGDialogEventListener;
import com.jalvatro.module.im.ui.view.widget.message.prompt.BuyerChatTimePopWindow;
import com.jalvatro.module.im.ui.view.widget.message.prompt.ChatMessagePopWindow;
import com.jalvatro.module.im.ui.view.widget.messagerefresh.MGPullDownView;
import com.jalvatro.module.im.ui.view.widget.messagerefresh.intf.OnListViewTopListener;
import com.jalvatro.module.im.ui.view.widget.messagerefresh.intf.OnRefreshAdapterDataListener;
import com.taltedex.amutil.ToastUtils;
import com.taltedex.amutil.debug.TDebug;

import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.http.NameValuePair;
import org.apache.http.client.utils.URLEncodedUtils;

/**
 * 单聊界面
 */
public class MessageActivity extends IMBaseActivity implements SensorEventListener, View.OnClickListener, ChatMessagePopWindow.OnSendClickListener {
    private static final String TAG = MessageActivity.class.getName();
    /**
     * top view
     */
    private View mBlurMask = null;
    private FrameLayout mDrawer = null;
    private ImageView mTopLeftBtn;
    private ImageView mTopRightBtn;
    private ViewGroup mTopBar;

    private TextView mTopTitleTxt;
    private TextView mTopLeftText;
    private TextView mTopRightText;
    private TextView mTopRightNotifyText;
    private TextView mTopPromoptTip;
    RelativeLayout mTopPromoptBody;
    private ImageView mTopPromoptCloseBtn;
    /**
     * Earpiece indicator in the title bar; showAudioEarMode makes it visible while playback is
     * routed to the earpiece and hides it for the speaker.
     */
    private FrameLayout mAudioHanderMode;
    /**
     * Filled only from the URI query when the shop id is the official customer-service shop; a
     * non-empty value makes sendCSPromptMessageToSelf open the pop window with this text.
     */
    public String questionPrompt;
    public String questionPromptTitle;
    /**
     * Stays -1 until a URI query or the "questionId" intent extra supplies a value for the
     * official customer-service shop; it is then passed to reqCustomService as the group in place
     * of the default service type.
     */
    public int officeCSGroupId = -1;
    /**
     * bottom extend view
     */
    IMMessageBottomBarView mMessageBottomBar;

    // 选择分组view
    private TextView mTvSelectGroup;

    /**
     * content view
     */
    MGPullDownView mPullDownView;
    ListView mListView;
    /**
     * content view data
     */
    MessageAdapter mMessageAdapter;
    /**
     * uiHandler
     */
    Handler mUiHandler;
    /**
     * Obtained in initAudioSensor, which initEvent calls, so initTitle can read the device mode
     * only after initEvent has run.
     */
    private AudioManager mAudioManager;
    private SensorManager mSensorManager;
    private Sensor mSensor;
    /**
     * The route the user chose: MODE_NORMAL means speaker, any other mode means earpiece.
     * onSensorChanged switches routes only while this is MODE_NORMAL, and only
     * updateAudioImageIcon changes it, so a user who picked the earpiece stays there.
     */
    private int mCurAudioMode;
    private int mEntryAudioMode;// 进入页面时设备的音频模式，退出时恢复

    /**
     * 刷新界面 消息数
     */
    static int mRefreshCount = 15;
    /**
     * Null until it is resolved from the intent, the data model, or a createSession callback; most
     * event receivers and handlers do nothing while it is null.
     */
    public SessionInfo mSessionInfo;
    long startTime;
    /**
     * Set only on the TALK entry path, from whether the URI carried a shopid; createSession sends
     * it to the server together with mTargetId.
     */
    private int mTargetType;// 联系人当前类型
    /**
     * Sent to createSession and given to the notifier as the chatting target. Only the TALK entry
     * path replaces it, with the id taken from the URI.
     */
    public String mTargetId = "11m"; //当前联系人id
    /**
     * Raw "extra" string from the launch bundle; when it is non-empty, onCreate shows the chat-tip
     * pop window with it one second later.
     */
    String extraIMJson;
    /**
     * Contact record that drives the title: setTitleByUser and redrawMsgAct read it, and when it
     * is null the title falls back to connection state.
     */
    ContactEntity mContactInfo;

    /**
     * Request code for the location picker; onActivityResult turns its result into a location
     * message.
     */
    public static final int REQUEST_CODE_MAP = 4;

    private String mCurPage = "";
    private boolean mInitBlur = false;
    boolean isFirstMessageShow = false;
    private boolean isShopIconInAnimation = false;
    boolean isShopIconAnimationEnd = false;

    /**
     * Anchor for the chat pop window. initView collapses it to zero height unless the refund value
     * is true.
     */
    RelativeLayout layTips;

    public MessageActivity() {
    }

    public boolean isNeedCreateSession() {
        return mNeedCreateSession;
    }

    public void setNeedCreateSession(boolean needCreateSession) {
        mNeedCreateSession = needCreateSession;
    }

    public String getTargetId() {
        return mTargetId;
    }

    public int getTargetType() {
        return mTargetType;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The log lines below print the milliseconds elapsed since this point after each init
        // step, up to the end of onResume.
        startTime = System.currentTimeMillis();
        super.onCreate(savedInstanceState);
        // Must run first, because it fills mSessionInfo, mTargetId, mContactInfo, refund and the
        // prompt fields that every later step reads.
        initIntent();
        TDebug.error(TAG, "onCreate coast time==" + (System.currentTimeMillis() - startTime));
        // Creates mUiHandler and mAudioManager and registers on the event bus; initTitle inside
        // initView reads the audio mode, so this must come before initView.
        initEvent();
        TDebug.error(TAG, "onCreate coast time==" + (System.currentTimeMillis() - startTime));
        initView();
        TDebug.error(TAG, "onCreate coast time==" + (System.currentTimeMillis() - startTime));
        initData();

        TDebug.error(TAG, "onCreate coast time==" + (System.currentTimeMillis() - startTime));

        // Needs mUiHandler from initEvent; it only posts work when a customer-service prompt came
        // in the URI.
        sendCSPromptMessageToSelf();

        if (!TextUtils.isEmpty(extraIMJson)) {
            // Handled by the MESSAGE_WHAT_CHAT_TIP case, which opens the pop window anchored on
            // layTips, a view that exists once initView has run.
            mUiHandler.sendEmptyMessageDelayed(HandlerConstant.Message.MESSAGE_WHAT_CHAT_TIP, 1000);
        }

        initChatTimePopIfNeed();
        TDebug.error(TAG, "onCreate coast time==" + (System.currentTimeMillis() - startTime));
    }

    @Override
    protected int getActivityLayout() {
        return R.layout.im_activity_message;
    }

    @Override
    public void onResume() {
        super.onResume();
        TDebug.error(TAG, "onCreate coast time==" + (System.currentTimeMillis() - startTime));
        // Tells the notifier which target is on screen; onPause sets it back to null.
        HXSDKHelper.getInstance().getNotifier().setToChattingUname(mTargetId);
        // Added on every resume and removed in onPause, so the keyboard-scroll check runs only
        // while the screen is in front.
        mResizeLayout.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);

        TDebug.error(TAG, "onCreate coast time==" + (System.currentTimeMillis() - startTime));

        // Each resume puts this screen's session back as the data model's target session;
        // onDestroy clears it only if it still holds this same object.
        DataModel.getInstance().setNovaTargetSession(mSessionInfo);

        TDebug.error(TAG, "onCreate coast time==" + (System.currentTimeMillis() - startTime));

    }

    @Override
    protected void onStart() {
        super.onStart();
        // On every start a kicked-out connection shows a dialog that finishes the screen; the
        // title, the right-side controls and a renamed group title are then refreshed.
        checkKickOff();
        updateViewStyle();
        dealWithGroupModify();
    }

    /**
     * 刷新view样式
     */
    private void updateViewStyle() {
        // Skipped entirely until a session is known; a session created later refreshes the view
        // through the MESSAGE_ACT_REDRAW_WITH_NO_COUNT event.
        if (null != mSessionInfo) {
            //初始化右上角view
            initTopRightViewByContact(mSessionInfo);
            //判断显示数目
            if (mSessionInfo != null && mShowMessageCount) {
                // The unread count appears in the left title text only when the screen was opened
                // from the contact list.
                updateTitleLeftText(DataModel.getInstance().getUnreadMessageCount(), mShowMessageCount);
            }

            setViewStyleByContact();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // An intent for the same target goes to the base class. An intent for another target
        // finishes this instance and starts a fresh screen with it, so one instance never switches
        // conversations in place.
        String targetId = intent.getStringExtra("targetId");
        if (TextUtils.equals(targetId, mTargetId)) {
            super.onNewIntent(intent);
        } else {
            finish();
            startActivity(intent);
        }
    }

    /**
     * 初始化view
     */
    private void initView() {
        // initTitle must run before the listeners below are attached, because it looks up
        // mTopPromoptCloseBtn; initMessageBottomBar looks up mMessageBottomBar and mResizeLayout.
        mNewMessageDialog = (TextView) getView(R.id.im_new_message);
        //加载top view
        initTitle();
        //加载bottom extend view
        initMessageBottomBar();
        //加载content view
        initPullToRefreshListView();
        mTopPromoptCloseBtn.setOnClickListener(this);
        mNewMessageDialog.setOnClickListener(this);
        // Returning false lets touches on the bottom bar reach its own children.
        mMessageBottomBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        //针对客服单独处理
        if (SysConstant.OfficeUserId.BRIVAZO_CUSTOM_SHOP_ID.equals(mTargetId)) {
            // The official customer-service shop cannot receive voice messages, so the record
            // button is hidden.
            mMessageBottomBar.hideVoiceButton();
        }
        //标题初始样式设置
        initTitleViewStyle();

        layTips = (RelativeLayout) findViewById(R.id.lay_tips);
        //非退款时隐藏tips
        if (!Boolean.valueOf(refund)) {
            // Boolean.valueOf is true only for the text "true", ignoring case; null or any other
            // refund value collapses the tips area to zero height rather than setting it GONE, so
            // it can still anchor the pop window.
            ViewGroup.LayoutParams params = layTips.getLayoutParams();
            params.height = 0;
            layTips.setLayoutParams(params);
        }
    }

    private void initSlideFinshView() {
    }

    /**
     * 加载标题栏
     */
    private void initTitle() {
        // Binds the title bar views, sets the unread text and matches the initial speaker or
        // earpiece route to the device mode on entry.
        mTopBar = (ViewGroup) getView(R.id.topbar);
        mTopTitleTxt = (TextView) getView(R.id.title);
        mAudioHanderMode = (FrameLayout) getView(R.id.im_audio_handset_mode);
        mTopLeftBtn = (ImageView) getView(R.id.left_btn);
        mTopRightBtn = (ImageView) getView(R.id.right_btn);
        mTopLeftText = (TextView) getView(R.id.left_txt);
        mTopRightText = (TextView) getView(R.id.right_txt);
        mTopRightNotifyText = (TextView) getView(R.id.right_txt_notify_single);

        mTopRightBtn.setVisibility(View.GONE);
        mTopLeftBtn.setImageResource(R.drawable.im_message_top_left);
        mTopBar.setBackgroundResource(R.drawable.im_message_top_bk);
        mTopPromoptBody = (RelativeLayout) getView(R.id.im_top_prompt_body);
        mTopPromoptTip = (TextView) getView(R.id.top_tip);
        mTopPromoptCloseBtn = (ImageView) getView(R.id.img_close_audio_toast);

        // 是否是从联系人列表进入
        mShowMessageCount = isFromContact();
        // 更新头部未读数目
        updateTitleLeftText(DataModel.getInstance().getUnreadMessageCount(), mShowMessageCount);
        //扬声器状态
        mCurAudioMode = mAudioManager.getMode();
        // Remembered so onDestroy can put the device back in the mode it had before this screen
        // opened.
        mEntryAudioMode = mCurAudioMode;
        // MODE_NORMAL on entry is kept and played through the speaker; any other mode is treated
        // as the earpiece route and forced to MODE_IN_COMMUNICATION with the speakerphone off.
        if (mCurAudioMode == AudioManager.MODE_NORMAL) {
            showAudioEarMode(false);
            mAudioManager.setMode(AudioManager.MODE_NORMAL);
            mAudioManager.setSpeakerphoneOn(true);
        } else {
            showAudioEarMode(true);
            mAudioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
            mAudioManager.setSpeakerphoneOn(false);
        }
        //设置点击监听
        mTopRightText.setOnClickListener(this);
        mTopLeftText.setOnClickListener(this);
        mTopLeftBtn.setOnClickListener(this);
        mTopRightBtn.setOnClickListener(this);
    }

    /**
     * 标题初始样式设置
     */
    final void initTitleViewStyle() {
        // With no contact yet, the title shows connecting, requesting or disconnected; a resolved
        // contact shows its name.
        if (null != mContactInfo) {
            setTitleByUser();
        } else {
            setTileByNetState();
        }
    }

    /**
     * 更新头部未读数目
     *
     * @param count     未读数目
     * @param showCount 是否显示
     */
    public void updateTitleLeftText(int count, boolean showCount) {
        // When showCount is false the text is left as it is rather than cleared. For example,
        // count 3 fills im_message_count_str with 3, and count 0 empties the text.
        if (showCount) {
            if (count > 0) {
                mTopLeftText.setText(String.format(getString(R.string.im_message_count_str), count));
            } else {
                mTopLeftText.setText("");
            }
        }
    }

    public String getTopTitleText() {
        // Trimmed, so that dealWithGroupModify can compare it with a group name.
        return mTopTitleTxt.getText().toString().trim();
    }

    /**
     * 重置顶部标题样式
     */
    public void resetTitleStyle() {
        // Used by the SHOW_TOAST case so that the prompt text replaces the title area.
        mTopRightBtn.setVisibility(View.GONE);
        mTopRightText.setVisibility(View.GONE);
        mTopLeftText.setText("");
    }

    /**
     * 显示或关闭听筒模式
     *
     * @param value true显示听筒模式  false不显示听筒模式
     */
    public void showAudioEarMode(boolean value) {
        mAudioHanderMode.setVisibility(value ? View.VISIBLE : View.GONE);
    }

    /**
     * 刷新顶部标题文字
     *
     * @param text
     */
    public void setMessageTitleText(String text) {
        // Null or empty text is ignored and the previous title stays, so callers may pass an
        // unresolved name safely.
        if (!TextUtils.isEmpty(text)) {
            mTopTitleTxt.setText(text);
            mTopTitleTxt.setVisibility(View.VISIBLE);
            mTopTitleTxt.setTextColor(getResources().getColor(R.color.default_light_black_color));
        }
    }

    /**
     * 初始化右上角标题view
     *
     * @param contactInfo
     */
    public void initTopRightViewByContact(SessionInfo contactInfo) {
        // After the type-specific step, the official customer-service shop gets the right text
        // made visible; tapping it opens order selection in onClick.
        if (null == contactInfo) {
            mTopRightText.setText("");
        } else {
            if (contactInfo.getContactType() == ContactType.SHOP) {
                initShopTopRightView(contactInfo);
            } else if (contactInfo.getContactType() == ContactType.USER) {
                initUserTopRightView(contactInfo);
            }

            if (SysConstant.OfficeUserId.BRIVAZO_CUSTOM_SHOP_ID.equals(mSessionInfo.getTargetId())) {
                mTopRightText.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * 初始化shop右上角信息view
     *
     * @param contactInfo shop 联系人信息
     */
    private void initShopTopRightView(SessionInfo contactInfo) {
        if (null == IMShopManager.getInstance().findContact(contactInfo.getTargetId())) {
            mTopRightText.setVisibility(View.GONE);
        } else {
            mTopRightText.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化user右上角信息view
     *
     * @param contactInfo 用户联系人信息
     */
    private void initUserTopRightView(SessionInfo contactInfo) {
        UserContact user = IMUserManager.getInstance().findContact(contactInfo.getTargetId());
        if (null != user && !IMAccountManager.getInstance().isSystemAccount(user.getRoleType())) {
            mTopRightText.setVisibility(View.GONE);
        } else {
            mTopRightText.setVisibility(View.GONE);
        }
    }

    /**
     * Set once in initTitle from the launch extras and never changed afterwards.
     */
    private boolean mShowMessageCount = false; // 是否显示msg count in title
    /**
     * True while the last row is not visible, meaning the user is reading older messages.
     * scrollToBottomListItem does nothing while it is set, so incoming messages do not pull the
     * list down.
     */
    private boolean isScrollDown = false;

    /**
     * 是否来自联系人tab
     *
     * @return
     */
    private boolean isFromContact() {
        // Reads the same "IS_FROM_CONTACT_ACTIVITY" flag that initIntent uses to pick the entry
        // method; false when there is no intent or no extras.
        boolean result = false;
        Intent intent = getIntent();
        if (intent != null) {
            Bundle mExtra = intent.getExtras();
            if (mExtra != null) {
                result = mExtra.getBoolean("IS_FROM_CONTACT_ACTIVITY", false);
            }
        }

        return result;
    }


    /**
     * 加载底部消息输入view
     */
    private void initMessageBottomBar() {
        // mResizeLayout is looked up here; onResume and onPause attach and detach the layout
        // listener on it, so initView must have run by then.
        mResizeLayout = (ResizeLayout) getView(R.id.im_resize_layout);
        mMessageBottomBar = (IMMessageBottomBarView) getView(R.id.im_message_bottom_bar);
        mTvSelectGroup = (TextView) getView(R.id.tv_select_group);
        // Sessions whose id belongs to a system account get no input bar at all, so the soft-input
        // setup below is skipped for them.
        if (null != mSessionInfo && IMAccountManager.getInstance().isSysAccountBySid(mSessionInfo.getSessionId())) {
            //系统账号不显示输入栏
            mMessageBottomBar.setVisibility(View.GONE);
        } else {
            mMessageBottomBar.setCurrentActivity(this);
            if (null != mMessageBottomBar) {
                mMessageBottomBar.initSoftInputMethod();
                mMessageBottomBar.enableInputView(true);
            }
        }
        if (null != mSessionInfo) {
            //草稿恢复
            String msg = IMSharedPreferences.getStringExtra(this, "im_msg_edit_str_save_name", "im_edit_text_" + mSessionInfo.getSessionId(), "");
            // The key is "im_edit_text_" plus the session id, in the same store that
            // updateEditDraftState writes. hasDraft and curDraft record what was restored, so the
            // save on destroy can tell whether the text was cleared or changed.
            if (!TextUtils.isEmpty(msg)) {
                SpannableString spanString = new SpannableString(msg);
                // Emoji codes in the stored text are turned into image spans before the text goes
                // back into the editor.
                CharSequence contentCharSequence = EmojiParser.getInstance(this).emoCharsequence(spanString);
                mMessageBottomBar.setMessageEditText(contentCharSequence);
                hasDraft = true;
                curDraft = msg;
            }
        }
    }

    /**
     * 加载content view
     */
    private void initPullToRefreshListView() {
        // The adapter is bound before the scroll, touch and pull-down listeners are attached;
        // those listeners read its rows.
        mListView = (ListView) getView(R.id.message_list);
        mPullDownView = (MGPullDownView) getView(R.id.im_message_pull_down_view);
        mMessageAdapter = new MessageAdapter(this);
        mListView.setAdapter(mMessageAdapter);

        mListView.setOnScrollListener(mOnScrollListener);
        mListView.setOnTouchListener(mOnTouchListener);
        // Keeps the screen on while the message list is shown.
        mListView.setKeepScreenOn(true);

        mPullDownView.setTopViewInitialize(true);
        mPullDownView.setIsAllowRefersh(true);
        mPullDownView.setOnRefreshAdapterDataListener(mOnRefreshAdapterDataListener);
        mPullDownView.setOnListViewTopListener(mOnListViewTopListener);
    }

    private AbsListView.OnScrollListener mOnScrollListener = new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            // When scrolling stops with the last row in view, the new-message toast is hidden and
            // following the bottom resumes.
            if (scrollState == SCROLL_STATE_IDLE) {
                if (view.getLastVisiblePosition() == (view.getCount() - 1)) {
                    TDebug.error(TAG, "onScrollStateChanged IDLE setScreenScrolling false");
                    isScrollDown = false;
                    hideNewMessageToast();
                }
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // 未停在最底部时视为用户在向上翻看
            if (view.getLastVisiblePosition() == (view.getCount() - 1)) {
                // Recomputed on every scroll callback: the last visible position equal to count
                // minus one means the list is at the bottom.
                isScrollDown = false;
            } else {
                isScrollDown = true;
            }
        }
    };


    private View.OnTouchListener mOnTouchListener = new View.OnTouchListener() {
        public boolean onTouch(View v, MotionEvent event) {
            // A finger going down on the list closes the soft keyboard; returning false still lets
            // the list scroll and handle item clicks.
            if (event.getAction() == MotionEvent.ACTION_DOWN && null != mMessageBottomBar) {
                mMessageBottomBar.hiddenSoftInput();
            }
            return false;
        }
    };

    /**
     * 是否有新消息到达
     */
    boolean isNewMsgComming = false;

    private OnRefreshAdapterDataListener mOnRefreshAdapterDataListener = new RefreshDataListener(this);

    /**
     * 精确定位刷新后的消息位置
     */
    final void doAccurateLocateMsgPosition() {
        // After a history page is added at the top, keeps the user's place by selecting the row
        // just past the new page and other rows, offset by twice the header height plus 11 px. For
        // example, 15 loaded, 2 other rows and a 40 px header select row 18, placed 91 px from the
        // top.
        int refreshPosition = mRefreshCount + mMessageAdapter.getOtherMessageCount();
        mListView.setSelectionFromTop(refreshPosition + 1, 2 * mPullDownView.getTopViewHeight() + 11);
    }

    /**
     * 关闭Listview Animation控制同步
     *
     * @param isNeedInit 是否允许继续加载数据
     */
    final void closeListViewAnim(boolean isNeedInit) {
        // Stops the refresh animation. Passing false stops any further pull-down loads, for
        // example once no older history remains.
        mPullDownView.closeRefreshAnim(true);
        mPullDownView.setIsAllowLoadData(isNeedInit);
        mPullDownView.setIsAllowLoadMoreData(isNeedInit);
    }

    private OnListViewTopListener mOnListViewTopListener = new ListViewTopListener(this);

    /**
     * The first layout records the visible bottom of mResizeLayout as the baseline, and it is
     * never updated afterwards. A later bottom above it, such as 1100 against a baseline of 1920
     * when the soft keyboard opens, scrolls to the newest message.
     */
    private ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            Rect rect = new Rect();
            mResizeLayout.getGlobalVisibleRect(rect);
            if (mRootBottom == Integer.MIN_VALUE) {
                mRootBottom = rect.bottom;
            } else if (rect.bottom < mRootBottom) {
                // 软键盘弹出时滚动到底部
                scrollToBottomListItem();
            }
        }
    };

    /**
     * 初始化侧滑功能
     */
    private void initSlideDrawer() {
        //不用实现
    }



    /**
     * 打开或关闭左侧抽屉
     */
    public void openOrCloseDrawer() {
        //不用实现
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Asks the helper to load messages for the session and cancels any notification posted for
        // this target; both rely on initIntent having run.
        isFirstMessageShow = false;
        IMMessageBizHelper.getInstance().fillMessageViewByContact(mSessionInfo);
        HXSDKHelper.getInstance().getNotifier().cancelNotificaton(mTargetId);
    }

    /**
     * 发送客服咨询给自己
     */
    final void sendCSPromptMessageToSelf() {
        // Sends nothing itself: only for a URI prompt on the official customer-service shop
        // session does it open the pop window with the prompt text after 1.5 s.
        if (!TextUtils.isEmpty(questionPrompt) && null != mSessionInfo && SysConstant.OfficeUserId.BRIVAZO_CUSTOM_SHOP_ID.equals(mSessionInfo.getTargetId())) {
            Handler handler = mUiHandler;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    popWindowIfNeeded(questionPrompt);
                }
            }, 1500);
        }
    }

    /**
     * 设置标题
     *
     * @param title
     */
    protected void setMessageTitle(String title) {
        setMessageTitleText(title);
    }


    /**
     * 滚动到最底层
     */
    public void scrollToBottomListItem() {
        // Does nothing when the list is empty or while the user has scrolled up; the new-message
        // button clears isScrollDown first so that its scroll goes through.
        if (mMessageAdapter.getCount() > 0 && !isScrollDown) {  // check screen is scrolling by user
            mListView.setSelection(mMessageAdapter.getCount() - 1);
        }
    }

    /**
     * 设置view样式
     */
    private void setViewStyleByContact() {
        // Only USER and SYSTEM sessions get special styling; shop and group sessions keep the
        // layout from initView.
        if (null == mSessionInfo) {
            Logger.e(TAG, "setViewStyleByContact recentInfo is null");
            mTopRightText.setVisibility(View.GONE);
            mTopRightBtn.setVisibility(View.GONE);
        } else if (mSessionInfo.getContactType() == ContactType.USER || mSessionInfo.getContactType() == ContactType.SYSTEM) {
            setUserViewStyle(mSessionInfo);
        }
    }

    /**
     * 设置用户联系人样式
     *
     * @param contactInfo
     */
    private void setUserViewStyle(SessionInfo contactInfo) {
        // The official-account check applies only when the user contact is cached, since the whole
        // condition requires a non-null user; when it matches, the input bar and both right-side
        // controls are hidden.
        UserContact user = IMUserManager.getInstance().findContact(contactInfo.getTargetId());
        boolean isSystem = false;
        if (null != user && (IMAccountManager.getInstance().isSystemAccount(user.getRoleType()) ||
                IMAccountManager.getInstance().isOffical(contactInfo.getTargetId()))) {
            isSystem = true;
        }

        if (isSystem) {
            mMessageBottomBar.setVisibility(View.GONE);
            mTopRightText.setVisibility(View.GONE);
            mTopRightBtn.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // The left button and the left text both exit; the other ids close the audio prompt, jump
        // to the newest message, or pick an order to send.
        int id = v.getId();
        if (id == R.id.left_btn || id == R.id.left_txt) {
            goBack(v);
        } else if (id == R.id.img_close_audio_toast) {
            closeAudioToast();
        } else if (id == R.id.im_new_message) {
            // Goes through mUiHandler, whose handler clears isScrollDown before scrolling, so a
            // user who had scrolled up still reaches the bottom.
            mUiHandler.sendEmptyMessage(HandlerConstant.Message.HANDLER_SCROLL_TO_BOTTOM);
            hideNewMessageToast();
        } else if (id == R.id.right_txt) {
            //选择订单
            Uri uri = Uri.parse("amcustomerurl://immineorder");
            // The chosen order returns to onActivityResult as TRADE_WITH_DATA and is sent as a
            // trade card by handleSendTrade.
            startActivityForResult(new Intent(Intent.ACTION_VIEW, uri), BundleConstant.MessageParams.TRADE_WITH_DATA);
        }
    }

    private void hideInputmethod(View view) {
        try {
            // The service is fetched on first use and cached in the field; any exception while
            // hiding is printed, and goBack still finishes.
            if (null == mInputMethodManager) {
                mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            }
            mInputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * 退出
     */
    private void goBack(View view) {
        hideInputmethod(view);
        finish();
    }

    /**
     * 关闭音频模式提示
     */
    private void closeAudioToast() {
        // Dropping the pending close first leaves exactly one close queued; the handler then sets
        // the prompt GONE at once instead of waiting for its delay.
        if (null != mUiHandler) {
            mUiHandler.removeMessages(HandlerConstant.Message.HANDLER_MESSAGE_CLOSE_AUDIO_MODE_TOAST);
            mUiHandler.sendEmptyMessage(HandlerConstant.Message.HANDLER_MESSAGE_CLOSE_AUDIO_MODE_TOAST);
        }
    }


    /**
     * 去商店
     */
    private void gotoShopPage() {
    }

    /**
     * 初始化扬声器
     */
    private void initAudioSensor() {
        // The sensor listener is registered only when mSensorManager is still null, so repeated
        // calls do not register twice; onDestroy unregisters it.
        try {
            mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            //声音切换
            if (mSensorManager == null) {
                mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
                if (mSensor == null) {
                    mSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY); // 距离感应
                }
                mSensorManager.registerListener(this, mSensor, SensorManager.SENSOR_DELAY_NORMAL);
            }
        } catch (Exception ex) {
        }
    }

    /**
     * 显示音频播放提示view
     *
     * @param tips     提示内容
     * @param duration 动画时长
     */
    public void showAudioModePrompt(CharSequence tips, final int duration) {
        // Any pending close is dropped first, so an earlier prompt's timer cannot hide this one.
        // The flip-in runs for duration ms and queues the close duration ms after it ends, so a
        // 1000 ms prompt lasts about 2 s.
        if (null != mUiHandler) {
            mUiHandler.removeMessages(HandlerConstant.Message.HANDLER_MESSAGE_CLOSE_AUDIO_MODE_TOAST);
        }
        mTopPromoptBody.setVisibility(View.VISIBLE);
        mTopPromoptTip.setText(tips);
        MGAnimManager.with(AnimCollect.FlipInX)
                .duration(duration).interpolate(new AccelerateDecelerateInterpolator())
                .withListener(new SimpleAnimListener() {
                    @Override
                    public void onAnimationEnd(ValueAnimator animation) {
                        if (null != mUiHandler) {
                            mUiHandler.sendEmptyMessageDelayed(HandlerConstant.Message.HANDLER_MESSAGE_CLOSE_AUDIO_MODE_TOAST, duration);
                        }
                    }
                }).playOn(mTopPromoptBody);

    }

    @Override
    public void onAccuracyChanged(Sensor arg0, int arg1) {

    }

    private InputMethodManager mInputMethodManager = null;

    /**
     * 距离感应切换扬声器与听筒
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
        // Reacts only while a voice message plays and the chosen route is speaker. A distance of
        // 0, with something covering the sensor, moves to the earpiece; any other reading returns
        // to the speaker. mCurAudioMode stays MODE_NORMAL, so the sensor keeps control, and each
        // switch shows the route prompt.
        if (mMessageAdapter != null && mMessageAdapter.isAudioPlaying()) {
            float distance = event.values[0];
            if (mCurAudioMode == AudioManager.MODE_NORMAL) {
                if (distance != 0) {
                    entryAudioSpeakerMode();
                } else {
                    entryAudioEarMode();
                }
            }
        }
    }

    /**
     * Integer.MIN_VALUE marks that no layout has been measured yet; the first global layout
     * replaces it with the baseline bottom.
     */
    int mRootBottom = Integer.MIN_VALUE;

    public boolean isHasDraft() {
        return hasDraft;
    }

    public void setHasDraft(boolean hasDraft) {
        this.hasDraft = hasDraft;
    }

    /**
     * True only when a draft was restored at open or set through setHasDraft; updateEditDraftState
     * uses it to decide whether an empty editor must clear stored text.
     */
    private boolean hasDraft = false;
    private String curDraft = "";

    /**
     * The entry method defaults to CONTACT. The share flag selects SHARE only together with the
     * contact flag, and a data URI whose text contains "talk" overrides both with TALK. With no
     * extras and no URI, the CONTACT path still runs and falls back to the data model's session.
     */
    private void initIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                extraIMJson = extras.getString("extra");

                boolean isFromContact = extras.getBoolean("IS_FROM_CONTACT_ACTIVITY", false);
                if (isFromContact) {
                    mEntryMsgMethod = EntryMsgMethod.CONTACT;
                }

                if (isFromContact && extras.getBoolean("IS_FROM_SHARE_CONTACT_ACTIVITY", false)) {
                    mEntryMsgMethod = EntryMsgMethod.SHARE;
                }
            }

            Uri data = intent.getData();

            if (data != null && data.toString().contains("talk")) {
                mEntryMsgMethod = EntryMsgMethod.TALK;
            }

            if (mEntryMsgMethod == EntryMsgMethod.CONTACT) {
                fromIMUiEntry(intent);
            } else if (mEntryMsgMethod == EntryMsgMethod.TALK) {
                fromOtherUiEntry(data);
            } else if (mEntryMsgMethod == EntryMsgMethod.SHARE) {
                fromIMUiEntry(intent);
                if (null != extras) {
                    // SHARE also sends the serialized "goods" JSON message from the extras right
                    // away.
                    IMJsonMessage msg = (IMJsonMessage) extras.getSerializable("goods");
                    IMMMManager.getInstance().sendJsonMessage(msg);
                }
            }

            /* 统计从通知进入的action */
            if (data != null && TextUtils.equals(data.getQueryParameter("notification"), "notification")) {
                // A launch from a notification (query notification=notification) logs one of two
                // event ids, chosen by whether the first running task holds exactly one activity.
                ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
                List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(Integer.MAX_VALUE);
                ActivityManager.RunningTaskInfo info = list.get(0);
                if (info.numActivities == 1)
                    MGVegetaGlass.instance().event("20000090");
                else
                    MGVegetaGlass.instance().event("20000091");
            }
        }
    }

    /**
     * 从通讯录点击进入
     *
     * @param intent
     */
    private void fromIMUiEntry(Intent intent) {
        // A session passed as "session_info" wins, otherwise the data model's current target
        // session is used; this path leaves mTargetId and mTargetType as they are.
        SessionInfo entity = (SessionInfo) intent.getSerializableExtra("session_info");
        if (null == entity) {
            entity = DataModel.getInstance().getNovaTargetSession();
        }

        if (null != entity) {
            mSessionInfo = entity;
            if (mSessionInfo.getContactType() == ContactType.SHOP) {
                // Shop sessions request customer service with the default group; for the official
                // customer-service shop, the "questionId" extra replaces it.
                int groupId = SysConstant.Other.DEFAULT_CUSTOM_SERVICE_TYPE; //客户服务组id
                if (SysConstant.OfficeUserId.BRIVAZO_CUSTOM_SHOP_ID.equals(mSessionInfo.getTargetId())) {
                    officeCSGroupId = intent.getIntExtra("questionId", SysConstant.Other.DEFAULT_BRIVAZO_SERVICE_TYPE);
                    groupId = officeCSGroupId;
                }
                IMMgjManager.getInstance().reqCustomService(mSessionInfo.getTargetId(), groupId);
            }
            mContactInfo = IMSessionManager.getInstance().findContact(entity.getTargetId(), entity.getContactType());
            DataModel.getInstance().setNovaTargetSession(entity);
        }

    }

    private void fromOtherUiEntry(Uri data) {
        if (data != null) {
            // The encoded query is parsed as written. If a parameter name repeats, the
            // HashMap keeps the last value.
            List<NameValuePair> params = new ArrayList<NameValuePair>();
            // The encoded query is handed to URLEncodedUtils, which decodes names and values as
            // UTF-8.
            String query = data.getEncodedQuery();
            if (query != null && query.length() > 0) {
                URLEncodedUtils.parse(params, new Scanner(query), "utf-8");
            }
            Map<String, String> map = new HashMap<String, String>();
            for (NameValuePair pair : params) {
                map.put(pair.getName(), pair.getValue());
            }

            String userId = map.get("userId");
            String shopid = map.get("shopid");
            refund = map.get("easemob_page_type_refund");
            // A non-empty shopid makes this a shop chat with that id as target; otherwise the
            // userId value is used and may be null. For example, "?shopid=s1&userId=u1" gives SHOP
            // with target s1.
            boolean isShopId = !TextUtils.isEmpty(shopid);
            int contactType = isShopId ? ContactType.SHOP : ContactType.USER;
            String parseId = isShopId ? shopid : userId;

            if (SysConstant.OfficeUserId.BRIVAZO_CUSTOM_SHOP_ID.equals(shopid)) {
                String questionIdStr = map.get("questionId");
                // Integer.parseInt throws on a missing or non-numeric questionId, and the catch
                // falls back to the default service type.
                try {
                    officeCSGroupId = Integer.parseInt(questionIdStr);
                } catch (Exception e) {
                    officeCSGroupId = SysConstant.Other.DEFAULT_BRIVAZO_SERVICE_TYPE;
                }
                questionPrompt = map.get("customer_service_dataprompt");
                questionPromptTitle = map.get("customer_service_dataprompt_title");
            }
            mTargetType = contactType;
            mTargetId = parseId;
            // An existing session is preferred as found by its session id, falling back to the
            // record found by target id.
            SessionInfo sessionInfo = IMSessionManager.getInstance().findSessionByTargetId(parseId);
            if (sessionInfo != null) {
                String sessionID = sessionInfo.getSessionId();
                SessionInfo sessionInfoforSesId = IMSessionManager.getInstance().findSession(sessionID);
                if (null == sessionInfoforSesId) {
                    sessionInfoforSesId = sessionInfo;
                }
                mSessionInfo = sessionInfoforSesId;
                mContactInfo = IMSessionManager.getInstance().findContact(mSessionInfo.getTargetId(), mSessionInfo.getContactType());
                DataModel.getInstance().setNovaTargetSession(sessionInfoforSesId);
                if (isShopId) {
                    int reqCSId = SysConstant.Other.DEFAULT_CUSTOM_SERVICE_TYPE; //客户服务组id
                    if (SysConstant.OfficeUserId.BRIVAZO_CUSTOM_SHOP_ID.equals(parseId)) {
                        reqCSId = officeCSGroupId;
                    }
                    IMMgjManager.getInstance().reqCustomService(parseId, reqCSId);
                }
            } else {
                // Without a session, the flag makes image sends create it first. The contact is
                // taken from the local cache, or fetched from the server for type values 1 and 2,
                // and a user fetch also sets the title.
                mNeedCreateSession = true;
                ContactEntity contactEntity = IMSessionManager.getInstance().findContact(parseId, contactType);
                if (null != contactEntity) {
                    mContactInfo = contactEntity;
                } else if (contactType == 1) {
                    IMUserManager.getInstance().reqUserInfo(parseId, new IMValueCallback<UserContact>() {
                        @Override
                        public void onSuccess(UserContact data) {
                            if (null != data) {
                                mContactInfo = data;
                                setMessageTitle(data.getName());
                            }
                        }

                        @Override
                        public void onFailure(int errorCode, String errorMsg) {
                            ToastUtils.showToast(MessageActivity.this, errorMsg);
                        }
                    });
                } else if (contactType == 2) {
                    IMShopManager.getInstance().reqShopInfo(parseId, new IMValueCallback<ShopContact>() {
                        @Override
                        public void onSuccess(ShopContact data) {
                            if (null != data) {
                                mContactInfo = data;
                            }
                        }

                        @Override
                        public void onFailure(int errorCode, String errorMsg) {
                            ToastUtils.showToast(MessageActivity.this, errorMsg);
                        }
                    });
                }

                // Requested at once. Success clears the flag even when data is null, and with data
                // posts MESSAGE_ACT_REDRAW_WITH_NO_COUNT so that recvMessageUIEvent reloads the
                // screen.
                createSession(new IMValueCallback<SessionInfo>() {
                    @Override
                    public void onSuccess(SessionInfo data) {
                        mNeedCreateSession = false;
                        if (null != data) {
                            mSessionInfo = data;
                            DataModel.getInstance().setNovaTargetSession(mSessionInfo);
                            IMMGEvent.getInstance().post(new MessageUIEvent(MessageUIEvent.Event.MESSAGE_ACT_REDRAW_WITH_NO_COUNT, data));
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        ToastUtils.showToast(MessageActivity.this, msg);
                    }
                });
            }
        }
    }

    /**
     * 初始化事件注册
     */
    private void initEvent() {
        // Built with the looper of the thread that runs onCreate, the main thread. Returning false
        // from the callback lets Handler.handleMessage run as well.
        mUiHandler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    case HandlerConstant.Message.HANDLER_SCROLL_TO_BOTTOM:
                        // 回到最新消息
                        isScrollDown = false;
                        scrollToBottomListItem();
                        hideNewMessageToast();
                        break;
                    case HandlerConstant.Message.HANDLER_MESSAGE_CLOSE_AUDIO_MODE_TOAST:
                        if (null != mTopPromoptBody) {
                            mTopPromoptBody.setVisibility(View.GONE);
                        }
                        break;
                    case HandlerConstant.Message.HANDLER_MESSAGE_SHOW_TOAST:
                        // The prompt text replaces the title: the right controls are hidden, the
                        // close button is hidden and the title text is set GONE.
                        String title = (String) msg.obj;
                        mTopPromoptBody.setVisibility(View.VISIBLE);
                        resetTitleStyle();
                        mTopPromoptTip.setText(title);
                        mTopPromoptCloseBtn.setVisibility(View.GONE);
                        mTopTitleTxt.setVisibility(View.GONE);
                        break;
                    // Receives the merged history list posted 600 ms after a DB page, and replaces
                    // the adapter data on the main thread.
                    case HandlerConstant.Message.HANDLER_MESSAGE_UPDATE_MSG_DATA:
                        // 延迟刷新历史消息
                        mMessageAdapter.updateMessageListData((List<IMBaseMessage>) msg.obj);
                        break;
                    case HandlerConstant.Message.MESSAGE_WHAT_CHAT_TIP:
                        popWindowIfNeeded(extraIMJson);
                        break;
                    default:
                        break;
                }

                return false;
            }
        });

        // Subscribes every @Subscribe method of this class; onDestroy unregisters it.
        IMMGEvent.getInstance().register(this);
        initAudioSensor();
    }

    /**
     * 隐藏音频模式提示view
     */
    public void hiddenAudioModePrompt() {
        // Flips the prompt out over one second, then queues a close through sendEmptyMessageToUi
        // so that any earlier pending close is replaced.
        MGAnimManager.with(AnimCollect.FlipOutX).duration(1000)
                .interpolate(new AccelerateDecelerateInterpolator())
                .withListener(new SimpleAnimListener() {
                    @Override
                    public void onAnimationEnd(ValueAnimator animation) {
                        MessageActivity.this.sendEmptyMessageToUi(HandlerConstant.Message.HANDLER_MESSAGE_CLOSE_AUDIO_MODE_TOAST);
                    }
                }).playOn(mTopPromoptBody);
    }

    /**
     * 切换扬声器与听筒模式
     */
    public void updateAudioImageIcon() {
        // Each call flips both the recorded mode and the device mode to the other route.
        if (mAudioManager.getMode() == AudioManager.MODE_NORMAL) {
            // Decides from the device's actual mode rather than mCurAudioMode, so the route chosen
            // always ends up opposite to what the device is doing.
            mCurAudioMode = AudioManager.MODE_IN_COMMUNICATION;
            entryAudioEarMode();
        } else {
            mCurAudioMode = AudioManager.MODE_NORMAL;
            entryAudioSpeakerMode();
        }
    }

    /**
     * 进入听筒模式
     */
    private void entryAudioEarMode() {
        // Switches the route and shows the earpiece prompt for 1000 ms, with no check of the
        // current mode, so repeated calls show the prompt again.
        showAudioEarMode(true);
        mAudioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        mAudioManager.setSpeakerphoneOn(false);
        showAudioModePrompt(getText(R.string.im_audio_in_call), 1000);
    }

    /**
     * 进入扬声器模式
     */
    private void entryAudioSpeakerMode() {
        showAudioEarMode(false);
        mAudioManager.setMode(AudioManager.MODE_NORMAL);
        mAudioManager.setSpeakerphoneOn(true);
        showAudioModePrompt(getText(R.string.im_audio_in_speeker), 1000);
    }

    /**
     * 添加新的消息到view
     *
     * @param mMessageEntity 消息数据
     */
    public void addNewMsgToMessageUI(IMMessageEntity mMessageEntity) {
        // Only adds the row; it does not scroll or persist the message.
        mMessageAdapter.addNewMessage(mMessageEntity);
    }

    /**
     * 检查是否被kick
     *
     * @return true 已经被kick，false 没有被kick
     */
    private boolean checkKickOff() {
        // Returns true whenever the connection reports a kick-out, even when the dialog is skipped
        // because the screen is already finishing. The dialog cannot be dismissed by touching
        // outside it; its OK button finishes the screen.
        if (IMConnApi.getInstance().isKickout()) {
            if (!isFinishing()) {
                MGDialog.DialogBuilder builder = new MGDialog.DialogBuilder(this);
                builder.setTitleText(getString(R.string.im_kick_off))
                        .setPositiveButtonText(getString(R.string.im_confirm_str));
                MGDialog dialog = builder.build();
                dialog.setOnButtonClickListener(new MGDialog.OnButtonClickListener() {
                    @Override
                    public void onCancelButtonClick(MGDialog dialog) {
                    }

                    @Override
                    public void onOKButtonClick(MGDialog dialog) {
                        finish();
                    }
                });
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
            }
            return true;
        }
        return false;
    }

    /**
     * toast提示，并在1s钟之后，结束本页
     *
     * @param errorTip
     */
    private void finishActivityWithTip(String errorTip) {
        // Shows the toast, then finishes 1000 ms later through a java.util.Timer task; nothing
        // happens if the screen is already finishing.
        if (!isFinishing()) {
            showPinkToast(errorTip, true);
            Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    finish();
                }
            }, 1000);
        }
    }


    /**
     * 弹窗提示，并在弹窗按钮点击时结束本页
     *
     * @param errorTip
     */
    private void finishActivityWithDialog(String errorTip) {
        // Both dialog buttons finish the screen; if building or showing the dialog throws, or the
        // screen is already finishing, it finishes at once.
        if (!isFinishing()) {
            try {
                MGDialog.DialogBuilder builder = new MGDialog.DialogBuilder(this);
                builder.setTitleText(errorTip)
                        .setPositiveButtonText(getString(R.string.im_i_know));
                MGDialog dialog = builder.build();
                dialog.setOnButtonClickListener(new MGDialog.OnButtonClickListener() {
                    @Override
                    public void onCancelButtonClick(MGDialog dialog) {
                        finish();
                    }

                    @Override
                    public void onOKButtonClick(MGDialog dialog) {
                        finish();
                    }
                });
                dialog.show();
            } catch (Exception e) {
                finish();
            }
        } else {
            finish();
        }
    }

    /**
     * 显示获取的联系人信息为标题
     */
    private void setTitleByUser() {
        // A shop shows its owner name, a user shows its name, and an empty name falls back to the
        // target id. For example, a user with an empty name and id u1 is titled "u1".
        if (mContactInfo.getContactType() == ContactType.SHOP) {
            ShopContact contact = (ShopContact) mContactInfo;
            setMessageTitle(contact.getShopOwnerName());
        } else if (!TextUtils.isEmpty(mContactInfo.getName())) {
            setMessageTitle(mContactInfo.getName());
        } else {
            setMessageTitle(mContactInfo.getTargetId());
        }
    }

    /**
     * @param isNeedReplay 是否刷新未读数目
     */
    private void redrawMsgAct(boolean isNeedReplay) {
        // Shop sessions request customer service again first. Everything else needs a contact:
        // with an empty name the title keeps its old text, because setMessageTitleText ignores
        // empty text.
        if (null != mSessionInfo && mSessionInfo.getContactType() == ContactType.SHOP) {
            int groupId = SysConstant.Other.DEFAULT_CUSTOM_SERVICE_TYPE; //客户服务组id
            if (SysConstant.OfficeUserId.BRIVAZO_CUSTOM_SHOP_ID.equals(mSessionInfo.getTargetId())) {
                groupId = officeCSGroupId;
            }
            IMMgjManager.getInstance().reqCustomService(mSessionInfo.getTargetId(), groupId);
        }
        if (null != mContactInfo) {
            setMessageTitle(mContactInfo.getName());
            updateViewStyle();
            if (isNeedReplay && DataModel.getInstance().getUnreadMessageCount() > 0) {
                updateTitleLeftText(DataModel.getInstance().getUnreadMessageCount(), mShowMessageCount);
            }
            IMMessageBizHelper.getInstance().fillMessageViewByContact(mSessionInfo);
            initSlideDrawer();
        }
    }

    /**
     * Builds a trade JSON from the order extras (jumpURL, trade_title, stock_imageUrl, order_id,
     * goodPrice) and sends it to the current session; nothing is sent without extras.
     */
    private void handleSendTrade(Intent data) {
        if (data != null) {

            Bundle bundle = data.getExtras();

            if (bundle != null) {
                String jumpURL = bundle.getString("jumpURL");
                String trade_title = bundle.getString("trade_title");
                String stock_imageUrl = bundle.getString("stock_imageUrl");
                String order_id = bundle.getString("order_id");
                String goodPrice = bundle.getString("goodPrice");

                String json = IMMMEntityBuilder.getInstance().buildTradeJson(trade_title, stock_imageUrl, order_id, jumpURL, goodPrice);
                IMMMManager.getInstance().sendJsonMessage(mSessionInfo, json);
            }

        }
    }

    /**
     * An empty or null address shows a toast and sends nothing; coordinates default to 0.0 when
     * the result does not carry them.
     */
    private void dealEventForsendMapAdd(double latitude, double longitude, String address) {

        if (!TextUtils.isEmpty(address)) {
            String json = IMMMEntityBuilder.getInstance().buildLocationJson(address, latitude, longitude);
            IMMMManager.getInstance().sendJsonMessage(mSessionInfo, json);
        } else {
            ToastUtils.showToast(this, "无法获取到您的位置信息！");
        }
    }

    /**
     * True while the target has no server session; image sends then create the session first, and
     * every successful create sets it back to false.
     */
    private boolean mNeedCreateSession = false;

    private void dealEventForSendImages(final List<IMMessageEntity> list) {
        // Once the session exists the images go straight out; otherwise they wait for
        // createSession, and on failure only a toast appears and the images are not sent.
        if (!mNeedCreateSession) {
            IMMMManager.getInstance().sendImageListMessage(list);
        } else {
            createSession(new IMValueCallback<SessionInfo>() {
                @Override
                public void onSuccess(SessionInfo data) {
                    onCreateSessionSuccess(data);
                    IMMMManager.getInstance().sendImageListMessage(list);
                }

                @Override
                public void onFailure(int code, String msg) {
                    ToastUtils.showToast(MessageActivity.this, msg);
                }
            });
        }
    }

    /**
     * Makes the new session current and posts MESSAGE_ACT_REDRAW_WITH_NO_COUNT, so the title and
     * the message list are rebuilt for it.
     */
    final void onCreateSessionSuccess(SessionInfo sessionInfo) {
        mNeedCreateSession = false;
        if (null != sessionInfo) {
            mSessionInfo = sessionInfo;
            DataModel.getInstance().setNovaTargetSession(mSessionInfo);
            IMMGEvent.getInstance().post(new MessageUIEvent(MessageUIEvent.Event.MESSAGE_ACT_REDRAW_WITH_NO_COUNT, sessionInfo));
        }
    }

    /**
     * Uses mTargetId and mTargetType, which only the TALK entry path sets from the URI.
     */
    private void createSession(IMValueCallback<SessionInfo> callback) {
        IMSessionManager.getInstance().reqCreateSession(
                mTargetId, mTargetType, callback);
    }

    /**
     * 根据网络状态设置标题
     */
    private void setTileByNetState() {
        // When online with messages already shown, the title is left unchanged; when empty it
        // shows requesting.
        if (IMConnApi.getInstance().isLogining()) {
            setMessageTitle(getString(R.string.im_connecting));
        } else if (IMConnApi.getInstance().isOnline()) {
            if (mMessageAdapter.getCount() <= 0) {
                setMessageTitle(getString(R.string.im_requesting));
            }
        } else {
            setMessageTitle(getString(R.string.im_disconnected));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only RESULT_OK results are handled, and super.onActivityResult is called only in that
        // case.
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case REQUEST_CODE_MAP:
                    dealEventForsendMapAdd(data.getDoubleExtra("latitude", 0.0), data.getDoubleExtra("longitude", 0.0), data.getStringExtra("address"));
                    break;
                case BundleConstant.MessageParams.TRADE_WITH_DATA:
                    handleSendTrade(data);
                    break;

                case BundleConstant.MessageParams.CAMERA_WITH_DATA:
                    handleTakePhotoData();

                    break;
                case BundleConstant.MessageParams.ALBUM_BACK_DATA:
                    // Replaces the activity's intent with the album result, so later getIntent
                    // calls see that data.
                    setIntent(data);
                    break;
                default:
                    break;
            }

            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 处理拍照
     */
    public void handleTakePhotoData() {
        // Needs a logged-in user and a session; the photo path comes from the bottom bar, or ""
        // when the bar is null, and is sent as a one-image list.
        List<IMMessageEntity> imgPathList = new ArrayList<IMMessageEntity>();
        String takePhotoPath = "";
        if (IMConnApi.getInstance().getIMloginUser() != null && null != mSessionInfo) {
            takePhotoPath = null != mMessageBottomBar ? mMessageBottomBar.getTakePhotoSavePath() : "";
            IMMessageEntity photoMessage = IMMMEntityBuilder.getInstance().buildImageMessageEntity(mSessionInfo, takePhotoPath, "");
            imgPathList.add(photoMessage);

            dealEventForSendImages(imgPathList);
        }
    }

    /**
     * 退群处理
     */
    private void dealWithGroupQuit(boolean isQuit) {
        // The screen finishes only when a quit is reported; false leaves it open.
        if (isQuit) {
            finish();
        }
    }

    /**
     * 处理群名称变化
     */
    private void dealWithGroupModify(String title) {
        if (!TextUtils.isEmpty(title)) {
            setMessageTitle(title);
        }
    }

    /**
     * 处理群名称变化
     */
    private void dealWithGroupModify() {
        // Group sessions only: the cached group's name replaces the trimmed title when they
        // differ; nothing changes when the group is not cached.
        if (mSessionInfo != null && mSessionInfo.getContactType() == ContactType.GROUP) {
            GroupContact chatContact = IMGroupManager.getInstance().findGroup(mSessionInfo.getTargetId());
            String oldTitle = getTopTitleText();
            if (null != chatContact) {
                if (!chatContact.getName().equals(oldTitle)) {
                    setMessageTitle(chatContact.getName());
                }
            }
        }
    }

    //==========life cycle==============//

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        /* 捕获回退按钮 */
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            // The back key is always consumed here; the screen finishes only when
            // isMessageBottomPannel returns false.
            if (mMessageBottomBar != null
                    && !mMessageBottomBar.isMessageBottomPannel()) {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clears the chatting target set in onResume and saves the keyboard state before the
        // layout listener is detached.
        HXSDKHelper.getInstance().getNotifier().setToChattingUname(null);
        if (mMessageBottomBar != null) {
            mMessageBottomBar.saveSoftKeyBoardStatus();
        }
        // removeOnGlobalLayoutListener exists from API 16 (JELLY_BEAN); older devices use the
        // earlier method name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            mResizeLayout.getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListener);
        } else {
            mResizeLayout.getViewTreeObserver().removeGlobalOnLayoutListener(onGlobalLayoutListener);
        }
    }

    @Override
    public void onStop() {
        /* 停止正在播放的语音 */
        if (AudioPlayerHandler.getInstance().isPlaying()) {
            // The playing path is reset as well, so the adapter does not keep showing a playing
            // state after the screen returns.
            AudioPlayerHandler.getInstance().stopPlayer();
            MessageAudioManager.getInstance().setPlayingPath("");
        }

        super.onStop();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Saves or clears the draft from the editor text; it runs after super.onDestroy and reads
        // mMessageBottomBar without a null check.
        updateEditDraftState();
        sendMessageToUi(HandlerConstant.Message.HANDLER_MESSAGE_CHANGE_PROGRESS_STATE, false);

        IMMGEvent.getInstance().unregister(this);
        // Compared by reference: the data model is cleared only if it still holds this exact
        // session object, so a newer chat screen's target survives.
        boolean isCurrentTarget = DataModel.getInstance().getNovaTargetSession() == mSessionInfo;
        if (isCurrentTarget) {
            DataModel.getInstance().clearCurrentData();
        }
        mSensorManager.unregisterListener(this);
        // Puts the device back in the audio mode recorded in initTitle.
        mAudioManager.setMode(mEntryAudioMode);

        /* 隐藏新消息提示 */
        hideNewMessageToast();

        if (mMessageBottomBar != null) {
            mMessageBottomBar.recycleEmoji();
            mMessageBottomBar.dismissShortCutPopuWidow();
            mMessageBottomBar.unregisterKeyBoardReceiver();
        }
        mMessageAdapter.destoryActivity();

        DataModel.getInstance().setIsShowP2PForbiddenTip(false);
        if (isCurrentTarget) {
            DataModel.getInstance().setNovaTargetSession(null);
        }
        if (mUiHandler != null) {
            // Drops every pending message and runnable, including delayed prompts and history
            // updates, so none of them runs after destroy.
            mUiHandler.removeCallbacksAndMessages(null);
        }
    }

    private void updateSyncHistoryMsg(List<IMMessageEntity> dbMsgList, boolean isFromHeaderMerge, boolean isUpdateSessionInfo, boolean isClear) {
        // The merge runs on the calling thread; the list swap and the scroll are posted to the UI
        // thread. An empty merge changes nothing.
        final List<IMBaseMessage> newMsgList = mMessageAdapter.mergeMessageList(dbMsgList, isFromHeaderMerge, isClear);
        if (newMsgList.size() > 0) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mMessageAdapter.updateMessageListData(newMsgList);
                    scrollToBottomListItem();
                }
            });
            if (isUpdateSessionInfo) {
                // Only the first IMMessageEntity in the merged list updates the session's last
                // message, and a single change event is posted.
                for (IMBaseMessage msgObj : newMsgList) {
                    if (msgObj instanceof IMMessageEntity) {
                        IMSessionManager.getInstance().updateSessionByMsg((IMMessageEntity) msgObj, false);
                        IMMGEvent.getInstance().post(new MessageEvent(MessageEvent.Event.SESSION_LAST_MSG_CHANGE));
                        break;
                    }
                }
            }
        }

    }

    private void sendMessageToUI(IMMessageEntity entity) {
        // Ignored unless the message belongs to the shown session. Otherwise it is added to the
        // list and persisted, the sending flag is cleared, the forbidden state is lifted, the list
        // scrolls, and the session's last message is updated and announced.
        if (null != entity && null != mSessionInfo && mSessionInfo.getSessionId().equals(entity.getSessionId())) {
            addNewMsgToMessageUI(entity);
            IMDBApi.getInstance().insertOrUpdateMessage(entity);
            DataModel.getInstance().setSendingMsgIsOk(false);
            IMMMManager.getInstance().cancelForbiddenTargetUser(entity);
            scrollToBottomListItem();
            IMSessionManager.getInstance().updateSessionByMsg(entity, false);
            IMMGEvent.getInstance().post(new MessageEvent(MessageEvent.Event.SESSION_LAST_MSG_CHANGE));
        }
    }

    private void sendImageMsgListToUI(SessionInfo sesId, final List<IMMessageEntity> entityList) {
        // Messages for another session are dropped. For the shown session, the bottom bar is
        // lowered, its shortcut pop-up dismissed and the keyboard hidden after the list updates.
        if (null != sesId && null != mSessionInfo && mSessionInfo.getSessionId().equals(sesId.getSessionId())) {
            // Merging and showing happen on the calling thread. Database writes, the session
            // update and the send run on a new background thread.
            final List<IMBaseMessage> imEntityList = mMessageAdapter.mergeMessageList(entityList, true, false);
            mMessageAdapter.updateMessageListData(imEntityList);
            scrollToBottomListItem();
            if (null != mMessageBottomBar) {
                mMessageBottomBar.pannelBottomDown();
                mMessageBottomBar.dismissShortCutPopuWidow();
                mMessageBottomBar.hiddenSoftInput();
            }

            new Thread(new SendImagesRunnable(this, entityList, entityList)).start();
        }
    }


    /**
     * 接收Event任务
     */
    @Subscribe
    public void recvMessageEvent(final MessageEvent event) {
        // Every case needs a session. RECEIVE_MSG returns early for another session, parses links
        // in text messages and sends a read ack for each message added. SEND_MSG_SUCCESS handles
        // only the success and forbidden states; SEND_MSG_FAILURE updates the row without a
        // session check.
        if (null != mSessionInfo) {
            switch (event.getEvent()) {
                case RECEIVE_MSG:
                    IMMessageEntity mMessageEntity = event.getMsgEntity();
                    if (null != mMessageEntity) {
                        if (!mMessageEntity.getSessionId().equals(mSessionInfo.getSessionId())) {
                            Logger.d(TAG, "Recv Msg sessionId is Other");
                            return;
                        }
                        if (mMessageEntity instanceof IMTextMessage) {
                            IMMMManager.getInstance().parseTextMsgHttp(this, (IMTextMessage) mMessageEntity);
                        }
                        mMessageAdapter.addNewMessage(mMessageEntity);
                        isNewMsgComming = true;
                        IMMessageManager.getInstance().sendReadAck(mSessionInfo);
                    }
                    break;
                case SEND_MSG_SUCCESS:
                    mMessageEntity = event.getMsgEntity();
                    if (mMessageEntity != null && mSessionInfo.getSessionId().equals(mMessageEntity.getSessionId())) {
                        if (mMessageEntity.getStatus() == IMMessageConstant.State.MSG_SUCCESS) {
                            mMessageAdapter.updateMessageState(mMessageEntity);
                        } else if (mMessageEntity.getStatus() == IMMessageConstant.State.MSG_FORBIDDEN) {
                            mMessageAdapter.addForbiddenMessage();
                        }
                    }
                    break;
                case SEND_MSG_FAILURE:
                    mMessageEntity = event.getMsgEntity();
                    if (mMessageEntity != null) {
                        mMessageAdapter.updateMessageState(mMessageEntity);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Subscribe
    public void recvGroupGoodsEvent(final GroupGoodsEvent event) {
        if (mSessionInfo != null) {
            switch (event.getEvent()) {
                default:
                    break;
            }
        }
    }

    @Subscribe
    public void recvSesssionEvent(final SessionEvent event) {
        switch (event) {
            default:
                break;
        }
    }

    @Subscribe
    public void recvNetEvent(LoginEvent mNetState) {
        // LOGIN_KICK_OUT falls through to LOGIN_OUT, and both finish. After a reconnect, history
        // syncs from the newest message in the list; an empty list skips the sync.
        switch (mNetState) {
            case LOGIN_KICK_OUT:
                // 被踢了就不同步数据了, 直接结束
            case LOGIN_OUT:
                finish();
                break;
            case LOGIN_SUCCESS:
                // 重连成功之后 , 开始同步
                SessionInfo targetSession = DataModel.getInstance().getNovaTargetSession();
                if (null != targetSession) {
                    IMMessageEntity lastMsgEntity = mMessageAdapter.getLaststMessageItem();
                    if (null != lastMsgEntity) {
                        IMMessageBizHelper.getInstance().syncHistoryMessage(targetSession, lastMsgEntity);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Subscribe
    public void recvMessageAudioEvent(final MessageAudioEvent event) {
        // Needs a session. RECORD_STOP flips back to the speaker when speaker was chosen but the
        // device is no longer in MODE_NORMAL, then stops the play animation for that file.
        if (null != mSessionInfo) {
            switch (event.getEvent()) {
                case HIDDEN_AUDIO_PROMPT:
                    closeAudioToast();
                    break;
                case UPDATE_AUDIO_MODE:
                    updateAudioImageIcon();
                    break;
                case RECORD_STOP:
                    if (mCurAudioMode == AudioManager.MODE_NORMAL && mCurAudioMode != mAudioManager.getMode()) {
                        updateAudioImageIcon();
                    }
                    mMessageAdapter.stopVoicePlayAnim(event.getAbsolutePath());
                    break;
                case RECORD_TOO_LONG:
                    if (null != mMessageBottomBar) {
                        mMessageBottomBar.doFinishRecordAudio();
                    }
                    break;
                case ADUJUST_AUDIO_MAX_VOLUME:
                    if (mMessageBottomBar != null) {
                        mMessageBottomBar.onReceiveMaxVolume(event.getVoiceValue());
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Subscribe
    public void recvMessageUIEvent(final MessageUIEvent mMessageUIEvent) {
        // Needs a session. The redraw case adopts the event's session and contact before
        // redrawMsgAct. The first-load and net-sync cases let a null event session through, while
        // REQ_HISOTYR_DATA_FROM_DB requires one. UPDATE_MESSAGE persists the entity even when it
        // belongs to another session.
        if (null != mSessionInfo) {
            switch (mMessageUIEvent.getEvent()) {
                case CHANGE_PROGRESS_LOAD_HISTORY_MSG:
                    if (mMessageUIEvent.isShowHistoryProgress()) {
                        showMGProgress();
                    } else {
                        hideMGProgress();
                    }
                    break;
                case SHOW_TOAST_PROMPT:
                    MessageActivity.this.sendMessageToUi(HandlerConstant.Message.HANDLER_MESSAGE_SHOW_TOAST, mMessageUIEvent.getPromptTips());
                    break;
                case INIT_SLIDEMENU:
                    initSlideDrawer();
                    break;
                case MESSAGE_ACT_REDRAW_WITH_NO_COUNT:
                    if (null != mMessageBottomBar) {
                        mMessageBottomBar.showGroupJoinOrEvaluation();
                    }
                    SessionInfo sessionInfo = mMessageUIEvent.getSessionInfo();
                    if (null != sessionInfo) {
                        mSessionInfo = sessionInfo;
                        mContactInfo = IMSessionManager.getInstance().findContact(sessionInfo.getTargetId(), sessionInfo.getContactType());
                        DataModel.getInstance().setNovaTargetSession(sessionInfo);
                    }
                    redrawMsgAct(false);
                    break;
                case REQ_FIRST_HISOTYR_DATA_FROM_DB:
                case SYNC_HISTORY_DATA_BY_NET:
                    SessionInfo sesId = mMessageUIEvent.getSessionInfo();
                    if (sesId != null && !sesId.equals(mSessionInfo)) {
                        Logger.d(TAG, "Recv Msg sessionId is Other");
                        break;
                    }
                    List<IMMessageEntity> dbMsgList = mMessageUIEvent.getMsgList();
                    IMMMManager.getInstance().parseTextMsgHttp(this, dbMsgList);
                    updateSyncHistoryMsg(dbMsgList, mMessageUIEvent.isFromHeaderMerge(), mMessageUIEvent.isUpdateSessionInfo(), mMessageUIEvent.isClearMergeMsg());
                    break;
                case REQ_HISOTYR_DATA_FROM_DB:
                    // 异步加载历史数据 校验session
                    if (!mMessageUIEvent.getSessionInfo().equals(mSessionInfo)) {
                        Logger.d(TAG, "Recv Msg sessionId is Other");
                        break;
                    }
                    List<IMMessageEntity> msgListEntities = mMessageUIEvent.getMsgList();
                    // The page size becomes the count that doAccurateLocateMsgPosition uses. The
                    // close-refresh message is posted at 300 ms and the merged list at 600 ms.
                    mRefreshCount = msgListEntities.size();
                    IMMMManager.getInstance().parseTextMsgHttp(this, msgListEntities);
                    List<IMBaseMessage> newMsgList = mMessageAdapter.mergeMessageList(msgListEntities, false, false);
                    sendMessageToUiByDelay(HandlerConstant.Message.HANDLER_MESSAGE_CLOSE_REFRESH_ANIM, true, 300);
                    sendMessageToUiByDelay(HandlerConstant.Message.HANDLER_MESSAGE_UPDATE_MSG_DATA, newMsgList, 600);
                    break;
                case SEND_MESSAGE_TO_UI:
                    MessageActivity.this.sendMessageToUI(mMessageUIEvent.getMessageEntity());
                    break;
                case SEND_IMAGE_MSG_LIST_TO_UI:
                    MessageActivity.this.sendImageMsgListToUI(mMessageUIEvent.getSessionInfo(), mMessageUIEvent.getMsgList());
                    break;
                case RESEND_MESSAGE:
                    IMMessageEntity entity = mMessageUIEvent.getMessageEntity();
                    mMessageAdapter.updateResendMessage(entity);
                    MessageActivity.this.sendMessageToUI(entity);
                    break;
                case UPDATE_MESSAGE:
                    IMMessageEntity updatedEntity = mMessageUIEvent.getMessageEntity();
                    if (updatedEntity != null && mSessionInfo != null && mSessionInfo.getSessionId().equals(updatedEntity.getSessionId())) {
                        mMessageAdapter.updateMessage(updatedEntity);
                    }
                    if (null != updatedEntity) {
                        IMDBApi.getInstance().insertOrUpdateMessage(updatedEntity);
                    }
                    break;
                case SHOW_RESEND_MSG_PROMPT:
                    showResendPrompt(mMessageUIEvent.getMessageEntity());
                    break;
                default:
                    break;
            }
        }
    }

    @Subscribe
    public void recvMessageBizEvent(final MessageBizEvent event) {
        switch (event.getEvent()) {
            case LOGIN_KICK:
                checkKickOff();
                break;
            case SEND_IMAGES:
                Logger.d("SENDIMAGES@", " case SEND_IMAGES: ");
                dealEventForSendImages(event.getImageList());
                break;
            default:
                break;
        }
    }


    /**
     * 发送消息给UIhandler
     *
     * @param what 事件ID
     * @param obj  数据源
     */
    final void sendMessageToUi(int what, Object obj) {
        //移除同类未处理消息
        mUiHandler.removeMessages(what);
        // Same-what messages still pending are removed first, so a burst of calls delivers only
        // the last obj.
        Message msg = Message.obtain();
        msg.what = what;
        msg.obj = obj;
        mUiHandler.sendMessage(msg);
    }

    /**
     * 延迟发送消息给UIhandler
     *
     * @param what        事件ID
     * @param obj         数据源
     * @param delayMillis 延迟时间
     */
    final void sendMessageToUiByDelay(int what, Object obj, long delayMillis) {
        //移除同类未处理消息
        mUiHandler.removeMessages(what);
        // Re-posting restarts the delay: two calls 100 ms apart with a 600 ms delay deliver only
        // the second, 700 ms after the first.
        Message msg = Message.obtain();
        msg.what = what;
        msg.obj = obj;
        mUiHandler.sendMessageDelayed(msg, delayMillis);
    }

    /**
     * 发送空消息给UIhandler
     */
    private void sendEmptyMessageToUi(int what) {
        //移除同类未处理消息
        mUiHandler.removeMessages(what);
        // Like the two methods above, it keeps at most one message of this what in the queue.
        mUiHandler.sendEmptyMessage(what);
    }

    /**
     * Set while a fade runs; hideNewMessageToast checks it so that repeated taps do not start
     * overlapping fades.
     */
    boolean isNewMessageDialogInAnimation = false; // 解决View点击过快时候 动画重复调用

    /**
     * 显示新消息提示view
     */
    final synchronized void showNewMessageToast() {
        // Fades in over 200 ms only when the view is GONE, setting it VISIBLE as the animation
        // starts; a view that is already visible is left alone.
        AlphaAnimation anim = new AlphaAnimation(0, 1);
        anim.setDuration(200);
        anim.setFillAfter(true);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                mNewMessageDialog.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                isNewMessageDialogInAnimation = false;
            }
        });
        if (mNewMessageDialog.getVisibility() == View.GONE) {
            isNewMessageDialogInAnimation = true;
            mNewMessageDialog.startAnimation(anim);
        }
    }

    /**
     * 隐藏新消息提示view
     */
    final synchronized void hideNewMessageToast() {
        // Fades out only when the view is VISIBLE and no fade is running, then sets it GONE.
        // setFillAfter keeps alpha at 0 until the next fade-in.
        AlphaAnimation anim = new AlphaAnimation(1, 0);
        anim.setDuration(200);
        anim.setFillAfter(true);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mNewMessageDialog.setVisibility(View.GONE);
                isNewMessageDialogInAnimation = false;
            }
        });
        if (mNewMessageDialog.getVisibility() == View.VISIBLE && !isNewMessageDialogInAnimation) {
            mNewMessageDialog.startAnimation(anim);
            isNewMessageDialogInAnimation = true;
        }
    }

    TextView mNewMessageDialog;

    /**
     * 显示重发弹窗
     *
     * @param entity 消息数据
     */
    private void showResendPrompt(final IMMessageEntity entity) {
        // Text messages show their content in the prompt, and other types a generic line; the
        // right button resets the message in the adapter and sends it again through
        // sendMessageToUI.
        if (null != entity) {
            String contentStr = "消息已就绪，就差您下令";
            if (entity instanceof IMTextMessage) {
                contentStr = "\n重发:［" + entity.getMsgContent() + "］\n";
            }
            MGBuilderFactory.createDialogBuilder(this, MGBuilderFactory.DialogBuilderType.dialogBuilder)
                    .setTitle("温馨提示", Gravity.CENTER)
                    .setMessage(contentStr)
                    .setLeftBtnCallback("取消", new MGDialogEventListener() {
                        @Override
                        public void onEvent() {
                        }
                    })
                    .setRightBtnCallback("重发", new MGDialogEventListener() {
                        @Override
                        public void onEvent() {
                            mMessageAdapter.updateResendMessage(entity);
                            sendMessageToUI(entity);
                        }
                    })
                    .build().show();
        }
    }

    /**
     * 更新草稿状态
     */
    private void updateEditDraftState() {

        // An empty editor with an earlier draft clears the stored draft and posts the cache update. A changed non-empty
        // text is stored for this session. An unchanged text does nothing.
        String curMsgEdit = mMessageBottomBar.getMessageEditText();
        // hasDraft is set only by a restored draft or setHasDraft, so text typed and then erased
        // during one visit never touches storage. A new "hi" against an empty curDraft is saved.
        if (TextUtils.isEmpty(curMsgEdit)) {
            if (hasDraft) {
                //删除草稿
                if (null != mSessionInfo) {
                    IMSharedPreferences.saveStringExtra(this, "im_msg_edit_str_save_name",
                            "im_edit_text_" + mSessionInfo.getSessionId(), "");
                }
                IMMGEvent.getInstance().post(new ContactUIEvent(ContactUIEvent.Event.UPDATE_CONTACT_CACHE));
            }
        } else if (!curDraft.equals(curMsgEdit)) {
            //保存草稿
            if (null != mSessionInfo) {
                IMSharedPreferences.saveStringExtra(this, "im_msg_edit_str_save_name",
                        "im_edit_text_" + mSessionInfo.getSessionId(), curMsgEdit);
            }
            IMMGEvent.getInstance().post(new ContactUIEvent(ContactUIEvent.Event.UPDATE_CONTACT_CACHE));
        }
    }

    /**
     * Replaces the input bar with the select-group label, whose click listener does nothing.
     */
    public void closeBottomEditView() {
        if (null != mMessageBottomBar) {
            mMessageBottomBar.isMessageBottomPannel();
            mMessageBottomBar.setVisibility(View.GONE);
        }
        if (null != mTvSelectGroup) {
            mTvSelectGroup.setVisibility(View.VISIBLE);
            mTvSelectGroup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
    }

    /**
     * Reverses closeBottomEditView: the label is hidden and the input bar shown again.
     */
    public void showBottomEditView() {
        if (null != mTvSelectGroup) {
            mTvSelectGroup.setVisibility(View.GONE);
        }
        if (null != mMessageBottomBar) {
            mMessageBottomBar.setVisibility(View.VISIBLE);
        }
    }

    private boolean mHasGoodsSend = false;
    private GoodsMessage mGoodsNeedSend = null;

    /**
     * How the screen was opened: from the contact list, from a "talk" URI, or from a share that
     * sends goods at once.
     */
    enum EntryMsgMethod {
        CONTACT, TALK, SHARE
    }

    /**
     * CONTACT by default, so initIntent takes the session-based path whenever neither the share
     * flag nor a "talk" URI is present.
     */
    private EntryMsgMethod mEntryMsgMethod = EntryMsgMethod.CONTACT;

    ChatMessagePopWindow mMessagePopWindow;

    /**
     * 显示消息弹窗
     *
     * @param data
     */
    final void popWindowIfNeeded(String data) {
        // Built once and kept until onDismiss clears it; data is set only when it is built, so a
        // second call while it exists shows the earlier data again.
        if (null == mMessagePopWindow) {
            mMessagePopWindow = new ChatMessagePopWindow(this);
            mMessagePopWindow.setData(data);
            mMessagePopWindow.setOnSendClickListener(this);
        }
        mMessagePopWindow.show(layTips);
    }

    String refund;


    private TextView mGroupGoodsTipsView;
    ResizeLayout mResizeLayout;

    BuyerChatTimePopWindow mBuyerChatTimePopWindow;

    /**
     * Skips official users, the customer-service shop and cached system-role users; any other
     * session asks the server for the buyer's current time, handled by BuyerTimeCallback.
     */
    private void initChatTimePopIfNeed() {
        // 是否需要弹出自动回复
        if (null != mSessionInfo) {
            if (!(mSessionInfo.getContactType() == ContactType.USER &&
                    IMAccountManager.getInstance().isOffical(mSessionInfo.getTargetId())) &&
                    !(mSessionInfo.getContactType() == ContactType.SHOP &&
                            IMAccountManager.getInstance().isBrivazoCustomerService(mSessionInfo.getTargetId())) &&
                    !(mSessionInfo.getContactType() == ContactType.USER &&
                            IMUserManager.getInstance().findContact(mSessionInfo.getTargetId()) != null &&
                            IMAccountManager.getInstance().isSystemAccount(IMUserManager.getInstance().findContact(mSessionInfo.getTargetId()).getRoleType()))
                    ) {
                TsImApi.getInstance().reqBuyerCurrTime(getClass(), mTargetId, new BuyerTimeCallback(this));
            }
        }
    }

    @Override
    public void onSend(Context context, final String value) {
        if (mSessionInfo != null) {
            IMMMManager.getInstance().sendJsonMessage(mSessionInfo, value);
        } else {
            ToastUtils.showToast(context, "请稍后重试");
        }
    }

    @Override
    public void onDismiss() {
        // Clearing the field lets the next popWindowIfNeeded call build a new window with fresh
        // data.
        mMessagePopWindow = null;
    }
}
