/*
 * Shows a product card with a square image, a name and a price. Tapping the card opens that
 * stock's detail page and logs an analytics event carrying the stock id and the card's position.
 * setData supplies the stock id and setPosition supplies the index. Until setData has stored a
 * non-empty id, tapping the card does nothing.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.trade.view;

import com.belvitix.customer.R;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixronex.image.WebImageView;
import com.brivazo.utils.MGVegetaGlass;
import com.jalvatro.bizcommon.commonapi.modle.StockModel;
import com.jalvatro.bizcommon.jump.TS2Act;

import java.util.HashMap;

public class StockItemView extends LinearLayout {

	private WebImageView image;
	private TextView nameText;
	private TextView priceText;

	Context context;
	String stockId;

	public StockItemView(Context context) {
		super(context);
		initView(context);
	}

	public StockItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public StockItemView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView(context);
	}

	/**
	 * The list index reported in the click event. It is 0 until setPosition is called.
	 */
	int position;

	public void setPosition(int position) {
		this.position = position;
	}

	private void initView(final Context context) {
		this.context = context;
		inflate(context, R.layout.view_order_stock_info, this);
		findViewById(R.id.stock_layout).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// This guard skips both the event and the navigation when no stock id has been set
				// yet.
				if (!TextUtils.isEmpty(stockId)) {
					HashMap<String, String> hashMap = new HashMap<>();
					hashMap.put("stock_id", stockId);
					// The position is sent as a string, so position 3 is sent as "3".
					hashMap.put("index", position + "");
					MGVegetaGlass.instance().event("10000081", hashMap);
					TS2Act.toStockDetail(context, stockId, "", "");
				}
			}
		});
		image = (WebImageView) findViewById(R.id.stock_img);
		nameText = (TextView) findViewById(R.id.stock_name);
		priceText = (TextView) findViewById(R.id.price);
	}

	public void setData(StockModel item) {
		// A null item changes nothing, so any id and contents from an earlier call stay in place.
		if (item != null) {
			this.stockId = item.id;
			// A 1:1 aspect ratio keeps the product image square. The default drawable shows until
			// the URL loads or when it fails.
			image.setAspectRatio(1,1);
			image.setDefaultResId(R.drawable.product_default_image);
			image.setImageUrl(item.getWholeImgFirst());
			nameText.setText(item.name);
			priceText.setText("¥" + item.priceout);
		}
	}
}
