package com.jalvatro.bizcommon.adapter;

import com.brivazo.hotpatch.BreakPreverified;
import com.jalvatro.bizcommon.bizhelper.LevelHelper.CommunityApi.OnCallback;
import com.taltedex.net.volley.response.BaseResp;

/**
 * Reply to a like request: success redraws the list; failure undoes nothing, so the flag and icon
 * stay as the click set them.
 */
class ShareListAdapter$3
  implements OnCallback
{
  final ShareListAdapter adapter;

  ShareListAdapter$3(ShareListAdapter adapter)
  {
    this.adapter = adapter;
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
  public void onFail() {}
}
