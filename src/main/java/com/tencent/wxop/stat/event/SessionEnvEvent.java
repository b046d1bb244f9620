/*
 * Session-environment event that adds the user type, an optional config object and an ncts flag.
 * It then lets an EventSender, built at construction, append its information with no thread.
 */
package com.tencent.wxop.stat.event;

import android.content.Context;

import com.brivazo.hotpatch.BreakPreverified;
import com.tencent.wxop.stat.StatConfig;
import com.tencent.wxop.stat.common.CommonUtils;
import com.tencent.wxop.stat.common.EventSender;

import org.json.JSONException;
import org.json.JSONObject;

public final class SessionEnvEvent extends StatEvent {
   private EventSender eventSender;
   private JSONObject cfgJson;

   public SessionEnvEvent(final Context context, final int sessionId, final JSONObject cfgJson, final StatConfig statConfig) {
      super(context, sessionId, statConfig);
      // references the hot-patch marker class
      try {
         Class<BreakPreverified> preverifyBreaker = BreakPreverified.class;
      } catch (Throwable ignored) {}
      this.cfgJson = null;
      this.eventSender = new EventSender(context);
      this.cfgJson = cfgJson;
   }

   public final boolean fillJson(final org.json.JSONObject jsonObject) throws JSONException {
      if (this.statSession != null) {
         // StatEvent has already written ut from the same session, so this put sets the same key
         // again.
         jsonObject.put("ut", this.statSession.getUserType());
      }
      if (this.cfgJson != null) {
         jsonObject.put("cfg", this.cfgJson);
      }
      // ncts is added as 1 only when CommonUtils.shouldReportNcts allows it; otherwise it is
      // omitted.
      if (CommonUtils.shouldReportNcts(this.context)) {
         jsonObject.put("ncts", 1);
      }
      // A null thread is passed, unlike ErrorEvent, which passes its stored thread.
      this.eventSender.appendInfo(jsonObject, null);
      return true;
   }

   public final EventType getEventType() {
      return EventType.SESSION_ENV;
   }
}
