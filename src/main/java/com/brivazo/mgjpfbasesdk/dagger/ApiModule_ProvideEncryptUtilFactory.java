/*
 * Supplies EncryptUtil by calling ApiModule.provideEncryptUtil on each get(); it caches nothing
 * itself and rejects a null result.
 */
package com.brivazo.mgjpfbasesdk.dagger;

import com.ixronex.utils.EncryptUtil;

import dagger.internal.Factory;

public final class ApiModule_ProvideEncryptUtilFactory implements Factory<EncryptUtil> {
  private final ApiModule module;

  public ApiModule_ProvideEncryptUtilFactory(ApiModule module) {
    // Runs only with assertions enabled, so a null module can otherwise get through.
    assert module != null;
    this.module = module;
  }

  @Override
  public EncryptUtil get() {
    EncryptUtil provided = module.provideEncryptUtil();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<EncryptUtil> create(ApiModule module) {
    return new ApiModule_ProvideEncryptUtilFactory(module);
  }
}
