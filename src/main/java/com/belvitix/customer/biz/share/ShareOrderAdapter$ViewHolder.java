/*
 * Caches the child views of one share-order row, so that ShareOrderAdapter.getView looks them up
 * only when the row is inflated and reuses them each time the row is recycled.
 */
package com.belvitix.customer.biz.share;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.belvitix.customer.biz.share.adapter.CommentListAdapter;
import com.belvitix.customer.biz.share.view.LikeAvatarView;
import com.ixronex.view.AdapterLayout;
import com.belvitix.customer.view.ShareLablesView;
import com.belvitix.customer.view.TopImagesView;
import com.belvitix.lib.image.WebImageView;

public class ShareOrderAdapter$ViewHolder {
  WebImageView avatarView;

  TextView userNameText;
  TextView dateText;
  TextView reviewText;

  TopImagesView imagesView;

  ShareLablesView labelsView;

  View likeLayout;
  View commentLayout;
  View shareLayout;
  View userLayout;

  TextView likeCountText;
  TextView commentCountText;

  AdapterLayout commentList;

  Button commentButton;

  Button followButton;

  LikeAvatarView likeAvatarView;

  /**
   * Created the first time this row is bound to an item that has comments, then reused with new
   * data for every later item shown in this row.
   */
  CommentListAdapter commentAdapter;

  final ShareOrderAdapter adapter;

  public ShareOrderAdapter$ViewHolder(ShareOrderAdapter adapter) {
    this.adapter = adapter;
  }
}
