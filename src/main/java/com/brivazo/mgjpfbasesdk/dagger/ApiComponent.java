/*
 * Exposes the adapter, encryptor and bus that ApiModule provides; as a @Singleton component, one
 * instance keeps one of each.
 */
package com.brivazo.mgjpfbasesdk.dagger;

import com.brivazo.mgjpfbasesdk.PFBaseApiMwpAdapter;
import com.brivazo.mgjpfbasesdk.utils.PFEncryptor;
import com.squareup.otto.Bus;

import javax.inject.Singleton;

import dagger.Component;

/**
 * The purse SDK's shared objects.
 */
@Singleton
@Component(modules = ApiModule.class)
public interface ApiComponent {

    PFBaseApiMwpAdapter mwpAdapter();

    PFEncryptor encryptor();

    Bus bus();
}
