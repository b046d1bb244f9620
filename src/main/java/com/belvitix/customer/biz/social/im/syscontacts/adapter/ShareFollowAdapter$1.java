/*
 * Handles a click on a whole row. It reads the SysMessage stored as the view's tag under a fixed
 * key, takes "shareId" from its msg_text map, and opens that share order when the id is non-empty.
 */
package com.belvitix.customer.biz.social.im.syscontacts.adapter;

import android.text.TextUtils;
import android.view.View;

import com.jalvatro.bizcommon.imbase.msg.modle.SysMessage;
import com.jalvatro.bizcommon.jump.TS2Act;

class ShareFollowAdapter$1
  implements View.OnClickListener
{
  ShareFollowAdapter$1(ShareFollowAdapter adapter) {}
  
  public void onClick(View view)
  {
    String shareId = ((SysMessage)view.getTag(2131623962)).getMsg_text().get("shareId");
    if (!TextUtils.isEmpty(shareId)) {
      TS2Act.toShareOrder(view.getContext(), shareId);
    }
  }
}
