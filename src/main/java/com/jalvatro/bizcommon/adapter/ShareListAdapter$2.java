/*
 * Click handler for the second card in a ShareListAdapter row, built with that card's index in the
 * adapter's data; it logs an event chosen by the adapter's list type and then hands the item id to
 * TS2Act.toShareOrder.
 */
package com.jalvatro.bizcommon.adapter;

import android.view.View;

import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.utils.MGVegetaGlass;
import com.jalvatro.bizcommon.commonapi.modle.ShareOrderItem;
import com.jalvatro.bizcommon.jump.TS2Act;

import java.util.HashMap;
import java.util.Map;

class ShareListAdapter$2
  implements View.OnClickListener
{
  final ShareListAdapter adapter;
  final int position;
  final ShareOrderItem item;

  ShareListAdapter$2(ShareListAdapter adapter, int position, ShareOrderItem item)
  {
    this.adapter = adapter;
    this.position = position;
    this.item = item;
    // reference for the hot-patch framework
    try
    {
      Class<BreakPreverified> clazz = BreakPreverified.class;
    }
    catch (Throwable e) {}
  }

  @Override
  public void onClick(View view)
  {
    // 分享区
    if (this.adapter.mItemType == ShareListAdapter.FIND_FRAGMENT)
    {
      Map map = new HashMap();
      // For the share-area type this event carries only the index, which is always odd here
      // because the second card sits at row times two plus one.
      map.put("index", "" + this.position);
      MGVegetaGlass.instance().event("10002025", map);
    }
    // 我的分享列表
    else if (this.adapter.mItemType == ShareListAdapter.MINE_SHARE_DETAIL)
    {
      Map map = new HashMap();
      map.put("id", "" + this.item.id);
      MGVegetaGlass.instance().event("00000178", map);
    }
    TS2Act.toShareOrder(this.adapter.mContext, this.item.id);
  }
}
