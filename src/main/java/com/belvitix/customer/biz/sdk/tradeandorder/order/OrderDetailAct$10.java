/*
 * Drives the countdown display on the order detail screen. Each tick splits the time text into the
 * hour, minute and second fields. When the countdown ends, it zeroes those fields, posts two order
 * refresh actions on the TSEvent bus and reloads the order detail through the activity.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.order;

import android.content.Intent;

import com.brivazo.hotpatch.BreakPreverified;
import com.taltedex.amutil.TsCountDown;
import com.taltedex.amutil.manager.TSEvent;

class OrderDetailAct$10
  implements TsCountDown.CounterDownListener
{
  final OrderDetailAct activity;
  
  OrderDetailAct$10(OrderDetailAct act)
  {
    this.activity = act;
    try
    {
      // Refers to BreakPreverified so this class is not pre-verified.
      Class<BreakPreverified> patchClass = BreakPreverified.class;
    }
    catch (Throwable e) {}
  }
  
  @Override
  public void onTimeText(String timeText)
  {
    String[] parts = timeText.split(":");
    // Text with fewer than three colon-separated parts, such as "12:30", is ignored and the
    // previous digits stay on screen. "01:02:03" shows 01, 02 and 03, and any parts after the
    // third are dropped.
    if (parts.length >= 3)
    {
      this.activity.txtReduceingTimeH.setText(parts[0]);
      this.activity.txtReduceingTimeM.setText(parts[1]);
      this.activity.txtReduceingTimeS.setText(parts[2]);
    }
  }
  
  @Override
  public void onFinish()
  {
    this.activity.txtReduceingTimeH.setText("00");
    this.activity.txtReduceingTimeM.setText("00");
    this.activity.txtReduceingTimeS.setText("00");
    // Both events are posted before loadOrderDetail runs, so listeners elsewhere hear of the
    // change without waiting for this screen's reload.
    Intent infoIntent = new Intent("mine_order_info_refresh");
    TSEvent.getBus().post(infoIntent);
    Intent listIntent = new Intent("action_show_order_list_refresh");
    TSEvent.getBus().post(listIntent);
    this.activity.loadOrderDetail();
  }
}
