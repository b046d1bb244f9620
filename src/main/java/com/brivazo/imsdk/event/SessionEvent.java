/*
 * Progress signals for the session list: local loading and server sync each report start, error
 * and success, server sync also reports partial batches, plus refresh and creation signals.
 */
package com.brivazo.imsdk.event;

public enum SessionEvent {
    /**
     * 刷新session列表页面
     */
    NEED_REFRESH,
    /**
     * 开始从数据库加载本地数据
     */
    LOAD_LOCAL_DATA_START,
    /**
     * 加载本地数据失败
     */
    LOAD_LOCAL_DATA_ERROR,
    /**
     * 加载本地数据成功
     */
    LOAD_LOCAL_DATA_OK,
    /**
     * 正在从服务端拉取数据
     */
    SYNC_NET_DATA_START,
    /**
     * 服务端拉取失败
     */
    SYNC_NET_DATA_ERROR,
    /**
     * 已经从服务端拉取部分数据
     */
    SYNC_NET_DATA_OBTAIN,
    /**
     * 服务端最终拉取结束
     */
    SYNC_NET_DATA_OK,
    /**
     * 会话创建成功
     */
    SESSION_CREATE_SUCCESS;
}
