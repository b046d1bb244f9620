/*
 * Upload types for monitor records; PEBaseMonitor.encode sends each one's ordinal plus one, so
 * order matters.
 */
package com.brivazo.improtocol.entity.support;

public enum MonitorUploadSubType {
    kUploadClientType_TransBegin,
    kUploadClientType_TransEnd,
    kUploadClientType_Conn, //IM长连接相关类型
    kUploadClientType_Trace,
    kUploadClientType_Ping, //PING类型
    kUploadClientType_Custom //自定义
}
