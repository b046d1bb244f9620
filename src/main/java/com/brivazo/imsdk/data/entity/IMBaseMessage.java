/*
 * Base message holding only displayType; it is not Serializable, so IMMessageEntity writes that
 * field itself.
 */
package com.brivazo.imsdk.data.entity;

public abstract class IMBaseMessage {

    protected int displayType;

    public int getDisplayType() {
        return displayType;
    }

    public void setDisplayType(int displayType) {
        this.displayType = displayType;
    }
}
