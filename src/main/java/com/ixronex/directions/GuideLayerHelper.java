/*
 * Records, per page and guide, whether a guide overlay should still be shown, in one private
 * SharedPreferences file. A key that was never written reads as true, meaning show it. setIsGuided
 * stores false, and setUnGuided stores true again. Keys are the page name, an underscore, then
 * either an index or a label. A single shared instance is created the first time getInstance is
 * called.
 */
package com.ixronex.directions;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixronex.utils.Utils;
import com.brivazo.hotpatch.BreakPreverified;

/**
 * 指引图布局帮助类
 */
public class GuideLayerHelper {

    private SharedPreferences preferences;

    private static GuideLayerHelper guideLayerHelper;

    private String guidelayerSpName = "";

    private GuideLayerHelper(Context context) {
        // 热补丁：引用 BreakPreverified 类
        try {
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {}
        // The file name starts with the result of Utils.getVersionName, so a different value opens
        // a separate file in which every key reads as unset.
        guidelayerSpName = Utils.getVersionName(context) + "_guidelayerManager";
        preferences = context.getSharedPreferences(
                guidelayerSpName, Context.MODE_PRIVATE);
    }

    public static GuideLayerHelper getInstance(
            final Context context) {
        // Later calls return the first instance and ignore the Context they pass.
        if (guideLayerHelper == null) {
            guideLayerHelper = new GuideLayerHelper(context);
        }
        return guideLayerHelper;
    }

    /**
     * 指定页面和指引图指引索引是否应该显示
     * 
     */
    public boolean isGuideLayerShouldShow(String pageName, int guideIndex) {
        String guideFileKey = getGuideFileKey(pageName, guideIndex);
        return preferences.getBoolean(guideFileKey, true);
    }

    /**
     * 设置指定页面和指引图指引已经显示了
     * 
     */
    public void setIsGuided(String pageName, int guideIndex) {
        String guideFileKey = getGuideFileKey(pageName, guideIndex);
        // commit writes to disk before returning; its boolean result is discarded here.
        preferences.edit().putBoolean(guideFileKey, false).commit();
    }

    private String getGuideFileKey(String pageName, int guideIndex) {
        // For example, ("home", 2) gives "home_2", the same key as the String overload produces
        // for ("home", "2").
        return pageName + "_" + guideIndex;
    }

    /**
     * 指定页面和指定标签的指引图指引是否应该显示
     * 
     */
    public boolean isGuideLayerShouldShow(String pageName, String guideName) {
        String guideFileKey = getGuideFileKey(pageName, guideName);
        return preferences.getBoolean(guideFileKey, true);
    }

    /**
     * 设置指定页面和指引图指引已经显示了
     * 
     */
    public void setIsGuided(String pageName, String guideName) {
        String guideFileKey = getGuideFileKey(pageName, guideName);
        preferences.edit().putBoolean(guideFileKey, false).commit();
    }

    /**
     * 取消指定页面和指引图指引已经显示了
     */
    public void setUnGuided(String pageName, String guideName) {
        String guideFileKey = getGuideFileKey(pageName, guideName);
        preferences.edit().putBoolean(guideFileKey, true).commit();
    }

    private String getGuideFileKey(String pageName, String guideName) {
        return pageName + "_" + guideName;
    }

}
