/*
 * Lays out shop coupons as fixed-size RecyclerView cells showing discount, description and
 * validity period, and passes a tapped coupon to an OnItemClickListener. Cell size is computed
 * once in the constructor from the screen width, and onCreateViewHolder forces it onto every
 * inflated row. The adapter holds the caller's list reference, so later changes appear only after
 * the caller notifies the adapter.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.trade.adapter;

import com.belvitix.customer.R;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvitix.customer.biz.sdk.tradeandorder.trade.model.ShopCouponEX;
import com.ixronex.utils.Utils;
import com.taltedex.amutil.ArrayUtils;
import com.taltedex.amutil.application.TSAppUtil;

import java.util.ArrayList;

public class ShopCouponAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    ArrayList<ShopCouponEX> coupons;
    int itemWidth; // 单位 px
    int itemHeight; // 单位 px

    public OnItemClickListener itemClickListener = null;

    public ShopCouponAdapter(ArrayList<ShopCouponEX> coupons) {
        // Half of the screen width left after subtracting dip2px(60); for example, a 1080 px
        // screen with dip2px(60) = 180 gives (1080 - 180) / 2 = 450.
        this.itemWidth = (Utils.getScreenWith(TSAppUtil.application) - Utils.dip2px(60)) / 2;
        // Multiplying before dividing keeps integer precision: 450 * 190 / 315 = 271, plus
        // dip2px(20), say 60, gives 331.
        this.itemHeight = itemWidth * 190 / 315 + Utils.dip2px(20);
        this.coupons = coupons;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.shop_coupon_item_layout, parent, false);
        // Overrides the sizes from the inflated layout so every cell gets the computed dimensions.
        itemView.getLayoutParams().width = itemWidth;
        itemView.getLayoutParams().height = itemHeight;
        ShopCouponAdapter.VH vh = new ShopCouponAdapter.VH(itemView);
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ShopCouponAdapter.VH vh = (ShopCouponAdapter.VH) holder;
        final ShopCouponEX coupon = coupons.get(position);
        vh.discountView.setText("¥" + coupon.discount_off);
        vh.descView.setText(coupon.desc);
        vh.timeView.setText(Utils.getCouponTime(coupon.start_time) + " 至 "
                + Utils.getCouponTime(coupon.end_time));
        // Keeping the text views non-clickable lets taps on them reach the container's listener.
        vh.discountView.setClickable(false);
        vh.descView.setClickable(false);
        vh.timeView.setClickable(false);

        vh.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps are ignored; the coupon captured here is the one
                // bound to this position at bind time.
                if (itemClickListener != null){
                    itemClickListener.onItemClick(coupon);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns 0 whenever ArrayUtils.isListEmpty reports the list empty, so size() is not
        // called in that case.
        return ArrayUtils.isListEmpty(coupons) ? 0 : coupons.size();
    }

    static class VH extends RecyclerView.ViewHolder {

        public final View itemView;
        public final LinearLayout container;
        public final TextView discountView;
        public final TextView descView;
        public final View separator;
        public final TextView timeView;

        public VH(View itemView) {
            super(itemView);
            this.itemView = itemView;
            container = (LinearLayout) itemView.findViewById(R.id.container);
            discountView = (TextView) itemView.findViewById(R.id.discount);
            separator = itemView.findViewById(R.id.separator);
            descView = (TextView) itemView.findViewById(R.id.desc);
            timeView = (TextView) itemView.findViewById(R.id.date);
        }
    }

    public interface OnItemClickListener{
        void onItemClick(ShopCouponEX coupon);
    }

    public void setItemClickListener(ShopCouponAdapter.OnItemClickListener listener) {
        itemClickListener = listener;
    }
}
