/*
 * Mutable per-request settings, a wifi-only flag and a priority, held in public fields set by the
 * constructor.
 */
package com.brivazo.downloader.base;

/**
 * 一个下载请求的配置: 是否仅在wifi下下载, 优先级(FileDownRequest.PRIORRITY_HIGH ... PRIORITY_LOW)
 */
public class FileRequestConfig {

    public boolean isWifiOnly;
    public int priority;

    public FileRequestConfig(boolean isWifiOnly, int priority) {
        this.isWifiOnly = isWifiOnly;
        this.priority = priority;
    }
}
