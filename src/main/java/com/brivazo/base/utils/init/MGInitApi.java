/*
 * Fetches the app's startup configuration, stores it in the config center and passes it to the
 * caller as parsed MGWelcomeData. getInitConfig first draws a random number and its signature.
 * Every request here sends these two values, so getInitConfig must run before the other methods.
 * The v5 response is merged into ConfigCenterHelper, parsed on a worker thread and delivered on
 * the main thread, and then the config-center status table is requested. If the v5 request fails
 * or its JSON cannot be parsed, the v3 endpoint is asked instead, and it returns typed data
 * directly.
 */
package com.brivazo.base.utils.init;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bellano.api.BaseApi;
import com.bellano.api.RawCallback;
import com.bellano.api.UICallback;
import com.brivazo.base.data.MGWelcomeData;
import com.brivazo.configcenter.ConfigCenterHelper;
import com.brivazo.configcenter.JsonToMapUtils;
import com.brivazo.utils.MGVegetaGlass;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class MGInitApi {
    private static final String REQ_SYSTEM_API = "http://www.shop.example/nmapi/system/";
    private static final String HTTPS_REQ_SYSTEM_API = "https://www.shop.example/nmapi/system/";

    /**
     * The HTTPS v3 address is the fallback endpoint that getOldInitConfig reads.
     */
    public static final String INIT_CONFIG_URL = REQ_SYSTEM_API + "v3/init/config";
    public static final String HTTPS_INIT_CONFIG_URL = HTTPS_REQ_SYSTEM_API
            + "v3/init/config";

    /**
     * The HTTPS v5 address is the primary endpoint that getInitConfig requests first.
     */
    public static final String INIT_CONFIG_URL_MAP = REQ_SYSTEM_API + "v5/init/config";
    public static final String HTTPS_INIT_CONFIG_URL_MAP = HTTPS_REQ_SYSTEM_API
            + "v5/init/config";

    /** 配置中心请求Url */
    public static final String INIT_CONFIG_URL_INDEX = "http://www.shop.example/nmapi/config/v1/config/status";
    public static final String HTTPS_INIT_CONFIG_URL_INDEX = "https://www.shop.example/nmapi/config/v1/config/status";

	/**
	 * Nonce and signature from getApkSign, set on each getInitConfig call and reused by every
	 * later request, including retries, fallbacks and the status-table request.
	 */
	private int num;
	private String md5;

    public void getInitConfig(final UICallback<MGWelcomeData> callback) {
		num = new Random().nextInt(999999);
		md5 = BaseApi.getInstance().getApkSign(num);
        getInitConfigMap(INIT_CONFIG_URL_MAP, HTTPS_INIT_CONFIG_URL_MAP, new RawCallback() {
            @Override
            public void onSuccess(final String json) {
                ConfigCenterHelper configCenterHelper = ConfigCenterHelper.instance();
                // A stored map means earlier config exists, so the new map is compared against it;
                // otherwise the raw JSON seeds the store.
                if (configCenterHelper.isPreferenceHasMap()) {
                    Map<String, Object> map = JsonToMapUtils.getInstance().transform(json);
                    configCenterHelper.compareMap(map);
                } else {
                    //第一次从服务器获取配置中心信息
                    configCenterHelper.initMap(json);
                }

                // Gson parsing runs off the main thread, and both outcomes are posted back to the
                // main looper; the status-table request below starts without waiting for this
                // thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final MGWelcomeData data = BaseApi.getInstance().getGson().fromJson(json, MGWelcomeData.class);
                            if (callback != null) {
                                new Handler(Looper.getMainLooper()).post(new Runnable() {
                                    @Override
                                    public void run() {
                                        callback.onSuccess(data);
                                    }
                                });
                            }
                        } catch (Exception e) {
                            // A parse failure starts the v3 fallback instead of calling
                            // callback.onFailure.
                            e.printStackTrace();
                            new Handler(Looper.getMainLooper()).post(new Runnable() {
                                @Override
                                public void run() {
                                    getOldInitConfig(callback);
                                }
                            });
                        }
                    }
                }).start();

                //配置中心顺序管理表，使用map方式获取数据
                getInitConfigIndexMap();
            }

            @Override
            public void onFailure (int i, String s){
                // The status table is fetched on the failure path as well as on the success path.
                getOldInitConfig(callback);
                getInitConfigIndexMap();
            }
        });
    }

    /**
     * 配置中心管理表请求
     */
    final void getInitConfigIndexMap() {
        getInitConfigMap(INIT_CONFIG_URL_INDEX, HTTPS_INIT_CONFIG_URL_INDEX, new RawCallback() {
            @Override
            public void onSuccess(String json) {
                if (!TextUtils.isEmpty(json)) {
                    ConfigCenterHelper configCenterHelper = ConfigCenterHelper.instance();
                    Map<String, Object> indexMap = JsonToMapUtils.getInstance().transform(json);
                    Map<String, Object> configMap = configCenterHelper.getConfigMap();
                    // The index is applied only when the response is non-empty JSON and a config
                    // map is already stored; compareMap then runs on that stored map after
                    // setIndexMap.
                    if (configMap != null && indexMap != null) {
                        configCenterHelper.setIndexMap(configMap, indexMap);
                        configCenterHelper.compareMap(configMap);
                    }
                }
            }

            @Override
            public void onFailure(int i, String s) {

            }
        });
    }

    /**
     * 请求https地址，失败后再以https地址重试一次
     */
	private void getInitConfigMap(final String url, final String httpsUrl, final RawCallback callback) {
        // Both attempts share this parameter map, so a retry sends the same nonce and signature.
        final HashMap<String, String> param = new HashMap<>();
        param.put("random", num + "");
        param.put("signature", md5);
        BaseApi.getInstance().get(httpsUrl, param, false, new RawCallback() {
            @Override
            public void onSuccess(String s) {
                // A null body on success is dropped, and callback hears nothing for it.
                if (s != null) {
                    if (callback != null) {
                        callback.onSuccess(s);
                    }
                }
            }

            @Override
            public void onFailure(int i, String s) {
                // Logs event 30002 and makes one more attempt, handing callback straight to it so
                // that attempt's result reaches the caller directly.
                MGVegetaGlass.instance().event("30002");
                BaseApi.getInstance().get(httpsUrl, param, false, callback);
            }
        });
    }

	/**
	 * BaseApi parses this response into MGWelcomeData itself; like getInitConfigMap it retries
	 * once after logging event 30002 and reports the retry to callback directly.
	 */
	final void getOldInitConfig(final UICallback<MGWelcomeData> callback) {
        final HashMap<String, String> map = new HashMap<String, String>();
        map.put("random", num + "");
        map.put("signature", md5);
        BaseApi.getInstance().get(HTTPS_INIT_CONFIG_URL, map,
				MGWelcomeData.class, false, new UICallback<MGWelcomeData>() {
            @Override
            public void onSuccess(MGWelcomeData s) {
                if (callback != null) {
					callback.onSuccess(s);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                MGVegetaGlass.instance().event("30002");
                BaseApi.getInstance().get(HTTPS_INIT_CONFIG_URL, map, MGWelcomeData.class, false, callback);
            }
        });
    }
}
