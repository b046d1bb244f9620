/*
 * Shows one buyer dynamic as a list: an image banner and a title header first, then stock rows, a
 * buyer row, a like row and comment rows, with a comment input bar below. onCreate sets up the
 * views and then calls initAdapter, which calls onRefresh; that sends the detail request, and
 * detailCallback fills the header before bindDetail rebuilds the adapter's item list. Sending a
 * comment or reply posts it to the server and then calls loadInit, which reloads comments through
 * CommentDL; reaching the last list item pages in more through loadMore. Fields such as liveId,
 * replyAuthorId, buyerId and commentCount are shared by these callbacks, and an Otto bus delivers
 * login and "want_comment" intents back into the page.
 */
package com.belvitix.customer.biz.business.buyer.act;

import com.ixronex.view.AutoScrollViewBanner$OnItemClickListener;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.belvitix.customer.R;
import com.belvitix.customer.biz.business.buyer.adapter.BuerDynamicAdapter;
import com.belvitix.customer.biz.business.buyer.adapter.BuerDynamicAdapter.BuyerDynamicItem;
import com.belvitix.customer.biz.business.buyer.api.dataloader.CommentDL;
import com.belvitix.customer.biz.business.buyer.api.resp.AddCommentResp;
import com.belvitix.customer.biz.business.buyer.api.resp.BuyerDynamicDetailResp;
import com.belvitix.customer.biz.business.buyer.api.resp.CommentResp;
import com.belvitix.customer.biz.sdk.snsplatform.ShareUtil;
import com.belvitix.customer.biz.sdk.snsplatform.activityimpl.BaseSnsActivityOld;
import com.belvitix.users.analysis.CollectUserData;
import com.ixronex.config.TSConst;
import com.ixronex.utils.TypeEnum;
import com.ixronex.view.AutoScrollViewBanner;
import com.ixronex.view.IBanner;
import com.ixronex.view.LoadMoreExpandableListView;
import com.ixronex.view.LoadMoreListView;
import com.ixronex.view.RelativeLayoutKeyboardListener;
import com.ixronex.view.TopBar;
import com.belvitix.lib.dataloader.UICallBack;
import com.squareup.otto.Subscribe;
import com.jalvatro.bizcommon.commonapi.modle.Comment;
import com.jalvatro.bizcommon.commonapi.modle.ImageList;
import com.jalvatro.bizcommon.commonapi.modle.LikeItem;
import com.jalvatro.bizcommon.commonapi.modle.PageInfo;
import com.jalvatro.bizcommon.commonapi.modle.TopicModel;
import com.jalvatro.bizcommon.jump.TS2Act;
import com.jalvatro.bizcommon.share.modle.ShareInfo;
import com.taltedex.amutil.ArrayUtils;
import com.taltedex.amutil.ImmUtils;
import com.taltedex.amutil.ToastUtils;
import com.taltedex.amutil.application.TSAppUtil;
import com.taltedex.amutil.debug.TDebug;
import com.taltedex.amutil.manager.GsonManager;
import com.taltedex.amutil.manager.TSEvent;
import com.taltedex.net.APIHelper;
import com.taltedex.net.volley.HttpCallBackBiz;
import com.taltedex.net.volley.response.BaseResp;
import com.taltedex.usercenter.UserManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

/**
 * 买手动态详情页
 */
public class BuyerDynamicDetailAct extends BaseSnsActivityOld implements SwipeRefreshLayout.OnRefreshListener,
        LoadMoreExpandableListView.OnLastItemVisibleListener, LoadMoreListView.OnLastItemVisibleListener,
        RelativeLayoutKeyboardListener.OnSoftKeyboardChangedListener {

    TopBar topBar;
    SwipeRefreshLayout refreshLayout;
    LoadMoreListView listView;
    /**
     * 输入区域
     */
    View inputBar;
    AutoScrollViewBanner banner;
    TextView titleView;
    View stockContainer;
    /**
     * 输入框
     */
    EditText commentInput;
    /**
     * 拍照按钮
     */
    ImageView sendIcon;
    /**
     * 发送按钮
     */
    Button sendButton;
    /**
     * Tells this page when the soft keyboard shows or hides, which in turn toggles sendButton.
     */
    RelativeLayoutKeyboardListener keyboardLayout;
    /**
     * Holds the rows after the two header views; row types are 0 stock, 1 buyer info, 2 likes, 3
     * comment, and 4 marks an empty comment section.
     */
    BuerDynamicAdapter adapter;
    /**
     * 买手动态ID
     */
    String liveId;
    /***
     * 统计用的内容ID
     */
    String contentId;
    /**
     * 动态详情数据
     */
    BuyerDynamicDetailResp dynamicDetail;
    /**
     * 当前页ID
     */
    int pageId;
    /**
     * Set from the buyer row in bindDetail and sent with analytics events, so it stays null until
     * the first detail response with buyer info.
     */
    String buyerId;
    /**
     * 回复评论的作者ID
     */
    String replyAuthorId;
    /*回复评论的作者类型*/
    String authorType;

    /**
     * 加载评论列表
     */
    CommentDL commentLoader;

    /**
     * 需要定位到的评论ID
     */
    String targetCommentId;
    /**
     * 当前登录的用户Id
     */
    String currentUserId;
    /**
     * 分享的标题
     */
    String shareTitle;
    /**
     * 分享的内容
     */
    String shareContent;
    /**
     * 分享的封面
     */
    String shareImage;
    /**
     * 评论数
     */
    public int commentCount;
    /**
     * 用户类型，默认取1
     */
    String userType = "1";
    /**
     * Upper bound checked by isTooLong on the trimmed message; a message of 200 characters passes
     * and one of 201 is rejected.
     */
    int maxCommentLength = 200;
    /**
     * 等待登陆
     */
    boolean waitLoginComment;


    /**
     * 通用点击回调,未登录跳转登录.
     */
    private View.OnClickListener sendClickListener = new View.OnClickListener() {
        // Shared by sendButton; the login check comes first because submitting without a user is
        // not attempted here.
        @Override
        public void onClick(View v) {
            /*判断登录状态*/
            if (!UserManager.isLogin(TSAppUtil.application)) {
                // Remembered so that onReceiveIntent can resubmit the same typed text once an
                // "action_login_in" intent arrives on the bus.
                waitLoginComment = true;
                TS2Act.toLogin(BuyerDynamicDetailAct.this);
                return;
            }
            submitComment();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initViews must run before initAdapter, because initAdapter sets the adapter on listView
        // and onRefresh touches refreshLayout and the header views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_buyer_dynamic_detail);
        initViews();
        initAdapter();
    }

    protected void initViews() {
        // The bus registration here pairs with the unregister call in onDestroy; without it,
        // onReceiveIntent would never receive login or "want_comment" intents.
        TSEvent.getBus().register(this);
        topBar = (TopBar) findViewById(R.id.topbar);
        topBar.setBtnLeft(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        topBar.setImageRightBtn(R.drawable.iconfenxiang, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // shareImage is only set by showBanner from the first banner image, so the share
                // button does nothing until a detail with at least one image has loaded.
                if (shareImage!=null) {
                    // The shared link points to the H5 page for the same live_id, so the shared
                    // page shows the same dynamic.
                    ShareInfo shareInfo = ShareUtil.getInstance().buildShareInfo(BuyerDynamicDetailAct.this, shareTitle, shareImage, shareContent, TSConst.H5_URL + "/pages/app/customer/dynamic-detail.html?live_id=" + liveId);
                    shareInfo.shareType = TypeEnum.ShareType.Dynamic;
                    shareToSns(getWindow().getDecorView(), shareInfo);
                    Map<String,String> hashMap = new HashMap<String, String>();
                    hashMap.put("cid", contentId);
                    hashMap.put("buyerid", buyerId);
                    hashMap.put("isShare","1");
                    CollectUserData.trackEvent(getApplicationContext(), "540017", "买手动态点击", hashMap);
                }
            }
        });
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh_layout);
        refreshLayout.setOnRefreshListener(this);
        listView = (com.ixronex.view.LoadMoreListView) findViewById(R.id.list_view);
        listView.setOnLastItemVisibleListener(this);
        inputBar = findViewById(R.id.input_bar);
        commentInput = (EditText) findViewById(R.id.comment_input);
        sendIcon = (ImageView) findViewById(R.id.take_photo);
        sendButton = (Button) findViewById(R.id.send_button);
        keyboardLayout = (RelativeLayoutKeyboardListener) findViewById(R.id.container_layout);
        keyboardLayout.setOnSoftKeyboardChangedListener(this);
        // Touching the list hides an open keyboard; returning false keeps the touch unconsumed, so
        // the list still scrolls and items still take clicks.
        listView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (keyboardLayout.isKeyBoardUp()) {
                    ImmUtils.hideKeyboard(v);
                }
                return false;
            }
        });
        sendButton.setOnClickListener(sendClickListener);
        initHeader();
    }

    /**
     * 提交评论
     */
    public void submitComment() {
        // The text is trimmed before both checks, so a message of only spaces counts as empty and
        // its padding does not count toward the length limit.
        String message = commentInput.getText().toString().trim();
        // isTooLong shows its own toast, so this branch only returns.
        if (isTooLong(message)) {
            return;
        }
        if (TextUtils.isEmpty(message)) {
            ToastUtils.showToast(TSAppUtil.application, "不能发布空评论哦");
            return;
        }
        // replyAuthorId is set by replyTo and cleared after a reply, so an empty value means a
        // plain comment on the dynamic.
        if (TextUtils.isEmpty(replyAuthorId)) {
            //评论
            sendComment(message);
        } else {
            //回复
            sendReply(message);
        }
    }

    private void initHeader() {
        // Adding the banner and the description view as two headers is why item clicks subtract 2
        // from the list position in initItemClick.
        banner = new AutoScrollViewBanner(this, 747, 600);
        banner.setIndicatorImg(R.drawable.shape_point_shuffling);
        listView.addHeaderView(banner);
        View view = getLayoutInflater().inflate(R.layout.item_dynamic_desc, null);
        titleView = (TextView) view.findViewById(R.id.dynamic_desc);
        // stockContainer starts in the layout's default state and is only made visible by
        // detailCallback when stocks exist.
        stockContainer = view.findViewById(R.id.product);
        listView.addHeaderView(view);
    }

    private void showBanner(final ArrayList<String> keys) {
        // With no image keys the banner is hidden and shareImage keeps its old value, which may
        // still be null.
        if (ArrayUtils.isListEmpty(keys)) {
            banner.setVisibility(View.GONE);
        } else {
            banner.setVisibility(View.VISIBLE);
            ArrayList<IBanner> images = new ArrayList<>();
            for (int i = 0; i < keys.size(); i++) {
                final String picKey = keys.get(i);
                // Only the first image becomes the share cover; for keys [a, b] shareImage is
                // IMG_HOST + a.
                if (i == 0) {
                    shareImage = TSConst.IMG_HOST + picKey;
                }
                // Each banner entry builds its URL from its own captured key and returns an empty
                // jump URI, so tapping is handled by the click listener below instead.
                IBanner iBanner = new IBanner() {
                    @Override
                    public String getImageUrl() {
                        return TSConst.IMG_HOST + picKey;
                    }

                    @Override
                    public String getJumpUri() {
                        return "";
                    }
                };
                images.add(iBanner);
            }
            banner.initData(images);
            // The click opens the full-size viewer with all keys serialized as JSON and the tapped
            // position, so the viewer starts on the same image.
            banner.setOnItemClickListener(new AutoScrollViewBanner$OnItemClickListener() {
                @Override
                public void onItemClick(int position, String url) {
                    ImageList imageList = new ImageList();
                    imageList.setWholeImages(keys);
                    TS2Act.toImageDetailFlipper(BuyerDynamicDetailAct.this, GsonManager.getGson().toJson(imageList), position);
                }
            });
        }
    }

    protected void initAdapter() {
        adapter = new BuerDynamicAdapter(this);
        listView.setAdapter(adapter);
        // liveId is read here and handed to CommentDL, so it must already hold the dynamic id from
        // handlerIntent when initAdapter runs.
        adapter.setCid(liveId);
        //评论
        commentLoader = new CommentDL(this.getClass(), liveId);
        initItemClick();
        // The first detail load reuses the pull-to-refresh path instead of a separate method.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh reloads the whole detail, including the first comment page, rather
        // than only the comment list.
        loadDetail(liveId);
    }

    /**
     * 加载动态详情
     *
     * @param cid
     */
    private void loadDetail(final String cid) {
        // Each detail load resets to page 1; further comment pages come from commentLoader, not
        // from this counter.
        pageId = 1;
        HashMap<String, String> params = new HashMap<>();
        params.put("pageId", String.valueOf(pageId));
        params.put("live_id", cid);
        APIHelper.getInstance().get3(BuyerDynamicDetailAct.class, "/user/Dynamic/dynamicDetail", params, BuyerDynamicDetailResp.class, detailCallback);
    }


    private HttpCallBackBiz<BuyerDynamicDetailResp> detailCallback = new HttpCallBackBiz() {
        @Override
        public void onSuccess(BaseResp baseResp) {
            onDetailLoaded((BuyerDynamicDetailResp) baseResp);
        }

        public void onDetailLoaded(BuyerDynamicDetailResp resp) {
            // The spinner is stopped first, so it also stops when the response is null and nothing
            // else runs.
            refreshLayout.setRefreshing(false);
            if (resp != null && resp.rst != null) {
                dynamicDetail = resp;
                if (resp.rst.buyerInfo != null) {
                    topBar.setTitle(resp.rst.buyerInfo.name);
                }
                if (resp.rst.dynamicInfo != null) {
                    showBanner(resp.rst.dynamicInfo.getImgs());
                    // An empty name hides the whole description block, the parent of titleView,
                    // including its stock container.
                    if (TextUtils.isEmpty(resp.rst.dynamicInfo.getName())) {
                        ((LinearLayout) titleView.getParent()).setVisibility(View.GONE);
                    } else {
                        ((LinearLayout) titleView.getParent()).setVisibility(View.VISIBLE);
                        if (resp.rst.dynamicInfo.topic != null) {
                            // The text is cleared and then appended, because appendTopics appends
                            // clickable spans after the name; LinkMovementMethod is what makes
                            // those spans react to taps.
                            titleView.setText("");
                            titleView.append(resp.rst.dynamicInfo.getName());
                            appendTopics(titleView, resp.rst.dynamicInfo.topic);
                            titleView.setMovementMethod(LinkMovementMethod.getInstance());
                            shareContent = resp.rst.dynamicInfo.getName();
                        } else {
                            titleView.setText(resp.rst.dynamicInfo.getName());
                            shareContent = resp.rst.dynamicInfo.getName();
                        }
                        // stockContainer is only ever made visible here, never hidden, so it stays
                        // visible after a later load with no stocks.
                        if (!ArrayUtils.isListEmpty(resp.rst.stockList)) {
                            stockContainer.setVisibility(View.VISIBLE);
                        }
                    }
                }
                // bindDetail runs whenever rst is present, even when dynamicInfo is null; in that
                // case it adds an empty like row and the empty-comment row.
                bindDetail(resp);
            }
        }


        @Override
        public void onFail(Exception e) {
            refreshLayout.setRefreshing(false);
            // Both the pull spinner and the load-more footer are reset, since a failure here can
            // follow either action.
            listView.onLastRefreshComplete();
            ToastUtils.showToast(BuyerDynamicDetailAct.this, "获取数据失败");
        }
    };

    /**
     * 绑定动态详情
     *
     * @param resp
     */
    private void bindDetail(BuyerDynamicDetailResp resp) {
        // Rows are built in a fixed order, stocks first, then the buyer, then one like row, then
        // comments or a single empty row, and the adapter's view types depend on this order.
        LinkedList<BuyerDynamicItem> dynamicItems = new LinkedList<>();
        // -1 means no comment to jump to; otherwise it holds the index in dynamicItems of the
        // comment named by targetCommentId.
        int scrollToPosition = -1;
        if (!ArrayUtils.isListEmpty(resp.rst.stockList)) {
            BuyerDynamicItem item;
            for (int i = 0, count = resp.rst.stockList.size(); i < count; i++) {
                item = new BuyerDynamicItem();
                item.viewType = 0;
                item.stockModel = resp.rst.stockList.get(i);
                dynamicItems.add(item);
            }
        }
        if (resp.rst.buyerInfo != null) {
            BuyerDynamicItem item = new BuyerDynamicItem();
            item.viewType = 1;
            item.buyerInfo = resp.rst.buyerInfo;
            dynamicItems.add(item);
            // The share title and buyerId are taken from the buyer row, so sharing and analytics
            // use the latest loaded buyer.
            shareTitle = item.buyerInfo.name + "的新鲜事";
            buyerId = item.buyerInfo.id;
        }
        //点赞用户列表
        if (resp.rst.dynamicInfo != null && !ArrayUtils.isListEmpty(resp.rst.dynamicInfo.likeList)) {
            BuyerDynamicItem item = new BuyerDynamicItem();
            item.viewType = 2;
            // The like row carries the like count, 1 or 0 for whether this user has liked, and the
            // like list.
            item.likeItem = new LikeItem(0, resp.rst.dynamicInfo.getLiked(), resp.rst.dynamicInfo.isHas_liked() ? 1 : 0, resp.rst.dynamicInfo.likeList);
            dynamicItems.add(item);
        } else {
            // A like row is added even with no likes, with likeItem null and checked set, so the
            // row count before the comments stays the same.
            BuyerDynamicItem item = new BuyerDynamicItem();
            item.viewType = 2;
            item.checked = true;
            item.likeItem = null;
            dynamicItems.add(item);
        }
        if (resp.rst.dynamicInfo != null) {
            // commentCount is replaced by the server count on every detail load, undoing any local
            // ++ and -- adjustments.
            commentCount = resp.rst.dynamicInfo.comment_count;
        }
        //评论
        if (resp.rst.dynamicInfo != null && !ArrayUtils.isListEmpty(resp.rst.dynamicInfo.commentList)) {
            BuyerDynamicItem item;
            for (int i = 0, count = resp.rst.dynamicInfo.commentList.size(); i < count; i++) {
                item = new BuyerDynamicItem();
                item.viewType = 3;
                item.comment = resp.rst.dynamicInfo.commentList.get(i);
                dynamicItems.add(item);
                // With two stocks, a buyer row and the like row, the third comment sits at size 7
                // after it is added, so a match there gives scrollToPosition 6.
                if (!TextUtils.isEmpty(targetCommentId) && item.comment.id.equals(targetCommentId)) {
                    scrollToPosition = dynamicItems.size() - 1;
                } else if (TextUtils.isEmpty(targetCommentId)) {
                    scrollToPosition = -1;
                }
            }
        } else {
            // A type 4 row holds the comment section's place when there are no comments;
            // replaceComments removes it once comments exist.
            BuyerDynamicItem item = new BuyerDynamicItem();
            item.viewType = 4;
            item.checked = true;
            dynamicItems.add(item);
        }
        adapter.setItems(dynamicItems);
        adapter.notifyDataSetChanged();
        if (scrollToPosition != -1) {
            if (scrollToPosition < adapter.getCount()) {
                listView.setSelection(scrollToPosition);
            }
            // The target is cleared after the first jump so that later refreshes do not scroll
            // back to the same comment.
            targetCommentId = "";
        }
    }

    /**
     * 加载更多评论
     *
     * @param list
     */
    private void appendComments(ArrayList<Comment> list, boolean hasNext) {
        // An empty or null page changes nothing and leaves the spinners as they are; the loadMore
        // callback has already reset the footer.
        if (adapter != null && !ArrayUtils.isListEmpty(list)) {
            // The adapter's own list is appended to in place and then set back, so earlier rows
            // stay.
            LinkedList<BuyerDynamicItem> items = adapter.getItems();
            for (int i = 0, count = list.size(); i < count; i++) {
                BuyerDynamicItem item = new BuyerDynamicItem();
                item.viewType = 3;
                item.comment = list.get(i);
                items.add(item);
            }
            stopRefreshing();
            adapter.setItems(items);
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * 刷新评论
     */
    final void replaceComments(ArrayList<Comment> list, boolean hasNext) {
        // An empty list leaves the old comment rows on screen, so reloading after deleting the
        // last comment does not clear them here.
        if (adapter != null && !ArrayUtils.isListEmpty(list)) {
            LinkedList<BuyerDynamicItem> items = adapter.getItems();
            for (int i = 0; i < items.size(); i++) {
                BuyerDynamicItem item = items.get(i);
                //删除item后后面的数据会往前填充
                if (item.viewType == 3 || item.viewType == 4) {
                    items.remove(i);
                    i--;
                }
            }
            for (int i = 0, count = list.size(); i < count; i++) {
                BuyerDynamicItem item = new BuyerDynamicItem();
                item.viewType = 3;
                item.comment = list.get(i);
                items.add(item);
            }
            stopRefreshing();
            adapter.setItems(items);
            // The count goes up by one on each non-empty reload, which loadInit triggers after a
            // comment or reply has been sent.
            commentCount++;
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * 回复评论
     */
    private void sendReply(final String message) {
        // The analytics event uses the "toReply" key to tell replies apart from plain comments,
        // which use the same event code with "toComment".
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("cid", contentId);
        map.put("buyerid", buyerId);
        map.put("toReply", "1");
        CollectUserData.trackEvent(getApplicationContext(), "540020", "买手动态点击", map);
        showProgressDialog(false, "发表中...");
        //发布评论
        HashMap<String, String> params = new HashMap<>();
        params.put("live_id", liveId);
        params.put("message", message);
        //回复的ID
        params.put("authorid", replyAuthorId);
        //买家
        params.put("user_type", userType);
        //作者类型
        params.put("author_type", authorType);

        APIHelper.getInstance().post3(BuyerDynamicDetailAct.class, "/user/DynamicComment/add", params, AddCommentResp.class, new HttpCallBackBiz() {
            @Override
            public void onSuccess(BaseResp baseResp) {
                onReplySent((AddCommentResp) baseResp);
            }

            public void onReplySent(AddCommentResp resp) {
                // errno is parsed as an integer and any positive value counts as a failure shown
                // with the server message; a non-numeric errno would throw here.
                if (Integer.valueOf(resp.getErrno()) > 0) {
                    hiddenProgressDialog();
                    ToastUtils.showToast(BuyerDynamicDetailAct.this, resp.getErr());
                } else {
                    ToastUtils.showToast(BuyerDynamicDetailAct.this, "发表成功");
                    commentInput.setText("");
                    commentInput.setHint("添加一条评论");
                    hiddenProgressDialog();
                    // Clearing the reply target after success makes the next send a plain comment;
                    // after a positive errno it is kept, so a retry is still a reply.
                    replyAuthorId = null;
                    // loadInit reloads the first comment page so the new reply appears without a
                    // full detail refresh.
                    loadInit();
                }
            }

            @Override
            public void onFail(Exception e) {
                ToastUtils.showToast(BuyerDynamicDetailAct.this, e.getLocalizedMessage());
                hiddenProgressDialog();
                // After a network failure the reply target is cleared even though the hint still
                // reads "回复 …", so retrying posts a plain comment.
                replyAuthorId = null;
            }
        });
        // The keyboard is hidden as soon as the request is sent, before its response arrives.
        ImmUtils.hideKeyboard(getCurrentFocus());
    }

    /**
     * 评论
     *
     * @param message
     */
    private void sendComment(final String message) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("cid", contentId);
        map.put("buyerid", buyerId);
        map.put("toComment", "1");
        CollectUserData.trackEvent(getApplicationContext(), "540020", "买手动态点击", map);
        showProgressDialog(false, "发表中...");
        //发布评论
        HashMap<String, String> params = new HashMap<>();
        params.put("live_id", liveId);
        params.put("message", message);
        //买家
        params.put("user_type", userType);

        APIHelper.getInstance().post3(BuyerDynamicDetailAct.class, "/user/DynamicComment/add", params, AddCommentResp.class, new HttpCallBackBiz() {
            @Override
            public void onSuccess(BaseResp baseResp) {
                onCommentSent((AddCommentResp) baseResp);
            }

            public void onCommentSent(AddCommentResp resp) {
                // Unlike sendReply, the dialog is hidden before checking errno, so both branches
                // close it once.
                hiddenProgressDialog();
                if (Integer.valueOf(resp.getErrno()) > 0) {
                    ToastUtils.showToast(BuyerDynamicDetailAct.this, resp.getErr());
                } else {
                    ToastUtils.showToast(BuyerDynamicDetailAct.this, "发表成功");
                    commentInput.setText("");
                    commentInput.setHint("添加一条评论");
                    // A successful post reloads the comment list from its first page, so the new
                    // comment shows up.
                    loadInit();
                }
            }

            @Override
            public void onFail(Exception e) {
                ToastUtils.showToast(BuyerDynamicDetailAct.this, e.getLocalizedMessage());
                hiddenProgressDialog();
            }
        });
        ImmUtils.hideKeyboard(commentInput);
    }

    /**
     * 加载更多
     */
    private void loadMore() {
        // commentLoader keeps its own page position between calls, which loadInit resets.
        commentLoader.loadMore(new UICallBack() {
            @Override
            public void onSuccess(Object resps) {
                onCommentLoaded((CommentResp) resps);
            }

            public void onCommentLoaded(CommentResp resp) {
                listView.onLastRefreshComplete();
                if (resp == null || resp.rst == null) {
                    // A null response turns load-more off, so scrolling to the end stops
                    // requesting further pages.
                    listView.setLoadMoreEnable(false);
                    return;
                }
                appendComments(resp.rst.list, resp.rst.pageInfo != null && resp.rst.pageInfo.hasNext);
                PageInfo pageInfo = resp.rst.pageInfo;
                if (pageInfo != null) {
                    // When pageInfo is null the load-more flag is left unchanged.
                    listView.setLoadMoreEnable(pageInfo.hasNext);
                }
            }

            @Override
            public void onFail(Exception e) {
                listView.onLastRefreshComplete();
            }
        });
    }

    /**
     * 加载初始化
     */
    final void loadInit() {
        // Reloads comments from the first page and swaps them in with replaceComments, keeping the
        // stock, buyer and like rows.
        commentLoader.loadInit(new UICallBack() {
            @Override
            public void onSuccess(Object resps) {
                onCommentRefreshed((CommentResp) resps);
            }

            public void onCommentRefreshed(CommentResp resp) {
                refreshLayout.setRefreshing(false);
                if (resp == null || resp.rst == null) {
                    // A null response leaves the list as it was; only the pull spinner is stopped.
                    return;
                }
                replaceComments(resp.rst.list, resp.rst.pageInfo != null && resp.rst.pageInfo.hasNext);
            }

            @Override
            public void onFail(Exception e) {

            }
        });
    }


    @Override
    public void onmLayout(boolean changed, int left, int top,
                          int right, int bottom) {

    }

    @Override
    public void onSoftKeyboardUp() {
        // sendButton is only shown while the keyboard is up, so sending requires the input to be
        // active.
        sendButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSoftKeyboardDown() {
        sendButton.setVisibility(View.GONE);
    }


    @Override
    public void onLastItemVisible() {
        // Both the list and the expandable list interfaces route here, and each call asks
        // commentLoader for the next page.
        loadMore();
    }


    @Override
    public void onNoMoreLoad(LinearLayout view, ProgressBar progressBar) {

    }

    private void stopRefreshing() {
        refreshLayout.setRefreshing(false);
        listView.onLastRefreshComplete();
    }

    private void initItemClick() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (adapter == null) {
                    return;
                }
                // Subtracting 2 skips the banner and description headers, so list position 2 maps
                // to adapter row 0; null covers header taps.
                BuyerDynamicItem item = adapter.getDynamicItem(position - 2);
                if (item == null) {
                    return;
                }
                // Only comment rows respond; taps on stock, buyer, like or empty rows are ignored
                // here.
                if (item.viewType == 3) {
                    if (TextUtils.isEmpty(currentUserId)) {
                        // The user id is cached on first use, but it is re-read while still empty,
                        // so a login during this page's life gets picked up.
                        currentUserId = UserManager.getUserId(TSAppUtil.application);
                    }
                    // Tapping one's own comment offers deletion, tapping a comment with an
                    // authorid starts a reply, and any other comment just opens the input for a
                    // plain comment.
                    if (!TextUtils.isEmpty(currentUserId) && currentUserId.equals(item.comment.user_id)) {
                        confirmDelete(item.comment.id);
                    } else if (!TextUtils.isEmpty(item.comment.authorid)) {
                        replyTo(item.comment);
                    } else {
                        ImmUtils.toggleKeyboardDelayed(commentInput);
                        commentInput.requestFocus();
                    }
                }
            }
        });
    }

    /**
     * The reply targets the comment's user_id and user_type, which sendReply then sends as
     * authorid and author_type.
     */
    public void replyTo(Comment comment) {
        ImmUtils.toggleKeyboardDelayed(commentInput);
        replyAuthorId = comment.user_id;
        authorType = String.valueOf(comment.user_type);
        commentInput.requestFocus();
        commentInput.setHint("回复 " + comment.userName + "：");
    }

    @Subscribe
    public void onReceiveIntent(Intent intent) {
        TDebug.error("Subscribe", "onReceiveIntent");
        // Any bus Intent reaches this method, so one with no action is dropped before its action
        // is compared.
        if (intent == null || intent.getAction() == null) {
            return;
        }
        if (intent.getAction().equals("want_comment")) {
            ImmUtils.toggleKeyboardDelayed(commentInput);
            commentInput.requestFocus();
        } else if (TextUtils.equals(intent.getAction(), "action_login_in")) {
            // The flag is cleared before resubmitting so that a second login intent does not post
            // the same text twice.
            if (waitLoginComment) {
                waitLoginComment = false;
                submitComment();
            }
        }
    }

    @Override
    protected ShareUtil.ShareContent getShareContentType() {
        return null;
    }

    @Override
    protected void onDestroy() {
        // Posting before unregister lets other subscribers refresh this dynamic, identified by
        // liveId, after the page closes.
        Intent intent = new Intent();
        intent.setAction("refresh_dynamic");
        intent.putExtra("dynamicId", liveId);
        TSEvent.getBus().post(intent);
        TSEvent.getBus().unregister(this);
        super.onDestroy();
    }

    @Override
    public void handlerIntent(Intent intent, Uri data) {
        // liveId and contentId come from the same live_id query parameter; comment_id, when
        // present, becomes the comment to scroll to after loading.
        if (data != null) {
            liveId = data.getQueryParameter("live_id");
            targetCommentId = data.getQueryParameter("comment_id");
            contentId = liveId;
        }
    }

    private void appendTopics(TextView titleView, final ArrayList<TopicModel> topicModels) {
        for (int i = 0; i < topicModels.size(); i++) {
            final TopicModel model = topicModels.get(i);
            // Each topic is wrapped as "#name# " with a trailing space, so adjacent topics stay
            // apart; the span covers the whole string including the space.
            SpannableString spannableString = new SpannableString("#" + model.name + "# ");
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    TS2Act.toBuyerTopic(BuyerDynamicDetailAct.this, String.valueOf(model.id));
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    // Drawing uses the topic colour with no underline, so topics read as links
                    // without the default link styling.
                    ds.setColor(getResources().getColor(R.color.topic_color));
                    ds.setUnderlineText(false);
                }
            };
            spannableString.setSpan(clickableSpan, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            titleView.append(spannableString);
        }
    }

    /**
     * 确认是否要删除评论
     *
     * @param id
     */
    final void confirmDelete(final String id) {
        // Deletion only runs from the positive button; the negative listener is empty and just
        // lets the dialog close.
        showDialog("确认删除这条评论？", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                deleteComment(id);
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
    }


    /**
     * 删除评论
     *
     * @param id
     */
    final void deleteComment(final String id) {
        showProgressDialog();
        HashMap<String, String> map = new HashMap<>();
        // Deletion always sends user_type "1", whatever userType holds.
        map.put("user_type", "1");
        map.put("id", id);
        APIHelper.getInstance().get3(BuyerDynamicDetailAct.class, "/user/DynamicComment/del", map, BaseResp.class, new HttpCallBackBiz<BaseResp>() {
            @Override
            public void onSuccess(BaseResp baseResp) {
                // Here success is errno equal to "0" as a string, while the send callbacks parse
                // errno as a number.
                if (baseResp != null && baseResp.getErrno().equals("0")) {
                    // The row is removed from the adapter's list in place, and
                    // notifyDataSetChanged then redraws it without reloading.
                    removeComment(id);
                    commentCount--;
                    adapter.notifyDataSetChanged();
                    hiddenProgressDialog();
                } else {
                    hiddenProgressDialog();
                    ToastUtils.showToast(BuyerDynamicDetailAct.this, "删除失败");
                }
            }

            @Override
            public void onFail(Exception e) {
                hiddenProgressDialog();
                ToastUtils.showToast(BuyerDynamicDetailAct.this, "删除失败");
            }
        });
    }


    /**
     * 删除评论
     *
     * @param id
     */
    final void removeComment(String id) {
        LinkedList<BuyerDynamicItem> items = adapter.getItems();
        if (ArrayUtils.isListEmpty(items)) {
            return;
        }
        for (int i = 0; i < items.size(); i++) {
            BuyerDynamicItem item = items.get(i);
            // Only the first matching comment row is removed; when none matches, the list is left
            // unchanged.
            if (item.viewType == 3 && item.comment != null && item.comment.id.equals(id)) {
                items.remove(i);
                return;
            }
        }

    }

    private boolean isTooLong(String message) {
        // Empty text is not reported as too long, so submitComment's own empty check can show the
        // empty-comment message.
        if (!TextUtils.isEmpty(message) && message.length() > maxCommentLength) {
            ToastUtils.showToast(BuyerDynamicDetailAct.this, "输入的评论不能超过200个");
            return true;
        }
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // pageCode and pageName are declared at the bottom but initialised with the instance, so
        // they are set before onResume runs.
        CollectUserData.trackPage(this, pageCode, pageName);
    }

    @Override
    protected void onPause() {
        super.onPause();
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("cid", contentId);
        hashMap.put("buyerid", buyerId);
        // The page event on pause carries the content and buyer ids; buyerId is still null if no
        // detail with buyer info has loaded.
        CollectUserData.trackEvent(this, pageCode, pageName, hashMap);
    }

    String pageCode = "520017";
    String pageName = "买手动态详情页";
}
