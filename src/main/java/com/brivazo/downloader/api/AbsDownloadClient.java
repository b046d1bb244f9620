/*
 * Base for download clients: holds a ClientConfig in mConfig and leaves initDefaultConfig to
 * subclasses.
 */
package com.brivazo.downloader.api;

/**
 * <p>Description: 下载客户端的基类 - 持有启动下载时使用的配置</p>
 */
public abstract class AbsDownloadClient {

    protected ClientConfig mConfig;

    public abstract void initDefaultConfig();
}
