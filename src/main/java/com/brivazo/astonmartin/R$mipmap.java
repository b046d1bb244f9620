package com.brivazo.astonmartin;

import com.brivazo.hotpatch.BreakPreverified;

/**
 * Mipmap resource IDs, type 0x03. 2130903044 is 0x7F030004, entry 4.
 */
public final class R$mipmap {
   public static final int notification_app_icon = 2130903044;
   public static final int notification_app_icon_small = 2130903045;

   public R$mipmap() {
      try {
         // References the hotpatch class so this class is not pre-verified.
         Class preverifiedClass = BreakPreverified.class;
      } catch (Throwable ignored) {
         ;
      }
   }
}
