package com.belvitix.users.analysis.bean;

/**
 * Base of the analysis records; holds what every record carries.
 */
public class BaseBean {
    /** Distribution channel of this install, set once at start. */
    public static String channel;
}
