/*
 * Support-library Fragment counterpart of the platform page fragment: it works out the page url
 * and refer chain for its screen and reports page views to MGStatisticsManager and MGVegetaGlass.
 * onCreate takes these values from the host intent, a PageFragmentActivity host, the saved state
 * or the statistics manager, and onSaveInstanceState keeps them across recreation. Subclasses call
 * pageEvent to record a view, and onResume resubmits the current page whenever the fragment comes
 * back.
 */
package com.brivazo.vegetaglass;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.manager.MGStatisticsManager;
import com.brivazo.utils.MGVegetaGlass;
import com.brivazo.woodpecker.PtpPage;

import java.util.ArrayList;
import java.util.Map;

public class PageSuppotV4Fragment extends Fragment {

    protected static final String KEY_REFER_URL = "referuri";
    protected static final String KEY_REFER_URLS = "referuris";
    protected static final String KEY_CURRENT_URL = "currenturi";
    protected static final String KEY_IS_RECREATE = "key_is_recreate";

    protected String mPageUrl;

    protected String mReferUrl;

    protected Uri mUri;

    protected ArrayList<String> mReferUrls;

    /**
     * When true, onResume and pageEvent suppress both submission and logging.
     */
    protected boolean mNoPageEvent;

    protected PtpPage mPtpPage;

    private boolean mIsRecreated = false;

    public PageSuppotV4Fragment() {
        // referencing a class from another dex keeps this class from being pre-verified, so it can be hot-patched
        try {
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Read before super.onCreate. Only bundles from onSaveInstanceState carry it, so a first
        // creation leaves it false.
        if (savedInstanceState != null) {
            mIsRecreated = savedInstanceState.getBoolean(KEY_IS_RECREATE, false);
        }
        super.onCreate(savedInstanceState);
        // With no host activity the method stops here, and the urls and refer list stay null until
        // pageEvent sets them.
        if (getActivity() == null)
            return;

        if (getActivity().getIntent() == null) {
            mUri = null;
        } else {
            mUri = getActivity().getIntent().getData();
        }

        if (mUri == null && savedInstanceState != null
                && !TextUtils.isEmpty(savedInstanceState.getString(KEY_CURRENT_URL))) {
            // restore the page url after recreation
            mUri = Uri.parse(savedInstanceState.getString(KEY_CURRENT_URL));
        }

        // An empty string marks a page url that onResume may later take from a
        // PageFragmentActivity host.
        if (mUri == null) {
            mPageUrl = "";
        } else {
            // do compatible with ext plugin
            mPageUrl = mUri.toString().replace("mgjclient://", "mgj://")
                    .replace("_mgj_plugin", "");
            mUri = Uri.parse(mPageUrl);

        }

        if (getActivity() instanceof PageFragmentActivity) {
            // inherit the refer info of the host activity
            mReferUrl = ((PageFragmentActivity) getActivity()).getReferUrl();
            // A shallow clone, so padding or replacing entries here leaves the activity's own list
            // untouched.
            mReferUrls = (ArrayList<String>) ((PageFragmentActivity) getActivity()).getRefs()
                    .clone();
        } else {
            if (savedInstanceState == null
                    || !savedInstanceState.containsKey(KEY_REFER_URL)) {
                mReferUrl = MGStatisticsManager.getInstance().get("current_url");
                mReferUrls = (ArrayList<String>) MGStatisticsManager.getInstance()
                        .getRefs().clone();
                // The statistics manager's current url is appended as the newest refer before
                // fillRefs fixes the length at five.
                mReferUrls.add(mReferUrl);
                fillRefs();
            } else {
                mReferUrl = savedInstanceState.getString(KEY_REFER_URL);
                mReferUrls = savedInstanceState.getStringArrayList(KEY_REFER_URLS);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean(KEY_IS_RECREATE, true);
        outState.putString(KEY_REFER_URL, mReferUrl);
        outState.putStringArrayList(KEY_REFER_URLS, mReferUrls);
        outState.putString(KEY_CURRENT_URL, mPageUrl);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        // Runs before super.onResume on every resume, so the statistics manager's current page
        // follows this fragment back into view.
        if (!mNoPageEvent && getActivity() != null) {
            if (TextUtils.isEmpty(mPageUrl) && (getActivity() instanceof PageFragmentActivity)) {
                mPageUrl = ((PageFragmentActivity) getActivity()).getPageUrl();
            }

            MGStatisticsManager.getInstance().submitPage(mPageUrl, mReferUrl, mReferUrls);
            if (mPtpPage != null) {
                mPtpPage.updateSelf2Global();
            }
        }
        super.onResume();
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

    protected void pageEvent(String url, String referUrl, Map<String, Object> extra) {
        mPageUrl = url;
        mReferUrl = referUrl;

        if (mReferUrls == null) {
            mReferUrls = new ArrayList<String>();
        }

        // The last slot holds the current refer url. It is replaced when present, so repeated
        // pageEvent calls keep the chain length.
        if (mReferUrls.size() == 0) {
            mReferUrls.add(mReferUrl);
        } else {
            mReferUrls.set(mReferUrls.size() - 1, mReferUrl);
        }

        fillRefs();

        // A recreated fragment rebuilds mPtpPage and resubmits but skips MGVegetaGlass.page, which
        // avoids a duplicate view record. The flag is cleared even when page events are off.
        if (!mNoPageEvent) {
            mPtpPage = new PtpPage(mPageUrl);
            MGStatisticsManager.getInstance().submitPage(mPageUrl, mReferUrl, mReferUrls);
            if (!mIsRecreated) {
                MGVegetaGlass.instance().page(mPageUrl, mReferUrl, mReferUrls, extra);
            }
        }
        mIsRecreated = false;
    }

    /**
     * Pads with leading empty strings or drops the oldest entries until five remain. For example,
     * two entries become three blanks followed by the two, and eight entries lose their first
     * three.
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
}
