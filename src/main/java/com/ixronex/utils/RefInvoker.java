package com.ixronex.utils;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Reflection helper of the component manager: reads fields and calls methods by name, including
 * private ones declared on a superclass of the object's class.
 */
public class RefInvoker {

    private static final RefInvoker sInstance = new RefInvoker();

    public static RefInvoker getInstance() {
        return sInstance;
    }

    /**
     * The first field of this name found walking from the object's class up to Object, made
     * accessible.
     */
    public Field findField(Object target, String name) throws NoSuchFieldException {
        for (Class<?> clazz = target.getClass(); clazz != null; clazz = clazz.getSuperclass()) {
            try {
                Field field = clazz.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException e) {
                // look further up
            }
        }
        throw new NoSuchFieldException(name + " not found in " + target.getClass());
    }

    /** The value of the named field of target (a static field is read the same way). */
    public Object getField(Object target, String name) throws NoSuchFieldException, IllegalAccessException {
        return findField(target, name).get(target);
    }

    /**
     * Calls the method of this name whose parameter types are exactly parTypes, found walking from
     * target's class up to Object, and returns its result (null for void). An exception thrown by
     * the method itself arrives wrapped in InvocationTargetException. ClassNotFoundException is
     * part of the signature the component manager's callers handle.
     */
    public Object invokeMethod(String methodName, Object target, Class[] parTypes, Object[] pars)
            throws ClassNotFoundException, NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        for (Class<?> clazz = target.getClass(); clazz != null; clazz = clazz.getSuperclass()) {
            Method method;
            try {
                method = clazz.getDeclaredMethod(methodName, parTypes);
            } catch (NoSuchMethodException e) {
                continue;
            }
            method.setAccessible(true);
            return method.invoke(target, pars);
        }
        throw new NoSuchMethodException(methodName + " not found in " + target.getClass());
    }
}
