/*
 * Base platform Fragment that works out the page url and refer chain for the screen it shows and
 * reports page views to MGStatisticsManager and MGVegetaGlass. onCreate takes these values from
 * the host intent, a PageActivity host, the saved state or the statistics manager, and
 * onSaveInstanceState stores them for recreation. Subclasses call a pageEvent overload to record a
 * view, and onResume resubmits the page each time the fragment returns.
 */
package com.brivazo.vegetaglass;

import android.app.Fragment;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.manager.MGStatisticsManager;
import com.brivazo.utils.MGVegetaGlass;
import com.brivazo.woodpecker.PtpPage;

import java.util.ArrayList;
import java.util.Map;

public class PageFragment extends Fragment {

    protected static final String KEY_REFER_URL = "referuri";
    protected static final String KEY_REFER_URLS = "referuris";
    protected static final String KEY_CURRENT_URL = "currenturi";
    protected static final String KEY_IS_RECREATE = "key_is_recreate";

    protected String mPageUrl;

    protected String mReferUrl;

    protected Uri mUri;

    protected ArrayList<String> mReferUrls;

    /**
     * When true, onResume and pageEvent skip both submitting and logging the page.
     */
    protected boolean mNoPageEvent;

    protected PtpPage mPtpPage;

    private boolean mIsRecreated = false;

    public PageFragment() {
        // referencing a class from another dex keeps this class from being pre-verified, so it can be hot-patched
        try {
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Read before super.onCreate. Only a bundle written by onSaveInstanceState carries this
        // flag, so a fresh start keeps false.
        if (savedInstanceState != null) {
            mIsRecreated = savedInstanceState.getBoolean(KEY_IS_RECREATE, false);
        }
        super.onCreate(savedInstanceState);
        // Without a host activity the method returns early and leaves the urls and the refer list
        // null; pageEvent creates the list later.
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

        if (mUri == null) {
            mPageUrl = "";
        } else {
            // do compatible with ext plugin
            mPageUrl = mUri.toString().replace("mgjclient://", "mgj://").replace("_mgj_plugin", "");
            mUri = Uri.parse(mPageUrl);

        }

        if (getActivity() instanceof PageActivity) {
            // inherit the refer info of the host activity
            mReferUrl = ((PageActivity) getActivity()).getReferUrl();
            mReferUrls = (ArrayList<String>) ((PageActivity) getActivity()).getRefs().clone();
        } else {
            if (savedInstanceState == null
                    || !savedInstanceState.containsKey(KEY_REFER_URL)) {
                mReferUrl = MGStatisticsManager.getInstance().get("current_url");
                mReferUrls = (ArrayList<String>) MGStatisticsManager.getInstance()
                        .getRefs().clone();
                // The statistics manager's current url becomes the newest refer, appended at the
                // end, before fillRefs pads or trims the list to five.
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
        // Resubmits on every resume, before super, so the statistics manager's current page
        // follows this fragment. If onCreate found no url, a PageActivity host supplies its own.
        if (!mNoPageEvent && getActivity() != null) {
            if (TextUtils.isEmpty(mPageUrl) && (getActivity() instanceof PageActivity)) {
                mPageUrl = ((PageActivity) getActivity()).getPageUrl();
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

    /**
     * Replaces the last refer entry instead of appending, so repeated calls keep the list length.
     * An empty list gets the refer url as its only entry before padding.
     */
    protected void pageEvent(String url, String referUrl, Map<String, Object> extra) {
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

        // A recreated instance still builds a new PtpPage and submits the page, but it skips the
        // MGVegetaGlass record so that restoring state does not log a second view.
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
     * Keeps five entries with the newest last. Three entries get two empty strings prepended, and
     * seven entries lose their two oldest from the front.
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
