/*
 * Adapts a list of searched orders to list rows. getCount picks one of three states: no rows while
 * loading, a single placeholder row when the list is null or empty, or one row per order. It
 * records the empty case in isEmpty, which getView then reads to show either the empty tip view or
 * the order details. Each inflated row keeps its ViewHolder in the view's tag for reuse.
 */
package com.belvitix.customer.biz.share.add;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvitix.customer.R;
import com.belvitix.customer.api.model.ShareAddOrderSearchModel;
import com.belvitix.customer.biz.order.OrderListAct;
import com.belvitix.customer.util.Utils;
import com.belvitix.customer.view.TipViewPageNew;
import com.belvitix.lib.image.WebImageView;

import java.util.ArrayList;

public class ShareAddSimpleOrderAdapter extends BaseAdapter {

    ArrayList<ShareAddOrderSearchModel> orders;
    Context context;
    /**
     * While true, getCount returns 0, so not even the empty placeholder row is drawn.
     */
    boolean loading;
    /**
     * Written by getCount and read by getView, so getView relies on getCount having run since the
     * last change to orders.
     */
    boolean isEmpty;
    String tag;

    public ShareAddSimpleOrderAdapter(Context context) {
        this.context = context;
    }

    public ShareAddSimpleOrderAdapter(Context context, String tag) {
        this.context = context;
        this.tag = tag;
    }

    public void setLoading(Boolean loading) {
        this.loading = loading;
    }

    public void setOrders(ArrayList<ShareAddOrderSearchModel> orders) {
        this.orders = orders;
    }

    @Override
    public int getCount() {
        if (loading) {
            return 0;
        } else {
            // Example: a null or empty list yields a count of 1, the placeholder row, not 0.
            if (orders == null || orders.size() == 0) {
                isEmpty = true;
                return 1;
            }
            isEmpty = false;
            return orders.size();
        }
    }

    @Override
    public Object getItem(int position) {
        // Indexes orders directly, so it must only be called when there are real order rows, never
        // for the placeholder row.
        return orders.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public boolean isEnabled(int position) {
        return true;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater mInflater = LayoutInflater.from(parent.getContext());
        // A new holder is built on every call but only kept when a row is inflated; a recycled row
        // takes its holder from the tag.
        ShareAddSimpleOrderAdapter$ViewHolder holder = new ShareAddSimpleOrderAdapter$ViewHolder(this);
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_shareadd_ordersearch,
                    parent, false);
            holder.name = (TextView) convertView
                    .findViewById(R.id.tv_ordersearch_title);
            holder.buyerName = (TextView) convertView
                    .findViewById(R.id.tv_ordersearch_buyer);
            holder.priceOut = (TextView) convertView
                    .findViewById(R.id.tv_ordersearch_price);
            holder.image = (WebImageView) convertView
                    .findViewById(R.id.iv_ordersearch_pic);
            holder.skuValue = (TextView) convertView
                    .findViewById(R.id.tv_ordersearch_sku);
            holder.quantity = (TextView) convertView
                    .findViewById(R.id.tv_ordersearch_quantity);
            holder.createTime = (TextView) convertView
                    .findViewById(R.id.tv_ordersearch_createtime);
            holder.realPrice = (TextView) convertView
                    .findViewById(R.id.tv_ordersearch_realprice);
            holder.statusIcon = (ImageView) convertView
                    .findViewById(R.id.iv_ordersearch_status);
            holder.emptyView = (TipViewPageNew) convertView.findViewById(R.id.tipview_ordersearch);
            holder.contentLayout = (LinearLayout) convertView.findViewById(R.id.layout_ordersearch_content);
            convertView.setTag(holder);
        } else {
            holder = (ShareAddSimpleOrderAdapter$ViewHolder) convertView.getTag();
        }
        // The placeholder row shows the empty tip with its image and hides the order content.
        if (isEmpty) {
            holder.emptyView.setVisibility(View.VISIBLE);
            holder.emptyView.setEmptyImg(R.drawable.order_list_empty_icon);
            holder.contentLayout.setVisibility(View.GONE);
        } else {
            holder.emptyView.setVisibility(View.GONE);
            holder.contentLayout.setVisibility(View.VISIBLE);
            // Here the count equals orders.size(), so position is a valid index.
            ShareAddOrderSearchModel orderSearchModel = orders.get(position);
            if (orderSearchModel != null) {
                // If the recycled createTime view carries a tag that names a countdown in
                // OrderListAct.countDowns, that countdown is cancelled before the row is redrawn.
                if (holder.createTime.getTag() != null
                        && OrderListAct.countDowns.get(String
                        .valueOf(holder.createTime.getTag())) != null) {
                    OrderListAct.countDowns.get(String.valueOf(holder.createTime.getTag()))
                            .cancel();
                }

                holder.statusIcon.setImageResource(2130837809);
                // An empty createTime clears the text on a recycled view.
                if (!TextUtils.isEmpty(orderSearchModel.createTime)) {
                    holder.createTime.setText(Utils
                            .formatDateTimeFromString(orderSearchModel.createTime));
                } else {
                    holder.createTime.setText("");
                }
                holder.createTime.setTextColor(context.getResources().getColor(
                        2131427474));
                holder.realPrice.setText(orderSearchModel.realPrice);
                // The quantity text is the same fixed value on every row.
                holder.quantity.setText("×1");
                // The price is prefixed with the U+00A5 currency sign.
                holder.priceOut
                        .setText("\u00a5" + orderSearchModel.priceout);
                holder.name.setText(orderSearchModel.name);
                holder.buyerName.setText(orderSearchModel.buyerName);
                holder.skuValue.setText(orderSearchModel.skuValue);
                holder.image.setImageUrl(orderSearchModel.getWholeImgFirst());
                // Turning off clicks on the image leaves taps to the row itself.
                holder.image.setClickable(false);
            }
        }
        return convertView;
    }
}
