/*
 * Adapts AppModule.provideBus() to Dagger's Factory interface; get() asks the module on each call
 * and throws NullPointerException on a null, since the provider is not marked @Nullable.
 */
package com.brivazo.mgjpaysdk.dagger;

import com.squareup.otto.Bus;

import dagger.internal.Factory;

public final class AppModule_ProvideBusFactory implements Factory<Bus> {
  private final AppModule module;

  public AppModule_ProvideBusFactory(AppModule module) {  assert module != null;
    this.module = module;
  }

  @Override
  public Bus get() {  
    Bus provided = module.provideBus();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Bus> create(AppModule module) {  
    return new AppModule_ProvideBusFactory(module);
  }
}
