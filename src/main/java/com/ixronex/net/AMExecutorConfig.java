package com.ixronex.net;

/**
 * Settings an executor is built with. timeout is in milliseconds; 0 means the executor default.
 */
public class AMExecutorConfig {
    public String userAgent;
    public boolean legacyMode = true;
    public int timeout = 0;
}
