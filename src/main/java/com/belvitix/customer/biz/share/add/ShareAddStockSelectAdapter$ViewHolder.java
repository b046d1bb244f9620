/*
 * Holds the views of one stock row so that the adapter finds them once per inflated row and reuses
 * them through the row's tag. Each row shows either emptyView or contentLayout.
 */
package com.belvitix.customer.biz.share.add;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvitix.customer.view.TipViewPage;
import com.belvitix.lib.image.WebImageView;

	public class ShareAddStockSelectAdapter$ViewHolder {
		WebImageView thumbnail;
		TextView nameView;
		TextView skuView;
		TextView priceView;
		TextView buyerView;
		ImageView badgeImage;
		TipViewPage emptyView;
		LinearLayout contentLayout;
		final ShareAddStockSelectAdapter adapter;

		public ShareAddStockSelectAdapter$ViewHolder(ShareAddStockSelectAdapter adapter) {
			this.adapter = adapter;
		}
	}
