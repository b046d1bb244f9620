/*
 * Coupon picker opened for a result: it lists the given coupons under a no-coupon header and marks
 * the one whose id was passed in, or the header when none was. A tap on the header or on an
 * available coupon returns it through CouponChooseAct$1.
 */
package com.belvitix.customer.biz.trade;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.belvitix.customer.R;
import com.belvitix.customer.api.model.CouponModel;
import com.belvitix.customer.ui.BaseAct;
import com.belvitix.customer.view.TopBar;

import java.util.ArrayList;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

@ContentView(R.layout.acts_coupon_choose)
public class CouponChooseAct extends BaseAct {
    @InjectView(R.id.topbar)
                            TopBar mTopbar;
    @InjectView(R.id.listview) ListView mListView;

    private ArrayList<CouponModel> coupons;//优惠券信息列表
    private String couponId;
    CouponChooseAct$VoucherAdapter adapter;

    /**
     * Sends the coupon list and the current coupon id; the pick comes back to the caller's
     * onActivityResult under the extra "coupon".
     */
    public static void start(Activity activity, int requestCode, ArrayList<CouponModel> coupons, String couponId) {
        Intent intent = new Intent(activity, CouponChooseAct.class);
        intent.putExtra("coupons", coupons);
        intent.putExtra("couponId", couponId);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void handlerIntent(Intent intent, Uri uri) {
        if (uri == null) {
            // Read only for a plain intent; with a URI, both stay null.
            coupons = (ArrayList<CouponModel>) intent.getSerializableExtra("coupons");
            couponId = intent.getStringExtra("couponId");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mTopbar.setTitle("选择优惠券");
        mTopbar.setBackBtnFinish(this);

        adapter = new CouponChooseAct$VoucherAdapter(this);
        adapter.setDatas(coupons);
        adapter.setCouponId(couponId);

        mListView.setOnItemClickListener(new CouponChooseAct$1(this));
        View headerView = View.inflate(this, R.layout.cells_coupon_choose_header, null);
        // The header is added before setAdapter, which older Android versions require for ListView
        // headers; it also shifts every item position by one.
        mListView.addHeaderView(headerView);
        // A null or empty id means no coupon is applied, so the header is the checked row.
        if (TextUtils.isEmpty(couponId)) {
            ((ImageView) headerView.findViewById(R.id.checkmark)).setSelected(true);
        } else {
            ((ImageView) headerView.findViewById(R.id.checkmark)).setSelected(false);
        }
        mListView.setAdapter(adapter);
    }
}
