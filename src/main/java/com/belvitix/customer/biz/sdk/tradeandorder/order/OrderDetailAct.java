/*
 * Shows the detail of one order. The order id comes from the launching URI's "id" query parameter,
 * and loadOrderDetail requests that order through TsOrderApi, with the reply handled by the
 * OrderDetailAct$2 callback. bindOrderItem then fills each section from one ShowOrderItem:
 * progress track, refund block, logistics, recipient and ID row, SKU rows, total price, status
 * log, receipt row, payment countdown and bottom buttons. Each bottom button type records
 * analytics events and either opens another screen or asks for confirmation in a dialog whose
 * handlers are separate callback classes. Registering on the otto bus lets a refresh Intent reload
 * the whole page; the countDown field is shared by startCountDown and onDestroy.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.order;

import com.jalvatro.bizcommon.commonapi.modle.ShowOrderItem$OrderDesc;
import com.jalvatro.bizcommon.commonapi.modle.ShowOrderItem$ButtonItem;
import com.jalvatro.bizcommon.commonapi.modle.ShowOrderItem$LogisticsInfo;
import com.jalvatro.bizcommon.commonapi.modle.ShowOrderItem$RefundInfo;
import com.jalvatro.bizcommon.commonapi.modle.ShowOrderItem$PaymentInfo;
import com.jalvatro.bizcommon.commonapi.modle.ShowOrderItem$RecipientInfo;
import com.jalvatro.bizcommon.commonapi.modle.ShowOrderItem$CouponInfo;
import com.jalvatro.bizcommon.commonapi.modle.ShowOrderItem$Log;

import com.belvitix.customer.R;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvitix.customer.biz.sdk.snsplatform.ShareUtil;
import com.belvitix.customer.biz.sdk.snsplatform.ShareUtil.ShareContent;
import com.belvitix.customer.biz.sdk.snsplatform.activityimpl.BaseSnsActivityOld;
import com.belvitix.customer.biz.sdk.tradeandorder.common.api.TsOrderApi;
import com.belvitix.customer.biz.sdk.tradeandorder.order.Utils.OrderButtonUtils;
import com.belvitix.customer.biz.sdk.tradeandorder.order.Utils.OrderStdStatusUtils;
import com.belvitix.customer.biz.sdk.tradeandorder.order.view.ShowOrderDetailSkuView;
import com.belvitix.users.analysis.CollectUserData;
import com.ixronex.utils.TypeEnum;
import com.ixronex.utils.Utils;
import com.ixronex.view.TopBar;
import com.ixronex.view.TsSwipeRefreshLayout;
import com.brivazo.utils.MGPageVelocityTrack;
import com.brivazo.utils.MGVegetaGlass;
import com.squareup.otto.Subscribe;
import com.jalvatro.bizcommon.bizhelper.logisticsHelper.ShipUtils;
import com.jalvatro.bizcommon.commonapi.modle.ShowOrderItem;
import com.jalvatro.bizcommon.commonapi.modle.ShowOrderSKU;
import com.jalvatro.bizcommon.imbase.msg.OrderRemindHelper;
import com.jalvatro.bizcommon.jump.TS2Act;
import com.jalvatro.bizcommon.share.modle.ShareInfo;
import com.ixronex.view.Fonts.FontButton;
import com.ixronex.view.Fonts.FontTextView;
import com.taltedex.amutil.ArrayUtils;
import com.ixronex.utils.NetUtils;
import com.taltedex.amutil.ToastUtils;
import com.taltedex.amutil.TsCountDown;
import com.taltedex.amutil.debug.TDebug;
import com.taltedex.amutil.manager.TSEvent;
import com.taltedex.amutil.manager.datacache.TSPreferenceManager;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

@ContentView(R.layout.order_detail)
public class OrderDetailAct extends BaseSnsActivityOld {

    /**
     * Set only by handlerIntent when the URI carries a non-empty "id" parameter, and null
     * otherwise. The same value is sent to order_single and order_get_idCertify, logged as
     * "suboid" in onPause and logged as "orderid" by button type 31.
     */
    String orderId;

    /**
     * Created in onCreate just before the first loadOrderDetail call; loadOrderDetail calls
     * requestStart on it, so it must exist before any load starts.
     */
    MGPageVelocityTrack pageTrack;
    @InjectView(R.id.topbar)
    TopBar mTopBar;
    @InjectView(R.id.swiperefreshlayout)
    TsSwipeRefreshLayout swiperefreshlayout;
    @InjectView(R.id.layout_contentview_common)
    LinearLayout layContent;
    @InjectView(R.id.layout_reducing_time)
    LinearLayout layReducingTime;
    @InjectView(R.id.txt_reducing_time_h)
    TextView txtReduceingTimeH;
    @InjectView(R.id.txt_reducing_time_m)
    TextView txtReduceingTimeM;
    @InjectView(R.id.txt_reducing_time_s)
    TextView txtReduceingTimeS;
    @InjectView(R.id.txt_autoreceive_tips)
    TextView txtAutoReceiveTips;
    @InjectView(R.id.layout_id_certify)
    RelativeLayout layIDCertify;
    @InjectView(R.id.txt_id_certify)
    TextView txtIDCertify;
    @InjectView(R.id.txt_update_certify)
    TextView tvUpdateCertify;
    @InjectView(R.id.layout_bottom_buttons)
    LinearLayout layBottom;
    @InjectView(R.id.layout_bottom_buttons_new)
    LinearLayout layBottomNew;
    /**
     * Holds the five-point progress track. Point N is imgStatusN with label txtLogStatusN,
     * lineStatusN joins point N to point N+1, and txtLogStatusViewN sits between labels N and N+1.
     * updateLogStatus hides the tail of this track when fewer points are needed.
     */
    @InjectView(R.id.layout_status)
    LinearLayout layLogPoint;
    @InjectView(R.id.img_status_1)
    ImageView imgStatus1;
    @InjectView(R.id.line_status_1)
    View lineStatus1;
    @InjectView(R.id.img_status_2)
    ImageView imgStatus2;
    @InjectView(R.id.line_status_2)
    View lineStatus2;
    @InjectView(R.id.img_status_3)
    ImageView imgStatus3;
    @InjectView(R.id.line_status_3)
    View lineStatus3;
    @InjectView(R.id.img_status_4)
    ImageView imgStatus4;
    @InjectView(R.id.line_status_4)
    View lineStatus4;
    @InjectView(R.id.img_status_5)
    ImageView imgStatus5;
    @InjectView(R.id.txt_status_1)
    TextView txtLogStatus1;
    @InjectView(R.id.line_txt_status_1)
    View txtLogStatusView1;
    @InjectView(R.id.txt_status_2)
    TextView txtLogStatus2;
    @InjectView(R.id.line_txt_status_2)
    View txtLogStatusView2;
    @InjectView(R.id.txt_status_3)
    TextView txtLogStatus3;
    @InjectView(R.id.line_txt_status_3)
    View txtLogStatusView3;
    @InjectView(R.id.txt_status_4)
    TextView txtLogStatus4;
    @InjectView(R.id.line_txt_status_4)
    View txtLogStatusView4;
    @InjectView(R.id.txt_status_5)
    TextView txtLogStatus5;
    @InjectView(R.id.layout_order_product)
    LinearLayout layOrderInfo;
    @InjectView(R.id.layout_order_refun_info)
    LinearLayout layDrawBack;
    @InjectView(R.id.txt_order_refun_status)
    TextView txtDrawbackStatus;
    @InjectView(R.id.txt_order_refun_reason)
    TextView txtDrawbackReason;
    @InjectView(R.id.txt_order_refun_time)
    TextView txtDrawbackTime;
    @InjectView(R.id.txt_order_refun_more)
    TextView txtDrawbackMore;
    @InjectView(R.id.txt_order_refun_note)
    TextView txtDrawbackNote;

    @InjectView(R.id.layout_logistics)
    RelativeLayout layLogistics;
    @InjectView(R.id.layout_logistics_nostatus)
    RelativeLayout layLogisticsNo;
    @InjectView(R.id.txt_logistics_status)
    TextView txtLogisticsStatus;
    @InjectView(R.id.txt_logistics_time)
    TextView txtLogisticsTime;

    @InjectView(R.id.layout_voucher)
    RelativeLayout layVoucher;
    @InjectView(R.id.txt_voucher_name)
    TextView txtVoucherName;
    @InjectView(R.id.txt_vocuher_des)
    TextView txtVoucherDes;
    @InjectView(R.id.txt_addr_receiver)
    TextView txtAddrName;
    @InjectView(R.id.txt_addr_phone)
    TextView txtAddrTel;
    @InjectView(R.id.txt_addr_detail)
    TextView txtAddrDetail;
    @InjectView(R.id.txt_addr_desc)
    TextView txtAddrDesc;
    @InjectView(R.id.layout_price)
    LinearLayout layPrice;
    @InjectView(R.id.txt_total_price)
    TextView txtTotalPrice;
    @InjectView(R.id.txt_total_price_detail)
    TextView txtTotalPriceDetail;
    @InjectView(R.id.txt_order_num)
    TextView txtOrderId;
    @InjectView(R.id.layout_order_log)
    LinearLayout layOrderLog;
    @InjectView(R.id.layout_logistics_info)
    LinearLayout layReceipt;
    @InjectView(R.id.txt_logistics_desc)
    TextView tvLogisticsInfo;

    /**
     * At most one running instance is kept here: startCountDown cancels the previous one before
     * storing a new one.
     */
    TsCountDown countDown = null;
    /**
     * pageId and pageName are sent with the page-view record in onResume and again with the event
     * recorded in onPause.
     */
    String pageId = "20023";
    String pageName = "订单详情浏览";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTopBar.setTitle("订单详情");
        mTopBar.setBtnLeft(new View.OnClickListener() {
            @Override
            public void onClick(View btn) {

                finish();
            }
        });
        // Pull-to-refresh is turned off, so the swipe layout only shows the loading spinner
        // through setRefreshing; reloads come from the bus event instead.
        swiperefreshlayout.setPulltoRefreshable(false);
        // Registration lets otto deliver posted Intents to the @Subscribe method
        // onOrderDetailRefresh; onDestroy unregisters before the activity goes away.
        TSEvent.getBus().register(this);
        pageTrack = new MGPageVelocityTrack("amcustomerurl://orderdetail");
        // First load, using whatever orderId holds at this point.
        loadOrderDetail();
    }

    /**
     * Starts page timing, shows the spinner and requests the order by orderId. Each call sends a
     * new request, so a refresh event that arrives while a load is running starts a second one.
     */
    final void loadOrderDetail() {

        pageTrack.requestStart();
        swiperefreshlayout.setRefreshing(true);
        // getClass() is passed along with the request, and the reply goes to OrderDetailAct$2,
        // which is built with a reference to this activity.
        TsOrderApi.getInstance().order_single(getClass(), orderId, new OrderDetailAct$2(this));
    }

    /**
     * Binds every section in a fixed order from one order. The first line reads
     * orderItem.recipientInfo.shipType directly, so orderItem and its recipientInfo must both be
     * non-null. Each later binder handles its own null or empty parts.
     */
    void bindOrderItem(ShowOrderItem orderItem) {

        updateLogStatus(orderItem, orderItem.recipientInfo.shipType);
        bindRefundInfo(orderItem.orderDesc, orderItem.refundInfo, orderItem);
        bindLogistics(orderItem.orderDesc, orderItem.recipientInfo, orderItem.logisticsInfo, orderItem.skuOrderList);
        bindRecipient(orderItem.getFirstSKUId(), orderItem);
        bindSkuList(orderItem);
        // bindPrice hides the total when there is exactly one SKU, which matches the note that the
        // total is for multi-SKU orders.
        bindPrice(orderItem);// 多笔订单才显示
        bindOrderLog(orderItem);
        // orderPiao is a boxed Boolean: null and false both hide the receipt row, and true shows
        // it.
        bindReceipt(orderItem.orderPiao);
        bindLogisticsInfo();
        // Runs on every bind, so a reload replaces the running countdown with one based on the new
        // leftTime.
        startCountDown(orderItem.orderDesc, orderItem.paymentInfo);
        bindButtons(orderItem);
    }

    @Override
    public void handlerIntent(Intent intent, Uri uri) {
        // An absent or empty "id" leaves orderId unchanged instead of clearing it.
        if (uri != null && !TextUtils.isEmpty(uri.getQueryParameter("id"))) {
            orderId = uri.getQueryParameter("id");
        }
    }

    @Override
    protected ShareContent getShareContentType() {
        // The base share flow uses the H5 share type for this page.
        return ShareContent.AMShareTypeH5;
    }

    @Override
    protected void onDestroy() {
        // Unregistering first means no refresh event can start a new load while the activity is
        // being torn down.
        TSEvent.getBus().unregister(this);
        super.onDestroy();
        if (countDown != null) {
            countDown.onFinish();
        }
    }

    /**
     * Draws the progress track. Points before the current one get the "_on" drawable, an orange
     * connector and the darker label colour; the current point gets the plain drawable; points
     * after it keep their layout defaults. The branch used is the refund track when ref_status is
     * 2, 4 or 6, then the direct-shipping track when ShipUtils.isDirect(shipType) is true, and
     * otherwise the default five-point track.
     */
    void updateLogStatus(ShowOrderItem orderItem, int shipType) {

        if (orderItem == null || orderItem.orderDesc == null) {
            return;
        }
        ShowOrderItem$OrderDesc mOrderDesc = orderItem.orderDesc;
        // A sub_status of 0 hides the whole track and returns before any branch runs.
        if (orderItem.orderDesc.sub_status == 0) {
            layLogPoint.setVisibility(View.GONE);
            return;
        }
        // A refund order whose refund has finished, or whose ref_status is 6, hides the track
        // altogether.
        if (OrderStdStatusUtils.isRefundOrder(orderItem) && (OrderStdStatusUtils.isRefundFinished(orderItem) || orderItem.orderDesc.ref_status == 6)) {
            layLogPoint.setVisibility(View.GONE);
            return;
        }
        layLogPoint.setVisibility(View.VISIBLE);
        // Refund track: points 1 to 4 are drawn as passed with orange connectors and point 5 is
        // drawn as current. ref_show_count then picks 5, 4 or 3 visible points and relabels the
        // last two as waiting for refund and refund complete. Any other ref_show_count leaves all
        // five points with their default labels.
        if (mOrderDesc.ref_status == 2 || mOrderDesc.ref_status == 4 || mOrderDesc.ref_status == 6) {
            imgStatus1.setImageResource(R.drawable.sp_img_order_log_point_on);
            lineStatus1.setBackgroundColor(getResources().getColor(R.color.color_orange));
            txtLogStatus1.setTextColor(getResources().getColor(R.color.color_black_6));
            imgStatus2.setImageResource(R.drawable.sp_img_order_log_point_on);
            lineStatus2.setBackgroundColor(getResources().getColor(R.color.color_orange));
            txtLogStatus2.setTextColor(getResources().getColor(R.color.color_black_6));
            imgStatus3.setImageResource(R.drawable.sp_img_order_log_point_on);
            lineStatus3.setBackgroundColor(getResources().getColor(R.color.color_orange));
            txtLogStatus3.setTextColor(getResources().getColor(R.color.color_black_6));
            imgStatus4.setImageResource(R.drawable.sp_img_order_log_point_on);
            lineStatus4.setBackgroundColor(getResources().getColor(R.color.color_orange));
            txtLogStatus4.setTextColor(getResources().getColor(R.color.color_black_6));
            imgStatus5.setImageResource(R.drawable.sp_img_order_log_point);
            txtLogStatus5.setTextColor(getResources().getColor(R.color.color_black_6));
            // With five points only labels 4 and 5 change. Unless ref_status is 6, connector 4
            // turns grey (color_mess) and point 5 switches to the "off" drawable, so the refund
            // still shows as pending.
            if (mOrderDesc.ref_show_count == 5) {
                txtLogStatus4.setText("等待退款");
                txtLogStatus5.setText("退款完成");
                if (mOrderDesc.ref_status != 6) {
                    lineStatus4.setBackgroundColor(getResources().getColor(R.color.color_mess));
                    imgStatus5.setImageResource(R.drawable.sp_img_order_log_point_off);
                }
            } else if (mOrderDesc.ref_show_count == 4) {
                lineStatus4.setVisibility(View.GONE);
                imgStatus5.setVisibility(View.GONE);
                txtLogStatusView4.setVisibility(View.GONE);
                txtLogStatus5.setVisibility(View.GONE);
                imgStatus4.setImageResource(R.drawable.sp_img_order_log_point);
                txtLogStatus3.setText("等待退款");
                txtLogStatus4.setText("退款完成");
                if (mOrderDesc.ref_status != 6) {

                    lineStatus3.setBackgroundColor(getResources().getColor(R.color.color_mess));
                    imgStatus4.setImageResource(R.drawable.sp_img_order_log_point_off);
                }
            } else if (mOrderDesc.ref_show_count == 3) {
                lineStatus4.setVisibility(View.GONE);
                imgStatus5.setVisibility(View.GONE);
                txtLogStatusView4.setVisibility(View.GONE);
                txtLogStatus5.setVisibility(View.GONE);
                lineStatus3.setVisibility(View.GONE);
                imgStatus4.setVisibility(View.GONE);
                txtLogStatusView3.setVisibility(View.GONE);
                txtLogStatus4.setVisibility(View.GONE);
                imgStatus3.setImageResource(R.drawable.sp_img_order_log_point);
                txtLogStatus2.setText("等待退款");
                txtLogStatus3.setText("退款完成");
                if (mOrderDesc.ref_status != 6) {

                    lineStatus2.setBackgroundColor(getResources().getColor(R.color.color_mess));
                    imgStatus3.setImageResource(R.drawable.sp_img_order_log_point_off);
                }
            }
        } else if (ShipUtils.isDirect(shipType)) {
            txtLogStatus4.setText("确认收货");
            lineStatus4.setVisibility(View.GONE);
            imgStatus5.setVisibility(View.GONE);
            txtLogStatusView4.setVisibility(View.GONE);
            txtLogStatus5.setVisibility(View.GONE);
            // Each case redraws the current point plus every earlier point and connector, because
            // nothing is carried over from the previous case.
            switch (orderItem.orderDesc.sub_status) {
                case 0:
                case 8:
                case 11:
                    break;
                case 1:
                    // Unlike the default track, case 1 here does not darken label 1, so it keeps
                    // its layout colour.
                    imgStatus1.setImageResource(R.drawable.sp_img_order_log_point);
                    break;
                case 2:
                case 3:
                    imgStatus2.setImageResource(R.drawable.sp_img_order_log_point);
                    txtLogStatus2.setTextColor(getResources().getColor(R.color.color_black_6));
                    lineStatus1.setBackgroundColor(getResources().getColor(R.color.color_orange));
                    imgStatus1.setImageResource(R.drawable.sp_img_order_log_point_on);
                    txtLogStatus1.setTextColor(getResources().getColor(R.color.color_black_6));
                    break;
                case 4:
                case 5:
                case 6:
                    imgStatus3.setImageResource(R.drawable.sp_img_order_log_point);
                    txtLogStatus3.setTextColor(getResources().getColor(R.color.color_black_6));
                    lineStatus2.setBackgroundColor(getResources().getColor(R.color.color_orange));
                    imgStatus2.setImageResource(R.drawable.sp_img_order_log_point_on);
                    txtLogStatus2.setTextColor(getResources().getColor(R.color.color_black_6));
                    lineStatus1.setBackgroundColor(getResources().getColor(R.color.color_orange));
                    imgStatus1.setImageResource(R.drawable.sp_img_order_log_point_on);
                    txtLogStatus1.setTextColor(getResources().getColor(R.color.color_black_6));
                    break;
                case 7:
                    imgStatus4.setImageResource(R.drawable.sp_img_order_log_point);
                    txtLogStatus4.setTextColor(getResources().getColor(R.color.color_black_6));
                    lineStatus3.setBackgroundColor(getResources().getColor(R.color.color_orange));
                    imgStatus3.setImageResource(R.drawable.sp_img_order_log_point_on);
                    txtLogStatus3.setTextColor(getResources().getColor(R.color.color_black_6));
                    lineStatus2.setBackgroundColor(getResources().getColor(R.color.color_orange));
                    imgStatus2.setImageResource(R.drawable.sp_img_order_log_point_on);
                    txtLogStatus2.setTextColor(getResources().getColor(R.color.color_black_6));
                    lineStatus1.setBackgroundColor(getResources().getColor(R.color.color_orange));
                    imgStatus1.setImageResource(R.drawable.sp_img_order_log_point_on);
                    txtLogStatus1.setTextColor(getResources().getColor(R.color.color_black_6));
                    break;
                default:
                    layLogPoint.setVisibility(View.GONE);
                    break;
            }
        } else {
            // Default five-point track: sub_status 1 maps to point 1, 2 and 3 to point 2, 4 to
            // point 3, 5 and 6 to point 4, and 7 to point 5. 8 and 11 leave the layout defaults,
            // and any other value hides the track.
            switch (orderItem.orderDesc.sub_status) {

                case 0:
                case 8:
                case 11:
                    break;
                case 1:
                    imgStatus1.setImageResource(R.drawable.sp_img_order_log_point);
                    txtLogStatus1.setTextColor(getResources().getColor(R.color.color_black_6));
                    break;
                case 2:
                case 3:
                    imgStatus2.setImageResource(R.drawable.sp_img_order_log_point);
                    txtLogStatus2.setTextColor(getResources().getColor(R.color.color_black_6));
                    lineStatus1.setBackgroundColor(getResources().getColor(R.color.color_orange));
                    imgStatus1.setImageResource(R.drawable.sp_img_order_log_point_on);
                    txtLogStatus1.setTextColor(getResources().getColor(R.color.color_black_6));
                    break;
                case 4:
                    imgStatus3.setImageResource(R.drawable.sp_img_order_log_point);
                    txtLogStatus3.setTextColor(getResources().getColor(R.color.color_black_6));
                    lineStatus2.setBackgroundColor(getResources().getColor(R.color.color_orange));
                    imgStatus2.setImageResource(R.drawable.sp_img_order_log_point_on);
                    txtLogStatus2.setTextColor(getResources().getColor(R.color.color_black_6));
                    lineStatus1.setBackgroundColor(getResources().getColor(R.color.color_orange));
                    imgStatus1.setImageResource(R.drawable.sp_img_order_log_point_on);
                    txtLogStatus1.setTextColor(getResources().getColor(R.color.color_black_6));
                    break;
                case 5:
                case 6:
                    imgStatus4.setImageResource(R.drawable.sp_img_order_log_point);
                    txtLogStatus4.setTextColor(getResources().getColor(R.color.color_black_6));
                    lineStatus3.setBackgroundColor(getResources().getColor(R.color.color_orange));
                    imgStatus3.setImageResource(R.drawable.sp_img_order_log_point_on);
                    txtLogStatus3.setTextColor(getResources().getColor(R.color.color_black_6));
                    lineStatus2.setBackgroundColor(getResources().getColor(R.color.color_orange));
                    imgStatus2.setImageResource(R.drawable.sp_img_order_log_point_on);
                    txtLogStatus2.setTextColor(getResources().getColor(R.color.color_black_6));
                    lineStatus1.setBackgroundColor(getResources().getColor(R.color.color_orange));
                    imgStatus1.setImageResource(R.drawable.sp_img_order_log_point_on);
                    txtLogStatus1.setTextColor(getResources().getColor(R.color.color_black_6));
                    break;
                case 7:
                    imgStatus5.setImageResource(R.drawable.sp_img_order_log_point);
                    txtLogStatus5.setTextColor(getResources().getColor(R.color.color_black_6));
                    lineStatus4.setBackgroundColor(getResources().getColor(R.color.color_orange));
                    imgStatus4.setImageResource(R.drawable.sp_img_order_log_point_on);
                    txtLogStatus4.setTextColor(getResources().getColor(R.color.color_black_6));
                    lineStatus3.setBackgroundColor(getResources().getColor(R.color.color_orange));
                    imgStatus3.setImageResource(R.drawable.sp_img_order_log_point_on);
                    txtLogStatus3.setTextColor(getResources().getColor(R.color.color_black_6));
                    lineStatus2.setBackgroundColor(getResources().getColor(R.color.color_orange));
                    imgStatus2.setImageResource(R.drawable.sp_img_order_log_point_on);
                    txtLogStatus2.setTextColor(getResources().getColor(R.color.color_black_6));
                    lineStatus1.setBackgroundColor(getResources().getColor(R.color.color_orange));
                    imgStatus1.setImageResource(R.drawable.sp_img_order_log_point_on);
                    txtLogStatus1.setTextColor(getResources().getColor(R.color.color_black_6));
                    break;
                default:
                    layLogPoint.setVisibility(View.GONE);
                    break;
            }
        }

    }

    /**
     * Fills the refund block from refundInfo. orderDesc is not read here; orderItem is used only
     * for the first SKU id in the click event.
     */
    void bindRefundInfo(ShowOrderItem$OrderDesc orderDesc, ShowOrderItem$RefundInfo refundInfo, ShowOrderItem orderItem) {

        // Hidden first, so a later bind with a null refundInfo or show == false removes a block
        // that an earlier bind had shown.
        layDrawBack.setVisibility(View.GONE);
        if (refundInfo == null || !refundInfo.show) {
            return;
        }
        if (refundInfo.show) {
            layDrawBack.setVisibility(View.VISIBLE);
            txtDrawbackStatus.setText(TextUtils.isEmpty(refundInfo.desc) ? "" : refundInfo.desc);
            // refundTime goes through Utils.getShowOrderTime for display. An empty time shows an
            // empty string instead of being formatted.
            txtDrawbackTime.setText(TextUtils.isEmpty(refundInfo.refundTime) ? "" : Utils.getShowOrderTime(refundInfo.refundTime));
            String refundReason = TextUtils.isEmpty(refundInfo.refundReason) ? "" : "原因：" + refundInfo.refundReason;
            txtDrawbackReason.setText(refundReason);
            txtDrawbackNote.setText(TextUtils.isEmpty(refundInfo.refundNote) ? "" : "说明：" + refundInfo.refundNote);
            // The reason and note rows collapse when their source field is empty, so no bare "原因："
            // or "说明：" prefix is ever shown.
            txtDrawbackReason.setVisibility(TextUtils.isEmpty(refundInfo.refundReason) ? View.GONE : View.VISIBLE);
            txtDrawbackNote.setVisibility(TextUtils.isEmpty(refundInfo.refundNote) ? View.GONE : View.VISIBLE);

            // Without a jump URL both listeners are cleared, so a click target set by an earlier
            // bind does not survive a reload.
            if (TextUtils.isEmpty(refundInfo.jumpUrl)) {
                txtDrawbackMore.setVisibility(View.GONE);
                txtDrawbackMore.setOnClickListener(null);
                layDrawBack.setOnClickListener(null);
            } else {
                txtDrawbackMore.setVisibility(View.VISIBLE);
                // The whole block is clickable, not only the "more" text. The click records event
                // 510090 with the first SKU id when there is one, then opens refundInfo.jumpUrl in
                // the web screen.
                layDrawBack.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Map<String, String> mParams = new HashMap<String, String>();
                        if (orderItem != null && !ArrayUtils.isListEmpty(orderItem.skuOrderList)) {
                            mParams.put("suboid", orderItem.skuOrderList.get(0).id);
                        }
                        CollectUserData.recordEvent(OrderDetailAct.this, "510090", "我的订单退款详情页的查看详情", mParams);
                        TS2Act.toWeb(OrderDetailAct.this, refundInfo.jumpUrl);
                    }
                });
            }
        }
    }

    /**
     * Chooses between the logistics row (layLogistics) and its placeholder (layLogisticsNo). A
     * missing orderDesc, an empty status or a null logisticsInfo shows the placeholder. show ==
     * false hides both views. Empty desc and updateTime together show the placeholder, and
     * anything else shows the row.
     */
    void bindLogistics(ShowOrderItem$OrderDesc orderDesc, ShowOrderItem$RecipientInfo recipientInfo, ShowOrderItem$LogisticsInfo logisticsInfo, ArrayList<ShowOrderSKU> skuOrderList) {

        if (orderDesc == null || TextUtils.isEmpty(orderDesc.status)) {
            layLogistics.setVisibility(View.GONE);
            layLogisticsNo.setVisibility(View.VISIBLE);
            return;
        }
        if (logisticsInfo == null) {
            layLogistics.setVisibility(View.GONE);
            layLogisticsNo.setVisibility(View.VISIBLE);
            return;
        }
        if (!logisticsInfo.show) {
            layLogistics.setVisibility(View.GONE);
            layLogisticsNo.setVisibility(View.GONE);
            return;
        }
        if (TextUtils.isEmpty(logisticsInfo.desc) && (TextUtils.isEmpty(logisticsInfo.updateTime))) {
            layLogistics.setVisibility(View.GONE);
            layLogisticsNo.setVisibility(View.VISIBLE);
        } else {
            layLogistics.setVisibility(View.VISIBLE);
            layLogisticsNo.setVisibility(View.GONE);
            txtLogisticsStatus.setText(TextUtils.isEmpty(logisticsInfo.desc) ? "" : logisticsInfo.desc);
            // updateTime is parsed as an int here, so it must be a decimal integer string. A value
            // of "0" hides the time, and any other value is formatted by Utils.getShowOrderTime.
            if (TextUtils.isEmpty(logisticsInfo.updateTime) || Integer.valueOf(logisticsInfo.updateTime) == 0) {
                txtLogisticsTime.setVisibility(View.GONE);
            } else {
                txtLogisticsTime.setVisibility(View.VISIBLE);
                txtLogisticsTime.setText(TextUtils.isEmpty(logisticsInfo.updateTime) ? "" : Utils.getShowOrderTime(logisticsInfo.updateTime));
            }
            // The event 510039 is always recorded, but navigation needs a non-empty SKU list. It
            // opens the logistics screen for the first SKU, and recipientInfo.shipType is read at
            // click time.
            layLogistics.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Map<String, String> mParams = new HashMap<String, String>();
                    if (!ArrayUtils.isListEmpty(skuOrderList)) {
                        mParams.put("suboid", skuOrderList.get(0).id);
                    }
                    CollectUserData.recordEvent(OrderDetailAct.this, "510039", "物流信息", mParams);
                    if (!ArrayUtils.isListEmpty(skuOrderList)) {
                        TS2Act.toLogistics(OrderDetailAct.this, skuOrderList.get(0), recipientInfo.shipType);
                    }
                }
            });
        }
    }

    /**
     * Fills the recipient lines and decides the customs-ID row. shipType 5 hides the row. A closed
     * order that is not refunding hides it unless ID info exists and status is not 2. After that,
     * hasAddrIdInfo 1 shows the stored ID with an action chosen by status, hasAddrIdInfo 0 offers
     * an upload, and any other value leaves the row visible with its previous text and listener.
     */
    void bindRecipient(final String firstSkuId, final ShowOrderItem orderItem) {

        final ShowOrderItem$RecipientInfo recipientInfo = orderItem.recipientInfo;
        if (recipientInfo == null) {
            return;
        }
        // Empty fields are shown as empty strings after their fixed prefixes, so these lines never
        // show "null".
        txtAddrName.setText("收货人：" + (TextUtils.isEmpty(recipientInfo.name) ? "" : recipientInfo.name));
        txtAddrTel.setText("" + (TextUtils.isEmpty(recipientInfo.phone) ? "" : recipientInfo.phone));
        txtAddrDetail.setText("收货地址：" + (TextUtils.isEmpty(recipientInfo.address) ? "" : recipientInfo.address));
        // checkMsg is shown only when non-empty, and its view collapses otherwise.
        txtAddrDesc.setText(TextUtils.isEmpty(recipientInfo.checkMsg) ? "" : recipientInfo.checkMsg);
        txtAddrDesc.setVisibility(TextUtils.isEmpty(recipientInfo.checkMsg) ? View.GONE : View.VISIBLE);

        if (5 == recipientInfo.shipType) {
            layIDCertify.setVisibility(View.GONE);
            return;
        }
        layIDCertify.setVisibility(View.VISIBLE);
        // For a closed, non-refunding order the row stays only when hasAddrIdInfo is 1 and status
        // is not 2. Every other order skips this check.
        if (
                OrderStdStatusUtils.isClosed(orderItem) && !OrderStdStatusUtils.isRefunding(orderItem)) {
            if (recipientInfo.hasAddrIdInfo != 1 || recipientInfo.status == 2) {
                layIDCertify.setVisibility(View.GONE);
                return;
            }
        }
        if (recipientInfo.hasAddrIdInfo == 1) {
            layIDCertify.setVisibility(View.VISIBLE);
            // The ID number goes through Utils.getShowIDNum together with this context before it
            // is shown, and an empty idNum leaves only the label.
            txtIDCertify.setText("清关证件 " + (TextUtils.isEmpty(recipientInfo.idNum) ? "" : Utils.getShowIDNum(this, recipientInfo.idNum)));
            // name may be null here. When it differs from realName, the real name is
            // appended, for example "收货人：A(B)" when name is A and realName is B.
            if (!TextUtils.equals(recipientInfo.name, recipientInfo.realName)) {
                txtAddrName.setText("收货人：" + (TextUtils.isEmpty(recipientInfo.name) ? "" : recipientInfo.name) + "(" + (TextUtils.isEmpty(recipientInfo.realName) ? "" : recipientInfo.realName) + ")");
            }
            // status 3 opens the supplement screen directly with the first SKU id and recipient
            // name. status 2 first fetches the stored document through fetchIdCertify. Both record
            // event 510048. Any other status removes the click handler and the action text.
            if (recipientInfo.status == 3) {
                tvUpdateCertify.setVisibility(View.VISIBLE);
                tvUpdateCertify.setText("补充照片");
                layIDCertify.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Map<String, String> mParams = new HashMap<String, String>();
                        if (orderItem != null && !ArrayUtils.isListEmpty(orderItem.skuOrderList)) {
                            mParams.put("suboid", orderItem.skuOrderList.get(0).id);
                        }
                        CollectUserData.recordEvent(OrderDetailAct.this, "510048", "接单订单中的订单详情页中的补充照片", mParams);
                        TS2Act.toSuppleCertify(OrderDetailAct.this, firstSkuId, recipientInfo.name);
                    }
                });
            } else if (recipientInfo.status == 2) {
                tvUpdateCertify.setVisibility(View.VISIBLE);
                tvUpdateCertify.setText("重新上传");
                layIDCertify.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Map<String, String> mParams = new HashMap<String, String>();
                        if (orderItem != null && !ArrayUtils.isListEmpty(orderItem.skuOrderList)) {
                            mParams.put("suboid", orderItem.skuOrderList.get(0).id);
                        }
                        CollectUserData.recordEvent(OrderDetailAct.this, "510048", "接单订单中的订单详情页中的补充照片", mParams);
                        fetchIdCertify(firstSkuId, recipientInfo.name);
                    }
                });
            } else {
                layIDCertify.setOnClickListener(null);
                tvUpdateCertify.setVisibility(View.GONE);
            }
        } else if (recipientInfo.hasAddrIdInfo == 0
                ) {
            layIDCertify.setVisibility(View.VISIBLE);
            tvUpdateCertify.setVisibility(View.VISIBLE);
            txtIDCertify.setText("清关证件");
            tvUpdateCertify.setText("上传证件");
            layIDCertify.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Map<String, String> mParams = new HashMap<String, String>();
                    if (orderItem != null && !ArrayUtils.isListEmpty(orderItem.skuOrderList)) {
                        mParams.put("suboid", orderItem.skuOrderList.get(0).id);
                    }
                    CollectUserData.recordEvent(OrderDetailAct.this, "510048", "接单订单中的订单详情页中的补充照片", mParams);
                    TS2Act.toSuppleCertify(OrderDetailAct.this, firstSkuId, recipientInfo.name);
                }
            });

        }
    }

    /**
     * Loads the current ID document before opening the upload screen for status 2: prefilled on
     * success, with only firstSkuId on failure (OrderDetailAct$8). The progress dialog is closed
     * on both paths. firstSkuId and the consignee name are passed through unchanged.
     */
    void fetchIdCertify(final String firstSkuId, final String consinee) {
        showProgressDialog("请稍后...");
        // 证件信息按本页订单号查询
        TsOrderApi.getInstance().order_get_idCertify(getClass(), orderId, new OrderDetailAct$8(this, firstSkuId, consinee));
    }
    /**
     * Shows the auto-receive hint and rebuilds one ShowOrderDetailSkuView per SKU. finishLeftTime
     * is in seconds and formatTime takes milliseconds, so a value of 3600 becomes 3600000 ms. A
     * value of 0 hides the hint.
     */
    void bindSkuList(ShowOrderItem orderItem) {
        if (orderItem.orderDesc != null && orderItem.orderDesc.finishLeftTime != 0) {
            txtAutoReceiveTips.setText("距离自动收货还剩下" + TsCountDown.formatTime(orderItem.orderDesc.finishLeftTime * 1000));
            txtAutoReceiveTips.setVisibility(View.VISIBLE);
        } else {
            txtAutoReceiveTips.setVisibility(View.GONE);
        }
        // Old rows are removed before new ones are added, so a reload does not duplicate SKU
        // views.
        layContent.removeAllViews();
        if (orderItem == null || orderItem.skuOrderList == null) {
            return;
        }
        for (ShowOrderSKU subItem : orderItem.skuOrderList) {
            ShowOrderDetailSkuView view = new ShowOrderDetailSkuView(this);
            // Each view also receives the order's payment info and orderDesc, plus a flag that is
            // true only when the order has more than one SKU.
            view.setData(subItem, orderItem.paymentInfo, orderItem.orderDesc,
                    orderItem.skuOrderList.size() > 1);
            layContent.addView(view);
        }
    }

    /**
     * Shows the voucher row only when show is true, couponId is non-empty and cut parses to a
     * non-zero float. For example, cut "0.00" parses to 0 and hides the row. couponInfo itself
     * must be non-null, and cut must be a parseable number.
     */
    void bindCoupon(ShowOrderItem$CouponInfo couponInfo) {

        if (!couponInfo.show || TextUtils.isEmpty(couponInfo.couponId) || TextUtils.isEmpty(couponInfo.cut) || Float.valueOf(couponInfo.cut) == 0) {
            layVoucher.setVisibility(View.GONE);
            return;
        } else {
            layVoucher.setVisibility(View.VISIBLE);
            txtVoucherName.setText(TextUtils.isEmpty(couponInfo.detail) ? "" : couponInfo.detail);
        }
    }

    /**
     * The total row appears only when the SKU list has other than exactly one entry; a single SKU
     * hides it because the SKU row already covers the price.
     */
    void bindPrice(ShowOrderItem orderItem) {

        if (orderItem == null || orderItem.skuOrderList == null) {
            return;
        }
        if (orderItem.skuOrderList.size() == 1) {
            layPrice.setVisibility(View.GONE);
            return;
        }
        layPrice.setVisibility(View.VISIBLE);
        // The "0.00" pattern always prints two decimals, so a realpay of 12.5 shows as "¥12.50".
        DecimalFormat mDecimalFormat = new DecimalFormat("0.00");
        txtTotalPrice.setText("¥" + mDecimalFormat.format(orderItem.paymentInfo.realpay));
    }

    /**
     * layOrderInfo wraps the order number and the status log, and it is hidden when there is no
     * orderLogInfo, no first SKU id, or more than one SKU. The order number shown is the first
     * SKU's id.
     */
    void bindOrderLog(ShowOrderItem orderItem) {
        if (orderItem.orderLogInfo == null || TextUtils.isEmpty(orderItem.getFirstSKUId()) || orderItem.skuOrderList.size() > 1) {
            layOrderInfo.setVisibility(View.GONE);
            return;
        }
        txtOrderId.setText("订单编号：" + orderItem.getFirstSKUId());

        // The log list is rebuilt from scratch on each bind. An empty orderStatusLog gives one row
        // with the creation time, which requires orderDesc to be non-null.
        layOrderLog.removeAllViews();
        if (ArrayUtils.isListEmpty(orderItem.orderStatusLog)) {
            FontTextView mFontTextView = new FontTextView(this);
            mFontTextView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            mFontTextView.setBackgroundResource(R.color.sp_bg_order_log_line);

            // One dp is converted to pixels for the top and bottom padding, so the spacing looks
            // the same on every screen density.
            int padding = 1 * Utils.dip2px(OrderDetailAct.this, 1);
            mFontTextView.setPadding(0, padding, 0, padding);
            mFontTextView.setText("下单时间：" + Utils.getShowOrderTime(orderItem.orderDesc.createTime));
            mFontTextView.setTextColor(Color.parseColor("#ff999999"));
            mFontTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            layOrderLog.addView(mFontTextView);
        } else {
            // One grey 12sp row per log entry, in list order, using the text built by
            // getLogString.
            for (ShowOrderItem$Log log : orderItem.orderStatusLog) {
                FontTextView mFontTextView = new FontTextView(this);
                mFontTextView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
                mFontTextView.setBackgroundResource(R.color.sp_bg_order_log_line);

                int padding = 1 * Utils.dip2px(OrderDetailAct.this, 1);
                mFontTextView.setPadding(0, padding, 0, padding);
                mFontTextView.setText(log.getLogString());
                mFontTextView.setTextColor(Color.parseColor("#ff999999"));
                mFontTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                layOrderLog.addView(mFontTextView);
            }
        }

    }

    /**
     * The click handler is attached whenever hasPiao is non-null, even when false has hidden the
     * row. The click opens a fixed instruction URI.
     */
    void bindReceipt(Boolean hasPiao) {
        if (hasPiao == null) {
            layReceipt.setVisibility(View.GONE);
            return;
        } else {
            layReceipt.setVisibility(hasPiao ? View.VISIBLE : View.GONE);
            layReceipt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TS2Act.toUri(OrderDetailAct.this, "amcustomerurl://instruction?id=10");
                }
            });
        }
    }

    /**
     * The text comes from a stored preference under "preference_order_logistics" and does not
     * depend on the order being shown.
     */
    void bindLogisticsInfo() {

        String logisticsInfo = TSPreferenceManager.getInstance().getString("preference_order_logistics");
        tvLogisticsInfo.setText(logisticsInfo);
    }

    /**
     * Cancels any previous countdown before anything else, so even when the timer row ends up
     * hidden no old timer keeps running. A new countdown is started only for sub_status 0, and
     * every other status hides the row.
     */
    void startCountDown(ShowOrderItem$OrderDesc orderDesc, ShowOrderItem$PaymentInfo paymentInfo) {

        if (countDown != null) {
            countDown.cancel();
        }
        if (orderDesc == null || paymentInfo == null) {
            layReducingTime.setVisibility(View.GONE);
            return;
        }
        if (orderDesc.sub_status == 0) {
            layReducingTime.setVisibility(View.VISIBLE);
            // leftTime is in seconds and the countdown takes milliseconds. For example, 1800
            // seconds becomes 1800000 ms, which is 30 minutes. Each call cancels the previous
            // instance and stores a new one in countDown, which onDestroy finishes.
            countDown = new TsCountDown(orderDesc.leftTime * 1000);
            // OrderDetailAct$10 receives the countdown callbacks and is built with a reference to
            // this activity.
            countDown.setListener(new OrderDetailAct$10(this));
            countDown.start();
            long startTime = orderDesc.leftTime;
            long endTime = 0;
            // endTime is 0, so the second test holds when millisRemaining is zero or below. Trace
            // with leftTime 0: the countdown is built with 0 ms, the first test already holds, and
            // all three fields show "00".
            if (startTime <= 0 || endTime >= countDown.millisRemaining) {
                txtReduceingTimeH.setText("00");
                txtReduceingTimeM.setText("00");
                txtReduceingTimeS.setText("00");
            }
        } else {
            layReducingTime.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds the bottom bar from item.buttonList. An empty or null list hides the bar. Otherwise
     * each entry becomes a weighted button, and a 2 px wide divider view goes in front of every
     * entry after the first.
     */
    void bindButtons(final ShowOrderItem item) {

        ArrayList<ShowOrderItem$ButtonItem> buttons = item.buttonList;
        layBottomNew.removeAllViews();
        // layBottomNew is cleared before this check, so a reload that returns no buttons also
        // leaves no stale ones behind.
        if (ArrayUtils.isListEmpty(buttons)) {

            layBottom.setVisibility(View.GONE);
            return;
        }
        layBottom.setVisibility(View.VISIBLE);
        int size = buttons.size();
        for (int i = 0; i < size; i++) {
            if (i > 0) {
                View line = new View(this);
                LinearLayout.LayoutParams mLp = new LinearLayout.LayoutParams(2, LinearLayout.LayoutParams.MATCH_PARENT);
                line.setLayoutParams(mLp);
                layBottomNew.addView(line);
            }
            // createButton returns null for unknown types, and those are not added.
            Button button = createButton(item, buttons.get(i));
            if (button != null) {
                layBottomNew.addView(button);
            }
        }

    }

    /**
     * Builds one equal-weight button and wires its click by type code. 1 to 3 cancel the order, 4
     * deletes it, 5 confirms receipt, 6 cancels the application and 7 applies for a refund. 11
     * pays, 12 and 13 extend receipt, 14 reminds to ship, 15 checks and then applies for a refund,
     * 16 shows logistics, 17 buys again, 31 calls and 32 opens a web page. Any other type returns
     * null.
     */
    private Button createButton(final ShowOrderItem item, final ShowOrderItem$ButtonItem buttonItem) {
        final Button button = new FontButton(this);
        LinearLayout.LayoutParams mLp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
        button.setLayoutParams(mLp);
        button.setGravity(Gravity.CENTER);
        // Background and text colour both come from OrderButtonUtils, keyed on the entry's
        // ButtonBg value.
        button.setBackgroundResource(OrderButtonUtils.getBackgroundRes(buttonItem.ButtonBg));
        button.setTextColor(OrderButtonUtils.getTextColor(buttonItem.ButtonBg));
        button.setText(buttonItem.text);
        // getDimensionPixelSize already returns pixels, so the size is set in PX units to avoid
        // scaling it a second time.
        button.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.feed_margin_middle));
        button.setTypeface(null, Typeface.BOLD);
        switch (buttonItem.type) {
            case 1:
            case 2:
            case 3:
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cancelOrder(item);

                    }
                });
                break;
            case 4:
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteOrder(item);
                    }
                });
                break;
            case 5:
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmReceipt(item);
                    }
                });
                break;
            case 6:
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cancelApply(item);
                    }
                });
                break;
            case 7:
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Type 7 goes straight to applyRefund, while type 15 runs the server check
                        // in askRefund first.
                        applyRefund(OrderDetailAct.this, item);
                    }
                });
                break;
            case 11:
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens payment for the first SKU id before recording event 510047.
                        TS2Act.toPay(OrderDetailAct.this, item.getFirstSKUId());
                        Map<String, String> mParams = new HashMap<String, String>();
                        if (item!= null && !ArrayUtils.isListEmpty(item.skuOrderList)) {
                            mParams.put("suboid", item.skuOrderList.get(0).id);
                        }
                        CollectUserData.recordEvent(OrderDetailAct.this, "510047", "接单订单中的订单详情页中的立即付款", mParams);
                    }
                });
                break;
            case 12:
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        delayReceive(item);
                    }
                });break;
            case 13:
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmDelayReceive(item);
                    }
                });
                break;
            case 14:
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Map<String, String> mParams = new HashMap<String, String>();
                        if (item!= null && !ArrayUtils.isListEmpty(item.skuOrderList)) {
                            mParams.put("suboid", item.skuOrderList.get(0).id);
                        }
                        CollectUserData.recordEvent(OrderDetailAct.this, "510049", "接单订单中的订单详情页中的提醒发货", mParams);
                        remindSend(item, button);
                    }
                });
                // If a reminder was already sent for the first SKU id, the button is painted grey.
                // remindSend still checks again on click and shows a toast instead of sending.
                if (Utils.getHasRemind(item.getFirstSKUId())) {
                    button.setBackgroundColor(Color.parseColor("#ffcccccc"));
                }
                break;
            case 15:
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Map<String, String> mParams = new HashMap<String, String>();
                        if (item!= null&& !ArrayUtils.isListEmpty(item.skuOrderList)) {
                            mParams.put("suboid", item.skuOrderList.get(0).id);
                        }
                        CollectUserData.recordEvent(OrderDetailAct.this, "510050", "接单订单中的订单详情页中的发起退款", mParams);
                        // askRefund asks the server whether a refund is allowed. applyRefund runs
                        // only when the OrderDetailAct$CanRefundCallBack subclass's onRefundCheck
                        // is called.
                        askRefund(item, new OrderDetailAct$CanRefundCallBack(OrderDetailAct.this) {
                            @Override
                            public void onRefundCheck() {
                                applyRefund(OrderDetailAct.this, item);
                            }
                        });
                    }
                });
                break;
            case 16:
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Map<String, String> mParams = new HashMap<String, String>();
                        if (item!= null && !ArrayUtils.isListEmpty(item.skuOrderList)) {
                            mParams.put("suboid", item.skuOrderList.get(0).id);
                        }
                        CollectUserData.recordEvent(OrderDetailAct.this, "510091", "我的订单详情页中的查看物流", mParams);
                        // Reads the first SKU and recipientInfo directly, so this type needs a
                        // non-empty SKU list and non-null recipient info.
                        TS2Act.toLogistics(OrderDetailAct.this, item.skuOrderList.get(0), item.recipientInfo.shipType);
                    }
                });
                break;
            case 17:
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Buying again uses the first SKU's itemId, so the SKU list must not be
                        // empty.
                        TS2Act.toBuy(OrderDetailAct.this, item.skuOrderList.get(0).itemId);
                    }
                });break;
            case 18:
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });break;
            case 31:

                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Map<String, String> mParams = new HashMap<String, String>();
                        // Type 31 logs the page's orderId, while type 32 logs
                        // recipientInfo.orderId.
                        mParams.put("orderid", orderId);
                        CollectUserData.recordEvent(OrderDetailAct.this, "510093", "我的订单中的订单详情页中的售后服务点击电话", mParams);
                        TS2Act.callServer(OrderDetailAct.this, buttonItem.phoneNumber);
                    }
                });
                break;
            case 32:

                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        Map<String, String> mParams = new HashMap<String, String>();
                        mParams.put("orderid", item.recipientInfo.orderId);
                        CollectUserData.recordEvent(OrderDetailAct.this, "510092", "我的订单中的订单详情页中的售后服务点击执行文案", mParams);
                        Map<String, String> params = new HashMap<String, String>();
                        if (!ArrayUtils.isListEmpty(item.skuOrderList)) {
                            params.put("suboid", item.skuOrderList.get(0).id);
                        }
                        CollectUserData.recordEvent(OrderDetailAct.this, "510086", "点击联系卖家", params);
                        // The same params map, with the first SKU id when present, is sent both to
                        // CollectUserData and to MGVegetaGlass.
                        MGVegetaGlass.instance().event("100000131", params);

                        TS2Act.toWeb(OrderDetailAct.this, buttonItem.url);
                    }
                });break;
            default:
                // Unknown types return null and are never added to the bar.
                button.setVisibility(View.GONE);return null;
        }
        return button;
    }

    /**
     * 取消
     */
    public void cancelOrder(final ShowOrderItem showOrderItem) {

        // Records event 510083 and then MGVegetaGlass event 100000130 with ordertype "1", and only
        // then asks for confirmation. Appending "" turns a null first SKU id into the text "null"
        // instead of failing. The cancellation itself is left to the two dialog callbacks,
        // OrderDetailAct$26 with the order and OrderDetailAct$27.
        Map<String, String> params = new HashMap<String, String>();
        params.put("suboid", showOrderItem.getFirstSKUId() + "");
        CollectUserData.recordEvent(OrderDetailAct.this, "510083", "取消订单", params);
        Map<String, String> mParams = new HashMap<String, String>();
        mParams.put("suboid", showOrderItem.getFirstSKUId() + "");
        mParams.put("ordertype", "1");
        MGVegetaGlass.instance().event("100000130", mParams);

        showDialog("确认取消订单？", new OrderDetailAct$26(this, showOrderItem), new OrderDetailAct$27(this));

    }

    /**
     * 提醒发货
     */
    public void remindSend(final ShowOrderItem orderItem, final Button buttonRemindSend) {

        // Returns early, in this order: already reminded for the first SKU id shows a toast;
        // NetUtils.getNetType returning -1 shows the network-error toast. Only after both checks
        // is event 530037 recorded.
        if (Utils.getHasRemind(orderItem.getFirstSKUId())) {
            ToastUtils.showToast(this, this.getResources().getString(R.string.sp_order_remind_send_already));
            return;
        }

        if (-1 == NetUtils.getNetType(OrderDetailAct.this)) {
            ToastUtils.showToast(this, "网络异常，请检查后重试");
            return;
        }

        Map<String, String> params = new HashMap<String, String>();
        params.put("suboid", orderItem.getFirstSKUId() + "");
        CollectUserData.recordEvent(OrderDetailAct.this, "530037", "提醒发货", params);

        // If there is no buyer on the first SKU, only an error is logged and no progress dialog
        // is opened.
        if (orderItem == null || ArrayUtils.isListEmpty(orderItem.skuOrderList) || orderItem.skuOrderList.get(0).buyerInfo == null) {
            // No progress dialog has been opened at this point, so returning here leaves nothing
            // to close.
            TDebug.error(TAG, getString(R.string.sp_order_remind_send_nouser_error));
            return;
        }
        // Sends a reminder to the first SKU's buyer by IM uid with a fixed message string.
        // OrderDetailAct$37 holds the button and the order so the result can update that button.
        showProgressDialog();
        String msg = getString(R.string.sp_order_remind_send_msg);
        OrderRemindHelper.remindBuyerSend(orderItem.skuOrderList.get(0).buyerInfo.getImUid(), 1, msg, orderItem.skuOrderList.get(0), new OrderDetailAct$37(this, buttonRemindSend, orderItem));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Records a page view on every resume, including a return from screens opened by this
        // page.
        CollectUserData.recordPageView(this, pageId, pageName);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Records the page event on every pause, with orderId as "suboid", which may be null when
        // the URI had no id.
        Map<String, String> params = new HashMap<String, String>();
        params.put("suboid", orderId);
        CollectUserData.recordEvent(this, pageId, pageName, params);
    }

    /**
     * 删除
     */
    public void deleteOrder(final ShowOrderItem showOrderItem) {

        // Records event 510054 and MGVegetaGlass event 100000129, then shows the delete
        // confirmation. Both dialog callbacks, OrderDetailAct$28 and OrderDetailAct$29, receive
        // the order.
        Map<String, String> params = new HashMap<String, String>();
        params.put("suboid", showOrderItem.getFirstSKUId() + "");
        CollectUserData.recordEvent(OrderDetailAct.this, "510054", "删除订单", params);
        Map<String, String> mParams = new HashMap<String, String>();
        mParams.put("suboid", showOrderItem.getFirstSKUId() + "");
        mParams.put("ordertype", "1");
        MGVegetaGlass.instance().event("100000129", mParams);

        showDialog("您确定删除该订单么？删除后将无法找回。", new OrderDetailAct$28(this, showOrderItem), new OrderDetailAct$29(this, showOrderItem));

    }

    /**
     * 取消申请
     */
    public void cancelApply(final ShowOrderItem showOrderItem) {

        // Records event 510089 and MGVegetaGlass event 100000133, then asks for confirmation. The
        // work on confirm is done by OrderDetailAct$30 with the order.
        Map<String, String> params = new HashMap<String, String>();
        params.put("suboid", showOrderItem.getFirstSKUId() + "");
        CollectUserData.recordEvent(OrderDetailAct.this, "510089", "取消申请", params);
        Map<String, String> mParams = new HashMap<String, String>();
        mParams.put("suboid", showOrderItem.getFirstSKUId() + "");
        mParams.put("ordertype", "1");
        MGVegetaGlass.instance().event("100000133", mParams);
        showDialog("确认取消？", new OrderDetailAct$30(this, showOrderItem), new OrderDetailAct$31(this));
    }

    /**
     * 确认收货
     */
    public void confirmReceipt(final ShowOrderItem showOrderItem) {

        // Records event 510084 and MGVegetaGlass event 100000132, then asks for confirmation, with
        // OrderDetailAct$32 receiving the order.
        Map<String, String> params = new HashMap<String, String>();
        params.put("suboid", showOrderItem.getFirstSKUId() + "");
        CollectUserData.recordEvent(OrderDetailAct.this, "510084", "确认收货", params);
        Map<String, String> mParams = new HashMap<String, String>();
        mParams.put("suboid", showOrderItem.getFirstSKUId() + "");
        mParams.put("ordertype", "1");
        MGVegetaGlass.instance().event("100000132", mParams);

        showDialog("确认收货？", new OrderDetailAct$32(this, showOrderItem), new OrderDetailAct$33(this));

    }

    /**
     * 延长收货
     */
    public void delayReceive(final ShowOrderItem showOrderItem) {

        // Asks the server whether receipt can be extended for the first SKU id, so skuOrderList
        // must not be empty. OrderDetailAct$34 gets the order to act on the answer.
        TsOrderApi.getInstance().order_receive_delay_ability(getClass(), showOrderItem.skuOrderList.get(0).id, new OrderDetailAct$34(this, showOrderItem));

    }

    /**
     * 确定延长收货
     */
    public void confirmDelayReceive(final ShowOrderItem showOrderItem) {

        // Only shows the confirmation: no analytics are recorded here, unlike the other order
        // actions. OrderDetailAct$35 receives the order.
        showDialog("确认延长收货？", new OrderDetailAct$35(this, showOrderItem), new OrderDetailAct$36(this));
    }

    @Subscribe
    public void onOrderDetailRefresh(Intent intent) {
        // otto delivers every Intent posted on the bus to this method, so it checks the action and
        // reloads only for "action_show_order_detail_refresh"; any other action is ignored.
        if (intent != null && !TextUtils.isEmpty(intent.getAction())) {
            if (intent.getAction().equals("action_show_order_detail_refresh")) {
                loadOrderDetail();
            }
        }
    }

    /**
     * 申请退款
     */
    public void applyRefund(Context mContext, ShowOrderItem showOrderItem) {

        // Records event 510088 and MGVegetaGlass event 100000133, then opens a chat with the
        // buyer's IM user id about the first SKU. Navigation uses mContext, but analytics always
        // use this activity. With an empty SKU list the events are still recorded and nothing
        // opens.
        Map<String, String> params = new HashMap<String, String>();
        params.put("suboid", showOrderItem.getFirstSKUId() + "");
        CollectUserData.recordEvent(OrderDetailAct.this, "510088", "申请退款", params);
        Map<String, String> mParams = new HashMap<String, String>();
        mParams.put("suboid", showOrderItem.getFirstSKUId() + "");
        mParams.put("ordertype", "1");
        MGVegetaGlass.instance().event("100000133", mParams);
        String buyerImUid = showOrderItem.getBuyerIMUserId();
        if (!ArrayUtils.isListEmpty(showOrderItem.skuOrderList)) {

            TS2Act.toChatWidthOrder(mContext, buyerImUid, showOrderItem.skuOrderList.get(0), true);
        }
    }

    /**
     * 是否可以申请退款
     */
    public void askRefund(ShowOrderItem item, final OrderDetailAct$CanRefundCallBack callBack) {

        // A null or empty SKU list returns before the progress dialog opens, so callBack is never
        // called. Otherwise the dialog opens and the check runs for the first SKU id, and
        // OrderDetailAct$38 receives callBack.
        if (item.skuOrderList == null || item.skuOrderList.size() == 0) {

            return;
        }
        showProgressDialog(getString(R.string.sp_order_refund_dilog_msg));
        TsOrderApi.getInstance().order_ask_refund(getClass(), item.skuOrderList.get(0).id, new OrderDetailAct$38(this, callBack));
    }


    /**
     * Shares the order as an H5 link built from the button's gm_group_title, gm_group_desc and
     * url. The first SKU's whole-stock image is the picture. Nothing happens without an order,
     * SKUs or that image, and the share sheet is anchored to the activity's root content view.
     */
    public void shareOrder(ShowOrderItem showOrder, ShowOrderItem$ButtonItem buttonItem) {

        if (showOrder == null || ArrayUtils.isListEmpty(showOrder.skuOrderList) || TextUtils.isEmpty(showOrder.skuOrderList.get(0).getWholeStockImg())) {
            return;
        }
        ShareInfo shareInfo = ShareUtil.getInstance().buildShareInfo(OrderDetailAct.this, buttonItem.gm_group_title, showOrder.skuOrderList.get(0).getWholeStockImg(), buttonItem.gm_group_desc, buttonItem.url);
        shareInfo.shareType = TypeEnum.ShareType.ShareH5URL;
        shareToSns(findViewById(android.R.id.content), shareInfo);
    }
}
