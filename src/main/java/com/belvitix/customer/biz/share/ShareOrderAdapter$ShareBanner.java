/*
 * Supplies one pager image for a share-order row: the image URL is TSConst.IMAGE_HOST with the
 * stored path appended, and the jump URI is returned exactly as given.
 */
package com.belvitix.customer.biz.share;

import com.belvitix.customer.TSConst;
import com.belvitix.customer.view.IBanner;

public class ShareOrderAdapter$ShareBanner implements IBanner {

  final ShareOrderAdapter adapter;
  private String jumpUri;
  private String imagePath;

  public ShareOrderAdapter$ShareBanner(ShareOrderAdapter adapter, String jumpUri, String imagePath) {
    this.adapter = adapter;
    this.jumpUri = jumpUri;
    this.imagePath = imagePath;
  }

  @Override
  public String getImageUrl() {
    return TSConst.IMAGE_HOST + imagePath;
  }

  @Override
  public String getJumpUri() {
    return jumpUri;
  }
}
