/*
 * Footer bar for a shopping cart, with a select-all icon, a formatted total and a checkout button.
 * It drives and follows a ShoppingAdapter. setShoppingAdapter registers the bar as the adapter's
 * selection listener, so adapter changes come back through onSelectedInfoChanged. Select-all taps
 * push the selection into the adapter's ShopcardData, then refresh the total and the list.
 * Checkout builds order parameters from the same data and starts the confirm screen only when at
 * least one SKU is included.
 */
package com.belvitix.customer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvitix.customer.R;
import com.belvitix.customer.biz.order.adapter.ShopcardData;
import com.belvitix.customer.biz.order.adapter.ShoppingAdapter;
import com.belvitix.customer.biz.trade.OrderConfirmAct;
import com.belvitix.customer.biz.trade.OrderPreAddParams;
import com.belvitix.users.analysis.CollectUserData;
import com.belvitix.customer.util.Utils;

import java.text.DecimalFormat;
import java.util.HashMap;

public class ShoppingCartBottombar1 extends LinearLayout
		implements
			ShoppingAdapter.onUserSelectedInfoChangedListener {
	/**
	 * Null until setShoppingAdapter is called. Until then select-all taps and checkout taps do
	 * nothing.
	 */
	ShoppingAdapter adapter;
	ImageView selectAllView;
	TextView sumPriceView;
	Button checkoutButton;
	/**
	 * 对金钱进行格式化的帮助类
	 */
	DecimalFormat priceFormat;

	public ShoppingCartBottombar1(Context context) {
		super(context);
		init(context);
	}

	public ShoppingCartBottombar1(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public ShoppingCartBottombar1(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(final Context context) {
		View.inflate(context, R.layout.layout_shopping_cart_bottombar, this);
		selectAllView = (ImageView) findViewById(R.id.selectAll);
		sumPriceView = (TextView) findViewById(R.id.sumPrice);
		checkoutButton = (Button) findViewById(R.id.checkout);

		selectAllView.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The icon's selected state is the select-all flag itself. A tap flips it and
				// pushes the new value to every cart entry.
				if (selectAllView.isSelected()) {
					selectAllView.setSelected(false);
					applySelection(false);
				} else {
					selectAllView.setSelected(true);
					applySelection(true);
				}

			}
		});
		// The pattern "0.00" always prints two decimals. For example, 5 becomes "5.00".
		priceFormat = new DecimalFormat("0.00");

		checkoutButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (adapter != null && adapter.getShopcardData() != null) {
					ShopcardData data = adapter.getShopcardData();
					OrderPreAddParams params = data.buildOrderParams();
					// A null or empty SKU list means nothing is selected. The user gets a toast
					// and no order screen opens.
					if (params.getSku_info() == null || params.getSku_info().isEmpty()) {
						Utils.showToast(getContext(),
								getContext().getString(R.string.shopping_checkout_alert));
					} else {
						OrderConfirmAct.start(getContext(), params);
						HashMap<String, String> p = new HashMap<String, String>();
						// stockIds is read straight from the cart data to tag the checkout event.
						p.put("stockid", data.stockIds);
						CollectUserData.trackWithUser(context, "10069", "去结算", p);
					}

				}

			}
		});

	}

	/**
	 * Updates the data, then the total, then tells the adapter to redraw. Without the notify call,
	 * the row check marks would not show the new selection.
	 */
	private void applySelection(boolean isSelected) {
		if (adapter != null) {
			ShopcardData data = adapter.getShopcardData();
			if (data != null) {
				data.selectAll(isSelected);
				setSumPrice(data);
			}
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * Registering this bar as the listener means the adapter must be non-null here.
	 */
	public void setShoppingAdapter(ShoppingAdapter adapter) {
		this.adapter = adapter;
		adapter.setOnUserSelectedInfoChangedListener(this);
	}

	@Override
	public void onSelectedInfoChanged(ShopcardData data) {
		if (data != null) {
			setSumPrice(data);
			// The icon is selected only when every item is selected. For example, with 3 items and
			// 2 selected it clears. A cart with 0 items and 0 selected counts as all selected.
			if (data.totalCount == data.selectedCount) {
				selectAllView.setSelected(true);
			} else {
				selectAllView.setSelected(false);
			}
		}

	}

	/**
	 * 修改合计价格
	 * 
	 */
	public void setSumPrice(ShopcardData data) {
		// A null argument falls back to the adapter's current data. With no data at all, the total
		// is 0 and the text shows "￥0.00".
		if (adapter != null && data == null) {
			data = adapter.getShopcardData();
		}
		int total = 0;
		if (data != null) {
			total = data.computeTotalPrice();
		}
		
		// Totals are integer hundredths of the currency unit, so 12990 is divided by 100 and shows
		// as "￥129.90".
		String translatePrice = priceFormat
				.format(total / 100.0f);
		sumPriceView.setText("￥" + translatePrice);
		// Only the button's look changes here. The checkout click still runs its own empty check.
		if(data!=null&&data.selectedCount>0){
			checkoutButton.setBackgroundResource(R.drawable.checkout_btn_bg_selector);
		}else{
			checkoutButton.setBackgroundResource(R.drawable.checkout_btn_un_click);
		}
	}

	public void setSumPrice() {
		setSumPrice(null);
	}

	/**
	 * Gives the checkout button its inactive look and disables the select-all icon.
	 */
	public void setEmptyStatus() {
		checkoutButton.setBackgroundResource(R.drawable.checkout_btn_un_click);
		setCbSelectEnable(false);
	}

	/**
	 * 将全选按钮置为未选中状态
	 */
	public void setmCbSelectAll(final Boolean isCheck) {
		selectAllView.setSelected(false);
	}

	// 设置全选按钮点击状态
	public void setCbSelectEnable(final Boolean isEnable) {
		selectAllView.setEnabled(isEnable);
	}
}
