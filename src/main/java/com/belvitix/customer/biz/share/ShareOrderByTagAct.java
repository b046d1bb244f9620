/*
 * Shows the shares carrying one tag as a two-column list, with a header for the tag's details and
 * a top-bar share action. onCreate builds the views and then calls initData, which creates two
 * loaders from tagId and starts onRefresh. onRefresh runs loadTagInfo and loadShareList in
 * parallel, and the two boolean flags make the refresh spinner stop only after both requests have
 * finished. Follow and unfollow results arrive as Intent events on the app bus, which onCreate
 * registers and onDestroy unregisters, and they update the header's follow button and follower
 * count.
 */
package com.belvitix.customer.biz.share;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.belvitix.customer.R;
import com.belvitix.customer.TSConst;
import com.belvitix.customer.biz.social.share.api.loader.TagDetailShareDL;
import com.belvitix.customer.biz.social.share.api.loader.TagDetailTagDL;
import com.belvitix.customer.biz.social.share.api.resp.ShareInfoByTagResp;
import com.belvitix.customer.biz.social.share.api.resp.TagInfoResp;
import com.belvitix.customer.biz.social.share.api.resp.TagInfoResp.Rst;
import com.belvitix.customer.biz.sdk.snsplatform.activityimpl.BaseSnsActivityOld;
import com.belvitix.customer.biz.buyer.FollowClickListener;
import com.belvitix.customer.biz.live.ShareUtil;
import com.belvitix.customer.manager.TSPreferenceManager;
import com.belvitix.customer.util.TSAppUtil;
import com.belvitix.customer.util.Utils;
import com.belvitix.customer.view.LoadMoreListView;
import com.belvitix.customer.view.TopBar;
import com.belvitix.lib.dataloader.UICallBack;
import com.belvitix.lib.image.WebImageView;
import com.squareup.otto.Subscribe;
import com.tendcloud.tenddata.TCAgent;

import java.util.HashMap;

/**
 * 标签搜索的结果页面
 */
public class ShareOrderByTagAct extends BaseSnsActivityOld implements SwipeRefreshLayout.OnRefreshListener, LoadMoreListView.OnLastItemVisibleListener {

    TopBar topBar;

    SwipeRefreshLayout swipeRefreshLayout;
    LoadMoreListView loadMoreListView;

    ShareOrderByTagAdapter adapter;

    TagDetailShareDL shareLoader;
    TagDetailTagDL tagLoader;

    /**
     * Set to true by onRefresh and cleared by the tag loader's callbacks, success or failure.
     */
    boolean tagLoading = false;
    /**
     * Same as tagLoading, but for the first page of the share list; while either flag is set,
     * onRefresh will not start a new pair of requests.
     */
    boolean listLoading = false;

    /**
     * Read by ShareOrderByTagAdapter through a cast of its context, to add the tag id to click
     * events.
     */
    public String tagId;

    //标签信息
    View headerView;
    TextView contentText;
    TextView shareCountText;
    TextView followCountText;
    Button followButton;
    WebImageView coverImage;
    View shareButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_sharebytag);

        initViews();
        initData();
    }

    private void initViews() {

        // Registered here and unregistered in onDestroy, so that onFollowTagResult receives bus
        // events only while the activity exists.
        TSAppUtil.getBus().register(this);


        topBar = (TopBar) findViewById(R.id.topbar);
        topBar.setBtnLeft(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TCAgent.onEvent(ShareOrderByTagAct.this,"标签搜索结果页－返回按钮点击","返回");
                finish();
            }
        });

        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        loadMoreListView = (LoadMoreListView) findViewById(R.id.loadMoreListView);
        loadMoreListView.setOnLastItemVisibleListener(this);
        swipeRefreshLayout.setOnRefreshListener(this);

        shareButton = findViewById(R.id.btn_share);
        // Placeholder action until the tag info arrives; onTagInfoLoaded replaces it with a
        // listener that builds the share content.
        topBar.setImageRightBtn(R.drawable.btn_share_selector, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // The header must be added before initData sets the adapter, because it is added with
        // addHeaderView.
        initHeader();
    }

    private void initData() {

        // The adapter prefixes every cover URL with this host, so it must be set before the first
        // row is drawn.
        TSConst.IMAGE_HOST = TSPreferenceManager.getInstance().getImageHost();

        adapter = new ShareOrderByTagAdapter(this);
        loadMoreListView.setAdapter(adapter);

        // Both loaders take the String reference tagId holds at this point, so handlerIntent must
        // already have set it; assigning tagId later does not change what they request.
        shareLoader = new TagDetailShareDL(getClass(), tagId);
        tagLoader = new TagDetailTagDL(getClass(), tagId);

        // Starts the first load through the same path as pull-to-refresh.
        onRefresh();
    }

    /**
     * 初始化标签头部
     */
    private void initHeader() {
        headerView = LayoutInflater.from(this).inflate(R.layout.listviewitem_shares_header, null);
        contentText = (TextView) headerView.findViewById(R.id.label_content);
        shareCountText = (TextView) headerView.findViewById(R.id.label_shares);
        followCountText = (TextView) headerView.findViewById(R.id.label_follows);
        followButton = (Button) headerView.findViewById(R.id.btn_follow);
        coverImage = (WebImageView) headerView.findViewById(R.id.cover_image);
        // Hidden until bindTagInfo runs after the tag request succeeds, so the list does not show
        // an empty header.
        headerView.setVisibility(View.GONE);
        loadMoreListView.addHeaderView(headerView);
    }

    /**
     * 加载标签信息
     */
    final void bindTagInfo() {
        headerView.setVisibility(View.VISIBLE);
        Rst tag = tagLoader.getResp().getRst();
        // The full header is filled only when the tag has both content text and a cover image;
        // otherwise the separator is hidden and the text views keep whatever they last showed.
        if(tag == null || TextUtils.isEmpty(tag.getContent())||TextUtils.isEmpty(tag.getWholeImage())){
            headerView.findViewById(R.id.left_seperator).setVisibility(View.GONE);
            adapter.notifyDataSetChanged();

        }else{
            headerView.findViewById(R.id.left_seperator).setVisibility(View.VISIBLE);
            contentText.setText(tag.getContent());
            followCountText.setText(tag.getFollowNumber() + " 关注");
            shareCountText.setText(tag.getShareNumber() + " 晒单");


            if (tag.getFollow() == 1)//关注按钮
            {
                followButton.setSelected(true);
                followButton.setText("已关注");
            } else {
                followButton.setSelected(false);
                followButton.setText("\t关注");
            }
            // FollowClickListener gets the tag id from the button's tag.
            followButton.setTag(tagId);
            followButton.setOnClickListener(followListener);
            coverImage.setImageUrl(tag.getWholeImage());

        }

        // Runs on both branches, so a tag that has no content or image still gets its name as the
        // title.
        if (tag != null)
            topBar.setTitle("#"+tag.getTagName()+"#");
        adapter.notifyDataSetChanged();
    }

    @Override
    public void handlerIntent(Intent intent, Uri uri) {
        // Takes the tag id from the "id" query parameter; with no Uri, tagId keeps its current
        // value.
        if (uri != null)
            tagId = uri.getQueryParameter("id");
    }

    /**
     * 加载分享列表数据
     */
    private void loadShareList() {
        swipeRefreshLayout.setRefreshing(true);
        shareLoader.loadInit(new UICallBack() {
            @Override
            public void onSuccess(Object result) {
                onShareListLoaded((ShareInfoByTagResp) result);
            }

            @Override
            public void onFail(Exception ex) {
                listLoading = false;
                // The flag of the other request decides the spinner: if the tag request is still
                // running, the spinner keeps spinning until that request also finishes.
                if(!listLoading && !tagLoading)
                    swipeRefreshLayout.setRefreshing(false);

            }

            public void onShareListLoaded(ShareInfoByTagResp resp) {
                // Whether the list offers load-more depends only on hasNext for the first page.
                loadMoreListView.setLoadMoreEnable(resp.getRst().getPageInfo().hasNext);
                adapter.setItems(resp.getRst().getShareList());
                adapter.notifyDataSetChanged();
                listLoading = false;
                if(!listLoading && !tagLoading)
                    swipeRefreshLayout.setRefreshing(false);

            }
        });


    }

    /**
     * 加载更多的分享
     */
    private void loadMoreShares() {

        // No swipe spinner here; the list's own footer shows progress, and resetLoadMore on
        // success or failure lets the next scroll to the bottom request again.
        shareLoader.loadMore(new UICallBack() {
            @Override
            public void onSuccess(Object result) {
                onMoreSharesLoaded((ShareInfoByTagResp) result);
            }

            @Override
            public void onFail(Exception ex) {
                loadMoreListView.resetLoadMore();
            }

            public void onMoreSharesLoaded(ShareInfoByTagResp resp) {
                loadMoreListView.resetLoadMore();
                // The adapter's list is replaced with the loader response's list, not appended to.
                adapter.setItems(resp.getRst().getShareList());
                adapter.notifyDataSetChanged();
                if (!resp.getRst().getPageInfo().hasNext) {
                    loadMoreListView.showNoMore();
                }
            }
        });
    }

    /**
     * 加载标签信息
     */
    private void loadTagInfo() {
        tagLoader.loadInit(new UICallBack() {
            @Override
            public void onSuccess(Object result) {
                onTagInfoLoaded((TagInfoResp) result);
            }

            @Override
            public void onFail(Exception ex) {
                tagLoading = false;

                if(!listLoading && !tagLoading)
                    swipeRefreshLayout.setRefreshing(false);

            }

            public void onTagInfoLoaded(final TagInfoResp resp) {
                tagLoading = false;

                 // Example: the share list finishes first, which clears listLoading while
                 // tagLoading is still true, so the spinner stays; it stops here, once this
                 // callback clears tagLoading.
                 if(!listLoading && !tagLoading)
                     swipeRefreshLayout.setRefreshing(false);

                bindTagInfo();

                // Replaces the placeholder action, so sharing becomes possible only after the tag
                // info has loaded at least once; the listener keeps this particular response.
                topBar.setImageRightBtn(R.drawable.btn_share_selector, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Utils.setKeyboardVisible(ShareOrderByTagAct.this,v,false);

                        if (resp != null && resp.getRst() != null) {
                            Rst rst = resp.getRst();
                            String url = "http://m.store.example/pages/planet/tag-detail.html?" +
                                    "tagid=" + rst.getId();
                            String content;
                            String image;
                            // A tag with content text shares that text and its cover image;
                            // otherwise it falls back to the separate share text and share image
                            // fields.
                            if(!TextUtils.isEmpty(rst.getContent())){
                                content = rst.getContent();
                                image = rst.getWholeImage();
                            }else{
                                content =  rst.getShareContent();
                                image = rst.getWholeShareImage();
                            }

                            HashMap<String, String> m = new HashMap<String, String>();
                            m.put("tagid", tagId);
                            TCAgent.onEvent(ShareOrderByTagAct.this,"标签搜索结果页－分享按钮点击","分享",m);
                            ShareUtil.ShareInfo shareInfo = ShareUtil.getInstanse().toShare(ShareOrderByTagAct.this,
                                    rst.getShareTitle(),
                                    image,
                                    content,
                                    url);
                            // shareButton is used as the anchor for the platform share UI, which
                            // the base activity provides.
                            shareToSns(shareButton, shareInfo);
                        }
                    }
                });
            }
        });

    }


    @Override
    public void onLastItemVisible() {
        // Called by LoadMoreListView when the last row comes into view.
        loadMoreShares();
    }

    @Override
    public void onNoMoreLoad(LinearLayout loadmoreview, ProgressBar footer_progress) {
    }

    @Override
    public void onRefresh() {
        // Does nothing if either request of a previous refresh is still running, so a refresh
        // never stacks duplicate requests.
        if(!tagLoading && !listLoading){
            tagLoading = true;
            listLoading = true;
            loadTagInfo();
            loadShareList();
        }
    }

    /**
     * 关注条目
     */
    @Subscribe
    public void onFollowTagResult(Intent event) {
        // A null swipeRefreshLayout means initViews has not yet run, so the header views are not
        // ready to update.
        if (event == null || TextUtils.isEmpty(event.getAction()) || swipeRefreshLayout == null)
            return;

        try {
            if (event.getAction().equals("follow_tag_success")) {
                boolean followTag = event.getBooleanExtra("followTag", false);
                String tagId = event.getStringExtra("tagId");
                if (shareLoader == null || shareLoader.getResp() == null
                        || TextUtils.isEmpty(tagId))
                    return;

                // Events about other tags are ignored; only this page's tagId changes the header.
                if (TextUtils.isEmpty(tagId)
                        || !tagId.equals(this.tagId))
                    return;

                //关注
                if (followTag) {
                    followButton.setSelected(true);
                    followButton.setText("已关注");
                    // The follower count changes on this device without a reload.
                    updateFollowCount(true);
                }
                //取消关注
                else {
                    followButton.setSelected(false);
                    followButton.setText("\t关注");
                    updateFollowCount(false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        TSAppUtil.getBus().unregister(this);
    }

    /**
     * 更新粉丝数目
     */
    private void updateFollowCount(boolean isAdd) {
        // Assumes the tag request has succeeded at least once, since getResp is dereferenced
        // without a check.
        Rst tag = tagLoader.getResp().getRst();
        if (tag != null) {

            if (isAdd) {
                // Writes the new count back into the cached response, so a later bindTagInfo from
                // the same response shows it too.
                tag.setFollowNumber(tag.getFollowNumber() + 1);
                followCountText.setText(tag.getFollowNumber() + " 关注");
            } else {
                tag.setFollowNumber(tag.getFollowNumber() - 1);
                followCountText.setText(tag.getFollowNumber() + " 关注");
            }
        }
    }

    /**
     * Shared by each bindTagInfo call, and told which page it is used from.
     */
    FollowClickListener followListener = new FollowClickListener(FollowClickListener.FollowClickListenerType.FromShareOrderByTagAct);

    @Override
    protected com.belvitix.customer.biz.sdk.snsplatform.ShareUtil.ShareContent getShareContentType() {
        // Tells the base share activity what kind of content this page shares.
        return com.belvitix.customer.biz.sdk.snsplatform.ShareUtil.ShareContent.AMShareTypeOrder;
    }
}
