/*
 * Feeds a buyer-dynamic detail list from one list of tagged rows. Each row is drawn as a stock
 * card, a buyer card, a like bar, a comment or a "write a comment" header. getView reuses a cached
 * holder for the row type and binds the matching model field. Clicks from every bound row go to
 * one shared listener, which opens detail screens, logs analytics, or toggles the like. The like
 * bar's views are kept in fields, so the listener and later comment binds can rewrite the "共 N
 * 条评论， M 个赞" summary. The like toggle sends the dynamic id set through setCid to the server.
 */
package com.belvitix.customer.biz.business.buyer.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvitix.customer.R;
import com.belvitix.customer.biz.business.buyer.act.BuyerDynamicDetailAct;
import com.belvitix.users.analysis.CollectUserData;
import com.ixronex.config.TSConst;
import com.ixronex.image.WebImageView;
import com.ixronex.utils.Utils;
import com.ixronex.view.LikeView;
import com.jalvatro.bizcommon.commonapi.modle.BuyerInfoModel;
import com.jalvatro.bizcommon.commonapi.modle.Comment;
import com.jalvatro.bizcommon.commonapi.modle.LikeItem;
import com.jalvatro.bizcommon.commonapi.modle.StockModel;
import com.jalvatro.bizcommon.jump.TS2Act;
import com.jalvatro.bizcommon.view.LevelRatingBar;
import com.jalvatro.bizcommon.view.LikeAvatarView;
import com.taltedex.amutil.ArrayUtils;
import com.taltedex.amutil.application.TSAppUtil;
import com.taltedex.amutil.manager.TSEvent;
import com.taltedex.net.APIHelper;
import com.taltedex.net.volley.HttpCallBackBiz;
import com.taltedex.net.volley.response.BaseResp;
import com.taltedex.usercenter.UserManager;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

/**
 * The Context passed in must be a BuyerDynamicDetailAct, because like and comment binding cast it
 * to read commentCount.
 */
public class BuerDynamicAdapter extends BaseAdapter {
    /**
     * Stored by reference in setItems, so the caller's list and this adapter share the same rows.
     */
    LinkedList<BuyerDynamicItem> items;
    LayoutInflater inflater;
    Context context;
    /**
     * These constants are the only values allowed in BuyerDynamicItem.viewType; getViewTypeCount
     * returns 5 to match the range 0..4.
     */
    public final int typeStock = 0;
    public final int typeBuyer = 1;
    public final int typeLike = 2;
    public final int typeComment = 3;
    public final int typeWantComment = 4;
    /**
     * Set only when a like row with at least one liker is bound; comment rows reuse it when they
     * rewrite the summary text.
     */
    int likeCount;//点赞数
    /**
     * Points at the views of the most recently bound like row; the click listener reads and writes
     * through them, so a like row must have been bound before its like view is clicked.
     */
    LikeAvatarView likeAvatarView;
    TextView likeCountText;
    /**
     * Dynamic id used as dynamic_id in requestLike and as "cid" in analytics; stays null until
     * setCid is called.
     */
    String cid;
    String userId;//当前用户id
    /**
     * Taken from the last bound buyer row and added to every click's analytics map.
     */
    String buyerId;

    public BuerDynamicAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Replaces the list reference and redraws every row.
     */
    public void setItems(LinkedList<BuyerDynamicItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public LinkedList<BuyerDynamicItem> getItems() {
        return items;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Returns the position boxed, not the row; use getDynamicItem to get the row data.
     */
    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 5;
    }

    /**
     * Reads viewType straight from the list, so it assumes items is non-null and the position is
     * in range, which holds while getCount is above zero.
     */
    @Override
    public int getItemViewType(int position) {
        return items.get(position).viewType;
    }

    /**
     * The holders cache child views found once at inflate time, so rebinding a recycled row needs
     * no findViewById.
     */
    public static class StockHolder {
        public WebImageView image;
        public TextView originalPriceText;
        public TextView priceText;
        public TextView nameText;
        public LinearLayout container;
        public Button buyButton;
        public View divider;
        final BuerDynamicAdapter adapter;

        public StockHolder(BuerDynamicAdapter adapter) {
            this.adapter = adapter;
        }
    }

    public static class BuyerHolder {
        public WebImageView avatar;
        public TextView nameText;
        public TextView countryText;
        public TextView fansText;
        public TextView salesText;
        public LevelRatingBar levelBar;
        public LinearLayout container;
        final BuerDynamicAdapter adapter;
        public TextView extraText;

        public BuyerHolder(BuerDynamicAdapter adapter) {
            this.adapter = adapter;
        }
    }

    public static class LikeHolder {
        public LikeAvatarView likeAvatarView;
        public LikeView likeView;
        public TextView likeCountText;
        public TextView emptyText;
        final BuerDynamicAdapter adapter;

        public LikeHolder(BuerDynamicAdapter adapter) {
            this.adapter = adapter;
        }
    }

    public static class CommentHolder {
        public WebImageView avatar;
        public TextView userName;
        public TextView contentText;
        public TextView timeText;
        final BuerDynamicAdapter adapter;

        public CommentHolder(BuerDynamicAdapter adapter) {
            this.adapter = adapter;
        }
    }

    /**
     * Recycling works because getItemViewType gives the list only a convertView of the same type,
     * so the holder cast from the tag matches the type.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        int type = getItemViewType(position);
        StockHolder stockHolder = null;
        BuyerHolder buyerHolder = null;
        LikeHolder likeHolder = null;
        CommentHolder commentHolder = null;
        // A new row is inflated and its holder stored in the view's tag; a recycled row only has
        // its holder read back.
        if (view == null) {
            switch (type) {
                case typeStock:
                    stockHolder = new StockHolder(this);
                    view = inflater.inflate(R.layout.item_stock_2, null);
                    stockHolder.container = (LinearLayout) view.findViewById(R.id.item_stock_container);
                    stockHolder.buyButton = (Button) view.findViewById(R.id.buy_btn);
                    stockHolder.image = (WebImageView) view.findViewById(R.id.image_stock);
                    stockHolder.nameText = (TextView) view.findViewById(R.id.text_title);
                    stockHolder.originalPriceText = (TextView) view.findViewById(R.id.stock_price_original);
                    stockHolder.priceText = (TextView) view.findViewById(R.id.stock_price_now);
                    stockHolder.divider = view.findViewById(R.id.dynamic_dialog_line);
                    view.setTag(stockHolder);
                    break;
                case typeBuyer:
                    buyerHolder = new BuyerHolder(this);
                    view = inflater.inflate(R.layout.item_buyer_dynamic, null);
                    buyerHolder.avatar = (WebImageView) view.findViewById(R.id.buyer_dynamic_webimageview);
                    buyerHolder.nameText = (TextView) view.findViewById(R.id.buyer_dynamic_title);
                    buyerHolder.fansText = (TextView) view.findViewById(R.id.txt_fans);
                    buyerHolder.countryText = (TextView) view.findViewById(R.id.txt_country);
                    buyerHolder.salesText = (TextView) view.findViewById(R.id.buyer_sales);
                    buyerHolder.levelBar = (LevelRatingBar) view.findViewById(R.id.buyer_dynamic_rating);
                    buyerHolder.container = (LinearLayout) view.findViewById(R.id.ll_buyer_dynamic);
                    view.setTag(buyerHolder);
                    break;
                case typeLike:
                    likeHolder = new LikeHolder(this);
                    view = inflater.inflate(R.layout.layout_like_dynamic, null);
                    likeHolder.likeAvatarView = (LikeAvatarView) view.findViewById(R.id.likeAvatarView);
                    // Style setup for the like bar happens once per inflate, not on every bind.
                    likeHolder.likeAvatarView.setBgType(1);
                    likeHolder.likeView = (LikeView) view.findViewById(R.id.likeView);
                    likeHolder.likeView.setStyleType(1);
                    likeHolder.likeView.getLlWhole().setPadding(
                            (int) context.getResources().getDimension(R.dimen.dp_10),
                            (int) context.getResources().getDimension(R.dimen.dp_5),
                            (int) context.getResources().getDimension(R.dimen.dp_10),
                            (int) context.getResources().getDimension(R.dimen.dp_5));
                    likeHolder.likeCountText = (TextView) view.findViewById(R.id.txt_content);
                    likeHolder.emptyText = (TextView) view.findViewById(R.id.tv_empty);
                    view.setTag(likeHolder);
                    break;
                case typeComment:
                    commentHolder = new CommentHolder(this);
                    view = inflater.inflate(R.layout.item_buyer_dynamic_comment, null);
                    commentHolder.avatar = (WebImageView) view.findViewById(R.id.buyer_dynamic_webimageview);
                    commentHolder.contentText = (TextView) view.findViewById(R.id.tv_comment);
                    commentHolder.userName = (TextView) view.findViewById(R.id.buyer_dynamic_info);
                    commentHolder.timeText = (TextView) view.findViewById(R.id.buyer_dynamic_sales);
                    view.setTag(commentHolder);
                    break;
                // The header row has no holder and binds no data, so a recycled one is returned as
                // it is.
                case typeWantComment:
                    view = inflater.inflate(R.layout.layout_buyer_dynamic_detail_head, parent, false);
                    // The header keeps no reference to anyone; a tap only posts an Intent with
                    // action "want_comment" on the event bus for any subscriber.
                    view.findViewById(R.id.tv_comment).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent();
                            intent.setAction("want_comment");
                            TSEvent.getBus().post(intent);
                        }
                    });
                    break;
                default:
                    break;
            }
        } else {
            switch (type) {
                case typeStock:
                    stockHolder = (StockHolder) view.getTag();
                    break;
                case typeBuyer:
                    buyerHolder = (BuyerHolder) view.getTag();
                    break;
                case typeLike:
                    likeHolder = (LikeHolder) view.getTag();
                    break;
                case typeComment:
                    commentHolder = (CommentHolder) view.getTag();
                    break;
                default:
                    break;
            }
        }
        // Binding is kept apart from view creation, so new and recycled rows follow the same path.
        BuyerDynamicItem item = items.get(position);
        switch (type) {
            case typeStock:
                StockModel stock = item.stockModel;
                // The first image is shown when the list has one; an empty list clears the image
                // so a recycled row does not keep the old picture.
                if (!ArrayUtils.isListEmpty(stock.imgs)) {
                    stockHolder.image.setImageUrl(TSConst.IMG_HOST + stock.imgs.get(0));
                } else {
                    stockHolder.image.setImageDrawable(null);
                }
                // original_price and priceout must be numeric strings, because Float.valueOf
                // throws on anything else. A price of 0 clears that text view.
                if (Float.valueOf(stock.original_price) != 0.0f) {
                    stockHolder.originalPriceText.setText("￥" + stock.original_price);
                    // OR-ing the strike-through flag into the existing flags keeps the paint's
                    // other settings. For example, original_price "12.50" shows as "￥12.50" struck
                    // through.
                    stockHolder.originalPriceText.getPaint().setFlags(stockHolder.originalPriceText.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
                } else {
                    stockHolder.originalPriceText.setText("");
                }
                if (Float.valueOf(stock.priceout) != 0.0f) {
                    stockHolder.priceText.setText("￥" + stock.priceout);
                } else {
                    stockHolder.priceText.setText("");
                }
                stockHolder.nameText.setText(stock.name);
                // Container and buy button both carry stock id under item_index and buyer id under
                // item_name, which the listener reads back as Strings.
                stockHolder.container.setOnClickListener(this.clickListener);
                stockHolder.container.setTag(R.id.item_index, stock.id);
                stockHolder.container.setTag(R.id.item_name, stock.buyer_id);
                stockHolder.buyButton.setOnClickListener(this.clickListener);
                stockHolder.buyButton.setTag(R.id.item_index, stock.id);
                stockHolder.buyButton.setTag(R.id.item_name, stock.buyer_id);
                break;
            case typeBuyer:
                BuyerInfoModel buyer = item.buyerInfo;
                buyerHolder.avatar.setCircleImageUrl(TSConst.IMG_HOST + buyer.head);
                buyerHolder.levelBar.setData(buyer.level);
                buyerHolder.salesText.setText(String.valueOf(buyer.sales));
                buyerHolder.fansText.setText(String.valueOf(buyer.fans));
                buyerHolder.countryText.setText(buyer.country);
                buyerHolder.nameText.setText(buyer.name);
                buyerHolder.container.setOnClickListener(this.clickListener);
                buyerHolder.container.setTag(R.id.item_index, buyer.id);
                // Side effect of binding: the analytics map for later clicks uses this buyer id.
                buyerId = buyer.id;
                break;
            case typeLike:
                //点赞
                LikeItem like = item.likeItem;
                // A missing like model is replaced by an empty one and stored back, so later binds
                // and the click handler see the same object.
                if (like == null) {
                    like = new LikeItem(0, 0, 0, null);
                    item.likeItem = like;
                }
                likeHolder.likeAvatarView.setData(item.likeItem);
                likeHolder.likeView.setOnClickListener(this.clickListener);
                // Here item_name holds the Integer row position, not a buyer id; the listener
                // casts it to int to write the toggled model back.
                likeHolder.likeView.setTag(R.id.item_name, position);
                // Caches this row's views for the click listener and for comment rows.
                likeAvatarView = likeHolder.likeAvatarView;
                likeCountText = likeHolder.likeCountText;
                likeHolder.likeView.setVisibility(View.VISIBLE);
                // With no likers the placeholder text is shown, the avatars are hidden and the
                // like view is forced to unselected; the summary text is left unchanged.
                if (ArrayUtils.isListEmpty(like.likes)) {  //没有人赞
                    likeHolder.emptyText.setVisibility(View.VISIBLE);
                    likeHolder.likeAvatarView.setVisibility(View.GONE);
                    likeHolder.likeView.setStyleType(1);
                    likeHolder.likeView.setSelected(false);

                } else {
                    likeHolder.emptyText.setVisibility(View.GONE);
                    likeHolder.likeAvatarView.setVisibility(View.VISIBLE);
                    // For example, like_count 4 and commentCount 7 give "共 7 条评论， 4 个赞".
                    likeCount = item.likeItem.like_count;//已赞人数
                    StringBuffer stringBuffer = new StringBuffer();
                    stringBuffer.append("共 ").append(((BuyerDynamicDetailAct) context).commentCount).append(" 条评论， ").append(likeCount).append(" 个赞");
                    likeHolder.likeCountText.setText(stringBuffer.toString());
                    // has_liked equal to 1 means the current user liked it; any other value shows
                    // the like view as unselected.
                    if (like.has_liked == 1) {
                        likeHolder.likeView.setSelected(true);
                    } else {
                        likeHolder.likeView.setSelected(false);
                    }
                }
                break;
            case typeComment:
                Comment comment = item.comment;
                if (comment != null) {
                    commentHolder.avatar.setCircleImageUrl(TSConst.IMG_HOST + comment.userHead);
                    commentHolder.timeText.setText(Utils.getTimeTextFormat(comment.update_time));
                    commentHolder.userName.setText(comment.userName);
                    // Reply text is passed through Html.fromHtml so the bold, colored name in
                    // buildReplyHtml is rendered.
                    commentHolder.contentText.setText(Html.fromHtml(buildReplyHtml(comment.authorid, comment.authorName, comment.message)));
                    // A comment row with a non-negative position also rewrites the like bar's
                    // summary, so a changed commentCount shows up without rebinding the like row.
                    if (item.position >= 0) {
                        StringBuffer stringBuffer = new StringBuffer();
                        stringBuffer.append("共 ").append(((BuyerDynamicDetailAct) context).commentCount).append(" 条评论， ").append(likeCount).append(" 个赞");
                        if (likeCountText != null) {
                            likeCountText.setText(stringBuffer.toString());
                        }
                    }
                }
                break;
            default:
                break;
        }
        return view;
    }

    /**
     * Builds the comment body, prefixing a reply target when one is named.
     */
    private String buildReplyHtml(String replayUserId, String userName, String content) {
        // The current user id is fetched once and cached in userId; if nothing is returned, it is
        // fetched again on the next call.
        if (TextUtils.isEmpty(userId)) {
            userId = UserManager.getUserId(TSAppUtil.application);
        }
        String replayUserName = userName;
        // If the reply target is the signed-in user, "我" replaces their name; an empty id on
        // either side keeps the given name.
        if (!TextUtils.isEmpty(replayUserId) && !TextUtils.isEmpty(userId) && userId.equals(replayUserId)) {
            replayUserName = "我";
        }
        // With an empty name the content is returned as it is; otherwise, for name "A" and content
        // "hi" the result is 回复<b><font color="#728ed4">A</font></b>:hi.
        return TextUtils.isEmpty(replayUserName) ? content : "回复<b><font color=\"#728ed4\">" + replayUserName + "</font></b>:" + content;
    }

    /**
     * Bounds-checked lookup: returns null for a null or empty list, a negative position or one
     * past the end.
     */
    public BuyerDynamicItem getDynamicItem(int position) {
        if (!ArrayUtils.isListEmpty(items) && position < items.size() && position >= 0) {
            return items.get(position);
        }
        return null;
    }

    /**
     * One list row; viewType decides which single model field getView reads, and the others may
     * stay null.
     */
    public static class BuyerDynamicItem {
        public int viewType;
        public StockModel stockModel;
        public BuyerInfoModel buyerInfo;
        public LikeItem likeItem;
        public Comment comment;//当前评论
        /**
         * Only read by comment rows, where a value of 0 or more triggers the summary refresh.
         */
        public int position;
        public boolean checked;
    }

    /**
     * One listener serves all clickable rows and branches on the clicked view's id; the view tags
     * set in getView carry the ids it needs.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // A fresh analytics map is made for each click, holding the current cid and the last
            // bound buyer id.
            Map<String, String> map = new HashMap<>();
            map.put("cid", cid);
            map.put("buyerid", buyerId);
            switch (v.getId()) {
                case R.id.buy_btn:
                case R.id.item_stock_container:
                    String stockId = (String) v.getTag(R.id.item_index);
                    // This local buyer id comes from the tapped stock's tag and hides the field of
                    // the same name, which stays in the map.
                    String buyerId = (String) v.getTag(R.id.item_name);
                    TS2Act.toStockDetail(context, stockId, "64", buyerId);
                    break;
                case R.id.ll_buyer_dynamic:
                    String dynamicBuyerId = (String) v.getTag(R.id.item_index);
                    // Navigation is skipped when the buyer id is empty, but the click is still
                    // logged.
                    if (!TextUtils.isEmpty(dynamicBuyerId)) {
                        TS2Act.toBuyerDetail(context, dynamicBuyerId);
                    }
                    map.put("isClick", "1");
                    CollectUserData.onEvent(context, "540017", "买手动态点击", map);
                    break;
                case R.id.likeView:
                    // A signed-out user is sent to login and the handler returns before any
                    // toggle, request or analytics.
                    if (!UserManager.isLogin(context)) {
                        TS2Act.toLogin(context);
                        return;
                    }
                    // The model comes from the cached avatar view, with an empty model as
                    // fallback.
                    LikeItem likeItem = likeAvatarView.getData();
                    if (likeItem == null) {
                        likeItem = new LikeItem(0, 0, 0, null);
                    }
                    // The like view's selected state decides the direction. For example,
                    // unselected with like_count 3 becomes selected, sends a like request and sets
                    // like_count to 4.
                    if (v.isSelected()) {
                        v.setSelected(false);
                        requestLike(cid, false);
                        likeItem.setLike(false);
                        likeItem.has_liked = 0;
                        // The pre-decrement both changes and returns like_count, so the assignment
                        // stores the new value.
                        likeItem.like_count = --likeItem.like_count;
                        map.put("toPraise", "0");
                    } else {
                        v.setSelected(true);
                        requestLike(cid, true);
                        likeItem.setLike(true);
                        likeItem.has_liked = 1;
                        likeItem.like_count = ++likeItem.like_count;
                        map.put("toPraise", "1");
                    }
                    // The screen is updated right away; the request callbacks are empty, so the
                    // server's reply does not change what is shown.
                    likeAvatarView.setData(likeItem);
                    notifyDataSetChanged();
                    StringBuffer stringBuffer = new StringBuffer();
                    stringBuffer.append("共 ").append(((BuyerDynamicDetailAct) context).commentCount).append(" 条评论， ").append(likeItem.like_count).append(" 个赞");
                    likeCountText.setText(stringBuffer.toString());
                    // The toggled model is written back to the row so the next bind of the like
                    // row shows the new count and state.
                    int position = (int) v.getTag(R.id.item_name);
                    items.get(position).likeItem = likeItem;
                    CollectUserData.onEvent(context.getApplicationContext(), "540020", "买手动态点击", map);
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * 动态点赞或取消赞
     *
     * @param id     动态id
     * @param isLike true 点赞，false 取消赞
     */
    final void requestLike(String id, boolean isLike) {
        // Only the dynamic id is sent; isLike picks between the like and unlike endpoints.
        HashMap<String, String> param = new HashMap<>();
        param.put("dynamic_id", id);
        String url = "";
        if (isLike) {
            url = "/user/dynamicLike/like";
        } else {
            url = "/user/dynamicLike/unlike";
        }
        // The context's class is passed with the request along with the endpoint, parameters and
        // response type.
        APIHelper.getInstance().post3(context.getClass(), url, param,
                BaseResp.class, new HttpCallBackBiz<BaseResp>() {

                    @Override
                    public void onSuccess(BaseResp t) {

                    }

                    @Override
                    public void onFail(Exception e) {
                    }
                });
    }

    /**
     * Must be called before a like tap, because the request and analytics read cid at click time.
     */
    public void setCid(String cid) {
        this.cid = cid;
    }
}
