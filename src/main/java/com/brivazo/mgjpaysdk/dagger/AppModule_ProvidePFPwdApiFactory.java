/*
 * Adapts AppModule.providePFPwdApi() to Dagger's Factory interface; get() asks the module on each
 * call and throws NullPointerException if it returns null, since the provider is not marked
 * @Nullable.
 */
package com.brivazo.mgjpaysdk.dagger;

import com.brivazo.mgjpfbasesdk.pwd.PFPwdApi;

import dagger.internal.Factory;

public final class AppModule_ProvidePFPwdApiFactory implements Factory<PFPwdApi> {
  private final AppModule module;

  public AppModule_ProvidePFPwdApiFactory(AppModule module) {  assert module != null;
    this.module = module;
  }

  @Override
  public PFPwdApi get() {  
    PFPwdApi provided = module.providePFPwdApi();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<PFPwdApi> create(AppModule module) {  
    return new AppModule_ProvidePFPwdApiFactory(module);
  }
}
