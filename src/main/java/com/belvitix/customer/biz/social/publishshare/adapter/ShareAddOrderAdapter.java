/*
 * Lists orders as rows showing the first item, buyer, price, count, time and amount paid. When
 * there are no orders, it shows a single empty-state row with a button instead. getCount decides
 * which mode applies by setting the empty flag, and getView reads that flag, so getView relies on
 * getCount having run first, as ListView does. setHidden collapses the list to zero rows.
 */
package com.belvitix.customer.biz.social.publishshare.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvitix.customer.R;
import com.ixronex.image.WebImageView;
import com.ixronex.utils.Utils;
import com.ixronex.view.TipViewPageNew;
import com.jalvatro.bizcommon.commonapi.modle.ShowOrderItem;
import com.jalvatro.bizcommon.commonapi.modle.StockModel;

import java.util.ArrayList;

public class ShareAddOrderAdapter extends BaseAdapter {

	public ArrayList<ShowOrderItem> orderItems;
	Context context;
	/**
	 * Written only by getCount and read by getView to choose between the empty-state layout and
	 * the order layout.
	 */
	boolean empty;
	String source;
	boolean hidden;

	public ShareAddOrderAdapter(Context context) {
		this.context = context;

	}

	public ShareAddOrderAdapter(Context context,String source) {
		this.context = context;
		this.source = source;
	}

	public void setHidden(Boolean hidden) {
		this.hidden = hidden;
	}

	public void setOrderItems(ArrayList<ShowOrderItem> orderItems) {
		this.orderItems = orderItems;
	}


	// Without orders a single empty-state row is shown.
	@Override
	public int getCount() {
		// Hidden takes priority over everything, including the empty-state row.
		if (hidden) return 0;
		if ((orderItems == null || orderItems.size() == 0)) {
			empty = true;
			return 1;
		}
		empty = false;
		return orderItems.size();
	}

	@Override
	public Object getItem(int position) {
		return orderItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public boolean isEnabled(int position) {
		return true;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		// A holder is built on every call. For a recycled view it is replaced by the one in the
		// tag, whose views are already found.
		ShareAddOrderAdapter$ViewHolder holder = new ShareAddOrderAdapter$ViewHolder(this);
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.share_addshare_order_item, parent, false);
			holder.titleView = (TextView)convertView.findViewById(R.id.order_title);
			holder.buyerView = (TextView) convertView.findViewById(R.id.buyer);
			holder.priceView = (TextView) convertView.findViewById(R.id.item_price);
			holder.image = (WebImageView) convertView.findViewById(R.id.image);
			holder.descView = (TextView) convertView.findViewById(R.id.order_desc);
			holder.countView = (TextView) convertView.findViewById(R.id.order_count);
			holder.timeView = (TextView) convertView.findViewById(R.id.order_time);
			holder.payView = (TextView) convertView.findViewById(R.id.order_pay);
			holder.tipView = (TipViewPageNew) convertView.findViewById(R.id.mTipViewPageNew);
			holder.contentView = (LinearLayout) convertView.findViewById(R.id.contentView);
			convertView.setTag(holder);
		} else {
			holder = (ShareAddOrderAdapter$ViewHolder) convertView.getTag();
		}
		// A recycled row may have shown either mode, so both branches set the visibility of both
		// the tip view and the content view.
		if (empty) {
			holder.tipView.setVisibility(View.VISIBLE);
			holder.tipView.setEmptyImg(R.drawable.mine_empty);
			holder.contentView.setVisibility(View.GONE);
			holder.tipView.setEmptyButton("随便看看", new ShareAddOrderAdapter$1(this));
		} else {
			holder.tipView.setVisibility(View.GONE);
			holder.contentView.setVisibility(View.VISIBLE);
			ShowOrderItem orderItem = orderItems.get(position);
			if (orderItem != null) {
				// An empty create time clears the time text, so a recycled row does not keep an
				// older order's time.
				if (!TextUtils.isEmpty(orderItem.orderDesc.createTime)) {
					holder.timeView.setText(Utils.getShowOrderTime(orderItem.orderDesc.createTime));
				} else {
					holder.timeView.setText("");
				}
				Float pay = orderItem.paymentInfo.realpay;
				// Zero or negative payments are shown as 0.01; for example, realpay 0 is shown as
				// 0.01 through the order_pay string.
				if(pay.floatValue()<=0){
					pay = 0.01f;
				}
				holder.payView.setText(context.getResources().getString(R.string.order_pay,pay));
				// Only the first SKU order is shown, so skuOrderList must hold at least one entry.
				StockModel item = orderItem.skuOrderList.get(0).stockInfo;
				holder.countView.setText("×" + orderItem.skuOrderList.get(0).num );
				holder.priceView.setText("¥" + item.priceout);
				holder.titleView.setText(item.name);
				holder.buyerView.setText(orderItem.skuOrderList.get(0).buyerInfo.name);
				holder.descView.setText(orderItem.skuOrderList.get(0).getDescription());
				holder.image.setImageUrl(item.getWholeImgFirst());
				holder.image.setClickable(false);
			}
		}
		return convertView;
	}
}
