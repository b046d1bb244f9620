/*
 * Opens the String stored as a tag on the clicked view, under a fixed key, through TS2Act.toUri.
 */
package com.belvitix.customer.biz.social.im.syscontacts.adapter;

import android.text.TextUtils;
import android.view.View;

import com.jalvatro.bizcommon.jump.TS2Act;

class ByuerCommentAdapter$1
  implements View.OnClickListener
{
  ByuerCommentAdapter$1(ByuerCommentAdapter adapter) {}
  
  public void onClick(View view)
  {
    String url = (String)view.getTag(2131623962);
    // A null or empty tag makes the click do nothing.
    if (!TextUtils.isEmpty(url)) {
      TS2Act.toUri(view.getContext(), url);
    }
  }
}
