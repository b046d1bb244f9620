/*
 * Shows one shared order (a post with images, tagged labels, review text, likes and comments) and
 * lets the user like it, follow its author, comment, reply and mention followed users. onCreate
 * builds the list header, wires the listeners and calls loadDetail; its success path binds the
 * header and then starts the like-list, follow-status, comment and recommendation requests. Like
 * and follow toggles update the UI first and undo it in their failure callbacks. The comment box
 * is shared by plain comments and replies: replyToUserId picks the mode, and the
 * soft-keyboard-down callback resets it unless the mention picker is open.
 */
package com.belvitix.customer.biz.social.share.activity;

import com.brivazo.transformersdk.label.itf.ImageLabelListener$OnItemClickListener;
import com.taltedex.amutil.MineTextUtil$OnAtClickListener;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvitix.customer.R;
import com.belvitix.customer.biz.sdk.snsplatform.ShareUtil;
import com.belvitix.customer.biz.sdk.snsplatform.activityimpl.BaseSnsActivityOld;
import com.belvitix.customer.biz.social.share.adapter.ShareOrderDetailAdapter;
import com.belvitix.customer.biz.social.share.api.ShareAPI;
import com.belvitix.customer.biz.social.share.api.loader.ShareOrderCommentDL;
import com.belvitix.customer.biz.social.share.api.loader.ShareOrderRecDL;
import com.belvitix.customer.biz.social.share.api.resp.FollowStatusResp;
import com.belvitix.customer.biz.social.share.api.resp.RecommendShareResp;
import com.belvitix.customer.biz.social.share.api.resp.ShareOrderCommentResp;
import com.belvitix.customer.biz.social.share.api.resp.ShareOrderResp;
import com.belvitix.users.analysis.CollectUserData;
import com.ixronex.image.WebImageView;
import com.ixronex.utils.TypeEnum;
import com.ixronex.utils.Utils;
import com.ixronex.utils.anim.CommonAnimation;
import com.ixronex.view.LoadMoreListView;
import com.ixronex.view.RelativeLayoutKeyboardListener;
import com.ixronex.view.TopBar;
import com.belvitix.lib.dataloader.UICallBack;
import com.brivazo.transformersdk.label.itf.ImageLabelListener;
import com.brivazo.transformersdk.label.model.LabelData;
import com.brivazo.transformersdk.label.view.ImageViewWithLabel;
import com.brivazo.transformersdk.util.LabelUtils;
import com.brivazo.utils.MGPageVelocityTrack;
import com.brivazo.utils.MGVegetaGlass;
import com.squareup.otto.Subscribe;
import com.jalvatro.bizcommon.bizhelper.LevelHelper.CommunityApi;
import com.jalvatro.bizcommon.bizhelper.LevelHelper.resp.ShareOrderLikeResp;
import com.jalvatro.bizcommon.commonapi.modle.Comment;
import com.jalvatro.bizcommon.commonapi.modle.LikeItem;
import com.jalvatro.bizcommon.commonapi.modle.ShareOrderItem;
import com.jalvatro.bizcommon.jump.TS2Act;
import com.jalvatro.bizcommon.share.modle.ShareInfo;
import com.jalvatro.bizcommon.share.modle.ShareOrderShareModel;
import com.jalvatro.bizcommon.view.FollowView;
import com.jalvatro.bizcommon.view.LikeAvatarView;
import com.jalvatro.bizcommon.view.ShareLabelsView;
import com.taltedex.amutil.ArrayUtils;
import com.taltedex.amutil.ImmUtils;
import com.taltedex.amutil.MineTextUtil;
import com.taltedex.amutil.ToastUtils;
import com.taltedex.amutil.application.TSAppUtil;
import com.taltedex.amutil.debug.TDebug;
import com.taltedex.amutil.manager.TSEvent;
import com.taltedex.net.APIHelper;
import com.taltedex.net.volley.HttpCallBackBiz;
import com.taltedex.net.volley.response.BaseResp;
import com.taltedex.usercenter.UserManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

/**
 * The activity is also the list's refresh, last-item, keyboard and adapter callback target;
 * onCreate registers it with each, and with the event bus, whose registration onDestroy removes.
 */
@ContentView(value = R.layout.amcustomer_share_order_detail)
public class ShareOrderDetailAct extends BaseSnsActivityOld
        implements SwipeRefreshLayout.OnRefreshListener,
        ShareOrderDetailAdapter.LoadCommentCallBack,
        LoadMoreListView.OnLastItemVisibleListener,
        RelativeLayoutKeyboardListener.OnSoftKeyboardChangedListener
{

    /**
     * Page id and name passed to CollectUserData in onResume and onPause for page-view analytics.
     */
    String pageId = "20017";
    String pageName = "晒单页";

    @InjectView(R.id.sf_share_order_detail) SwipeRefreshLayout mSwipRefreshLayout;
    @InjectView(R.id.lv_share_order_detail) LoadMoreListView mListView;
    @InjectView(R.id.top_bar) TopBar mTopBar;

    @InjectView(R.id.share_detail_edit_comment) EditText etComment;

    @InjectView(R.id.rlkl_root) RelativeLayoutKeyboardListener rootView;

    /**
     * Id of the shown share, set by handlerIntent and read by the loaders, the top bar and every
     * request below.
     */
    String shareId;
    /**
     * Latest comment total from loadComments; used by the stats line and the SNS share model.
     */
    int commentCount;
    /**
     * Like total from the last like-list response; toggleLike changes likeItem.like_count but not
     * this field, so the stats line only moves after the list is reloaded.
     */
    int likeCount;

    LikeAvatarView likeAvatarView;
    ShareLabelsView labelsView;

    private TextView reviewText;
    private WebImageView avatarImage;
    private TextView userNameText;
    private TextView timeText;
    private FollowView followView;
    @InjectView(R.id.share_detail_at_btn)
    Button btnAt;
    TextView statsText;
    TextView likeLabel;
    ImageView likeIcon;
    TextView redactCommentText;
    LinearLayout imageContainer;
    TextView emptyLikesText;
    private View detailArea;

    LinearLayout contentLayout;

    View headerView;
    ShareOrderDetailAdapter adapter;
    /**
     * First entry of the like-list response; null until loadLikeList succeeds, and toggleLike does
     * nothing while it is null.
     */
    LikeItem likeItem;

    ShareOrderRecDL shareRecLoader;
    ShareOrderCommentDL commentLoader;

    /**
     * Page of the recommendation list; reset to 1 by loadDetail, raised by onLastItemVisible and
     * lowered again when a later page fails.
     */
    int pageNo;
    MGPageVelocityTrack pageTrack;
    /**
     * True while the follow-list picker is open, so that the keyboard hiding when the screen is
     * left does not wipe the draft or the reply target.
     */
    boolean followPickerOpen = false;
    /**
     * Set only after the detail response binds; until then the send action is ignored.
     */
    boolean detailLoaded = false;
    /**
     * Follow state of the author: 0 means not followed and 1 means followed, as read by
     * notifyFollowChanged.
     */
    int followStatus;
    String authorId;
    /**
     * Target of a reply; empty or null means the next send posts a plain comment, since
     * TextUtils.isEmpty treats both alike.
     */
    String replyToUserId = "";
    /**
     * Copy of the text being sent, restored into the box when posting fails, because the
     * keyboard-down handler may already have cleared the field.
     */
    CharSequence sendingDraft;

    /**
     * Takes the share id from the deep-link "id" query parameter when a Uri is given, otherwise
     * from the "param" extra; a Uri with an empty id leaves shareId unchanged.
     */
    @Override
    public void handlerIntent(Intent intent, Uri uri) {
        if (uri != null) {
            if(!TextUtils.isEmpty(uri.getQueryParameter("id"))){
            shareId = uri.getQueryParameter("id");
            }
        } else {
            shareId = intent.getStringExtra("param");
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The page-speed tracker is started here, marked at requestStart before loadDetail, and
        // finished in the detail callback.
        pageTrack = new MGPageVelocityTrack("amcustomerurl://shareorderdetail");
        // initTopBar reads shareId and the injected views, so it must run after super.onCreate has
        // injected the views and the share id is set.
        initTopBar();

        // The header must be inflated before it is added to the list and before followView gets
        // its listener below.
        initHeaderView();

        // Both loaders are built with the share id as it stands now, so handlerIntent must already
        // have set it.
        shareRecLoader = new ShareOrderRecDL(getClass(), shareId);
        commentLoader = new ShareOrderCommentDL(getClass(), shareId);

        // Header is added before setAdapter, the order older ListView versions require for header
        // views.
        mListView.addHeaderView(headerView);

        adapter = new ShareOrderDetailAdapter(this);
        mListView.setAdapter(adapter);
        adapter.setShowId(shareId);

        mListView.setOnLastItemVisibleListener(this);

        mSwipRefreshLayout.setOnRefreshListener(this);

        rootView.setOnSoftKeyboardChangedListener(this);
        // Root layout only reports keyboard changes and does not steal touches.
        rootView.setAllowIntercept(false);

        mListView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touching the list closes an open keyboard; returning false keeps the touch for
                // normal scrolling.
                if (rootView.isKeyBoardUp()){
                    ImmUtils.hideKeyboard(v);
                }
                return false;
            }
        });

        followView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Logged-out users are sent to login and nothing is toggled.
                if(!UserManager.isLogin(TSAppUtil.application)){
                    TS2Act.toLogin(ShareOrderDetailAct.this);
                    return;
                }
                if(!TextUtils.isEmpty(authorId)) {
                    // Analytics event differs by the state before the toggle.
                    if (followStatus == 0){
                        MGVegetaGlass.instance().event("10002004");
                    }else{
                        MGVegetaGlass.instance().event("10002003");
                    }
                    // Optimistic toggle: the status flips before the request, and requestFollow's
                    // failure callback flips it back. Example: status 0 becomes 1,
                    // requestFollow(authorId, false) is sent, and on failure cancel is false so
                    // status returns to 0.
                    if(followStatus ==  0)//没有关注
                    {
                        followStatus = 1;
                        requestFollow(authorId,false);
                    }else{
                        followStatus = 0;
                        requestFollow(authorId,true);
                    }
                    HashMap<String,String> hashMap = new HashMap<String, String>();
                    hashMap.put("showid",shareId);
                    hashMap.put("follow",followStatus+"");
                    CollectUserData.onEvent(getApplicationContext(), "540048", "晒单内容点击", hashMap);
                    // Updates the button immediately and broadcasts the new state without waiting
                    // for the server.
                    notifyFollowChanged();
                }
            }
        });

        etComment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME send action is handled; any other action id falls through to return
                // true and is consumed.
                if(actionId == EditorInfo.IME_ACTION_SEND){
                    // Before the detail has loaded, false lets the IME handle the action normally.
                    if(!detailLoaded){
                        return false;
                    }
                    if(UserManager.isLogin(TSAppUtil.application)){
                        Editable contentRaw = etComment.getText();

                        String content;
                        // Span-carrying text goes through MineTextUtil.toMarkup; other text is
                        // trimmed plain text. Only the plain branch is trimmed.
                        if(contentRaw instanceof SpannableStringBuilder){
                            content = MineTextUtil.toMarkup((SpannableStringBuilder)contentRaw);
                        }else{
                            content = contentRaw.toString().trim();
                        }

                        if(TextUtils.isEmpty(content)){
                            ToastUtils.showToast(ShareOrderDetailAct.this, "不能发布空评论");
                            return true;
                        }
                        // An empty reply target posts a top-level comment, otherwise a reply to
                        // that user.
                        if(TextUtils.isEmpty(replyToUserId)){
                            postComment(content);
                        } else {
                            replyComment(content);
                        }
                        // The copy keeps the spans of the raw editable so a failed send can
                        // restore the exact draft, mentions included.
                        sendingDraft = new SpannableStringBuilder(contentRaw);
                        ImmUtils.hideKeyboard(etComment);
                    }else{
                        TS2Act.toLogin(ShareOrderDetailAct.this);
                        return false;
                    }
                }
                return true;

            }
        });

        btnAt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Set before leaving for the picker so the keyboard-down reset is skipped;
                // onActivityResult clears it.
                followPickerOpen = true;
                // Request code 10009 must match the check in onActivityResult, which inserts the
                // picked user as a mention.
                TS2Act.toFollowListForResult(ShareOrderDetailAct.this, UserManager.getUserId(TSAppUtil.application), 10009, 1);

                MGVegetaGlass.instance().event("20000005");
            }
        });

        // Load-more starts off and is only enabled by a recommendation page reporting hasNext.
        mListView.setLoadMoreEnable(false);
        mListView.removeFooterView();

        pageTrack.requestStart();
        loadDetail();
        // Registration lets onReceiveIntent receive bus events; onDestroy unregisters.
        TSEvent.getBus().register(this);
    }

    private void initTopBar(){
        mTopBar.setTitle("分享详情");
        Map<String,String> clickInfo = new HashMap<String, String>();
        clickInfo.put("showid",shareId);
        clickInfo.put("eventId","10063");
        mTopBar.setBackBtn(this,clickInfo);
        // Places the refresh spinner 220 px down so it is not hidden at the top.
        mSwipRefreshLayout.setProgressViewOffset(false, 0, 220);
        // Comment input is capped at 200 characters.
        etComment.setFilters(new InputFilter[]{new InputFilter.LengthFilter(200)});
    }

    /**
     * Flips the like state optimistically: the icon, animation, likeItem flag and like_count
     * change first, then requestLike either reloads the list on success or reverts those values on
     * failure. Example: like_count 4, not liked, becomes 5 and liked; a failed request makes it 4
     * again.
     */
    final void toggleLike(){
        if(!UserManager.isLogin(TSAppUtil.application)) {
            TS2Act.toLogin(this);
            return;
        }
        if (likeItem != null){
            if(likeItem.has_liked == 0){
                updateLikeState(true);
                CommonAnimation.playLikeAnimation(likeIcon);
                likeItem.setLike(true);
                likeItem.like_count ++;
                requestLike(shareId,true);
            }else{
                updateLikeState(false);
                CommonAnimation.playLikeAnimation(likeIcon);
                likeItem.setLike(false);
                likeItem.like_count --;
                requestLike(shareId,false);
            }
            HashMap<String,String> hashMap = new HashMap<String, String>();
            hashMap.put("shaowid",shareId);
            hashMap.put("toPraise","1");
            CollectUserData.onEvent(getApplicationContext(), "540048", "晒单内容点击", hashMap);
        }
    }

    private void initHeaderView()
    {
        // Inflated with the list as parent but not attached, so list layout params apply when
        // addHeaderView adds it.
        headerView = getLayoutInflater().inflate(R.layout.amcustomer_share_order_detail_header, mListView, false);
        contentLayout = (LinearLayout) headerView.findViewById(R.id.ll_share_order);
        // Kept invisible (not gone) until the detail response arrives, so the header keeps its
        // space but shows no stale content.
        contentLayout.setVisibility(View.INVISIBLE);

        detailArea = headerView.findViewById(R.id.area_detail);
        imageContainer = (LinearLayout) headerView.findViewById(R.id.layout_order_image);
        reviewText = (TextView) headerView.findViewById(R.id.tv_order_detail);
        labelsView = (ShareLabelsView) headerView.findViewById(R.id.share_detail_labels);
        likeAvatarView = (LikeAvatarView) headerView.findViewById(R.id.share_detail_likes);
        // Like avatars use background type 2 and a width of 24.
        likeAvatarView.setBgType(2);
        likeAvatarView.setAvatarWidth(24);
        avatarImage = (WebImageView) headerView.findViewById(R.id.civ_shareOrderHeadImg);
        userNameText = (TextView) headerView.findViewById(R.id.tv_userNmae);
        timeText = (TextView) headerView.findViewById(R.id.tv_order_date);
        followView = (FollowView) headerView.findViewById(R.id.share_order_follow_btn);
        avatarImage.setDefaultResId(R.drawable.amcustomer_default_avatar);

        statsText = (TextView) headerView.findViewById(R.id.share_detail_stats_text);
        // Hidden until bindDetail knows the author and shows it only when the author is not the
        // current user.
        followView.setVisibility(View.GONE);

        emptyLikesText = (TextView) headerView.findViewById(R.id.share_detail_likes_none_text);
        redactCommentText = (TextView) headerView.findViewById(R.id.share_detail_redact_comment);
        likeLabel = (TextView) headerView.findViewById(R.id.share_detail_like_label);
        likeIcon = (ImageView) headerView.findViewById(R.id.share_detail_icon_like);

        ((RelativeLayout) headerView.findViewById(R.id.rlyt_share_order_head_like)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleLike();
            }
        });
    }

    @Override
    public void onmLayout(boolean changed, int left, int top, int right, int bottom){}

    @Override
    public void onSoftKeyboardUp() {
    }

    @Override
    public void onSoftKeyboardDown() {
        // Closing the keyboard abandons the draft and any reply target, unless it closed because
        // the mention picker opened.
        if(!followPickerOpen){
            etComment.setText("");
            etComment.setHint("添加一条评论");
            replyToUserId = "";
        }
    }

    /**
     * Sends follow or unfollow; success needs no work since followStatus was already changed. On
     * failure the status is restored: cancel true means it was 1 before, cancel false means it was
     * 0.
     */
    private void requestFollow(String id, final boolean cancel) {
        final HashMap<String,String> hasmap = new HashMap<String, String>();
        hasmap.put("id",id);
        CommunityApi.getInstance().requestFollow(this, hasmap, cancel, new CommunityApi.OnCallback() {
            @Override
            public void onSuccess(BaseResp baseResp) {

            }

            @Override
            public void onFail() {
                followStatus = cancel ? 1 : 0;
                notifyFollowChanged();
            }
        });

    }

    /**
     * Sends like or unlike. Success reloads the like list, which replaces likeItem and likeCount
     * with server values. Failure undoes toggleLike: the icon and flag return to !islike and the
     * count moves back by one.
     */
    private void requestLike(String id,final boolean islike){
        final HashMap<String,String> desitem = new HashMap<String, String>();
        desitem.put("share_id",id);

        if(islike){
            MGVegetaGlass.instance().event("10000179");
        }else{
            MGVegetaGlass.instance().event("10000180");
        }

        CommunityApi.getInstance().doLike(this, desitem, islike, new CommunityApi.OnCallback() {
            @Override
            public void onSuccess(BaseResp baseResp) {
                loadLikeList(shareId);
            }

            @Override
            public void onFail() {
                updateLikeState(!islike);
                likeItem.setLike(!islike);
                likeItem.like_count += islike ? -1 : 1;
            }
        });
    }

    /**
     * Posts a top-level comment with a blocking progress dialog; success clears the box and
     * reloads the first comment page, failure restores sendingDraft.
     */
    private void postComment(String message){
        showProgressDialog(false,"发表中...");
        final HashMap<String,String> desitem = new HashMap<String, String>();
        desitem.put("cid",shareId);
        desitem.put("message",message);


        CommunityApi.getInstance().postComment(this, desitem, new CommunityApi.OnCallback() {
            @Override
            public void onSuccess(BaseResp baseResp) {
                ToastUtils.showToast(ShareOrderDetailAct.this, "发表成功");
                etComment.setText("");
                etComment.setHint("添加一条评论");
                hiddenProgressDialog();
                loadComments();
            }

            @Override
            public void onFail() {
                ToastUtils.showToast(ShareOrderDetailAct.this, "发表失败");
                hiddenProgressDialog();
                etComment.setText(sendingDraft);
            }
        });
        ImmUtils.hideKeyboard(etComment);
    }

    @Override
    public void onCommentClick(final Comment comment) {

        ImmUtils.toggleKeyboardDelayed(etComment);
        replyToUserId = comment.user_id;
        etComment.requestFocus();
        etComment.setHint("回复 " + comment.userName + "：");

        MGVegetaGlass.instance().event("10002010");
    }

    /**
     * Like postComment but also sends the target user as authorid. Both callbacks set
     * replyToUserId to null, so the next send is a plain comment again.
     */
    final void replyComment(String message){
        showProgressDialog(false,"发表中...");
        final HashMap<String,String> desitem = new HashMap<String, String>();
        desitem.put("cid", shareId);
        desitem.put("message",message);
        desitem.put("authorid",replyToUserId);

        CommunityApi.getInstance().replyComment(this, desitem, new CommunityApi.OnCallback() {
            @Override
            public void onSuccess(BaseResp baseResp) {
                ToastUtils.showToast(ShareOrderDetailAct.this, "发表成功");
                etComment.setText("");
                etComment.setHint("添加一条评论");
                hiddenProgressDialog();
                replyToUserId = null;
                loadComments();
            }

            @Override
            public void onFail() {
                ToastUtils.showToast(ShareOrderDetailAct.this, "发表失败");
                hiddenProgressDialog();
                replyToUserId = null;
                etComment.setText(sendingDraft);
            }
        });
        // replyToUserId was already copied into the request above, so the keyboard-down reset
        // that hiding the keyboard can trigger does not change the target of this reply.
        ImmUtils.hideKeyboard(ShareOrderDetailAct.this.getCurrentFocus());
    }

    /**
     * Reloads the whole screen: page 1, an empty adapter, then the detail request. Its success
     * triggers all the other loads, and pull-to-refresh calls it too.
     */
    private void loadDetail(){
        pageNo = 1;
        adapter.clear();

        mSwipRefreshLayout.setRefreshing(true);

        ShareAPI.getInstance().share_order_detail(getClass(),
                shareId,
                new HttpCallBackBiz(){

                    @Override
                    public void onSuccess(BaseResp baseResp) {

                        ShareOrderResp resp = (ShareOrderResp) baseResp;
                        onDetailResp(resp);
                    }

                    @Override
                    public void onFail(Exception e) {
                        mSwipRefreshLayout.setRefreshing(false);
                    }

                    public void onDetailResp(ShareOrderResp resp){
                        pageTrack.requestFinish();

                        // An empty or failed response only stops the spinner; the header stays
                        // invisible and sending stays disabled.
                        if(resp == null || resp.getRst() == null){
                            mSwipRefreshLayout.setRefreshing(false);
                            return;
                        }

                        mSwipRefreshLayout.setRefreshing(false);

                        contentLayout.setVisibility(View.VISIBLE);
                        bindDetail(resp);
                        // Stock info from the detail response goes to the adapter as its
                        // recommends data.
                        adapter.setRecommends(resp.getRst().getStockInfo());

                        // Comments and the first recommendation page load only after the detail is
                        // bound, so their results never arrive before the header.
                        loadComments();
                        loadRecommendList();

                        // Set last so a comment can only be sent after the header is bound and the
                        // follow-up loads have started.
                        detailLoaded = true;

                        pageTrack.dataHandleFinish();
                    }
                }
        );
    }

    /**
     * Loads the first comment page through the loader. Only a nonzero count updates commentCount
     * and the stats line; an empty or failed response gives the adapter an empty list with count
     * 0.
     */
    final void loadComments(){
        commentLoader.loadInit(new UICallBack() {
            @Override
            public void onSuccess(Object o) {
                onCommentsResp((ShareOrderCommentResp)o);
            }

            @Override
            public void onFail(Exception e) {

            }

            public void onCommentsResp(ShareOrderCommentResp resp) {
                if (resp != null && resp.rst != null && resp.rst.count != 0) {
                    ShareOrderDetailAct.this.commentCount = resp.rst.count;
                    updateCounts(resp.rst.count, likeCount);
                    adapter.setComments(resp.rst.data, resp.rst.count);
                } else {
                    adapter.setComments(new ArrayList<Comment>(1), 0);
                }
            }
        });
    }

    /**
     * Builds the HTML stats line with the two numbers in the accent colour and the words in grey.
     * Example: commCount 3 and likeCount 5 give the text for 3 comments and 5 likes, with 3 and 5
     * highlighted.
     */
    private void updateCounts(int commCount, int likeCount){
        String text = "<font color=\"#4c4c4c\">共</font> <font color=\"#fa565a\">"
                + commCount + "</font><font color=\"#4c4c4c\">条评论，</font>"
                + "<font color=\"#fa565a\">" + likeCount + "</font><font color=\"#4c4c4c\">个喜欢</font>";

        statsText.setText(Html.fromHtml(text));
    }

    /**
     * Asks the comment loader for its next page; the adapter receives that page's data and the
     * total count from the response.
     */
    @Override
    public void onLoadMore() {
        commentLoader.loadMore(new UICallBack() {
            @Override
            public void onSuccess(Object o) {
                onMoreCommentsResp((ShareOrderCommentResp)o);
            }

            @Override
            public void onFail(Exception e) {

            }

            public void onMoreCommentsResp(ShareOrderCommentResp resp) {
                if (resp != null && resp.rst != null) {
                    adapter.setComments(resp.rst.data, resp.rst.count);
                }
            }
        });
    }

    /**
     * Binds the header from the detail response and starts the like-list and follow-status
     * requests for it. The share button handler keeps the response so the SNS share model uses the
     * latest comment and like counts at tap time.
     */
    private void bindDetail(final ShareOrderResp resp){
        loadLikeList(shareId);
        authorId = resp.getRst().getShareInfo().user_id;

        loadFollowStatus(authorId);

        mTopBar.setImageRightBtn(R.drawable.am_customer_share_icon, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Closes the keyboard before the share panel opens over the content view.
                Utils.hideSoftInput(ShareOrderDetailAct.this, v, false);
                ShareOrderItem shareOrderItem = resp.getRst().getShareInfo();
                ShareInfo shareInfo = ShareUtil.getInstance().buildOrderShareInfo(ShareOrderDetailAct.this, resp.getRst().getShareInfo());
                shareInfo.shareType = TypeEnum.ShareType.ShareOrderDetail;
                ShareOrderShareModel model = new ShareOrderShareModel(shareInfo);
                model.avatar = shareOrderItem.user_head;
                model.imgsWholeUrl = shareOrderItem.imgs;
                model.commentNum = commentCount;
                model.likeNum = likeCount;
                model.labelDatas = shareOrderItem.getTagInfos();
                model.name = shareOrderItem.user_name;
                shareToSns(findViewById(android.R.id.content), model);

                HashMap<String,String> hashMap = new HashMap<String, String>();
                hashMap.put("showid",shareId);
                CollectUserData.onEvent(ShareOrderDetailAct.this,"10062","分享",hashMap);
                MGVegetaGlass.instance().event("10002008");
            }
        });

        // The follow button is shown only for other users' shares; for one's own share it stays
        // gone.
        if(!UserManager.isCurrentUser(authorId)){
            followView.setVisibility(View.VISIBLE);
        }

        bindShareInfo(resp.getRst().getShareInfo());
    }

    /**
     * Fetches the like list and rebinds the like area. The first entry becomes likeItem; its
     * like_count feeds likeCount and the stats line, has_liked picks the icon, and an empty likes
     * list shows the no-likes text.
     */
    final void loadLikeList(String shareId){
        ShareAPI.getInstance().share_like_list(getClass(),
                shareId,
                new HttpCallBackBiz(){

                    @Override
                    public void onSuccess(BaseResp baseResp) {
                        ShareOrderLikeResp resp = (ShareOrderLikeResp)baseResp;
                        onLikeListResp(resp);
                    }

                    @Override
                    public void onFail(Exception e) {

                    }

                    public void onLikeListResp(ShareOrderLikeResp resp){
                        if (resp == null || resp.getRst() == null) {
                            return;
                        }
                        likeItem = resp.getRst().getLikeList().get(0);
                        if(ArrayUtils.isListEmpty(likeItem.likes)){
                            emptyLikesText.setVisibility(View.VISIBLE);
                        } else {
                            emptyLikesText.setVisibility(View.GONE);
                        }
                        likeCount = likeItem.like_count;
                        if(likeItem.has_liked == 0)
                        {
                            updateLikeState(false);
                        }else{
                            updateLikeState(true);
                        }

                        updateCounts(commentCount, likeCount);
                        likeAvatarView.setData(likeItem);
                    }
                }
        );

    }

    /**
     * Reads whether the current user follows userId from the follow-status endpoint, then updates
     * the button and broadcasts the state.
     */
    private void loadFollowStatus(String userId){
        HashMap<String,String> hashMap = new HashMap<String, String>();
        hashMap.put("id",userId);

        APIHelper.getInstance().get3(getClass(),
                "/user/follow/followStatus",
                hashMap,
                FollowStatusResp.class,
                new HttpCallBackBiz(){

            @Override
            public void onSuccess(BaseResp baseResp) {
                FollowStatusResp resp = (FollowStatusResp)baseResp;
                onFollowStatusResp(resp);
            }

            @Override
            public void onFail(Exception e) {

            }

            public void onFollowStatusResp(FollowStatusResp resp){
                followStatus = resp.rst.follow;
                notifyFollowChanged();
            }
        }
        );

    }
    /**
     * Puts the button in the selected state for status 1 and posts an action_follow Intent on the
     * bus with the author id and whether they are now followed, so other listeners can sync.
     */
    final void notifyFollowChanged(){
        if(followStatus == 0)
        {
            followView.setSelected(false);
        }else{
            followView.setSelected(true);
        }

        Intent intent = new Intent("action_follow");
        intent.putExtra("uid", authorId);
        intent.putExtra("follow", followStatus == 1);

        TSEvent.getBus().post(intent);
    }

    /**
     * Fills the header text, avatar, editor note and labels from one share item, and makes the
     * author area open that user's share list. A null item leaves the header as it was.
     */
    private void bindShareInfo(final ShareOrderItem item){
        if(item == null){
            return;
        }
        bindImages(item.getImgsWholeUrl(), item.getTagInfos());
        // @-mentions in the review become clickable spans that open the mentioned user's share
        // list.
        reviewText.setText(
                MineTextUtil.buildSpannable(
                        this,
                        item.review_detail,
                        new MineTextUtil$OnAtClickListener() {
                            @Override
                            public void onAtClick(String userId, String userName) {
                                TS2Act.toPersonalShareList(ShareOrderDetailAct.this, userId);
                            }
                        }
                )
        );
        // LinkMovementMethod is needed for the clickable spans to receive taps.
        reviewText.setMovementMethod(LinkMovementMethod.getInstance());

        userNameText.setText(item.user_name);

        // Official posts show a fixed label instead of the creation time.
        if (item.getIsOffice() == 1){
            timeText.setText("淘世界官方");
        } else {
            timeText.setText(Utils.getTimeTextFormat(item.create_time));
        }

        avatarImage.setDefaultResId(R.drawable.amcustomer_default_avatar);
        avatarImage.setCircleImageUrl(item.getUserHead());
        if(!TextUtils.isEmpty(item.redact_comment)){
            redactCommentText.setVisibility(View.VISIBLE);
            redactCommentText.setText("小编评语: " + item.redact_comment);
            // A note longer than one line gets one background shape and a single line gets the
            // other; horizontal padding is then set to 24 dp on both sides.
            if(redactCommentText.getLineCount() > 1){
                redactCommentText.setBackgroundResource(R.drawable.amcustomer_shape_share_comment_bg);
            } else {
                redactCommentText.setBackgroundResource(R.drawable.amcustomer_shape_share_comment_bg_2);
            }
            redactCommentText.setPadding(Utils.dip2px(this, 24), 0, Utils.dip2px(this, 24), 0);

        } else {
            redactCommentText.setVisibility(View.GONE);
        }
        // Labels use style type 1, text size 12 and the gray3 colour; the map below adds the share
        // id to their click tracking.
        labelsView.setData(item.tagList, 1, 12, Utils.getColor(R.color.amcustomer_gray3));
        HashMap<String, String> trackMap = new HashMap<String, String>();
        trackMap.put("showid", shareId);
        labelsView.setParams(trackMap, TypeEnum.ClickType.ShareDetail);
        labelsView.setVisibility(ArrayUtils.isListEmpty(item.tagList) ? View.GONE: View.VISIBLE);

        detailArea.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                HashMap<String, String> shareOrderMap = new HashMap<String, String>();
                shareOrderMap.put("showid", "" + shareId);
                shareOrderMap.put("userId", "" + item.user_id);
                shareOrderMap.put("portrait", "1");
                CollectUserData.onEvent(ShareOrderDetailAct.this, "540048", "晒单内容点击", shareOrderMap);

                TS2Act.toPersonalShareList(ShareOrderDetailAct.this, "" + item.user_id);

                Map<String, Object> trackData = new HashMap<String, Object>();
                trackData.put("userID", "" + item.user_id);
                MGVegetaGlass.instance().event("10002002", trackData);
            }
        });
    }

    /**
     * Rebuilds the image column: old views are removed first, so an empty url list leaves it
     * empty. Each url gets a square labelled image, 10 dp side margins, and a 10 dp top gap except
     * the first. Example: three images get tops of 0, 10 dp and 10 dp.
     */
    private void bindImages(ArrayList<String> imgsUrls, Map<String, List<LabelData>> map){

        imageContainer.removeAllViews();

        if(ArrayUtils.isListEmpty(imgsUrls)){
            return;
        }

        int margin10 = Utils.dip2px(this, 10);

        for(int i = 0; i < imgsUrls.size(); i++){
            ImageViewWithLabel img = new ImageViewWithLabel(this);
            img.setImageUrl(imgsUrls.get(i));
            LinearLayout.LayoutParams layoutParams =
                    new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(margin10, i==0 ? 0 : margin10 , margin10, 0);
            img.setLayoutParams(layoutParams);
            img.setAspectRatio(1, 1);
            img.setDefaultResId(R.drawable.amcustomer_home_feed_bg);
            // Labels for this image are looked up by its url in the tag map.
            img.attach((ArrayList) LabelUtils.getImageLabels(imgsUrls.get(i), map));

            img.setOnItemClickListener(new ImageLabelListener$OnItemClickListener() {
                @Override
                public void clickBrand(String name, String tagId) {
                    Map<String, Object> labelstats = new HashMap<String, Object>();
                    labelstats.put("tagName", name);
                    MGVegetaGlass.instance().event("10002005", labelstats);
                    TS2Act.toShareListCollection(ShareOrderDetailAct.this, tagId, name);
                }

                @Override
                public void clickLocation(String name, String tagId) {
                    Map<String, Object> labelstats = new HashMap<String, Object>();
                    labelstats.put("tagName", name);
                    MGVegetaGlass.instance().event("10002005", labelstats);
                    TS2Act.toShareListCollection(ShareOrderDetailAct.this, tagId, name);
                }

                @Override
                public void onClickLabel(LabelData labelData, String imagePath) {

                }
            });
            imageContainer.addView(img);
        }
    }

    /**
     * Reaching the end of the list requests the next recommendation page; onFail steps pageNo back
     * if it fails.
     */
    @Override
    public void onLastItemVisible() {
        pageNo ++;
        loadRecommendList();
    }

    final void loadRecommendList(){
        ShareAPI.getInstance().recommendShareList(getClass(),
                shareId,
                pageNo,
                new HttpCallBackBiz(){
                    @Override
                    public void onSuccess(BaseResp baseResp) {

                        RecommendShareResp resp = (RecommendShareResp)baseResp;

                        onRecommendResp(resp);
                    }

                    @Override
                    public void onFail(Exception e) {
                        // Steps back so the next scroll retries the same page. Example: page 2
                        // fails, pageNo returns to 1, and the next scroll asks for page 2 again.
                        if (pageNo > 1) {
                            pageNo--;
                        }
                        mListView.onLastRefreshComplete();
                    }

                    public void onRecommendResp(RecommendShareResp resp){
                        // Ends the list's loading state before any early return.
                        mListView.onLastRefreshComplete();

                        if(resp == null || resp.getRst() == null){
                            return;
                        }

                        if(resp.getRst().getShareList() != null && resp.getRst().getShareList().size() > 0){

                            // Duplicates are dropped within this response only, using
                            // ShareOrderItem equality; items already in the adapter are not
                            // checked.
                            ArrayList<ShareOrderItem> shareListFilter = new ArrayList<ShareOrderItem>();
                            ArrayList<ShareOrderItem> shareList = resp.getRst().getShareList();
                            int length = shareList.size();
                            for (int i = 0; i < length; i++){
                                ShareOrderItem item = shareList.get(i);
                                if (!shareListFilter.contains(item)){
                                    shareListFilter.add(item);
                                }
                            }

                            // Only the first page passes true to addShareItems; later pages pass
                            // false.
                            if (pageNo == 1) {
                                adapter.addShareItems(shareListFilter, true);

                            } else {
                                adapter.addShareItems(shareListFilter, false);
                            }

                        }

                        // hasNext turns load-more on or off; without page info the setting is left
                        // as it was.
                        if(resp.getRst().getPageInfo() != null){
                            mListView.setLoadMoreEnable(resp.getRst().getPageInfo().hasNext);
                        }
                    }
                }
        );

    }

    @Override
    public void onNoMoreLoad(LinearLayout noMoreLayout, ProgressBar progress) {
    }

    @Subscribe
    public void onReceiveIntent(Intent intent){
        TDebug.debug("Subscribe", "onReceiveIntent");
        if (intent != null && intent.getAction() != null) {
            if (intent.getAction().equals("want_comment")) {
                ImmUtils.toggleKeyboardDelayed(etComment);
                etComment.requestFocus();
                MGVegetaGlass.instance().event("10002010");
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistered first so no bus event reaches a screen that is being destroyed.
        TSEvent.getBus().unregister(this);
        reportStats();
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        loadDetail();
    }

    @Override
    protected void onResume() {
        super.onResume();
        CollectUserData.onPageResume(this, pageId, pageName);
    }

    @Override
    protected void onPause() {
        super.onPause();
        CollectUserData.onPagePause(this, pageId, pageName);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back dismisses an open progress dialog instead of leaving the page.
        if (keyCode == KeyEvent.KEYCODE_BACK && isProgressDialogShow()) {
            hiddenProgressDialog();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected ShareUtil.ShareContent getShareContentType() {
        return ShareUtil.ShareContent.AMShareTypeOrder;
    }

    /**
     * Only sets the like label colour and icon; counts and likeItem are updated by the callers.
     */
    private void updateLikeState(boolean isLiked){
                    if(isLiked){
                        likeLabel.setTextColor(this.getResources().getColor(R.color.amcustomer_selected));
                        likeIcon.setImageResource(R.drawable.amcustomer_share_detail_liked);
                    }else{
                        likeLabel.setTextColor(this.getResources().getColor(R.color.amcustomer_text_detail_edit_title));
                        likeIcon.setImageResource(R.drawable.amcustomer_share_detail_like);
                    }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Cleared for any result so later keyboard-down events reset the draft again.
        followPickerOpen = false;
        if(requestCode == 10009){
            if(resultCode == Activity.RESULT_OK){
                String id = data.getStringExtra("id");
                String nickname = data.getStringExtra("name");
                // A negative selection (no cursor) is treated as position 0.
                int pos = etComment.getSelectionStart();
                if(pos < 0){
                    pos = 0;
                }
                // Inserts the picked user as a mention span at the cursor in the current text,
                // then places the cursor one character after the insertion point and reopens the
                // keyboard.
                SpannableStringBuilder contentText = MineTextUtil.insertImageSpan(this, pos, nickname, id, (SpannableStringBuilder) etComment.getEditableText());
                etComment.setText(contentText);
                etComment.setMovementMethod(LinkMovementMethod.getInstance());
                etComment.setSelection(pos + 1);
                ImmUtils.toggleKeyboardDelayed(etComment);

                MGVegetaGlass.instance().event("10002010");
            }
        }
    }

    /**
     * Reports how many distinct ids the adapter has recorded as displayed when the page is
     * destroyed.
     */
    private void reportStats(){
        Map<String,Object> clickParamsMap = new HashMap<String, Object>();
        //浏览晒单量
        clickParamsMap.put("count", adapter.displayedIds.size());
        MGVegetaGlass.instance().event("00000175", clickParamsMap);
    }
}
