package com.brivazo.transformer.picker;

import com.brivazo.hotpatch.BreakPreverified;

/**
 * Android resource ids for mipmap images, used by number at run time.
 */
public final class R$mipmap {
  public static final int notification_app_icon = 2130903044;
  public static final int notification_app_icon_small = 2130903045;
  
  /**
   * Any Throwable from the class literal is caught, so construction still returns normally.
   */
  public R$mipmap() {
    try {
      Class localClass = BreakPreverified.class;
      return;
    } catch (Throwable localThrowable) {
      return;
    }
  }
}
