/*
 * Routes the trade flow between screens. It opens a cashier either directly through the payment
 * SDK's cashier desk or through the app's own CashierAct, and after payment it jumps to the
 * success page, the ID-card upload and photo screens, or order confirmation. Most jumps build an
 * amcustomerurl VIEW intent whose authority names the target and pass data as extras under fixed
 * keys. startPayment first checks the logged-in user, then sets the pay token header, then opens
 * the desk with a listener that picks the follow-up screen on success and logs failures.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.common.jump;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.belvitix.customer.biz.sdk.tradeandorder.common.model.CashierModel;
import com.belvitix.customer.biz.sdk.tradeandorder.common.model.IDCardItem;
import com.belvitix.customer.biz.sdk.tradeandorder.common.model.OrderPreAddParams;
import com.belvitix.customer.biz.sdk.tradeandorder.trade.CashierAct;
import com.brivazo.mgjpaysdk.sys.OnPayListener;
import com.brivazo.mgjpaysdk.sys.PaymentResult;
import com.brivazo.mgjpaysdk.tsj.TSJCashierDeskAct;
import com.brivazo.mwpsdk.api.EasyRemote;
import com.brivazo.mwpsdk.api.RemoteException;
import com.brivazo.utils.MGVegetaGlass;
import com.jalvatro.bizcommon.bizhelper.logisticsHelper.ShipUtils;
import com.jalvatro.bizcommon.commonapi.modle.BannerItem;
import com.jalvatro.bizcommon.jump.TS2Act;
import com.taltedex.amutil.ToastUtils;
import com.taltedex.usercenter.UserManager;

import java.util.HashMap;
import java.util.Map;

public class TS2ActTrade {

    /**
     * When isDirect is true, the flow goes straight to the SDK cashier desk. When it is false,
     * CashierAct opens carrying the same model, banner item and voucher flag as extras.
     */
    public static void openCashier(Context context, final CashierModel model, boolean isDirect, BannerItem item, boolean needVoucher) {
        if (isDirect) {
            startPayment(context, model, item, needVoucher);
        } else {
            openCashierAct(context, model, item, needVoucher);
        }
    }

    /**
     * The listener captures model, item and needVoucher, so the result callback can route with no
     * other state. The context passed to onPayFinished shadows the outer one and is used for every
     * jump and toast inside it.
     */
    static void startPayment(final Context context, final CashierModel model, final BannerItem item, final boolean needVoucher) {
        OnPayListener listener = new OnPayListener() {
            @Override
            public void onPayFinished(Context context, PaymentResult result) {
                switch (result.resultStatus) {
                    case SUCCESS:
                        // Activity_type 6 marks a scanned-code order. Any other type builds the
                        // success page from the model's shipping, address-ID and deadline fields,
                        // with isSuccess fixed to true.
                        if (6 == model.activity_type) {
                            TS2Act.toUri(context, model.pay_finish_url);
                        } else {//扫码下单跳支付完成链接，其他跳支付成功页
                            TS2ActTrade.jumpPaySuccessPage(context, true, ShipUtils.needIDInfo(model.ship_type),
                                    model.hasAddrInfo(), model.addr_id_status,
                                    model.update_id_deadline, model.id, model.detailOrderId, item, needVoucher);
                        }
                        ToastUtils.showToast(context, "支付成功");
                        break;
                    // FAIL and UNKNOW report the same event ID, carrying the SDK's extra and the
                    // status name, and differ only in the toast. Statuses without a case do
                    // nothing.
                    case FAIL:
                        Map<String, Object> error = new HashMap<>();
                        error.put("error", result.extra);
                        error.put("resultStatus", "FAIL");
                        MGVegetaGlass.instance().event("90000006", error);

                        ToastUtils.showToast(context, "支付失败");
                        break;
                    case UNKNOW:
                        Map<String, Object> unknow = new HashMap<>();
                        unknow.put("error", result.extra);
                        unknow.put("resultStatus", "UNKNOW");
                        MGVegetaGlass.instance().event("90000006", unknow);

                        ToastUtils.showToast(context, "银联支付结果超时");
                        break;
                }
            }
        };
        // An empty mgj_uid on the stored user makes payment impossible here. The user is logged
        // out and sent to login, and the desk is not opened.
        if (TextUtils.isEmpty(UserManager.loadCurrentUser(context).mgj_uid)) {
            UserManager.logout(context);
            ToastUtils.showToast(context, "缺少支付参数，请重新登录");
            TS2Act.toLogin(context);
        } else {
            // The token is added as a custom header for later remote calls, and a RemoteException
            // is only printed. An empty token logs an event and shows a contact-support toast, and
            // the desk is still opened in both cases.
            if (!TextUtils.isEmpty(model.mgj_token)) {
                try {
                    EasyRemote.addCustomHeader("mw-pay3rd-token", model.mgj_token);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            } else {
                MGVegetaGlass.instance().event("90000007");
                ToastUtils.showToast(context, "缺少支付参数，请联系客服...");
            }
            // The context must be an Activity because it is cast before the desk starts with the
            // pay id and the listener.
            TSJCashierDeskAct.start((Activity) context, model.mgj_pay_id, "25", "YOUR_WECHAT_APP_ID", listener);
        }
    }

    /**
     * The extra keys order, banneritem and needvoucher must match the keys CashierAct reads.
     */
    static void openCashierAct(Context context, CashierModel cashierModel, BannerItem item, boolean needVoucher) {
        Intent intent = new Intent(context, CashierAct.class);
        intent.putExtra("order", cashierModel);
        intent.putExtra("banneritem", item);
        intent.putExtra("needvoucher", needVoucher);
        context.startActivity(intent);
    }

    /**
     * 跳转到支付成功页面，传入拉去身份证、是否成功的标志
     * @param isSuccess 是否支付成功
     * @param is_id_needed 是否需要身份信息
     */
    public static void jumpPaySuccessPage(final Context context, boolean isSuccess, boolean is_id_needed,
                                          boolean has_addr_id_info, int addr_id_status, long update_id_deadline, String order_id, String order_detail_id,
                                          BannerItem item, boolean needVoucher) {

        // Ids are renamed on the way: order_id is sent as pay_id and order_detail_id as order_id.
        // From startPayment, this puts the cashier model's id under pay_id.
        Uri.Builder builder = new Uri.Builder().scheme("amcustomerurl").authority("paysucesspage");
        final Intent intent = new Intent(Intent.ACTION_VIEW, builder.build());
        intent.putExtra("success", isSuccess);
        intent.putExtra("need_id_info", is_id_needed);
        intent.putExtra("has_addr_id_info", has_addr_id_info);
        intent.putExtra("addr_id_status", addr_id_status);
        intent.putExtra("pay_id", order_id);
        intent.putExtra("order_id", order_detail_id);
        intent.putExtra("update_id_deadline", update_id_deadline);
        intent.putExtra("banneritem", item);
        intent.putExtra("needvoucher", needVoucher);
        TS2Act.jump(context, intent);
    }

    /**
     * 跳转到上传身份证页面并等待结果
     */
    public static void jumpUploadIdCardForResult(final Context context, IDCardItem item, int requestCode) {
        // This targets the same screen as jumpUploadIdCard, but it flags isorderconfirm and starts
        // for a result under requestCode.
        Uri.Builder builder = new Uri.Builder().scheme("amcustomerurl").authority("uploadidentitycard");
        Intent intent = new Intent(Intent.ACTION_VIEW, builder.build());
        intent.putExtra("id_card", item);
        intent.putExtra("isorderconfirm", true);
        TS2Act.jumpForResult(context, intent, requestCode);
    }

    public static void jumpUploadIdCard(final Context context, IDCardItem item) {
        Uri.Builder builder = new Uri.Builder().scheme("amcustomerurl").authority("uploadidentitycard");
        final Intent intent = new Intent(Intent.ACTION_VIEW, builder.build());
        intent.putExtra("id_card", item);
        TS2Act.jump(context, intent);
    }

    /**
     * Type is appended to the local uri without encoding, so it must hold only characters that are
     * valid in a query value.
     */
    public static void jumpTakeIdPic(final Context context, String type, int request) {
        TS2Act.toUriLocalForResult(context, "takeidpic?type=" + type, request);
    }

    /**
     * 跳转到确认订单页
     */
    public static void jumpOrderConfirm(final Context context, OrderPreAddParams params) {

        // The whole params object travels as one extra named params.
        Uri.Builder builder = new Uri.Builder().scheme("amcustomerurl").authority("orderconfirm");
        final Intent intent = new Intent(Intent.ACTION_VIEW, builder.build());
        intent.putExtra("params", params);
        TS2Act.jump(context, intent);
    }
}
