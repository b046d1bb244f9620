/*
 * Module whose classList names AMNetWorkFactory as the INetWorkFactory implementation.
 */
package com.brivazo.mwpsdk.module.impl;

import com.brivazo.mwpsdk.network.INetWorkFactory;
import com.brivazo.mwpsdk.module.AbstractModule;

import org.jetbrains.annotations.NotNull;

/**
 * Provides the INetWorkFactory (see RuntimeModule).
 */
public class NetworkModule extends AbstractModule<INetWorkFactory> {

    @NotNull
    @Override
    protected String[] classList() {
        // A plain string, so the compiler does not check that this class exists.
        return new String[]{"com.brivazo.mwpsdk.network.impl.AMNetWorkFactory"};
    }
}
