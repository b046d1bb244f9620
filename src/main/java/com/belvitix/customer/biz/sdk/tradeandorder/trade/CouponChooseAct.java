/*
 * Lets the user pick one coupon from a list handed over by another screen, and returns that pick
 * to it. startForResult puts the list and the current coupon id into the intent, and handlerIntent
 * reads them back; they must be filled before onCreate passes them to the adapter. onCreate adds a
 * "no coupon" header row above the list. A tap returns either an empty CouponModel or the chosen
 * coupon with RESULT_OK. VoucherAdapter draws each coupon, checks the one whose id matches the
 * selected id, and masks unavailable ones.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.trade;

import com.belvitix.customer.R;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvitix.customer.biz.sdk.tradeandorder.common.model.CouponModel;
import com.ixronex.adapter.AbsBaseAdapterHolder;
import com.ixronex.adapter.Holder;
import com.ixronex.baseui.BaseAct;
import com.ixronex.utils.Utils;
import com.ixronex.view.TopBar;

import java.util.ArrayList;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

@ContentView(R.layout.act_coupon_choose)
public class CouponChooseAct extends BaseAct {
    @InjectView(R.id.top_bar)
    TopBar mTopbar;
    @InjectView(R.id.listview)
    ListView mListView;
    VoucherAdapter adapter;
    private ArrayList<CouponModel> coupons;
    private String couponId;


    @Override
    public void handlerIntent(Intent intent, Uri uri) {
        // Without extras, coupons and couponId stay null, and a null couponId leaves the header
        // row checked.
        if (intent.getExtras() != null) {
            // The unchecked cast relies on the extra holding the ArrayList of CouponModel that
            // startForResult put there.
            coupons = (ArrayList<CouponModel>) intent.getSerializableExtra("coupons");
            couponId = intent.getStringExtra("couponId");
        }
    }

    /**
     * The caller gets the chosen coupon under the "coupon" extra in its result for requestCode; a
     * null or empty couponId means nothing is selected yet.
     */
    public static void startForResult(Activity context, int requestCode, ArrayList<CouponModel> coupons, String couponId) {
        Intent intent = new Intent(context, CouponChooseAct.class);
        intent.putExtra("coupons", coupons);
        intent.putExtra("couponId", couponId);
        context.startActivityForResult(intent, requestCode);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTopbar.setTitle("选择优惠券");
        mTopbar.setBackBtnFinish(this);
        adapter = new VoucherAdapter(this);
        adapter.setDatas(coupons);
        adapter.setSelectedCouponId(couponId);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position 0 is the header ("no coupon"); unavailable coupons cannot be chosen
                if (position < 1 || adapter.getItem(position - 1).getAvailible()) {
                    Intent intent = new Intent();
                    // A header tap returns a new, empty CouponModel so the caller can clear its
                    // choice. A tap on list position 3 returns adapter item 2, because the header
                    // shifts every row by one.
                    if (position == 0) {
                        intent.putExtra("coupon", new CouponModel());
                    } else {
                        intent.putExtra("coupon", adapter.getItem(position - 1));
                    }
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            }
        });
        // The header is added before setAdapter, which older ListView versions require.
        View header = View.inflate(this, R.layout.header_coupon, null);
        mListView.addHeaderView(header);
        // The header's check mark is shown only when no coupon id was passed in, so "no coupon"
        // appears as the current choice.
        if (TextUtils.isEmpty(couponId)) {
            ((ImageView) header.findViewById(R.id.check)).setSelected(true);
        } else {
            ((ImageView) header.findViewById(R.id.check)).setSelected(false);
        }
        mListView.setAdapter(adapter);

    }

    public static class VoucherAdapter extends AbsBaseAdapterHolder<CouponModel> implements View.OnClickListener {

        /**
         * Starts as "" so the equals test in setViewData never compares against null.
         */
        String selectedCouponId = "";

        /**
         * A null or empty id is stored as "", keeping the same no-null rule as the field default.
         */
        public void setSelectedCouponId(String selectedCouponId) {
            this.selectedCouponId = selectedCouponId;
            if (TextUtils.isEmpty(selectedCouponId)) {
                this.selectedCouponId = "";
            }
        }

        public VoucherAdapter(Context context) {
            super(context);
        }


        @Override
        protected int getCellRid() {
            return R.layout.item_choose_coupon;
        }

        @Override
        protected Holder getViewHolder(View convertView) {
            ViewHolder holder = new ViewHolder();
            holder.contentLayout = (RelativeLayout) convertView.findViewById(R.id.content_section);
            holder.maskView = convertView.findViewById(R.id.mask);
            holder.nameView = (TextView) convertView.findViewById(R.id.tv_name);
            holder.couponIdView = (TextView) convertView.findViewById(R.id.tv_coupon_id);
            holder.descView = (TextView) convertView.findViewById(R.id.tv_coupon_desc);
            holder.lowPriceView = (TextView) convertView.findViewById(R.id.tv_low_price);
            holder.checkView = (ImageView) convertView.findViewById(R.id.ck_coupon);
            holder.valueView = (TextView) convertView.findViewById(R.id.tv_value);
            holder.expireView = (TextView) convertView.findViewById(R.id.tv_expire_date);
            return holder;
        }

        @Override
        protected void setViewData(int position, Holder holder, View convertView) {
            // Position here is the adapter's own index, already free of the header offset.
            CouponModel model = datas.get(position);
            ViewHolder holder_ = (ViewHolder) holder;
            holder_.contentLayout.setBackgroundColor(model.getColor());
            holder_.nameView.setText(model.getName());
            holder_.couponIdView.setText(model.getCoupon_id());
            holder_.descView.setText(model.getDesc());
            // Low price is parsed as a number. Zero or less hides the threshold label, while a low
            // price of 50 shows "满50减". Both branches set visibility because rows are reused.
            if(Double.valueOf(model.getLow_price()) <= 0){
                holder_.lowPriceView.setVisibility(View.GONE);
            }else{
                holder_.lowPriceView.setVisibility(View.VISIBLE);
                holder_.lowPriceView.setText("满"+model.getLow_price()+"减");
            }
            holder_.valueView.setText("¥" + model.getValue());
            // Both branches set the check state, so a reused row never keeps the mark from an
            // earlier coupon.
            if (model.getCoupon_id().equals(selectedCouponId)) {
                holder_.checkView.setSelected(true);
            } else {
                holder_.checkView.setSelected(false);
            }
            holder_.expireView.setText(Utils.getLongDayTime(model.getExpire_time()));
            // The mask covers unavailable coupons, matching the click handler, which ignores taps
            // on them.
            holder_.maskView.setVisibility(model.getAvailible() ? View.GONE : View.VISIBLE);
        }


        @Override
        public void onClick(View v) {

        }

        /**
         * Holds the views looked up once in getViewHolder, so setViewData can fill a row without
         * searching it again.
         */
        static class ViewHolder implements Holder {
            RelativeLayout contentLayout; //底层布局
            View maskView;// 无效的遮罩

            TextView valueView; //金额
            TextView lowPriceView;//低价
            TextView expireView;//过期时间

            TextView nameView;//标题
            TextView couponIdView;//编号
            TextView descView;//描述

            ImageView checkView;

        }

    }

}
