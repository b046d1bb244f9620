package com.brivazo.mwpsdk;

import com.brivazo.hotpatch.BreakPreverified;

/**
 * Menu resource id; it must match the packaged resource table, or lookup throws
 * Resources.NotFoundException.
 */
public final class R$menu
{
  public static final int select_action_menu = 2131689472;

  public R$menu()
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
