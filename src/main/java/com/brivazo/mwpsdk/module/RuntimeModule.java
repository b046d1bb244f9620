/*
 * Keeps a static registry that maps names to modules. init() constructs the four default modules,
 * and each one loads its factory as it is constructed. The provide methods return a module's
 * cached factory, cast to the caller's expected type. init() must run before any provide call.
 */
package com.brivazo.mwpsdk.module;

import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.mwpsdk.common.CommonCompat;
import com.brivazo.mwpsdk.common.SystemParamFactory;
import com.brivazo.mwpsdk.module.impl.CommonModule;
import com.brivazo.mwpsdk.module.impl.NetworkModule;
import com.brivazo.mwpsdk.module.impl.SignModule;
import com.brivazo.mwpsdk.module.impl.SystemParamModule;
import com.brivazo.mwpsdk.network.INetWorkFactory;
import com.brivazo.mwpsdk.security.ISign;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RuntimeModule {
    private static final Logger LOGGER = LoggerFactory.getLogger(RuntimeModule.class);
    private static Map<String, AbstractModule> MODULES = new HashMap<>();

    public RuntimeModule() {
        // references the hotpatch class so this class is not pre-verified
        try {
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {}
    }

    @SafeVarargs
    protected static void registerModule(Class<? extends AbstractModule>... cls) {
        try {
            for (Class<? extends AbstractModule> cl : cls) {
                AbstractModule module = cl.newInstance();
                MODULES.put(module.name(), module);
            }
        } catch (Exception e) {
            LOGGER.error("registerModule error", e);
        }
    }

    private static void registerDefaultModule() {
        // One class per call, so a failing module does not stop the others from registering.
        registerModule(SignModule.class);
        registerModule(CommonModule.class);
        registerModule(NetworkModule.class);
        registerModule(SystemParamModule.class);
    }

    /**
     * Calling it again builds fresh modules that replace the earlier entries of the same name.
     */
    public synchronized static void init() {
        registerDefaultModule();
    }

    public static CommonCompat provideAdapterHelper() {
        return provide(CommonModule.class.getSimpleName());
    }

    public static INetWorkFactory provideNetwork() {
        return provide(NetworkModule.class.getSimpleName());
    }

    public static ISign provideSign() {
        return provide(SignModule.class.getSimpleName());
    }

    public static SystemParamFactory provideSystemParam() {
        return provide(SystemParamModule.class.getSimpleName());
    }

    /**
     * An unregistered name yields a null module and a NullPointerException here; the cast is
     * unchecked, so a type mismatch surfaces in the caller.
     */
    public static <T> T provide(String name) {
        AbstractModule module = MODULES.get(name);
        return (T)module.getFactory();
    }
}
