package com.brivazo.mgjpaysdk.pay.third.ali;

import android.text.TextUtils;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.bellano.api.UICallback;
import com.bellano.view.PinkToast;
import com.brivazo.mgjpaysdk.R;
import com.brivazo.mgjpaysdk.api.PaymentService;
import com.brivazo.mgjpaysdk.cashierdesk.CashierDeskLikeAct;
import com.brivazo.mgjpaysdk.data.CheckOutData;
import com.brivazo.mgjpaysdk.pay.Payment;
import com.brivazo.mgjpaysdk.sys.PayType;
import com.brivazo.mgjpaysdk.sys.PaymentResult;
import com.brivazo.mgjpaysdk.sys.ResultStatus;
import com.brivazo.mgjpaysdk.util.PFStatUtils;

/**
 * Alipay: asks the cashier server for the signed order string, hands it to the Alipay SDK and
 * reports the SDK's resultStatus (9000 paid, 8000 being processed, 6001 cancelled by the user,
 * anything else failed).
 */
public class AliPay extends Payment {

    public AliPay(CashierDeskLikeAct act, PayBaseParam param) {
        super(act, param);
    }

    @Override
    public void pay() {
        PaymentService.instance(mAct).alipay(mParam.toMap(), new UICallback<CheckOutData>() {
            @Override
            public void onSuccess(CheckOutData checkOutData) {
                final String orderInfo = checkOutData.getResult().aliPayToken;
                // The SDK call blocks until the user leaves Alipay, so it runs off the main thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        final String result = new PayTask(mAct).pay(orderInfo);
                        mAct.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                onAlipayResult(getResultStatus(result));
                            }
                        });
                    }
                }).start();
            }

            @Override
            public void onFailure(int code, String msg) {
                mAct.hideProgress();
            }
        });

        PFStatUtils.logPayment(PayType.ALI_PAY);
    }

    final void onAlipayResult(String resultStatus) {
        mAct.hideProgress();
        if ("9000".equals(resultStatus)) {
            notifyPaymentResult(mAct, new PaymentResult(ResultStatus.SUCCESS, PayType.ALI_PAY));
        } else if ("8000".equals(resultStatus)) {
            notifyPaymentResult(mAct, new PaymentResult(ResultStatus.UNKNOW, PayType.ALI_PAY));
        } else if ("6001".equals(resultStatus)) {
            // As with WeChat, a cancel only tells the user; the desk stays open for another way.
            PinkToast.makeText(mAct, mAct.getString(R.string.paysdk_pay_cancel), Toast.LENGTH_SHORT).show();
        } else {
            notifyPaymentResult(mAct, new PaymentResult(ResultStatus.FAIL, PayType.ALI_PAY, resultStatus));
        }
    }

    /**
     * The value of resultStatus={...} in the SDK's answer; "" when there is none.
     */
    static String getResultStatus(String result) {
        if (TextUtils.isEmpty(result)) {
            return "";
        }
        for (String part : result.split(";")) {
            if (part.startsWith("resultStatus=")) {
                String value = part.substring("resultStatus=".length());
                if (value.startsWith("{") && value.endsWith("}")) {
                    value = value.substring(1, value.length() - 1);
                }
                return value;
            }
        }
        return "";
    }
}
