package com.brivazo.mwpsdk;

import com.brivazo.hotpatch.BreakPreverified;

public final class R$styleable
{
  public static final int MGJToastStyle_android_background = 1;
  public static final int MGJToastStyle_android_textColor = 0;
  public static final int MGJToastTheme_mgjToastStyle = 0;
  /**
   * Element order must match the index constants above, because styled attribute results are read
   * back by these positions.
   */
  public static final int[] MGJToastStyle = { 16842904, 16842964 };
  /**
   * The single element equals R$attr.mgjToastStyle, 2130772140.
   */
  public static final int[] MGJToastTheme = { 2130772140 };

  public R$styleable()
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
