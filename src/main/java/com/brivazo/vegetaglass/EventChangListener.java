package com.brivazo.vegetaglass;

import java.util.Map;

/**
 * Told of each custom event before it is recorded (MGVegetaGlass.event), with the page it
 * happened on and its parameters.
 */
public interface EventChangListener {

    void notifyRecordChange(String currentUrl, Map<String, Object> params);
}
