package com.brivazo.mgjpfbasesdk.data;

import com.bellano.api.BaseApi;
import com.bellano.api.UnpackUICallback;

/**
 * Requests of the purse transaction pages.
 */
public class PFTransactionApi {

    private PFTransactionApi() {
    }

    /**
     * Loads the page's start data from url (each transaction page names its own).
     */
    public static int getIndexInfo(String url, final PFUICallback<PFTransactionIndexInfo> callback) {
        return BaseApi.getInstance().get(url, null, true, new UnpackUICallback() {
            @Override
            public void onSuccess(String data) {
                if (callback != null) {
                    callback.onSuccess(BaseApi.getInstance().decodeSafely(data, PFTransactionIndexInfo.class));
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg) {
                if (callback != null) {
                    callback.onFailure(errorCode, errorMsg);
                }
            }
        });
    }
}
