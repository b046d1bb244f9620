/*
 * Adapts AppModule.providePaymentService to Dagger's Factory interface, fetching a Toaster and a
 * PaysdkApi from their providers on each get() and throwing NullPointerException if the module
 * returns null.
 */
package com.brivazo.mgjpaysdk.dagger;

import com.brivazo.mgjpaysdk.api.PaymentService;
import com.brivazo.mgjpaysdk.api.PaysdkApi;
import com.brivazo.mgjpaysdk.util.Toaster;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppModule_ProvidePaymentServiceFactory implements Factory<PaymentService> {
  private final AppModule module;

  private final Provider<Toaster> toasterProvider;

  private final Provider<PaysdkApi> apiProvider;

  public AppModule_ProvidePaymentServiceFactory(
      AppModule module, Provider<Toaster> toasterProvider, Provider<PaysdkApi> apiProvider) {  
    // These asserts check only when assertions are enabled; otherwise a null argument shows up on
    // the first get().
    assert module != null;
    this.module = module;
    assert toasterProvider != null;
    this.toasterProvider = toasterProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public PaymentService get() {  
    // Java evaluates arguments left to right, so the Toaster is fetched before the PaysdkApi; each
    // comes from its provider on every call.
    PaymentService provided = module.providePaymentService(toasterProvider.get(), apiProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<PaymentService> create(
      AppModule module, Provider<Toaster> toasterProvider, Provider<PaysdkApi> apiProvider) {  
    return new AppModule_ProvidePaymentServiceFactory(module, toasterProvider, apiProvider);
  }
}
