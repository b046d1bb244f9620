package com.brivazo.mwpsdk;

import com.brivazo.hotpatch.BreakPreverified;

public final class R$raw
{
  /**
   * Raw resource id. Like every constant here, it is inlined into callers when compiled.
   */
  public static final int xwalk = 2131099667;

  public R$raw()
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
