package com.belvitix.customer;

/**
 * The app's hosts and run-wide switches.
 */
public class TSConst {

    /** Prefixed to relative picture paths; ShareOrderByTagAct replaces it with the host the config sends. */
    public static String IMAGE_HOST = com.ixronex.config.TSConst.IMG_HOST;

    /** First-use tip of the order list: true until it has been shown once in this run. */
    public static boolean enableLogging = true;

    /** First-use tip of the shopping cart: true until it has been shown once in this run. */
    public static boolean enableUpdateCheck = true;

    /** Customer-service account, filled in from the system config. */
    public static class CS {
        public static String CS_NUMBER_CODE;
        public static String CS_NAME;
    }

    public static class Debug {
        /** Empty picture address: the avatar slots show their default image. */
        public static final String DEBUG_IMAGE_URL = "";
    }
}
