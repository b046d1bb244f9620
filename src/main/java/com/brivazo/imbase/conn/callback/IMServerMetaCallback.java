package com.brivazo.imbase.conn.callback;

import com.brivazo.imbase.conn.entity.IMServerMeta;

/**
 * Answer to a request for the IM server's address and login token.
 */
public interface IMServerMetaCallback {
    void onObtain(IMServerMeta serverMeta);

    void onFailure(int errorCode, String reason);
}
