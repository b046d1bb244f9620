/*
 * Base activity that works out its page URL and a five-entry list of referring URLs, and reports
 * page views to the statistics manager and MGVegetaGlass. onCreate reads the URL from the intent
 * or the saved state and the referrers from the saved state or the manager's current state.
 * onResume resubmits this page to the manager, and subclasses call pageEvent to send the view
 * report. A flag set in onSaveInstanceState stops the first pageEvent after recreation from
 * sending the report again. Launching activities, finishing and key handling are let through only
 * when ClickHookConfig allows clicks.
 */
package com.brivazo.vegetaglass;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.brivazo.manager.MGStatisticsManager;
import com.brivazo.utils.MGVegetaGlass;
import com.brivazo.woodpecker.PtpPage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 上报页面的Activity,在这个Activity的子类中必须将各个Activity的页面的事件手动上报
 */
public class PageActivity extends Activity {

    /**
     * Bundle keys used to carry URLs, referrers and the recreation flag across a recreation.
     */
    protected static final String KEY_CURRENT_URL = "currenturi";
    protected static final String KEY_REFER_URL = "referuri";
    protected static final String KEY_REFER_URLS = "referuris";
    protected static final String KEY_IS_RECREATE = "key_is_recreate";

    protected String mReferUrl;
    protected String mPageUrl;
    protected PtpPage mPtpPage;
    protected Uri mUri;
    protected ArrayList<String> mReferUrls;
    /**
     * True only for an instance rebuilt from saved state; pageEvent clears it after it suppresses
     * one report.
     */
    private boolean mIsRecreated = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            mIsRecreated = savedInstanceState.getBoolean(KEY_IS_RECREATE, false);
        }
        if (null == getIntent()) {
            mUri = null;
        } else {
            mUri = getIntent().getData();
        }
        // Falls back to the saved URL when the intent has no data URI.
        if (mUri == null && savedInstanceState != null && !TextUtils.isEmpty(savedInstanceState.getString(KEY_CURRENT_URL))) {
            this.mUri = Uri.parse(savedInstanceState.getString(KEY_CURRENT_URL));
        }
        if (null == mUri) {
            mPageUrl = "";
        } else {
            mPageUrl = mUri.toString().replace("mgjclient://", "mgj://")
                    .replace("_mgj_plugin", "");

            mUri = Uri.parse(mPageUrl);
        }
        // 1从保存的状态恢复
        if (savedInstanceState != null && savedInstanceState.containsKey(KEY_REFER_URL)) {
            mReferUrl = savedInstanceState.getString(KEY_REFER_URL);
            mReferUrls = savedInstanceState.getStringArrayList(KEY_REFER_URLS);
        }
        // 2直接跳转
        else {
            // On a fresh start, the manager's current URL becomes this page's referrer, is added
            // as the last list entry, and the list is padded or trimmed to five.
            mReferUrl = MGStatisticsManager.getInstance().get("current_url");
            mReferUrls = (ArrayList) MGStatisticsManager.getInstance().getRefs().clone();
            mReferUrls.add(mReferUrl);// self
            fillRefs();
        }

        // Called after the URL fields are set, so code run by super.onCreate sees them.
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Marks the saved state so the rebuilt instance skips its first view report.
        outState.putBoolean(KEY_IS_RECREATE, true);
        outState.putString(KEY_REFER_URL, mReferUrl);
        outState.putStringArrayList(KEY_REFER_URLS, mReferUrls);
        outState.putString(KEY_CURRENT_URL, mPageUrl);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onResume() {
        // Runs on every resume, so the manager's current page points back at this activity after
        // the user returns to it.
        MGStatisticsManager.getInstance().submitPage(mPageUrl, mReferUrl, mReferUrls);
        if (mPtpPage != null) {
            // mPtpPage exists only after pageEvent has run at least once.
            mPtpPage.updateSelf2Global();
        }
        super.onResume();
        AppStateManager.getInstance(this).activityResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        AppStateManager.getInstance(this).activityStop();
    }

    public String getReferUrl() {
        return mReferUrl;
    }

    public String getPageUrl() {
        return mPageUrl;
    }

    public String getPtpUrl() {
        return mPtpPage != null ? mPtpPage.getPtpUrl() : "";
    }

    public ArrayList<String> getRefs() {
        return mReferUrls;
    }

    /**
     * 以当前的在onCreate中生成的refer和current来生成pvpingback
     * 如果手动进行设置，需要通过pageEvent(String referUrl,String currentUrl)
     * 这个接口
     */
    protected void pageEvent() {
        pageEvent(mPageUrl, mReferUrl);
    }

    /**
     * 以当前current来生成pvpingback,这种情况的前提是Activity的currentURL已经更改
     * 了,但是refer并没有更改
     *
     * @param currentUrl currentURL
     */
    protected void pageEvent(String currentUrl) {
        mPageUrl = currentUrl;
        pageEvent(mPageUrl, mReferUrl);
    }

    /**
     * 这里需要注意的是要慎重的调用,比如在返回刷新的时候不要重复调用<br/>
     * 用于手动生成页面的pvpingback
     *
     * @param currentUrl Activity的完整url
     * @param referUrl   Activity的referURL,为空时沿用当前的referURL
     */
    protected void pageEvent(String currentUrl, String referUrl) {
        pageEvent(currentUrl, referUrl, null);
    }

    protected void pageEvent(String currentUrl, String referUrl, Map<String, Object> extra) {
        pageEvent(currentUrl, referUrl, extra, null);
    }

    protected void pageEvent(String currentUrl, String referUrl, Map<String, Object> extra, String affix) {
        mPageUrl = currentUrl;
        // An empty referUrl keeps the current referrer.
        mReferUrl = TextUtils.isEmpty(referUrl) ? mReferUrl : referUrl;
        if (null == mReferUrls) {
            mReferUrls = new ArrayList<String>();
        }
        // The last slot holds this page's own referrer and is overwritten rather than appended, so
        // repeated calls do not grow the list.
        if (mReferUrls.size() == 0) {
            mReferUrls.add(mReferUrl);// self
        } else {
            mReferUrls.set(mReferUrls.size() - 1, mReferUrl);
        }
        fillRefs();

        mPtpPage = new PtpPage(currentUrl, affix);

        // A ptp_from query value is copied into extra, which is created if null; parse errors are
        // ignored.
        if (mPageUrl.contains("ptp_from=")) {
            try {
                Uri uri = Uri.parse(mPageUrl);
                String pref = uri.getQueryParameter("ptp_from");
                if (!TextUtils.isEmpty(pref)) {
                    if (extra == null) {
                        extra = new HashMap<String, Object>();
                    }
                    extra.put("ptp_from", pref);
                }
            } catch (Exception e) {
            }
        }
        MGStatisticsManager.getInstance().submitPage(mPageUrl, mReferUrl, mReferUrls);

        // Only the view report is skipped after recreation; the manager was still updated above.
        if (!mIsRecreated) {
            MGVegetaGlass.instance().page(mPageUrl, mReferUrl, mReferUrls, extra);
        }
        mIsRecreated = false;
    }

    /**
     * 保证refer的数量为5个，少了补上“”，多了就裁剪掉单位的
     */
    protected void fillRefs() {
        // Keeps exactly five entries: ["a","b"] becomes ["","","","a","b"], and a seven-entry list
        // loses its first two, oldest entries.
        if (null == mReferUrls) {
            mReferUrls = new ArrayList<String>();
        }
        if (mReferUrls.size() < 5) {
            int missing = 5 - mReferUrls.size();
            for (int i = 0; i < missing; ++i) {
                mReferUrls.add(0, "");
            }
        } else if (mReferUrls.size() > 5) {
            int surplus = mReferUrls.size() - 5;
            for (int i = 0; i < surplus; ++i) {
                mReferUrls.remove(0);
            }
        }
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        // When clicks are disabled, the launch is silently dropped.
        if (ClickHookConfig.isEnableClicked()) {
            super.startActivityForResult(intent, requestCode, options);
        }
    }

    @Override
    public void finish() {
        // When clicks are disabled, the activity stays open.
        if (ClickHookConfig.isEnableClicked()) {
            super.finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (!ClickHookConfig.isEnableClicked()) {
            // Returning true consumes the key, so nothing else handles it while clicks are
            // disabled.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void startActivityFromFragment(Fragment fragment, Intent intent, int requestCode, Bundle options) {
        // Launches from fragments follow the same click gate.
        if (ClickHookConfig.isEnableClicked()) {
            super.startActivityFromFragment(fragment, intent, requestCode, options);
        }
    }

}
