/*
 * Shows a tag's page of shared orders: a header with the tag's text, banner image and share count
 * sits above a paged list of shares. Buttons let the user post a new share under the tag and share
 * the tag page to social platforms. handlerIntent reads the tag id, title and topic flag from the
 * launching URI; onCreate then builds the views and loaders and calls onRefresh. onRefresh starts
 * two independent loads, tag info and the first page of shares, and two loading flags keep the
 * pull-to-refresh spinner running until both have answered. Scrolling to the list's last item
 * requests the next page.
 */
package com.belvitix.customer.biz.social.share.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.belvitix.customer.R;
import com.belvitix.customer.biz.sdk.snsplatform.ShareUtil;
import com.belvitix.customer.biz.sdk.snsplatform.activityimpl.BaseSnsActivityOld;
import com.belvitix.customer.biz.social.share.adapter.ShareOrderByTagAdapter;
import com.belvitix.customer.biz.social.share.api.loader.TagDetailShareDL;
import com.belvitix.customer.biz.social.share.api.loader.TagDetailTagDL;
import com.belvitix.customer.biz.social.share.api.resp.ShareInfoByTagResp;
import com.belvitix.customer.biz.social.share.api.resp.TagInfoResp;
import com.belvitix.users.analysis.CollectUserData;
import com.ixronex.config.TSConst;
import com.ixronex.image.WebImageView;
import com.ixronex.utils.TypeEnum;
import com.ixronex.utils.Utils;
import com.ixronex.view.LoadMoreListView;
import com.ixronex.view.TopBar;
import com.belvitix.lib.dataloader.UICallBack;
import com.brivazo.transformer.hub.Publish2Act;
import com.squareup.otto.Subscribe;
import com.jalvatro.bizcommon.share.modle.ShareInfo;
import com.taltedex.amutil.manager.TSEvent;

import java.util.HashMap;

/**
 * 按标签展示的晒单列表页
 */

public class ShareOrderByTagAct extends BaseSnsActivityOld implements SwipeRefreshLayout.OnRefreshListener, LoadMoreListView.OnLastItemVisibleListener {


    SwipeRefreshLayout refreshLayout;
    LoadMoreListView listView;
    TopBar topBar;
    ShareOrderByTagAdapter adapter;
    View bottomView;
    View headerView;
    WebImageView headerImage;
    TagDetailTagDL tagLoader;
    TagDetailShareDL shareLoader;
    TextView shareNumText;
    TextView contentText;
    LinearLayout imageContainer;
    /**
     * Used by loadData to build both loaders and the adapter, and by the post button, so
     * handlerIntent must set it before onCreate's setup runs; it is null if the URI has no "id"
     * parameter.
     */
    public String tagId;
    private String title;
    private ImageView shareButton;
    /**
     * tagLoading and listLoading stay true while their load is in flight: onRefresh sets both,
     * each callback clears its own, and the spinner stops only when both are false.
     */
    boolean tagLoading = false;
    boolean listLoading = false;
    /**
     * True when the launching URI carries a non-empty topicId; it only changes which analytics
     * event the post button sends.
     */
    boolean showTopic;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_order_list);
        initViews();
        loadData();
    }

    private void initViews() {
        // Undone in onDestroy; while registered, the bus delivers Intent events to the @Subscribe
        // method onIntentEvent.
        TSEvent.getBus().register(this);

        topBar = (TopBar) findViewById(R.id.share_order_list_topbar);
        topBar.setBtnLeft(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.share_order_list_refreshLayout);
        listView = (LoadMoreListView) findViewById(R.id.share_order_list_listView);
        listView.setOnLastItemVisibleListener(this);
        refreshLayout.setOnRefreshListener(this);
        bottomView = findViewById(R.id.share_order_list_bottom_bar_tv);

        // loadTagInfo sets this button again, with the tag-page share action, once tag info
        // arrives.
        topBar.setImageRightBtn(R.drawable.nav_share, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }

        });

        // title comes from the URI's "title" parameter, so it is null here if that parameter was
        // missing.
        topBar.setTitle(title);

        shareButton = (ImageView) findViewById(R.id.share_order_list_bottom_share);

        // The header is added here, before loadData sets the adapter, as ListView expects header
        // views to be added first.
        addHeader();
    }

    private void loadData() {
        adapter = new ShareOrderByTagAdapter(this);
        listView.setAdapter(adapter);
        adapter.setTagId(tagId);
        shareLoader = new TagDetailShareDL(getClass(), tagId);
        tagLoader = new TagDetailTagDL(getClass(), tagId);
        // On first launch both flags are false, so this starts both loads.
        onRefresh();
    }

    private void addHeader() {
        headerView = LayoutInflater.from(this).inflate(R.layout.view_share_order_list_head, null);
        imageContainer = (LinearLayout) headerView.findViewById(R.id.share_order_list_header_layout);
        contentText = (TextView) headerView.findViewById(R.id.share_order_list_header_text);
        headerImage = (WebImageView) headerView.findViewById(R.id.share_order_list_header_order_img);
        // Keeps the banner at a 750:280 width-to-height ratio.
        headerImage.setAspectRatio(750, 280);
        shareNumText = (TextView) headerView.findViewById(R.id.share_order_list_header_count_tv);
        listView.addHeaderView(headerView);
    }

    /**
     * Reads the tag loader's stored response, so it runs only after a successful tag load; if the
     * result body is null, nothing is bound and the post button gets no listener.
     */
    final void bindTagInfo() {
        final TagInfoResp.Rst rst = tagLoader.getResp().getRst();
        if (rst != null) {
            //这个内单和图片都可能没有
            if (!TextUtils.isEmpty(rst.getContent())) {
                contentText.setText(rst.getContent());
            } else {
                contentText.setVisibility(View.GONE);
            }

            if (TextUtils.isEmpty(rst.getNewImage())) {
                imageContainer.setVisibility(View.GONE);
            } else {
                imageContainer.setVisibility(View.VISIBLE);
                // The image path in the response gets the image host prepended.
                headerImage.setImageUrl(TSConst.IMG_HOST + rst.getNewImage());
            }

            // For example, a share number of 12 shows "12 晒单".
            shareNumText.setText(rst.getShareNumber() + " 晒单");
            shareButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens photo selection with this tag's id and name, so the new share is
                    // posted under this tag.
                    Publish2Act.toPhotoSelect(ShareOrderByTagAct.this, 3, 0, 5, null, tagId, rst.getTagName());
                    //打标点击埋点,收集tagid，如果是话题需要特殊对待
                    HashMap<String, String> para = new HashMap<>();
                    para.put("tagId", tagId);
                    if (showTopic) {
                        para.put("toShow", "1");
                        CollectUserData.onEvent(getApplicationContext(), "540047", "晒单话题点击", para);
                    } else {
                        CollectUserData.onEvent(getApplicationContext(), "540033", "我要晒", para);
                    }
                }
            });
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void handlerIntent(Intent intent, Uri uri) {
        // A null URI leaves tagId, title and showTopic at their current values.
        if (uri != null) {
            tagId = uri.getQueryParameter("id");
            title = uri.getQueryParameter("title");
            String topicId = uri.getQueryParameter("topicId");
            if (TextUtils.isEmpty(topicId)) {
                showTopic = false;
            } else {
                showTopic = true;
            }
        }
    }

    private void refreshShareList() {
        refreshLayout.setRefreshing(true);
        shareLoader.loadInit(new UICallBack() {
            @Override
            public void onSuccess(Object resp) {
                onShareListLoaded((ShareInfoByTagResp) resp);
            }

            public void onShareListLoaded(ShareInfoByTagResp resp) {
                // Load-more is enabled only when the page info reports another page.
                listView.setLoadMoreEnable(resp.getRst().getPageInfo().hasNext);
                adapter.setItems(resp.getRst().getShareList());
                adapter.notifyDataSetChanged();
                // Clears only its own flag; if tag info has already answered, the spinner stops
                // here, otherwise the tag callback stops it.
                listLoading = false;
                if (!listLoading && !tagLoading) {
                    refreshLayout.setRefreshing(false);
                }

            }

            @Override
            public void onFail(Exception e) {
                // The flag is cleared on failure as well; otherwise onRefresh would ignore every
                // later pull.
                listLoading = false;
                if (!listLoading && !tagLoading) {
                    refreshLayout.setRefreshing(false);
                }
            }
        });
    }

    private void loadMoreShares() {
        // This path sets no flag and leaves the spinner alone; the list footer shows its progress.
        shareLoader.loadMore(new UICallBack() {
            @Override
            public void onSuccess(Object resp) {
                onMoreSharesLoaded((ShareInfoByTagResp) resp);
            }

            public void onMoreSharesLoaded(ShareInfoByTagResp resp) {
                // The footer's loading state ends on both success and failure.
                listView.onLastRefreshComplete();
                // The adapter takes this response's share list as its item set.
                adapter.setItems(resp.getRst().getShareList());
                adapter.notifyDataSetChanged();
                // When there is no further page, the list shows its end state.
                if (!resp.getRst().getPageInfo().hasNext) {
                    listView.isNoMoreLoad();
                }
            }

            @Override
            public void onFail(Exception e) {
                listView.onLastRefreshComplete();
            }
        });
    }

    private void loadTagInfo() {
        tagLoader.loadInit(new UICallBack() {
            @Override
            public void onSuccess(Object resp) {
                onTagInfoLoaded((TagInfoResp) resp);
            }

            public void onTagInfoLoaded(final TagInfoResp resp) {
                tagLoading = false;
                if (!listLoading && !tagLoading) {
                    refreshLayout.setRefreshing(false);
                }
                // bindTagInfo reads the loader's stored response, not this argument.
                bindTagInfo();
                topBar.setImageRightBtn(R.drawable.nav_share, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Utils.hideSoftInput(ShareOrderByTagAct.this, v, false);
                        if (resp != null && resp.getRst() != null) {
                            TagInfoResp.Rst rst = resp.getRst();
                            // The link opens the H5 tag detail page for this tag's id.
                            String url = TSConst.H5_URL + "/pages/planet/tag-detail.html?tagid=" + rst.getId();
                            String content;
                            String image;
                            // If the tag has its own text, that text and its full image are
                            // shared; otherwise the separate share text and share image are used.
                            if (!TextUtils.isEmpty(rst.getContent())) {
                                content = rst.getContent();
                                image = rst.getWholeImage();
                            } else {
                                content = rst.getShareContent();
                                image = rst.getWholeShareImage();
                            }
                            ShareInfo shareInfo = ShareUtil.getInstance().buildShareInfo(ShareOrderByTagAct.this, rst.getTagName(), image, content, url);

                            shareInfo.shareType = TypeEnum.ShareType.ShareOrderByTag;
                            // The window's root view serves as the anchor for the share UI.
                            shareToSns(getWindow().getDecorView(), shareInfo);
                        }
                    }
                });
            }

            @Override
            public void onFail(Exception e) {
                tagLoading = false;
                if (!listLoading && !tagLoading) {
                    refreshLayout.setRefreshing(false);
                }

            }
        });

    }


    @Override
    public void onLastItemVisible() {
        // Called each time the last row becomes visible.
        loadMoreShares();
    }

    @Override
    public void onNoMoreLoad(LinearLayout loadMoreForNodataView, ProgressBar bar) {

    }

    @Override
    public void onRefresh() {
        // A refresh is ignored while either load is still running, so the flags always match the
        // loads in flight.
        if (!tagLoading && !listLoading) {
            tagLoading = true;
            listLoading = true;
            loadTagInfo();
            refreshShareList();
        }

    }

    @Subscribe
    public void onIntentEvent(Intent data) {
        if (data != null) {
            String action = data.getAction();
            if (TextUtils.isEmpty(action)) {

            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initViews, so the bus stops holding this activity.
        TSEvent.getBus().unregister(this);
    }

    @Override
    protected ShareUtil.ShareContent getShareContentType() {
        // Tells the base share activity to treat shares from this page as order shares.
        return ShareUtil.ShareContent.AMShareTypeOrder;
    }
}
