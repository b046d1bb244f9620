/*
 * Reads a String URL tagged on the clicked view under a fixed key and opens it through
 * TS2Act.toUri, ignoring null or empty tags.
 */
package com.belvitix.customer.biz.social.im.syscontacts.adapter;

import android.text.TextUtils;
import android.view.View;

import com.jalvatro.bizcommon.jump.TS2Act;

class StarBallCommentAdapter$1
  implements View.OnClickListener
{
  StarBallCommentAdapter$1(StarBallCommentAdapter adapter) {}
  
  public void onClick(View view)
  {
    String url = (String)view.getTag(2131623962);
    if (!TextUtils.isEmpty(url)) {
      TS2Act.toUri(view.getContext(), url);
    }
  }
}
