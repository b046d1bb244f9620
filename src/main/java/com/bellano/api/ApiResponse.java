/*
 * Carries one finished request from ApiStrCallback or ApiTypeCallback to the ResponseHandler as a
 * value that cannot change once built. The only way to make one is the nested Builder: the
 * callbacks chain its setters and call build(), which hands the builder to the private constructor
 * to copy each field. The Builder's defaults decide what a response holds when a setter is
 * skipped. Those defaults are status code 0, a result, callback and event of null, messages of "",
 * toasts and token handling on, and MWP off.
 */
package com.bellano.api;

/**
 * One finished API request as handed to the ResponseHandler: result, status, callback and the
 * options that say how to report it.
 */
public class ApiResponse<T> {
    private final T result;
    private final int statusCode;
    private final String message;
    private final boolean showToast;
    private final Callback<T> callback;
    private final NetworkEvent netEvent;
    private final boolean handleTokenExpire;
    private final String netErrorMsg;
    private final String serverErrorMsg;
    private final boolean mwpAdapter;

    /**
     * Only Builder.build reaches this. Each value is read from the builder at this moment, so
     * setter calls made on the builder afterwards do not change a response that is already built.
     */
    private ApiResponse(Builder<T> builder) {
        this.result = builder.result;
        this.statusCode = builder.statusCode;
        this.message = builder.message;
        this.showToast = builder.showToast;
        this.callback = builder.callback;
        this.netEvent = builder.netEvent;
        this.handleTokenExpire = builder.handleTokenExpire;
        this.netErrorMsg = builder.netErrorMsg;
        this.serverErrorMsg = builder.serverErrorMsg;
        this.mwpAdapter = builder.mwpAdapter;
    }

    public T getResult() {
        return result;
    }

    /**
     * This is 0 unless set. ApiTypeCallback leaves it at 0 for a body without a status, while
     * ApiStrCallback puts 1001 in that case.
     */
    public int getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }

    public boolean isShowToast() {
        return showToast;
    }

    public Callback<T> getCallback() {
        return callback;
    }

    public NetworkEvent getNetEvent() {
        return netEvent;
    }

    /**
     * The error responses built by both callbacks never call setHandleTokenExpire, so for them
     * this stays at the builder's default of true.
     */
    public boolean isHandleTokenExpire() {
        return handleTokenExpire;
    }

    /**
     * The callbacks pass in a message already chosen: the request's own when it is not empty,
     * otherwise BaseApi's default.
     */
    public String getNetErrorMsg() {
        return netErrorMsg;
    }

    public String getServerErrorMsg() {
        return serverErrorMsg;
    }

    /** True when the response came through the MWP adapter rather than the executor. */
    public boolean isMWPAdapter() {
        return mwpAdapter;
    }

    public static class Builder<T> {
        private T result;
        /**
         * No default is set, so a builder that never calls setStatusCode yields 0.
         */
        private int statusCode;
        /**
         * The message and both error messages start as "" rather than null, so a handler reading a
         * response whose setters were skipped gets an empty string.
         */
        private String message = "";
        /**
         * Toasts and token-expiry handling are on unless a caller turns them off.
         */
        private boolean showToast = true;
        private Callback<T> callback;
        private NetworkEvent netEvent;
        private boolean handleTokenExpire = true;
        private String netErrorMsg = "";
        private String serverErrorMsg = "";
        /**
         * Only setMWPAdapter changes this, and neither callback calls it, so their responses keep
         * false.
         */
        private boolean mwpAdapter = false;

        public Builder() {
        }

        public Builder<T> setResult(T result) {
            this.result = result;
            return this;
        }

        public Builder<T> setStatusCode(int statusCode) {
            this.statusCode = statusCode;
            return this;
        }

        public Builder<T> setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder<T> setShowToast(boolean showToast) {
            this.showToast = showToast;
            return this;
        }

        /**
         * Takes any Callback: the raw and unpack callbacks, which are Callback&lt;String&gt;, are
         * also given to builders whose result type was left to inference.
         */
        @SuppressWarnings("unchecked")
        public Builder<T> setCallback(Callback callback) {
            // The raw parameter is assigned to Callback<T> without a check. The builder's type
            // argument is not compared with the callback's.
            this.callback = callback;
            return this;
        }

        public Builder<T> setNetEvent(NetworkEvent netEvent) {
            this.netEvent = netEvent;
            return this;
        }

        public Builder<T> setHandleTokenExpire(boolean handleTokenExpire) {
            this.handleTokenExpire = handleTokenExpire;
            return this;
        }

        public Builder<T> setNetErrorMsg(String netErrorMsg) {
            this.netErrorMsg = netErrorMsg;
            return this;
        }

        public Builder<T> setServerErrorMsg(String serverErrorMsg) {
            this.serverErrorMsg = serverErrorMsg;
            return this;
        }

        public Builder<T> setMWPAdapter(boolean mwpAdapter) {
            this.mwpAdapter = mwpAdapter;
            return this;
        }

        /**
         * This can be called more than once. Each call returns a new response holding the
         * builder's values at that moment.
         */
        public ApiResponse<T> build() {
            return new ApiResponse<T>(this);
        }
    }
}
