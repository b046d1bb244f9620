/*
 * Serialises a custom event: its id, an optional duration, and either a JSON array or key-value
 * properties from an EventPayload that callers reach through getPayload. Before writing
 * key-values, fillJson merges in the properties configured for the event id through StatUtils,
 * which changes the payload itself.
 */
package com.tencent.wxop.stat.event;

import android.content.Context;

import com.brivazo.hotpatch.BreakPreverified;
import com.tencent.wxop.stat.StatConfig;
import com.tencent.wxop.stat.StatUtils;

import java.util.Map;
import java.util.Properties;

import org.json.JSONException;
import org.json.JSONObject;

public final class CustomEvent extends StatEvent {
   protected EventPayload payload;
   private long duration;

   public CustomEvent(final Context context, final int sessionId, final String eventId, final StatConfig statConfig) {
      super(context, sessionId, statConfig);
      // references the hot-patch marker class
      try {
         Class<BreakPreverified> preverifyBreaker = BreakPreverified.class;
      } catch (Throwable ignored) {}
      this.payload = new EventPayload();
      // -1 marks no duration; fillJson writes du only for values above zero.
      this.duration = -1L;
      this.payload.eventId = eventId;
   }

   public final EventPayload getPayload() {
      return this.payload;
   }

   public final boolean fillJson(final JSONObject jsonObject) throws JSONException {
      jsonObject.put("ei", this.payload.eventId);
      if (this.duration > 0L) {
         jsonObject.put("du", this.duration);
      }
      // An array payload takes precedence: when jsonArray is set, only ar is written, and both
      // key-values and configured properties are skipped.
      if (this.payload.jsonArray == null) {
         if (this.payload.eventId != null) {
            final Properties properties = StatUtils.getEventProperties(this.payload.eventId);
            if (properties != null && properties.size() > 0) {
               // Configured properties are put over existing entries, so they win on shared keys.
               // With keyValues a=1 and properties a=2 and b=3, the result holds a=2 and b=3.
               if (this.payload.keyValues != null && this.payload.keyValues.length() != 0) {
                  for (final Map.Entry entry : properties.entrySet()) {
                     try {
                        this.payload.keyValues.put(entry.getKey().toString(), entry.getValue());
                     } catch (JSONException e) {
                        e.printStackTrace();
                     }
                  }
               } else {
                  // When there are no existing entries, the payload's keyValues is replaced by a
                  // new object built from the properties.
                  this.payload.keyValues = new JSONObject((Map) properties);
               }
            }
         }
         // If keyValues is still null, org.json's put removes kv, so the key is left out.
         jsonObject.put("kv", this.payload.keyValues);
      } else {
         jsonObject.put("ar", this.payload.jsonArray);
      }
      return true;
   }

   public final EventType getEventType() {
      return EventType.CUSTOM;
   }
}
