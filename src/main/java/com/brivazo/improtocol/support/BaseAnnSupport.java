package com.brivazo.improtocol.support;

import android.util.Log;
import android.util.SparseArray;

import com.brivazo.improtocol.ProtocolConstant;
import com.brivazo.improtocol.annotation.PacketSerialized;

import java.lang.reflect.Field;

/**
 * Shared part of the annotation-driven packet encoder and decoder: picks the fields marked with
 * PacketSerialized in their serial order and keeps the packet debug log.
 */
public abstract class BaseAnnSupport {

    /**
     * When on, each field written or read is logged through PLog.
     */
    protected boolean isOpenDebugMode;
    protected StringBuilder logBuff = new StringBuilder();
    protected PacketLogEntity logEntity;

    public BaseAnnSupport() {
        isOpenDebugMode = ProtocolConstant.PACKET_DEBUG_STATUS;
    }

    /**
     * Called whenever the support is bound to a packet: takes the debug switch afresh and starts
     * an empty log line.
     */
    protected void initSupportParams() {
        isOpenDebugMode = ProtocolConstant.PACKET_DEBUG_STATUS;
        logBuff.delete(0, logBuff.length());
    }

    /**
     * The fields that carry PacketSerialized, keyed by their serialId (1..n); other fields are left
     * out. Each kept field is made accessible.
     */
    protected SparseArray<Field> getCorrectOrderFields(Field[] fields) {
        SparseArray<Field> ordered = new SparseArray<Field>();
        if (fields == null) {
            return ordered;
        }
        for (Field field : fields) {
            PacketSerialized annotation = field.getAnnotation(PacketSerialized.class);
            if (annotation == null) {
                continue;
            }
            field.setAccessible(true);
            ordered.put(annotation.serialId(), field);
        }
        return ordered;
    }

    protected void PLog(String msg) {
        Log.d(ProtocolConstant.PACKET_LOG_TAG, msg);
    }
}
