/*
 * Serialises an error as its printed stack trace plus an error-type code. The first constructor
 * records type 99. The second records type 2 and keeps the thread, and fillJson adds EventSender
 * information only for types 2 and 3.
 */
package com.tencent.wxop.stat.event;

import android.content.Context;

import com.brivazo.hotpatch.BreakPreverified;
import com.tencent.wxop.stat.StatConfig;
import com.tencent.wxop.stat.common.EventSender;
import com.tencent.wxop.stat.common.JsonHelper;

import java.io.PrintWriter;
import java.io.StringWriter;

import org.json.JSONException;
import org.json.JSONObject;

public final class ErrorEvent extends StatEvent {
   private int errorType;
   private String stackTrace;
   private Thread thread;
   private int maxLength;

   public ErrorEvent(final Context context, final int sessionId, final Throwable throwable, final StatConfig statConfig) {
      super(context, sessionId, statConfig);
      // references the hot-patch marker class
      try {
         Class<BreakPreverified> preverifyBreaker = BreakPreverified.class;
      } catch (Throwable ignored) {}
      this.maxLength = 100;
      this.thread = null;
      // If the throwable is null, stackTrace stays null and errorType stays 0.
      this.saveStackTrace(99, throwable);
   }

   public ErrorEvent(final Context context, final int sessionId, final Throwable throwable, final Thread thread) {
      // No StatConfig is passed, so the key, channel and version come from the StatEvent defaults.
      super(context, sessionId, null);
      this.maxLength = 100;
      this.thread = null;
      this.saveStackTrace(2, throwable);
      this.thread = thread;
   }

   private void saveStackTrace(final int type, final Throwable e) {
      if (e != null) {
         final StringWriter stringWriter = new StringWriter();
         final PrintWriter printWriter = new PrintWriter(stringWriter);
         // The full trace, causes included, is printed into the string buffer, and the writer is
         // closed only after the text has been taken.
         e.printStackTrace(printWriter);
         this.stackTrace = stringWriter.toString();
         this.errorType = type;
         printWriter.close();
      }
   }

   public final boolean fillJson(final JSONObject jsonObject) throws JSONException {
      JsonHelper.putString(jsonObject, "er", this.stackTrace);
      jsonObject.put("ea", this.errorType);
      // Types 2 and 3 get extra information from a fresh EventSender together with the stored
      // thread; the first constructor's type 99 does not.
      if (this.errorType == 2 || this.errorType == 3) {
         new EventSender(this.context).appendInfo(jsonObject, this.thread);
      }
      return true;
   }

   public final EventType getEventType() {
      return EventType.ERROR;
   }
}
