/*
 * Module for CommonCompat; classList names its implementation class.
 */
package com.brivazo.mwpsdk.module.impl;

import com.brivazo.mwpsdk.common.CommonCompat;
import com.brivazo.mwpsdk.module.AbstractModule;

import org.jetbrains.annotations.NotNull;

/**
 * Provides the CommonCompat (see RuntimeModule).
 */
public class CommonModule extends AbstractModule<CommonCompat> {

    @NotNull
    @Override
    protected String[] classList() {
        // A plain string, so the compiler does not check that this class exists.
        return new String[]{"com.brivazo.mwpsdk.common.CommonCompat"};
    }
}
