/*
 * Lazily builds one shared object that reaches a login service only through reflection. It fetches
 * the service by key from a static lookup, finds that service's refreshSign method, and builds a
 * dynamic proxy for the listener interface the method takes. login then calls refreshSign with
 * that proxy, whose handler only logs the onSignRefresh callback.
 */
package com.brivazo.mwpsdk.login;

import com.brivazo.mwpsdk.util.ReflectUtils;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Deprecated
public class DefaultLoginImpl {
    public static volatile DefaultLoginImpl instance = null;

    static final Logger LOGGER = LoggerFactory.getLogger(DefaultLoginImpl.class);

    /**
     * Double-checked creation on the volatile field; if construction throws, instance stays null,
     * so this returns null and tries again on the next call.
     */
    public static DefaultLoginImpl getDefaultLoginImpl() {
        if (instance == null) {
            synchronized (DefaultLoginImpl.class) {
                if (instance == null) {
                    try {
                        instance = new DefaultLoginImpl();
                    } catch (Exception e) {
                        instance = null;
                    }
                }
            }
        }
        return instance;
    }

    public static final String COM_SERVICE_LOGIN = "mgj_com_service_login";
    private Object loginService;
    private final Object onSignRefreshListener;
    private final Method refreshSignMethod;
    private Class<?> onSignRefreshListenerClass;

    private DefaultLoginImpl() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        loginService = ReflectUtils.invokeStaticMethodThrowException("com.brivazo.base.comservice.MGJComServiceManager", "getComService", new Class[]{String.class}, COM_SERVICE_LOGIN);
        onSignRefreshListenerClass = ReflectUtils.getClass("com.brivazo.base.comservice.api.ILoginService$OnSignRefreshListener");
        // getDeclaredMethod sees only methods declared on the service's own class, not inherited
        // ones; setAccessible lets a non-public refreshSign be called.
        refreshSignMethod = loginService.getClass().getDeclaredMethod("refreshSign", onSignRefreshListenerClass);
        refreshSignMethod.setAccessible(true);

        onSignRefreshListener = Proxy.newProxyInstance(onSignRefreshListenerClass.getClassLoader(), new Class[]{onSignRefreshListenerClass}, new LoginInvocationHandler());
    }

    /**
     * isFromDispatchThread is not used; any reflective failure is logged and swallowed.
     */
    public void login(boolean isFromDispatchThread) {
        try {
            refreshSignMethod.invoke(loginService, onSignRefreshListener);
        } catch (Exception e) {
            LOGGER.error("invoke login error", e);
        }
    }

    public static class LoginInvocationHandler implements InvocationHandler {

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) {
            if ("onSignRefresh".equals(method.getName())) {
                DefaultLoginImpl.LOGGER.debug("LoginInvocationHandler onSignRefresh.");
            }
            return null;
        }
    }
}
