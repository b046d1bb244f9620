/*
 * Supplies the three tabs of the stock-picking screen: bought, cart and favourites. Each tab is a
 * fragment that loads from its own endpoint and uses the matching list type for its empty image.
 * Titles and fragments are picked by the same position, so positions 0 to 2 must stay in step with
 * getCount.
 */
package com.belvitix.customer.biz.share.add;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class ShareAddStockSelectAct$ShowOrderPageAdapter extends FragmentPagerAdapter {

	final ShareAddStockSelectAct activity;

	public ShareAddStockSelectAct$ShowOrderPageAdapter(ShareAddStockSelectAct activity, FragmentManager fm) {
		super(fm);

		this.activity = activity;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return position == 0 ? "已购商品" : (position == 1 ? "购物车" : "我喜欢");
	}

	@Override
	public Fragment getItem(int position) {
		// Any position outside 0 to 2 returns null. getCount keeps the pager from asking for such
		// positions.
		Fragment fragment = null;
		switch (position) {
			case 0:
				fragment = new ShareAddStockSelectFragment("/user/order/buyIndex", ShareAddStockSelectAdapter$StockListAdapterType.Bought);
				break;
			case 1:
				fragment = new ShareAddStockSelectFragment("/user/tradeCart", ShareAddStockSelectAdapter$StockListAdapterType.Cart);
				break;
			case 2:
				fragment = new ShareAddStockSelectFragment("/user/favor", ShareAddStockSelectAdapter$StockListAdapterType.Myfavor);
				break;
		}
		return fragment;
	}

	@Override
	public int getCount() {
		return 3;
	}
}
