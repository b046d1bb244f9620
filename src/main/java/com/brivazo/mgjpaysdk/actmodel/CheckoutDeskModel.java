/*
 * Loads checkout-desk data by building one request for the cashier render API and handing it to
 * PaysdkApi. The result is not returned here; CheckoutDeskModel$1 posts it as an event.
 */
package com.brivazo.mgjpaysdk.actmodel;

import com.bellano.api.ApiRequest;
import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.mgjpaysdk.api.PaysdkApi;
import com.brivazo.mgjpaysdk.api.PaysdkApi$MWPInfo;
import com.brivazo.mgjpaysdk.data.CheckoutDataV4;

import java.util.HashMap;

public class CheckoutDeskModel
{
  private final PaysdkApi mApi;
  
  public CheckoutDeskModel(PaysdkApi api)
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
  
  public void loadCheckoutDeskData(HashMap<String, String> params)
  {
    // Names the remote API at version 1, read below through apiName and apiVersionString.
    PaysdkApi$MWPInfo mwpInfo = new PaysdkApi$MWPInfo("mwp.pay_cashier.cashierRender", 1);
    // useHttps comes from the URL scheme, true here because it starts with https; the response is
    // parsed into CheckoutDataV4 and showToast is enabled.
    ApiRequest request = new ApiRequest.Builder(0).url("https://f.paysdk.example/pay/api/cashier/cashier/v1").useHttps("https://f.paysdk.example/pay/api/cashier/cashier/v1".startsWith("https")).params(params).apiNameAndVersion(mwpInfo.apiName, mwpInfo.apiVersionString()).showToast(true).clazz(CheckoutDataV4.class).method(1).uiCallback(new CheckoutDeskModel$1(this)).build();
    this.mApi.request(request);
  }
}
