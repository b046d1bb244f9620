/*
 * Network-detector event built on one static StatConfig shared by all instances, with session id
 * 0. Its body holds only the app key from StatCommon, stored under actky.
 */
package com.tencent.wxop.stat.event;

import android.content.Context;

import com.brivazo.hotpatch.BreakPreverified;
import com.tencent.wxop.stat.StatCommon;
import com.tencent.wxop.stat.StatConfig;
import com.tencent.wxop.stat.common.JsonHelper;

import org.json.JSONObject;

public final class NetworkDetectorEvent extends StatEvent {
   public static final StatConfig statConfig = new StatConfig();

   static {
      // StatEvent uses this key as ky when it passes CommonUtils.isValidString, overriding the key
      // from StatCommon.
      statConfig.setAppKey("YOUR_APP_KEY");
   }

   public NetworkDetectorEvent(final Context context) {
      // StatEvent gives this type a negative index, the negated NETWORK_DETECTOR value, instead of
      // the running event index.
      super(context, 0, NetworkDetectorEvent.statConfig);
      // references the hot-patch marker class
      try {
         Class<BreakPreverified> preverifyBreaker = BreakPreverified.class;
      } catch (Throwable ignored) {}
   }

   public final boolean fillJson(final JSONObject jsonObject) {
      JsonHelper.putString(jsonObject, "actky", StatCommon.getAppKey(this.context));
      return true;
   }

   public final EventType getEventType() {
      return EventType.NETWORK_DETECTOR;
   }
}
