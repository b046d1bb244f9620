/*
 * Forwards statistics events to MGVegetaGlass, swallowing any Throwable so that a failing or
 * absent stats component never reaches the caller. It can also switch that component to debug mode
 * through reflection.
 */
package com.brivazo.mwpsdk.util;

import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.mwpsdk.common.SdkConfig;
import com.brivazo.utils.MGVegetaGlass;

import java.util.Map;

import org.slf4j.LoggerFactory;

public class StatUtil {

    public StatUtil() {
        try {
            Class<BreakPreverified> preverified = BreakPreverified.class;
        } catch (Throwable ignored) {
        }
    }

    /**
     * 统计事件
     */
    public static void event(String eventName){
        // Every Throwable is ignored, including errors raised while loading MGVegetaGlass, and
        // nothing is logged.
        try {
            MGVegetaGlass.instance().event(eventName);
        } catch (Throwable e) {
        }
    }

    /**
     * 统计事件
     */
    public static void event(String name, Map<String, Object> extra){
        try {
            MGVegetaGlass.instance().event(name, extra);
        } catch (Throwable e) {
        }
    }

    /**
     * 设置debug模式
     *
     * @param isStatDebug
     */
    public static void setStatDebug(boolean isStatDebug){
        // Passing false does nothing, so this method never turns debug mode off.
        if (isStatDebug) {
            try {
                // Here null is the parameter-type array, so the no-argument instance() is called;
                // invokeMethod swallows its own errors, so only a failure to find or call
                // instance() reaches the catch below.
                Object instance = ReflectUtils.invokeStaticMethodThrowException("com.brivazo.utils.MGVegetaGlass",
                        "instance", null);
                ReflectUtils.invokeMethod(instance, "setDebugMode", null);
            } catch (Exception e) {
                if (SdkConfig.instance().isAppContext()) {
                    LoggerFactory.getLogger(StatUtil.class).error("MGVegetaGlass setDebugMode error.");
                }
            }
        }
    }
}
