/*
 * Page-view event recording a page id, its referrer and an optional duration, written as pi, rf
 * and du.
 */
package com.tencent.wxop.stat.event;

import android.content.Context;

import com.brivazo.hotpatch.BreakPreverified;
import com.tencent.wxop.stat.StatConfig;
import com.tencent.wxop.stat.common.JsonHelper;

import org.json.JSONException;
import org.json.JSONObject;

public final class PageViewEvent extends StatEvent {
   String referrer;
   /**
    * Boxed so that null can mean no duration.
    */
   Long duration;
   String pageId;

   public PageViewEvent(final Context context, final String referrer, final String pageId, final int sessionId, final Long duration, final StatConfig statConfig) {
      super(context, sessionId, statConfig);
      // references the hot-patch marker class
      try {
         Class<BreakPreverified> preverifyBreaker = BreakPreverified.class;
      } catch (Throwable ignored) {}
      this.duration = null;
      this.referrer = referrer;
      this.pageId = pageId;
      this.duration = duration;
   }

   public final boolean fillJson(final JSONObject jsonObject) throws JSONException {
      JsonHelper.putString(jsonObject, "pi", this.pageId);
      JsonHelper.putString(jsonObject, "rf", this.referrer);
      // du is written only when a duration was given. Zero is still written, unlike CustomEvent,
      // which needs a value above zero.
      if (this.duration != null) {
         jsonObject.put("du", this.duration);
      }
      return true;
   }

   public final EventType getEventType() {
      return EventType.PAGE_VIEW;
   }
}
