/*
 * Completion handler for the installment request that posts exactly one
 * MaibeiInstallmentModel$MaibeiInstallmentRequestDoneEvent through PFEvent for every response,
 * whether or not the API succeeded.
 */
package com.brivazo.mgjpaysdk.actmodel;

import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.mgjpaysdk.data.MaibeiInstallmentResultData;
import com.brivazo.mgjpfbasesdk.utils.PFEvent;
import com.brivazo.mwpsdk.api.CallbackList;
import com.brivazo.mwpsdk.api.IRemoteContext;
import com.brivazo.mwpsdk.api.IRemoteResponse;

class MaibeiInstallmentModel$1
  implements CallbackList.IRemoteCompletedCallback<MaibeiInstallmentResultData>
{
  final MaibeiInstallmentModel model;

  MaibeiInstallmentModel$1(MaibeiInstallmentModel model)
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
  public void onCompleted(IRemoteContext context, IRemoteResponse<MaibeiInstallmentResultData> response)
  {
    // Stays null unless isApiSuccess is true, so subscribers treat a null response field as
    // failure.
    MaibeiInstallmentResultData data = null;
    if (response.isApiSuccess()) {
      data = response.getData();
    }
    // The message is forwarded in both cases, giving subscribers the reason when data is null.
    PFEvent.post(new MaibeiInstallmentModel$MaibeiInstallmentRequestDoneEvent(data, response.getMsg()));
  }
}
