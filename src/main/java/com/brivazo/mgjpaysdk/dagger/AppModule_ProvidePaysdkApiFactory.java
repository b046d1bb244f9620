/*
 * Adapts AppModule.providePaysdkApi() to Dagger's Factory interface; get() asks the module on each
 * call and throws NullPointerException if it returns null, since the provider is not marked
 * @Nullable.
 */
package com.brivazo.mgjpaysdk.dagger;

import com.brivazo.mgjpaysdk.api.PaysdkApi;

import dagger.internal.Factory;

public final class AppModule_ProvidePaysdkApiFactory implements Factory<PaysdkApi> {
  private final AppModule module;

  public AppModule_ProvidePaysdkApiFactory(AppModule module) {  assert module != null;
    this.module = module;
  }

  @Override
  public PaysdkApi get() {  
    PaysdkApi provided = module.providePaysdkApi();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<PaysdkApi> create(AppModule module) {  
    return new AppModule_ProvidePaysdkApiFactory(module);
  }
}
