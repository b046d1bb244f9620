/*
 * Adapts AppModule.providePageTracker() to Dagger's Factory interface; get() asks the module on
 * each call and throws NullPointerException if it returns null, since the provider is not marked
 * @Nullable.
 */
package com.brivazo.mgjpaysdk.dagger;

import com.brivazo.mgjpaysdk.util.PFPageTracker;

import dagger.internal.Factory;

public final class AppModule_ProvidePageTrackerFactory implements Factory<PFPageTracker> {
  private final AppModule module;

  public AppModule_ProvidePageTrackerFactory(AppModule module) {  assert module != null;
    this.module = module;
  }

  @Override
  public PFPageTracker get() {  
    PFPageTracker provided = module.providePageTracker();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<PFPageTracker> create(AppModule module) {  
    return new AppModule_ProvidePageTrackerFactory(module);
  }
}
