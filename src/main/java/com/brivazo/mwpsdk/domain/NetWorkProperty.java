/*
 * Holds per-request transport settings (entrance, protocol, method, caching, redirect, time
 * correction, priority and a debug IP) as plain fields with getters and setters and no validation.
 */
package com.brivazo.mwpsdk.domain;

import com.brivazo.mwpsdk.api.MethodEnum;

import java.io.Serializable;

/**
 * 描述网络传输相关属性
 */
public class NetWorkProperty implements Serializable{
    /**
     * Null unless setDebugIP is called; nothing here checks its format.
     */
    private String debugIP;
    private EntranceEnum entrance;
    private ProtocolEnum protocol;
    private MethodEnum method;
    private boolean needCache;
    /**
     * Protected rather than private, so subclasses and classes in this package can reach it
     * without the setter.
     */
    protected boolean autoRedirect;
    private boolean correctTime;
    private int priority;

    public boolean isCorrectTime() {
        return correctTime;
    }

    public void setCorrectTime(boolean correctTime) {
        this.correctTime = correctTime;
    }

    /**
     * Defaults are entrance Api1, HTTP, POST, redirects followed and no time correction; needCache
     * stays false, priority 0 and debugIP null from field defaults.
     */
    public NetWorkProperty(){
        entrance=EntranceEnum.Api1;
        protocol=ProtocolEnum.HTTP;
        method=MethodEnum.POST;
        autoRedirect=true;
        correctTime = false;
    }

    public ProtocolEnum getProtocol() {
        return protocol;
    }

    public void setProtocol(ProtocolEnum protocol) {
        this.protocol = protocol;
    }

    public MethodEnum getMethod() {
        return method;
    }

    public void setMethod(MethodEnum method) {
        this.method = method;
    }

    public boolean isNeedCache() {
        return needCache;
    }

    public void setNeedCache(boolean needCache) {
        this.needCache = needCache;
    }

    public boolean isAutoRedirect() {
        return autoRedirect;
    }

    public void setAutoRedirect(boolean autoRedirect) {
        this.autoRedirect = autoRedirect;
    }

    public EntranceEnum getEntrance() {
        return entrance;
    }

    public void setEntrance(EntranceEnum entrance) {
        this.entrance = entrance;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setDebugIP(String debugIP){
        this.debugIP = debugIP;
    }
    
    public String getDebugIP(){
        return debugIP;
    }
}
