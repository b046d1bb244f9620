/*
 * Adapts AppModule.providePaymentFactory() to Dagger's Factory interface; get() asks the module on
 * each call and throws NullPointerException if it returns null, since the provider is not marked
 * @Nullable.
 */
package com.brivazo.mgjpaysdk.dagger;

import com.brivazo.mgjpaysdk.pay.PaymentFactory;

import dagger.internal.Factory;

public final class AppModule_ProvidePaymentFactoryFactory implements Factory<PaymentFactory> {
  private final AppModule module;

  public AppModule_ProvidePaymentFactoryFactory(AppModule module) {  assert module != null;
    this.module = module;
  }

  @Override
  public PaymentFactory get() {  
    PaymentFactory provided = module.providePaymentFactory();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<PaymentFactory> create(AppModule module) {  
    return new AppModule_ProvidePaymentFactoryFactory(module);
  }
}
