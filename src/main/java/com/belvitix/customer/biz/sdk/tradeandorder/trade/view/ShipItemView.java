/*
 * Shows one shipping option as a row. The constructors inflate the row layout, and ButterKnife
 * then fills the three annotated fields through the matching binder. setData shows the option's
 * icon, name and price: the icon and name come from ShipUtils, looked up by the item's shipType,
 * and the price comes from shipPrice. The fields are package-private so that the binder in this
 * package can assign them.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.trade.view;

import com.belvitix.customer.R;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jalvatro.bizcommon.bizhelper.logisticsHelper.ShipUtils;
import com.jalvatro.bizcommon.commonapi.modle.ShipItem;

public class ShipItemView extends LinearLayout {

	@Bind(R.id.order_shipping_type_icon_img)
	ImageView imgIconShip;

	@Bind(R.id.ship_type_name_txt)
	TextView tvShipType;

	@Bind(R.id.ship_price_txt)
	TextView tvShipPrice;

	public ShipItemView(Context context) {
		super(context);
		initView(context);
	}

	public ShipItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public ShipItemView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView(context);
	}

	private void initView(Context context) {
		inflate(context, R.layout.view_ship_list_item, this);
		// Binding must come after inflate, because the ids are looked up among the children that
		// the inflate call added.
		ButterKnife.bind(this);
	}

	public void setData(ShipItem item) {
		ShipUtils.addShipMark(imgIconShip, item.shipType);
		// The price gets the currency sign as a prefix, so a shipPrice of 10 is shown as "¥10".
		tvShipPrice.setText("¥" + item.shipPrice);
		tvShipType.setText(ShipUtils.getShipNameByType(item.shipType));
	}
}
