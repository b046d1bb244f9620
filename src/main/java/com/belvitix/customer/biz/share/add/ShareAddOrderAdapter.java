/*
 * Lists orders as rows showing the first item's picture, name, price, quantity, buyer and
 * description, plus the order's create time and amount paid. getCount chooses among three states.
 * Hidden gives no rows, a null or empty list gives one row that shows an empty tip instead of
 * order content, and otherwise there is one row per order. getView reads the emptyState flag that
 * getCount sets, so correct rows depend on getCount running before rows are bound after any
 * change. Neither setter refreshes the list.
 */
package com.belvitix.customer.biz.share.add;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvitix.customer.R;
import com.belvitix.customer.api.model.ShowOrderItem;
import com.belvitix.customer.api.model.StockModel;
import com.belvitix.customer.util.Utils;
import com.belvitix.customer.view.TipViewPageNew;
import com.belvitix.lib.image.WebImageView;

import java.util.ArrayList;

public class ShareAddOrderAdapter extends BaseAdapter {
    Context context;
    String tag;
    boolean hideItems;
    /**
     * Written only by getCount and read by getView; true while the single placeholder row stands
     * for a missing or empty list.
     */
    boolean emptyState;

    public ShareAddOrderAdapter(Context context) {
        this.context = context;
    }

    public ShareAddOrderAdapter(Context context, String t) {
        this.context = context;
        this.tag = t;
    }

    public void setHideItems(Boolean hi) {
        hideItems = hi;
    }

    public void setOrderItems(ArrayList<ShowOrderItem> oitems) {
        orderItems = oitems;
    }

    ArrayList<ShowOrderItem> orderItems;

    @Override
    public int getCount() {
        // Hiding takes precedence over the list and leaves emptyState at its previous value.
        if (hideItems) {
            return 0;
        } else if (orderItems == null || orderItems.size() == 0) {
            // Set inside a getter: this flag decides how getView draws row 0.
            emptyState = true;
            return 1;
        } else {
            emptyState = false;
            return orderItems.size();
        }
    }

    @Override
    public Object getItem(int i) {
        return orderItems.get(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    /**
     * Every row, including the empty placeholder, is enabled.
     */
    @Override
    public boolean isEnabled(int pos) {
        return true;
    }

    public static class ViewHolder {
        TextView priceText;
        WebImageView image;
        TextView titleText;
        TextView descText;
        TextView quantityText;
        TextView buyerText;
        TextView createTimeText;
        TextView payText;

        final ShareAddOrderAdapter adapter;
        TipViewPageNew emptyTipView;
        LinearLayout contentLayout;

        public ViewHolder(ShareAddOrderAdapter adapter) {
            this.adapter = adapter;
        }
    }

    @Override
    public View getView(int pos, View view, ViewGroup viewGroup) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());

        // A fresh holder is built on every call but is replaced by the tagged one when the view is
        // reused, so its fields are filled only for newly inflated views.
        ViewHolder holder = new ShareAddOrderAdapter.ViewHolder(this);
        if (view == null) {

            view = inflater.inflate(R.layout.share_add_order_item,
                    viewGroup, false);

            holder.titleText = (TextView) view.findViewById(R.id.title_text);
            holder.buyerText = (TextView) view.findViewById(R.id.buyer_text);
            holder.priceText = (TextView) view.findViewById(R.id.price_text);
            holder.image = (WebImageView) view
                    .findViewById(R.id.order_image);
            holder.descText = (TextView) view
                    .findViewById(R.id.desc_text);

            holder.quantityText = (TextView) view.
                    findViewById(R.id.quantity_text);
            holder.createTimeText = (TextView) view.
                    findViewById(R.id.order_create_time_text);
            holder.payText = (TextView) view.
                    findViewById(R.id.order_pay_text);

            holder.emptyTipView = (TipViewPageNew) view.
                    findViewById(R.id.empty_tip_view);
            holder.contentLayout = (LinearLayout) view.findViewById(R.id.content_layout);

            view.setTag(holder);
        } else {
            ShareAddOrderAdapter.ViewHolder holder1 = (ShareAddOrderAdapter.ViewHolder) view
                    .getTag();
            holder = holder1;
        }

        // Both the tip and the content layout are toggled on each bind, because a reused row may
        // come from the other state.
        if (emptyState) {
            holder.emptyTipView.setVisibility(View.VISIBLE);
            holder.emptyTipView.setEmptyImg(R.drawable.img_no_new_order);

            holder.contentLayout.setVisibility(View.GONE);

        } else {
            holder.emptyTipView.setVisibility(View.GONE);
            holder.contentLayout.setVisibility(View.VISIBLE);

            final ShowOrderItem orderItem = orderItems.get(pos);
            if (orderItem != null) {

                // The create time is formatted only when non-empty, and cleared otherwise.
                if (!TextUtils.isEmpty(orderItem.orderDesc.createTime)) {
                    holder.createTimeText.setText(Utils
                            .formatDateTimeFromString(orderItem.orderDesc.createTime));
                } else {
                    holder.createTimeText.setText("");
                }

                // realpay is unboxed here; any amount of zero or below is shown as 0.01, so an
                // order with realpay 0 reads 0.01 in the pay format string.
                Float realPay = orderItem.paymentInfo.realpay;
                if (realPay <= 0) {
                    realPay = 0.01f;
                }
                holder.payText.setText(context.getResources().getString(
                        R.string.share_add_order_pay_format, realPay));

                // Only the first entry of skuOrderList fills the row; further items in the same
                // order are not shown.
                StockModel stockInfo = orderItem.skuOrderList.get(0).stockInfo;
                holder.quantityText.setText("×"
                        + orderItem.skuOrderList.get(0).num);
                holder.priceText.setText("\u00A5" + stockInfo.priceout);
                holder.titleText.setText(stockInfo.name);
                holder.buyerText.setText(orderItem.skuOrderList.get(0).
                        buyerInfo.name);
                holder.descText.setText(orderItem.skuOrderList.get(0)
                        .getDescription());
                holder.image.setImageUrl(stockInfo
                        .getWholeImgFirst());
                // Left non-clickable so the image view itself does not handle taps on the row.
                holder.image.setClickable(false);
            }
        }
        return view;
    }

}
