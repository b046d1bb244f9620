/*
 * Dagger factory that builds a new MaibeiInstallmentModel on every get call, taking a PaysdkApi
 * from the injected provider each time.
 */
package com.brivazo.mgjpaysdk.actmodel;

import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.mgjpaysdk.api.PaysdkApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MaibeiInstallmentModel_Factory
  implements Factory<MaibeiInstallmentModel>
{
  private final Provider<PaysdkApi> apiProvider;
  
  public MaibeiInstallmentModel_Factory(Provider<PaysdkApi> apiProvider)
  {
    try
    {
      // Keeps a reference to the hotpatch BreakPreverified class.
      Class<BreakPreverified> preverified = BreakPreverified.class;
    }
    catch (Throwable e)
    {
    }
    // A null provider is rejected here only when Java assertions are enabled; otherwise it fails
    // later in get.
    assert (apiProvider != null);
    this.apiProvider = apiProvider;
  }
  
  public static Factory<MaibeiInstallmentModel> create(Provider<PaysdkApi> provider)
  {
    return new MaibeiInstallmentModel_Factory(provider);
  }
  
  @Override
  public MaibeiInstallmentModel get()
  {
    // Nothing is cached, so whether models share one PaysdkApi depends on the provider's scope.
    return new MaibeiInstallmentModel(this.apiProvider.get());
  }
}
