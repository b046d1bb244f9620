// Stand-in for the Easemob chat SDK (com.easemob.EMCallBack): the result callback of login and
// logout in the in-memory chat of this stand-in.
package com.easemob;

public interface EMCallBack {

    void onSuccess();

    void onError(int code, String message);

    void onProgress(int progress, String status);
}
