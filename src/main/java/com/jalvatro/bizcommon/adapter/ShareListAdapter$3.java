package com.jalvatro.bizcommon.adapter;

import com.brivazo.hotpatch.BreakPreverified;
import com.jalvatro.bizcommon.bizhelper.LevelHelper.CommunityApi.OnCallback;
import com.jalvatro.bizcommon.commonapi.modle.ShareOrderItem;
import com.taltedex.net.volley.response.BaseResp;

/**
 * Reply to a like request: success redraws the list; failure undoes the flag that the click set and
 * redraws the list.
 */
class ShareListAdapter$3
  implements OnCallback
{
  final ShareListAdapter adapter;
  final ShareOrderItem item;
  final boolean praise;

  ShareListAdapter$3(ShareListAdapter adapter, ShareOrderItem item, boolean praise)
  {
    this.adapter = adapter;
    this.item = item;
    this.praise = praise;
    // reference for the hot-patch framework
    try
    {
      Class<BreakPreverified> clazz = BreakPreverified.class;
    }
    catch (Throwable e) {}
  }

  @Override
  public void onSuccess(BaseResp baseResp)
  {
    this.adapter.notifyDataSetChanged();
  }

  @Override
  public void onFail()
  {
    this.item.setLiked(!this.praise);
    this.adapter.notifyDataSetChanged();
  }
}
