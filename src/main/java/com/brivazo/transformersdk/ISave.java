package com.brivazo.transformersdk;

/**
 * A view that can hand back its current state as a data object (a copy the caller may keep).
 */
public interface ISave {
    Object saveData();
}
