/*
 * Adapts AppModule.provideToaster() to Dagger's Factory interface; get() asks the module on each
 * call and throws NullPointerException if it returns null, since the provider is not marked
 * @Nullable.
 */
package com.brivazo.mgjpaysdk.dagger;

import com.brivazo.mgjpaysdk.util.Toaster;

import dagger.internal.Factory;

public final class AppModule_ProvideToasterFactory implements Factory<Toaster> {
  private final AppModule module;

  public AppModule_ProvideToasterFactory(AppModule module) {  assert module != null;
    this.module = module;
  }

  @Override
  public Toaster get() {  
    Toaster provided = module.provideToaster();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Toaster> create(AppModule module) {  
    return new AppModule_ProvideToasterFactory(module);
  }
}
