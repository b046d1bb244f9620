package com.belvitix.customer;

import android.content.Context;
import android.text.TextUtils;

import com.bellano.api.BaseApi;
import com.bellano.app.MGApp;
import com.brivazo.bigandroid.AppInfo;
import com.brivazo.bigandroid.BigAndroidSDK;
import com.brivazo.bigandroid.NetworkInfo;
import com.brivazo.commanager.ExceptionHandle.UnCrashManager;
import com.jalvatro.bizcommon.imbase.notification.NotificationKHelper;
import com.bellano.dns.DnsFetchService;
import com.bellano.dns.HttpDnsConfig;
import com.bellano.dns.HttpDnsManager;
import com.belvitix.customer.api.TSAPI;
import com.belvitix.customer.util.TSAppUtil;
import com.ixronex.utils.MGInfo;
import com.ixronex.utils.MGSingleInstance;
import com.jalvatro.bizcommon.imbase.AppTokenHelper;
import com.jalvatro.bizcommon.jump.TS2Act;
import com.jalvatro.init.AppInitThread;
import com.jalvatro.init.crash.CrashHandler;
import com.jalvatro.init.crash.CrashSender;
import com.jalvatro.module.im.sdk.app.IMEntrance;
import com.squareup.otto.Bus;
import com.taltedex.amutil.DeviceUtil;
import com.taltedex.amutil.PackageUtil;
import com.taltedex.amutil.manager.TSEvent;
import com.taltedex.amutil.manager.datacache.TSPreferenceManager;
import com.taltedex.usercenter.UserManager;

import org.acra.ACRA;
import org.acra.ACRAConfiguration;

import roboguice.RoboGuice;
import com.taltedex.usercenter.modle.AMUserInfo;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * The application: sets up what the rest of the code reads from it (the event bus, the api
 * object, the app context of the TSAppUtil classes, crash capture, base SDK, HTTP DNS, IM) and starts
 * AppInitThread for the slower SDKs (push, analytics).
 */
public class TSApp extends MGApp {

    public static TSApp sApp;
    public static TSApp instance;

    public String versionName = "";
    public String channel = "";
    public String deviceId = "";

    private TSAPI api;
    private IWXAPI wxApi;

    @Override
    public void onCreate() {
        long start = System.currentTimeMillis();
        super.onCreate();
        sApp = this;
        instance = this;
        TSAppUtil.app = this;
        com.taltedex.amutil.application.TSAppUtil.setApplication(this);
        com.ixronex.application.TSAppUtil.setApplicationContext(this);

        versionName = PackageUtil.getVersionName(this);
        channel = MGInfo.getSource(this);
        deviceId = DeviceUtil.getDeviceId(this);

        // The crashes CrashHandler ends quietly, then ACRA beneath it: it writes each other crash's
        // report, sent at the next start through CrashSender (a crash event to MGVegetaGlass).
        UnCrashManager.init();
        ACRA.init(this, new ACRAConfiguration().setSendReportsAtShutdown(false), false);
        ACRA.getErrorReporter().setReportSender(new CrashSender());
        CrashHandler.getInstance().init(this);

        // The base SDK: BaseApi's context, user agent and the stored user's uid and sign, and
        // MGVegetaGlass's context and channel. A token BaseApi finds expired sends the user to log
        // in; the new login's sign (InitUtil.applyLogin) resends the requests it held.
        AppInfo appInfo = new AppInfo();
        appInfo.mSource = channel;
        appInfo.mAppScheme = getAppScheme();
        NetworkInfo netInfo = new NetworkInfo();
        netInfo.mUserAgent = BaseApi.getUserAgent();
        AMUserInfo storedUser = UserManager.loadCurrentUser(this);
        new BigAndroidSDK.Builder(this).initAppInfo(appInfo).initNetworkInfo(netInfo)
                .initUid(storedUser == null ? null : storedUser.mgj_uid)
                .initSign(storedUser == null ? null : storedUser.mgj_sign)
                .setOnRefreshSignListener(new BigAndroidSDK.OnRefreshSignListener() {
                    @Override
                    public void toRefreshSign() {
                        TS2Act.toLogin(TSApp.this);
                    }
                }).builder();
        // The last run's crash reports, now that MGVegetaGlass is being handed its context.
        ACRA.getErrorReporter().checkReportsOnApplicationStart();

        // The screens' @InjectView fields: RoboGuice scans them by reflection, as no annotation
        // database is generated at build time.
        RoboGuice.setUseAnnotationDatabases(false);

        HttpDnsManager dns = HttpDnsManager.getInstance(this);
        dns.switchHttpDns(TSPreferenceManager.getInstance().getBoolean(HttpDnsManager.KEY_ENABLE_HTTP_DNS, true));
        HttpDnsConfig dnsConfig = new HttpDnsConfig();
        dnsConfig.setMainAuthority("api.shop.example");
        dnsConfig.setIpServiceAuthority(DnsFetchService.IP_SERVICE_AUTHORITY);
        dns.fetchIpService(dnsConfig);

        api = new TSAPI();
        com.taltedex.net.APIHelper.init(com.ixronex.config.TSConst.API_URL, com.ixronex.config.TSConst.API_URL_HTTPS);

        // In the order of MainActivity's login handler (app token, then IM user id), which
        // IMEntrance hands to doIMLogin as the IM user id and the app token.
        String appToken = AppTokenHelper.getInstance(this).getAppToken();
        AMUserInfo user = UserManager.loadCurrentUser(this);
        IMEntrance.getInstance().onAppOnCreate(user != null && UserManager.isLogin(this) && !TextUtils.isEmpty(appToken), this,
                appToken, user == null ? "" : user.urlId);
        // the IM token manager asks it for a new app token when the stored one has expired
        IMEntrance.getInstance().setRefreshCallback(AppTokenHelper.getInstance(this));

        // The IM notifications: HXSDKHelper.getInstance() serves the helper set up here.
        new NotificationKHelper().onInit(this);

        new AppInitThread().start();

        MGSingleInstance.ofMapData().put("app_on_create_stage1", System.currentTimeMillis() - start);
    }

    public static TSApp getInstance() {
        return instance;
    }

    public static TSApp getApp(Context context) {
        return (TSApp) context.getApplicationContext();
    }

    /** The process-wide Otto bus, the same one TSEvent hands out. */
    public static Bus getBus() {
        return TSEvent.getBus();
    }

    public TSAPI getApi() {
        return api;
    }

    public IWXAPI getWxApi() {
        if (wxApi == null) {
            wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
            wxApi.registerApp("YOUR_WX_APP_ID");
        }
        return wxApi;
    }
}
