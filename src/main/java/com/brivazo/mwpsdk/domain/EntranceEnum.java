/*
 * Enumerates request entrances; the single constant Api1 carries the string "gw", read through
 * getEntrance.
 */
package com.brivazo.mwpsdk.domain;

public enum  EntranceEnum {
    Api1("gw");

    private String entrance;

    public String getEntrance() {
        return entrance;
    }

    EntranceEnum(String entrance) {
        this.entrance = entrance;
    }
}
