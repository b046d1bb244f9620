package com.jalvatro.module.im.biz.config;

/**
 * Server paths used by the IM module.
 */
public class URLConstant {

    public static class URL {
        /** Evaluation (service rating) choices of a customer-service session. */
        public static final String IM_REQUEST_EVULATION = "/v5/im/evaluation";
        /** Sends the user's rating of a customer-service session. */
        public static final String IM_REQUEST_COMMIT_EVULATION = "/v5/im/commitEvaluation";
        /** Uploads an image to send in a chat. */
        public static final String IM_UPLOAD_IMAGE = "/v5/im/uploadImage";
        /** IM connection metadata (token and servers). */
        public static final String IM_META_DATA = "/v5/im/metaData";
    }
}
