package com.ixronex.tempim.model;

import com.brivazo.hotpatch.BreakPreverified;

import java.io.Serializable;

/**
 * 推送消息实体外层消息体
 */
public class BasePushMessage implements Serializable {

    /**
     * There is no setter, so jsonType stays 0 unless set reflectively or by deserialization.
     */
    private int jsonType;

    public BasePushMessage() {
        // Hotpatch marker: references BreakPreverified to keep the class from being pre-verified
        try {
            Class<BreakPreverified> marker = BreakPreverified.class;
        } catch (Throwable e) {
        }
    }

    public int getJsonType() {
        return jsonType;
    }
}
