/*
 * Feeds the coupon chooser list with a single choice. updateCoupons keeps only coupons whose
 * threshold the sum reaches, bindViewHolder draws each with its amount, title and check state, and
 * a row tap moves the selection. The adapter stores the caller's CouponModel objects themselves,
 * so the selected flags it changes are the same flags other holders of those models read.
 * getSelectedCoupon returns the first marked coupon or null.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.shoppingcart.adapter;

import com.belvitix.customer.R;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belvitix.customer.biz.sdk.tradeandorder.common.model.CouponModel;

import java.util.ArrayList;

public class CartChooseCouponAdapter extends RecyclerView.Adapter {

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((Holder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    ArrayList<CouponModel> coupons = new ArrayList<>();

    /**
     * Example: with a sum of 150 and thresholds 100 and 200, only the 100 coupon is kept. It does
     * not notify observers, and a non-integer threshold throws.
     */
    public void updateCoupons(ArrayList<CouponModel> coupons,double sum) {
        this.coupons.clear();
        for (CouponModel model : coupons) {
            if (Integer.valueOf(model.getLow_price()) <= sum) {
                this.coupons.add(model);
            }
        }
    }

    /**
     * Returns the first coupon with selected set, or null when none is marked.
     */
    public CouponModel getSelectedCoupon() {
        for (CouponModel model : coupons) {
            if (model.selected) return model;
        }
        return null;
    }

    /**
     * Clears every flag, then sets the tapped coupon to the opposite of its old state. Tapping the
     * checked row leaves nothing selected; tapping another row selects only that one.
     */
    View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            CouponModel couponModel = (CouponModel) v.getTag(R.id.coupon_adapter);
            boolean selected = couponModel.selected;

            for (CouponModel coupon : coupons) {
                coupon.selected = false;
            }
            couponModel.selected = !selected;

            notifyDataSetChanged();
        }
    };

    public Holder createHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_coupon_select, parent, false);
        Holder holder = new Holder(itemView);
        return holder;
    }

    public void bindViewHolder(Holder holder, int position) {
        CouponModel coupon = coupons.get(position);
        holder.tvCoupon.setText("￥" + coupon.getValue());
        holder.tvTitle.setText(coupon.getName());
        if (coupon.selected) {
            holder.imgSkuItemCb.setImageResource(R.drawable.sh_cart_checked_hook);
        }else {
            holder.imgSkuItemCb.setImageResource(R.drawable.sh_cart_uncheck);
        }
        // The model is stored in the row's tag so the shared click listener can find which coupon
        // was tapped.
        holder.itemView.setTag(R.id.coupon_adapter,coupon);
        holder.itemView.setOnClickListener(itemClickListener);
    }

    @Override
    public int getItemCount() {
        return coupons == null ? 0 : coupons.size();
    }

    static class Holder extends RecyclerView.ViewHolder {

        @Bind(R.id.cb)
        ImageView imgSkuItemCb;
        @Bind(R.id.tvCoupon)
        TextView tvCoupon;
        @Bind(R.id.tvTitle)
        TextView tvTitle;


        Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
