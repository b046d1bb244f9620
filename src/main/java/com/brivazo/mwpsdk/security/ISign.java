package com.brivazo.mwpsdk.security;

import java.util.Map;

/**
 * Signs a request: RequestSignValve passes the headers, api name, version, body and app secret.
 */
public interface ISign {

    /**
     * @return the sign, or null when it cannot be made
     */
    String getSign(Map<String, String> params, String ts, String nonce, String body, String appKey);
}
