package com.brivazo.mwpsdk.common;

import android.util.Base64;

/**
 * Android helpers the SDK reaches through RuntimeModule.provideAdapterHelper().
 */
public class CommonCompat {

    /**
     * flags are android.util.Base64's (0 = DEFAULT).
     */
    public byte[] decodeBase64(byte[] input, int flags) {
        return Base64.decode(input, flags);
    }
}
