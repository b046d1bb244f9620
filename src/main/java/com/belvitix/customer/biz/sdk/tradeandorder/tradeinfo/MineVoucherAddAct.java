/*
 * Redeems a voucher code. addvoucher checks the trimmed input and sends it to
 * TsOrderApi.coupon_add. On success it posts an Intent with action "coupon_list_refresh" on the
 * event bus, so subscribers can reload, and then closes the screen. Page-view analytics bracket
 * the time the screen is visible: they start in onResume and end in onPause.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.tradeinfo;

import com.belvitix.customer.R;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.belvitix.customer.biz.sdk.tradeandorder.common.api.TsOrderApi;
import com.belvitix.users.analysis.CollectUserData;
import com.ixronex.baseui.BaseAct;
import com.ixronex.view.TopBar;
import com.taltedex.amutil.ToastUtils;
import com.taltedex.amutil.manager.TSEvent;
import com.taltedex.net.volley.BizException;
import com.taltedex.net.volley.HttpCallBackBiz;
import com.taltedex.net.volley.response.BaseResp;

import java.util.HashMap;
import java.util.Map;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

@ContentView(R.layout.act_mine_voucheradd)
public class MineVoucherAddAct extends BaseAct {
    @InjectView(R.id.topbar)
    TopBar mTopBar;
    @InjectView(R.id.txt_code)
    EditText txtCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTopBar.setTitle("优惠券");
        mTopBar.setBackBtnFinish(this);
    }

    @Override
    public void handlerIntent(Intent intent, Uri data) {
    }

    public void addvoucher(View view){
        // Whitespace-only input counts as empty: "  " trims to "" and shows the toast without
        // sending a request.
        if(TextUtils.isEmpty(txtCode.getText().toString().trim())){
            ToastUtils.showToast(this, "兑换码不能为空");
        }else{
            // The code is trimmed for both the request and the analytics, so " AB12 " is sent as
            // "AB12".
            TsOrderApi.getInstance().coupon_add(getClass(),txtCode.getText().toString().trim(), new HttpCallBackBiz<BaseResp>() {

                @Override
                public void onSuccess(BaseResp resp)
                {
                    // A response can reach onSuccess and still fail this check. In that case the
                    // server's error text is shown and the screen stays open for another try.
                    if(resp.isSuccess()) {
                        ToastUtils.showToast(MineVoucherAddAct.this, "添加成功");
                        Intent it = new Intent("coupon_list_refresh");
                        TSEvent.getBus().post(it);
                        finish();
                    }else{
                        ToastUtils.showToast(MineVoucherAddAct.this, resp.getErr());
                    }
                }

                @Override
                public void onFail(Exception e)
                {
                    // BizException messages are shown as is; any other failure gets a generic message.
                    if(e instanceof BizException){
                        ToastUtils.showToast(MineVoucherAddAct.this, e.getMessage());
                    }else{
                        ToastUtils.showToast(MineVoucherAddAct.this, "添加失败");
                    }
                }
            });

            // Recorded right after the request is sent, before any result arrives, so this event
            // counts attempts whatever their outcome.
            Map<String, String> map = new HashMap<String, String>();
            map.put("voucherId",txtCode.getText().toString().trim());
            CollectUserData.onEvent(this,"10113","添加优惠券按钮",map);
        }

    }
    /**
     * The same id and name go to both onPageStart and onPageEnd so the two calls pair up.
     */
    private final static String pageName = "添加优惠券页浏览";
    private final static String pageId = "20031";
    @Override
    protected void onResume() {
        super.onResume();
        CollectUserData.onPageStart(this, pageId, pageName);
    }

    @Override
    protected void onPause() {
        super.onPause();
        CollectUserData.onPageEnd(this, pageId, pageName);
    }
}
