/*
 * Base of every statistics event: the constructor captures shared header data, and toJsonString
 * turns the event into one JSON object. Header values come from StatCommon and CommonUtils. A
 * non-null StatConfig overrides key, channel and version when its values pass
 * CommonUtils.isValidString. fillCommonFields writes the header keys and then calls the subclass's
 * fillJson on the same object, so subclass keys are written last and can replace header keys. The
 * mid value is static and shared across all events.
 */
package com.tencent.wxop.stat.event;

import android.content.Context;

import com.brivazo.hotpatch.BreakPreverified;
import com.tencent.wxop.stat.StatCommon;
import com.tencent.wxop.stat.StatConfig;
import com.tencent.wxop.stat.StatSessionManager;
import com.tencent.wxop.stat.common.CommonUtils;
import com.tencent.wxop.stat.common.JsonHelper;
import com.tencent.wxop.stat.common.StatSession;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class StatEvent {
   protected static String mid;
   protected Context context;
   protected String key;
   protected String appVersion;
   protected String channel;
   protected int index;
   protected boolean important;
   protected long timestamp;
   protected int sessionId;
   protected StatSession statSession;
   protected String customUid;
   private StatConfig statConfig;

   static {
      mid = null;
   }

   StatEvent(final Context context, final int sessionId, final StatConfig statConfig) {
      super();
      // references the hot-patch marker class
      try {
         Class<BreakPreverified> preverifyBreaker = BreakPreverified.class;
      } catch (Throwable ignored) {}
      this.key = null;
      this.statSession = null;
      this.customUid = null;
      this.channel = null;
      this.appVersion = null;
      this.important = false;
      this.statConfig = null;
      this.context = context;
      // Stored in seconds, not milliseconds: 12345678 ms becomes 12345.
      this.timestamp = System.currentTimeMillis() / 1000L;
      this.sessionId = sessionId;
      this.channel = StatCommon.getChannel(context);
      this.appVersion = CommonUtils.getAppVersion(context);
      this.key = StatCommon.getAppKey(context);
      if (statConfig != null) {
         this.statConfig = statConfig;
         if (CommonUtils.isValidString(statConfig.getAppKey())) {
            this.key = statConfig.getAppKey();
         }
         if (CommonUtils.isValidString(statConfig.getChannel())) {
            this.channel = statConfig.getChannel();
         }
         if (CommonUtils.isValidString(statConfig.getVersion())) {
            this.appVersion = statConfig.getVersion();
         }
         // important comes only from a config; without one it stays false.
         this.important = statConfig.isImportant();
      }
      this.customUid = StatCommon.getCustomUid(context);
      this.statSession = StatSessionManager.getInstance(context).getSession(context);
      // getEventType runs here, before the subclass constructor body. Implementations must
      // therefore return a value that does not depend on subclass fields.
      if (this.getEventType() != EventType.NETWORK_DETECTOR) {
         this.index = CommonUtils.getEventIndex(context);
      } else {
         // A detector event gets the negated type value instead of drawing from
         // CommonUtils.getEventIndex.
         this.index = -EventType.NETWORK_DETECTOR.getValue();
      }
      // mid is reassigned from StatCommon.getMid only when the first check passes. It falls back
      // to "0" when that lookup is not a valid string.
      if (!com.tencent.a.a.a.a.h.b(mid) && !CommonUtils.isValidString(mid = StatCommon.getMid(context))) {
         mid = "0";
      }
   }

   private boolean fillCommonFields(final JSONObject jsonObject) {
      boolean fillJson = false;
      try {
         JsonHelper.putString(jsonObject, "ky", this.key);
         jsonObject.put("et", this.getEventType().getValue());
         if (this.statSession != null) {
            jsonObject.put("ui", this.statSession.getUserId());
            JsonHelper.putString(jsonObject, "mc", this.statSession.getMac());
            final int userType = this.statSession.getUserType();
            jsonObject.put("ut", userType);
            // ia is set to 1 only for user type 0 when the activation state is 1.
            if (userType == 0 && CommonUtils.getActivationState(this.context) == 1) {
               jsonObject.put("ia", 1);
            }
         }
         JsonHelper.putString(jsonObject, "cui", this.customUid);
         // Session-environment events skip av and ch.
         if (this.getEventType() != EventType.SESSION_ENV) {
            JsonHelper.putString(jsonObject, "av", this.appVersion);
            JsonHelper.putString(jsonObject, "ch", this.channel);
         }
         if (this.important) {
            jsonObject.put("impt", 1);
         }
         JsonHelper.putString(jsonObject, "mid", StatEvent.mid);
         jsonObject.put("idx", this.index);
         jsonObject.put("si", this.sessionId);
         jsonObject.put("ts", this.timestamp);
         jsonObject.put("dts", CommonUtils.getTimeDifference(this.context, false));
         // The subclass body is filled last, into the same object, after every header key.
         fillJson = this.fillJson(jsonObject);
      } catch (final Throwable t) {}
      return fillJson;
   }

   /**
    * 填写内容
    */
   public abstract boolean fillJson(final JSONObject p0) throws JSONException;

   /**
    * 事件的类型
    */
   public abstract EventType getEventType();

   public final long getTimestamp() {
      return this.timestamp;
   }

   public final StatConfig getStatConfig() {
      return this.statConfig;
   }

   public final Context getContext() {
      return this.context;
   }

   public final boolean isImportant() {
      return this.important;
   }

   public final String toJsonString() {
      String s = "";
      try {
         final JSONObject jsonObject = new JSONObject();
         // The boolean result is ignored, so a partially filled object is still serialised. An
         // empty string comes back only if building or printing the object throws.
         this.fillCommonFields(jsonObject);
         s = jsonObject.toString();
      } catch (final Throwable t) {}
      return s;
   }
}
