/*
 * Works out at class-load time which resources implementation the runtime offers. The static block
 * probes for android.content.res.XResources and for three vendor resources classes, and keeps
 * whichever ones load in a key-to-class map. getResourcesClass picks one class on its first call
 * and caches it in sResourcesClass. It falls back to android.content.res.Resources when no vendor
 * class qualifies.
 */
package com.brivazo.commanager.internal.plugin;

import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import java.util.HashMap;
import java.util.Map;

public class XResourcesHelper {

    private static final String VIVO_RES_CLASS_NAME = "vivo";
    private static final String HUAWEI_RES_CLASS_NAME = "huawei";
    private static final String MIUI_RES_CLASS_NAME = "miui";

    private static Class sResourcesClass;
    /**
     * Holds only the classes that Class.forName found, since a missing class leaves no key, so
     * containsKey doubles as a presence check.
     */
    private static Map<String, Class> sResClassMap = new HashMap<String, Class>(1);

    private static boolean sXposedInstalled;
    private static Class sXResourcesClass;

    private static final String XRESOURCES_CLASS_NAME = "android.content.res.XResources";

    static {
        try {
            sXResourcesClass = Class.forName(XRESOURCES_CLASS_NAME);
        } catch (ClassNotFoundException e) {
            sXResourcesClass = null;
        } finally {
            if (sXResourcesClass == null) {
                sXposedInstalled = false;
            } else {
                sXposedInstalled = true;
            }
        }

        // vivo函数定制
        try {
            sResClassMap.put(VIVO_RES_CLASS_NAME,
                    Class.forName("android.content.res.VivoResources"));
        } catch (ClassNotFoundException e) {
        }

        // miui
        try {
            sResClassMap.put(MIUI_RES_CLASS_NAME,
                    Class.forName("android.content.res.MiuiResources"));
        } catch (ClassNotFoundException e) {
        }

        // huawei
        try {
            sResClassMap.put(HUAWEI_RES_CLASS_NAME,
                    Class.forName("com.huawei.android.content.res.ResourcesEx"));
        } catch (ClassNotFoundException e) {
        }
    }

    static boolean XResourcesInjected(Resources resources) {
        // The flag is false whenever sXResourcesClass is null, so isInstance is only reached on a
        // loaded class.
        return sXposedInstalled && sXResourcesClass.isInstance(resources);
    }

    static Class getResourcesClass(Resources resources) throws ClassNotFoundException {
        // Computed once, so later calls return the cached class even when passed different
        // resources.
        if (sResourcesClass == null) {
            Class resourcesClass = null;

            // The first two vendor keys are checked in this fixed order and used without any test.
            // The third is tried only when neither of them is present.
            if (sResClassMap.containsKey(VIVO_RES_CLASS_NAME)) {
                resourcesClass = sResClassMap.get(VIVO_RES_CLASS_NAME);
            } else if (sResClassMap.containsKey(HUAWEI_RES_CLASS_NAME)) {
                resourcesClass = sResClassMap.get(HUAWEI_RES_CLASS_NAME);
            }

            if (resourcesClass == null && sResClassMap.containsKey(MIUI_RES_CLASS_NAME)) {
                try {
                    resourcesClass = sResClassMap.get(MIUI_RES_CLASS_NAME);
                    // A trial construction with this resources' assets, metrics and configuration.
                    // The instance is discarded, and any failure drops the class so the plain
                    // Resources class is used.
                    resourcesClass.getDeclaredConstructor(AssetManager.class, DisplayMetrics.class, Configuration.class)
                            .newInstance(resources.getAssets(), resources.getDisplayMetrics(), resources.getConfiguration());
                } catch (Throwable t) {
                    resourcesClass = null;
                }
            }

            if (resourcesClass == null) {
                resourcesClass = Class.forName("android.content.res.Resources");
            }

            sResourcesClass = resourcesClass;
        }

        return sResourcesClass;
    }
}
