package com.belvitix.users.analysis.common;

/**
 * Switches of the analysis module.
 */
public class Config {
    /** Logs database failures when true. */
    public static boolean DEBUG = false;
    public static final String TAG = "UserAnalysis";
}
