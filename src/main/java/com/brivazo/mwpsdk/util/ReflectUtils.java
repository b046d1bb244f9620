/*
 * Reflection helpers that load classes, read fields and call methods by name, making each found
 * member accessible first. Every helper except invokeStaticMethodThrowException swallows failures
 * and returns null, so a null result may mean either a missing member or a member that held or
 * returned null. invokeStaticMethodThrowException instead passes its exceptions up, and
 * LoggerFactoryCompat and StatUtil catch them to log their own messages.
 */
package com.brivazo.mwpsdk.util;

import com.brivazo.hotpatch.BreakPreverified;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ReflectUtils {

    private static final Logger LOGGER = LoggerFactory.getLogger(ReflectUtils.class);

    public ReflectUtils() {
        try {
            Class<BreakPreverified> preverified = BreakPreverified.class;
        } catch (Throwable ignored) {
        }
    }

    /**
     * Tries Class.forName first, then the thread's context class loader, then this class's own
     * loader, and returns null only after all three fail.
     */
    public static Class<?> getClass(final String className) {
        Class<?> ret = null;
        try {
            ret = Class.forName(className);
        } catch (ClassNotFoundException e) {
            try {
                ret = Thread.currentThread().getContextClassLoader().loadClass(className);
            } catch (ClassNotFoundException e1) {
                try {
                    ret = ReflectUtils.class.getClassLoader().loadClass(className);
                } catch (ClassNotFoundException e2) {
                    LOGGER.debug("Can't getClass:" + className, e2);
                }
            }
        }
        return ret;
    }

    /**
     * reflect get field object
     *
     */
    public static Object getField(Object object, String fieldName) {
        Object ret = null;
        if (object != null && fieldName != null) {
            try {
                Class clazz = object.getClass();
                // getDeclaredField searches only the object's runtime class, so an inherited field
                // is not found and null is returned after the stack trace is printed.
                Field field = clazz.getDeclaredField(fieldName);
                field.setAccessible(true);
                ret = field.get(object);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return ret;
    }

    /**
     * reflect invoke object method
     *
     */
    public static Object invokeMethod(Object object, String methodName, Class<?>[] classTypes, Object... args) {
        Object ret = null;
        if (object != null && methodName != null) {
            Class clazz = object.getClass();
            if (clazz != null) {
                try {
                    // Only methods declared on the runtime class itself are found, and classTypes
                    // must match the parameter types exactly; null classTypes selects the method
                    // with no parameters.
                    Method method = clazz.getDeclaredMethod(methodName, classTypes);
                    if (method != null) {
                        method.setAccessible(true);
                        ret = method.invoke(object, args);
                    }
                } catch (Exception e) {
                    LOGGER.debug("invokeMethod error", e);
                }
            }
        }

        return ret;
    }

    public static Object invokeStaticMethod(String className, String methodName, Class<?>[] classTypes, Object... args) {
        Object ret = null;
        if (className != null && methodName != null) {
            try {
                // A null className or methodName returns null without any reflective call.
                ret = invokeStaticMethodThrowException(className, methodName, classTypes, args);
            } catch (Exception e) {
                LOGGER.debug("invokeStaticMethod error", e);
            }
        }
        return ret;
    }

    public static Object invokeStaticMethodThrowException(String className, String methodName, Class<?>[] classTypes,
            Object... args) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException,
            InvocationTargetException {
        Object ret = null;
        if (className != null && methodName != null) {
            // Class.forName initializes the class, which runs its static initializers if they have
            // not run yet.
            Class<?> clazz = Class.forName(className);
            Method method = null;
            if (classTypes != null) {
                method = clazz.getDeclaredMethod(methodName, classTypes);
            } else {
                method = clazz.getDeclaredMethod(methodName);
            }
            if (method != null) {
                method.setAccessible(true);
                // The Class object is passed as the receiver, which invoke ignores for static
                // methods.
                ret = args != null ? method.invoke(clazz, args) : method.invoke(clazz);
            }
        }
        return ret;
    }
}
