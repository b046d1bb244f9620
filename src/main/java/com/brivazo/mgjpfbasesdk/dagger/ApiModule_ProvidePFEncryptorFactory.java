/*
 * Supplies PFEncryptor by first asking encryptUtilProvider for an EncryptUtil and then passing it
 * to ApiModule.providePFEncryptor; each get() repeats both steps and keeps nothing itself.
 */
package com.brivazo.mgjpfbasesdk.dagger;

import com.brivazo.mgjpfbasesdk.utils.PFEncryptor;
import com.ixronex.utils.EncryptUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiModule_ProvidePFEncryptorFactory implements Factory<PFEncryptor> {
  private final ApiModule module;
  private final Provider<EncryptUtil> encryptUtilProvider;

  public ApiModule_ProvidePFEncryptorFactory(ApiModule module, Provider<EncryptUtil> encryptUtilProvider) {
    // Both asserts only run with assertions enabled; otherwise nulls pass and fail later in get().
    assert module != null;
    this.module = module;
    assert encryptUtilProvider != null;
    this.encryptUtilProvider = encryptUtilProvider;
  }

  @Override
  public PFEncryptor get() {
    // The dependency is fetched at each get(), so a caching provider passed in decides whether the
    // same EncryptUtil is reused.
    PFEncryptor provided = module.providePFEncryptor(encryptUtilProvider.get());
    // A null encryptor throws here instead of reaching callers.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<PFEncryptor> create(ApiModule module, Provider<EncryptUtil> encryptUtilProvider) {
    return new ApiModule_ProvidePFEncryptorFactory(module, encryptUtilProvider);
  }
}
