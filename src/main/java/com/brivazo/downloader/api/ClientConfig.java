/*
 * Mutable holder of two client settings, a wifi-only flag and a priority, set by the constructor
 * and kept in public fields.
 */
package com.brivazo.downloader.api;

/**
 * <p>Description: 下载客户端的配置 - 是否仅在wifi下下载, 以及请求的优先级(FileDownRequest.PRIORRITY_HIGH ... PRIORITY_LOW)</p>
 */
public class ClientConfig {

    public boolean isWifiOnly;
    public int priority;

    public ClientConfig(boolean isWifiOnly, int priority) {
        this.isWifiOnly = isWifiOnly;
        this.priority = priority;
    }
}
