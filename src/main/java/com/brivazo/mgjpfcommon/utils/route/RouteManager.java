/*
 * Process-wide registry of named URI filters that rewrites link strings before they are opened.
 * The built-in filters read the app scheme held here each time they run, so setAppScheme changes
 * later rewrites.
 */
package com.brivazo.mgjpfcommon.utils.route;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * scheme路由操作
 * 默认为 http/https/mgjweb -> web 、 mgj -> 安全的scheme
 */
public class RouteManager {

    private static final String MGJ_SCHEME = "mgjclient";

    private static RouteManager sInstance;

    private String mAppScheme;

    public static RouteManager getInstance() {
        if (sInstance == null) {
            synchronized(RouteManager.class) {
                if (sInstance == null) {
                    sInstance = new RouteManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * Keyed by rule name; a HashMap has no defined iteration order, so filters run in an
     * unspecified order.
     */
    private Map<String, RouteFilter> mFilters;

    private RouteManager() {
        mAppScheme = MGJ_SCHEME;
        mFilters = new HashMap<String, RouteFilter>();
        addFilter("mgjScheme", new MGJSchemeFilter());
        addFilter("webScheme", new WebSchemeFilter());
    }

    /**
     * 添加一条路由规则
     *
     * @param key 规则名称
     * @param routeFilter 规则执行接口
     */
    public void addFilter(String key, RouteFilter routeFilter) {
        // A repeated key replaces the earlier filter.
        mFilters.put(key, routeFilter);
    }

    /**
     * @param key 规则名称
     * @return 是否有该条规则
     */
    public boolean containsKey(String key) {
        return mFilters.containsKey(key);
    }

    /**
     * 对以后路由提作用的filter逐一处理，结果为Uri.EMPTY时停止
     */
    public Uri doFilter(Context context, String href) {
        Uri uri = Uri.parse(href.trim());
        for (RouteFilter filter : mFilters.values()) {
            if (filter.applies(uri)) {
                uri = filter.doFilter(context, uri);
                if (Uri.EMPTY.equals(uri)) {
                    break;
                }
            }
        }
        return uri;
    }

    /**
     * 保证唯一的应用的scheme 用于跟 mgj-》appscheme://
     */
    public void setAppScheme(String appScheme) {
        // Null or empty values are ignored, so the current scheme is kept (mgjclient by default).
        if (!TextUtils.isEmpty(appScheme)) {
            mAppScheme = appScheme;
        }
    }

    /**
     * @return 当前应用对外的唯一scheme
     */
    public String getAppScheme() {
        return mAppScheme;
    }
}
