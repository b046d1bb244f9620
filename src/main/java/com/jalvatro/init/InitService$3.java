/*
 * Applies the system-configuration response: image host, customer-service contacts, tips and
 * pop-up settings go to preferences, server URL patterns are added to the AMUtils4TSJ regex
 * tables, and the tab-icon list is either stored as JSON or cleared along with its cached images.
 * A "request_pop_and_tip" Intent carrying the tab icons is then posted on the TSEvent bus. A
 * missing result or failed request skips all of this and only reports one finished task to
 * InitService.
 */
package com.jalvatro.init;

import android.content.Intent;
import android.os.Parcelable;
import android.text.TextUtils;

import com.ixronex.config.TSConst.CS;
import com.ixronex.diskcache.DiskLruCacheHelper;
import com.ixronex.utils.AMUtils4TSJ;
import com.ixronex.utils.PreferenceUtils;
import com.jalvatro.init.api.resp.ConfigResp;
import com.jalvatro.init.api.resp.ConfigResp$Regex;
import com.jalvatro.init.api.resp.ConfigResp$Rst;
import com.jalvatro.init.api.resp.ConfigResp$TabIconItem;
import com.jalvatro.init.api.resp.ConfigResp$TabIconList;
import com.taltedex.amutil.debug.TDebug;
import com.taltedex.amutil.manager.GsonManager;
import com.taltedex.amutil.manager.TSEvent;
import com.taltedex.amutil.manager.datacache.TSPreferenceManager;
import com.taltedex.net.volley.HttpCallBackBiz;
import com.taltedex.net.volley.response.BaseResp;

class InitService$3 extends HttpCallBackBiz {
    final InitService service;

    InitService$3(InitService service) {
        this.service = service;
    }

    public void onSuccess(BaseResp baseResp) {
        handleConfigResp((ConfigResp) baseResp);
    }

    public void onFail(Exception e) {
        this.service.onTaskFinished();
    }

    public void handleConfigResp(ConfigResp configResp) {
        if (configResp == null || configResp.getRst() == null) {
            this.service.onTaskFinished();
            return;
        }
        PreferenceUtils.setImageHost(configResp.getRst().imageDomain);
        TSPreferenceManager.getInstance().putString2("preference_cs", configResp.getRst().servicePhone);
        String hxId = configResp.getRst().csname;
        String hxNick = configResp.getRst().csnick;
        // The chat id and nickname are kept only when the id is non-empty; an empty id leaves the
        // CS statics and stored values as they were.
        if (!TextUtils.isEmpty(hxId)) {
            CS.hx_id = hxId;
            CS.hx_nick = hxNick;
            TSPreferenceManager.getInstance().putString2("preference_hxid", hxId);
            TSPreferenceManager.getInstance().putString2("preference_hxnick", hxNick);
        }
        TSPreferenceManager.getInstance().putLong2("preference_online_time", configResp.getRst().onlineTime);
        TSPreferenceManager.getInstance().putString2("preference_is_pop", configResp.getRst().isPop);
        TSPreferenceManager.getInstance().putString2("preference_pop_id", configResp.getRst().popId);
        TSPreferenceManager.getInstance().putString2("preference_qq", configResp.getRst().qq);
        TSPreferenceManager.getInstance().putString2("order_tips", configResp.getRst().orderTips);
        TSPreferenceManager.getInstance().putString2("order_tips_jump_url", configResp.getRst().orderTipsUrl);
        TSPreferenceManager.getInstance().putString2("preference_order_logistics", configResp.getRst().shipDesc);
        TSPreferenceManager.getInstance().putString2("main_tips", configResp.getRst().indexTips);
        TSPreferenceManager.getInstance().putString2("main_tips_jump_url", configResp.getRst().indexTipsUrl);
        TSPreferenceManager.getInstance().putString2("buyer_message_tip", configResp.getRst().buyerMessageTip);
        TSPreferenceManager.getInstance().putString2("offical_cs_online_duration", configResp.getRst().kefuOnline);
        ConfigResp$Rst rst = configResp.getRst();
        // When tagConfig is absent, the country switcher and wording preferences keep their
        // earlier values.
        if (!(rst == null || rst.tagConfig == null)) {
            TSPreferenceManager.getInstance().putInt2("preference_country_switcher", rst.tagConfig.promotionFlag.switcher);
            TSPreferenceManager.getInstance().putString2("preference_country_wording", rst.tagConfig.promotionFlag.config.wording);
        }
        // Runs before the loops below, which add server entries on top of whatever this sets up.
        AMUtils4TSJ.initRegexs();
        if (configResp.getRst().webContainerUrl != null && configResp.getRst().webContainerUrl.size() > 0) {
            for (String url : configResp.getRst().webContainerUrl) {
                // Empty URLs are skipped; a null or empty list adds nothing.
                if (!TextUtils.isEmpty(url)) {
                    AMUtils4TSJ.hdpWebRegexs.add(url);
                }
            }
        }
        if (configResp.getRst().urlMap != null && configResp.getRst().urlMap.size() > 0) {
            for (ConfigResp$Regex regex : configResp.getRst().urlMap) {
                // Each urlMap entry maps a pattern to its replacement string.
                AMUtils4TSJ.Regexs.put(regex.pattern, regex.replace);
            }
        }
        Intent intent = new Intent("request_pop_and_tip");
        TSPreferenceManager.getInstance().putString2("offical_cs_online_duration", configResp.getRst().kefuOnline);
        ConfigResp$TabIconList tabIconList = configResp.getRst().tabIconList;
        // Icons are stored only when every item has both image URLs, as checked by
        // areTabIconsValid.
        if (tabIconList != null && this.service.areTabIconsValid(tabIconList.iconList)) {
            TSPreferenceManager.getInstance().putString2("tab_icon", GsonManager.getGson().toJson(tabIconList));
        } else {
            String key = "tab_icon";
            String prevIconListStr = TSPreferenceManager.getInstance().getStringOrDefault(key, "");
            if (!TextUtils.isEmpty(prevIconListStr)) {
                // The previously stored list is parsed so its normal and highlighted images can be
                // evicted from the disk cache before the key is cleared.
                ConfigResp$TabIconList prevIconList = GsonManager.getGson().fromJson(prevIconListStr, ConfigResp$TabIconList.class);
                if (prevIconList != null) {
                    for (ConfigResp$TabIconItem item : prevIconList.iconList) {
                        DiskLruCacheHelper.instance().remove(item.normalImage_url);
                        DiskLruCacheHelper.instance().remove(item.highLightImage_url);
                    }
                }
            }
            // Clearing the key means the next invalid response finds nothing left to evict.
            TSPreferenceManager.getInstance().putString2(key, "");
        }
        // The response list is attached even when it failed validation or is null; only the stored
        // preference reflects the validation result.
        intent.putExtra("tab_icon", (Parcelable) configResp.getRst().tabIconList);
        TSEvent.getBus().post(intent);
        // Counts toward the four tasks InitService waits for before stopping.
        this.service.onTaskFinished();
        TDebug.debug("InitService", "初始化配置");
    }
}
