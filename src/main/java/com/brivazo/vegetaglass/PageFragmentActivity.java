/*
 * Base FragmentActivity that holds the page url and refer chain for its screen, reports page views
 * to MGStatisticsManager and MGVegetaGlass, and notifies AppStateManager on resume and stop.
 * onCreate fills the url and refers from the intent, the saved state or the statistics manager
 * before calling super, so they are already set when restored fragments read getReferUrl and
 * getRefs. pageEvent records a view and adds any ptp_from query value to the extras. Launches,
 * finish and key presses are dropped while ClickHookConfig.isEnableClicked() is false.
 */
package com.brivazo.vegetaglass;

import android.app.Fragment;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.manager.MGStatisticsManager;
import com.brivazo.utils.MGVegetaGlass;
import com.brivazo.woodpecker.PtpPage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PageFragmentActivity extends FragmentActivity {

    protected static final String KEY_REFER_URL = "referuri";
    protected static final String KEY_REFER_URLS = "referuris";
    protected static final String KEY_CURRENT_URL = "currenturi";
    protected static final String KEY_IS_RECREATE = "key_is_recreate";

    protected String mPageUrl;

    protected String mReferUrl;

    protected Uri mUri;

    protected ArrayList<String> mReferUrls;

    protected PtpPage mPtpPage;

    /**
     * True only on an instance restored from a bundle written by onSaveInstanceState, until the
     * first pageEvent clears it.
     */
    private boolean mIsRecreated = false;

    public PageFragmentActivity() {
        // referencing a class from another dex keeps this class from being pre-verified, so it can be hot-patched
        try {
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            mIsRecreated = savedInstanceState.getBoolean(KEY_IS_RECREATE, false);
        }
        if (getIntent() == null) {
            mUri = null;
        } else {
            mUri = getIntent().getData();
        }
        if (mUri == null && savedInstanceState != null
                && !TextUtils.isEmpty(savedInstanceState.getString(KEY_CURRENT_URL))) {
            // restore the page url after recreation
            mUri = Uri.parse(savedInstanceState.getString(KEY_CURRENT_URL));
        }

        if (mUri == null) {
            mPageUrl = "";
        } else {
            // do compatible with ext plugin
            mPageUrl = mUri.toString().replace("mgjclient://", "mgj://")
                    .replace("_mgj_plugin", "");
            mUri = Uri.parse(mPageUrl);

        }

        // On a fresh start the refer chain is a clone of the statistics manager's list with its
        // current url appended as the newest entry, then padded or trimmed to five.
        if (savedInstanceState == null
                || !savedInstanceState.containsKey(KEY_REFER_URL)) {
            mReferUrl = MGStatisticsManager.getInstance().get("current_url");
            mReferUrls = (ArrayList<String>) MGStatisticsManager.getInstance()
                    .getRefs().clone();
            mReferUrls.add(mReferUrl);
            fillRefs();
        } else {
            mReferUrl = savedInstanceState.getString(KEY_REFER_URL);
            mReferUrls = savedInstanceState.getStringArrayList(KEY_REFER_URLS);
        }

        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putBoolean(KEY_IS_RECREATE, true);
        outState.putString(KEY_REFER_URL, mReferUrl);
        outState.putStringArrayList(KEY_REFER_URLS, mReferUrls);
        outState.putString(KEY_CURRENT_URL, mPageUrl);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onResume() {
        // Submits on every resume, before super, so returning to this screen makes it current
        // again in the statistics manager.
        MGStatisticsManager.getInstance().submitPage(mPageUrl, mReferUrl, mReferUrls);
        if (mPtpPage != null) {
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

    /**
     * Returns an empty string until pageEvent has built a PtpPage.
     */
    public String getPtpUrl() {
        return mPtpPage != null ? mPtpPage.getPtpUrl() : "";
    }

    public ArrayList<String> getRefs() {
        return mReferUrls;
    }

    protected void pageEvent() {
        pageEvent(mPageUrl, mReferUrl);
    }

    protected void pageEvent(String url) {
        mPageUrl = url;
        pageEvent(url, mReferUrl);
    }

    protected void pageEvent(String url, String referUrl) {
        pageEvent(url, referUrl, null);
    }

    /**
     * Public, unlike the other overloads, so callers outside subclasses can record a page here. It
     * replaces the last refer entry rather than appending, so repeated calls do not change the
     * chain length.
     */
    public void pageEvent(String url, String referUrl, Map<String, Object> extra) {
        mPageUrl = url;
        mReferUrl = referUrl;

        if (mReferUrls == null) {
            mReferUrls = new ArrayList<String>();
        }

        if (mReferUrls.size() == 0) {
            mReferUrls.add(mReferUrl);
        } else {
            mReferUrls.set(mReferUrls.size() - 1, mReferUrl);
        }

        fillRefs();

        mPtpPage = new PtpPage(url);

        // carry the ptp_from query parameter of the page url into the event extras
        if (url.contains("ptp_from=")) {
            try {
                Uri uri = Uri.parse(url);
                String ptpFrom = uri.getQueryParameter("ptp_from");
                if (!TextUtils.isEmpty(ptpFrom)) {
                    if (extra == null) extra = new HashMap<>();
                    extra.put("ptp_from", ptpFrom);
                }
            } catch (Exception e) {
            }
        }

        MGStatisticsManager.getInstance().submitPage(mPageUrl, mReferUrl, mReferUrls);
        // A recreated instance submits the page but skips the MGVegetaGlass record, so restoring
        // state does not log the view again; the flag is cleared afterwards.
        if (!mIsRecreated) {

            MGVegetaGlass.instance().page(mPageUrl, mReferUrl, mReferUrls, extra);

        }
        mIsRecreated = false;
    }

    /**
     * Keeps five entries with the newest last. Three entries get two empty strings prepended, and
     * seven lose their two oldest from the front.
     */
    protected void fillRefs() {
        if (mReferUrls == null) {
            mReferUrls = new ArrayList<String>();
        }
        if (mReferUrls.size() < 5) {
            int missing = 5 - mReferUrls.size();
            for (int i = 0; i < missing; i++) {
                mReferUrls.add(0, "");
            }
        } else if (mReferUrls.size() > 5) {
            int extraCount = mReferUrls.size() - 5;
            for (int i = 0; i < extraCount; i++) {
                mReferUrls.remove(0);
            }
        }
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        // While clicks are disabled the launch is dropped without any signal to the caller.
        if (ClickHookConfig.isEnableClicked()) {
            super.startActivityForResult(intent, requestCode, options);
        }
    }

    @Override
    public void finish() {
        // The finish request is ignored while clicks are disabled, so the activity stays open.
        if (ClickHookConfig.isEnableClicked()) {
            super.finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes every key press while clicks are disabled.
        if (!ClickHookConfig.isEnableClicked()) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void startActivityFromFragment(Fragment fragment, Intent intent, int requestCode, Bundle options) {
        if (ClickHookConfig.isEnableClicked()) {
            super.startActivityFromFragment(fragment, intent, requestCode, options);
        }
    }

}
