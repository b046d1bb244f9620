/*
 * Caches the row views that ShareAddSimpleOrderAdapter.getView looks up once per inflated row and
 * stores in the row's tag, so a recycled row reuses these references instead of searching its view
 * tree again.
 */
package com.belvitix.customer.biz.share.add;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvitix.customer.view.TipViewPageNew;
import com.belvitix.lib.image.WebImageView;

public class ShareAddSimpleOrderAdapter$ViewHolder {
  WebImageView image;
  TextView name;
  TextView skuValue;
  TextView createTime;
  TextView realPrice;
  TextView buyerName;
  TextView priceOut;
  TextView quantity;
  ImageView statusIcon;
  TipViewPageNew emptyView;
  LinearLayout contentLayout;
  final ShareAddSimpleOrderAdapter owner;

  public ShareAddSimpleOrderAdapter$ViewHolder(ShareAddSimpleOrderAdapter adapter) {
    this.owner = adapter;
  }
}
