/*
 * One shared click handler serves every like icon in ShareListAdapter. It reads the item index
 * from the icon's tag, flips the item's liked flag and icon at once, then asks the adapter to send
 * the request; the request's failure callback flips the flag back. A logged-out user is sent to
 * login and nothing is changed.
 */
package com.jalvatro.bizcommon.adapter;

import android.view.View;
import android.widget.ImageView;

import com.ixronex.utils.anim.CommonAnimation;
import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.utils.MGVegetaGlass;
import com.jalvatro.bizcommon.R;
import com.jalvatro.bizcommon.commonapi.modle.ShareOrderItem;
import com.jalvatro.bizcommon.jump.TS2Act;
import com.taltedex.amutil.application.TSAppUtil;
import com.taltedex.usercenter.UserManager;

import java.util.HashMap;

class ShareListAdapter$4
  implements View.OnClickListener
{
  final ShareListAdapter adapter;

  ShareListAdapter$4(ShareListAdapter adapter)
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
  public void onClick(View view)
  {
    if (!UserManager.isLogin(TSAppUtil.application))
    {
      TS2Act.toLogin(this.adapter.mContext);
      return;
    }
    // The tag is the datas index set in getView; an icon that was never bound to an item has no
    // tag, and the tap is ignored.
    if (view.getTag() != null)
    {
      int position = (Integer) view.getTag();
      ShareOrderItem item = this.adapter.datas.get(position);
      if (!item.hasLiked())
      {
        // The flag and icon change before the request so the tap shows at once; the animation only
        // plays when liking, and events are only logged for the share-area list type.
        item.setLiked(true);
        ((ImageView) view).setImageResource(R.drawable.icon_new_home_like);
        this.adapter.doLike(item.id, true, position);
        CommonAnimation.playLikeAnimation(view);
        // 选中-10000179（存位置）
        if (this.adapter.mItemType == ShareListAdapter.FIND_FRAGMENT)
        {
          HashMap map = new HashMap();
          map.put("index", "" + position);
          MGVegetaGlass.instance().event("10000179", map);
        }
      }
      else
      {
        item.setLiked(false);
        ((ImageView) view).setImageResource(R.drawable.icon_new_home_unlike);
        this.adapter.doLike(item.id, false, position);
        // 未选中-10000180（存位置）
        if (this.adapter.mItemType == ShareListAdapter.FIND_FRAGMENT)
        {
          HashMap map = new HashMap();
          map.put("index", "" + position);
          MGVegetaGlass.instance().event("10000180", map);
        }
      }
    }
  }
}
