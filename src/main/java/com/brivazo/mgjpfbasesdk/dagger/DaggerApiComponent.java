/*
 * Wires ApiModule factories into scoped providers so that each component instance hands out one
 * shared adapter, one encryptor and one event bus. The builder supplies the module, the
 * constructor runs initialize once, and each accessor then delegates to its provider. A scoped
 * provider creates its object on the first get and returns that same object afterwards.
 */
package com.brivazo.mgjpfbasesdk.dagger;

import com.ixronex.utils.EncryptUtil;
import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.mgjpfbasesdk.PFBaseApiMwpAdapter;
import com.brivazo.mgjpfbasesdk.utils.PFEncryptor;
import com.squareup.otto.Bus;

import dagger.internal.ScopedProvider;

import javax.inject.Provider;

public final class DaggerApiComponent implements ApiComponent {
  private Provider<Bus> provideBusProvider;
  /**
   * This field has no accessor of its own; it exists only to feed the PFEncryptor factory below.
   */
  private Provider<EncryptUtil> provideEncryptUtilProvider;
  private Provider<PFBaseApiMwpAdapter> provideMwpAdapterProvider;
  private Provider<PFEncryptor> providePFEncryptorProvider;

  DaggerApiComponent(DaggerApiComponent$Builder builder) {
    // touches the hotpatch marker class
    try {
      Class<BreakPreverified> c = BreakPreverified.class;
    } catch (Throwable e) {}
    assert builder != null;
    initialize(builder);
  }

  public static DaggerApiComponent$Builder builder() {  
    return new DaggerApiComponent$Builder();
  }

  /**
   * Same as builder().build(), so the component gets a default ApiModule.
   */
  public static ApiComponent create() {  
    return builder().build();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final DaggerApiComponent$Builder builder) {  
    this.provideMwpAdapterProvider = ScopedProvider.create(ApiModule_ProvideMwpAdapterFactory.create(builder.apiModule));
    this.provideEncryptUtilProvider = ScopedProvider.create(ApiModule_ProvideEncryptUtilFactory.create(builder.apiModule));
    // Receives provideEncryptUtilProvider, so this assignment must stay after the one above; in
    // the other order the factory would get a null provider.
    this.providePFEncryptorProvider = ScopedProvider.create(ApiModule_ProvidePFEncryptorFactory.create(builder.apiModule, provideEncryptUtilProvider));
    this.provideBusProvider = ScopedProvider.create(ApiModule_ProvideBusFactory.create(builder.apiModule));
  }

  @Override
  public PFBaseApiMwpAdapter mwpAdapter() {  
    return provideMwpAdapterProvider.get();
  }

  @Override
  public PFEncryptor encryptor() {  
    return providePFEncryptorProvider.get();
  }

  @Override
  public Bus bus() {  
    return provideBusProvider.get();
  }
}
