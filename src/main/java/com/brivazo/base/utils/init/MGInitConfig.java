package com.brivazo.base.utils.init;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import com.belvitix.lib.image.ImageRequestUtils;
import com.ixronex.image.WebImageView;
import com.ixronex.utils.MGPreferenceManager;
import com.ixronex.utils.ServerTimeUtil;
import com.google.gson.Gson;
import com.bellano.api.BaseApi;
import com.bellano.api.UICallback;
import com.bellano.app.MGApp;
import com.brivazo.mgjpfbasesdk.utils.PFUriToActUtils;
import com.brivazo.base.data.MGWelcomeData;
import com.brivazo.hotpatchlib.HotPatch;
import com.brivazo.utils.MGVegetaGlass;
import com.squareup.picasso.MGDownloader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 用于初始化init/config 返回的配置信息，以方便获取
 */

public class MGInitConfig {
    static MGInitConfig sInitConfig;
    MGWelcomeData mWelcomeData;
    static final String INIT_CONFIG = "init_config";
    static final String DEFAULT_DOWNLOADURL = "";

    public static MGInitConfig getInstance() {
        if (sInitConfig == null) {
            sInitConfig = new MGInitConfig();
        }
        return sInitConfig;
    }

    public interface OnReqFinishListener {
        /**
         * 配置信息请求成功回调
         */
        public void onReqFinish();

        /**
         * 配置信息请求失败回调,如果接口挂了会回调此callback
         *
         * @param code
         * @param msg
         */
        public void onReqFailed(int code, String msg);

        /**
         * 签名不正确回调
         */
        public void inCorrectSignatrue();
    }

    /**
     * 根据传入的配置信息请求回调函数，请求配置，并进行解析
     */
    public void reqInitConfig(final Activity activity, final OnReqFinishListener listener) {
        MGInitApi initApi = new MGInitApi();
        initApi.getInitConfig(new UICallback<MGWelcomeData>() {
            @Override
            public void onSuccess(MGWelcomeData data) {
                String refUrl = data.getResult().url;
                int status = data.status.code;
                if (status == 9998 && !TextUtils.isEmpty(refUrl)) {
                    PFUriToActUtils.toUriAct(activity, refUrl);
                    activity.finish();
                } else {
                    initConfigData(data);

                    MGVegetaGlass.instance().setNeedRefs(needRefsLog());
                    requestPublishPageTipsIfNeed(activity,
                            data.getResult().getExtra().publishPageUrlGoods,
                            data.getResult().getExtra().publishPageUrlLifeStyle,
                            data.getResult().getExtra().publishPageTopUrl);

                    if (listener != null) {
                        listener.onReqFinish();
                    }
                    // 签名校验不通过时回调
                    if (!data.getResult().isAndroidSignature() && listener != null) {
                        listener.inCorrectSignatrue();
                    }

                    MGVegetaGlass.instance().setSocketNetWork(isEnableSocketLog());

                    // hotPatch下载处理
                    MGWelcomeData.Hotfix hotfix = data.getResult().hotfix;
                    if (hotfix != null && hotfix.url != null && hotfix.hashValue != null)
                    {
                       String versionName = null;
                        final PackageInfo pInfo;
                        try {
                            pInfo = activity.getPackageManager().getPackageInfo(
                                    activity.getApplicationContext().getPackageName(), 0);
                            versionName = pInfo.versionName;
                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                        }
                        if (versionName != null) {
                            HotPatch.downloadHotPatch(activity.getApplicationContext(), hotfix.url, hotfix.hashValue, versionName);
                        } else {
                            HotPatch.downloadHotPatch(activity.getApplicationContext(), hotfix.url, hotfix.hashValue, "no_version_name");
                        }
                    }

                    MGWelcomeImageUtils.handleDataList(activity.getApplication(), data
                            .getResult().getWelcomes());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (listener != null) {
                    listener.onReqFailed(code, msg);
                }
            }
        });
    }

    /**
     * 处理config信息的发送和分发
     */
    void initConfigData(MGWelcomeData data) {
        mWelcomeData = data;
        long timeDiff = mWelcomeData.getResult().ts - System.currentTimeMillis() / 1000;
        ServerTimeUtil.setDiff(timeDiff);
        MGPreferenceManager.instance().setLong("key_server_time_diff", timeDiff);
        MGVegetaGlass.instance().setMaxFileSize(data.getResult().getExtra().fileSize);
        MGVegetaGlass.instance().setMaxTimeDiff(data.getResult().getExtra().sendInterval * 1000);
        // gzipLog等于1时开启gzip
        MGVegetaGlass.instance().setGzipEnable(data.getResult().getExtra().gzipLog == 1);
        MGPreferenceManager share = MGPreferenceManager.instance();
        share.setString(INIT_CONFIG, new Gson().toJson(data));

        MGApp.sApp.putObjToKeeper("welcome_data_share_config", getShare());

        share.setInt("stickerUpdateTime", data.getResult().getExtra().stickerUpdateTime);

        // 在加载之前 初始化加载时长上报
        if (1 == data.getResult().getExtra().imageLog) {

            WebImageView.setLoadFromListener(new WebImageView.OnLoadFromListener() {
                @Override
                public void loadFrom(String url, long duration) {
                    Map<String, Object> data = new HashMap<String, Object>();
                    data.put("url", url);
                    //当前图片加载时间
                    data.put("time", String.valueOf(duration));
                    //网络情况
                    data.put("network", BaseApi.getInstance().getConnectivityType());
                    //使用cronet加载时标记为chromium
                    if (MGDownloader.useCronet()) {
                        data.put("feature", "chromium");
                    }

                    MGVegetaGlass.instance().event("0f000", data);
                }
            });
        } else {
            WebImageView.setLoadFromListener(null);
        }
        int localJsonVer = share.getInt("locJsonVer");

        if (localJsonVer < data.getResult().getExtra().locJsonVer) {
            // prepared for update shared config
            share.setInt("locJsonVer", data.getResult().getExtra().locJsonVer);
            share.setString("locJsonUrl", data.getResult().getExtra().locJsonUrl);
            share.setBoolean("isLocNeedUpdate", true);
        }

        share.setBoolean("userPerfectCoupon", data.getResult().isUserPerfectCoupon());
    }

    /**
     * 预加载发布页的提示图片
     */
    final void requestPublishPageTipsIfNeed(Context context, String publishUrlGoodsUrl, String publishLifestyleUrl, String publishTopUrl) {
        for (String url : new String[]{publishUrlGoodsUrl, publishLifestyleUrl, publishTopUrl}) {
            if (!TextUtils.isEmpty(url)) {
                ImageRequestUtils.requestBitmap(context, url, (ImageRequestUtils.OnRequestListener) null);
            }
        }
    }

    /**
     * 获取配置信息数据bean
     */
    public MGWelcomeData getWelcomeData() {
        if (mWelcomeData == null) {
            MGPreferenceManager share = MGPreferenceManager.instance();
            String config = share.getString(INIT_CONFIG);
            try {
                mWelcomeData = new Gson().fromJson(config, MGWelcomeData.class);
            } catch (Exception e) {
                Log.d("MGInitConfig", "mWelcomeData fromJson ex: ", e);
            }
        }

        return mWelcomeData;
    }

    /**
     * 获取最新的版本号
     */
    public int getLatestVer() {
        return getWelcomeData() == null ? 0 : getWelcomeData().getResult().ver;
    }

    /**
     * 获取更新的url
     */
    public String getUpdateUrl() {
        String defaultStr = DEFAULT_DOWNLOADURL;

        if (getWelcomeData() == null) {
            defaultStr = DEFAULT_DOWNLOADURL;
        } else {
            String downloadUrl = mWelcomeData.getResult().getUpdateUrl();
            defaultStr = TextUtils.isEmpty(downloadUrl) ? DEFAULT_DOWNLOADURL : downloadUrl;
        }
        return defaultStr;
    }

    public int getFileSize() {
        return getWelcomeData() == null ? 1000 : mWelcomeData.getResult().getExtra().fileSize;
    }

    public int getSendInterval() {
        return getWelcomeData() == null ? 10 : mWelcomeData.getResult().getExtra().sendInterval;
    }

    public int[] getThirdLogin() {
        int[] thirdLogin = {1, 2, 3};
        return getWelcomeData() == null ? thirdLogin : mWelcomeData.getResult().getExtra().thirdLogin;
    }

    public int[] getShare() {
        int[] share = {1, 2, 3, 4, 5};
        return getWelcomeData() == null ? share : mWelcomeData.getResult().getExtra().share;
    }

    public List<String> getWhiteList() {
        return getWelcomeData() == null ? null : mWelcomeData.getResult().whiteList;
    }

    public boolean getLoginCaptcha() {
        return getWelcomeData() == null ? false : mWelcomeData.getResult().getExtra().useLoginCaptcha;
    }

    public boolean getRegisterCaptcha() {
        return getWelcomeData() == null ? false : mWelcomeData.getResult().getExtra().useRegCaptcha;
    }

    /**
     * 获取更新的信息
     */
    public MGWelcomeData.Update getUpdateInfo() {
        return getWelcomeData() == null ? null : mWelcomeData.getResult().update;
    }

    /**
     * 是否需要更新
     */
    public boolean needUpdate() {
        return getWelcomeData() == null ? false : mWelcomeData.getResult().needUpdate;
    }

    /**
     * 是否需要强制更新
     */
    public boolean isUrgencyUpdate() {
        return getWelcomeData() == null ? false : mWelcomeData.getResult().urgencyUpdate;
    }

    /**
     * 是否需要进行refs上报
     */
    public boolean needRefsLog() {
        return getWelcomeData() == null ? true : mWelcomeData.getResult().getExtra().refsLog == 1;
    }

    /**
     * 获取增量更新的url
     */
    public String getPatchUrl() {
        return getWelcomeData() == null ? "" : mWelcomeData.getResult().patchUrl;
    }

    /**
     * 获取旧安装包md5
     */
    public String getOldApkMd5() {
        return getWelcomeData() == null ? "" : mWelcomeData.getResult().oldApkMd5;
    }

    /**
     * 获取新安装包md5
     */
    public String getNewApkMd5() {
        return getWelcomeData() == null ? "" : mWelcomeData.getResult().newApkMd5;
    }

    /**
     * 更新包md5
     */
    public String getUpdateFileMd5() {
        return getWelcomeData() == null ? "" : mWelcomeData.getResult().updateFileMd5;
    }

    public MGWelcomeData.Welcome getWelcomeAnim() {
        return getWelcomeData() == null ? new MGWelcomeData.Welcome() : mWelcomeData.getResult().getWelcome();
    }

    /**
     * 获取客服热线信息
     */
    public String getHotLine() {
        return getWelcomeData() == null ? "" : mWelcomeData.getResult().getExtra().hotline;
    }

    public String getServiceInfo() {
        return getWelcomeData() == null ? "" : mWelcomeData.getResult().getExtra().serviceInfo;
    }

    public String getImUrl() {
        return getWelcomeData() == null ? "" : mWelcomeData.getResult().getExtra().serviceImurl;
    }

    public MGWelcomeData.Gate getGate() {
        return getWelcomeData() == null ? null : mWelcomeData.getResult().getGate();
    }

    public boolean isFirstAppOpen() {
        return false;
    }

    public boolean isFirstVersionOpen() {
        return false;
    }

    public String getPublishPageTipsGoods() {
        return getWelcomeData() == null ? "" : getWelcomeData().getResult().getExtra().publishPageUrlGoods;
    }

    public String getPublishPageTipsLifestyle() {
        return getWelcomeData() == null ? "" : getWelcomeData().getResult().getExtra().publishPageUrlLifeStyle;
    }

    public String getPublishPageTopUrl() {
        return getWelcomeData() == null ? "" : getWelcomeData().getResult().getExtra().publishPageTopUrl;
    }

    /**
     * 获取优惠券url
     */
    public String getCouponUrl() {
        return getWelcomeData() == null ? "" : mWelcomeData.getResult().getExtra().couponUrl;
    }

    public HashMap<String, String> getMtCfg() {
        return getWelcomeData() == null ? new HashMap<String, String>() : mWelcomeData.getResult().getMtcfg();
    }

    public boolean antiDNSHijack() {
        return getWelcomeData() == null ? false : mWelcomeData.getResult().antiDNSHijack;
    }

    public String getEnv() {
        return getWelcomeData() == null ? "" : mWelcomeData.getResult().env;
    }

    /**
     * 网络监控上报间隔，单位是秒(默认300s)
     */
    public int getMonitorInterval() {
        return getWelcomeData() == null ? 300 : mWelcomeData.getResult().networkMonitorInterval;
    }

    /**
     * 获取是否开启调试
     */
    public boolean getEnableDebug() {
        return getWelcomeData() == null ? false : mWelcomeData.getResult().enableDebug;
    }

    /**
     * 是否限制用户访问mwp
     *
     * @return 网络请求正常返回true， 否则返回false
     */
    public boolean getMwpNetwork() {
        return getWelcomeData() == null ? true : mWelcomeData.getResult().mwp_net == 1;
    }

    public boolean needPfLog() {
        return getWelcomeData() == null ? false : mWelcomeData.getResult().getExtra().pfmLog == 1;
    }

    public boolean getUseCronet() {
        return getWelcomeData() == null ? false : 1 == mWelcomeData.getResult().getExtra().useCronet;
    }

    public boolean isEnableSocketLog() {
        return getWelcomeData() == null ? false : getWelcomeData().getResult().getExtra().imSocketLog == 1;
    }
}
