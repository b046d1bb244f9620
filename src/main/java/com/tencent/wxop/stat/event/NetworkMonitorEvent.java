/*
 * Network-monitor event carrying the operator, the connection name from StatMonitor, and an
 * optional sub-property set after construction. The operator is looked up once and cached in a
 * static field shared by all instances.
 */
package com.tencent.wxop.stat.event;

import android.content.Context;

import com.brivazo.hotpatch.BreakPreverified;
import com.tencent.wxop.stat.StatConfig;
import com.tencent.wxop.stat.StatMonitor;
import com.tencent.wxop.stat.common.CommonUtils;
import com.tencent.wxop.stat.common.JsonHelper;

import org.json.JSONException;
import org.json.JSONObject;

public final class NetworkMonitorEvent extends StatEvent {
   private String connectionName;
   /**
    * Static, so there is one value for all instances. It is filled by the first constructor call
    * that finds it null.
    */
   private static String operator;
   private String subProperty;

   static {
      NetworkMonitorEvent.operator = null;
   }

   public NetworkMonitorEvent(final Context context, final int sessionId, final StatConfig statConfig) {
      super(context, sessionId, statConfig);
      // references the hot-patch marker class
      try {
         Class<BreakPreverified> preverifyBreaker = BreakPreverified.class;
      } catch (Throwable ignored) {}
      this.connectionName = null;
      this.subProperty = null;
      // The connection name is captured when the event is built, not when it is serialised.
      this.connectionName = StatMonitor.getInstance(context).getConnectionName();
      if (NetworkMonitorEvent.operator == null) {
         // If getOperator returns null, the next constructor tries again.
         NetworkMonitorEvent.operator = CommonUtils.getOperator(context);
      }
   }

   public final void setSubProperty(final String subProperty) {
      this.subProperty = subProperty;
   }

   public final boolean fillJson(final JSONObject jsonObject) throws JSONException {
      JsonHelper.putString(jsonObject, "op", NetworkMonitorEvent.operator);
      JsonHelper.putString(jsonObject, "cn", this.connectionName);
      // Unlike op and cn, sp goes through org.json's put, so a null sub-property removes the key.
      jsonObject.put("sp", this.subProperty);
      return true;
   }

   public final EventType getEventType() {
      return EventType.NETWORK_MONITOR;
   }
}
