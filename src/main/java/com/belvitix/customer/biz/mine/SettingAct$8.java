/*
 * HTTP callback for the update check started from the settings screen. On success it casts the
 * response to an update response and passes it to handleUpdateResp, which chooses a toast or an
 * upgrade dialog from the status. On failure it shows a retry toast. Both paths skip UI work once
 * the activity is finishing.
 */
package com.belvitix.customer.biz.mine;

import com.belvitix.customer.api.HttpCallBackBiz;
import com.belvitix.customer.api.resp.BaseResp;
import com.belvitix.customer.api.resp.UpdateResp;
import com.belvitix.customer.util.Utils;

class SettingAct$8 extends HttpCallBackBiz {
    final SettingAct activity;

    SettingAct$8(SettingAct activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseResp result) {
        this.handleUpdateResp(((UpdateResp)result));

    }

    @Override
    public void onFail(Exception ex) {
        if(!activity.isFinishing()) {
            Utils.showToast(activity, "检查更新失败，请稍后重试");
        }
    }

    public void handleUpdateResp(UpdateResp resp) {
        if(resp.getRst() == null || activity.isFinishing()) {
            return;
        }
        // "0": already the latest version, "1": an update is offered
        if("0".equals(resp.getRst().getUpdateStatus())) {
            Utils.showToast(activity, "当前已经是最新版本");
        }else if("1".equals(resp.getRst().getUpdateStatus())) {
            // The "upgrade" button starts the download through SettingAct$8$1 and "cancel" only
            // dismisses; a status other than "0" or "1" shows nothing.
            activity.showDialog("更新", resp.getRst().content, "升级", "取消",new SettingAct$8$1(this,resp),new SettingAct$8$2(this));
        }
    }


}
