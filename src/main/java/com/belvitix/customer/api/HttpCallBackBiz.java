package com.belvitix.customer.api;

import android.content.Intent;

import com.belvitix.customer.R;
import com.belvitix.customer.api.resp.BaseResp;
import com.belvitix.customer.manager.UserManager;
import com.belvitix.customer.util.TSAppUtil;
import com.belvitix.customer.util.Utils;

/**
 * Adds server-level checks before onSuccess.
 */
public abstract class HttpCallBackBiz<T extends BaseResp>{

    public abstract void onSuccess(T resp);

    public abstract void onFail(Exception e);

    /**
     * The server reports the login as lapsed (errno 90001), after the user has been logged out.
     * A screen that needs a login overrides this to open the login page.
     */
    public void noLogin() {
    }


    /**
     * A null resp skips every check and reaches onSuccess. For errno 90001 neither onSuccess nor
     * onFail is called. Other failed responses arrive in onFail as BizException(err, errno).
     */
    public void onSuccessBiz(T resp){
        if(resp != null){
            // 90001：登录状态失效，退出登录并通知重新登录
            if(resp.getErrno().equals("90001")){
                UserManager.logout(TSAppUtil.app);
                Intent intent = new Intent("action_login");
                TSAppUtil.getBus().post(intent);
                Utils.showToast(TSAppUtil.app,TSAppUtil.app.getString(R.string.err_token_overtime));
                noLogin();
                return;
            }
            if(!resp.isSuccess()){
                onFail(new BizException(resp.getErr(),resp.getErrno()));
                return;
            }
        }
        onSuccess(resp);
    }
}
