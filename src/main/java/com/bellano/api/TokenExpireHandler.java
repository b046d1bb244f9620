/*
 * Parks requests whose response carried code 1022 while the user is logged in, after asking
 * BaseApi to refresh the sign, so they can be sent again later. handleTokenExpire queues a request
 * at most once, comparing by identity, and tells the caller it took the request. resendAllRequests
 * later reissues every queued request through BaseApi.request, while getNeedResendRequest hands
 * back only the oldest and discards the rest.
 */
package com.bellano.api;

import com.bellano.model.MGBaseData;

import java.util.ArrayDeque;
import java.util.Deque;

class TokenExpireHandler {

    private Deque<ApiRequest> mTokenExpireBlockRequest;

    public TokenExpireHandler() {
        mTokenExpireBlockRequest = new ArrayDeque<>();
    }

    private void addApiRequest(ApiRequest request) {
        if (mTokenExpireBlockRequest == null || request == null) {
            return;
        }
        mTokenExpireBlockRequest.add(request);
    }

    /**
     * Returns the oldest queued request and empties the queue, so any later ones are dropped; null
     * when the queue is empty.
     */
    public ApiRequest getNeedResendRequest() {
        ApiRequest request = null;
        if (mTokenExpireBlockRequest != null && mTokenExpireBlockRequest.size() > 0) {
            request = mTokenExpireBlockRequest.getFirst();
            mTokenExpireBlockRequest.clear();
        }
        return request;
    }

    public void resendAllRequests() {
        if (mTokenExpireBlockRequest == null || mTokenExpireBlockRequest.size() <= 0) {
            return;
        }
        // The queue is cleared before resending, so resent requests are no longer queued.
        ApiRequest[] requests = mTokenExpireBlockRequest.toArray(new ApiRequest[0]);
        mTokenExpireBlockRequest.clear();
        for (ApiRequest apiRequest : requests) {
            if (apiRequest != null) {
                BaseApi.getInstance().request(apiRequest);
            }
        }
    }

    private boolean isRequestInTokenExpireBlockQueue(ApiRequest request) {
        if (mTokenExpireBlockRequest == null || mTokenExpireBlockRequest.size() <= 0) {
            return false;
        }
        // Identity comparison, so an equal but distinct request object is not treated as queued.
        for (ApiRequest apiRequest : mTokenExpireBlockRequest) {
            if (request == apiRequest) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true only when the request was queued and a refresh started; a request already in
     * the queue returns false and starts no second refresh.
     */
    public boolean handleTokenExpire(MGBaseData response, ApiRequest request) {
        if (response != null && response.status != null && request != null) {
            if (response.status.code == 1022 && BaseApi.getInstance()
                    .isLogin() && request.shouldHandleTokenExpire()
                    && !isRequestInTokenExpireBlockQueue(request)) {

                // just receive the token expire response first, then request refresh sign
                BaseApi.getInstance().refreshSign();

                // keep the request so it can be resent after the refresh
                addApiRequest(request);
                return true;
            }
        }
        return false;
    }
}
