/*
 * Shows a toast with the outcome of the server request that deletes a contact's messages. The
 * local deletion has already been done by the fragment.
 */
package com.belvitix.customer.biz.hx;

import com.belvitix.customer.api.HttpCallBackBiz;
import com.belvitix.customer.api.resp.BaseResp;
import com.belvitix.customer.util.Utils;

class DeleteContactCallback extends HttpCallBackBiz<BaseResp> {
    final IMFragment fragment;

    DeleteContactCallback(IMFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(BaseResp resp) {
        // A response that arrives but reports failure shows no toast.
        if (resp.isSuccess()) {
            Utils.showToast(fragment.getActivity(), "删除成功!");
        }
    }

    @Override
    public void onFail(Exception e) {
        Utils.showToast(fragment.getActivity(), "删除失败，请重试!");
    }
}
