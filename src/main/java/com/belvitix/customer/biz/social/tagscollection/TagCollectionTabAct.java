/*
 * Shows one tag's page: the tag's image, name, description and follow button above a pager of list
 * tabs. The tag id, title and starting tab come from the launch URI, and one header request
 * returns both the tag info and the tab list. The tabs fill the shared tabItems list, which
 * TabPageAdapter reads to create one cached fragment per known alias (share, topic, stock). Each
 * time a page is selected, ScrollableLayout is pointed at that fragment's list view. The follow
 * button updates at once, and toggleFollow reverts it if the request fails.
 */
package com.belvitix.customer.biz.social.tagscollection;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvitix.customer.R;
import com.belvitix.customer.biz.social.find.api.TsFindAPI;
import com.belvitix.customer.biz.social.tagscollection.api.resp.TagCollectionHeaderResp;
import com.ixronex.baseui.BaseActivity;
import com.ixronex.image.WebImageView;
import com.ixronex.view.TopBar;
import com.brivazo.transformer.picker.gpucomponents.Util;
import com.brivazo.utils.MGVegetaGlass;
import com.jalvatro.bizcommon.jump.TS2Act;
import com.jalvatro.bizcommon.view.FollowView;
import com.jalvatro.bizcommon.view.MaterialProgressBar;
import com.jalvatro.bizcommon.view.PagerSlidingTabStrip;
import com.jalvatro.bizcommon.view.scrollablelayout.ScrollableLayout;
import com.taltedex.amutil.ToastUtils;
import com.taltedex.amutil.application.TSAppUtil;
import com.taltedex.net.APIHelper;
import com.taltedex.net.volley.HttpCallBackBiz;
import com.taltedex.net.volley.response.BaseResp;
import com.taltedex.usercenter.UserManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class TagCollectionTabAct extends BaseActivity {

    String title;
    int tagType;
    /**
     * Set from the "id" query parameter. It is sent with the header request and passed to each
     * list fragment the adapter creates.
     */
    String tagId;
    String extId;
    private TopBar topBar;
    private ScrollableLayout scrollableLayout;
    private LinearLayout headerContainer;
    private PagerSlidingTabStrip tabStrip;
    ViewPager viewPager;
    /**
     * Created lazily by TabPageAdapter and cached here so selectTabScrollable can reach their list
     * views. Each stays null until the pager first asks for that page.
     */
    TagCollectionShareListFragment shareFragment;
    TagCollectionTopicListFragment topicFragment;
    TagCollectionStockListFragment stockFragment;

    /**
     * Matched case-insensitively against TabItem.alias to decide which fragment a tab shows.
     */
    private final String shareAlias = "share";
    private final String topicAlias = "topic";
    private final String stockAlias = "stock";
    /**
     * Shared with TabPageAdapter, whose page count and titles come from it. updateTabs refills
     * this same list in place, so the adapter's view of it stays current.
     */
    ArrayList<TagCollectionHeaderResp.TabItem> tabItems = new ArrayList<TagCollectionHeaderResp.TabItem>();
    private MaterialProgressBar progressBar;
    private LinearLayout tagInfoLayout;
    private WebImageView tagImage;
    private TextView tagName;
    FollowView followView;
    private TextView tagContent;
    /**
     * Requested starting tab from the "index" query parameter. It is clamped to the real tab range
     * only when the tabs arrive.
     */
    int tabIndex = 0;

    @Override
    protected int getActivityLayout() {
        return R.layout.social_tag_collection_tab_activity;
    }

    /**
     * 创建一个私有方法初始化页面
     */
    private void initViews() {
        topBar = (TopBar) findViewById(R.id.top_bar);
        scrollableLayout = (ScrollableLayout) findViewById(R.id.scrollable_layout);
        headerContainer = (LinearLayout) findViewById(R.id.header_container);
        viewPager = (ViewPager) findViewById(R.id.venus_view_pager);
        // Keeps one page on each side of the current one alive.
        viewPager.setOffscreenPageLimit(1);
        // tabItems is still empty here, so the adapter reports zero pages until the header
        // response arrives.
        viewPager.setAdapter(new TabPageAdapter(this, getSupportFragmentManager()));

        progressBar = (MaterialProgressBar) findViewById(2131624375);
        tabStrip = (PagerSlidingTabStrip) findViewById(R.id.pagerstrip);
        tabStrip.setBackgroundColor(Color.WHITE);
        tabStrip.setShouldExpand(true);
        tabStrip.setTextSize((int) Util.dp2pix(this, 14f));
        tabStrip.setTextColor(getResources().getColor(R.color.gray8));
        // Zero underline and indicator heights hide both lines drawn under the tabs.
        tabStrip.setUnderlineHeight(0);
        tabStrip.setIndicatorHeight(0);
        tabStrip.setViewPager(viewPager);
        // On each page change the scroll container is rebound first, then an analytics event
        // records the tab name and position.
        tabStrip.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                //page selected
                selectTabScrollable(position);
                // Skips the event while no tabs are loaded.
                if (tabItems != null && tabItems.size() > 0) {

                    TagCollectionHeaderResp.TabItem item = tabItems.get(position);
                    if (item != null) {
                        Map<String, Object> params = new HashMap<>();
                        params.put("name", item.name);
                        params.put("tabid", position);
                        MGVegetaGlass.instance().event("20000070", params);
                    }
                }
            }
        });

    }


    /**
     * Tells ScrollableLayout which list drives the header's scrolling. It does nothing if the
     * tab's fragment has not been created yet or the alias is unknown. For example, with tabs
     * [share, topic], position 1 binds topicFragment's list view.
     */
    private void selectTabScrollable(int position) {

        if (tabItems.size() > 0) {
            TagCollectionHeaderResp.TabItem item = tabItems.get(position);
            if (item.alias.equalsIgnoreCase(shareAlias)) {
                if (shareFragment != null) {
                    scrollableLayout.getHelper().setCurrentScrollableContainer(shareFragment.getListView());
                }
            } else if (item.alias.equalsIgnoreCase(topicAlias)) {
                if (topicFragment != null) {
                    scrollableLayout.getHelper().setCurrentScrollableContainer(topicFragment.getListView());
                }
            } else if (item.alias.equalsIgnoreCase(stockAlias)) {
                if (stockFragment != null) {
                    scrollableLayout.getHelper().setCurrentScrollableContainer(stockFragment.getListView());
                }
            }
        }
    }

    /**
     * A null or empty tab list hides both the strip and the pager, leaving only the tag header
     * visible.
     */
    private void updateTabs(ArrayList<TagCollectionHeaderResp.TabItem> tabs) {
        if (tabs != null && tabs.size() > 0) {
            tabStrip.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.VISIBLE);
            // Copies into the existing list instead of replacing the field, because the adapter
            // reads this same list object.
            tabItems.clear();
            for (TagCollectionHeaderResp.TabItem tab : tabs) {
                tabItems.add(tab);
            }
            // Both the strip and the adapter are refreshed so titles and page count match the new
            // list.
            tabStrip.notifyDataSetChanged();
            viewPager.getAdapter().notifyDataSetChanged();
            // Posting defers the selection until after the pager has handled the changed page
            // count.
            viewPager.post(new Runnable() {
                @Override
                public void run() {
                    // Clamps the requested index into range. With 3 tabs, tabIndex 5 becomes
                    // min(5, 2) = 2, and tabIndex -1 becomes max(0, -1) = 0.
                    int index = Math.max(0, Math.min(tabIndex, tabItems.size() - 1));
                    viewPager.setCurrentItem(index);
                    // Called directly because setCurrentItem may not fire onPageSelected, for
                    // example when the index is already current.
                    selectTabScrollable(index);
                }
            });

        } else {
            tabStrip.setVisibility(View.GONE);
            viewPager.setVisibility(View.GONE);
        }
    }

    @Override
    public void handlerIntent(Intent intent, Uri uri) {
        if (uri != null) {
            if (!TextUtils.isEmpty(uri.getQueryParameter("id"))) {
                tagId = uri.getQueryParameter("id");
            }
            if (!TextUtils.isEmpty(uri.getQueryParameter("title"))) {
                title = uri.getQueryParameter("title");
            }
            if (TextUtils.isEmpty(uri.getQueryParameter("index"))) {
                tabIndex = 0;
            } else {
                tabIndex = Integer.valueOf(uri.getQueryParameter("index"));
            }
        }
    }

    @Override
    protected void onInitView() {
        initViews();
        initTagViews();
        topBar.setBtnLeft(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onAdapterLayout() {
    }

    @Override
    protected void onSetListener() {
    }

    @Override
    protected void onInitData() {
        // One request loads the tag info and the tab list together.
        requestHeader();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }



    private void initTagViews() {
        tagInfoLayout = (LinearLayout) findViewById(R.id.tag_info_layout);
        tagImage = (WebImageView) findViewById(R.id.tag_image);
        tagName = (TextView) findViewById(R.id.tag_name);
        followView = (FollowView) findViewById(R.id.follow_view);
        tagContent = (TextView) findViewById(R.id.tag_content);
    }

    /**
     * A null rst leaves every view unchanged. A rst without tagInfo hides the tag header block.
     */
    private void bindTagInfo(TagCollectionHeaderResp.Rst rst) {

        if (rst != null) {
            final TagCollectionHeaderResp.TagItem tagInfo = rst.tagInfo;
            if (tagInfo != null) {
                tagType = rst.tagInfo.type;
                // Concatenating with an empty string turns ext_id into text.
                extId = "" + rst.tagInfo.ext_id;
                tagInfoLayout.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(tagInfo.getImageUrl())) {
                    tagImage.setVisibility(View.GONE);
                } else {
                    tagImage.setVisibility(View.VISIBLE);
                    // A 1:1 ratio shows the image as a square.
                    tagImage.setAspectRatio(1, 1);
                    tagImage.setImageUrl(tagInfo.getImageUrl());
                }

                tagName.setText(tagInfo.name);
                topBar.setTitle(tagInfo.name);
                tagContent.setText(tagInfo.content);
                tagContent.setVisibility(TextUtils.isEmpty(tagInfo.content) ? View.GONE : View.VISIBLE);

                // Shows the follow state the server reported.
                followView.setSelected(tagInfo.getFollowed());
                followView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Logs one event when the current state is followed and another when it is
                        // not, then asks for the opposite state.
                        if (followView.getSelected()) {
                            MGVegetaGlass.instance().event("10002004");
                        } else {
                            MGVegetaGlass.instance().event("10002003");
                        }
                        toggleFollow(!followView.getSelected(), tagInfo.id);
                    }
                });
            } else {
                tagInfoLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * A user who is not logged in is sent to login and the follow state stays unchanged. Otherwise
     * the view is disabled until the request ends, which blocks repeated taps while one is in
     * flight.
     */
    final void toggleFollow(final boolean select, String tagId) {
        if (UserManager.isLogin(TSAppUtil.application)) {
            // the follow state is shown at once and reverted if the request fails
            followView.setEnabled(false);
            followView.setSelected(select);
            TsFindAPI.getInstance().followShareCollection(getClass(),tagId, select, new HttpCallBackBiz<BaseResp>() {
                @Override
                public void onSuccess(BaseResp baseResp) {
                    followView.setEnabled(true);
                }

                @Override
                public void onFail(Exception exception) {
                    // Restores the state from before the tap.
                    followView.setSelected(!select);
                    followView.setEnabled(true);
                }
            });
        } else {
            TS2Act.toLogin(this);
        }
    }





    public void requestHeader() {
        // Hides the scrollable content behind the progress bar until the request ends.
        showLoading(true);
        HashMap<String, String> params = new HashMap<String, String>();
        // If no id came in the URI, the concatenation sends the text "null".
        params.put("id", "" + tagId);
        APIHelper.getInstance().get3(getClass(), "/user/userShareTag/getTagPageHead",params, TagCollectionHeaderResp.class, new HttpCallBackBiz() {
                    @Override
                    public void onSuccess(BaseResp baseResp) {
                        TagCollectionHeaderResp headerResp = (TagCollectionHeaderResp) baseResp;
                        applyHeader(headerResp);
                    }

                    public void applyHeader(TagCollectionHeaderResp response) {
                        bindTagInfo(response.getRst());
                        // A null rst passes a null list, which hides the tabs.
                        updateTabs(response.getRst() != null ? response.getRst().list : null);
                        showLoading(false);
                    }

                    @Override
                    public void onFail(Exception exception) {
                        // The spinner is hidden on failure too, so the content area comes back
                        // with whatever was already bound.
                        showLoading(false);
                        String loadError = getString(2131165588);
                        ToastUtils.showToast(TagCollectionTabAct.this,loadError);
                    }
                });
    }


    /**
     * Swaps the progress bar and the scrollable content, so only one of them is visible at a time.
     */
    private void showLoading(boolean show) {
        progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
        scrollableLayout.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    /**
     * Builds pages from the activity's tabItems. It stores each created fragment back in the
     * activity, so the same instance is reused and reachable there.
     */
    public class TabPageAdapter extends FragmentPagerAdapter {
        final TagCollectionTabAct activity;

        public TabPageAdapter(TagCollectionTabAct ac, FragmentManager fm) {
            super(fm);
            this.activity = ac;
        }


        @Override
        public CharSequence getPageTitle(int position) {
            // Returns an empty title while no tabs are loaded.
            return activity.tabItems.size() > 0 ? activity.tabItems.get(position).name : "";
        }

        @Override
        public Fragment getItem(int position) {
            return createPageFragment(position);
        }

        /**
         * FragmentPagerAdapter calls getItem only when its FragmentManager holds no fragment for
         * that position. The cached activity fields make later calls return the same instance.
         */
        private Fragment createPageFragment(int position) {
            Fragment fragment = null;
            // Only reachable while no tabs are loaded, and getCount reports zero pages then.
            if (activity.tabItems.size() <= 0) {
                return fragment;
            }

            TagCollectionHeaderResp.TabItem item = activity.tabItems.get(position);
            if (item.alias.equalsIgnoreCase(shareAlias)) {
                if (activity.shareFragment == null) {
                    activity.shareFragment = new TagCollectionShareListFragment();
                    activity.shareFragment.setTagName(tagId);
                }

                fragment = activity.shareFragment;
            } else if (item.alias.equalsIgnoreCase(topicAlias)) {
                if (activity.topicFragment == null) {
                    activity.topicFragment = new TagCollectionTopicListFragment();
                    activity.topicFragment.setTagId(tagId);
                }
                fragment = activity.topicFragment;

            } else if (item.alias.equalsIgnoreCase(stockAlias)) {
                if (activity.stockFragment == null) {
                    activity.stockFragment = new TagCollectionStockListFragment();
                    activity.stockFragment.setTagName(tagId);
                }
                fragment = activity.stockFragment;
            } else {
                // Any other alias gets an empty page, as the adapter cannot add a null fragment.
                fragment = new Fragment();
            }

            return fragment;
        }

        @Override
        public int getCount() {
            return activity.tabItems.size();
        }
    }


}
