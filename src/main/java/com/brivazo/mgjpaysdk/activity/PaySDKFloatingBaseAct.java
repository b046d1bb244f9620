/*
 * Abstract base for the SDK's floating fragment activities that adds a toast overload taking a
 * string resource id.
 */
package com.brivazo.mgjpaysdk.activity;

import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.mgjpfbasesdk.activity.PFFloatingFragmentAct;

public abstract class PaySDKFloatingBaseAct extends PFFloatingFragmentAct
{
  public PaySDKFloatingBaseAct()
  {
    try
    {
      // Keeps a reference to the hotpatch BreakPreverified class.
      Class<BreakPreverified> preverified = BreakPreverified.class;
    }
    catch (Throwable e)
    {
    }
  }

  public void showToast(int resId)
  {
    // Resolves the id with getString and hands the text to the inherited String overload.
    showToast(getString(resId));
  }
}
