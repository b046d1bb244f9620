/*
 * Android screen that shows one share the user published, with a paged list of recommended shares
 * under it. The share id and an edit flag come from the launch URI; onCreate stacks three header
 * views on the list, sets the adapter and starts both the detail request and the first
 * recommendation request. The detail callback adds tag, stock and like data to the share object,
 * binds the header and content views and, in edit mode, adds a top-bar menu button that opens a
 * popup to re-edit or delete the share. The pageNo field is shared by refresh, load-more and the
 * recommendation callbacks, and the callbacks read it when the response arrives. A bus event
 * reloads the detail, and a successful delete posts an event on the bus and closes the screen.
 */
package com.belvitix.customer.biz.social.share.activity;

import com.jalvatro.bizcommon.view.shareitem.ShareItemHeaderView$OnItemClickListener;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.belvitix.customer.R;
import com.belvitix.customer.biz.sdk.snsplatform.ShareUtil;
import com.belvitix.customer.biz.sdk.snsplatform.activityimpl.BaseSnsActivityOld;
import com.belvitix.customer.biz.social.share.api.ShareAPI;
import com.belvitix.customer.biz.social.share.api.resp.DelShareResp;
import com.belvitix.customer.biz.social.share.api.resp.RecommendShareResp;
import com.belvitix.customer.biz.social.share.api.resp.ShareDetailResp;
import com.belvitix.customer.biz.social.share.view.ShareDetailEditPopup;
import com.ixronex.utils.TypeEnum;
import com.ixronex.utils.Utils;
import com.ixronex.view.LoadMoreListView;
import com.ixronex.view.TopBar;
import com.ixronex.view.TsSwipeRefreshLayout;
import com.brivazo.transformer.hub.Publish2Act;
import com.brivazo.utils.MGPageVelocityTrack;
import com.brivazo.utils.MGVegetaGlass;
import com.squareup.otto.Subscribe;
import com.jalvatro.bizcommon.adapter.ShareListAdapter;
import com.jalvatro.bizcommon.commonapi.modle.LikeItem;
import com.jalvatro.bizcommon.commonapi.modle.ShareItemStock;
import com.jalvatro.bizcommon.commonapi.modle.ShareOrderItem;
import com.jalvatro.bizcommon.commonapi.modle.ShareOrderWholeItem;
import com.jalvatro.bizcommon.share.modle.ShareInfo;
import com.jalvatro.bizcommon.share.modle.ShareOrderShareModel;
import com.jalvatro.bizcommon.view.shareitem.ShareItemContentView;
import com.jalvatro.bizcommon.view.shareitem.ShareItemHeaderView;
import com.taltedex.amutil.ToastUtils;
import com.taltedex.amutil.application.TSAppUtil;
import com.taltedex.amutil.manager.TSEvent;
import com.taltedex.net.APIHelper;
import com.taltedex.net.volley.HttpCallBackBiz;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 查看自己发布的分享的分享详情
 */
public class MineShareDetailAct extends BaseSnsActivityOld implements
        SwipeRefreshLayout.OnRefreshListener, LoadMoreListView.OnLastItemVisibleListener {

    /**
     * View references are set in initViews and read by the request callbacks, so initViews must
     * run before any request is sent.
     */
    TopBar topBar;
    ShareItemHeaderView headerView;
    ShareItemContentView contentView;
    LoadMoreListView shareListView;
    private View headerContainer;
    LinearLayout shareListContainer;

    TsSwipeRefreshLayout refreshLayout;

    ShareListAdapter listAdapter;

    /**
     * Last valid detail response, kept so the edit popup can re-edit or delete the same share; it
     * is only replaced when a response carries shareInfo.
     */
    ShareDetailResp detailResp;

    TypeEnum.ClickType clickType;
    String userId = "";
    String shareId;

    /**
     * Page index of the recommendation list; 1 is the first page. Load-more raises it before the
     * request and a failed load-more lowers it again, so the same page is asked for next time.
     */
    int pageNo = 1;// 推荐分享

    /**
     * Recommendations gathered across pages; cleared when page 1 arrives and kept free of
     * duplicates by an equals check before each add.
     */
    ArrayList<ShareOrderItem> shareItems = new ArrayList<>();

    /**
     * True only when the URI's edit parameter is exactly "1"; it decides whether the top bar
     * offers the edit menu.
     */
    boolean isEditMode;

    ShareDetailEditPopup editPopup;
    MGPageVelocityTrack pageVelocityTrack;


    /**
     * When the URI is null, both shareId and isEditMode keep their current values, so shareId
     * stays null if it was never set.
     */
    @Override
    public void handlerIntent(Intent intent, Uri uri) {
        if (uri != null) {
            shareId = uri.getQueryParameter("id");
            if ("1".equals(uri.getQueryParameter("edit"))) {
                isEditMode = true;
            } else {
                isEditMode = false;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The tracker is created first so the detail callback can mark the request finished and
        // the data handled on it.
        pageVelocityTrack = new MGPageVelocityTrack("amcustomerurl://minesharedetail");
        setContentView(R.layout.activity_share_detail);
        initViews();
        initListAdapter();
        // Starts after initListAdapter has already sent both requests.
        pageVelocityTrack.requestStart();
    }

    /**
     * Builds the top bar, the pull-to-refresh layout and the list. The share header, its content
     * and a container for the recommendation section become list headers, in that order, above the
     * adapter rows.
     */
    private void initViews() {
        topBar = (TopBar) findViewById(R.id.share_detail_topbar);
        topBar.setTitle("分享详情");
        topBar.setBtnLeft(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        headerView = new ShareItemHeaderView(this);
        contentView = new ShareItemContentView(this);
        contentView.showEditView(false);
        refreshLayout = (TsSwipeRefreshLayout) findViewById(R.id.share_detail_refresh_layout);
        refreshLayout.setOnRefreshListener(this);
        shareListView = (LoadMoreListView) findViewById(R.id.share_detail_listview);
        shareListView.setOnLastItemVisibleListener(this);
        shareListView.setBackgroundColor(getResources().getColor(R.color.share_detail_listview_bg));

        // With a null root the attach flag has no effect and the inflated layout itself is
        // returned, so it can be added as a list header.
        headerContainer = LayoutInflater.from(this).inflate(R.layout.activity_share_header_view,
                null, true);
        shareListContainer = (LinearLayout) headerContainer
                .findViewById(R.id.share_detail_list_container);
        shareListView.addHeaderView(headerView);
        shareListView.addHeaderView(contentView);
        shareListView.addHeaderView(headerContainer);
    }

    /**
     * The adapter is in its initial state until the first recommendation page returns; it must be
     * set before the requests, because their callbacks write to it.
     */
    private void initListAdapter() {
        listAdapter = new ShareListAdapter(this, ShareListAdapter.MINE_SHARE_DETAIL);
        listAdapter.setInitStatus(true);
        shareListView.setAdapter(listAdapter);
        requestDetail();
        requestRecommendList();
    }

    @Override
    protected ShareUtil.ShareContent getShareContentType() {
        return ShareUtil.ShareContent.AMShareTypeOrder;
    }

    /**
     * GET with the share id as its only parameter; the result goes to detailCallback. It is called
     * on create, on refresh and on a re-edit event.
     */
    private void requestDetail() {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", shareId);
        APIHelper.getInstance().get3(MineShareDetailAct.class, "/user/orderShareNew/getEditShareDetail", params, ShareDetailResp.class, detailCallback);
    }


    /**
     * The request uses pageNo as it stands now, while the callbacks below read pageNo again when
     * the response arrives.
     */
    private void requestRecommendList() {
        ShareAPI.getInstance().recommendShareList(this.getClass(), shareId, pageNo, new HttpCallBackBiz<RecommendShareResp>() {
            @Override
            public void onSuccess(RecommendShareResp recommendShareResp) {
                handleRecommendResult(recommendShareResp);
            }

            public void handleRecommendResult(RecommendShareResp recommendShareResp) {
                // Page 1 stops the swipe spinner and ends the adapter's initial state; any later
                // page only completes the load-more footer.
                if (pageNo == 1) {
                    refreshLayout.setRefreshing(false);
                    listAdapter.setInitStatus(false);
                } else {
                    shareListView.onLastRefreshComplete();
                }
                if (recommendShareResp != null && recommendShareResp.getRst() != null) {
                    ArrayList<ShareOrderItem> dataList = recommendShareResp.getRst().getShareList();
                    // A non-empty page shows the section. An empty first page hides it, while an
                    // empty later page keeps what was already loaded.
                    if (dataList != null && dataList.size() > 0) {
                        shareListContainer.setVisibility(View.VISIBLE);
                        if (pageNo == 1) {
                            shareItems.clear();
                        }
                        int len = dataList.size();
                        for (int i = 0; i < len; i++) {
                            ShareOrderItem item = dataList.get(i);
                            // If page 2 returns an item that page 1 already holds, that item is
                            // skipped and the list grows only by the new ones.
                            if (!shareItems.contains(item)) {
                                shareItems.add(item);
                            }
                        }
                        listAdapter.setDatas(shareItems);
                        listAdapter.notifyDataSetChanged();
                    } else if (pageNo == 1) {
                        shareListContainer.setVisibility(View.GONE);
                    }
                    // The server's hasNext flag turns load-more on or off; without page info the
                    // previous setting stays.
                    if (recommendShareResp.getRst().getPageInfo() != null) {
                        shareListView.setLoadMoreEnable(recommendShareResp.getRst().getPageInfo().hasNext);
                    }
                } else {
                    if (pageNo == 1) {
                        shareListContainer.setVisibility(View.GONE);
                    }
                }
            }

            // A failed first page hides the section. A failed later page moves pageNo back, for
            // example from 3 to 2, so the next scroll asks for page 3 again.
            @Override
            public void onFail(Exception e) {
                if (pageNo == 1) {
                    refreshLayout.setRefreshing(false);
                    shareListContainer.setVisibility(View.GONE);
                } else {
                    pageNo--;
                    shareListView.onLastRefreshComplete();
                }
            }

        });
    }


    /**
     * Held in a field so that every detail request, whatever triggered it, is handled the same
     * way.
     */
    private HttpCallBackBiz<ShareDetailResp> detailCallback = new HttpCallBackBiz<ShareDetailResp>() {
        @Override
        public void onSuccess(ShareDetailResp shareDetailResp) {
            handleDetailResult(shareDetailResp);
        }

        // The parameter hides the field of the same name, so the field is assigned through the
        // outer instance further down.
        public void handleDetailResult(ShareDetailResp detailResp) {
            pageVelocityTrack.requestFinish();
            refreshLayout.setRefreshing(false);
            // The spinner stops for any response, but views, stored state and the menu button
            // change only when shareInfo is present.
            if (detailResp != null && detailResp.getRst() != null && detailResp.getRst().shareInfo != null) {
                // Tag and stock lists arrive next to shareInfo rather than inside it; they are
                // copied in because the header and content views are bound from shareInfo alone.
                detailResp.getRst().shareInfo.tagList = detailResp.getRst().tagList;
                detailResp.getRst().shareInfo.shareStockList = detailResp.getRst().shareStockList;
                detailResp.getRst().shareInfo.likeItem = new LikeItem(0, detailResp.getRst().shareInfo.like_count,
                        detailResp.getRst().shareInfo.has_liked, null);
                fillStockImages(detailResp);
                // Stored before binding, so the popup's re-edit and delete actions work on this
                // same response.
                MineShareDetailAct.this.detailResp = detailResp;
                bindHeaderView(detailResp.getRst().shareInfo);
                bindContentView(detailResp.getRst().shareInfo);
                // The right button is wired only in edit mode and only after a valid response;
                // showEditPopup anchors to it.
                if (isEditMode) {
                    topBar.setImageRightBtn(R.drawable.action_share_menu, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showEditPopup();
                        }
                    });
                } else {
                    topBar.mBtnRight.setVisibility(View.GONE);
                }
            }
            // Runs even when the response was invalid, so the page timing always ends.
            pageVelocityTrack.dataHandleFinish();
        }

        // On failure the current views and the stored response are left as they were, and only a
        // toast is shown.
        @Override
        public void onFail(Exception e) {
            refreshLayout.setRefreshing(false);
            ToastUtils.showToast(TSAppUtil.application, "获取数据失败");
        }
    };


    /**
     * For each stock with a non-empty single image, replaces its image list with a one-element
     * list holding that image, so code that reads the list sees it. Null stocks, null stock info
     * and empty images are skipped.
     */
    private void fillStockImages(ShareDetailResp detailResp) {
        if (detailResp.getRst().shareStockList != null) {
            int len = detailResp.getRst().shareStockList.size();
            for (int i = 0; i < len; i++) {
                ShareItemStock stock = detailResp.getRst().shareStockList.get(i);
                if (stock != null && stock.stockInfo != null
                        && !TextUtils.isEmpty(stock.stockInfo.img)) {
                    stock.stockInfo.imgs = new ArrayList<>();
                    stock.stockInfo.imgs.add(stock.stockInfo.img);
                }
            }
        }
    }

    /**
     * Binds the share body with fixed analytics parameters (position 0, tab type 0, empty event
     * type) and handles like and share taps.
     */
    private void bindContentView(final ShareOrderWholeItem item) {
        HashMap<String, String> params = new HashMap<>();
        params.put("position", "0");
        params.put("showid", item.id + "");
        params.put("tabType", "0");
        params.put("eventType", "");
        params.put("userid", item.user_id);
        contentView.bindView(item, params, TypeEnum.ClickType.ShareTab);
        contentView.setOnItemClickListener(new ShareItemContentView.OnItemClickListener() {
            @Override
            public void onClickLike(View view) {
                if (view != null) {
                    // The analytics event is chosen from has_liked as it stands after the like
                    // view has been updated.
                    contentView.setLikeViewStatue(item);
                    if (item.likeItem.has_liked == 0) {
                        MGVegetaGlass.instance().event("10000180");
                    } else {
                        MGVegetaGlass.instance().event("10000179");
                    }
                }

            }

            @Override
            public void onClickEdit(View view) {
            }

            @Override
            public void onClickShare(View view) {
                // The share data is taken from the tag on the tapped view; without a tag nothing
                // happens.
                ShareOrderWholeItem itemInfo = (ShareOrderWholeItem) view.getTag();
                if (itemInfo != null) {
                    // Only id, images and review text are copied into the light order item used to
                    // build the share info; the avatar, counts, tags and name are set on the model
                    // afterwards.
                    ShareOrderItem shareOrderItem = new ShareOrderItem();
                    shareOrderItem.id = itemInfo.id;
                    shareOrderItem.imgs = itemInfo.imgs;
                    shareOrderItem.review_detail = itemInfo.review_detail;
                    ShareInfo shareInfo = ShareUtil.getInstance().buildOrderShareInfo(MineShareDetailAct.this,
                            shareOrderItem);
                    shareInfo.shareType = TypeEnum.ShareType.ShareOrderDetail;
                    ShareOrderShareModel dataModel = new ShareOrderShareModel(shareInfo);
                    dataModel.avatar = itemInfo.user_head;
                    dataModel.imgsWholeUrl = itemInfo.imgs;
                    dataModel.commentNum = itemInfo.commentCount;
                    dataModel.likeNum = itemInfo.like_count;
                    dataModel.labelDatas = itemInfo.getTagInfos();
                    dataModel.name = itemInfo.user_name;
                    MineShareDetailAct.this.shareToSns(MineShareDetailAct.this.findViewById(android.R.id.content),
                            dataModel);
                    MGVegetaGlass.instance().event("10002008");
                }
            }
        });
    }

    /**
     * The header is bound with the clickType and userId fields and a false flag.
     */
    final void bindHeaderView(final ShareOrderWholeItem shareOrderWholeItem) {
        headerView.bindView(shareOrderWholeItem, clickType, userId, false);
        headerView.setOnItemClickListener(new ShareItemHeaderView$OnItemClickListener() {
            @Override
            public void onClickUserInfo(View view) {
                Map<String, Object> params = new HashMap<String, Object>();
                params.put("userID", userId);
                MGVegetaGlass.instance().event("10002002", params);
            }

            @Override
            public void onClickFollow(View view) {
                if (view != null) {
                    ShareOrderWholeItem item = (ShareOrderWholeItem) view.getTag();
                    // A follow value of 1 shows the followed state; any other value shows not
                    // followed.
                    if (item.follow == 1) {
                        headerView.setFollow(true);
                    } else {
                        headerView.setFollow(false);
                    }
                    if (item.follow == 0) {
                        MGVegetaGlass.instance().event("10002004");
                    } else {
                        MGVegetaGlass.instance().event("10002003");
                    }
                }
            }
        });
    }

    /**
     * A new popup is created unless one is already showing, and the click listeners are attached
     * again on every call.
     */
    final void showEditPopup() {
        if (editPopup == null || !editPopup.isShowing()) {
            editPopup = new ShareDetailEditPopup(this);
        }
        // Re-edit: closes the popup and, if a valid detail is stored, opens the publish screen
        // with the share passed under "share_data".
        editPopup.getTitleView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editPopup.dismiss();
                if (detailResp != null && detailResp.getRst() != null && detailResp.getRst().shareInfo != null) {
                    MGVegetaGlass.instance().event("20000057");
                    HashMap<String, Serializable> data = new HashMap<>();
                    data.put("share_data", detailResp.getRst().shareInfo);
                    Publish2Act.toShareAdd(MineShareDetailAct.this, data);
                }
            }
        });
        // Delete: closes the popup and asks for confirmation before calling the delete API.
        editPopup.getDescView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MGVegetaGlass.instance().event("20000058");
                editPopup.dismiss();
                showDialog("确认要删除吗？", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The stored response is valid here, because the popup can only be opened
                        // from the menu button, which is set only after a valid detail response.
                        ShareAPI.getInstance().delShareOrder(MineShareDetailAct.this.getClass(), detailResp.getRst().shareInfo.id,
                                new HttpCallBackBiz<DelShareResp>() {
                                    @Override
                                    public void onSuccess(DelShareResp delShareResp) {
                                        handleDeleteResult(delShareResp);
                                    }

                                    public void handleDeleteResult(DelShareResp resp) {
                                        // Only status 1 counts as success; a null response, a
                                        // missing result or any other status shows the failure
                                        // toast.
                                        if (resp != null && resp.getRst() != null && resp.getRst().getStatus() == 1) {
                                            ToastUtils.showToast(MineShareDetailAct.this, "删除成功");
                                            // Posts an intent with the delete action on the bus
                                            // before the screen closes, so other screens on the
                                            // bus can react.
                                            Intent intent = new Intent("mine_share_detail_delete");
                                            TSEvent.getBus().post(intent);
                                            MineShareDetailAct.this.finish();
                                        } else {
                                            ToastUtils.showToast(MineShareDetailAct.this, "删除失败");
                                        }
                                    }

                                    @Override
                                    public void onFail(Exception e) {
                                        ToastUtils.showToast(MineShareDetailAct.this, "删除失败");
                                    }

                                });
                        // The dialog closes as soon as the request starts; the outcome appears
                        // later as a toast.
                        dialog.dismiss();
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

            }
        });
        editPopup.setAnimationStyle(R.style.popup_window_anim);
        // Shown under the top bar's right button and moved up by 18 dp, converted to pixels.
        editPopup.showAsDropDown(topBar.mBtnRight, 0, -Utils.dip2px(this, 18));
    }

    /**
     * Returning true opts this screen into the event bus; onReeditEvent relies on it.
     */
    @Override
    protected boolean needEventBus() {
        return true;
    }

    /**
     * 重新编辑通知
     *
     * @param intent
     */
    @Subscribe
    public void onReeditEvent(Intent intent) {
        // Only the re-edit action reloads the detail; the recommendation list is left unchanged.
        if (intent != null && !TextUtils.isEmpty(intent.getAction())
                && intent.getAction().equals("mine_share_detail_reedit")) {
            requestDetail();
        }
    }

    /**
     * pageNo is reset before both requests so that the recommendation callback treats the result
     * as a first page and replaces the list.
     */
    @Override
    public void onRefresh() {
        pageNo = 1;
        refreshLayout.setRefreshing(true);
        requestDetail();
        requestRecommendList();
    }

    @Override
    public void onLastItemVisible() {
        // Raised before the request; the failure callback lowers it again.
        pageNo++;
        requestRecommendList();
    }

    @Override
    public void onNoMoreLoad(LinearLayout layout, ProgressBar progressBar) {

    }

    @Override
    protected void onDestroy() {
        // Reports before the base class is destroyed, while the adapter can still be read.
        reportItemCount();
        super.onDestroy();
    }

    /**
     * Reports how many ids the adapter's id set holds; nothing is sent when that set is null.
     */
    private void reportItemCount() {
        if (listAdapter.mIdSet != null) {
            Map<String, Object> params = new HashMap<>();
            params.put("count", listAdapter.mIdSet.size());
            MGVegetaGlass.instance().event("00000176", params);
        }
    }
}
