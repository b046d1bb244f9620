/*
 * Shows a grid of square brand logos, each cell a fifth of the screen width. A tap on a cell logs
 * two analytics events and opens that brand's stock list. getViewHolder builds and sizes a cell
 * once. setViewData casts the holder back to ViewHolder, binds the brand at the given position and
 * installs its click handler.
 */
package com.belvitix.customer.biz.live.adapter;

import android.content.Context;
import android.view.View;
import android.widget.AbsListView;

import com.belvitix.customer.R;
import com.belvitix.customer.TS2Act;
import com.ixronex.adapter.AbsBaseAdapterHolder;
import com.ixronex.adapter.Holder;
import com.belvitix.customer.api.model.ModelBrand;
import com.belvitix.users.analysis.CollectUserData;
import com.belvitix.customer.util.Utils;
import com.belvitix.lib.image.WebImageView;
import com.tendcloud.tenddata.TCAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * 热门品牌:
 */
public class AdapterHomeBrands extends AbsBaseAdapterHolder<ModelBrand> {


	int itemWidth;
	static class ViewHolder implements Holder {
		WebImageView  iv_brand;
	}

	public AdapterHomeBrands(Context context) {
		super(context);
		// Screen width minus 6dp, split five ways with integer division; e.g. 1080px at density 3
		// gives (1080 - 18) / 5 = 212px.
		itemWidth = (Utils.getScreenWidth(context)-Utils.dipToPx(context, 6.0F))/5;
	}

	@Override
	protected int getCellRid() {
		return R.layout.home_brands_item;
	}

	@Override
	protected Holder getViewHolder(View convertView) {
		ViewHolder viewHolder = new ViewHolder();
		viewHolder.iv_brand = (WebImageView) convertView.findViewById(R.id.iv_brand);
		viewHolder.iv_brand.setAspectRatio(1,1);
		convertView.setLayoutParams(new AbsListView.LayoutParams(itemWidth,
				AbsListView.LayoutParams.WRAP_CONTENT));
		return viewHolder;
	}

	@Override
	protected void setViewData(final int position,Holder holder, View convertView) {
		ViewHolder viewHolder = (ViewHolder) holder;
		final ModelBrand item = datas.get(position);
		viewHolder.iv_brand.setImageUrl(item.getWholeImg());
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(Utils.isDoubleClick()){
					return;
				}
				Map<String,String> datas = new HashMap<String,String>();
				
				// The first event is sent while the map holds only hotbrand. brandid and a 1-based
				// position (index 3 becomes "4") are added before the second event.
				datas.put("hotbrand",item.brand_name);
				TCAgent.onEvent(context, "商品搜索", "热门品牌", datas);
				datas.put("brandid",item.brand_id);
				datas.put("position",(position+1)+"");
				CollectUserData.trackWithUser(context, "10007", "热门品牌点击", datas);
				TS2Act.toBrandStockList(context, item.brand_id, item.brand_name,"hotbrand");

			}
		});
	}
}
