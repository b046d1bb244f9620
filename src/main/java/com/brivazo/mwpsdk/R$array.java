package com.brivazo.mwpsdk;

import com.brivazo.hotpatch.BreakPreverified;

/**
 * Array resource ids; each value must match an entry in the packaged resource table.
 */
public final class R$array
{
  public static final int xwalk_resources_list = 2131296262;

  public R$array()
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
