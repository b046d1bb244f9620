/*
 * Supplies PFBaseApiMwpAdapter by calling ApiModule.provideMwpAdapter on each get(), so every call
 * here builds a new adapter; it rejects a null result.
 */
package com.brivazo.mgjpfbasesdk.dagger;

import com.brivazo.mgjpfbasesdk.PFBaseApiMwpAdapter;

import dagger.internal.Factory;

public final class ApiModule_ProvideMwpAdapterFactory implements Factory<PFBaseApiMwpAdapter> {
  private final ApiModule module;

  public ApiModule_ProvideMwpAdapterFactory(ApiModule module) {
    // Only enforced with assertions enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public PFBaseApiMwpAdapter get() {
    PFBaseApiMwpAdapter provided = module.provideMwpAdapter();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<PFBaseApiMwpAdapter> create(ApiModule module) {
    return new ApiModule_ProvideMwpAdapterFactory(module);
  }
}
