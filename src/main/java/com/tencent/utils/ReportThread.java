/*
 * Sends one report as an HTTP GET through HttpUtils.request, using the given context and bundle,
 * on its own thread once start() is called.
 */
package com.tencent.utils;

import android.content.Context;
import android.os.Bundle;

import com.brivazo.hotpatch.BreakPreverified;

final class ReportThread extends Thread {
   final Context context;
   final Bundle bundle;

   ReportThread(final Context context, final Bundle bundle) {
      super();
      this.context = context;
      this.bundle = bundle;
      // references the hot-patch marker class
      try {
         Class<BreakPreverified> preverifyBreaker = BreakPreverified.class;
      } catch (Throwable ignored) {}
   }

   public void run() {
      try {
         HttpUtils.request(this.context, "http://cgi.report.example/report/report", "GET", this.bundle);
      } catch (final Exception e) {
         e.printStackTrace();
      }
   }
}
