/*
 * Hosts the app's main screen: five fragment tabs in a FragmentTabHost, plus a floating center
 * button anchored over the middle tab that opens and closes a share popup. onCreate reads any
 * requested tab from the launching intent, builds the tabs, attaches the chat connection listener
 * and starts API calls for the startup image, app update and system config, whose results are
 * written to TSPreferenceManager for other screens. Chat SDK events and intents posted on the app
 * bus drive the unread badge on the message tab, tab switches after login changes and pending
 * shares. The activity also chains avatar pick, crop and upload through onActivityResult, and
 * installs an APK when the matching download completes.
 */
package com.belvitix.customer;

import android.Manifest;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import com.belvitix.customer.api.APIHelper;
import com.belvitix.customer.api.HttpCallBackBiz;
import com.belvitix.customer.api.resp.BaseResp;
import com.belvitix.customer.api.resp.ConfigResp;
import com.belvitix.customer.api.resp.ShareOrderStatusResp;
import com.belvitix.customer.api.resp.StartUpImageResp;
import com.belvitix.customer.api.resp.UpdateResp;
import com.belvitix.customer.api.resp.UploadPicResp;
import com.belvitix.customer.biz.sdk.snsplatform.activityimpl.BaseSnsActivityOld;
import com.belvitix.customer.biz.buyer.BuyerFragment;
import com.belvitix.customer.biz.hx.CommonUtils;
import com.belvitix.customer.biz.hx.IMFragment;
import com.belvitix.customer.biz.hx.TSHXSDKHelper;
import com.belvitix.customer.biz.live.FragmentHome;
import com.belvitix.customer.biz.sdk.snsplatform.ShareUtil.ShareContent;
import com.belvitix.customer.biz.mine.MineFragment;
import com.belvitix.customer.biz.social.share.fragment.ShareOrderTabFragment;
import com.belvitix.customer.manager.TSPreferenceManager;
import com.belvitix.customer.manager.UserManager;
import com.belvitix.customer.ui.DownloadManagerPro;
import com.belvitix.customer.ui.IndexTabData;
import com.jalvatro.init.guide.WelcomeAct;
import com.belvitix.customer.util.ArrayUtils;
import com.belvitix.users.analysis.CollectUserData;
import com.ixronex.utils.EditAvatarUtils;
import com.ixronex.utils.NetUtils;
import com.belvitix.customer.util.TDebug;
import com.belvitix.customer.util.TSAppUtil;
import com.belvitix.customer.util.Utils;
import com.belvitix.customer.view.CenterBtn;
import android.support.v4.app.FragmentTabHost;
import com.belvitix.customer.view.PopShareView;
import com.belvitix.lib.image.ImageRequestUtils;
import com.belvitix.lib.image.ImageUtils;
import com.belvitix.lib.image.WebImageView;
import com.ixronex.customdialog.CustomDialog;
import com.ixronex.customdialog.CustomDialog$Builder;
import com.squareup.picasso.Picasso;
import com.easemob.EMConnectionListener;
import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.chat.EMChat;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.squareup.otto.Subscribe;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.AnalyticsConfig;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.HashMap;

/**
 * Acts as the center button's callback (onChecked, onClick) and as the chat SDK event listener;
 * the event listener is registered only between onResume and onPause.
 */
public class MainActivity extends BaseSnsActivityOld implements CenterBtn.CallBack, EMEventListener
{
    public static final String TAB_SHARE = "tab_share";
    public static final String TAB_BUYER = "tab_buyer";
    public static final String TAB_LIVE = "tab_live";
    public static final String TAB_IM = "tab_im";
    public static final String TAB_MINE = "tab_mine";
    /**
     * Position 0 of tabItems, which is the live tab.
     */
    public static final int INITIAL_TAB_INDEX = 0;

    /**
     * Set in onCreate before any other use; most handlers below dereference it without a null
     * check.
     */
    FragmentTabHost tabHost;
    /**
     * The badge on the message tab, found in addTab, so it stays null until setupTabs has added
     * that tab.
     */
    TextView unreadBadge;
    TabWidget tabWidget;

    CenterBtn centerBtn;
    /**
     * Counts center-button activations since the share tab was last entered; the tab listener
     * resets it to 0 on any other tab and onClick opens the popup only from the second count on.
     */
    int shareClickCount;

    // tab requested by the launching intent, -1 when none
    int selectedTabIndex = -1;

    /**
     * Array order fixes the tab indexes used by selectTab and the intent "index" value: 0 live, 1
     * buyer, 2 share, 3 message, 4 mine. The middle entry (length 5 / 2 = 2) becomes the center
     * button's anchor.
     */
    private final IndexTabData[] tabItems = new IndexTabData[]{
            new IndexTabData(TAB_LIVE, R.string.index_tab_live, R.drawable.tabbar_live_icon_normal, FragmentHome.class),
            new IndexTabData(TAB_BUYER, R.string.index_tab_buyer, R.drawable.tabbar_agent_icon_normal, BuyerFragment.class),
            new IndexTabData(TAB_SHARE, R.string.index_tab_share, R.drawable.photo_icon_onclick, ShareOrderTabFragment.class),
            new IndexTabData(TAB_IM, R.string.index_tab_im, R.drawable.tabbar_message_icon_normal, IMFragment.class),
            new IndexTabData(TAB_MINE, R.string.index_tab_mine, R.drawable.tababr_mine_icon_normal, MineFragment.class)
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before any views exist, so it only records selectedTabIndex; the tab is actually
        // chosen at the end of onCreate once the tabs are built.
        handlerIntent(getIntent(), getIntent().getData());
        TSAppUtil.getBus().register(this);
        setContentView(R.layout.activity_index);

        tabHost = (FragmentTabHost) findViewById(R.id.index_tab_host);
        tabWidget = (TabWidget) findViewById(android.R.id.tabs);
        tabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);
        // Keeps the center button's checked state in step with the share tab: leaving it unchecks
        // the button and zeroes the click counter, and entering it while unchecked checks the
        // button and counts as the first click.
        tabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            public void onTabChanged(String tabId) {
                if (!tabId.equals(TAB_SHARE)) {
                    centerBtn.setChecked(false);
                    shareClickCount = 0;
                } else {
                    if (!centerBtn.isChecked()) {
                        centerBtn.setChecked(true);
                        shareClickCount++;
                    }
                }
            }
        });

        // Must be created before setupTabs, because addTab hands the middle tab's icon to
        // centerBtn.setAnchor.
        centerBtn = new CenterBtn(this);
        centerBtn.setCallBack(this);

        // Also assigns unreadBadge, so any call to updateUnreadBadge has to come after this step.
        setupTabs();

        initConnectionListener();

        initAnalyticsAndStartup();

        sendBroadcast(new Intent("com.belvitix.reboot"));

        checkAppUpdate();

        loadSystemConfig();

        // The receiver installs the update APK when the download whose id is stored under
        // "downloadId" finishes; it is unregistered in onDestroy.
        downloadManager = new DownloadManagerPro(TSAppUtil.getDownloadManager(this));
        completeReceiver = new CompleteReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        registerReceiver(completeReceiver, intentFilter);

        // Runs once, the first time the main queue goes idle after layout, because returning false
        // removes the handler; by then the layout has a size, so its visible bottom edge can be
        // stored as the shared popup height.
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {

            @Override
            public boolean queueIdle() {
                Rect rect = new Rect();
                findViewById(R.id.activity_layout).getGlobalVisibleRect(rect);
                com.ixronex.utils.Utils.POPWINDOW_HEIGHT = rect.bottom;
                return false;
            }
        });
        // With -1, meaning no tab was requested, selectTab changes nothing and the tab host keeps
        // its default tab.
        selectTab(selectedTabIndex);
    }

    /**
     * Two paths: if an earlier check stored a version name newer than the installed one, the
     * dialog is shown again from the cached URL and text with no network call; otherwise the
     * server is asked, but only when Utils.isUpdateCheckDue allows it.
     */
    private void checkAppUpdate() {
        String newVersionName = TSPreferenceManager.getInstance().getString("new_version_name");
        if(!TextUtils.isEmpty(newVersionName) && compareVersionNames(CommonUtils.getAppVersionName(this), newVersionName) < 0){
            showUpdateDialog(TSPreferenceManager.getInstance().getString("new_version_url"),
                    TSPreferenceManager.getInstance().getString("new_version_content"));
        } else
            if (Utils.isUpdateCheckDue()) {
                TSAppUtil.getApp(this).getApi().update(getClass(), CommonUtils.getAppVersionName(this), "", "", new HttpCallBackBiz(){
                    @Override
                    public void onSuccess(BaseResp resp) {
                        handleUpdateResult((UpdateResp) resp);
                    }

                    public void handleUpdateResult(UpdateResp resp) {
                        // The check time is stored before the status is read, so a "no update"
                        // reply ("0") or an empty result still restarts the wait until the next
                        // check.
                        TSPreferenceManager.getInstance().putLong2("check_update_time", System.currentTimeMillis());
                        if (resp.getRst() == null || "0".equals(resp.getRst().getUpdateStatus()))
                            return;
                        // Status "2" marks the update as forced; any other non-zero status clears
                        // the flag, and showUpdateDialog reads the flag back from preferences.
                        if ("2".equals(resp.getRst().getUpdateStatus()))
                            TSPreferenceManager.getInstance().putBoolean2("force_update", true);
                        else
                            TSPreferenceManager.getInstance().putBoolean2("force_update", false);
                        // Caching these lets the next launch take the first branch of
                        // checkAppUpdate and show the dialog without asking the server.
                        TSPreferenceManager.getInstance().putString2("new_version_name", resp.getRst().newest_vid);
                        TSPreferenceManager.getInstance().putString2("new_version_url", resp.getRst().appUrl);
                        TSPreferenceManager.getInstance().putString2("new_version_content", resp.getRst().content);

                        showUpdateDialog(resp.getRst().appUrl, resp.getRst().content);
                    }

                    @Override
                    public void onFail(Exception ex) {
                    }
                });
            }
    }

    /**
     * Compares dot-separated version names segment by segment and returns a negative, zero or
     * positive value. A missing segment counts as "0", so "1.2" equals "1.2.0", and segments
     * compare as numbers, so "1.2" is lower than "1.10" (2 < 10).
     */
    private static int compareVersionNames(String a, String b) {
        String[] pa = a.split("\\.");
        String[] pb = b.split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            String sa = i < pa.length ? pa[i] : "0";
            String sb = i < pb.length ? pb[i] : "0";
            int c;
            try {
                // Integer.compareTo returns -1, 0 or 1, so callers should test only the sign.
                c = Integer.valueOf(Integer.parseInt(sa)).compareTo(Integer.parseInt(sb));
            } catch (NumberFormatException e) {
                // If either segment is not a whole number, such as "3b", the segments are compared
                // as strings, so "3b" is lower than "3c".
                c = sa.compareTo(sb);
            }
            if (c != 0) return c;
        }
        return 0;
    }

    @Override
    public void handlerIntent(Intent intent, Uri uri) {
        if (uri != null) {
            if (!TextUtils.isEmpty(uri.getQueryParameter("index"))) {
                try {
                    // A non-numeric value is logged and leaves selectedTabIndex as it was.
                    selectedTabIndex = Integer.valueOf(uri.getQueryParameter("index"));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            } else {
                selectedTabIndex = 0;
            }
        } else {
            selectedTabIndex = intent.getIntExtra("index", -1);
        }
    }

    /**
     * The dialog's behaviour depends on the stored "force_update" flag: a normal update can be
     * dismissed or cancelled, while a forced one stays up after the download starts and ends the
     * process if the user declines.
     */
    public void showUpdateDialog(final String appUrl, String content) {
        final boolean forceUpdate = TSPreferenceManager.getInstance().getBoolean("force_update", false);
        CustomDialog updateDialog = new CustomDialog$Builder(this).setTitle("更新").setMessage(content).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, int which) {
                // Starts the APK download; CompleteReceiver installs the file when the download
                // finishes.
                com.ixronex.utils.Utils.downLoadApk(MainActivity.this, appUrl);
                if (!forceUpdate) dialog.dismiss();
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (forceUpdate) {
                    // finish() also dismisses the center button, and System.exit then ends the
                    // whole process, so the app cannot be used without updating.
                    finish();
                    System.exit(0);
                }
            }
        }).create();

        // A forced dialog cannot be closed by the back key or by touching outside it.
        updateDialog.setCanceledOnTouchOutside(!forceUpdate);
        updateDialog.setCancelable(!forceUpdate);

        updateDialog.show();
        if (forceUpdate) {
            // marks the dialog as hidden so later dismiss calls leave it on screen
            try {
                // The field is looked up on the dialog's superclass; if the lookup or the write
                // fails, the exception is ignored and the dialog keeps its normal dismiss
                // behaviour.
                Field field = updateDialog.getClass().getSuperclass().getDeclaredField("mShowing");
                field.setAccessible(true);
                field.set(updateDialog, false);
                updateDialog.dismiss();
            } catch (Exception e) {

            }
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The key includes the version code, so the welcome screen is shown for each new version
        // until that version's preference is set to false.
        boolean showGuice = TSPreferenceManager.getInstance().getBoolean("needGuice" + Utils.getVersionCode(this), true);
        if (showGuice) {
            Intent intent = new Intent(this, WelcomeAct.class);
            startActivity(intent);
        }
        // The button is a separate window-level view rather than part of the layout, so it is
        // shown here once the activity has a window, and hidden again in finish.
        if (!centerBtn.isShowing()) {
            centerBtn.show();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // The badge is refreshed and the chat manager told of the resume only when the user is
        // anonymous or logged in to both the app and the chat service.
        if (UserManager.isAnonymousLogin()||(UserManager.isHxLoggedIn(this)&&UserManager.isLoggedIn2(this))) {
            updateUnreadBadge();
            EMChatManager.getInstance().activityResumed();
        }
        ((TSHXSDKHelper) TSHXSDKHelper.getInstance()).pushActivity(this);
        // Subscribes to just new messages and read acknowledgements; onPause removes the
        // subscription, so events reach onEvent only while this screen is in the foreground.
        EMChatManager.getInstance().registerEventListener(
            this,
            new EMNotifierEvent.Event[]{EMNotifierEvent.Event.EventNewMessage, EMNotifierEvent.Event.EventReadAck}
        );
        MobclickAgent.onResume(this);
        TCAgent.onResume(this);
        setGuide(R.drawable.guide_live, tabWidget, (FrameLayout) findViewById(R.id.activity_layout).getParent(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, getClass(), 66, 3);
    }

    @Override
    protected void onPause() {
        // Undoes the two registrations made in onResume, in reverse order, before the base class
        // pauses.
        EMChatManager.getInstance().unregisterEventListener(this);

        ((TSHXSDKHelper) TSHXSDKHelper.getInstance()).popActivity(this);

        super.onPause();
        MobclickAgent.onPause(this);
        TCAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        TSAppUtil.getBus().unregister(this);
        // Any exception from unregistering the receiver or removing the listener is swallowed so
        // teardown always reaches the request cancellation below.
        try {
            unregisterReceiver(completeReceiver);
            if (connectionListener != null) {
                EMChatManager.getInstance().removeConnectionListener(
                        connectionListener);
            }
        } catch (Exception ex) {
        }
        // Cancels the requests tagged with this class; the update, config, upload and share-order
        // calls pass getClass() as their tag, while the startup image call passes null.
        APIHelper.getInstance().cancelHTTPRequest(this.getClass());
    }

    @Subscribe
    public void onIntentEvent(Intent intent) {
        TDebug.debug("Subscribe", "onReceiveIntent");
        if (intent == null) return;
        if (intent.getAction() == null) return;
        if ("action_im_main_new_message_accept".equals(intent.getAction())) {
            unreadBadge.setVisibility(View.VISIBLE);
        } else if ("action_shoppingcart_new".equals(intent.getAction())) {
            unreadBadge.setVisibility(View.VISIBLE);
        } else if ("action_login".equals(intent.getAction())) {
            // Logs the user out before opening the login screen.
            UserManager.logout(MainActivity.this);
            TS2Act.toLogin(this);
        } else if (intent.getAction().equals("action_login_out")) {
            tabHost.setCurrentTabByTag(TAB_LIVE);
        } else if ("switch_to_main".equals(intent.getAction())) {
            tabHost.setCurrentTabByTag(TAB_LIVE);
        } else if ("check_unread_msg".equals(intent.getAction())) {
            updateUnreadBadge();
        } else if ("action_follow".equals(intent.getAction())) {
            boolean follow = intent.getBooleanExtra("follow", false);
            String uid = intent.getStringExtra("uid");
            // The fragment is looked up by its tab tag and may not exist yet if the share tab was
            // never opened, hence the null checks in this and the next branch.
            ShareOrderTabFragment orderListTabFragment = (ShareOrderTabFragment) getSupportFragmentManager().findFragmentByTag(TAB_SHARE);
            if (orderListTabFragment != null) orderListTabFragment.updateItemState(uid,follow);
        } else if ("action_login_in".equals(intent.getAction())) {
            ShareOrderTabFragment orderListTabFragment = (ShareOrderTabFragment) getSupportFragmentManager().findFragmentByTag(TAB_SHARE);
            if (orderListTabFragment != null)orderListTabFragment.onRefresh();
        }else if(TextUtils.equals(intent.getAction(),"cancel_login")){
            // Click type 0 means no share is waiting for a login; 1 and 2 record which share
            // button started the login.
            if (sharePopup != null) sharePopup.setClickType(0);
        }else if("action_login_in_refresh".equals(intent.getAction())){
            // After a login refresh, a pending share is replayed on the button the user first
            // pressed, left for 1 and right for 2, and the pending type is then cleared.
            if (sharePopup != null && sharePopup.getClickType() != 0){
                if (sharePopup.getClickType() == 1) {
                    sharePopup.shareByType(R.id.share_rb_left);
                } else if (sharePopup.getClickType() == 2) {
                    sharePopup.shareByType(R.id.share_rb_right);
                }
                sharePopup.setClickType(0);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean ret = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (sharePopup != null && sharePopup.getVisibility() == View.VISIBLE) {
                hideSharePopup();
            } else {
                if (TAB_LIVE.equals(tabHost.getCurrentTabTag())) {
                    moveTaskToBack(true);
                } else {
                    tabHost.setCurrentTabByTag(TAB_LIVE);
                }
            }
        } else {
            ret = super.onKeyDown(keyCode, event);
        }
        return ret;
    }

    /**
     * The null check makes this add at most one connection listener per activity; onDestroy
     * removes the same instance.
     */
    private void initConnectionListener() {
        if (connectionListener == null) {
            connectionListener = new MyConnectionListener();
            EMChatManager.getInstance().addConnectionListener(connectionListener);
        }

        // The chat SDK is marked initialised here only if the login check passes; otherwise
        // MyConnectionListener.onConnected does it later.
        if (UserManager.checkLoginState(this, false, false)) {
            EMChat.getInstance().setAppInited();
        }
    }

    /**
     * Adds every entry in array order, flagging only the middle one so addTab anchors the center
     * button to its icon.
     */
    private void setupTabs() {
        int extra = tabItems.length / 2;
        for (int i = 0; i < tabItems.length; i++) {
            IndexTabData tab = tabItems[i];
            if (extra == i) {
                addTab(tab.title, tab.iconRes, tab.labelRes, tab.target, null, true);
            } else {
                addTab(tab.title, tab.iconRes, tab.labelRes, tab.target, null, false);
            }
        }
    }

    View tabIconView;

    /**
     * Inflates a tab indicator with an icon and a label, registers it with its fragment class, and
     * installs a click listener per tag. Each listener switches tabs and records analytics only
     * when the tab is not already current, so repeated taps on the current tab are not logged.
     */
    private void addTab(String tag, int labelRes, int iconRes, Class<?> fClazz, Bundle args, boolean extra) {
        TabHost.TabSpec spec = tabHost.newTabSpec(tag);
        View rootView = LayoutInflater.from(this).inflate(R.layout.activity_index_tab, null);
        // The indicator view's id is set to the value passed as labelRes.
        rootView.setId(labelRes);
        TextView labelView = (TextView) rootView.findViewById(R.id.tab_text);
        ImageView iconView = (ImageView) rootView.findViewById(R.id.tab_icon);
        tabIconView = iconView;
        // centerBtn must already exist when the flagged tab is added.
        if (extra) {
            this.centerBtn.setAnchor(iconView);
        }
        labelView.setText(labelRes);
        iconView.setImageResource(iconRes);
        spec.setIndicator(rootView);
        tabHost.addTab(spec, fClazz, args);

        if (tag.equals(TAB_BUYER)) {
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TAB_BUYER.equals(tabHost.getCurrentTabTag())) {
                        TCAgent.onEvent(MainActivity.this, "入口点击", "买手Tab页", new HashMap<String, String>());
                        tabHost.setCurrentTabByTag(TAB_BUYER);
                        CollectUserData.trackWithUser(MainActivity.this, "510033", "买手Tab页", new HashMap<String, String>());
                    }
                }
            });
        } else if (tag.equals(TAB_SHARE)) {
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TAB_SHARE.equals(tabHost.getCurrentTabTag())) {
                        TCAgent.onEvent(MainActivity.this, "入口点击", "晒单Tab点击", new HashMap<String, String>());
                        tabHost.setCurrentTabByTag(TAB_SHARE);
                        CollectUserData.trackWithUser(MainActivity.this, "510005", "晒单Tab点击", new HashMap<String, String>());
                    }
                }
            });
        } else if (tag.equals(TAB_MINE)) {
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TAB_MINE.equals(tabHost.getCurrentTabTag())) {
                        TCAgent.onEvent(MainActivity.this, "入口点击", "我的Tab页", new HashMap<String, String>());
                        tabHost.setCurrentTabByTag(TAB_MINE);
                        CollectUserData.trackWithUser(MainActivity.this, "510035", "我的Tab页", new HashMap<String, String>());
                    }
                }
            });
        } else if (tag.equals(TAB_IM)) {
            // The message tab is the only one with a badge, so this is where unreadBadge is
            // assigned.
            unreadBadge = (TextView) rootView.findViewById(R.id.unread_badge_tv);
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The badge is refreshed on every tap, even when the message tab is already
                    // current; switching to it also asks the user to log in if needed.
                    updateUnreadBadge();
                    if (!TAB_IM.equals(tabHost.getCurrentTabTag())) {
                        TCAgent.onEvent(MainActivity.this, "入口点击", "消息Tab页", new HashMap<String, String>());
                        tabHost.setCurrentTabByTag(TAB_IM);
                        UserManager.ensureLoggedIn(MainActivity.this);
                        CollectUserData.trackWithUser(MainActivity.this, "510034", "消息Tab页", new HashMap<String, String>());
                    }
                }
            });
        } else {
            // Any tag not matched above, which here is the live tab, gets the home-tab listener.
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TAB_LIVE.equals(tabHost.getCurrentTabTag())) {
                        TCAgent.onEvent(MainActivity.this, "入口点击", "首页Tab页", new HashMap<String, String>());
                        tabHost.setCurrentTabByTag(TAB_LIVE);
                        CollectUserData.trackWithUser(MainActivity.this, "10000", "首页Tab点击", new HashMap<String, String>());
                    }
                }
            });
        }
    }

    /**
     * Configures analytics and fetches the startup image metadata; the first image URL, jump URL,
     * end time and show flag are stored for the welcome screen, and the image is downloaded in the
     * background only when it is not already cached.
     */
    private void initAnalyticsAndStartup() {
        MobclickAgent.setDebugMode(true);
        AnalyticsConfig.setChannel(TSAppUtil.getApp(this).channel);

        TSAppUtil.app.getApi().index_startUpImage(null, new HttpCallBackBiz(){
            @Override
            public void onFail(Exception ex) {
            }

            @Override
            public void onSuccess(BaseResp resp) {
                handleStartUpImage((StartUpImageResp) resp);
            }

            public void handleStartUpImage(StartUpImageResp resp) {
                if (resp.isSuccess()) {
                    // Nothing is stored when the result is missing or the URL list is null or
                    // empty, so earlier stored values are kept.
                    if (resp.rst == null || ArrayUtils.isNullOrEmpty(resp.rst.activityPicUrl))
                        return;
                    String fileName = resp.rst.activityPicUrl.get(0);
                    TSPreferenceManager.getInstance().putString2("key_welcome_img_url", fileName);
                    TSPreferenceManager.getInstance().putString2("key_welcome_jump_url", resp.getRst().activityJumpUrl);
                    TSPreferenceManager.getInstance().putLong2("key_welcome_img_show_end_time", resp.getRst().activityEndTime);
                    // Any activityShow other than 0 is stored as true.
                    TSPreferenceManager.getInstance().putBoolean2("key_welcome_img_show", resp.getRst().activityShow == 0 ? false : true);
                    if (!TextUtils.isEmpty(fileName) && ImageUtils.getCachedFile(TSAppUtil.app, fileName) == null) {
                        new ImageDownLoadTask().execute(fileName);
                    }
                }
            }
        });
    }

    @Override
    public void onEvent(final EMNotifierEvent event) {
        runOnUiThread(new Runnable() {
            public void run() {
                EMMessage message;
                switch (event.getEvent()) {
                    case EventNewMessage:
                        message = (EMMessage) event.getData();
                        // A new message notifies the SDK notifier and is reposted on the bus with
                        // action "action_im_main_new_message_accept", which onIntentEvent turns
                        // into a visible badge.
                        TSHXSDKHelper.getInstance().getNotifier().onNewMsg(message);
                        {
                            Intent intent = new Intent("action_im_main_new_message_accept");
                            intent.putExtra("message", message);
                            TSAppUtil.getBus().post(intent);
                        }
                        break;
                    case EventReadAck:
                        // A read acknowledgement marks the local copy of the message as acked,
                        // found through the sender's conversation; if either the conversation or
                        // the message is missing, nothing changes.
                        message = (EMMessage) event.getData();
                        String messageId = message.getMsgId();
                        String from = message.getFrom();
                        EMConversation conversation = EMChatManager.getInstance().getConversation(from);
                        if (conversation != null) {
                            EMMessage msg = conversation.getMessage(messageId);
                            if (msg != null) {
                                msg.isAcked = true;
                            }
                        }
                        break;
                    case EventOfflineMessage:
                        updateUnreadBadge();
                        break;
                    default:
                        break;
                }

            }
        });
    }

    /**
     * Reacts to the chat connection: on connect it marks the SDK initialised and refreshes the
     * badge, and on disconnect it handles the error code. Both callbacks post their work to the UI
     * thread.
     */
    class MyConnectionListener implements EMConnectionListener {
        @Override
        public void onConnected() {
            runOnUiThread(new Runnable() {
                public void run() {
                    EMChat.getInstance().setAppInited();
                    updateUnreadBadge();
                }
            });
        }

        @Override
        public void onDisconnected(final int error) {
            runOnUiThread(new Runnable() {
                public void run() {
                    // The two specific error codes each log the user out and show their own
                    // message; for any other code a toast appears only when the device has no
                    // network.
                    if (error == -1023) {
                        UserManager.logout(MainActivity.this);
                        Utils.showToast(MainActivity.this, getString(R.string.speak_now));
                    } else if (error == -1014) {
                        UserManager.logout(MainActivity.this);
                        Utils.showToast(MainActivity.this, getString(R.string.have_logged_on));
                    } else {
                        if (!NetUtils.isConnect(MainActivity.this)){
                            Utils.showToast(MainActivity.this, getString(R.string.sync_fail));
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onChecked(boolean viewChecked) {
        String currentTabTag = tabHost.getCurrentTabTag();
        if (TextUtils.isEmpty(currentTabTag)) return;
        if (!currentTabTag.equals(TAB_SHARE)) {
            if (viewChecked) {
                tabHost.setCurrentTabByTag(TAB_SHARE);
                forceDismiss(R.drawable.guide_live);
                setGuide(R.drawable.guide_share, tabWidget, (FrameLayout) findViewById(R.id.activity_layout).getParent(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, getClass(), 66, 3);
            }
        }
    }

    @Override
    public void onClick() {
        shareClickCount++;
        if (shareClickCount > 1) {
            if (sharePopupClosed) {
                centerBtn.resetBackground();
                // The popup is created on first use and added on top of the activity layout; later
                // taps reuse the same view.
                if (sharePopup == null) {
                    sharePopup = new PopShareView(this);
                    ((FrameLayout) findViewById(R.id.activity_layout)).addView(sharePopup);
                }
                forceDismiss(R.drawable.guide_share);
                sharePopup.show();
            } else {
                sharePopup.setVisibility(View.GONE);
                centerBtn.setChecked(true);
            }
            sharePopupClosed = !sharePopupClosed;
        } else {
            centerBtn.setChecked(true);
        }
    }

    private PopShareView sharePopup;
    /**
     * True while the popup is hidden; onClick and hideSharePopup keep it in step with the popup's
     * visibility.
     */
    boolean sharePopupClosed = true;

    @Override
    protected ShareContent getShareContentType() {
        return ShareContent.AMShareTypeOrder;
    }

    /**
     * Expects sharePopup to exist; onKeyDown calls this only after checking that the popup is
     * non-null and visible.
     */
    public void hideSharePopup() {
        sharePopupClosed = true;
        centerBtn.setChecked(true);
        sharePopup.setVisibility(View.GONE);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handlerIntent(intent, intent.getData());
        selectTab(selectedTabIndex);
    }

    /**
     * Indexes follow tabItems order. Indexes 0 to 2 switch by position; 4 and 3 switch by tag and
     * only when not already current, and 3 also refreshes the badge and asks for login. Any other
     * value, such as -1, does nothing.
     */
    void selectTab(int index) {
        if (index >= 0 && index <= 2) {
           tabHost.setCurrentTab(index);
        } else if (index == 4) {
            if (!TAB_MINE.equals(tabHost.getCurrentTabTag())) {
                tabHost.setCurrentTabByTag(TAB_MINE);
            }
        } else if (index == 3) {
            updateUnreadBadge();
            if (!TAB_IM.equals(tabHost.getCurrentTabTag())) {
                tabHost.setCurrentTabByTag(TAB_IM);
                UserManager.ensureLoggedIn(MainActivity.this);
            }
        }
    }

    MyConnectionListener connectionListener;
    /**
     * Message what 0 switches to the message tab; any other value is ignored. The no-argument
     * Handler is bound to the looper of the thread that builds the activity.
     */
    private Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
            case 0:
                tabHost.setCurrentTabByTag(TAB_IM);
                break;
            default:
                break;
            }
        }
    };

    /**
     * Shows the badge when the chat manager reports at least one unread message and hides it
     * otherwise; unreadBadge must already be set by addTab.
     */
    final synchronized void updateUnreadBadge() {
        if (EMChatManager.getInstance().getUnreadMsgsCount() > 0) {
            unreadBadge.setVisibility(View.VISIBLE);
        } else {
            unreadBadge.setVisibility(View.GONE);
        }
    }

    /**
     * Static, so it holds no reference to the activity; it uses the application context instead.
     */
    public static class ImageDownLoadTask extends AsyncTask<String, Integer, Void> {
        String imageUrl;

        @Override
        protected Void doInBackground(String... params) {
            imageUrl = params[0];
            try {
                // Loads the image host from preferences joined with the stored path; get() blocks,
                // which is allowed here because it runs off the main thread.
                Bitmap myBitmap = Picasso.with(TSAppUtil.app).load(TSPreferenceManager.getInstance().getImageHost() + imageUrl).get();
                // With no bitmap the raw path is only prefetched into the image library's own
                // cache; a bitmap is saved under the raw path, the same key that
                // initAnalyticsAndStartup checks with getCachedFile.
                if (myBitmap == null) {
                    Picasso.with(TSAppUtil.app).load(imageUrl).fetch();
                } else {
                    ImageUtils.saveCachedBitmap(TSAppUtil.app, imageUrl, myBitmap);
                }
            } catch (Exception e) {
            }
            return null;
        }
    }

    /**
     * Pulls server configuration and writes it to preferences and shared constants, then posts
     * "request_pop" on the bus so that subscribers run after the new values are stored.
     */
    private void loadSystemConfig() {
        TSAppUtil.getApp(this).getApi().system_config(getClass(), new HttpCallBackBiz() {
            @Override
            public void onFail(Exception ex) {
            }

            @Override
            public void onSuccess(BaseResp resp) {
                handleConfig((ConfigResp) resp);
            }

            public void handleConfig(ConfigResp resp) {
                // A missing result leaves every stored value unchanged.
                if (resp.getRst() == null) return;
                TSPreferenceManager.getInstance().setImageHost(resp.getRst().imageDomain);
                TSPreferenceManager.getInstance().putString2("preference_cs", resp.getRst().servicePhone);
                String csname = resp.getRst().csname;
                String csnick = resp.getRst().csnick;
                // The customer-service id and nickname are replaced only when the server sends a
                // non-empty name, so an empty name keeps the previous ones.
                if (!TextUtils.isEmpty(csname)) {
                    TSConst.CS.CS_NUMBER_CODE = csname;
                    TSConst.CS.CS_NAME = csnick;
                    TSPreferenceManager.getInstance().putString2("preference_hxid", csname);
                    TSPreferenceManager.getInstance().putString2("preference_hxnick", csnick);
                }
                TSPreferenceManager.getInstance().putLong2("preference_online_time",resp.getRst().onlineTime);
                TSPreferenceManager.getInstance().putString2("preference_is_pop",resp.getRst().isPop);
                TSPreferenceManager.getInstance().putString2("preference_pop_id",resp.getRst().popId);
                TSPreferenceManager.getInstance().putString2("preference_qq",resp.getRst().qq);
                TSPreferenceManager.getInstance().putString2("order_tips", resp.getRst().orderTips);
                TSPreferenceManager.getInstance().putString2("order_tips_jump_url", resp.getRst().orderTipsUrl);
                ConfigResp.Rst rst = resp.getRst();
                // The country promotion values are written only when tagConfig is present.
                if(rst!=null&&rst.tagConfig!=null){
                    TSPreferenceManager.getInstance().putInt2("preference_country_switcher", rst.tagConfig.promotionFlag.switcher);
                    TSPreferenceManager.getInstance().putString2("preference_country_wording", rst.tagConfig.promotionFlag.config.wording);
                }

                // Uses the image host set a few lines above, so the preload targets the newly
                // configured domain.
                ImageRequestUtils.preloadBitmap(TSPreferenceManager.getInstance().getImageHost() + rst.shipIcon);

                Intent intent = new Intent("request_pop");
                TSAppUtil.getBus().post(intent);

            }
        });
    }


    File cameraFile;
    File avatarFile;
    WebImageView avatarImage;

    private int avatarSource;

    /**
     * Begins the avatar change: keeps the view to update later, requires mounted external storage,
     * then offers camera or gallery. The camera button checks the CAMERA permission first and
     * shows a toast instead when it is not granted.
     */
    public void chooseAvatarSource(WebImageView url) {
        this.avatarImage = url;
        // cropAvatar only proceeds while this is 0, and nothing shown here sets another value.
        avatarSource = 0;

        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Utils.showToast(this, "SD卡不可用");
        } else {
            Utils.showCustomDialog(this, "选择上传方式", "", "拍照上传", "本地选择", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    boolean hasPermission = (getPackageManager().checkPermission(Manifest.permission.CAMERA, getPackageName()) == PackageManager.PERMISSION_GRANTED);
                    if (hasPermission) {
                        cameraFile = EditAvatarUtils.createImageFile();
                        EditAvatarUtils.takePicture(MainActivity.this, cameraFile);
                    } else {
                        Utils.showToast(MainActivity.this, "没有使用相机权限");
                    }
                }
            }, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    EditAvatarUtils.pickPicture(MainActivity.this);
                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
            case 21:
                Uri uri = intent.getData();
                cropAvatar(uri);
                break;
            case 0:
                try {
                    uploadAvatarFromFile();
                } catch (IOException e) {
                    Utils.showToast(this, "头像上传失败");
                }
                break;
            case 20:
                cropAvatar(Uri.fromFile(cameraFile));
                break;
            default:
                break;
            }
        }
    }

    /**
     * Creates a new target file for the crop and starts cropping into it; the crop's result
     * returns through onActivityResult.
     */
    private void cropAvatar(Uri uri) {
        if (avatarSource == 0) {
            avatarFile = EditAvatarUtils.createImageFile();
            EditAvatarUtils.startCropImage(this, uri, avatarSource, avatarFile);
        }
    }
    private void uploadAvatarFromFile() throws IOException {
        // Builds a data URI: the PNG prefix followed by the file's Base64 text with line breaks
        // removed, so the value is a single line.
        String base64 = "data:image/png;base64,"+ Utils.encodeFileToBase64(avatarFile.getAbsolutePath()).replace("\n", "");
        uploadAvatar(base64);
    }

    /**
     * Shows a progress dialog for the upload; a failed request cancels the dialog.
     */
    private void uploadAvatar(String base64) {
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("上传头像...");
        progressDialog.show();
        TSAppUtil.app.getApi().user_uploadHead(this.getClass(), base64, new HttpCallBackBiz() {
            @Override
            public void onFail(Exception ex) {
                progressDialog.cancel();
            }

            @Override
            public void onSuccess(BaseResp resp) {
                handleUploadResult((UploadPicResp) resp);
            }

            public void handleUploadResult(UploadPicResp resp) {
                // On success, stores the new avatar path, shows the full image URL in the saved
                // view, and posts "mine_avatar_update" with the local file path.
                if (avatarImage != null) {
                    progressDialog.cancel();
                    UserManager.updateAvatarUrl(MainActivity.this,resp.getRst().getPic());
                    avatarImage.setCycleImageUrl(resp.getRst().getWholePic());

                    Intent intent = new Intent("mine_avatar_update");
                    intent.putExtra("path", avatarFile.getAbsolutePath());
                    TSAppUtil.getBus().post(intent);
                }
            }

        });
    }

    @Override
    public void finish() {
        super.finish();
        if (centerBtn != null) {
            centerBtn.dismiss();
        }
    }

    private CompleteReceiver completeReceiver;

    /**
     * Reacts only to download-complete broadcasts; a missing id reads as -1, and installation
     * starts only when the id equals the one stored under "downloadId".
     */
    class CompleteReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(intent.getAction())) {
                long completeDownLoadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                if (completeDownLoadId == TSPreferenceManager.getInstance().getLong("downloadId")) {
                    Utils.installApk(MainActivity.this);
                }
            }

        }
    }

    private DownloadManagerPro downloadManager;
    private boolean legacyFlag;

    /**
     * Defaults to true; fetchShareOrderStatus sets it to false for "0" and true for "1".
     */
    public boolean shareOrderEnabled = true;

    private void fetchShareOrderStatus() {
        TSAppUtil.app.getApi().getShareOrderStatus(getClass(), new HttpCallBackBiz() {
            @Override
            public void onSuccess(BaseResp resp) {
                handleShareOrderStatus((ShareOrderStatusResp) resp);
            }

            public void handleShareOrderStatus(ShareOrderStatusResp resp) {
                TDebug.info("shareOrderStatusResp", "返回的数据：" + resp.getRst() + "   ERRORL:" + resp.getErr());
                if (resp != null) {
                    // Any other value, including an empty one, leaves shareOrderEnabled unchanged.
                    if (!TextUtils.isEmpty(resp.getRst()) && "0".equals(resp.getRst())) {
                        shareOrderEnabled = false;
                    } else if (!TextUtils.isEmpty(resp.getRst()) && "1".equals(resp.getRst())) {
                        shareOrderEnabled = true;
                    }
                }
            }

            @Override
            public void onFail(Exception ex) {

            }
        });
    }
}
