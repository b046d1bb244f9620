/*
 * Shows the comments of one share, named by share_id in the launching uri, and lets the user post,
 * reply or @-mention a followed user. handlerIntent fills shareId and the reply target, onInitView
 * wires the views to listener classes in this package, and onInitData builds the loader and runs
 * the first refresh. Those listeners and callbacks read and write this activity's package-visible
 * fields. An empty replyToUserId means the next send is a new comment, and a non-empty one means
 * it is a reply.
 */
package com.belvitix.customer.biz.social.share.activity;

import com.jalvatro.bizcommon.view.shareitem.adapter.ShareItemCommentAdapter$NickClickSpan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belvitix.customer.R;
import com.belvitix.customer.biz.social.share.api.loader.ShareOrderCommentDL;
import com.ixronex.adapter.AbsBaseAdapterHolder;
import com.ixronex.adapter.Holder;
import com.ixronex.baseui.BaseActivity;
import com.ixronex.config.TSConst;
import com.ixronex.image.WebImageView;
import com.ixronex.utils.Utils;
import com.ixronex.view.LoadMoreListView;
import com.ixronex.view.RelativeLayoutKeyboardListener;
import com.ixronex.view.TopBar;
import com.ixronex.view.TsSwipeRefreshLayout;
import com.jalvatro.bizcommon.bizhelper.LevelHelper.CommunityApi;
import com.jalvatro.bizcommon.commonapi.modle.Comment;
import com.jalvatro.bizcommon.view.shareitem.adapter.ShareItemCommentAdapter;
import com.ixronex.view.Fonts.FontTextView;
import com.taltedex.amutil.ImmUtils;
import com.taltedex.amutil.MineTextUtil;

import java.util.HashMap;

public class CommentListAct extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, LoadMoreListView.OnLastItemVisibleListener,
        RelativeLayoutKeyboardListener.OnSoftKeyboardChangedListener {

    @Bind(R.id.swipeRefreshLayout)
    TsSwipeRefreshLayout swipeRefreshLayout;
    @Bind(R.id.topbar)
    TopBar mTopbar;
    @Bind(R.id.listview)
    LoadMoreListView mListView;
    @Bind(R.id.rl_root_view)
    RelativeLayoutKeyboardListener rootView;
    @Bind(R.id.btn_at)
    Button btnAt;
    @Bind(R.id.et_comment)
    EditText etComment;

    /**
     * Set only from the uri's share_id; it is sent as cid with every post and reply, and it is
     * used to build the loader.
     */
    String shareId;
    /**
     * add_comment focuses the box on start, and replay_comment also shows a reply hint; any other
     * value, including null from a missing type parameter, leaves the box unfocused.
     */
    String commentMode = "default";
    ShareOrderCommentDL commentLoader;
    CommetListAdapter commentAdapter;
    // 是否正在选择 @ 的用户
    boolean pendingAtSelect = false;

    // 回复的评论id
    String replyToCommentId;
    // 回复的评论所属用户id
    String replyToUserId;
    // 回复的评论所属用户name
    String replyToName;
    @Override
    protected int getActivityLayout() {
        return R.layout.activity_comment_list;
    }

    @Override
    protected void onInitView() {
        // Must run before any @Bind field is touched, since it fills them through the generated
        // binder.
        ButterKnife.bind(this);

        mTopbar.setTitle("评论");
        mTopbar.setBackBtnFinish(this);

        swipeRefreshLayout.setOnRefreshListener(this);
        mListView.setOnLastItemVisibleListener(this);
        commentAdapter = new CommetListAdapter(this, this);
        mListView.setAdapter(commentAdapter);

        rootView.setOnSoftKeyboardChangedListener(this);
        rootView.setAllowIntercept(false);
        mListView.setOnTouchListener(new TouchHideKeyboardListener(this));
        etComment.setOnEditorActionListener(new EditorSendCommentListener(this));
        btnAt.setOnClickListener(new AtUserClickListener(this));
    }

    @Override
    protected void onSetListener() {

    }

    @Override
    protected void onInitData() {
        // The loader is built from shareId as it stands here, so handlerIntent must already have
        // set it; onRefresh and onLastItemVisible both dereference this loader.
        commentLoader = new ShareOrderCommentDL(getClass(), shareId);
        onRefresh();
        if(TextUtils.equals(commentMode,"add_comment")){
            etComment.requestFocus();
        }else if(TextUtils.equals(commentMode,"replay_comment")){
            etComment.setHint("回复 "+replyToName+"：");
            etComment.requestFocus();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cleared for every result, including a cancel or another request code, so a later
        // keyboard hide resets the box again.
        pendingAtSelect = false;
        // 选择 at 的用户
        if (requestCode == 10009 && resultCode == Activity.RESULT_OK) {
            String userId = data.getStringExtra("id");
            String name = data.getStringExtra("name");
            // The cursor position is read before the text is replaced, and setSelection below puts
            // the cursor one character past it, so a cursor at 5 ends at 6.
            int position = etComment.getSelectionStart();

            // The editable is cast to SpannableStringBuilder for insertImageSpan, whose returned
            // text then replaces the box's whole content.
            SpannableStringBuilder newBuilder = MineTextUtil.insertImageSpan(this, position, name, userId, (SpannableStringBuilder) etComment.getEditableText());
            etComment.setText(newBuilder);
            etComment.setMovementMethod(LinkMovementMethod.getInstance());
            etComment.setSelection(position + 1);
            ImmUtils.toggleKeyboardDelayed(etComment);
        }
    }

    @Override
    protected void onAdapterLayout() {

    }

    @Override
    public void onmLayout(boolean changed, int l, int t, int r, int b) {

    }

    @Override
    public void onSoftKeyboardUp() {

    }

    @Override
    public void onSoftKeyboardDown() {
        // While an @-selection is pending, the hide comes from leaving for the follow list, so the
        // draft and the reply target are kept; otherwise the draft is discarded and the box
        // returns to new-comment mode.
        if (!pendingAtSelect) {
            etComment.setText("");
            etComment.setHint("添加一条评论");
            replyToUserId = "";
            replyToName = "";
            replyToCommentId = "";
            commentMode = "default";
        }
    }

    /**
     * 发送评论
     */
    final void sendComment(String comment) {
        showProgressDialog(false, "发表中...");

        HashMap<String, String> param = new HashMap<>();
        param.put("cid", shareId);
        param.put("message", comment);
        // A new comment sends only cid and message; replyComment sends the same two plus authorid
        // and comment_id.
        CommunityApi.getInstance().postComment(this, param, new PostCommentCallback(this));

        ImmUtils.hideKeyboard(etComment);
    }

    /**
     * 回复评论
     */
    final void replyComment(String comment) {
        showProgressDialog(false, "发表中...");

        HashMap<String, String> param = new HashMap<>();
        param.put("cid", shareId);
        param.put("message", comment);
        param.put("authorid", replyToUserId);
        param.put("comment_id", replyToCommentId);
        CommunityApi.getInstance().replyComment(this, param, new ReplyCommentCallback(this));

        ImmUtils.hideKeyboard(getCurrentFocus());
    }

    @Override
    public void handlerIntent(Intent intent, Uri uri) {
        // Without a non-empty share_id nothing is read, so shareId and the reply fields keep their
        // defaults; the reply fields are only ever taken together with share_id.
        if(!TextUtils.isEmpty(uri.getQueryParameter("share_id"))){
            shareId = uri.getQueryParameter("share_id");
            replyToCommentId = uri.getQueryParameter("commentId");
            replyToUserId = uri.getQueryParameter("authorId");
            replyToName = uri.getQueryParameter("authorName");
            commentMode = uri.getQueryParameter("type");
        }
    }

    @Override
    public void onRefresh() {
        // Turned on here so that refreshes started from code, not only pull gestures, show the
        // spinner; RefreshCommentCallback turns it off on success or failure.
        swipeRefreshLayout.setRefreshing(true);
        commentLoader.loadInit(new RefreshCommentCallback(this));
    }

    @Override
    public void onLastItemVisible() {
        commentLoader.loadMore(new LoadMoreCommentCallback(this));
    }

    @Override
    public void onNoMoreLoad(LinearLayout footView, ProgressBar progressBar) {

    }

    @Override
    protected boolean needEventBus() {
        return true;
    }

    /**
     * Binds each Comment to a row showing avatar, name, time and content, and attaches the reply
     * and user-name listeners; the activity reference lets those listeners reach the input box.
     */
    public static class CommetListAdapter extends AbsBaseAdapterHolder<Comment> {
        final CommentListAct activity;

        public CommetListAdapter(CommentListAct activity, Context context) {
            super(context);
            this.activity = activity;
        }

        @Override
        protected int getCellRid() {
            return R.layout.activity_comment_list_item;
        }

        @Override
        protected Holder getViewHolder(View v) {
            VH holder = new VH();
            holder.avatar = (WebImageView) v.findViewById(R.id.wiv_avatar);
            holder.userName = (FontTextView) v.findViewById(R.id.tv_user_name);
            holder.time = (FontTextView) v.findViewById(R.id.tv_time);
            holder.content = (FontTextView) v.findViewById(R.id.tv_content);
            return holder;
        }

        @Override
        protected void setViewData(int position, Holder holder, View v) {
            Comment comment = getItem(position);

            VH vh = (VH) holder;
            vh.avatar.setAspectRatio(1, 1);
            vh.avatar.setCircleImageUrl(TSConst.IMG_HOST + comment.userHead);
            vh.userName.setText(comment.userName);

            // A type of 1 shows the message alone; any other type is shown as a reply, prefixed
            // with the replied-to author's name.
            if(comment.type == 1){
                vh.content.setText(MineTextUtil.buildSpannable(activity, comment.message));
                // Rows are recycled, so each branch sets the movement method itself; plain rows
                // clear the one that a reply row may have left behind.
                vh.content.setMovementMethod(null);
            }else{
                String prefix = "回复 " + comment.authorName + "：";
                SpannableString contentText = new SpannableString(prefix);
                // The color and click spans cover just the name: for authorName Amy the prefix has
                // 7 chars and both spans run from 3 to 6, while an empty or null name gives a
                // zero-length range.
                contentText.setSpan(new ForegroundColorSpan(Utils.getColor(R.color.cy)),
                        "回复 ".length(),"回复 ".length()+( TextUtils.isEmpty(comment.authorName) ? 0 :comment.authorName.length()), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ShareItemCommentAdapter$NickClickSpan clickSpan = new ShareItemCommentAdapter$NickClickSpan(context, comment.authorid);
                contentText.setSpan(clickSpan,  "回复 ".length(),"回复 ".length()+( TextUtils.isEmpty(comment.authorName) ? 0 :comment.authorName.length()), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                SpannableStringBuilder sb = new SpannableStringBuilder();
                sb.append(contentText);
                sb.append(MineTextUtil.buildSpannable(activity,comment.message));
                vh.content.setText(sb);
                vh.content.setMovementMethod(LinkMovementMethod.getInstance());
            }

            vh.time.setText(Utils.getTimeCommentFormat(comment.time));
            // ReplyClickListener reads the comment back from this tag, so it has to be set on
            // every bind to match the row's current item.
            vh.content.setTag(R.id.tag, comment);
            vh.content.setOnClickListener(replyClickListener);

            vh.userName.setOnClickListener(new UserAvatarClickListener(this, comment));
        }

        /**
         * One listener instance is shared by all rows; the data for each row travels through the
         * content view's tag instead.
         */
        View.OnClickListener replyClickListener = new ReplyClickListener(this);

        class VH implements Holder {
            WebImageView avatar;
            FontTextView userName;
            FontTextView time;
            FontTextView content;
        }
    }
}
