/*
 * Adapts AppModule.provideCheckoutDeskModel to Dagger's Factory interface, pulling a PaysdkApi
 * from apiProvider on each get() and throwing NullPointerException if the module returns null.
 */
package com.brivazo.mgjpaysdk.dagger;

import com.brivazo.mgjpaysdk.actmodel.CheckoutDeskModel;
import com.brivazo.mgjpaysdk.api.PaysdkApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppModule_ProvideCheckoutDeskModelFactory implements Factory<CheckoutDeskModel> {
  private final AppModule module;

  private final Provider<PaysdkApi> apiProvider;

  public AppModule_ProvideCheckoutDeskModelFactory(
      AppModule module, Provider<PaysdkApi> apiProvider) {  
    // These asserts check only when assertions are enabled; otherwise a null argument shows up on
    // the first get().
    assert module != null;
    this.module = module;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public CheckoutDeskModel get() {  
    // The api comes from its provider on each call; whether it is shared or new depends on that
    // provider.
    CheckoutDeskModel provided = module.provideCheckoutDeskModel(apiProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<CheckoutDeskModel> create(
      AppModule module, Provider<PaysdkApi> apiProvider) {  
    return new AppModule_ProvideCheckoutDeskModelFactory(module, apiProvider);
  }
}
