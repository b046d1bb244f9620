/*
 * Opens the share order whose id is the String tag stored under a fixed key on the clicked view.
 */
package com.belvitix.customer.biz.social.im.syscontacts.adapter;

import android.view.View;

import com.jalvatro.bizcommon.jump.TS2Act;

class ShareFollowAdapter$2
  implements View.OnClickListener
{
  ShareFollowAdapter$2(ShareFollowAdapter adapter) {}
  
  public void onClick(View view)
  {
    TS2Act.toShareOrder(view.getContext(), (String)view.getTag(2131623965));
  }
}
