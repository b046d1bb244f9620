package com.brivazo.mgjpfbasesdk.dagger;

/**
 * Holds the purse SDK's component, built on first use.
 */
public class ComponentHolder {

    private static ApiComponent sApiComponent;

    private ComponentHolder() {
    }

    public static synchronized ApiComponent getApiComponent() {
        if (sApiComponent == null) {
            sApiComponent = DaggerApiComponent.create();
        }
        return sApiComponent;
    }
}
