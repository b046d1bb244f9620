/*
 * Carries a custom event's id and either a JSON array or a key-value object. Equality and hashing
 * both compare the toString text.
 */
package com.tencent.wxop.stat.event;

import com.brivazo.hotpatch.BreakPreverified;

import org.json.JSONArray;
import org.json.JSONObject;

public final class EventPayload {
   public String eventId;
   public JSONArray jsonArray;
   public JSONObject keyValues;

   public EventPayload() {
      super();
      // The no-argument form leaves keyValues null, while the id form starts with an empty object.
      // So two payloads with the same id e print as "e," and "e,{}" and are not equal.
      this.keyValues = null;
   }

   public EventPayload(final String eventId) {
      super();
      // references the hot-patch marker class
      try {
         Class<BreakPreverified> preverifyBreaker = BreakPreverified.class;
      } catch (Throwable ignored) {}
      this.keyValues = null;
      this.eventId = eventId;
      this.keyValues = new JSONObject();
   }

   public final boolean equals(final Object o) {
      boolean b = false;
      if (o != null) {
         if (this == o) {
            b = true;
         } else if (o instanceof EventPayload) {
            final EventPayload eventPayload = (EventPayload) o;
            b = this.toString().equals(eventPayload.toString());
         }
      }
      return b;
   }

   public final int hashCode() {
      // The hash follows the current JSON content. Changing jsonArray or keyValues after the
      // payload is used as a map or set key makes it unfindable.
      return this.toString().hashCode();
   }

   public final String toString() {
      final StringBuilder sb = new StringBuilder(32);
      // A null id appends the text null, and the comma always follows the id.
      sb.append(this.eventId).append(",");
      if (this.jsonArray != null) {
         sb.append(this.jsonArray.toString());
      }
      if (this.keyValues != null) {
         sb.append(this.keyValues.toString());
      }
      return sb.toString();
   }
}
