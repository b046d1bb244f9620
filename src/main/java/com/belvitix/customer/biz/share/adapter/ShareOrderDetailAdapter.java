/*
 * Feeds a list screen for one shared order, holding comments, a load-more button, recommended
 * orders, a stock-section divider and two-stock rows in one flat list. Callers fill it through
 * showComments, addRecommendItems and addStockItems. showComments replaces the comment block at
 * the top, while the other two append at the end, so the order of calls decides where
 * recommendations and stock rows appear. getView reuses views per row type through holder objects
 * stored in view tags, and wires the clicks. Replying and loading more go to the
 * LoadCommentCallBack, likes are posted to the server, and the other rows open screens through
 * TS2Act. A like changes the shared comment object at once and is rolled back if the request
 * fails.
 */
package com.belvitix.customer.biz.share.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvitix.customer.R;
import com.belvitix.customer.TS2Act;
import com.belvitix.customer.TSConst;
import com.belvitix.customer.api.APIHelper;
import com.belvitix.customer.api.HttpCallBackBiz;
import com.belvitix.customer.api.model.ShareOrderItem;
import com.belvitix.customer.api.model.ShareOrderListItem;
import com.belvitix.customer.api.model.ShareOrderWholeItem;
import com.belvitix.customer.api.model.StockModelSimple;
import com.belvitix.customer.api.resp.BaseResp;
import com.belvitix.customer.biz.share.ShareOrderDetailAct;
import com.belvitix.customer.manager.UserManager;
import com.belvitix.customer.util.ArrayUtils;
import com.belvitix.customer.util.TDebug;
import com.belvitix.customer.util.Utils;
import com.belvitix.lib.image.WebImageView;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class ShareOrderDetailAdapter extends BaseAdapter {

    /**
     * Rows in display order. Each entry's type (0 comment, 1 load more, 2 recommend, 3 stock
     * divider, 4 stock pair) picks its layout and must stay within 0..4, because getItemViewType
     * returns it unchanged and getViewTypeCount reports 5. Comment rows and the one load-more row
     * always sit at the front.
     */
    ArrayList<ShareOrderListItem> items = new ArrayList<ShareOrderListItem>();

    /**
     * May be null; every use checks it first, so a null callback simply turns off replying and
     * loading more.
     */
    LoadCommentCallBack callback;
    /**
     * Set only by showComments and read when the load-more row is bound, to show or hide its
     * button.
     */
    boolean hasMore;

    public ShareOrderDetailAdapter(LoadCommentCallBack callback) {
        this.callback = callback;
    }

    /**
     * The comments passed in become the whole comment block, since the old one is removed first,
     * so showing a further page means passing the earlier comments again. Example: 10 comments
     * with total 25 gives hasMore true; 25 of 25 gives false.
     */
    public void showComments(ArrayList<ShareOrderWholeItem.Comment> comments, int total) {
        hasMore = comments.size() < total;
        removeCommentItems();
        addCommentItems(comments);
        notifyDataSetChanged();
    }

    // 移除全部评论和更多按钮, 类型0和1
    private void removeCommentItems() {
        // Iterator.remove is required here; removing through the list inside a for-each loop would
        // throw ConcurrentModificationException.
        for (Iterator<ShareOrderListItem> iterator = items.iterator(); iterator.hasNext(); ) {
            ShareOrderListItem item = iterator.next();
            if (item.type == 0 || item.type == 1) {
                iterator.remove();
            }
        }
    }

    // comments go first, followed by the load-more button
    private void addCommentItems(ArrayList<ShareOrderWholeItem.Comment> comments) {
        // The load-more row is inserted even when comments is empty, and its button is hidden then
        // if hasMore is false.
        ShareOrderListItem loadMoreItem = new ShareOrderListItem();
        loadMoreItem.type = 1;
        items.add(0, loadMoreItem);

        ArrayList<ShareOrderListItem> list = new ArrayList<ShareOrderListItem>();

        for (int i = 0; i < comments.size(); i++) {
            ShareOrderListItem item = new ShareOrderListItem();
            item.type = 0;
            item.comment = comments.get(i);
            list.add(item);
        }
        // Inserting the comments at index 0 puts them ahead of the load-more row added above.
        // Example: rows [divider, stockRow] with comments [a, b] become [a, b, loadMore, divider,
        // stockRow].
        items.addAll(0, list);
    }

    /**
     * Appends after whatever rows already exist, and calling it twice adds the recommendations
     * twice. Unlike addStockItems, it does not accept a null list.
     */
    public void addRecommendItems(ArrayList<StockModelSimple> recommends) {
        for (int i = 0; i < recommends.size(); i++) {
            ShareOrderListItem item = new ShareOrderListItem();
            item.type = 2;
            item.recommend = recommends.get(i);
            items.add(item);
        }
        notifyDataSetChanged();
    }

    public void addStockItems(ArrayList<ShareOrderItem> stocks, boolean skipDivider) {
        // A null or empty list adds nothing, not even the divider, and skips the refresh.
        if (!ArrayUtils.isNullOrEmpty(stocks)) {

            if (!skipDivider) {
                ShareOrderListItem bean = new ShareOrderListItem();
                bean.type = 3;
                items.add(bean);
            }

            // two stocks per row
            int group = (stocks.size() + 1) / 2;
            for (int i = 0; i < group; i++) {
                ShareOrderListItem item = new ShareOrderListItem();
                item.type = 4;
                item.left = stocks.get(i * 2);
                // Only an odd count reaches the else case, leaving right null on the last row;
                // getView hides the right slot for that.
                if (i * 2 + 1 < stocks.size()) {
                    item.right = stocks.get(i * 2 + 1);
                }
                items.add(item);
            }
            notifyDataSetChanged();
        }
    }

    public void clear() {
        // Does not call notifyDataSetChanged or reset hasMore, so the list shows the empty state
        // only after a later refresh or add call.
        items.clear();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return getListItem(position);
    }

    public ShareOrderListItem getListItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so nothing that relies on item ids can tell rows apart.
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The row type doubles as the view type, which lets the ListView hand back only a recycled
        // view of the same layout.
        return getListItem(position).type;
    }

    @Override
    public int getViewTypeCount() {
        // Must cover every type value 0 to 4 used in items; a larger type would break view
        // recycling.
        return 5;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        // After the two switches below, only the holder that matches this row's type is non-null.
        CommentVH commentVH = null;
        RecommendVH recommendVH = null;
        StockVH stockVH = null;
        LoadMoreVH loadMoreVH = null;

        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        int type = getItemViewType(position);

        // A new view gets its holder stored as the tag so later reuse skips findViewById. The
        // divider (type 3) has no holder, so nothing is tagged and the reuse branch has no case
        // for it.
        if (convertView == null) {
            switch (type) {
                case 0: // comment
                    convertView = inflater.inflate(R.layout.freelook_item, parent, false);
                    commentVH = new CommentVH();
                    commentVH.avatar = (WebImageView) convertView.findViewById(R.id.v_freelook_item_avatar);
                    commentVH.nameText = (TextView) convertView.findViewById(R.id.v_freelook_item_name);
                    commentVH.contentText = (TextView) convertView.findViewById(R.id.v_freelook_item_content);
                    commentVH.timeText = (TextView) convertView.findViewById(R.id.v_freelook_item_time);
                    commentVH.likeIcon = (ImageView) convertView.findViewById(R.id.v_freelook_item_comment_icon);
                    commentVH.likeIcon.setVisibility(View.VISIBLE);
                    commentVH.timeText.setVisibility(View.VISIBLE);
                    convertView.setTag(commentVH);
                    break;

                case 2: // recommend
                    convertView = inflater.inflate(R.layout.share_order_detail_item_recommend, parent, false);
                    recommendVH = new RecommendVH();
                    recommendVH.image = (WebImageView) convertView.findViewById(R.id.v_freelook_item_img);
                    recommendVH.titleText = (TextView) convertView.findViewById(R.id.v_recommend_item_name);
                    recommendVH.priceText = (TextView) convertView.findViewById(R.id.v_recommend_item_price);
                    recommendVH.buyerText = (TextView) convertView.findViewById(R.id.v_recommend_item_buyer);
                    convertView.setTag(recommendVH);
                    break;

                case 4: // stock row
                    convertView = inflater.inflate(R.layout.product_list_item, parent, false);
                    stockVH = new StockVH();
                    stockVH.leftImage = (WebImageView) convertView.findViewById(R.id.v_product_list_item_left_img);
                    stockVH.leftContainer = convertView.findViewById(R.id.v_product_list_item_left_layout);
                    stockVH.leftTitle = (TextView) convertView.findViewById(R.id.v_product_list_item_left_name);
                    stockVH.leftLikeCount = (TextView) convertView.findViewById(R.id.v_product_list_item_left_like_count);
                    stockVH.leftExtra = (TextView) convertView.findViewById(R.id.v_product_list_item_left_extra);
                    stockVH.rightImage = (WebImageView) convertView.findViewById(R.id.v_product_list_item_right_img);
                    stockVH.rightContainer = convertView.findViewById(R.id.v_product_list_item_right_layout);
                    stockVH.rightTitle = (TextView) convertView.findViewById(R.id.v_product_list_item_right_name);
                    stockVH.rightLikeCount = (TextView) convertView.findViewById(R.id.v_product_list_item_right_like_count);
                    stockVH.rightExtra = (TextView) convertView.findViewById(R.id.v_product_list_item_right_extra);

                    convertView.setTag(stockVH);
                    break;

                case 3: // stock header
                    convertView = inflater.inflate(R.layout.share_order_detail_item_stock_header, parent, false);
                    break;

                case 1: // load more
                    convertView = inflater.inflate(R.layout.more_item, parent, false);
                    loadMoreVH = new LoadMoreVH();
                    loadMoreVH.button = (Button) convertView.findViewById(R.id.v_load_more_btn);
                    convertView.setTag(loadMoreVH);
                    break;
            }
        } else {
            // The ListView only passes back a convertView made for the same view type, so each tag
            // cast matches the holder created above.
            switch (type) {
                case 0:
                    commentVH = (CommentVH) convertView.getTag();
                    break;
                case 2:
                    recommendVH = (RecommendVH) convertView.getTag();
                    break;
                case 4:
                    stockVH = (StockVH) convertView.getTag();
                    break;
                case 1:
                    loadMoreVH = (LoadMoreVH) convertView.getTag();
                    break;
            }
        }

        final ShareOrderListItem listItem = getListItem(position);
        final Context context = parent.getContext();

        switch (type) {
            case 0:
                final ShareOrderWholeItem.Comment comment = listItem.comment;
                commentVH.avatar.setAspectRatio(1, 1);
                // The avatar URL is TSConst.IMAGE_HOST followed by the comment's userHead value.
                commentVH.avatar.setCycleImageUrl(TSConst.IMAGE_HOST + comment.userHead);

                commentVH.nameText.setText(comment.userName);

                // Comment type 1 shows the message as-is; every other type is treated as a reply
                // and prefixed with the replied author's name.
                if (comment.type == 1) {
                    commentVH.contentText.setText(comment.message);
                } else {
                    // highlight the replied author's name
                    String str = "回复 " + comment.authorName + ": " + comment.message;
                    SpannableString spannableString = new SpannableString(str);
                    // The prefix "回复 " is 3 characters, so the name starts at index 3. Example:
                    // author "Amy" and message "hi" give "回复 Amy: hi", and the span covers indices
                    // 3 to 6, exactly "Amy". An empty or null name gives a zero-length span, so no
                    // text is colored.
                    int start = 3;
                    int end = start + (TextUtils.isEmpty(comment.authorName) ? 0 : comment.authorName.length());
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(Utils.getColor2(R.color.s_4));
                    spannableString.setSpan(colorSpan, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    commentVH.contentText.setText(spannableString);
                }

                commentVH.timeText.setText(Utils.formatRecentTime(comment.time));
                // Listeners are set again on every bind so a reused view always acts on the
                // comment it now shows. Taps on the current user's own comments do nothing.
                convertView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (callback != null && !UserManager.isCurrentUser(comment.user_id)) {
                            callback.onReplyComment(comment);
                            TCAgent.onEvent(context, "晒单详情页－评论内容点击（回复评论）", "回复评论");
                        }
                    }
                });
                // Only 0 shows the unliked icon; any other value shows the liked one.
                if (comment.like == 0) {
                    commentVH.likeIcon.setImageResource(R.drawable.btn_like_no);
                } else {
                    commentVH.likeIcon.setImageResource(R.drawable.btn_like_yes);
                }

                // Kept in a final local so the click handler changes the icon of the view bound
                // here.
                final ImageView likeIcon = commentVH.likeIcon;
                commentVH.likeIcon.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (!UserManager.isLoggedIn2(context)) {
                            TS2Act.toLogin(context);
                        } else {
                            // The icon and comment.like flip at once, before the request returns.
                            // postCommentLike restores the previous state if the request fails.
                            if (comment.like == 0) {
                                likeIcon.setImageResource(R.drawable.btn_like_yes);
                                comment.like = 1;
                                // cancel false selects the add endpoint, because the comment was
                                // unliked before this tap.
                                postCommentLike(comment.id, false);
                                TCAgent.onEvent(parent.getContext(), "晒单详情页－给评论点赞点击", "评论点赞");
                            } else {
                                likeIcon.setImageResource(R.drawable.btn_like_no);
                                comment.like = 0;
                                // cancel true selects the cancel endpoint, because the comment was
                                // liked before this tap.
                                postCommentLike(comment.id, true);
                                TCAgent.onEvent(parent.getContext(), "晒单详情页－给评论取消点赞点击", "取消评论点赞");
                            }
                        }
                    }
                });

                break;
            case 2:
                final StockModelSimple recommend = listItem.recommend;
                recommendVH.image.setAspectRatio(1, 1);
                // The image URL comes from recommend.getWholeImg(), unlike the comment avatar,
                // which is prefixed with the host here.
                recommendVH.image.setImageUrl(recommend.getWholeImg());
                recommendVH.titleText.setText(recommend.name);
                // priceout is shown after a yen sign with no further formatting.
                recommendVH.priceText.setText("￥" + recommend.priceout);
                recommendVH.buyerText.setText(recommend.buyer_name);
                convertView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // A recommendation row opens another shared order, using the
                        // recommendation's id.
                        TS2Act.toShareOrder(parent.getContext(), recommend.id);
                        TCAgent.onEvent(context, "晒单详情页－推荐内容点击", "晒单信息（图文）");
                    }
                });
                break;
            case 4:
                // left is always set by addStockItems, while right is null on the last row when
                // the stock count is odd.
                final ShareOrderItem left = listItem.left;
                final ShareOrderItem right = listItem.right;

                // left
                stockVH.leftImage.setAspectRatio(1, 1);
                stockVH.leftImage.setImageUrl(left.getWholeImgFirst());
                stockVH.leftTitle.setText(left.review_detail);
                stockVH.leftLikeCount.setText(String.valueOf(left.like_count));
                stockVH.leftExtra.setText("0");
                // Each tile has its own listener on its container, so the two halves of a row open
                // different stocks.
                stockVH.leftContainer.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        TS2Act.toStockDetail(parent.getContext(), left.id, "", "");
                        TCAgent.onEvent(context, "晒单详情页－绑定商品点击", "商品");
                    }
                });

                // right
                if (right != null) {
                    stockVH.rightImage.setAspectRatio(1, 1);
                    stockVH.rightImage.setImageUrl(right.getWholeImgFirst());
                    stockVH.rightTitle.setText(right.review_detail);
                    stockVH.rightLikeCount.setText(String.valueOf(right.like_count));
                    stockVH.rightExtra.setText("0");
                    // Visibility is set in both branches so that a reused row whose right slot was
                    // hidden earlier shows it again.
                    stockVH.rightContainer.setVisibility(View.VISIBLE);
                    stockVH.rightContainer.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            TS2Act.toStockDetail(parent.getContext(), right.id, "", "");
                            TCAgent.onEvent(context, "晒单详情页－绑定商品点击", "商品");
                        }
                    });
                } else {
                    // INVISIBLE rather than GONE keeps the empty right slot taking up its space in
                    // the row.
                    stockVH.rightContainer.setVisibility(View.INVISIBLE);
                }
                break;

            case 3:
                // The divider layout has nothing to bind.
                break;

            case 1:
                // Only the button is hidden when there is nothing more to load; the row itself
                // stays in the list.
                loadMoreVH.button.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        if (callback != null) {
                            callback.onLoadMore();
                        }
                    }
                });
                if (hasMore) {
                    loadMoreVH.button.setVisibility(View.VISIBLE);
                } else {
                    loadMoreVH.button.setVisibility(View.GONE);
                }
                break;
        }

        return convertView;
    }

    /**
     * previousLike is the state before the tap: cancelling means it was liked (1), adding means it
     * was not (0). On success the local state already matches, so nothing changes.
     */
    private void postCommentLike(String commentId, boolean cancel) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("id", commentId);
        APIHelper httpHelper = APIHelper.getInstance();
        String url = cancel ? "/user/shareCommentLike/cancel" : "/user/shareCommentLike/add";
        final String likedCommentId = commentId;
        final int previousLike = cancel ? 1 : 0;
        httpHelper.post(ShareOrderDetailAct.class, url, params, BaseResp.class, new HttpCallBackBiz<BaseResp>() {

            @Override
            public void onSuccess(BaseResp result) {
                TDebug.log("success");
            }

            @Override
            public void onFail(Exception e) {
                TDebug.log("fail");
                // The comment is looked up by id rather than by object, so the rollback reaches
                // whichever comment row holds that id when the failure arrives.
                // notifyDataSetChanged then redraws the icon from comment.like.
                for (ShareOrderListItem item : items) {
                    if (item.type == 0 && item.comment != null && TextUtils.equals(item.comment.id, likedCommentId)) {
                        item.comment.like = previousLike;
                    }
                }
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Each holder caches the child views of one row layout so binding does not repeat
     * findViewById.
     */
    private class CommentVH {
        WebImageView avatar;
        TextView nameText;
        TextView contentText;
        TextView timeText;
        ImageView likeIcon;
    }

    private class RecommendVH {
        WebImageView image;
        TextView titleText;
        TextView priceText;
        TextView buyerText;
    }

    /**
     * Holds views for both tiles of a paired stock row; the right container is shown or hidden per
     * row.
     */
    private class StockVH {
        View leftContainer;
        WebImageView leftImage;
        TextView leftTitle;
        TextView leftLikeCount;
        TextView leftExtra;
        View rightContainer;
        WebImageView rightImage;
        TextView rightTitle;
        TextView rightLikeCount;
        TextView rightExtra;
    }

    private class LoadMoreVH {
        Button button;
    }

    /**
     * onReplyComment fires on a tap on a comment by another user, and onLoadMore fires on the
     * load-more button. Neither fires when the adapter was built with a null callback.
     */
    public interface LoadCommentCallBack {
        void onReplyComment(ShareOrderWholeItem.Comment comment);

        void onLoadMore();
    }

}
