/*
 * Loads and instantiates a factory by reflection while a module subclass is being constructed,
 * then caches it for getFactory(). The subclass lists candidate class names. The first one that
 * one of three class loaders can find is created through its no-argument constructor. If no
 * candidate can be found or created, the constructor throws IllegalArgumentException.
 */
package com.brivazo.mwpsdk.module;

import com.brivazo.hotpatch.BreakPreverified;

import org.jetbrains.annotations.NotNull;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AbstractModule<T> {
    private static final Logger LOGGER = LoggerFactory.getLogger(AbstractModule.class);

    /**
     * Default registry key; RuntimeModule stores modules under this value but looks them up by
     * simple class name, so an override must keep the two equal.
     */
    @NotNull
    protected String name() {
        return getClass().getSimpleName();
    }

    /**
     * Fully qualified candidate names, tried in array order; it is called from the base
     * constructor before subclass fields are set, so it must not rely on them.
     */
    @NotNull
    protected abstract String[] classList();

    private T factory;

    public AbstractModule() {
        // references the hotpatch class so this class is not pre-verified
        try {
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {}
        factory = getFactory(name(), classList());
    }

    public T getFactory() {
        return factory;
    }

    private synchronized T getFactory(String name, String[] factoryStr) {
        try {
            Class<?> factoryClass = null;
            for (String aFactoryStr : factoryStr) {
                factoryClass = findFactoryClass(aFactoryStr);
                if (factoryClass != null) {
                    break;
                }
            }
            // Also reached for an empty list; this exception is caught below and wrapped in a
            // second IllegalArgumentException.
            if (factoryClass == null) {
                throw new IllegalArgumentException("No " + name + " init in " + AbstractModule.class.getSimpleName());
            } else {
                LOGGER.debug(AbstractModule.class.getSimpleName() + " init [" + factoryClass.getName() + "]");
            }

            Object instance = factoryClass.newInstance();
            return (T)(instance);
        } catch (Throwable exception) {
            throw new IllegalArgumentException("Get " + AbstractModule.class.getSimpleName() + " factory newInstance", exception);
        }
    }

    private static Class<?> findFactoryClass(String factoryStr) {
        Class<?> factoryClass = null;
        try {
            factoryClass = Class.forName(factoryStr);
        } catch (ClassNotFoundException e) {
            try {
                factoryClass = Thread.currentThread().getContextClassLoader().loadClass(factoryStr);
            } catch (ClassNotFoundException e2) {
                try {
                    factoryClass = AbstractModule.class.getClassLoader().loadClass(factoryStr);
                } catch (ClassNotFoundException e3) {
                    // Ignored
                }
            }
        }
        return factoryClass;
    }
}
