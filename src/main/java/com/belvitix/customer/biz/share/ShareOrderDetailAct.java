/*
 * Shows one shared order with its author, images, labels, likes, related items and comments. A
 * share id comes from the deep-link query or the launch extra. onCreate builds the list header and
 * calls refreshData. The requests then run in a chain: the detail fills the header and fires the
 * like-list and follow-status requests, then the share list loads, then the first comment page
 * loads. Follow and like clicks change the UI at once and then post to the server. The comment box
 * sends a new comment or a reply depending on replyToUserId, which the keyboard callbacks and
 * onReplyComment set and clear.
 */
package com.belvitix.customer.biz.share;

import com.belvitix.customer.biz.social.share.fragment.ShareOrderTabFragment;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.belvitix.customer.R;
import com.belvitix.customer.TS2Act;
import com.belvitix.customer.api.APIHelper;
import com.belvitix.customer.api.HttpCallBack;
import com.belvitix.customer.api.HttpCallBackBiz;
import com.belvitix.customer.api.dataloader.ShareOrderCommentDL;
import com.belvitix.customer.api.dataloader.ShareOrderRecDL;
import com.jalvatro.bizcommon.commonapi.modle.LikeItem;
import com.belvitix.customer.api.model.PageInfo;
import com.belvitix.customer.api.model.ShareOrderItem;
import com.belvitix.customer.api.model.ShareOrderWholeItem;
import com.belvitix.customer.api.resp.BaseResp;
import com.belvitix.customer.api.resp.FollowStatusResp;
import com.belvitix.customer.api.resp.ShareOrderCommentResp;
import com.belvitix.customer.api.resp.ShareOrderLikeResp;
import com.belvitix.customer.api.resp.ShareOrderListResp;
import com.belvitix.customer.api.resp.ShareOrderResp;
import com.belvitix.customer.biz.sdk.snsplatform.activityimpl.BaseSnsActivityOld;
import com.belvitix.customer.biz.live.ShareUtil;
import com.belvitix.customer.biz.share.adapter.ShareOrderDetailAdapter;
import com.belvitix.customer.biz.share.view.LikeAvatarView;
import com.belvitix.customer.biz.share.view.RelativeLayoutKeyboardListener;
import com.belvitix.customer.manager.UserManager;
import com.belvitix.customer.util.ArrayUtils;
import com.belvitix.users.analysis.CollectUserData;
import com.taltedex.amutil.ImmUtils;
import com.belvitix.customer.util.TDebug;
import com.belvitix.customer.util.TSAppUtil;
import com.ixronex.utils.TypeEnum;
import com.belvitix.customer.util.Utils;
import com.belvitix.customer.view.LoadMoreListView;
import com.belvitix.customer.view.ShareLablesView;
import com.belvitix.customer.view.TopBar;
import com.belvitix.lib.dataloader.UICallBack;
import com.belvitix.lib.image.WebImageView;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

/**
 * The layout comes from the annotation and the injected views are bound by the base activity, so
 * they can only be used after super.onCreate.
 */
@ContentView(R.layout.am_share_order_detail_layout)
public class ShareOrderDetailAct extends BaseSnsActivityOld implements SwipeRefreshLayout.OnRefreshListener, ShareOrderDetailAdapter.LoadCommentCallBack, RelativeLayoutKeyboardListener.OnSoftKeyboardChangedListener,
        LoadMoreListView.OnLastItemVisibleListener {

    /**
     * The list gets headerView as its single header and loads more rows when its last item becomes
     * visible; load-more is switched on or off from each page's hasNext flag.
     */
    @InjectView(R.id.loadMoreListView)
    LoadMoreListView mListview;
    @InjectView(R.id.swip_refresh_layout)
    SwipeRefreshLayout mSwipRefreshLayout;
    @InjectView(R.id.topBar)
    TopBar mTopBar;
    @InjectView(R.id.et_comment)
    EditText etComment;
    @InjectView(R.id.btn_sendComment)
    Button btnSendComment;
    /**
     * Cleared and refilled by showImages on every detail bind, with one square image view per URL.
     */
    LinearLayout imageContainer;
    View headerView;
    @InjectView(R.id.im_like)
    ImageView imLike;
    @InjectView(R.id.shadow)
    View mViewShadow;
    /**
     * Updated only when a first comment page reports a nonzero count, so it keeps its old text
     * when the count drops to zero.
     */
    TextView commentCountView;
    private TextView reviewDetailView;
    ShareLablesView labelsView;

    /**
     * Both loaders are built in onCreate with the current shareId; loadInit fetches the first page
     * and loadMore the next one.
     */
    ShareOrderRecDL shareRecLoader;
    ShareOrderCommentDL commentLoader;

    ShareOrderDetailAdapter adapter;
    @InjectView(R.id.root_view)
    RelativeLayoutKeyboardListener rootView;

    /**
     * Made visible only by loadComments when the count is nonzero; nothing here hides it again.
     */
    View commentSection;

    /**
     * Set by handlerIntent and used for both loaders, every like and comment request, and the
     * tracking parameters.
     */
    String shareId;
    /**
     * The first entry of the like list, or null until loadLikeList first succeeds, so the like
     * button ignores clicks until then.
     */
    LikeItem likeItem;

    LikeAvatarView likeAvatarView;
    private View userAreaView;
    private WebImageView headAvatarView;
    private TextView userNameView;
    private TextView createTimeView;
    private Button followButton;
    /**
     * 0 means not following and any other value is shown as following; set at once by clicks,
     * overwritten by the server in loadFollowStatus and restored by setFollow on failure.
     */
    int followStatus;
    String authorUserId;

    /**
     * Gates the send button, which does nothing until a detail response with rst has arrived;
     * refreshData does not set it back to false.
     */
    boolean detailLoaded = false;

    // empty for a new comment, otherwise the id of the user being replied to
    String replyToUserId = "";

    /**
     * A deep link wins over the extra: with a URI present, the extra is never read, and an empty
     * or missing id query leaves shareId as it was.
     */
    @Override
    public void handlerIntent(Intent intent, Uri uriData) {
        if (uriData != null) {
            if (!TextUtils.isEmpty(uriData.getQueryParameter("id"))) {
                shareId = uriData.getQueryParameter("id");
            }
        } else {
            shareId = intent.getStringExtra("param");
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // Runs before the header exists and only touches injected views: the top bar, the refresh
        // spinner, the input box and the like icon.
        initTopBar();

        inflateHeader();

        // The loaders take shareId now, so handlerIntent must have run before this point for them
        // to request the right share.
        shareRecLoader = new ShareOrderRecDL(getClass(), shareId);
        commentLoader = new ShareOrderCommentDL(getClass(), shareId);

        // The header is added before setAdapter because older ListView versions reject
        // addHeaderView once an adapter is set.
        mListview.addHeaderView(headerView);

        adapter = new ShareOrderDetailAdapter(this);
        mListview.setAdapter(adapter);
        mListview.setOnLastItemVisibleListener(this);

        mSwipRefreshLayout.setOnRefreshListener(this);

        rootView.setOnSoftKeyboardChangedListener(this);

        // Any touch on the list closes an open keyboard; returning false leaves the event to the
        // list, so scrolling still works.
        mListview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (rootView.isKeyboardShowing())
                    ImmUtils.hideKeyboard(v);
                return false;
            }
        });

        // The click updates the state before the request is sent: with status 0 it becomes 1 and a
        // follow is posted; with any other status it becomes 0 and a cancel is posted. setFollow
        // puts the old value back if the request fails.
        followButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UserManager.isLoggedIn2(TSAppUtil.app)) {
                    TS2Act.toLogin(ShareOrderDetailAct.this);
                } else {
                    if (!TextUtils.isEmpty(authorUserId)) {
                        if (followStatus == 0) {
                            followStatus = 1;
                            setFollow(authorUserId, false);
                        } else {
                            followStatus = 0;
                            setFollow(authorUserId, true);
                        }
                        updateFollowButton();
                    }
                }
            }
        });

        // Clicks before the detail has loaded are ignored silently, and a logged-out user is sent
        // to login before the text is checked.
        btnSendComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (detailLoaded) {
                    if (!UserManager.isLoggedIn2(TSAppUtil.app)) {
                        TS2Act.toLogin(ShareOrderDetailAct.this);
                    } else {

                        // Trimming means input made only of spaces counts as empty and is refused
                        // with a toast.
                        String comment = etComment.getText().toString().trim();
                        if (TextUtils.isEmpty(comment)) {
                            Utils.showToast(TSAppUtil.app, "不能发布空评论哦");
                            return;
                        }

                        // An empty or null reply target sends a top-level comment; otherwise the
                        // text goes to that user as a reply.
                        if (TextUtils.isEmpty(replyToUserId)) {
                            sendComment(comment);
                        } else {
                            replyComment(comment);
                        }

                    }
                }
            }
        });
        // Starts the detail → share list → comments chain; the same entry point is used by
        // pull-to-refresh.
        refreshData();
    }

    /**
     * Also configures the refresh spinner, caps comment input at 200 characters, and wires the
     * like button.
     */
    private void initTopBar() {
        mTopBar.setTitle("晒单详情");
        Map<String, String> showData = new HashMap<String, String>();
        showData.put("showid", shareId);
        showData.put("eventId", "10063");
        mTopBar.setBackBtn(ShareOrderDetailAct.this, showData);
        // The spinner starts at 0 and travels down to 220 px so it is drawn clear of the top area.
        mSwipRefreshLayout.setProgressViewOffset(false, 0, 220);
        etComment.setFilters(new InputFilter[]{new InputFilter.LengthFilter(200)});

        // The icon is swapped before the request runs. setLike reloads the like list on both
        // success and failure, and that reload sets the icon again from the server's has_liked
        // value.
        imLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!UserManager.isLoggedIn2(TSAppUtil.app)) {
                    TS2Act.toLogin(ShareOrderDetailAct.this);
                } else {
                    if (likeItem != null) {
                        if (likeItem.has_liked == 0) {
                            imLike.setImageResource(R.drawable.am_btn_like_icon);
                            setLike(shareId, true);
                            TCAgent.onEvent(ShareOrderDetailAct.this, "晒单详情页－关注按钮点击", "关注");
                        } else {
                            imLike.setImageResource(R.drawable.btn_like_icon);
                            setLike(shareId, false);
                            TCAgent.onEvent(ShareOrderDetailAct.this, "晒单详情页－取消关注按钮点击", "取消关注");
                        }
                    }
                }
            }
        });
    }

    private void inflateHeader() {
        // Inflated with the list as parent for layout params but not attached, because the list
        // attaches it through addHeaderView.
        headerView = getLayoutInflater().inflate(R.layout.am_share_order_detail_header_layout, mListview, false);
        userAreaView = headerView.findViewById(R.id.user_info_header);
        imageContainer = (LinearLayout) headerView.findViewById(R.id.image_container);
        reviewDetailView = (TextView) headerView.findViewById(R.id.tv_review_detail);
        labelsView = (ShareLablesView) headerView.findViewById(R.id.shareLableView);
        likeAvatarView = (LikeAvatarView) headerView.findViewById(R.id.share_order_detail_like_avatar_view);

        commentSection = headerView.findViewById(R.id.list_header_comment);

        headAvatarView = (WebImageView) headerView.findViewById(R.id.user_head);
        userNameView = (TextView) headerView.findViewById(R.id.tv_user_name);
        createTimeView = (TextView) headerView.findViewById(R.id.tv_create_time);
        followButton = (Button) headerView.findViewById(R.id.btn_follow);
        headAvatarView.setDefaultResId(R.drawable.default_user_head);
        commentCountView = (TextView) headerView.findViewById(R.id.tv_comment_count);

        // Hidden until bindDetail knows the author and sees that the author is not the signed-in
        // user.
        followButton.setVisibility(View.GONE);
    }

    @Override
    public void onLayoutChanged(boolean shown, int l, int t, int oldl, int oldt) {

    }

    /**
     * The send button exists only while the keyboard is up; the event is tracked on every show.
     */
    @Override
    public void onKeyboardShown() {
        TCAgent.onEvent(this, "晒单详情页－添加评论点击", "添加评论");
        btnSendComment.setVisibility(View.VISIBLE);
    }

    /**
     * Closing the keyboard drops any pending reply target and restores the default hint, so the
     * next send becomes a top-level comment.
     */
    @Override
    public void onKeyboardHidden() {
        replyToUserId = "";
        etComment.setHint("添加一条评论");
        btnSendComment.setVisibility(View.GONE);

    }

    /**
     * needCancelFollow picks the endpoint. The caller has already updated followStatus and the
     * button, so success only logs. On failure the status goes back to its value before the click:
     * a failed cancel restores 1, and a failed follow restores 0.
     */
    final void setFollow(String userId, final boolean needCancelFollow) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("id", userId);

        String apiInterface = needCancelFollow ? "/user/follow/cancelFollow" : "/user/follow/setFollow";

        APIHelper.getInstance().post(ShareOrderTabFragment.class, apiInterface, params, BaseResp.class,
                new HttpCallBack() {
                    @Override
                    public void onSuccess(Object resp) {
                        handleFollowResult((BaseResp) resp);
                    }


                    public void handleFollowResult(BaseResp resp) {
                        TDebug.log("wh", "follow success");
                    }

                    @Override
                    public void onFail(Exception e) {
                        TDebug.log("wh", "follow failed");
                        followStatus = needCancelFollow ? 1 : 0;
                        updateFollowButton();
                    }
                });
    }

    /**
     * doLike picks dolike or dislike. Either outcome reloads the like list, which refreshes the
     * avatars and puts the icon back in line with the server.
     */
    final void setLike(String shareId, boolean doLike) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("share_id", shareId);
        String apiInterface = doLike ? "/user/orderShare/dolike" : "/user/orderShare/dislike";
        APIHelper.getInstance().post(ShareOrderTabFragment.class, apiInterface, params, BaseResp.class,
                new HttpCallBack() {
                    @Override
                    public void onSuccess(Object resp) {
                        handleLikeResult((BaseResp) resp);
                    }


                    public void handleLikeResult(BaseResp resp) {
                        loadLikeList(ShareOrderDetailAct.this.shareId);
                    }

                    @Override
                    public void onFail(Exception e) {
                        loadLikeList(ShareOrderDetailAct.this.shareId);
                    }
                });
    }

    /**
     * The progress dialog stays up until the callback runs. On success the box is cleared and
     * comments reload from the first page, so the new comment appears in the server's order.
     */
    private void sendComment(String content) {
        showProgressDialog(false, "发表中...");
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("cid", shareId);
        params.put("message", content);
        APIHelper.getInstance().post(ShareOrderDetailAct.class, "/user/OrderShareComment/add", params, BaseResp.class,
                new HttpCallBackBiz() {
                    @Override
                    public void onSuccess(BaseResp resp) {
                        handleCommentAdded(resp);
                    }

                    public void handleCommentAdded(BaseResp resp) {
                        Utils.showToast(ShareOrderDetailAct.this, "发表成功");
                        etComment.setText("");
                        etComment.setHint("添加一条评论");
                        hiddenProgressDialog();
                        loadComments();
                    }

                    @Override
                    public void onFail(Exception e) {
                        Utils.showToast(ShareOrderDetailAct.this, "发表失败");
                        hiddenProgressDialog();
                    }
                }
        );
        // The keyboard is hidden as soon as the request is sent, without waiting for the response;
        // through onKeyboardHidden this also hides the send button.
        ImmUtils.hideKeyboard(etComment);
    }

    /**
     * The keyboard is shown before the reply target is stored; onKeyboardShown does not touch
     * replyToUserId, so the target survives until the keyboard is hidden.
     */
    @Override
    public void onReplyComment(ShareOrderWholeItem.Comment comment) {
        ImmUtils.showKeyboard(etComment);
        replyToUserId = comment.user_id;
        etComment.requestFocus();
        etComment.setHint("回复 " + comment.userName + "：");
    }

    /**
     * Same flow as sendComment plus the authorid parameter. Both outcomes set the target to null,
     * which TextUtils.isEmpty treats as empty, so the next send is a new comment.
     */
    final void replyComment(String content) {
        showProgressDialog(false, "发表中...");
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("cid", shareId);
        params.put("message", content);
        params.put("authorid", replyToUserId);
        APIHelper.getInstance().post(ShareOrderDetailAct.class, "/user/OrderShareComment/reply", params, BaseResp.class,
                new HttpCallBackBiz() {
                    @Override
                    public void onSuccess(BaseResp resp) {
                        handleReplyAdded(resp);
                    }

                    public void handleReplyAdded(BaseResp resp) {
                        Utils.showToast(ShareOrderDetailAct.this, "发表成功");
                        etComment.setText("");
                        etComment.setHint("添加一条评论");
                        hiddenProgressDialog();
                        replyToUserId = null;
                        loadComments();
                    }

                    @Override
                    public void onFail(Exception e) {
                        Utils.showToast(ShareOrderDetailAct.this, "发表失败");
                        hiddenProgressDialog();
                        replyToUserId = null;
                    }
                }
        );
        // Hides through whichever view has focus, not through etComment directly.
        ImmUtils.hideKeyboard(getCurrentFocus());
    }

    /**
     * The adapter is emptied first so a refresh rebuilds the recommended items, the shares and the
     * comments from scratch rather than appending to old ones.
     */
    private void refreshData() {
        adapter.clear();
        loadDetail();
    }

    /**
     * Loads the first comment page. A null response, a count of 0 or a failure changes nothing, so
     * any earlier comment section stays as it was.
     */
    final void loadComments() {
        commentLoader.loadInit(new UICallBack<ShareOrderCommentResp>() {
            @Override
            public void onSuccess(ShareOrderCommentResp resp) {
                handleInitComments(resp);
            }

            public void handleInitComments(ShareOrderCommentResp resp) {
                if (resp != null && resp.rst != null && resp.rst.count != 0) {
                    commentSection.setVisibility(View.VISIBLE);
                    // With a count of 12 the header reads "(共有12条评论)"; the same total is passed to
                    // the adapter along with the rows.
                    commentCountView.setText("(共有" + resp.rst.count + "条评论)");
                    adapter.showComments(resp.rst.data, resp.rst.count);
                }
            }

            @Override
            public void onFail(Exception e) {

            }
        });
    }

    /**
     * Stops the spinner again, since loadDetail already stopped it. Load-more is enabled from
     * hasNext, and comments are requested only after this first share page succeeds; if it fails,
     * comments are not requested.
     */
    final void loadShareList() {
        shareRecLoader.loadInit(new UICallBack<ShareOrderListResp>() {
            @Override
            public void onSuccess(ShareOrderListResp resp) {
                handleShareList(resp);
            }

            public void handleShareList(ShareOrderListResp resp) {
                mSwipRefreshLayout.setRefreshing(false);
                if (resp != null && resp.getRst() != null) {
                    PageInfo pageInfo = resp.getRst().getPageInfo();
                    if (pageInfo != null) {
                        mListview.setLoadMoreEnable(pageInfo.hasNext);
                    }
                    // false marks this as the first page; onLastItemVisible passes true for later
                    // pages.
                    adapter.addStockItems(resp.getRst().getShareList(), false);
                    loadComments();
                }
            }

            @Override
            public void onFail(Exception e) {
                Utils.showToast(ShareOrderDetailAct.this, "获取数据失败");
                mSwipRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * The spinner is started here and stopped in each callback, so a pull-to-refresh or the first
     * load shows it until the detail answers.
     */
    private void loadDetail() {
        mSwipRefreshLayout.setRefreshing(true);
        TSAppUtil.getApp(this).getApi().share_order_detail(getClass(), shareId, new HttpCallBackBiz() {
            @Override
            public void onSuccess(BaseResp resp) {
                handleDetail((ShareOrderResp) resp);
            }

            public void handleDetail(final ShareOrderResp resp) {
                // The spinner is always stopped; detailLoaded is set only when rst is present.
                mSwipRefreshLayout.setRefreshing(false);
                if (resp != null && resp.getRst() != null) {

                    // Binds the header and starts the like and follow requests before the
                    // recommended items are added and the share list is requested.
                    bindDetail(resp);

                    adapter.addRecommendItems(resp.getRst().getStockInfo());

                    loadShareList();

                    detailLoaded = true;
                }
            }

            @Override
            public void onFail(Exception e) {
                mSwipRefreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Fetches the next comment page; a null response or a failure adds nothing. The load-more
     * click is tracked each time.
     */
    @Override
    public void onLoadMore() {
        // The adapter receives the page rows and the reported total, as on the first page.
        commentLoader.loadMore(new UICallBack<ShareOrderCommentResp>() {
            @Override
            public void onSuccess(ShareOrderCommentResp resp) {
                handleMoreComments(resp);
            }

            public void handleMoreComments(ShareOrderCommentResp resp) {
                if (resp != null && resp.rst != null) {
                    adapter.showComments(resp.rst.data, resp.rst.count);
                }
            }

            @Override
            public void onFail(Exception e) {

            }
        });
        TCAgent.onEvent(this, "晒单详情页－评论加载更多按钮点击", "加载更多评论");
    }

    /**
     * Starts the like and follow requests, which run in parallel. It then installs the share
     * button, whose listener keeps this response for later clicks, and fills the author and
     * content views.
     */
    private void bindDetail(final ShareOrderResp resp) {
        loadLikeList(shareId);

        authorUserId = resp.getRst().getShareInfo().user_id;
        loadFollowStatus(authorUserId);

        mTopBar.setImageRightBtn(R.drawable.am_btn_share_icon, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hides the keyboard before the share panel opens over mViewShadow.
                Utils.setKeyboardVisible(ShareOrderDetailAct.this, view, false);
                ShareUtil.ShareInfo ss = ShareUtil.getInstanse().toShare(
                        ShareOrderDetailAct.this, resp.getRst().getShareInfo());
                shareToSns(mViewShadow, ss);
                Map<String, String> showData = new HashMap<String, String>();
                showData.put("showid", shareId);
                CollectUserData.trackWithUser(ShareOrderDetailAct.this, "10062", "分享", showData);
                TCAgent.onEvent(ShareOrderDetailAct.this, "晒单详情页－分享按钮点击", "分享");
            }
        });

        // Only shows the button; since the author cannot change within one screen, it is never
        // hidden again.
        if (!UserManager.isCurrentUser(authorUserId)) {
            followButton.setVisibility(View.VISIBLE);
        }
        bindShareInfo(resp.getRst().getShareInfo());
    }

    /**
     * Takes the first item of the returned like list as the like state for this share. has_liked 0
     * shows btn_like_icon and any other value shows am_btn_like_icon, which matches the icon the
     * like click sets. Failures leave the current state unchanged.
     */
    final void loadLikeList(String shareId) {
        TSAppUtil.app.getApi().share_like_list(getClass(), shareId, new HttpCallBackBiz() {
            @Override
            public void onSuccess(BaseResp resp) {
                handleLikeList((ShareOrderLikeResp) resp);
            }

            public void handleLikeList(ShareOrderLikeResp resp) {
                likeItem = resp.getRst().getLikeList().get(0);
                likeAvatarView.setData(likeItem);
                if (likeItem.has_liked == 0) {
                    imLike.setImageResource(R.drawable.btn_like_icon);
                } else {
                    imLike.setImageResource(R.drawable.am_btn_like_icon);
                }
            }

            @Override
            public void onFail(Exception e) {
            }
        });
    }

    /**
     * On success the server value replaces followStatus and the button is redrawn; a failure keeps
     * whatever state is there.
     */
    private void loadFollowStatus(final String userId) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("id", userId);
        APIHelper.getInstance().get(getClass(), "/user/follow/followStatus", params, FollowStatusResp.class,
                new HttpCallBackBiz() {
                    @Override
                    public void onSuccess(BaseResp resp) {
                        handleFollowStatus((FollowStatusResp) resp);
                    }

                    public void handleFollowStatus(FollowStatusResp resp) {
                        followStatus = resp.rst.follow;
                        updateFollowButton();
                    }

                    @Override
                    public void onFail(Exception e) {

                    }
                });
    }

    /**
     * Redraws the button and then posts an "action_follow" intent on the app bus with the author
     * id. The follow extra is true only when followStatus is exactly 1, while the button shows any
     * nonzero value as followed.
     */
    final void updateFollowButton() {
        if (followStatus == 0) {
            followButton.setBackgroundResource(R.drawable.selector_follow);
            followButton.setText("关注");
            followButton.setTextColor(Utils.getColor2(R.color.am_turmeric_yellow));
        } else {
            followButton.setBackgroundResource(R.drawable.selector_follow_already);
            followButton.setText("已关注");
            followButton.setTextColor(Utils.getColor2(R.color.am_white_r1_color_s1));
        }
        Intent intent = new Intent("action_follow");
        intent.putExtra("uid", authorUserId);
        intent.putExtra("follow", followStatus == 1 ? true : false);
        TSAppUtil.getBus().post(intent);
    }

    /**
     * A null item leaves the header untouched. Otherwise the images, review text, relative time,
     * name, round avatar and labels are filled, and the user area is made clickable.
     */
    private void bindShareInfo(final ShareOrderItem item) {
        if (item == null) return;
        showImages(item.getImgsWholeUrl());
        reviewDetailView.setText(item.review_detail);
        createTimeView.setText(Utils.formatRecentTime(item.create_time));
        userNameView.setText(item.user_name);
        headAvatarView.setDefaultResId(R.drawable.default_user_head);
        headAvatarView.setCycleImageUrl(item.getUserHead());

        labelsView.setData(item.tagList);
        HashMap<String, String> showData = new HashMap<String, String>();
        showData.put("showid", shareId);
        labelsView.setParams(showData, TypeEnum.ClickType.ShareDetail);
        // Null or empty tag lists hide the label row; labels use the ShareDetail click type with
        // the share id as tracking data.
        labelsView.setVisibility(ArrayUtils.isNullOrEmpty(item.tagList) ? View.GONE : View.VISIBLE);

        // The click tracks the event and opens the author's personal share list; the item is
        // captured, so it uses the author bound at that time.
        userAreaView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, String> showData = new HashMap<String, String>();
                // Concatenating with "" turns a null id into the text "null" rather than failing.
                showData.put("showid", "" + shareId);
                showData.put("userId", "" + item.user_id);
                CollectUserData.trackWithUser(ShareOrderDetailAct.this, "510001", "买家名片点击", showData);
                TS2Act.toPersonalShareList(ShareOrderDetailAct.this, "" + item.user_id);
                TCAgent.onEvent(ShareOrderDetailAct.this, "晒单详情页－用户区域点击", "用户");
            }
        });
    }

    /**
     * The container is emptied before the URL check, so a share without images also clears the old
     * ones. Each image fills the width, is kept square and center-cropped. With 3 URLs the top
     * margins are 0, 10dp and 10dp.
     */
    private void showImages(ArrayList<String> urls) {
        imageContainer.removeAllViews();
        if (ArrayUtils.isNullOrEmpty(urls)) return;
        for (int i = 0; i < urls.size(); i++) {
            WebImageView imageView = new WebImageView(this);
            imageView.setImageUrl(urls.get(i));
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, i == 0 ? 0 : Utils.dipToPx(this, 10), 0, 0);
            imageView.setLayoutParams(layoutParams);
            imageView.setAspectRatio(1, 1);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageContainer.addView(imageView);
        }
    }

    /**
     * Loads the next share page. resetLoadMore runs on every answer that has rst and on failure,
     * so the list can trigger again. A response without rst turns load-more off, while an empty
     * page leaves the adapter as it is.
     */
    @Override
    public void onLastItemVisible() {
        shareRecLoader.loadMore(new UICallBack<ShareOrderListResp>() {
            @Override
            public void onSuccess(ShareOrderListResp resp) {
                handleMoreShares(resp);

            }

            public void handleMoreShares(ShareOrderListResp resp) {
                if (resp != null && resp.getRst() != null) {
                    mListview.resetLoadMore();
                    PageInfo pageInfo = resp.getRst().getPageInfo();
                    if (pageInfo != null) {
                        mListview.setLoadMoreEnable(pageInfo.hasNext);
                    }
                    ArrayList<ShareOrderItem> shareList = resp.getRst().getShareList();
                    if (!ArrayUtils.isNullOrEmpty(shareList)) {
                        adapter.addStockItems(shareList, true);
                    }
                } else {
                    mListview.setLoadMoreEnable(false);
                }
            }

            @Override
            public void onFail(Exception e) {
                mListview.resetLoadMore();
            }
        });
    }

    /**
     * Nothing happens when the list reports there are no more rows.
     */
    @Override
    public void onNoMoreLoad(LinearLayout autoLoadCallbackView, ProgressBar autoLoadProgressBar) {

    }

    /**
     * Pull-to-refresh reruns the full chain from the detail request.
     */
    @Override
    public void onRefresh() {
        refreshData();
    }

    /**
     * Page id and name passed to the start/end tracking calls in onResume and onPause.
     */
    String pageId = "20017";
    String pageName = "晒单页";

    /**
     * Paired with trackEnd in onPause, so each visible period is recorded as one session.
     */
    @Override
    protected void onResume() {
        super.onResume();

        CollectUserData.trackStart(this, pageId, pageName);
    }

    @Override
    protected void onPause() {
        super.onPause();

        CollectUserData.trackEnd(this, pageId, pageName);
    }

    /**
     * Back while the progress dialog is open only closes the dialog and consumes the key. The
     * pending comment request is not cancelled, and its callback still runs later.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && isProgressDialogShow()) {
            hiddenProgressDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Tells the base share activity to build share content of the order type.
     */
    @Override
    protected com.belvitix.customer.biz.sdk.snsplatform.ShareUtil.ShareContent getShareContentType() {
        return com.belvitix.customer.biz.sdk.snsplatform.ShareUtil.ShareContent.AMShareTypeOrder;
    }
}
