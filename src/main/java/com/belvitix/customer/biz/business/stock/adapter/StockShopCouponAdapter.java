/*
 * Shows a list of buyer coupons in a RecyclerView as cells of a computed size and styles each cell
 * by whether the coupon has already been claimed. Taps on a cell are forwarded to an optional
 * listener. The size is computed once in the constructor from the screen width and is applied to
 * every inflated cell. The list passed in is kept by reference, and a null or empty list yields
 * zero items.
 */
package com.belvitix.customer.biz.business.stock.adapter;

import com.belvitix.customer.R;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixronex.utils.Utils;
import com.jalvatro.bizcommon.commonapi.modle.BuyerCoupon;
import com.taltedex.amutil.ArrayUtils;
import com.taltedex.amutil.application.TSAppUtil;

import java.util.ArrayList;

public class StockShopCouponAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    ArrayList<BuyerCoupon> coupons;

    int itemWidth;
    int itemHeight;

    public StockShopCouponAdapter(ArrayList<BuyerCoupon> coupons) {

        // Fits two cells per row after 60dp of spacing. For example, on a 1080 px screen where
        // dip2px(60) gives 180 px, each cell is (1080 - 180) / 2 = 450 px wide.
        itemWidth = (Utils.getScreenWith(TSAppUtil.application) - Utils.dip2px(60)) / 2;
        // Keeps a 315:190 width-to-height ratio and adds 20dp. For a 450 px width, 450*190/315
        // truncates to 271; if dip2px(20) gives 60, the height is 331.
        itemHeight = itemWidth*190/315 + Utils.dip2px(20);

        this.coupons = coupons;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.stock_shop_coupon_cell_layout, parent, false);
        // Inflating with the parent and false gives the view layout params of the parent's type,
        // which are overwritten here so every cell gets the computed size.
        itemView.getLayoutParams().width = itemWidth;
        itemView.getLayoutParams().height = itemHeight;
        return new VH(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        VH vh = (VH) holder;

        final BuyerCoupon coupon = coupons.get(position);

        vh.discountText.setText("¥" + coupon.discount_off);

        // A claimed coupon has its text cleared and turns grey. The other branch resets every
        // property set here, because holders are rebound to different coupons.
        if(coupon.isGotten()) {
            vh.descText.setText("");
            vh.timeText.setText("");

            vh.statusText.setText("已领取");
            vh.statusText.setVisibility(View.VISIBLE);

            vh.discountText.setTextColor(Color.parseColor("#ff98999a"));
            vh.colorBar.setBackgroundColor(Color.parseColor("#ff98999a"));
            vh.container.setBackgroundResource(R.drawable.store_get_coupons_empty_bg);


        } else {
            vh.descText.setText(coupon.desc);
            // Shows the validity range as the formatted start time and end time joined by a
            // separator.
            vh.timeText.setText(Utils.getCouponTime(coupon.start_time) + " 至 " + Utils.getCouponTime(coupon.end_time));

            vh.statusText.setVisibility(View.GONE);

            vh.discountText.setTextColor(Color.parseColor("#ffff5953"));
            vh.colorBar.setBackgroundColor(Color.parseColor("#ffff5953"));
            vh.container.setBackgroundResource(R.drawable.store_get_coupons_bg);
        }

        // Non-clickable children do not consume the tap, so it reaches the container's listener.
        vh.statusText.setClickable(false);
        vh.discountText.setClickable(false);
        vh.descText.setClickable(false);
        vh.timeText.setClickable(false);

        // The listener field is read when the tap happens, so a listener set after binding still
        // receives clicks. The coupon is captured per bind.
        vh.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null) {
                    listener.onItemClick(coupon);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items, so onBindViewHolder is never called on it.
        return ArrayUtils.isListEmpty(coupons) ? 0 : coupons.size();
    }

    /**
     * Belongs to this instance, so each adapter uses only the listener set on it.
     */
    public OnItemClickListener listener = null;

    /**
     * Passing null is allowed, and taps are then ignored.
     */
    public void setOnItemClickListener(OnItemClickListener l) {
        listener = l;
    }

    public static interface OnItemClickListener{
        void onItemClick(BuyerCoupon coupon);
    }

    /**
     * Looks up the coupon cell's child views once, when the holder is created.
     */
    static class VH extends RecyclerView.ViewHolder{

        public final View itemView;
        public final LinearLayout container;
        public final TextView discountText;
        public final View colorBar;
        public final TextView descText;
        public final TextView timeText;
        public final TextView statusText;

        public VH(View itemView) {
            super(itemView);

            this.itemView = itemView;

            container = (LinearLayout) itemView.findViewById(R.id.container);
            discountText = (TextView) itemView.findViewById(R.id.discountText);
            colorBar = itemView.findViewById(R.id.colorBar);
            descText = (TextView) itemView.findViewById(R.id.desc);
            timeText = (TextView) itemView.findViewById(R.id.time);
            statusText = (TextView) itemView.findViewById(R.id.status);
        }
    }

}
