/*
 * Callback for the checkout-desk request that turns each outcome into one
 * CheckoutDeskDataLoadedEvent posted through PFPayEvent, so listeners learn of success or failure
 * from the event bus rather than from a return value.
 */
package com.brivazo.mgjpaysdk.actmodel;

import com.bellano.api.UICallback;
import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.mgjpaysdk.data.CheckoutDataV4;
import com.brivazo.mgjpaysdk.otto.CheckoutDeskDataLoadedEvent;
import com.brivazo.mgjpaysdk.otto.PFPayEvent;

class CheckoutDeskModel$1
  implements UICallback<CheckoutDataV4>
{
  final CheckoutDeskModel model;

  CheckoutDeskModel$1(CheckoutDeskModel model)
  {
    this.model = model;
    try
    {
      // Keeps a reference to the hotpatch BreakPreverified class.
      Class<BreakPreverified> preverified = BreakPreverified.class;
    }
    catch (Throwable e)
    {
    }
  }
  
  @Override
  public void onFailure(int code, String message)
  {
    // Failure builds the event from the message and code, with no checkout data.
    PFPayEvent.post(new CheckoutDeskDataLoadedEvent(message, code));
  }
  
  @Override
  public void onSuccess(CheckoutDataV4 data)
  {
    // Success wraps the parsed CheckoutDataV4 in the event.
    PFPayEvent.post(new CheckoutDeskDataLoadedEvent(data));
  }
}
