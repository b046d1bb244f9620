/*
 * Opens the share list of the user id fixed at construction, so each instance serves one avatar.
 */
package com.belvitix.customer.biz.social.im.syscontacts.adapter;

import android.view.View;

import com.jalvatro.bizcommon.jump.TS2Act;

class ShareFollowAdapter$3
  implements View.OnClickListener
{
  /**
   * Set once in the constructor and read on every click.
   */
  final String userId;

  ShareFollowAdapter$3(ShareFollowAdapter adapter, String userId)
  {
    this.userId = userId;
  }
  
  public void onClick(View view)
  {
    TS2Act.toPersonalShareList(view.getContext(), this.userId);
  }
}
