package com.belvitix.customer.uiframe;

import com.belvitix.customer.R;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.MessageQueue;
import android.support.v4.app.FragmentTabHost;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import com.belvitix.customer.biz.business.shopping.fragment.ShoppingFragment;
import com.belvitix.customer.biz.sdk.snsplatform.ShareUtil;
import com.belvitix.customer.biz.sdk.snsplatform.activityimpl.BaseSnsActivityOld;
import com.belvitix.customer.biz.sdk.user.api.UserApi;
import com.belvitix.customer.biz.social.find.FindFragment;
import com.belvitix.customer.biz.social.im.usercontacts.fragment.IMFragment;
import com.belvitix.customer.biz.social.mine.ui.fragment.MineFragment;
import com.belvitix.customer.biz.social.share.fragment.ShareOrderTabFragment;
import com.belvitix.users.analysis.CollectUserData;
import com.ixronex.config.TSConst;
import com.ixronex.diskcache.DiskLruCacheHelper;
import com.belvitix.lib.image.ImageRequestUtils;
import com.belvitix.lib.image.ImageRequestUtils.OnRequestListener;
import com.ixronex.utils.MGSingleInstance;
import com.ixronex.utils.Utils;
import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.imbase.conn.IMConnApi;
import com.brivazo.imbase.conn.event.LoginEvent;
import com.brivazo.imsdk.event.MessageEvent;
import com.brivazo.imsdk.event.SessionEvent;
import com.brivazo.imsdk.manager.IMSessionManager;
import com.brivazo.utils.MGVegetaGlass;
import com.squareup.otto.Subscribe;
import com.jalvatro.bizcommon.imbase.AppTokenHelper;
import com.jalvatro.bizcommon.imbase.contact.SysContactLocalHelper;
import com.jalvatro.bizcommon.imbase.contact.domain.Contact;
import com.jalvatro.bizcommon.jump.TS2Act;
import com.jalvatro.init.InitService;
import com.jalvatro.init.InitUtil;
import com.jalvatro.init.api.resp.ConfigResp$TabIconItem;
import com.jalvatro.init.api.resp.ConfigResp$TabIconList;
import com.jalvatro.init.guide.WelcomeAct;
import com.jalvatro.module.im.sdk.app.IMEntrance;
import com.taltedex.amutil.ArrayUtils;
import com.taltedex.amutil.ToastUtils;
import com.taltedex.amutil.application.TSAppUtil;
import com.taltedex.amutil.debug.ErrorLogUtil;
import com.taltedex.amutil.debug.TDebug;
import com.taltedex.amutil.manager.GsonManager;
import com.taltedex.amutil.manager.datacache.TSPreferenceManager;
import com.taltedex.usercenter.UserManager;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public class MainActivity extends BaseSnsActivityOld {
    public static final String TAB_LIVE = "tab_live";
    public static final String TAB_DISCOVERY = "tab_discovery";
    public static final String TAB_IM = "tab_im";
    public static final String TAB_BUY = "tab_buy";
    public static final String TAB_MINE = "tab_mine";
    private final IndexTabData[] tabs;
    TextView buyBadge;
    int selectIndex;
    FragmentTabHost tabHost;
    TextView imBadge;
    DiskLruCacheHelper diskCache;
    private MainActivity$CompleteReceiver completeReceiver;
    TabWidget tabWidget;

    public MainActivity() {
        try {
            Class<BreakPreverified> clazz = BreakPreverified.class;
        } catch (Throwable th) {
        }
        this.selectIndex = -1;
        this.tabs = new IndexTabData[]{new IndexTabData(TAB_LIVE, R.string.tab_name_live, R.drawable.tab_index_nav, ShareOrderTabFragment.class), new IndexTabData(TAB_DISCOVERY, R.string.tab_name_discovery, R.drawable.tab_discovery_nav, FindFragment.class), new IndexTabData(TAB_BUY, R.string.tab_name_buy, R.drawable.tab_cart_nav, ShoppingFragment.class), new IndexTabData(TAB_IM, R.string.tab_name_message, R.drawable.tab_message_nav, IMFragment.class), new IndexTabData(TAB_MINE, R.string.tab_name_my, R.drawable.tab_my_nav, MineFragment.class)};
    }

    protected boolean needEventBus() {
        return true;
    }

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.main_activity);
        this.tabHost = (FragmentTabHost) findViewById(R.id.tabhost);
        this.tabWidget = (TabWidget) findViewById(android.R.id.tabs);
        this.tabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);
        this.diskCache = DiskLruCacheHelper.instance();
        loadTabIcons();
        setupTabs();
        reportStartupTime();
        startInitService();
        sendBroadcast(new Intent("com.belvitix.reboot"));
        this.completeReceiver = new MainActivity$CompleteReceiver(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.DOWNLOAD_COMPLETE");
        registerReceiver(this.completeReceiver, intentFilter);
        // Once the UI is idle, remember where the root layout ends on screen
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            public boolean queueIdle() {
                Rect rect = new Rect();
                MainActivity.this.findViewById(R.id.activity_layout).getGlobalVisibleRect(rect);
                Utils.POPWINDOW_HEIGHT = rect.bottom;
                return false;
            }
        });
        selectTab(this.selectIndex);
    }

    private void loadTabIcons() {
        long currentTimeMillis = System.currentTimeMillis();
        String tabIconJson = TSPreferenceManager.getInstance().getStringOrDefault("tab_icon", "");
        if (!TextUtils.isEmpty(tabIconJson)) {
            for (ConfigResp$TabIconItem tabIconItem : GsonManager.getGson().fromJson(tabIconJson, ConfigResp$TabIconList.class).iconList) {
                IndexTabData indexTabData = this.tabs[tabIconItem.index];
                Bitmap normalBitmap = this.diskCache.getAsBitmap(tabIconItem.normalImage_url);
                Bitmap highLightBitmap = this.diskCache.getAsBitmap(tabIconItem.highLightImage_url);
                if (normalBitmap != null) {
                    indexTabData.normalIcon = new BitmapDrawable(normalBitmap);
                }
                if (highLightBitmap != null) {
                    indexTabData.selectedIcon = new BitmapDrawable(highLightBitmap);
                }
            }
        }
        TDebug.debug("change icon " + (System.currentTimeMillis() - currentTimeMillis));
    }

    private void reportStartupTime() {
        try {
            long currentTimeMillis = System.currentTimeMillis();
            long stage2Start = ((Long) MGSingleInstance.ofMapData().get("app_on_create_stage2_start")).longValue();
            Map eventParams = new HashMap();
            eventParams.put("stage1", MGSingleInstance.ofMapData().get("app_on_create_stage1"));
            eventParams.put("stage2", Long.valueOf(currentTimeMillis - stage2Start));
            MGVegetaGlass.instance().event("0f004", eventParams);
        } catch (Exception e) {
        }
    }

    public void handlerIntent(Intent intent, Uri uri) {
        if (uri != null) {
            if (!TextUtils.isEmpty(uri.getQueryParameter("index"))) {
                try {
                    this.selectIndex = Integer.valueOf(uri.getQueryParameter("index")).intValue();
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            } else {
                this.selectIndex = 0;
            }
        } else {
            this.selectIndex = intent.getIntExtra("index", -1);
        }
    }

    public void showUpdateDialog(String url, String content, boolean force) {
        final String downloadUrl = url;
        final boolean forceUpdate = force;
        UpdateDialog dialog = new UpdateDialog$Builder(this).setTitle("更新").setMessage(content).setPositiveButton(new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int which) {
                Utils.downLoadApk(MainActivity.this, downloadUrl);
                if (!forceUpdate) {
                    dialogInterface.dismiss();
                }
            }
        }).setNegativeButton(new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int which) {
                dialogInterface.dismiss();
                if (forceUpdate) {
                    MainActivity.this.finish();
                    System.exit(0);
                }
            }
        }).create();
        dialog.setCanceledOnTouchOutside(!force);
        dialog.setCancelable(!force);
        dialog.show();
        if (force) {
            // Forced update: mark the dialog as not showing so dismiss() leaves it on screen
            try {
                Field showingField = dialog.getClass().getSuperclass().getDeclaredField("mShowing");
                showingField.setAccessible(true);
                showingField.set(dialog, Boolean.valueOf(false));
                dialog.dismiss();
            } catch (Exception e) {
            }
        }
    }

    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (TSPreferenceManager.getInstance().getBoolean("needGuice" + Utils.getVersionName(this), true)) {
            startActivity(new Intent(this, WelcomeAct.class));
        }
    }

    public void onResume() {
        super.onResume();
        refreshUnreadBadge();
    }

    protected void onPause() {
        super.onPause();
    }

    protected void onDestroy() {
        super.onDestroy();
        try {
            unregisterReceiver(this.completeReceiver);
        } catch (Exception e) {
        }
    }

    @Subscribe
    public void onIntentEvent(Intent intent) {
        TDebug.error("Subscribe", "onReceiveIntent");
        if (intent != null && intent.getAction() != null) {
            ShareOrderTabFragment shareOrderTabFragment;
            if ("action_im_main_new_push_message_accept".equals(intent.getAction())) {
                this.imBadge.setVisibility(View.VISIBLE);
            } else if ("action_im_main_new_push_message_update".equals(intent.getAction())) {
                refreshUnreadBadge();
            } else if ("action_shoppingcart_new".equals(intent.getAction())) {
                this.imBadge.setVisibility(View.VISIBLE);
            } else if ("login_status_verify_fail".equals(intent.getAction())) {
                UserManager.logout(this);
                TS2Act.toLogin(this);
            } else if ("switch_to_main".equals(intent.getAction())) {
                this.tabHost.setCurrentTabByTag(TAB_LIVE);
            } else if ("check_unread_msg".equals(intent.getAction())) {
                refreshUnreadBadge();
            } else if ("action_follow".equals(intent.getAction())) {
                boolean follow = intent.getBooleanExtra("follow", false);
                String uid = intent.getStringExtra("uid");
                shareOrderTabFragment = (ShareOrderTabFragment) getSupportFragmentManager().findFragmentByTag("tab_live");
                if (shareOrderTabFragment != null) {
                    shareOrderTabFragment.updateItemState(uid, follow);
                }
            } else if (intent.getAction().equals("checkout_update")) {
                showUpdateDialog(intent.getStringExtra("url"), intent.getStringExtra("content"), intent.getBooleanExtra("is_update", false));
            } else if ("action_login_in".equals(intent.getAction())) {
                String appToken = AppTokenHelper.getInstance(this).getAppToken();
                if (TextUtils.isEmpty(appToken)) {
                    AppTokenHelper.getInstance(this).onRefresh(null);
                } else {
                    IMEntrance.getInstance().onLogin(TSAppUtil.application, appToken, UserManager.loadCurrentUser(this).urlId);
                }
                CollectUserData.setUserId(UserManager.getUserId(this));
                InitUtil.applyLogin(this);
                shareOrderTabFragment = (ShareOrderTabFragment) getSupportFragmentManager().findFragmentByTag("tab_live");
                if (shareOrderTabFragment != null) {
                    shareOrderTabFragment.onTabHook();
                }
            } else if (intent.getAction().equals("action_login_out")) {
                IMEntrance.getInstance().onLogout();
                AppTokenHelper.getInstance(this).clearApptoken();
                SysContactLocalHelper.getInstance().clearUserContacts(this);
                CollectUserData.setUserId(null);
                InitUtil.applyLogout(this);
                this.tabHost.setCurrentTabByTag(TAB_LIVE);
                TSPreferenceManager.getInstance().putInt2("preference_req_type", -1);
                refreshUnreadBadge();
                UserApi.getInstance().user_logout(null, null);
            } else if ("request_pop_and_tip".equals(intent.getAction())) {
                ConfigResp$TabIconList tabIconList = (ConfigResp$TabIconList) intent.getParcelableExtra("tab_icon");
                if (tabIconList != null) {
                    this.selectIndex = tabIconList.selectIndex;
                    if (this.selectIndex < 0 || this.selectIndex > 4) {
                        this.selectIndex = 0;
                    }
                    selectTab(this.selectIndex);
                    if (!ArrayUtils.isListEmpty(tabIconList.iconList)) {
                        for (ConfigResp$TabIconItem tabIconItem : tabIconList.iconList) {
                            loadTabIcon(tabIconItem);
                        }
                    }
                }
            }
        }
    }

    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (TAB_LIVE.equals(this.tabHost.getCurrentTabTag())) {
                moveTaskToBack(true);
            } else {
                this.tabHost.setCurrentTabByTag(TAB_LIVE);
            }
            return true;
        }
        return super.onKeyDown(keyCode, keyEvent);
    }

    public void loadTabIcon(final ConfigResp$TabIconItem tabIconItem) {
        if (!(TextUtils.isEmpty(tabIconItem.normalImage_url) || TextUtils.isEmpty(tabIconItem.highLightImage_url))) {
            if (this.diskCache.getAsBitmap(tabIconItem.normalImage_url) == null) {
                ImageRequestUtils.requestBitmap(this, TSConst.IMG_HOST + tabIconItem.normalImage_url, new ImageRequestUtils.OnRequestListener() {
                    public void onSuccess(Bitmap bitmap) {
                        if (bitmap != null) {
                            MainActivity.this.diskCache.put(tabIconItem.normalImage_url, bitmap);
                        }
                    }

                    public void onFailed() {
                    }
                });
            }
            if (this.diskCache.getAsBitmap(tabIconItem.highLightImage_url) == null) {
                ImageRequestUtils.requestBitmap(this, TSConst.IMG_HOST + tabIconItem.highLightImage_url, new ImageRequestUtils.OnRequestListener() {
                    public void onSuccess(Bitmap bitmap) {
                        if (bitmap != null) {
                            MainActivity.this.diskCache.put(tabIconItem.highLightImage_url, bitmap);
                        }
                    }

                    public void onFailed() {
                    }
                });
            }
        }
    }

    private void setupTabs() {
        for (IndexTabData tab : this.tabs) {
            setupTab(tab);
        }
    }

    final String getCurrentTabUrl() {
        String tabUrl = null;
        String currentTabTag = this.tabHost.getCurrentTabTag();
        if (!TextUtils.isEmpty(currentTabTag)) {
            if (currentTabTag.equalsIgnoreCase(TAB_LIVE)) {
                tabUrl = "amcustomerurl://index";
            } else if (currentTabTag.equalsIgnoreCase(TAB_DISCOVERY)) {
                tabUrl = "amcustomerurl://discovery";
            } else if (currentTabTag.equalsIgnoreCase(TAB_BUY)) {
                tabUrl = "amcustomerurl://buy";
            } else if (currentTabTag.equalsIgnoreCase(TAB_IM)) {
                tabUrl = "amcustomerurl://message";
            } else if (currentTabTag.equalsIgnoreCase(TAB_MINE)) {
                tabUrl = "amcustomerurl://me";
            }
        }
        return tabUrl;
    }

    boolean areAllIconsReady() {
        int readyCount = 0;
        for (IndexTabData indexTabData : this.tabs) {
            if (!(indexTabData.selectedIcon == null || indexTabData.normalIcon == null)) {
                readyCount++;
            }
        }
        return readyCount == this.tabs.length;
    }

    private void setupTab(IndexTabData indexTabData) {
        TabHost.TabSpec newTabSpec = this.tabHost.newTabSpec(indexTabData.title);
        View tabView = LayoutInflater.from(this).inflate(R.layout.tab_indicator, null);
        tabView.setId(indexTabData.labelRes);
        TextView textView = (TextView) tabView.findViewById(R.id.tab_indicator_title);
        ImageView imageView = (ImageView) tabView.findViewById(R.id.tab_indicator_icon);
        ImageView iconBgView = (ImageView) tabView.findViewById(R.id.tab_indicator_icon_bg);
        textView.setText(indexTabData.labelRes);
        if (areAllIconsReady()) {
            StateListDrawable stateListDrawable = new StateListDrawable();
            stateListDrawable.addState(new int[]{android.R.attr.state_selected}, indexTabData.selectedIcon);
            stateListDrawable.addState(new int[0], indexTabData.normalIcon);
            textView.setVisibility(View.INVISIBLE);
            imageView.setVisibility(View.INVISIBLE);
            iconBgView.setImageDrawable(stateListDrawable);
        } else {
            imageView.setImageResource(indexTabData.iconRes);
        }
        newTabSpec.setIndicator(tabView);
        this.tabHost.addTab(newTabSpec, indexTabData.targetClass, null);
        if (indexTabData.title.equals(TAB_DISCOVERY)) {
            tabView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    if (!"tab_discovery".equals(MainActivity.this.tabHost.getCurrentTabTag())) {
                        MainActivity.this.pageEvent("amcustomerurl://discovery", MainActivity.this.getCurrentTabUrl(), null);
                        MainActivity.this.tabHost.setCurrentTabByTag("tab_discovery");
                        CollectUserData.trackEvent(MainActivity.this, "510033", "买手Tab页", new HashMap());
                        MainActivity.this.getIntent().setData(Uri.parse("amcustomerurl://tab?index=1"));
                        Map eventParams = new HashMap();
                        eventParams.put("index", "1");
                        MGVegetaGlass.instance().event("100000122", eventParams);
                    }
                }
            });
        } else if (indexTabData.title.equals(TAB_BUY)) {
            this.buyBadge = (TextView) tabView.findViewById(R.id.tab_indicator_badge);
            tabView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    if (!"tab_buy".equals(MainActivity.this.tabHost.getCurrentTabTag())) {
                        MainActivity.this.pageEvent("amcustomerurl://buy", MainActivity.this.getCurrentTabUrl(), null);
                        MainActivity.this.tabHost.setCurrentTabByTag("tab_buy");
                        CollectUserData.trackEvent(MainActivity.this, "510005", "晒单Tab点击", new HashMap());
                        MainActivity.this.getIntent().setData(Uri.parse("amcustomerurl://tab?index=2"));
                        Map eventParams = new HashMap();
                        eventParams.put("index", "2");
                        MGVegetaGlass.instance().event("100000122", eventParams);
                    }
                    MainActivity.this.buyBadge.setVisibility(View.INVISIBLE);
                }
            });
        } else if (indexTabData.title.equals(TAB_MINE)) {
            tabView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    if (!"tab_mine".equals(MainActivity.this.tabHost.getCurrentTabTag())) {
                        MainActivity.this.pageEvent("amcustomerurl://me", MainActivity.this.getCurrentTabUrl(), null);
                        MainActivity.this.tabHost.setCurrentTabByTag("tab_mine");
                        CollectUserData.trackEvent(MainActivity.this, "510035", "我的Tab页", new HashMap());
                        MainActivity.this.getIntent().setData(Uri.parse("amcustomerurl://tab?index=4"));
                        Map eventParams = new HashMap();
                        eventParams.put("index", "4");
                        MGVegetaGlass.instance().event("100000122", eventParams);
                    }
                }
            });
        } else if (indexTabData.title.equals(TAB_IM)) {
            this.imBadge = (TextView) tabView.findViewById(R.id.tab_indicator_badge);
            tabView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    MainActivity.this.refreshUnreadBadge();
                    if (!MainActivity.TAB_IM.equals(MainActivity.this.tabHost.getCurrentTabTag())) {
                        MainActivity.this.pageEvent("amcustomerurl://message", MainActivity.this.getCurrentTabUrl(), null);
                        MainActivity.this.tabHost.setCurrentTabByTag(MainActivity.TAB_IM);
                        UserManager.checkAvailable(MainActivity.this);
                        CollectUserData.trackEvent(MainActivity.this, "510034", "消息Tab页", new HashMap());
                        MainActivity.this.getIntent().setData(Uri.parse("amcustomerurl://tab?index=3"));
                        Map eventParams = new HashMap();
                        eventParams.put("index", "3");
                        MGVegetaGlass.instance().event("100000122", eventParams);
                    }
                }
            });
        } else {
            tabView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    if (!"tab_live".equals(MainActivity.this.tabHost.getCurrentTabTag())) {
                        MainActivity.this.pageEvent("amcustomerurl://index", MainActivity.this.getCurrentTabUrl(), null);
                        MainActivity.this.tabHost.setCurrentTabByTag("tab_live");
                        CollectUserData.trackEvent(MainActivity.this, "10000", "首页Tab点击", new HashMap());
                        MainActivity.this.getIntent().setData(Uri.parse("amcustomerurl://tab?index=0"));
                        Map eventParams = new HashMap();
                        eventParams.put("index", "0");
                        MGVegetaGlass.instance().event("100000122", eventParams);
                    }
                }
            });
        }
    }

    @Subscribe
    public void onMessageEvent(MessageEvent messageEvent) {
        switch (messageEvent.getEvent()) {
            case RECEIVE_MSG:
                this.imBadge.setVisibility(View.VISIBLE);
                return;
            default:
                return;
        }
    }

    @Subscribe
    public void onLoginEvent(LoginEvent loginEvent) {
        switch (loginEvent) {
            case LOGIN_OUT:
            case LOGIN_KICK_OUT:
                UserManager.logout(this);
                ToastUtils.showToast(this, getString(R.string.account_kick_out));
                return;
            default:
                return;
        }
    }

    @Subscribe
    public void onSessionEvent(SessionEvent sessionEvent) {
        switch (sessionEvent) {
            case LOAD_LOCAL_DATA_OK:
            case SYNC_NET_DATA_OK:
                refreshUnreadBadge();
                return;
            case NEED_REFRESH:
                refreshUnreadBadge();
                return;
            default:
                return;
        }
    }

    protected ShareUtil.ShareContent getShareContentType() {
        return ShareUtil.ShareContent.AMShareTypeOrder;
    }

    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handlerIntent(intent, intent.getData());
        selectTab(this.selectIndex);
    }

    public void selectTab(int index) {
        if (index >= 0 && index <= 2) {
            this.tabHost.setCurrentTab(index);
        } else if (4 == index) {
            if (!"tab_mine".equals(this.tabHost.getCurrentTabTag())) {
                this.tabHost.setCurrentTabByTag("tab_mine");
            }
        } else if (3 == index) {
            refreshUnreadBadge();
            if (!TAB_IM.equals(this.tabHost.getCurrentTabTag())) {
                this.tabHost.setCurrentTabByTag(TAB_IM);
                UserManager.checkAvailable(this);
            }
        }
    }

    final synchronized void refreshUnreadBadge() {
        int contactUnread = 0;
        int sessionUnread = IMConnApi.getInstance().isLoginOK() ? IMSessionManager.getInstance().getAllUnreadCnt() : 0;
        if (SysContactLocalHelper.getInstance().getSysContacts() != null) {
            for (Contact contact : SysContactLocalHelper.getInstance().getSysContacts()) {
                contactUnread += contact.getUnReadCount();
            }
        }
        if (contactUnread + sessionUnread > 0) {
            this.imBadge.setVisibility(View.VISIBLE);
        } else {
            this.imBadge.setVisibility(View.GONE);
        }
    }

    private void startInitService() {
        try {
            startService(new Intent(this, InitService.class));
        } catch (Exception e) {
            MGVegetaGlass.instance().event("900000018", "e", ErrorLogUtil.getErrorLog(e));
        }
    }
}
