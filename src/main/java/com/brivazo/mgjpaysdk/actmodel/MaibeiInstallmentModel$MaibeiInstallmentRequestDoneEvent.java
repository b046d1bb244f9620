/*
 * Immutable event carrying an installment request's result: parsed data on API success, otherwise
 * null, plus the server message.
 */
package com.brivazo.mgjpaysdk.actmodel;

import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.mgjpaysdk.data.MaibeiInstallmentResultData;

public class MaibeiInstallmentModel$MaibeiInstallmentRequestDoneEvent
{
  /**
   * Null when the request did not report API success.
   */
  public final MaibeiInstallmentResultData response;
  public final String msg;
  
  public MaibeiInstallmentModel$MaibeiInstallmentRequestDoneEvent(MaibeiInstallmentResultData response, String msg)
  {
    try
    {
      // Keeps a reference to the hotpatch BreakPreverified class.
      Class<BreakPreverified> preverified = BreakPreverified.class;
    }
    catch (Throwable e)
    {
    }
    this.response = response;
    this.msg = msg;
  }
}
