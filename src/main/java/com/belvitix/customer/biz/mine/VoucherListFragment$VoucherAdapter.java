/*
 * List adapter for one tab of the user's coupons. getCount sets the display mode: while loading it
 * reports no rows, with no data it reports one row and sets isEmpty, and otherwise one row per
 * coupon. getView either shows the empty-state tip in that single row or binds the coupon's color,
 * name, id, description, minimum spend, value, status and expiry date. The fragment sets the
 * loading flag before the first request, and the first-page callback clears it.
 */
package com.belvitix.customer.biz.mine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvitix.customer.R;
import com.ixronex.adapter.AbsBaseAdapterHolder;
import com.ixronex.adapter.Holder;
import com.belvitix.customer.api.model.CouponModel;
import com.belvitix.customer.util.Utils;
import com.belvitix.customer.view.TipViewPageNew;

public class VoucherListFragment$VoucherAdapter extends AbsBaseAdapterHolder<CouponModel>
		implements View.OnClickListener {
	public VoucherListFragment$VoucherAdapter(Context context, MineVoucherAct$RequestType requestType) {
		super(context);
		this.inflater = LayoutInflater.from(context);
		this.requestType = requestType;
	}

	/**
	 * Written by getCount and read by getView, so it depends on the list calling getCount before
	 * it asks for rows.
	 */
	boolean isEmpty;
	Boolean loading = false;
	MineVoucherAct$RequestType requestType;
	private LayoutInflater inflater;

	public void setLoading(Boolean loading) {
		this.loading = loading;
	}

	protected int getCellRid() {
		return R.layout.class_vh_voucher;
	}

	protected Holder getViewHolder(View convertView) {
		return null;
	}

	protected void setViewData(int rid, Holder holder, View convertView) {
	}

	public View getView(int position, View convertView, ViewGroup paramViewGroup) {

		// A recycled row view is reused when one is given, but the holder is still rebuilt and
		// tagged again on every call.
		if (convertView == null)
			convertView = inflater.inflate(R.layout.class_vh_voucher, paramViewGroup, false);
		VoucherListFragment$VoucherAdapter$ViewHolder viewHolder = new VoucherListFragment$VoucherAdapter$ViewHolder();
		viewHolder.rootLayout = (RelativeLayout) convertView.findViewById(R.id.rl_voucher_item);
		viewHolder.tvName = (TextView) convertView.findViewById(R.id.tv_voucher_name);
		viewHolder.tvCouponId = (TextView) convertView.findViewById(R.id.tv_voucher_id);
		viewHolder.tvDesc = (TextView) convertView.findViewById(R.id.voucher_desc);
		viewHolder.tvLowPrice = (TextView) convertView.findViewById(R.id.tv_voucher_low_price);
		viewHolder.tvStatus = (TextView) convertView.findViewById(R.id.tv_voucher_status);
		viewHolder.tvValue = (TextView) convertView.findViewById(R.id.tv_voucher_val);
		viewHolder.tvExpireTime = (TextView) convertView.findViewById(R.id.tv_voucher_expire_time);
		viewHolder.tipView = (TipViewPageNew) convertView.findViewById(R.id.tip_view);
		viewHolder.contentFrame = (FrameLayout) convertView.findViewById(R.id.content_frame);
		viewHolder.divider = convertView.findViewById(R.id.divider);

		convertView.setTag(viewHolder);
		if (isEmpty) {
			viewHolder.tipView.setVisibility(View.VISIBLE);
			viewHolder.tipView.setEmptyImg(R.drawable.tips_empty_voucher);
			viewHolder.contentFrame.setVisibility(View.GONE);
			viewHolder.divider.setVisibility(View.GONE);
		} else {
			viewHolder.tipView.setVisibility(View.GONE);
			viewHolder.contentFrame.setVisibility(View.VISIBLE);
			viewHolder.divider.setVisibility(View.VISIBLE);

			CouponModel voucher = datas.get(position);

			viewHolder.rootLayout.setBackgroundColor(voucher.getColor());
			viewHolder.tvName.setText(voucher.getName());
			viewHolder.tvCouponId.setText(voucher.getCoupon_id());
			viewHolder.tvDesc.setText(voucher.getDesc());
			// The minimum spend is a string parsed as a number; zero or less hides the label, and
			// a non-numeric string throws NumberFormatException.
			if (Double.valueOf(voucher.getLow_price()) <= 0) {
				viewHolder.tvLowPrice.setVisibility(View.GONE);
			} else {
				viewHolder.tvLowPrice.setVisibility(View.VISIBLE);
				viewHolder.tvLowPrice.setText("满" + voucher.getLow_price() + "减");
			}
			viewHolder.tvValue.setText("¥" + voucher.getValue());
			// Known status codes map to the unused, used and expired labels; any other value
			// leaves the status text unchanged.
			if (voucher.getStatus().equals("nouse")) {
				viewHolder.tvStatus.setText("未使用");
			} else if (voucher.getStatus().equals("used")) {
				viewHolder.tvStatus.setText("已使用");
			} else if (voucher.getStatus().equals("expire")) {
				viewHolder.tvStatus.setText("已过期");
			}
			viewHolder.tvExpireTime.setText(Utils.formatDateFromString(voucher.getExpire_time()));

		}
		return convertView;
	}

	public void onClick(View paramView) {
	}

	/**
	 * For example, while loading this gives 0 rows; an empty or null list gives 1 row with isEmpty
	 * true; 5 coupons give 5 rows.
	 */
	public int getCount() {
		if (loading)
			return 0;
		if (getDatas() == null || getDatas().isEmpty()) {
			isEmpty = true;
			return 1;
		}
		isEmpty = false;
		return getDatas().size();
	}
}
