/*
 * Module whose classList names SecuritySignImpl as the ISign implementation.
 */
package com.brivazo.mwpsdk.module.impl;

import com.brivazo.mwpsdk.security.ISign;
import com.brivazo.mwpsdk.module.AbstractModule;

import org.jetbrains.annotations.NotNull;

/**
 * Provides the ISign (see RuntimeModule).
 */
public class SignModule extends AbstractModule<ISign> {

    @NotNull
    @Override
    protected String[] classList() {
        // A plain string, so the compiler does not check that this class exists.
        return new String[]{"com.brivazo.mwpsdk.security.SecuritySignImpl"};
    }
}
