/*
 * Supplies the purse SDK's shared objects; each is @Singleton, so one component keeps a single
 * instance, and the PFEncryptor is built from the EncryptUtil provided here.
 */
package com.brivazo.mgjpfbasesdk.dagger;

import com.bellano.api.BaseApi;
import com.brivazo.mgjpfbasesdk.PFBaseApiMwpAdapter;
import com.brivazo.mgjpfbasesdk.utils.PFEncryptor;
import com.ixronex.mgevent.MGEvent;
import com.ixronex.utils.EncryptUtil;
import com.squareup.otto.Bus;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

@Module
public class ApiModule {

    @Provides
    @Singleton
    public PFBaseApiMwpAdapter provideMwpAdapter() {
        // Wraps the shared BaseApi instance rather than creating a separate client.
        return new PFBaseApiMwpAdapter(BaseApi.getInstance());
    }

    @Provides
    @Singleton
    public EncryptUtil provideEncryptUtil() {
        // Returns the library's own shared instance.
        return EncryptUtil.instance();
    }

    @Provides
    @Singleton
    public PFEncryptor providePFEncryptor(EncryptUtil encryptUtil) {
        return new PFEncryptor(encryptUtil);
    }

    /**
     * The app's shared event bus, as the pay SDK's AppModule gives it.
     */
    @Provides
    @Singleton
    public Bus provideBus() {
        return MGEvent.getBus();
    }
}
