package com.brivazo.improtocol.entity;

import com.brivazo.improtocol.annotation.PacketSerialized;
import com.brivazo.improtocol.support.PacketCustomType;

/**
 * One entry of a group's list of join applications: who applied and the state of the application.
 */
public class PEGroupNewMember implements PacketCustomType {

    @PacketSerialized(serialId = 0x1)
    private String userId;

    @PacketSerialized(serialId = 0x2)
    private int status;

    public PEGroupNewMember() {
    }

    public String getUserId() {
        return userId;
    }

    public int getStatus() {
        return status;
    }
}
