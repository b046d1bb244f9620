/*
 * Shows one buyer topic as a header (image, name, participant count, description) above a paged
 * list of posts, with pull-to-refresh, load-more on scroll and a share button. The topic id comes
 * from the launch URI and is handed to the data loader in initData. The first load and each
 * pull-to-refresh run loadInitData, whose callback fills the header, the adapter and the share
 * fields. Reaching the last list item runs loadMoreData instead. onResume and onPause report the
 * page, and onPause also reports the topic id, to the analytics collector.
 */
package com.belvitix.customer.biz.business.buyer.act;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.belvitix.customer.R;
import com.belvitix.customer.biz.business.buyer.adapter.TopicAdapter;
import com.belvitix.customer.biz.business.buyer.api.dataloader.TopicDataDL;
import com.belvitix.customer.biz.business.buyer.api.resp.BuyerDynamicResp;
import com.belvitix.customer.biz.business.buyer.api.resp.TopicResp;
import com.belvitix.customer.biz.sdk.snsplatform.ShareUtil;
import com.belvitix.customer.biz.sdk.snsplatform.activityimpl.BaseSnsActivityOld;
import com.belvitix.users.analysis.CollectUserData;
import com.ixronex.config.TSConst;
import com.ixronex.image.WebImageView;
import com.ixronex.utils.TypeEnum;
import com.ixronex.view.LoadMoreListView;
import com.ixronex.view.TopBar;
import com.belvitix.lib.dataloader.UICallBack;
import com.jalvatro.bizcommon.commonapi.modle.PageInfo;
import com.jalvatro.bizcommon.share.modle.ShareInfo;

import java.util.ArrayList;
import java.util.HashMap;

public class TopicAct extends BaseSnsActivityOld implements SwipeRefreshLayout.OnRefreshListener,
        LoadMoreListView.OnLastItemVisibleListener {
    TopBar topBar;
    SwipeRefreshLayout refreshLayout;
    LoadMoreListView listView;
    TopicAdapter adapter;
    /**
     * Built once in initData with the topic id; both loadInit and loadMore go through this same
     * instance.
     */
    TopicDataDL dataLoader;
    TopicAct.HeaderViewHolder headerHolder;
    String topicId;
    View headerView, footerView;
    /**
     * Share fields: name and description come from bindTopic, the image only from the first post
     * of an initial load, so sharing is unavailable until that has happened.
     */
    String topicName,topicDescribe,topicImageUrl;
    String pageId;
    String pageName;

    /**
     * pageId and pageName are the fixed identity passed to the analytics calls in onResume and
     * onPause.
     */
    public TopicAct() {
        pageId = "520018";
        pageName = "\u4e70\u624b\u52a8\u6001\u8bdd\u9898\u9875";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.buyer_act_topic_v3);
        // initViews must run before initData, because initData sets an adapter on listView and
        // then starts a load that touches refreshLayout.
        initViews();
        initData();
    }

    private void initViews() {
        topBar = (TopBar) findViewById(R.id.act_topic_top_bar);
        topBar.setBtnLeft(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });

        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.act_topic_swipeLayout);
        listView = (LoadMoreListView) findViewById(R.id.act_topic_lv);
        listView.setOnLastItemVisibleListener(this);
        refreshLayout.setOnRefreshListener(this);
        footerView = findViewById(R.id.act_topic_loadmore);

        topBar.setImageRightBtn(R.drawable.top_bar_share_selector, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The share button does nothing until topicImageUrl is set, which also guards
                // against sharing before the topic has loaded.
                if (!TextUtils.isEmpty(topicImageUrl)) {
                    // The shared link is the H5 host plus the topic-detail page with the current
                    // topicId as its query parameter.
                    ShareInfo info = ShareUtil.getInstance().buildShareInfo(TopicAct.this,
                            topicName,
                            topicImageUrl,
                            topicDescribe,
                            TSConst.H5_URL+"/pages/app/customer/topic-detail.html?topic_id="+topicId);
                    info.shareType = TypeEnum.ShareType.Topic;
                    shareToSns(getWindow().getDecorView(), info);
                }
            }
        });
        // The header is added here, before initData sets the adapter, since older ListView
        // versions reject addHeaderView after setAdapter.
        initHeader();
    }

    private void initData() {
        adapter = new TopicAdapter(this);
        listView.setAdapter(adapter);
        // topicId must already have been set by handlerIntent at this point; otherwise the loader
        // is built with null.
        dataLoader = new TopicDataDL(getClass(),topicId);
        // The first load reuses the refresh path, so it shows the same spinner and binding.
        onRefresh();
    }

    private void initHeader() {
        headerHolder = new HeaderViewHolder();
        headerView = LayoutInflater.from(this).inflate(R.layout.buyer_dynamic_topic_header_view, null);
        headerHolder.headImage = (WebImageView) headerView.findViewById(R.id.topic_header_show_image_head);
        headerHolder.nameView = (TextView) headerView.findViewById(R.id.buyer_article_detial_feed_info_tv_story_show_region);
        headerHolder.countView = (TextView) headerView.findViewById(R.id.buyer_dynamic_topic_header_view_tv_name);
        headerHolder.describeView = (TextView) headerView.findViewById(R.id.act_address_addorchange_rv_addressInfo);
        listView.addHeaderView(headerView);
    }


    /**
     * Fills the header views from the topic and stores name and description for sharing; the image
     * path is relative and is prefixed with IMG_HOST.
     */
    final void bindTopic(TopicResp.BuyerDynamicTopic response) {
        headerHolder.headImage.setCircleImageUrl(TSConst.IMG_HOST + response.image);
        headerHolder.describeView.setText(response.describe);
        // The count is shown as its text followed by a fixed suffix, for example "1121" becomes
        // "1121 位买手参加".
        headerHolder.countView.setText(response.count + " 位买手参加");
        headerHolder.nameView.setText(response.name);
        topicDescribe = response.describe;
        topicName = response.name;

    }

    @Override
    public void handlerIntent(Intent intent, Uri uri) {
        if(uri != null) {
            // Only the id query parameter is read; with a null URI topicId keeps its previous
            // value.
            topicId = uri.getQueryParameter("id");
        }
    }

    private void loadInitData() {
        // The spinner is turned off again in both onSuccess and onFail, so a failed request does
        // not leave it running.
        refreshLayout.setRefreshing(true);
        dataLoader.loadInit(new UICallBack() {

            @Override
            public void onSuccess(Object respData) {
                bindInitResult((TopicResp) respData);
            }

            public void bindInitResult(TopicResp respData) {
                refreshLayout.setRefreshing(false);
                // Load-more is enabled only when the server reports another page.
                listView.setLoadMoreEnable(respData.rst.pageInfo.hasNext);
                bindTopic(respData.rst.topicInfo);
                adapter.setModels(respData.rst.list);
                adapter.notifyDataSetChanged();
                // The first post's first image is used as the share image
                if (!respData.rst.list.isEmpty() && !respData.rst.list.get(0).imgs.isEmpty()) {
                    // Example: if the first post's imgs is ["/a.jpg"], the share image becomes
                    // IMG_HOST + "/a.jpg"; with no posts or no images the previous value is kept.
                    topicImageUrl = TSConst.IMG_HOST+respData.rst.list.get(0).imgs.get(0);
                }
            }

            @Override
            public void onFail(Exception e) {
                refreshLayout.setRefreshing(false);

            }
        });
    }

    private void loadMoreData() {
        dataLoader.loadMore(new UICallBack() {
            @Override
            public void onSuccess(Object respData) {
                bindMoreResult((TopicResp) respData);
            }

            public void bindMoreResult(TopicResp respData) {
                // The load-more footer is reset on success and on failure alike, so the next
                // scroll to the end can trigger another request.
                listView.onLastRefreshComplete();
                // The response list is passed to the adapter the same way as in the initial load.
                adapter.setModels(respData.rst.list);
                adapter.notifyDataSetChanged();
                if(!respData.rst.pageInfo.hasNext) {
                    // When the server reports no further page, the list is told to stop loading
                    // more.
                    listView.isNoMoreLoad();
                }
            }

            @Override
            public void onFail(Exception e) {
                listView.onLastRefreshComplete();
            }
        });
    }

    @Override
    public void onNoMoreLoad(LinearLayout headerView, ProgressBar progressBar) {
    }

    @Override
    public void onLastItemVisible() {
        loadMoreData();
    }

    @Override
    public void onRefresh() {
        loadInitData();
    }

    @Override
    protected ShareUtil.ShareContent getShareContentType() {
        return ShareUtil.ShareContent.AMShareTypeOrder;
    }


    // Fills the loader's response with sample data
    private void fillTestData() {
        TopicResp response = dataLoader.getResp();

        PageInfo page = new PageInfo();
        page.hasNext = true;
        response.rst.pageInfo = page;

        TopicResp.BuyerDynamicTopic topic = new TopicResp.BuyerDynamicTopic();
        topic.id = 1;
        topic.name = "我爱吃零食";
        topic.image = "/public_upload/8/b/4/8b4fe500253b2f76a847ae69106e7487_200x200.jpeg";
        topic.describe = "我爱吃零食，话题大比拼";
        topic.count = "1121";

        response.rst.topicInfo = topic;

        for (int i = 0; i < 20 ; i++) {
            BuyerDynamicResp.BuyerDynamicModel model = new BuyerDynamicResp.BuyerDynamicModel();
            model.id = "16402";
            ArrayList<String> imgs = new ArrayList<>();
            imgs.add("/public_upload/c/b/d/cbd07981023aa2a680fbf55b6f17061b_350x350.jpeg");
            model.imgs = imgs;

            BuyerDynamicResp.BuyerInfoEx buyerInfo = new BuyerDynamicResp.BuyerInfoEx();
            buyerInfo.id = "27";
            buyerInfo.name = "miss";
            buyerInfo.country = "意大利";
            buyerInfo.head = "/public_upload/1/0/c/10cd03781f8be056c606235e69afd8cc_90x90.png";
            buyerInfo.fans = 1567;
            model.buyerInfo = buyerInfo;

            response.rst.list.add(model);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        CollectUserData.onPageResume(this,pageId,pageName);
    }

    @Override
    protected void onPause() {
        super.onPause();
        HashMap<String, String> map = new HashMap<String, String>();
        // topicId may be null here; HashMap accepts a null value, so the analytics call still gets
        // the key.
        map.put("liveTopicId", topicId);
        CollectUserData.onPagePause(TopicAct.this, pageId, pageName,map);
    }

    /**
     * Holds the header's four views, looked up once in initHeader so bindTopic can set them
     * without searching again.
     */
    static class HeaderViewHolder {
        public WebImageView headImage;
        public TextView nameView;
        public TextView countView;
        public TextView describeView;
    }

}
