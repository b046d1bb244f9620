package com.brivazo.mwpsdk;

import com.brivazo.hotpatch.BreakPreverified;

/**
 * Attribute ids. mgjToastStyle's value, 2130772140, also appears inside R$styleable.MGJToastTheme,
 * and the two must stay equal.
 */
public final class R$attr
{
  public static final int mgjToastStyle = 2130772140;
  public static final int select_dialog_multichoice = 2130772006;
  public static final int select_dialog_singlechoice = 2130772007;

  public R$attr()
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
