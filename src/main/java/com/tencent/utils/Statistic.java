/*
 * Holds a text with a numeric value and the text's length.
 */
package com.tencent.utils;

import com.brivazo.hotpatch.BreakPreverified;

public class Statistic {
   public String text;
   public long value;
   public long length;

   public Statistic(final String text, final int value) {
      super();
      // references the hot-patch marker class
      try {
         Class<BreakPreverified> preverifyBreaker = BreakPreverified.class;
      } catch (Throwable ignored) {}
      this.text = text;
      this.value = value;
      // With null text, length keeps its default of 0.
      if (this.text != null) {
         this.length = text.length();
      }
   }
}
