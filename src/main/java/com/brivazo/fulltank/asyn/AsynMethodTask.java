/*
 * Wraps a reflective method call as an ITask. create() captures the target, the method name and
 * the arguments. execute() finds the first public method, inherited ones included, whose name,
 * parameter count and parameter types accept the arguments, and then invokes it. An exception
 * thrown by the method is rethrown unwrapped; an Error stays wrapped in the
 * InvocationTargetException. Each id joins the method name with a process-wide counter, so ids
 * differ across tasks.
 */
package com.brivazo.fulltank.asyn;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicLong;

/**
 * A task that calls a public method of a target object, found by its name and the number and
 * types of the given arguments.
 */
public class AsynMethodTask implements ITask {

    private static final AtomicLong sNextId = new AtomicLong();

    private final String id;
    private final Object target;
    private final String methodName;
    private final Object[] params;

    private AsynMethodTask(Object target, String methodName, Object[] params) {
        this.id = methodName + "#" + sNextId.incrementAndGet();
        this.target = target;
        this.methodName = methodName;
        // Null arguments become an empty array, so only a method with no parameters can match.
        this.params = params == null ? new Object[0] : params;
    }

    public static AsynMethodTask create(Object target, String methodName, Object... params) {
        return new AsynMethodTask(target, methodName, params);
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public Object execute() throws Exception {
        Method method = findMethod();
        try {
            return method.invoke(target, params);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof Exception) {
                throw (Exception) cause;
            }
            throw e;
        }
    }

    private Method findMethod() throws NoSuchMethodException {
        // getMethods returns methods in no fixed order. When two overloads both accept the
        // arguments, for example m(Object) and m(String) called with a String, either one may be
        // chosen.
        for (Method m : target.getClass().getMethods()) {
            if (!m.getName().equals(methodName)) {
                continue;
            }
            Class<?>[] types = m.getParameterTypes();
            if (types.length != params.length) {
                continue;
            }
            boolean match = true;
            for (int i = 0; i < types.length && match; i++) {
                match = accepts(types[i], params[i]);
            }
            if (match) {
                return m;
            }
        }
        throw new NoSuchMethodException(target.getClass().getName() + "." + methodName
                + " with " + params.length + " parameters");
    }

    private static boolean accepts(Class<?> type, Object value) {
        // A null argument matches any reference parameter but never a primitive one.
        if (value == null) {
            return !type.isPrimitive();
        }
        // A primitive parameter accepts only its own wrapper, with no widening. An Integer does
        // not match a long parameter.
        if (type.isPrimitive()) {
            if (type == int.class) return value instanceof Integer;
            if (type == long.class) return value instanceof Long;
            if (type == boolean.class) return value instanceof Boolean;
            if (type == double.class) return value instanceof Double;
            if (type == float.class) return value instanceof Float;
            if (type == short.class) return value instanceof Short;
            if (type == byte.class) return value instanceof Byte;
            if (type == char.class) return value instanceof Character;
            return false;
        }
        return type.isInstance(value);
    }
}
