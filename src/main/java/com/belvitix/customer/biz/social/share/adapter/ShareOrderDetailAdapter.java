/*
 * Builds the rows of a ListView for a share's detail screen from one list of ShareOrderListItem
 * rows, where each row's type field picks the layout: comment rows followed by a load-more row,
 * recommended-stock rows, and a share-title row followed by rows holding up to two share cards
 * each. setComments, setRecommends and addShareItems edit that list and notify the view after
 * adding rows. getView inflates or reuses a view per type through small holder classes, then binds
 * the row's model. Like taps on comments and share cards change the model and icon first, send the
 * request, and roll the model back when the request fails. Load-more and comment taps go to the
 * host through LoadCommentCallBack, which may be null.
 */
package com.belvitix.customer.biz.social.share.adapter;

import com.taltedex.amutil.MineTextUtil$OnAtClickListener;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvitix.customer.biz.social.share.activity.ShareOrderDetailAct;
import com.belvitix.customer.biz.social.share.api.model.ShareOrderListItem;
import com.belvitix.users.analysis.CollectUserData;
import com.ixronex.config.TSConst;
import com.ixronex.image.WebImageView;
import com.ixronex.utils.Utils;
import com.ixronex.utils.anim.CommonAnimation;
import com.brivazo.utils.MGVegetaGlass;
import com.jalvatro.bizcommon.bizhelper.LevelHelper.CommunityApi;
import com.jalvatro.bizcommon.commonapi.modle.Comment;
import com.jalvatro.bizcommon.commonapi.modle.ShareOrderItem;
import com.jalvatro.bizcommon.commonapi.modle.StockModelSimple;
import com.jalvatro.bizcommon.jump.TS2Act;
import com.taltedex.amutil.ArrayUtils;
import com.taltedex.amutil.MineTextUtil;
import com.taltedex.amutil.application.TSAppUtil;
import com.taltedex.amutil.debug.TDebug;
import com.taltedex.net.APIHelper;
import com.taltedex.net.volley.HttpCallBackBiz;
import com.taltedex.net.volley.response.BaseResp;
import com.taltedex.usercenter.UserManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class ShareOrderDetailAdapter extends BaseAdapter {
    /**
     * Host hooks for the load-more button and comment taps; each use checks it for null, so a null
     * callback only turns those taps off.
     */
    ShareOrderDetailAdapter.LoadCommentCallBack callback;
    /**
     * Set by setRecommends; getView uses it to show or hide the load-more row's loading layout.
     */
    private boolean hasRecommends;
    /**
     * Sent as the showid value with the recommend-click event; it stays null until setShowId is
     * called.
     */
    String showId;
    /**
     * True when fewer comments are held than the server total; set by setComments and used to show
     * the load-more button.
     */
    boolean hasMore;
    /**
     * Backing rows in display order. getCount, getListItem and getView all read it by position, so
     * any change must be followed by notifyDataSetChanged before the ListView asks again.
     */
    private ArrayList<ShareOrderListItem> items;
    /**
     * Ids of every share card bound in getView. Because it is a set, a card drawn again while
     * scrolling is stored once. clear() leaves it untouched.
     */
    public Set<String> displayedIds;
    /**
     * One listener is shared by all share-card like icons. It finds its ShareOrderItem through the
     * icon's tag, which getView sets on each bind, so a recycled icon acts on the card it now
     * shows.
     */
    View.OnClickListener likeClickListener;

    /**
     * Returns the ShareOrderListItem row wrapper, not the comment, stock or share inside it.
     */
    public Object getItem(int position) {
        return this.getListItem(position);
    }

    /**
     * Starts with empty rows and ids and builds the shared like listener; the callback is stored
     * as given.
     */
    public ShareOrderDetailAdapter(ShareOrderDetailAdapter.LoadCommentCallBack callback) {
        this.items = new ArrayList();
        this.displayedIds = new HashSet();
        this.likeClickListener = new OnClickListener() {
            public void onClick(View view) {
                // Users who are not logged in are sent to login, and neither the share nor the
                // icon changes.
                if(!UserManager.isLogin(TSAppUtil.application)) {
                    TS2Act.toLogin(view.getContext());
                } else {
                    // A null tag means the icon was never bound to a share, and the tap is
                    // ignored.
                    ShareOrderItem shareItem = (ShareOrderItem)view.getTag();
                    if(shareItem != null) {
                        // Liking flips the flag and icon, animates, then sends the like; unliking
                        // does the same without the animation. The new state is passed on, so
                        // sendShareLike can undo it on failure.
                        if(!shareItem.hasLiked()) {
                            shareItem.setLiked(true);
                            ((ImageView)view).setImageResource(2130838160);
                            sendShareLike(shareItem, true, view.getContext());
                            CommonAnimation.playLikeAnimation(view);
                        } else {
                            shareItem.setLiked(false);
                            ((ImageView)view).setImageResource(2130838162);
                            sendShareLike(shareItem, false, view.getContext());
                        }
                    }
                }

            }
        };
        this.callback = callback;
    }

    /**
     * Replaces all comment rows and the load-more row, then redraws. Example: 10 comments with
     * totalCount 25 gives hasMore true; 25 of 25 gives false.
     */
    public void setComments(ArrayList<Comment> comments, int totalCount) {
        this.hasMore = comments.size() < totalCount;
        // Old comment rows must go first, or each call would stack another set of comments and a
        // second load-more row at the top.
        this.removeCommentItems();
        this.addCommentItems(comments);
        this.notifyDataSetChanged();
    }

    /**
     * Removes through the iterator, because ArrayList.remove inside a for-each loop would throw
     * ConcurrentModificationException. Rows of other types keep their order.
     */
    private void removeCommentItems() {
        Iterator iterator = this.items.iterator();

        while(iterator.hasNext()) {
            ShareOrderListItem item = (ShareOrderListItem)iterator.next();
            if(item.type == ShareOrderListItem.ItemType.COMMENT || item.type == ShareOrderListItem.ItemType.LOADMORE) {
                iterator.remove();
            }
        }

    }

    /**
     * Puts the comments at the very top of the list with the load-more row right after them. The
     * load-more row is added even when there are no comments.
     */
    private void addCommentItems(ArrayList<Comment> comments) {
        ShareOrderListItem commentTitle = new ShareOrderListItem();
        commentTitle.type = ShareOrderListItem.ItemType.LOADMORE;
        // The load-more row is inserted at 0 first, then the comments are inserted at 0 ahead of
        // it. Example: items [R1, R2] and comments [a, b] give [a, b, LOADMORE, R1, R2].
        this.items.add(0, commentTitle);
        if(!ArrayUtils.isListEmpty(comments)) {
            ArrayList commentItems = new ArrayList();

            for(int i = 0; i < comments.size(); ++i) {
                ShareOrderListItem item = new ShareOrderListItem();
                item.type = ShareOrderListItem.ItemType.COMMENT;
                item.comment = comments.get(i);
                commentItems.add(item);
            }

            // A single addAll at index 0 keeps the comments in the order they were received.
            this.items.addAll(0, commentItems);
        }

    }

    /**
     * Appends one RECOMMEND row per stock after the rows already present; earlier recommend rows
     * are not removed here. An empty list only clears hasRecommends and does not refresh the view.
     */
    public void setRecommends(ArrayList<StockModelSimple> recommends) {
        if(ArrayUtils.isListEmpty(recommends)) {
            this.hasRecommends = false;
        } else {
            this.hasRecommends = true;

            for(int i = 0; i < recommends.size(); ++i) {
                ShareOrderListItem item = new ShareOrderListItem();
                item.type = ShareOrderListItem.ItemType.RECOMMEND;
                item.recommend = recommends.get(i);
                this.items.add(item);
            }

            this.notifyDataSetChanged();
        }
    }

    /**
     * Adds share cards at the end of the list, two per row. A null or empty list adds nothing, not
     * even the title row. reset does not remove rows. It only appends a SHARE_TITLE row before the
     * new pairs; emptying the list is left to clear().
     */
    public void addShareItems(ArrayList<ShareOrderItem> shareList, boolean reset) {
        int rowCount;
        if(shareList != null && shareList.size() > 0) {
            if(reset) {
                ShareOrderListItem titleRow = new ShareOrderListItem();
                titleRow.type = ShareOrderListItem.ItemType.SHARE_TITLE;
                this.items.add(titleRow);
            }

            // When appending, first fill the empty right slot of the last row
            if(this.items.size() > 0 && !reset && shareList.size() > 0) {
                // The last row gets the first new share only if it has a left card and no right
                // one. Example: the rows end with [x, empty] and 4 shares arrive. The first fills
                // the gap, and the other 3 make two more rows.
                ShareOrderListItem lastRow = this.items.get(this.items.size() - 1);
                if(lastRow.left != null && lastRow.right == null) {
                    lastRow.right = shareList.get(0);
                    // This removes the share from the caller's own list, so the caller sees one
                    // fewer element afterwards. The pairing below starts at the next share.
                    shareList.remove(0);
                }
            }

            // Two share items per row
            rowCount = (shareList.size() + 1) / 2;

            // (n + 1) / 2 rounds up. For example, 5 shares give 3 rows, the last with only a left
            // card, and 0 shares left after filling a gap give no rows.
            for(int i = 0; i < rowCount; ++i) {
                ShareOrderListItem item = new ShareOrderListItem();
                item.type = ShareOrderListItem.ItemType.SHARE_LIST;
                item.left = shareList.get(i * 2);
                // For an odd count, the final row's right slot stays null, and getView hides that
                // side.
                if(i * 2 + 1 < shareList.size()) {
                    item.right = shareList.get(i * 2 + 1);
                }

                this.items.add(item);
            }

            // This runs only when the list was non-empty, so an empty call leaves the view as it
            // was.
            this.notifyDataSetChanged();
        }

    }

    /**
     * Empties the rows without notifying the view and without touching displayedIds, hasMore or
     * hasRecommends. The list redraws only after a later call notifies.
     */
    public void clear() {
        this.items.clear();
    }

    /**
     * Counts rows of every type except SHARE_LIST. Example: [comment, LOADMORE, RECOMMEND,
     * SHARE_TITLE, pair, pair] gives 4.
     */
    private int countNonShareItems() {
        int count = 0;
        int size = this.items.size();
        count = 0;

        for(int i = 0; i < size; ++i) {
            if(this.items.get(i).type != ShareOrderListItem.ItemType.SHARE_LIST) {
                ++count;
            }
        }

        return count;
    }

    public int getCount() {
        return this.items.size();
    }

    public ShareOrderListItem getListItem(int position) {
        return this.items.get(position);
    }

    /**
     * Every row reports id 0, so item ids cannot tell rows apart.
     */
    public long getItemId(int position) {
        return 0L;
    }

    /**
     * The row's type also serves as the view type the ListView uses when picking recycled views.
     * As a result, a convertView handed to getView was made for the same type.
     */
    public int getItemViewType(int position) {
        return this.getListItem(position).type;
    }

    /**
     * ListView needs every value from getItemViewType to lie in 0 to 4 for a count of 5. A new row
     * type needs both a larger count and its own cases in getView.
     */
    public int getViewTypeCount() {
        return 5;
    }

    /**
     * isCancel selects the cancel endpoint instead of add; a failure restores the comment's like.
     */
    private void sendCommentLike(final Comment comment, final boolean isCancel) {
        // The comment id is the only parameter; the endpoint path alone says whether the like is
        // added or cancelled.
        HashMap iParams = new HashMap();
        iParams.put("id", comment.id);
        String url = "/user/shareCommentLike/add";
        if(isCancel) {
            url = "/user/shareCommentLike/cancel";
        }

        // The reply body is not read. Success only logs, because the model and icon were already
        // changed before the call.
        APIHelper.getInstance().post3(ShareOrderDetailAct.class, url, iParams, BaseResp.class, new HttpCallBackBiz<BaseResp>() {
            public void onSuccess(BaseResp response) {
                TDebug.debug("success");
            }

            public void onFail(Exception exception) {
                TDebug.debug("fail");
                // Example: a cancel sets like to 0 before the call. If the call fails, like is set
                // back to 1, and the refresh redraws the icon from it.
                comment.like = isCancel ? 1 : 0;
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Each row type except SHARE_TITLE gets a holder stored as the view's tag when inflated, and
     * reuse reads it back. This gives the row's type a non-null holder before binding. SHARE_TITLE
     * rows have no holder and no data to bind, so they are skipped after inflation.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        ShareOrderDetailAdapter.CommentVH commentVH = null;
        ShareOrderDetailAdapter.RecommendVH recommendVH = null;
        ShareOrderDetailAdapter.ShareListVH shareListVH = null;
        ShareOrderDetailAdapter.LoadMoreVH loadMoreVH = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        int itemType = this.getItemViewType(position);
        if(convertView == null) {
            switch(itemType) {
                case ShareOrderListItem.ItemType.COMMENT:
                    convertView = inflater.inflate(2130969105, parent, false);
                    commentVH = new ShareOrderDetailAdapter.CommentVH();
                    commentVH.avatar = (WebImageView)convertView.findViewById(2131625812);
                    commentVH.userName = (TextView)convertView.findViewById(2131624556);
                    commentVH.content = (TextView)convertView.findViewById(2131625815);
                    commentVH.time = (TextView)convertView.findViewById(2131625814);
                    commentVH.likeIcon = (ImageView)convertView.findViewById(2131624101);
                    commentVH.likeArea = (FrameLayout)convertView.findViewById(2131625816);
                    commentVH.likeIcon.setVisibility(View.VISIBLE);
                    commentVH.time.setVisibility(View.VISIBLE);
                    convertView.setTag(commentVH);
                    break;
                case ShareOrderListItem.ItemType.LOADMORE:
                    convertView = inflater.inflate(2130969122, parent, false);
                    loadMoreVH = new ShareOrderDetailAdapter.LoadMoreVH();
                    loadMoreVH.loadMoreButton = (Button)convertView.findViewById(2131625875);
                    loadMoreVH.loadingLayout = (LinearLayout)convertView.findViewById(2131625876);
                    convertView.setTag(loadMoreVH);
                    break;
                case ShareOrderListItem.ItemType.RECOMMEND:
                    convertView = inflater.inflate(2130969123, parent, false);
                    recommendVH = new ShareOrderDetailAdapter.RecommendVH();
                    recommendVH.avatar = (WebImageView)convertView.findViewById(2131624681);
                    recommendVH.name = (TextView)convertView.findViewById(2131625877);
                    recommendVH.price = (TextView)convertView.findViewById(2131625879);
                    recommendVH.buyerName = (TextView)convertView.findViewById(2131624628);
                    recommendVH.buyerAvatar = (WebImageView)convertView.findViewById(2131625878);
                    convertView.setTag(recommendVH);
                    break;
                case ShareOrderListItem.ItemType.SHARE_TITLE:
                    convertView = inflater.inflate(2130968962, parent, false);
                    convertView.findViewById(2131625323).setVisibility(View.VISIBLE);
                    break;
                case ShareOrderListItem.ItemType.SHARE_LIST:
                    convertView = inflater.inflate(2130968843, parent, false);
                    shareListVH = new ShareOrderDetailAdapter.ShareListVH();
                    // Both cards use the same child ids, so each lookup runs inside its own
                    // container to reach the card on that side.
                    shareListVH.leftContainer = convertView.findViewById(2131624979);
                    shareListVH.leftImage = (WebImageView)shareListVH.leftContainer.findViewById(2131624981);
                    shareListVH.leftReview = (TextView)shareListVH.leftContainer.findViewById(2131624088);
                    shareListVH.leftAvatar = (WebImageView)shareListVH.leftContainer.findViewById(2131624982);
                    shareListVH.leftAvatar.setDefaultResId(2130837755);
                    shareListVH.leftName = (TextView)shareListVH.leftContainer.findViewById(2131624545);
                    shareListVH.leftLikeIcon = (ImageView)shareListVH.leftContainer.findViewById(2131624709);
                    shareListVH.rightContainer = convertView.findViewById(2131624980);
                    shareListVH.rightImage = (WebImageView)shareListVH.rightContainer.findViewById(2131624981);
                    shareListVH.rightReview = (TextView)shareListVH.rightContainer.findViewById(2131624088);
                    shareListVH.rightAvatar = (WebImageView)shareListVH.rightContainer.findViewById(2131624982);
                    shareListVH.rightAvatar.setDefaultResId(2130837755);
                    shareListVH.rightName = (TextView)shareListVH.rightContainer.findViewById(2131624545);
                    shareListVH.rightLikeIcon = (ImageView)shareListVH.rightContainer.findViewById(2131624709);
                    convertView.setTag(shareListVH);
            }
        } else {
            switch(itemType) {
                case ShareOrderListItem.ItemType.COMMENT:
                    commentVH = (ShareOrderDetailAdapter.CommentVH)convertView.getTag();
                    break;
                case ShareOrderListItem.ItemType.LOADMORE:
                    loadMoreVH = (ShareOrderDetailAdapter.LoadMoreVH)convertView.getTag();
                    break;
                case ShareOrderListItem.ItemType.RECOMMEND:
                    recommendVH = (ShareOrderDetailAdapter.RecommendVH)convertView.getTag();
                    break;
                case ShareOrderListItem.ItemType.SHARE_LIST:
                    shareListVH = (ShareOrderDetailAdapter.ShareListVH)convertView.getTag();
            }
        }

        // The binding below runs for new and reused views alike. Each text, image, visibility and
        // listener set here overwrites what a recycled view showed before.
        ShareOrderListItem item = this.getListItem(position);
        final Context context = parent.getContext();
        switch(itemType) {
            case ShareOrderListItem.ItemType.COMMENT:
                final Comment comment = item.comment;
                commentVH.avatar.setAspectRatio(1, 1);
                commentVH.avatar.setDefaultResId(2130837761);
                commentVH.avatar.setCircleImageUrl(comment.getWholeUserHead());
                commentVH.userName.setText(comment.userName);
                // Type 1 shows the message alone. Any other type puts the reply prefix with the
                // styled author name in front of the message.
                if(comment.type == 1) {
                    commentVH.content.setText(MineTextUtil.buildSpannable(context, comment.message, new MineTextUtil$OnAtClickListener() {
                        public void onAtClick(String id, String nick) {
                            TS2Act.toPersonalShareList(context, id);
                        }
                    }));
                } else {
                    SpannableStringBuilder replyPrefix = new SpannableStringBuilder(new SpannableString("回复 " + comment.authorName + ": "));
                    int authorNameLength = 0;
                    if(!TextUtils.isEmpty(comment.authorName)) {
                        authorNameLength = comment.authorName.length();
                    }

                    // "回复 " is three characters long, so the author name starts at index 3. For
                    // authorName "Amy", both spans cover [3, 6). A null or empty name gives a
                    // zero-length span. With SPAN_EXCLUSIVE_EXCLUSIVE, text inserted at either edge
                    // does not take the colour.
                    replyPrefix.setSpan(new ForegroundColorSpan(Utils.getColor(2131558757)), 3, 3 + authorNameLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // Bold over the same range as the colour.
                    replyPrefix.setSpan(new StyleSpan(Typeface.BOLD), 3, 3 + authorNameLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    SpannableStringBuilder commentSpannable = replyPrefix.append(MineTextUtil.buildSpannable(context, comment.message, new MineTextUtil$OnAtClickListener() {
                        public void onAtClick(String id, String nick) {
                            TS2Act.toPersonalShareList(context, id);
                        }
                    }));
                    commentVH.content.setText(commentSpannable);
                }

                // LinkMovementMethod lets clickable spans in the text receive taps, such as the @
                // mentions whose listener opens that user's share list.
                commentVH.content.setMovementMethod(LinkMovementMethod.getInstance());
                commentVH.content.setOnClickListener(new OnClickListener() {
                    public void onClick(View view) {
                        // Taps on a comment by the current user do nothing. Taps on other comments
                        // go to the host, and a null callback drops them.
                        if(callback != null && !UserManager.isCurrentUser(comment.user_id)) {
                            callback.onCommentClick(comment);
                        }

                    }
                });
                commentVH.time.setText(Utils.getTimeCommentFormat(comment.time));
                // A like of 0 means not liked; any other value draws the liked drawable.
                if(comment.like == 0) {
                    commentVH.likeIcon.setImageResource(2130838162);
                } else {
                    commentVH.likeIcon.setImageResource(2130838160);
                }

                // Held in a final local so the click listener below changes this row's icon.
                final ImageView likeIcon = commentVH.likeIcon;
                // The toggle is optimistic: the icon and the like field change at once, and then
                // the request is sent. isCancel is true when the comment was already liked. A
                // failed request restores the like, and the icon with it.
                commentVH.likeArea.setOnClickListener(new OnClickListener() {
                    public void onClick(View view) {
                        if(!UserManager.isLogin(context)) {
                            TS2Act.toLogin(context);
                        } else {
                            if(comment.like == 0) {
                                likeIcon.setImageResource(2130838160);
                                CommonAnimation.playLikeAnimation(likeIcon);
                                comment.like = 1;
                                sendCommentLike(comment, false);
                            } else {
                                likeIcon.setImageResource(2130838162);
                                CommonAnimation.playLikeAnimation(likeIcon);
                                comment.like = 0;
                                sendCommentLike(comment, true);
                            }
                        }

                    }
                });
                break;
            case ShareOrderListItem.ItemType.LOADMORE:
                // The listener is set again on each bind, so a reused row calls the current
                // callback.
                loadMoreVH.loadMoreButton.setOnClickListener(new OnClickListener() {
                    public void onClick(View view) {
                        if(callback != null) {
                            callback.onLoadMore();
                        }

                    }
                });
                // hasMore and hasRecommends each control one child. The row itself stays in the
                // list even when both are hidden.
                if(this.hasMore) {
                    loadMoreVH.loadMoreButton.setVisibility(View.VISIBLE);
                } else {
                    loadMoreVH.loadMoreButton.setVisibility(View.GONE);
                }

                if(this.hasRecommends) {
                    loadMoreVH.loadingLayout.setVisibility(View.VISIBLE);
                } else {
                    loadMoreVH.loadingLayout.setVisibility(View.GONE);
                }
                break;
            case ShareOrderListItem.ItemType.RECOMMEND:
                final StockModelSimple stock = item.recommend;
                recommendVH.avatar.setAspectRatio(1, 1);
                recommendVH.avatar.setDefaultResId(2130837761);
                recommendVH.avatar.setImageUrl(stock.getWholeImg());
                recommendVH.name.setText(stock.name);
                // priceout is appended after the currency sign as it is, with no formatting here.
                recommendVH.price.setText("¥" + stock.priceout);
                recommendVH.buyerName.setText(stock.buyer_name);
                recommendVH.buyerAvatar.setDefaultResId(2130837755);
                // Unlike the stock image, which comes from getWholeImg, the buyer avatar URL is
                // built here by putting IMG_HOST before buyer_head.
                recommendVH.buyerAvatar.setCircleImageUrl(TSConst.IMG_HOST + stock.buyer_head);
                // A click opens the stock detail page, then logs an event carrying the stock id
                // and showId.
                convertView.setOnClickListener(new OnClickListener() {
                    public void onClick(View view) {
                        TS2Act.toStockDetail(parent.getContext(), stock.id, "22", stock.id);
                        HashMap map = new HashMap();
                        map.put("stockid", stock.id);
                        map.put("showid", showId);
                        CollectUserData.onEvent(context.getApplicationContext(), "540048", "晒单内容点击", map);
                    }
                });
                break;
            case ShareOrderListItem.ItemType.SHARE_LIST:
                // Each side is bound separately. A null side is set to INVISIBLE, which keeps its
                // space in the layout, unlike GONE.
                final ShareOrderItem leftShare = item.left;
                if(leftShare != null) {
                    shareListVH.leftName.setText(leftShare.user_name + "");
                    shareListVH.leftLikeIcon.setImageResource(leftShare.hasLiked()?2130838160:2130838162);
                    shareListVH.leftReview.setText(MineTextUtil.buildSpannable(context, leftShare.review_detail));
                    // The first image is the card's cover. With no images, no path is appended to
                    // IMG_HOST.
                    String leftImagePath = "";
                    if(leftShare.imgs != null && leftShare.imgs.size() != 0) {
                        leftImagePath = leftShare.imgs.get(0);
                    }

                    shareListVH.leftImage.setImageUrl(TSConst.IMG_HOST + leftImagePath);
                    shareListVH.leftAvatar.setDefaultResId(2130837755);
                    shareListVH.leftAvatar.setCircleImageUrl(leftShare.getUserHead());
                    // Set on every bind, so a recycled container opens the share it now shows and
                    // logs that share's id.
                    shareListVH.leftContainer.setOnClickListener(new OnClickListener() {
                        public void onClick(View view) {
                            HashMap params = new HashMap();
                            params.put("id", leftShare.id);
                            MGVegetaGlass.instance().event("00000177", params);
                            TS2Act.toShareOrder(context, leftShare.id);
                        }
                    });
                    shareListVH.leftContainer.setVisibility(View.VISIBLE);
                    // The tag carries the share to likeClickListener and is reset on every bind,
                    // so a recycled icon never acts on the share it showed before.
                    shareListVH.leftLikeIcon.setTag(leftShare);
                    shareListVH.leftLikeIcon.setOnClickListener(this.likeClickListener);
                    // Every bound share is recorded, including one bound again after scrolling
                    // back.
                    this.displayedIds.add(leftShare.id);
                } else {
                    shareListVH.leftContainer.setVisibility(View.INVISIBLE);
                }

                final ShareOrderItem rightShare = item.right;
                if(rightShare != null) {
                    shareListVH.rightName.setText(rightShare.user_name + "");
                    shareListVH.rightLikeIcon.setImageResource(rightShare.hasLiked()?2130838160:2130838162);
                    shareListVH.rightReview.setText(MineTextUtil.buildSpannable(context, rightShare.review_detail));
                    String rightImagePath = "";
                    if(rightShare.imgs != null && rightShare.imgs.size() != 0) {
                        rightImagePath = rightShare.imgs.get(0);
                    }

                    // Built the same way as the left cover.
                    shareListVH.rightImage.setImageUrl(TSConst.IMG_HOST + rightImagePath);
                    shareListVH.rightAvatar.setDefaultResId(2130837755);
                    shareListVH.rightAvatar.setCircleImageUrl(rightShare.getUserHead());
                    shareListVH.rightContainer.setOnClickListener(new OnClickListener() {
                        public void onClick(View view) {
                            HashMap params = new HashMap();
                            params.put("id", rightShare.id);
                            MGVegetaGlass.instance().event("00000177", params);
                            TS2Act.toShareOrder(context, rightShare.id);
                        }
                    });
                    shareListVH.rightContainer.setVisibility(View.VISIBLE);
                    shareListVH.rightLikeIcon.setTag(rightShare);
                    shareListVH.rightLikeIcon.setOnClickListener(this.likeClickListener);
                    // Recorded the same way as the left card.
                    this.displayedIds.add(rightShare.id);
                } else {
                    shareListVH.rightContainer.setVisibility(View.INVISIBLE);
                }
        }

        return convertView;
    }

    /**
     * Must be called before a recommend row is tapped if the click event is to carry a showid.
     */
    public void setShowId(String showId) {
        this.showId = showId;
    }

    /**
     * On success the whole list is refreshed, so each row redraws its icon from hasLiked().
     * Failure undoes the local flip.
     */
    final void sendShareLike(final ShareOrderItem shareItem, final boolean liked, final Context context) {
        // The request carries only the share id. The new like state travels in the liked argument
        // to doLike.
        HashMap param = new HashMap();
        param.put("share_id", shareItem.id);
        CommunityApi.getInstance().doLike(context, param, liked, new CommunityApi.OnCallback() {
            public void onSuccess(BaseResp response) {
                ShareOrderDetailAdapter.this.notifyDataSetChanged();
            }

            public void onFail() {
                // Example: a like that fails sets liked back to false, and the refresh draws the
                // unliked icon again.
                shareItem.setLiked(!liked);
                ShareOrderDetailAdapter.this.notifyDataSetChanged();
            }
        });
    }

    /**
     * Holder for the load-more row: the button that asks for more comments and the layout shown
     * while recommends exist.
     */
    class LoadMoreVH {
        Button loadMoreButton;
        LinearLayout loadingLayout;

        LoadMoreVH() {
        }
    }

    /**
     * Holder for one comment row. likeArea is the tap target, and likeIcon only shows the state.
     */
    class CommentVH {
        WebImageView avatar;
        TextView userName;
        TextView content;
        TextView time;
        ImageView likeIcon;
        FrameLayout likeArea;

        CommentVH() {
        }
    }

    /**
     * Holder for a row of two share cards. Each side keeps its container, cover image, review
     * text, avatar, name and like icon.
     */
    class ShareListVH {
        WebImageView leftImage;
        TextView leftReview;
        WebImageView leftAvatar;
        TextView leftName;
        ImageView leftLikeIcon;
        WebImageView rightImage;
        TextView rightReview;
        WebImageView rightAvatar;
        TextView rightName;
        ImageView rightLikeIcon;
        View leftContainer;
        View rightContainer;

        ShareListVH() {
        }
    }

    /**
     * Holder for a recommended-stock row with its image, name, price and buyer.
     */
    class RecommendVH {
        WebImageView avatar;
        TextView name;
        TextView price;
        TextView buyerName;
        WebImageView buyerAvatar;

        RecommendVH() {
        }
    }

    /**
     * Implemented by the host screen to load more comments and react to comment taps.
     */
    public interface LoadCommentCallBack {
        /**
         * Called from the load-more button after every tap.
         */
        void onLoadMore();

        /**
         * Receives only comments not written by the current user.
         */
        void onCommentClick(Comment comment);
    }
}
