package com.bellano.api;

import android.content.Context;

/**
 * BaseApi's response handler: as TSResponseHandler, for the MG apis, whose status code 1001 is
 * success (the code BaseApi.checkData accepts).
 */
public class DefaultResponseHandler extends TSResponseHandler {

    public DefaultResponseHandler(Context context, String netErrMsg, String serverErrMsg) {
        super(context, netErrMsg, serverErrMsg);
    }

    @Override
    protected boolean isSuccessCode(int code) {
        return code == 1001;
    }
}
