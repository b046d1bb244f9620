/*
 * Checked exception of the SDK API, declared by addCustomHeader and addBizDomain.
 */
package com.brivazo.mwpsdk.api;

public class RemoteException extends Exception {

    public RemoteException(String message) {
        super(message);
    }

    public RemoteException(Throwable cause) {
        super(cause);
    }
}
