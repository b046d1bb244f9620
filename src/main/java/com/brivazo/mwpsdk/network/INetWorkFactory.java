package com.brivazo.mwpsdk.network;

import com.brivazo.mwpsdk.domain.MWPResponse;

/**
 * Makes the network clients NetworkValve sends requests with.
 */
public interface INetWorkFactory {

    INetWork createNetWork();

    interface INetWork {
        /**
         * Sends the request; the outcome is written into response and reported to callback.
         *
         * @return the tag that cancels this request
         */
        Object asyncCall(NetRequest request, MWPResponse response, INetWorkCallback callback);

        boolean cancel(Object tag);
    }

    abstract class INetWorkCallback {
        /** id of the request this callback belongs to, when the client gives one */
        protected String callbackId;

        public String getCallbackId() {
            return callbackId;
        }

        public abstract void onResponse(MWPResponse response);

        public abstract void onFailure(MWPResponse response);
    }
}
