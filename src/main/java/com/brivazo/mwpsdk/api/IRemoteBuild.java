/*
 * Each setter returns a builder so calls chain, as MWPRequestManager does with api, method,
 * security, priority and parameters; Q, R and C are the request, response and callback types its
 * IRemoteContext holds.
 */
package com.brivazo.mwpsdk.api;

import java.lang.reflect.Type;

/**
 * Builder of one MWP request; ends with asyncCall or syncCall.
 */
public interface IRemoteBuild<Q, R, C> {

    IRemoteBuild apiAndVersionIs(String api, String version);

    IRemoteBuild method(MethodEnum method);

    IRemoteBuild needLogin();

    IRemoteBuild parameterIs(Object object);

    IRemoteBuild priority(int priority);

    IRemoteBuild debugIP(String ip);

    IRemoteBuild bizDomainKey(String key);

    IRemoteBuild needSecurity(boolean open);

    IRemoteBuild returnClassIs(Type returnClass);

    IRemoteContext<Q, R, C> getRemoteContext();

    Q getMWPRequest();

    /**
     * The returned ICall lets the caller cancel the request.
     */
    ICall asyncCall(C callback);

    R syncCall();
}
