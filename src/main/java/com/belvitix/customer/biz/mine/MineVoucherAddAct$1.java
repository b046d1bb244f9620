/*
 * Handles the result of the add-coupon request. On a successful response it shows a toast, posts a
 * "coupon_list_refresh" intent on the app bus, and closes the add screen. A failed response shows
 * the server's error text instead.
 */
package com.belvitix.customer.biz.mine;

import android.content.Intent;

import com.belvitix.customer.api.BizException;
import com.belvitix.customer.api.HttpCallBack;
import com.belvitix.customer.api.resp.BaseResp;
import com.belvitix.customer.util.TSAppUtil;
import com.belvitix.customer.util.Utils;

class MineVoucherAddAct$1  implements HttpCallBack{

		final MineVoucherAddAct activity;

		MineVoucherAddAct$1(MineVoucherAddAct activity) {
			this.activity = activity;
		}

		@Override
		public void onSuccess(Object obj) {
			handleResult((BaseResp) obj);
		}

		public void handleResult(BaseResp resp) {

			if (resp.isSuccess()) {
				Utils.showToast(activity, "添加成功");
				// tell the voucher lists to reload
				Intent intent = new Intent("coupon_list_refresh");
				TSAppUtil.getBus().post(intent);
				activity.finish();

			} else {
				Utils.showToast(activity, resp.getErr());
			}

		}

		@Override
		public void onFail(Exception e) {
			// Only BizException messages are shown, so any other failure leaves the user with no
			// feedback.
			if (e instanceof BizException) {
				Utils.showToast(activity, e.getMessage());
			}
		}

	}
