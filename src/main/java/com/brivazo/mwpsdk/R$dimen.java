package com.brivazo.mwpsdk;

import com.brivazo.hotpatch.BreakPreverified;

/**
 * Dimension resource ids. A static final int is copied into each class that uses it when compiled,
 * so a renumbered id here alone leaves callers stale.
 */
public final class R$dimen
{
  public static final int color_button_height = 2131230828;
  public static final int color_picker_gradient_margin = 2131230829;
  public static final int config_min_scaling_span = 2131230830;
  public static final int config_min_scaling_touch_major = 2131230831;
  public static final int dropdown_item_divider_height = 2131230877;
  public static final int dropdown_item_height = 2131230878;
  public static final int link_preview_overlay_radius = 2131230906;

  public R$dimen()
  {
    try
    {
      // Referencing BreakPreverified keeps this class from being pre-verified
      Class preverifiedClass = BreakPreverified.class;
      return;
    }
    catch (Throwable ignored)
    {
    }
  }
}
