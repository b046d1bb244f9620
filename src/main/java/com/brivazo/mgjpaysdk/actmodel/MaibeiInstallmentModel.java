/*
 * Requests installment render data over the MWP path of PaysdkApi. The outcome is not returned but
 * posted as a request-done event by MaibeiInstallmentModel$1.
 */
package com.brivazo.mgjpaysdk.actmodel;

import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.mgjpaysdk.api.PaysdkApi;
import com.brivazo.mgjpaysdk.api.PaysdkApi$MWPInfo;
import com.brivazo.mgjpaysdk.pay.Payment;

import javax.inject.Inject;

public class MaibeiInstallmentModel
{
  private final PaysdkApi mApi;
  
  /**
   * Constructor injection; MaibeiInstallmentModel_Factory creates instances through it.
   */
  @Inject
  public MaibeiInstallmentModel(PaysdkApi api)
  {
    try
    {
      // Keeps a reference to the hotpatch BreakPreverified class.
      Class<BreakPreverified> preverified = BreakPreverified.class;
    }
    catch (Throwable e)
    {
    }
    this.mApi = api;
  }
  
  public void requestData(Payment.PayBaseParam param)
  {
    MaibeiInstallmentModel$1 callback = new MaibeiInstallmentModel$1(this);
    // The parameters are flattened with toMap and sent to the installment render API at version 1.
    this.mApi.requestDataByMwp(param.toMap(), new PaysdkApi$MWPInfo("mwp.pay_cashier.installmentRender", 1), callback);
  }
}
