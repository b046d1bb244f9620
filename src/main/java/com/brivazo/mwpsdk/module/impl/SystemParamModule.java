/*
 * Module whose classList names SystemParamFactoryImpl as the SystemParamFactory implementation.
 */
package com.brivazo.mwpsdk.module.impl;

import com.brivazo.mwpsdk.common.SystemParamFactory;
import com.brivazo.mwpsdk.module.AbstractModule;

import org.jetbrains.annotations.NotNull;

/**
 * Provides the SystemParamFactory (see RuntimeModule).
 */
public class SystemParamModule extends AbstractModule<SystemParamFactory> {

    @NotNull
    @Override
    protected String[] classList() {
        // A plain string, so the compiler does not check that this class exists.
        return new String[]{"com.brivazo.mwpsdk.common.impl.SystemParamFactoryImpl"};
    }
}
