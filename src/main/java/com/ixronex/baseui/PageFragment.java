/*
 * Records page-view statistics for a fragment: its own page URL, the direct referrer and a chain
 * of earlier referrers, submitted to MGStatisticsManager. onCreate takes the page URL from the
 * activity intent's data or saved state, and the referrers from a hosting PageFragmentActivity,
 * saved state or the statistics manager. onSaveInstanceState stores all of these so a recreated
 * fragment restores them and is flagged as recreated. onResume submits the page automatically
 * unless mNoPageEvent is set, and pageEvent lets subclasses report their own URLs.
 */
package com.ixronex.baseui;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.manager.MGStatisticsManager;
import com.brivazo.utils.MGVegetaGlass;
import com.brivazo.vegetaglass.PageFragmentActivity;
import com.brivazo.woodpecker.PtpPage;

import java.util.ArrayList;
import java.util.Map;

public class PageFragment extends Fragment{
    /**
     * Bundle keys shared by onSaveInstanceState and onCreate; renaming one stops restoring state
     * saved under the old key.
     */
    protected static final String KEY_REFER_URL = "referuri";
    protected static final String KEY_REFER_URLS = "referuris";
    protected static final String KEY_CURRENT_URL = "currenturi";
    protected static final String KEY_IS_RECREATE = "key_is_recreate";

    protected Uri mUri;// activity对应的intent 的data值
    protected String mPageUrl;// 页面记录自己的pageurl
    protected String mReferUrl;// 页面记录的从外部进来的url
    protected ArrayList<String> mReferUrls;
    protected boolean mNoPageEvent;// 为true时onresume不自动统计，默认为false；

    protected PtpPage mPtpPage;
    /**
     * True while running on restored state; pageEvent clears it, so the MGVegetaGlass page event
     * is skipped once after recreation.
     */
    private boolean mIsRecreated = false;

    public PageFragment() {
        try {
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Only a bundle written by onSaveInstanceState carries this flag, and it is always true
        // there.
        if (savedInstanceState != null) {
            mIsRecreated = savedInstanceState
                    .getBoolean(KEY_IS_RECREATE, false);
        }
        super.onCreate(savedInstanceState);
        if (getActivity() != null) {
            if (getActivity().getIntent() == null)
                mUri = null;
            else
                mUri = getActivity().getIntent().getData();
            // Falls back to the URL saved by onSaveInstanceState when the intent has no data.
            if (mUri == null && savedInstanceState != null
                    && !TextUtils.isEmpty(savedInstanceState.getString(KEY_CURRENT_URL)))
                mUri = Uri.parse(savedInstanceState.getString(KEY_CURRENT_URL));
            if (mUri == null)
                mPageUrl = "";
            else {
                mPageUrl = mUri.toString()
                        .replace("mgjclient://", "mgj://")
                        .replace("_mgj_plugin", "");
                mUri = Uri.parse(mPageUrl);
            }
            // Inside a PageFragmentActivity the referrers come from the activity and are not
            // padded by fillRefs.
            if (!(getActivity() instanceof PageFragmentActivity)) {
                if (savedInstanceState != null
                        && savedInstanceState.containsKey(KEY_REFER_URL)) {
                    mReferUrl = savedInstanceState.getString(KEY_REFER_URL);
                    mReferUrls = savedInstanceState
                            .getStringArrayList(KEY_REFER_URLS);
                } else {
                    // Fresh start: the manager's current URL becomes the referrer and is appended
                    // to a shallow copy of its history, so the manager's own list is not changed.
                    mReferUrl = MGStatisticsManager.getInstance().get(
                            "current_url");
                    mReferUrls = (ArrayList<String>) MGStatisticsManager
                            .getInstance().getRefs().clone();
                    mReferUrls.add(mReferUrl);
                    fillRefs();
                }
            } else {
                mReferUrl = ((PageFragmentActivity) getActivity()).getReferUrl();
                mReferUrls = (ArrayList<String>) ((PageFragmentActivity) getActivity())
                        .getRefs().clone();
            }
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Marks the bundle so the next onCreate knows the fragment is recreated.
        outState.putBoolean(KEY_IS_RECREATE, true);
        outState.putString(KEY_REFER_URL, mReferUrl);
        outState.putStringArrayList(KEY_REFER_URLS, mReferUrls);
        outState.putString(KEY_CURRENT_URL, mPageUrl);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        if (!mNoPageEvent && getActivity() != null) {
            // A fragment with no page URL of its own inside a PageFragmentActivity takes the
            // activity's URL.
            if (TextUtils.isEmpty(mPageUrl)
                    && getActivity() instanceof PageFragmentActivity)
                mPageUrl = ((PageFragmentActivity) getActivity()).getPageUrl();

            // Submitted on every resume, unlike the MGVegetaGlass event that pageEvent skips after
            // recreation.
            MGStatisticsManager.getInstance().submitPage(mPageUrl, mReferUrl,
                    mReferUrls);
            if (mPtpPage != null)
                mPtpPage.updateSelf2Global();
        }
        super.onResume();
    }

    /**
     * pageEvent 页面调用用这个方法,参数都使用整个页面的
     */
    protected void pageEvent() {
        pageEvent(mPageUrl, mReferUrl);
    }

    /**
     * Replaces the stored page URL but keeps the current referrer.
     */
    protected void pageEvent(String pageUrl) {
        mPageUrl = pageUrl;
        pageEvent(mPageUrl, mReferUrl);
    }

    protected void pageEvent(String pageUrl, String referUrl) {
        pageEvent(pageUrl, referUrl, null);
    }

    /**
     *
     * @param pageUrl
     * @param referUrl
     * @param customData 业务自定义的
     */
    protected void pageEvent(String pageUrl, String referUrl,
                             Map<String, Object> customData) {
        // Stored so later onResume submissions and saved state use these URLs.
        mPageUrl = pageUrl;
        mReferUrl = referUrl;

        if (mReferUrls == null)
            mReferUrls = new ArrayList<String>();

        // The last slot holds the direct referrer; e.g. ["","",a,b,c] with referUrl d becomes
        // ["","",a,b,d], and an empty list becomes [d], padded to ["","","","",d].
        if (mReferUrls.size() == 0) {
            mReferUrls.add(mReferUrl);
        } else {
            // 替换当前的最后一个为referurl
            mReferUrls.set(mReferUrls.size() - 1, mReferUrl);
        }

        fillRefs();
        if (!mNoPageEvent) {// 需要统计
            // A new PtpPage per reported page; onResume then calls updateSelf2Global on it.
            mPtpPage = new PtpPage(mPageUrl);
            MGStatisticsManager.getInstance().submitPage(mPageUrl, mReferUrl, mReferUrls);
            // Skipped once after recreation so a restored fragment does not resend the page event;
            // the flag is cleared below even when statistics are off.
            if (!mIsRecreated) {
                MGVegetaGlass.instance().page(mPageUrl, mReferUrl, mReferUrls, customData);
            }
        }
        mIsRecreated = false;
    }

    /**
     * Keeps mReferUrls at five entries: short lists get empty strings inserted at the front, long
     * ones drop their oldest front entries, so the newest stay at the end; e.g. seven entries lose
     * the first two.
     */
    protected void fillRefs() {
        if (mReferUrls == null)
            mReferUrls = new ArrayList<String>();
        if (mReferUrls.size() < 5) {
            int missing = 5 - mReferUrls.size();
            for (int i = 0; i < missing; i++) {
                mReferUrls.add(0, "");
            }
        } else if (mReferUrls.size() > 5) {
            int extra = mReferUrls.size() - 5;
            for (int i = 0; i < extra; i++)
                mReferUrls.remove(0);
        }
    }

}
