/*
 * Supplies the Bus by calling ApiModule.provideBus on every get(), with no caching of its own.
 */
package com.brivazo.mgjpfbasesdk.dagger;

import com.squareup.otto.Bus;

import dagger.internal.Factory;

public final class ApiModule_ProvideBusFactory implements Factory<Bus> {
  private final ApiModule module;

  public ApiModule_ProvideBusFactory(ApiModule module) {
    // Only checked when Java assertions are enabled; otherwise a null module fails later in get().
    assert module != null;
    this.module = module;
  }

  @Override
  public Bus get() {
    Bus provided = module.provideBus();
    // A null bus fails here rather than reaching code that uses it.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Bus> create(ApiModule module) {
    return new ApiModule_ProvideBusFactory(module);
  }
}
