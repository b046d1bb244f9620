package com.ixronex.net.volley;

import android.content.Intent;

import com.ixronex.application.TSAppUtil;
import com.ixronex.manager.eventbus.TSEvent;
import com.ixronex.net.volley.response.BaseResp;
import com.ixronex.utils.ToastUtils;
import com.ixronex.utils.Utils;
import com.belvitix.customer.R;

/**
 * <strong>Business layer callback: handles the server's unified response format, deals with data exceptions or business errors in one place, and leaves the rest to the subclass</strong>.
 */
public abstract class HttpCallBackBiz<T extends BaseResp> {
    public String key;

    /**
     * Request success callback; according to whether the server returned success
     * { @link BaseResp # isSuccess () }
     * decides what the business layer processes.
     */
    public void onSuccessBiz(T responser) {
        // A null response skips both error checks and reaches onSuccess as null.
        if (responser != null) {
            String errno = responser.getErrno();
            if (errno.equals("90001")) {//登录态验证失败
                // The event is posted before onFail, so listeners are told even if onFail throws.
                TSEvent.getBus().post(new Intent("login_status_verify_fail"));
                // An exception from onFail is caught here so that the toast below still shows.
                try {
                    onFail(new BizException(responser.getErr(), responser.getErrno()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ToastUtils.myToast(TSAppUtil.sApp, TSAppUtil.sApp.getString(R.string.tslogin_status_error));
                // Return so that onSuccess is never called for this error code.
                return;
            } else if (!responser.isSuccess()) {
                onFail(new BizException(responser.getErr(), responser.getErrno()));
                return;
            }
        }
        onSuccess(responser);
    }

    /**
     * Request failed callback; according to whether the error code is a <strong> server-side failure </ strong>
     * or a business error code with its error information
     * decides what the business layer processes.
     */
    public void onFailBiz(int errCode, String errMsg) {
        // Server errors get a fixed message and a plain Exception. Other codes become a
        // BizException that carries the code as a string.
        if (Utils.isServerError(errCode)) {
            ToastUtils.myToast(TSAppUtil.sApp, "网络不给力");
            onFail(new Exception("网络不给力"));
        } else {
            onFail(new BizException(errMsg, String.valueOf(errCode)));
        }
    }


    /**
     * 获得服务器数据后回调
     */
    public abstract void onSuccess(T responser);

    /**
     * 在请求服务器失败，或服务器数据解析异常以后会调用这个方法
     */
    public abstract void onFail(Exception e);
}
