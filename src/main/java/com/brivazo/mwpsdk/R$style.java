package com.brivazo.mwpsdk;

import com.brivazo.hotpatch.BreakPreverified;

public final class R$style
{
  /**
   * Style ids. MGJToastStyleDefault and MGJToastThemeDefault are consecutive (2131427523,
   * 2131427524) but must still be referenced by name.
   */
  public static final int DropdownPopupWindow = 2131427360;
  public static final int MGJToastStyleDefault = 2131427523;
  public static final int MGJToastThemeDefault = 2131427524;
  public static final int SelectActionMenuShare = 2131427375;
  public static final int SelectActionMenuWebSearch = 2131427376;
  public static final int SelectPopupDialog = 2131427377;

  public R$style()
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
