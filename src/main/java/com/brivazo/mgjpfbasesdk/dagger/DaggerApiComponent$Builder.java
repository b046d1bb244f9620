/*
 * Holds the ApiModule used to build a DaggerApiComponent. build falls back to a new ApiModule when
 * none was set. apiModule rejects null, so a module that has been set can be replaced but never
 * cleared.
 */
package com.brivazo.mgjpfbasesdk.dagger;

import com.brivazo.hotpatch.BreakPreverified;

public final class DaggerApiComponent$Builder {
  ApiModule apiModule;
  
  DaggerApiComponent$Builder() {  
    // touches the hotpatch marker class
    try {
      Class<BreakPreverified> c = BreakPreverified.class;
    } catch (Throwable e) {}
  }
  
  public ApiComponent build() {  
    if (apiModule == null) {
      this.apiModule = new ApiModule();
    }
    return new DaggerApiComponent(this);
  }
  
  public DaggerApiComponent$Builder apiModule(ApiModule apiModule) {  
    if (apiModule == null) {
      throw new NullPointerException("apiModule");
    }
    this.apiModule = apiModule;
    return this;
  }
}
