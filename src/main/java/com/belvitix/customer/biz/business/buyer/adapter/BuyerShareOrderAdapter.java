/*
 * Shows a buyer's share orders as a list in which each order takes two rows, a header view
 * followed by a content view. getView chooses the row type from the parity of the position, maps
 * the position to its order, binds the matching view and sends an exposure event. The adapter
 * itself is the click listener for both views: like and follow clicks refresh the list, and a
 * share click builds a share payload and hands it to the hosting BuyerShopHomeAct. Like state
 * lives in two fields that are applied to every content row on rebind.
 */
package com.belvitix.customer.biz.business.buyer.adapter;

import com.jalvatro.bizcommon.view.shareitem.ShareItemHeaderView$OnItemClickListener;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.belvitix.customer.biz.business.buyer.act.BuyerShopHomeAct;
import com.belvitix.customer.biz.sdk.snsplatform.ShareUtil;
import com.ixronex.utils.TypeEnum;
import com.brivazo.utils.MGVegetaGlass;
import com.jalvatro.bizcommon.commonapi.modle.ShareOrderItem;
import com.jalvatro.bizcommon.commonapi.modle.ShareOrderWholeItem;
import com.jalvatro.bizcommon.share.modle.ShareInfo;
import com.jalvatro.bizcommon.view.shareitem.ShareItemContentView;
import com.jalvatro.bizcommon.view.shareitem.ShareItemHeaderView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class BuyerShareOrderAdapter extends BaseAdapter implements ShareItemContentView.OnItemClickListener, ShareItemHeaderView$OnItemClickListener {
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_CONTENT = 1;
    ArrayList<ShareOrderWholeItem> orders;
    Context context;
    TypeEnum.ClickType clickType;
    boolean editable;
    /**
     * liked and likedId are set only by onClickLike and are passed to every content row on bind,
     * so the id of the last liked order reaches all rows.
     */
    private boolean liked;
    private String likedId;

    public BuyerShareOrderAdapter(Context context) {
        this.context = context;
    }

    public void setOrders(ArrayList<ShareOrderWholeItem> orders) {
        // Stores the list without notifying, so the list view reads the new orders when the
        // adapter is set or on the next notifyDataSetChanged.
        this.orders = orders;
    }

    public void setClickType(TypeEnum.ClickType clickType) {
        this.clickType = clickType;
    }

    @Override
    public int getCount() {
        // Two rows per order: 3 orders give 6 rows, and a null or empty list gives 0.
        return orders == null || orders.size() <= 0 ? 0 : 2 * orders.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Even positions are headers and odd ones are content, so position 4 is the header and
        // position 5 the content of order 2.
        return position % 2 == 0 ? TYPE_HEADER : TYPE_CONTENT;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ShareItemContentView contentView = null;
        ShareItemHeaderView headerView = null;
        // Because getViewTypeCount returns 2, a recycled convertView has the same type as the
        // position, which makes these casts match.
        if (convertView == null) {
            if (getItemViewType(position) == TYPE_CONTENT) {
                contentView = new ShareItemContentView(context);
                convertView = contentView;
            } else if (getItemViewType(position) == TYPE_HEADER) {
                headerView = new ShareItemHeaderView(context);
                convertView = headerView;
            }
        } else {
            if (getItemViewType(position) == TYPE_CONTENT)
                contentView = (ShareItemContentView) convertView;
            else if (getItemViewType(position) == TYPE_HEADER)
                headerView = (ShareItemHeaderView) convertView;
        }

        // Integer division maps both rows of an order to that order; for example, positions 4 and
        // 5 both give index 2.
        ShareOrderWholeItem item = orders.get((position) / 2);

        if (getItemViewType(position) == TYPE_CONTENT) {
            HashMap<String, String> params = new HashMap<>();
            params.put("position", String.valueOf(position));
            params.put("showid", item.id);
            params.put("tabType", "");
            params.put("eventType", "");
            params.put("userid", item.user_id);

            contentView.showEditView(false);
            contentView.setClickLiked(likedId, liked);
            contentView.bindView(item, params, clickType);
            contentView.setOnItemClickListener(this);
        } else if (getItemViewType(position) == TYPE_HEADER) {
            headerView.bindView(item, clickType, "", editable);
            headerView.setOnItemClickListener(this);
        }

        //eva曝光上报
        if (item != null) {
            Map<String, Object> params = new HashMap<>();
            params.put("index", position / 2);
            params.put("iids", item.id);
            params.put("tabId", "2");
            MGVegetaGlass.instance().event("20000082", params);
        }

        return convertView;
    }

    @Override
    public void onClickUserInfo(View v) {

    }

    @Override
    public void onClickFollow(View v) {
        notifyDataSetChanged();
    }

    @Override
    public void onClickShare(View v) {
        // The order is read from the clicked view's tag; a tag that is not set skips sharing.
        ShareOrderWholeItem item = (ShareOrderWholeItem) v.getTag();
        if (item != null) {
            ShareOrderItem shareOrderItem = new ShareOrderItem();
            shareOrderItem.id = item.id;
            shareOrderItem.imgs = item.imgs;
            shareOrderItem.review_detail = item.review_detail;

            // The share payload copies only the id, images and review text from the order, and the
            // context must be a BuyerShopHomeAct because the result is shared through that
            // activity's root content view.
            ShareInfo shareInfo = ShareUtil.getInstance().buildOrderShareInfo(context, shareOrderItem);
            shareInfo.shareType = TypeEnum.ShareType.ShareOrderDetail;
            ((BuyerShopHomeAct) context).shareToSns(((BuyerShopHomeAct) context).findViewById(android.R.id.content), shareInfo);
        }
    }

    @Override
    public void onClickEdit(View v) {

    }

    @Override
    public void onClickLike(View v) {
        if (v != null) {
            ShareOrderWholeItem item = (ShareOrderWholeItem) v.getTag();
            // The view tag must hold a ShareOrderWholeItem; its id becomes the liked id that
            // getView passes to every content row after the refresh.
            likedId = item.id;
            liked = true;
            notifyDataSetChanged();
            // The event sent depends on has_liked as read at this point: 0 selects one event and
            // any other value selects the other.
            if (item.likeItem.has_liked == 0) {
                MGVegetaGlass.instance().event("10000180");
            } else {
                MGVegetaGlass.instance().event("10000179");
            }
        } else {
            notifyDataSetChanged();
        }
    }
}
