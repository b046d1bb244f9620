/*
 * Handles label taps on banner pages in label mode. Brand and location taps behave alike: when the
 * adapter was set up with the AllTab or FollowTab click type, they log the tapped tag's text, and
 * then they open a share collection for the tag's id and text. Other label taps do nothing.
 */
package com.jalvatro.bizcommon.adapter;

import com.ixronex.utils.TypeEnum.ClickType;
import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.transformersdk.label.itf.ImageLabelListener$OnItemClickListener;
import com.brivazo.transformersdk.label.model.LabelData;
import com.brivazo.utils.MGVegetaGlass;
import com.jalvatro.bizcommon.jump.TS2Act;

import java.util.HashMap;
import java.util.Map;

class TopImagePagerAdapter$1
  implements ImageLabelListener$OnItemClickListener
{
  final TopImagePagerAdapter adapter;

  TopImagePagerAdapter$1(TopImagePagerAdapter adapter)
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
  public void clickBrand(String detail, String id)
  {
    // mClickType stays null until setImgType is called; in that case no event is logged, but the
    // jump below still happens.
    if ((this.adapter.mClickType == ClickType.AllTab) || (this.adapter.mClickType == ClickType.FollowTab))
    {
      Map<String, Object> map = new HashMap<String, Object>();
      map.put("tagName", detail);
      MGVegetaGlass.instance().event("10002005", map);
    }
    TS2Act.toShareListCollection(this.adapter.mContext, id, detail);
  }

  @Override
  public void clickLocation(String detail, String id)
  {
    if ((this.adapter.mClickType == ClickType.AllTab) || (this.adapter.mClickType == ClickType.FollowTab))
    {
      Map<String, Object> map = new HashMap<String, Object>();
      map.put("tagName", detail);
      MGVegetaGlass.instance().event("10002005", map);
    }
    TS2Act.toShareListCollection(this.adapter.mContext, id, detail);
  }

  @Override
  public void onClickLabel(LabelData data, String labelType) {}
}
