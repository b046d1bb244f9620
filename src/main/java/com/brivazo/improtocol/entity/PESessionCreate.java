package com.brivazo.improtocol.entity;

/**
 * One target of a session-create request: the contact's id and its type.
 */
public class PESessionCreate {

    private String targetId;
    private int targetType;

    public PESessionCreate(String targetId, int targetType) {
        this.targetId = targetId;
        this.targetType = targetType;
    }

    public String getTargetId() {
        return targetId;
    }

    public int getTargetType() {
        return targetType;
    }
}
