package com.brivazo.mwpsdk;

import com.brivazo.hotpatch.BreakPreverified;

public final class R
{
  public R()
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
