/*
 * Turns parsed BaseResp responses and HTTP-level failures into calls to onSuccess or onFail. errno
 * "90001" is treated as a failed login: it posts a "login_status_verify_fail" Intent on the
 * TSEvent bus, reports a BizException and shows a login toast. Any other unsuccessful response
 * becomes a BizException. onFailBiz maps status codes either to a generic network error or to a
 * BizException.
 */
package com.taltedex.net.volley;

import android.content.Intent;

import com.taltedex.amutil.ToastUtils;
import com.taltedex.amutil.application.TSAppUtil;
import com.taltedex.amutil.manager.TSEvent;
import com.taltedex.net.volley.response.BaseResp;

public abstract class HttpCallBackBiz<T extends BaseResp> {
    public String key;

    public abstract void onSuccess(T resp);

    public abstract void onFail(Exception e);

    public void onSuccessBiz(T resp) {
        if (resp != null) {
            if (resp.getErrno().equals("90001")) {
                TSEvent.getBus().post(new Intent("login_status_verify_fail"));
                // Exceptions thrown by onFail are caught here, so the login toast below still
                // shows.
                try {
                    onFail(new BizException(resp.getErr(), resp.getErrno()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ToastUtils.showToast(TSAppUtil.application, "请登录");
                return;
            }
            if (!resp.isSuccess()) {
                onFail(new BizException(resp.getErr(), resp.getErrno()));
                return;
            }
        }
            // Reached both for a successful response and for a null resp, so onSuccess must accept
            // null.
            onSuccess(resp);

    }

    public void onFailBiz(int errorCode, String errorMsg) {
        // For example, 404 or 0 becomes the generic "网络不给力" Exception and shows a toast, while
        // 1001 becomes BizException(errorMsg, "1001") with no toast.
        if (errorCode >= 400 && errorCode <= 600 || errorCode == 0) {
            ToastUtils.showToast(TSAppUtil.application, "网络不给力");
            onFail(new Exception("网络不给力"));
            return;

        }
        onFail(new BizException(errorMsg, String.valueOf((errorCode))));
    }

}
