package com.brivazo.fulltank.asyn;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * A callback given as a receiver and the name of its public method that takes a CallbackResult.
 */
public class Callback {

    private final Object receiver;
    private final String methodName;

    public Callback(Object receiver, String methodName) {
        this.receiver = receiver;
        this.methodName = methodName;
    }

    public Object getReceiver() {
        return receiver;
    }

    public String getMethodName() {
        return methodName;
    }

    /**
     * Calls receiver.methodName(result).
     */
    public void execute(CallbackResult result) throws NoSuchMethodException, IllegalAccessException,
            InvocationTargetException {
        Method method = receiver.getClass().getMethod(methodName, CallbackResult.class);
        method.invoke(receiver, result);
    }
}
