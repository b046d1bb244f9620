/*
 * Shows the details of a single order and the actions a buyer can take on it. onCreate sets up the
 * top bar, registers the activity on the event bus and calls loadOrder, which fetches the order by
 * orderId and hands it to bindOrder. bindOrder fills each screen section through a fixed chain of
 * bind methods. Cancelling an order or confirming receipt calls the server, then reloads through
 * loadOrder and posts refresh intents on the bus. onRefreshEvent reloads when another screen posts
 * the detail-refresh action. The countDown field is shared by bindCountDown, which replaces it on
 * every bind, and onDestroy, which ends it.
 */
package com.belvitix.customer.biz.order;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvitix.customer.R;
import com.belvitix.customer.TS2Act;
import com.belvitix.customer.api.HttpCallBackBiz;
import com.jalvatro.bizcommon.imbase.contact.domain.Contact;
import com.belvitix.customer.biz.sdk.tradeandorder.common.model.IDCardItem;
import com.belvitix.customer.biz.sdk.tradeandorder.common.jump.TS2ActTrade;
import com.belvitix.customer.api.model.ShowOrderItem;
import com.belvitix.customer.api.model.ShowOrderItem.CouponInfo;
import com.belvitix.customer.api.model.ShowOrderItem.LogisticsInfo;
import com.belvitix.customer.api.model.ShowOrderItem.OrderDesc;
import com.belvitix.customer.api.model.ShowOrderItem.PaymentInfo;
import com.belvitix.customer.api.model.ShowOrderItem.RecipientInfo;
import com.belvitix.customer.api.model.ShowOrderItem.RefundInfo;
import com.belvitix.customer.api.model.ShowOrderSKU;
import com.belvitix.customer.api.resp.BaseResp;
import com.belvitix.customer.api.resp.IDCardResp;
import com.belvitix.customer.api.resp.ShowOrderResp;
import com.belvitix.customer.biz.hx.EMManager;
import com.belvitix.customer.manager.TSPreferenceManager;
import com.belvitix.customer.ui.BaseAct;
import com.belvitix.users.analysis.CollectUserData;
import com.belvitix.customer.util.TSAppUtil;
import com.ixronex.utils.TsCountDown;
import com.taltedex.net.volley.UICallBack;
import com.belvitix.customer.util.Utils;
import com.belvitix.customer.view.TopBar;
import com.belvitix.customer.view.TsSwipeRefreshLayout;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

@ContentView(R.layout.act_order_detail)
public class OrderDetailAct extends BaseAct {
	/**
	 * Set only by handlerIntent, and only when the uri has a non-empty "id" query parameter;
	 * otherwise it stays null. It is sent to order_single, order_get_idCertify and the receipt
	 * page, and is put into every analytics map.
	 */
	String orderId;

	@InjectView(R.id.swiperefreshlayout)
	TsSwipeRefreshLayout swiperefreshlayout;
	@InjectView(R.id.mTopBar)
	TopBar mTopBar;
	@InjectView(R.id.txt_reduceing_time)
	TextView txtReduceingTime;
	@InjectView(R.id.img_reducing_time)
	ImageView imgReduceingTime;
	@InjectView(R.id.lay_reducing_time)
	LinearLayout layReducingTime;
	@InjectView(R.id.txt_order_status)
	TextView txtOrderStatus;
	@InjectView(R.id.txt_order_time)
	TextView txtOrderTime;
	/**
	 * The four step icons and three connecting lines form a progress bar. bindStatus colours
	 * lineStatusN together with imgStatusN+1.
	 */
	@InjectView(R.id.img_status1)
	ImageView imgStatus1;
	@InjectView(R.id.line_status1)
	View lineStatus1;
	@InjectView(R.id.img_status2)
	ImageView imgStatus2;
	@InjectView(R.id.line_status2)
	View lineStatus2;
	@InjectView(R.id.img_status3)
	ImageView imgStatus3;
	@InjectView(R.id.line_status3)
	View lineStatus3;
	@InjectView(R.id.img_status4)
	ImageView imgStatus4;
	/**
	 * layLog1 and layLog2 hold the step labels; bindStatus hides both when sub_status is not a
	 * recognised value.
	 */
	@InjectView(R.id.lay_log1)
	LinearLayout layLog1;
	@InjectView(R.id.txt_log_status1)
	TextView txtLogStatus1;
	@InjectView(R.id.txt_log_status2)
	TextView txtLogStatus2;
	@InjectView(R.id.lay_log2)
	LinearLayout layLog2;
	@InjectView(R.id.txt_log_status3)
	TextView txtLogStatus3;
	@InjectView(R.id.txt_log_status4)
	TextView txtLogStatus4;
	@InjectView(R.id.txt_drawback_status)
	TextView txtDrawbackStatus;
	@InjectView(R.id.txt_drawback_time)
	TextView txtDrawbackTime;
	@InjectView(R.id.lay_draw_back)
	RelativeLayout layDrawBack;
	@InjectView(R.id.txt_logistics_status)
	TextView txtLogisticsStatus;
	@InjectView(R.id.txt_logistics_time)
	TextView txtLogisticsTime;
	@InjectView(R.id.lay_logistics)
	RelativeLayout layLogistics;
	@InjectView(R.id.lay_logistics_no)
	RelativeLayout layLogisticsNo;
	@InjectView(R.id.txt_addr_name)
	TextView txtAddrName;
	@InjectView(R.id.txt_addr_tel)
	TextView txtAddrTel;
	@InjectView(R.id.txt_addr_detail)
	TextView txtAddrDetail;
	@InjectView(R.id.btn_update_certify)
	TextView btnUpdateCertify;
	@InjectView(R.id.lay_id_certify)
	LinearLayout layIDCertify;
	@InjectView(R.id.txt_id_certify)
	TextView txtIDCertify;
	@InjectView(R.id.txt_addr_desc)
	TextView txtAddrDesc;
	@InjectView(R.id.lay_id_certify_notice)
	LinearLayout layIDCertifyNotice;
	@InjectView(R.id.txt_ship_desc)
	TextView txtShipDesc;
	@InjectView(R.id.lay_content)
	LinearLayout layContent;
	@InjectView(R.id.lay_voucher)
	RelativeLayout layVoucher;
	@InjectView(R.id.txt_voucher_name)
	TextView txtVoucherName;
	@InjectView(R.id.txt_voucher_des)
	TextView txtVoucherDes;
	@InjectView(R.id.txt_total_price)
	TextView txtTotalPrice;
	@InjectView(R.id.txt_total_price_detail)
	TextView txtTotalPriceDetail;
	@InjectView(R.id.txt_order_id)
	TextView txtOrderId;
	@InjectView(R.id.txt_order_creattime)
	TextView txtOrderCreattime;
	@InjectView(R.id.lay_order_info)
	LinearLayout layOrderInfo;
	@InjectView(R.id.lay_receipt)
	LinearLayout layReceipt;
	@InjectView(R.id.lay_cs)
	LinearLayout layCs;
	@InjectView(R.id.btn_red)
	Button btnRed;
	@InjectView(R.id.btn_white)
	Button btnWhite;
	@InjectView(R.id.txt_bottom_pric_total)
	TextView txtBottomPricTotal;
	@InjectView(R.id.txt_bottom_pric_des)
	TextView txtBottomPricDes;
	@InjectView(R.id.lay_bottom)
	RelativeLayout layBottom;
	@InjectView(R.id.txt_cs)
	TextView txtCs;
	@InjectView(R.id.txt_cs_phone)
	TextView txtCsPhone;

	/**
	 * The payment timer for unpaid orders. bindCountDown cancels and replaces it on each bind, and
	 * onDestroy ends it.
	 */
	TsCountDown countDown = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		mTopBar.setTitle("订单详情");
		// The back button logs event "10110" with the order id before it finishes the page.
		mTopBar.setBtnLeft(new OnClickListener() {
			@Override
			public void onClick(View v) {
				HashMap<String,String> map = new HashMap<String, String>();
				// String concatenation turns a null orderId into the text "null" instead of
				// throwing.
				map.put("suboid", "" + orderId);
				CollectUserData.trackWithUser(OrderDetailAct.this, "10110", "订单详情返回", map);
				finish();
			}
		});

		// Pull-to-refresh is disabled, so setRefreshing only serves as a loading indicator around
		// loadOrder.
		swiperefreshlayout.setPulltoRefreshable(false);
		// The customer-service number comes from the "preference_cs" preference key, with the
		// literal string given as the alternative value.
		txtCsPhone.setText(TSPreferenceManager.getInstance().getStringOr("preference_cs", "4000-123-456"));
		// Registration lets onRefreshEvent receive bus posts; onDestroy unregisters it.
		TSAppUtil.getBus().register(this);
		loadOrder();
	}

	/**
	 * Called from onCreate, after a successful cancel or confirm-receive, and on a detail-refresh
	 * bus event. Each call rebinds the whole screen from a new response.
	 */
	final void loadOrder() {
		swiperefreshlayout.setRefreshing(true);
		getAPI().order_single(getClass(), orderId, new HttpCallBackBiz<ShowOrderResp>() {
			@Override
			public void onSuccess(ShowOrderResp showOrderResp) {
				// Binding is skipped once the activity is finishing, so a late response does not
				// touch the views of a closing screen.
				if (showOrderResp != null && !isFinishing()) {
					swiperefreshlayout.setRefreshing(false);
					bindOrder(showOrderResp.getRst().getOrder());
				}
			}

			@Override
			public void onFail(Exception error) {
				// On failure the previously bound data stays on screen; only a toast is shown.
				Utils.showToast(OrderDetailAct.this, "获取数据失败");
				swiperefreshlayout.setRefreshing(false);
			}
		});
	}

	/**
	 * The order of calls matters. bindBottomBar runs after bindCountDown and can hide the
	 * countdown row that bindCountDown just showed. bindPrice reads paymentInfo fields directly,
	 * so the response must carry paymentInfo.
	 */
	void bindOrder(final ShowOrderItem item) {
		bindStatus(item.orderDesc);//显示订单状态
		bindOrderTime(item.orderDesc);//显示订单详细时间
		bindRefund(item.orderDesc, item.refundInfo);
		bindLogistics(item.orderDesc, item.logisticsInfo, item.skuOrderList);
		bindRecipient(item.getFirstSKUId(), item.recipientInfo);
		bindSkuList(item);
		bindCoupon(item.couponInfo);
		bindPrice(item.paymentInfo.total, item.paymentInfo.cut, item.paymentInfo.realpay);
		bindOrderInfo(item);
		bindReceipt(item.orderPiao);
		bindCustomerService();
		bindCountDown(item.orderDesc, item.paymentInfo);
		bindBottomBar(item);
	}

	@Override
	public void handlerIntent(Intent intent, Uri uri) {
		if (uri == null) return;
		if (!TextUtils.isEmpty(uri.getQueryParameter("id")))
			orderId = uri.getQueryParameter("id");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		TSAppUtil.getBus().unregister(this);
		// Ends the timer by calling its onFinish callback directly.
		if (countDown != null)
			countDown.onFinish();
	}

	/**
	 * If status or payTime is empty, the method returns at once and the progress bar and header
	 * keep their layout defaults.
	 */
	void bindStatus(OrderDesc orderDesc) {
		if (orderDesc == null)
			return;
		if (TextUtils.isEmpty(orderDesc.status) || TextUtils.isEmpty(orderDesc.payTime))
			return;
		// Refund states 4 and 6 mark all four steps. When ref_show_count is 4, the fourth label
		// reads "full refund". Otherwise the fourth step and its line are hidden and the third
		// label carries that text, giving a three-step bar.
		if (orderDesc.ref_status == 4 || orderDesc.ref_status == 6) {
			imgStatus1.setImageResource(R.drawable.ic_show_order_detail_yes);
			lineStatus1.setBackgroundColor(-42669);
			imgStatus2.setImageResource(R.drawable.ic_show_order_detail_yes);
			lineStatus2.setBackgroundColor(-42669);
			imgStatus3.setImageResource(R.drawable.ic_show_order_detail_yes);
			lineStatus3.setBackgroundColor(-42669);
			imgStatus4.setImageResource(R.drawable.ic_show_order_detail_yes);
			if (orderDesc.ref_show_count == 4) {
				txtLogStatus4.setText("已退全款");
			} else {
				lineStatus3.setVisibility(View.INVISIBLE);
				imgStatus4.setVisibility(View.INVISIBLE);
				txtLogStatus4.setVisibility(View.INVISIBLE);
				txtLogStatus3.setText("已退全款");
			}
		} else {
			switch (orderDesc.sub_status) {
				case (7):
					imgStatus4.setImageResource(R.drawable.ic_show_order_detail_yes);
					lineStatus3.setBackgroundColor(-42669);
				case (6):
				case (5):
				case (4):
					imgStatus3.setImageResource(R.drawable.ic_show_order_detail_yes);
					lineStatus2.setBackgroundColor(-42669);
				case (3):
				case (2):
					imgStatus2.setImageResource(R.drawable.ic_show_order_detail_yes);
					lineStatus1.setBackgroundColor(-42669);
				case (1):
					imgStatus1.setImageResource(R.drawable.ic_show_order_detail_yes);
				// Values 0, 8 and 11 light no step but keep the label rows visible.
				case (8):
				case (0):
				case (11):
					break;
				// Any unlisted sub_status, for example 9, hides both label rows.
				default:
					layLog1.setVisibility(View.GONE);
					layLog2.setVisibility(View.GONE);
			}
		}
		txtOrderStatus.setText(orderDesc.desc);
		txtOrderTime.setText(Utils.formatDateTimeFromString(orderDesc.payTime));
	}
	/**
	 * Uses the same guard as bindStatus and writes the same two values, so on a valid order the
	 * header stays as bindStatus left it.
	 */
	void bindOrderTime(OrderDesc orderDesc) {
		if (orderDesc == null)
			return;
		if (TextUtils.isEmpty(orderDesc.status) || TextUtils.isEmpty(orderDesc.payTime))
			return;
		txtOrderStatus.setText(orderDesc.desc);
		txtOrderTime.setText(Utils.formatDateTimeFromString(orderDesc.payTime));
	}

	/**
	 * The refund panel appears only when orderDesc is present, status is non-empty, refundInfo is
	 * present and its show flag is true. Empty desc or time fields become empty text instead of
	 * being passed to the formatter.
	 */
	void bindRefund(OrderDesc orderDesc, RefundInfo refundInfo) {
		if (orderDesc == null)
			layDrawBack.setVisibility(View.GONE);
		else if (TextUtils.isEmpty(orderDesc.status) || refundInfo == null)
			layDrawBack.setVisibility(View.GONE);
		else if (refundInfo.show) {
			layDrawBack.setVisibility(View.VISIBLE);
			txtDrawbackStatus.setText(TextUtils.isEmpty(refundInfo.desc) ? "" : refundInfo.desc);
			txtDrawbackTime.setText(TextUtils.isEmpty(refundInfo.refundTime) ? "" : Utils.formatDateTimeFromString(refundInfo.refundTime));
		} else
			layDrawBack.setVisibility(View.GONE);
	}

	/**
	 * There are four outcomes. Missing data shows the "no logistics" panel. show=false hides both
	 * panels. An empty desc together with an empty updateTime shows the "no logistics" panel.
	 * Anything else shows the info panel.
	 */
	void bindLogistics(OrderDesc orderDesc, LogisticsInfo logisticsInfo, final ArrayList<ShowOrderSKU> list) {
		if (orderDesc == null) {
			layLogistics.setVisibility(View.GONE);
			layLogisticsNo.setVisibility(View.VISIBLE);
		} else if (TextUtils.isEmpty(orderDesc.status) || logisticsInfo == null) {
			layLogistics.setVisibility(View.GONE);
			layLogisticsNo.setVisibility(View.VISIBLE);
		} else if (!logisticsInfo.show) {
			layLogistics.setVisibility(View.GONE);
			layLogisticsNo.setVisibility(View.GONE);
		} else if (TextUtils.isEmpty(logisticsInfo.desc) && TextUtils.isEmpty(logisticsInfo.updateTime)) {
			layLogistics.setVisibility(View.GONE);
			layLogisticsNo.setVisibility(View.VISIBLE);
		} else {
			layLogistics.setVisibility(View.VISIBLE);
			layLogisticsNo.setVisibility(View.GONE);
			txtLogisticsStatus.setText(TextUtils.isEmpty(logisticsInfo.desc) ? "" : logisticsInfo.desc);
			// updateTime is parsed as an integer; a value of "0" hides the time row instead of
			// formatting it.
			if (TextUtils.isEmpty(logisticsInfo.updateTime) || Integer.valueOf(logisticsInfo.updateTime) == 0) {
				txtLogisticsTime.setVisibility(View.GONE);
			} else {
				txtLogisticsTime.setVisibility(View.VISIBLE);
				txtLogisticsTime.setText(Utils.formatDateTimeFromString(logisticsInfo.updateTime));
			}

			// The listener is attached only in the visible branch. A tap logs event "10105" and
			// opens the log page for the first SKU's id; an empty SKU list makes the tap do
			// nothing.
			layLogistics.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (list == null || list.size() == 0) return;
					HashMap<String,String> map = new HashMap<String, String>();
					map.put("suboid", "" + orderId);
					CollectUserData.trackWithUser(OrderDetailAct.this, "10105", "物流信息", map);

					TS2Act.toOrderLog(OrderDetailAct.this, list.get(0).id);
				}
			});
		}
	}

	/**
	 * A null recipient leaves every address and ID view as it was.
	 */
	void bindRecipient(final String orderSkuId, final RecipientInfo recipientInfo) {
		if (recipientInfo == null)
			return;
		txtAddrName.setText("收货人:" + (TextUtils.isEmpty(recipientInfo.name) ? "" : recipientInfo.name));
		txtAddrTel.setText((TextUtils.isEmpty(recipientInfo.phone) ? "" : recipientInfo.phone));
		txtAddrDetail.setText("收货地址：" + (TextUtils.isEmpty(recipientInfo.address) ? "" : recipientInfo.address));
		txtAddrDesc.setText((TextUtils.isEmpty(recipientInfo.checkMsg) ? "" : recipientInfo.checkMsg));
		txtAddrDesc.setVisibility(TextUtils.isEmpty(recipientInfo.checkMsg) ? View.GONE : View.VISIBLE);
		// Case 0 falls through into default, so 0 and any unknown shipType show the
		// ordinary-shipping label. Only 1 and 2 have their own labels.
		switch (recipientInfo.shipType) {
			case 0:
				txtShipDesc.setText("普通国际物流");
			default:
				txtShipDesc.setText("普通国际物流");
				break;
			case 1:
				txtShipDesc.setText("安心达国际物流");
				break;
			case 2:
				txtShipDesc.setText("安心达已转普通国际物流");
				break;
		}
		// Only shipType 0 hides the ID section. Every other value, including unknown ones, goes
		// through the certification logic.
		if (recipientInfo.shipType == 0) {
			layIDCertify.setVisibility(View.GONE);
			layIDCertifyNotice.setVisibility(View.GONE);
		} else {
			// With ID info submitted, the masked ID number is shown. If name differs from
			// realName, the real name is appended, e.g. name "A" and realName "B" give "收货人:A(B)".
			if (recipientInfo.hasAddrIdInfo == 1) {//已提交实名验证
				layIDCertifyNotice.setVisibility(View.GONE);
				btnUpdateCertify.setVisibility(View.GONE);
				txtIDCertify.setText("身份验证(" + (TextUtils.isEmpty(recipientInfo.idNum) ? "" : Utils.maskIdCard(this, recipientInfo.idNum)) + ")");
				if (!TextUtils.equals(recipientInfo.name, recipientInfo.realName))
					txtAddrName.setText("收货人:" + (TextUtils.isEmpty(recipientInfo.name) ? "" : recipientInfo.name) + "(" + (TextUtils.isEmpty(recipientInfo.realName) ? "" : recipientInfo.realName) + ")");
			}
			// This check is independent of the one above. hasAddrIdInfo 1 with status 2 shows the
			// notice and button again and replaces the masked-ID label. hasAddrIdInfo values other
			// than 0 or 1 leave these views as laid out.
			if (recipientInfo.hasAddrIdInfo == 0//未提交实名验证
					|| (recipientInfo.hasAddrIdInfo == 1 && recipientInfo.status == 2)) {
				layIDCertifyNotice.setVisibility(View.VISIBLE);
				btnUpdateCertify.setVisibility(View.VISIBLE);
				txtIDCertify.setText("身份验证:");
				// When nothing has been submitted, the upload page opens with a fresh item
				// carrying the SKU id and name. Otherwise the stored card is fetched first through
				// requestIdCertify.
				btnUpdateCertify.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						if (recipientInfo.shipType >= 1 && recipientInfo.hasAddrIdInfo == 0) {
							IDCardItem idCardItem = new IDCardItem(orderSkuId);
							idCardItem.addr_name = recipientInfo.name;
							TS2ActTrade.jumpUploadIdCard(OrderDetailAct.this, idCardItem);
						} else
							requestIdCertify(orderSkuId, recipientInfo.name);
					}
				});
			}
		}

	}

	/**
	 * The card is fetched by the page's orderId, but on success its order_id is overwritten with
	 * the SKU id and addr_name with the recipient name. On failure the upload page still opens,
	 * with a blank item holding only the SKU id.
	 */
	private void requestIdCertify(final String orderSkuId, final String name) {
		showProgressDialog("请稍后...");
		getAPI().order_get_idCertify(getClass(), orderId, new HttpCallBackBiz<IDCardResp>() {
			@Override
			public void onSuccess(IDCardResp resp) {
				hiddenProgressDialog();
				resp.getRst().getIDCard().order_id = orderSkuId;
				resp.getRst().getIDCard().addr_name = name;
				TS2ActTrade.jumpUploadIdCard(OrderDetailAct.this, resp.getRst().getIDCard());
			}

			@Override
			public void onFail(Exception error) {
				hiddenProgressDialog();
				IDCardItem idCardItem = new IDCardItem(orderSkuId);
				TS2ActTrade.jumpUploadIdCard(OrderDetailAct.this, idCardItem);
			}
		});
	}

	/**
	 * The container is cleared first, so each reload does not duplicate rows. The last argument is
	 * true only when the order has more than one SKU.
	 */
	void bindSkuList(final ShowOrderItem item) {
		layContent.removeAllViews();
		if (item == null || item.skuOrderList == null) return;
		for (ShowOrderSKU orderSKU : item.skuOrderList) {
			ShowOrderDetailSkuView skuView = new ShowOrderDetailSkuView(this);
			skuView.setData(orderSKU, item.paymentInfo, item.orderDesc, item.skuOrderList.size() > 1);
			layContent.addView(skuView);
		}
	}

	/**
	 * The voucher row shows only when show is true, couponId is non-empty and cut parses to a
	 * non-zero float. For example, cut "0.00" parses to 0 and hides the row.
	 */
	void bindCoupon(CouponInfo couponInfo) {
		if (couponInfo.show && !TextUtils.isEmpty(couponInfo.couponId)
				&& !TextUtils.isEmpty(couponInfo.cut) && Float.valueOf(couponInfo.cut) != 0) {
			layVoucher.setVisibility(View.VISIBLE);
			txtVoucherName.setText(TextUtils.isEmpty(couponInfo.detail) ? "" : couponInfo.detail);
			txtVoucherDes.setText("合并付款的商品，优惠券按比例分配到每个商品中");
		} else {
			layVoucher.setVisibility(View.GONE);
		}
	}

	/**
	 * The breakdown appears only for a non-zero cut and uses Java float formatting. Price 100.0
	 * with cut 10.5 gives "¥100.0(原价) - ¥10.5(优惠) = ", followed by a total such as "¥89.5".
	 */
	void bindPrice(float price, float cut, float realPrice) {
		if (cut != 0) {
			txtTotalPriceDetail.setText("¥" + price + "(原价) - ¥" + cut + "(优惠) = ");
			txtTotalPriceDetail.setVisibility(View.VISIBLE);
		}
		txtTotalPrice.setText("¥" + realPrice);
	}

	/**
	 * Hidden when there is no log info, no first SKU id, or more than one SKU. A single-SKU order
	 * shows its SKU id as the order number, plus the creation time when present.
	 */
	void bindOrderInfo(final ShowOrderItem item) {
		if (item.orderLogInfo == null || TextUtils.isEmpty(item.getFirstSKUId()) || item.skuOrderList.size() > 1) {
			layOrderInfo.setVisibility(View.GONE);
		} else {
			txtOrderId.setText("订单编号：" + item.getFirstSKUId());
			if (!TextUtils.isEmpty(item.orderDesc.createTime))
				txtOrderCreattime.setText("下单时间：" + Utils.formatDateTimeFromString(item.orderDesc.createTime));

		}
	}

	/**
	 * The null check runs before the Boolean is unboxed, so a missing flag hides the row instead
	 * of throwing.
	 */
	void bindReceipt(final Boolean orderPiao) {
		if (orderPiao == null)
			layReceipt.setVisibility(View.GONE);
		else {
			layReceipt.setVisibility(orderPiao ? View.VISIBLE : View.GONE);
			layReceipt.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					TS2Act.toOrderReceipt(OrderDetailAct.this,orderId);
				}
			});
		}
	}

	void bindCustomerService() {
		layCs.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				HashMap<String,String> map = new HashMap<String, String>();
				map.put("suboid", "" + orderId);
				// Logs event "10109" before starting the customer-service call.
				CollectUserData.trackWithUser(OrderDetailAct.this, "10109", "联系示例商城客服", map);
				Utils.callCustomerService(OrderDetailAct.this);
			}
		});
	}

	/**
	 * The timer runs only while sub_status equals the wait-pay code. Any previous timer is
	 * cancelled first, so two timers never write the same label after a reload.
	 */
	void bindCountDown(OrderDesc orderDesc, PaymentInfo paymentInfo) {
		if (orderDesc == null || paymentInfo == null) {
			layReducingTime.setVisibility(View.GONE);
			return;
		}
		if (orderDesc.sub_status == OrderListAct.SUB_STATUS_WAIT_PAY) {
			layReducingTime.setVisibility(View.VISIBLE);
			if (countDown != null)
				countDown.cancel();
			// leftTime is multiplied by 1000 as a long, so large values do not overflow int
			// arithmetic; for example, 3600 becomes 3600000.
			countDown = new TsCountDown(orderDesc.leftTime * 1000L);
			countDown.setCounterDownListener(new TsCountDown.CounterDownListener() {

				@Override
				public void onTick(String time) {
					txtReduceingTime.setText("还剩" + time + ",请尽快完成支付");
				}

				@Override
				public void onFinish() {
					txtReduceingTime.setText("还剩00:00:00");
				}
			});
			countDown.start();
			// Checked after start, so the expired label is the last text this call writes when
			// leftTime or the timer's nowTime is not positive.
			if (orderDesc.leftTime <= 0 || 0 >= countDown.nowTime) {
				txtReduceingTime.setText("还剩00:00:00,订单已过期");
			}
		} else
			layReducingTime.setVisibility(View.GONE);
	}

	/**
	 * Makes three separate choices: the price text, the white button and the red button. A refund
	 * state accepted by isStatusShown hides all of them. The early return hides the countdown row,
	 * not the bottom bar.
	 */
	void bindBottomBar(final ShowOrderItem item) {
		if (item.orderDesc == null || TextUtils.isEmpty(item.orderDesc.status)) {
			layReducingTime.setVisibility(View.GONE);
			return;
		}
		if (OrderListAct.isStatusShown(item.orderDesc.ref_status)) {
			txtBottomPricDes.setVisibility(View.GONE);
			txtBottomPricTotal.setVisibility(View.GONE);
		} else if (item.orderDesc.sub_status == OrderListAct.SUB_STATUS_WAIT_PAY && item.paymentInfo != null) {
			// INVISIBLE keeps the description's space in the layout while only the total "总价:¥"
			// plus realpay is shown.
			txtBottomPricDes.setVisibility(View.INVISIBLE);
			txtBottomPricTotal.setText("总价:¥" + item.paymentInfo.realpay);
		}else{
			txtBottomPricDes.setVisibility(View.GONE);
			txtBottomPricTotal.setVisibility(View.GONE);
		}

		if (OrderListAct.isStatusShown(item.orderDesc.ref_status)) {
			btnWhite.setVisibility(View.GONE);
		} else if (item.orderDesc.sub_status == OrderListAct.SUB_STATUS_WAIT_PAY) {
			btnWhite.setVisibility(View.VISIBLE);
			btnWhite.setText("取消订单");
			btnWhite.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					confirmCancel(item);
				}
			});
		} else {
			btnWhite.setVisibility(View.GONE);
		}

		if (OrderListAct.isStatusShown(item.orderDesc.ref_status)) {
			btnRed.setVisibility(View.GONE);
		} else if (item.orderDesc.sub_status == OrderListAct.SUB_STATUS_CODE_7
				&& (item.getCanShare() || item.getCanAddShare())) {
			btnRed.setVisibility(View.VISIBLE);
			if (item.getCanShare()) {
				btnRed.setText("评价晒单");
				btnRed.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						// The double-click guard keeps a quick second tap from opening the comment
						// page twice.
						if (!Utils.isDoubleClick())
							OrderListAct.openPage(OrderDetailAct.this, item.getFirstSKUId(), OrderCommentAct.PageType.Comment);
					}
				});
			} else {
				btnRed.setText("追加晒单");
				btnRed.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						if (!Utils.isDoubleClick())
							OrderListAct.openPage(OrderDetailAct.this, item.getFirstSKUId(), OrderCommentAct.PageType.AddShare);
					}
				});
			}
		} else if (item.orderDesc.sub_status == OrderListAct.SUB_STATUS_WAIT_PAY) {
			btnRed.setVisibility(View.VISIBLE);
			btnRed.setText("确认付款");
			btnRed.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					OrderListAct.requestPayOrderInfo(OrderDetailAct.this,item);
				}
			});
		} else if (item.orderDesc.sub_status == OrderListAct.SUB_STATUS_CODE_6) {
			btnRed.setVisibility(View.VISIBLE);
			btnRed.setText("确认收货");
			btnRed.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					confirmReceive(item);
				}
			});
		} else {
			btnRed.setVisibility(View.GONE);
		}
		// The bar is hidden only when both buttons are gone; the price text alone does not keep it
		// visible.
		if (btnRed.getVisibility() == View.GONE && btnWhite.getVisibility() == View.GONE)
			layBottom.setVisibility(View.GONE);

	}

	//取消订单
	public void confirmCancel(final ShowOrderItem item) {
		// Cancelling uses payOrderId, not orderId. The two posted actions differ from the one
		// onRefreshEvent listens for, so this page reloads through its own loadOrder call. The
		// negative button only dismisses the dialog.
		showDialog("确认取消订单？", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				TSAppUtil.app.getApi().order_cancel(getClass(), item.payOrderId, new HttpCallBackBiz<BaseResp>() {
					@Override
					public void onSuccess(BaseResp baseResp) {
						// A response that is not a success changes nothing and shows no message.
						if (baseResp.isSuccess()) {
							Intent intent = new Intent("mine_order_info_refresh");
							TSAppUtil.getBus().post(intent);
							Intent intent1 = new Intent("action_show_order_list_refresh");
							TSAppUtil.getBus().post(intent1);
							loadOrder();
						}
					}

					@Override
					public void onFail(Exception error) {
						Utils.showToast(OrderDetailAct.this, "取消订单失败");
					}
				});
			}
		}, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
			}
		});
	}

	//确认收货
	public void confirmReceive(final ShowOrderItem item) {
		showDialog("确认收货？", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Receipt is confirmed for the first SKU id. The reload starts before the
				// broadcasts, but because the request is asynchronous the order has no effect on
				// what is shown.
				TSAppUtil.app.getApi().order_confirm_receive(getClass(), item.getFirstSKUId(), new HttpCallBackBiz<BaseResp>() {
					@Override
					public void onSuccess(BaseResp resp) {
						if (resp.isSuccess()) {
							loadOrder();
							Intent intent = new Intent("mine_order_info_refresh");
							TSAppUtil.getBus().post(intent);
							Intent intent1 = new Intent("action_show_order_list_refresh");
							TSAppUtil.getBus().post(intent1);
						}
					}

					@Override
					public void onFail(Exception error) {
						Utils.showToast(OrderDetailAct.this, "确认收货失败");
					}
				});
			}
		}, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
			}
		});
	}

    /**
     * Reacts only to the "action_show_order_detail_refresh" action; null intents, empty actions
     * and other actions are ignored.
     */
    @Subscribe
    public void onRefreshEvent(final Intent intent){
        if(intent!=null&& !TextUtils.isEmpty(intent.getAction())){
            if(intent.getAction().equals("action_show_order_detail_refresh")){
                    loadOrder();
            }
        }
    }

	/**
	 * Does nothing when the SKU list is null or empty. The local orderId shadows the field and
	 * holds the first SKU id. The jumpURL carries that id as the "id" parameter, which
	 * handlerIntent reads. A send error is ignored; on success the chat with the buyer opens.
	 */
	public void contactBuyer(final Context context, final ShowOrderItem item) {
		final String buyerEasemobUserName = item.getBuyerEasemobUserName();
		final String buyerUserName = item.getBuyerUserName();
		if (item.skuOrderList != null && !item.skuOrderList.isEmpty()) {
			String orderId = item.getFirstSKUId();
			ShowOrderSKU orderSKU = item.skuOrderList.get(0);
			String stockImageUrl = orderSKU.stockInfo.getWholeImgFirst();
			String stockName = orderSKU.stockInfo.name;
			HashMap<String, String> titleArgs = new HashMap<String, String>();
			titleArgs.put("type", "Trade");
			titleArgs.put("order_id", orderId);
			titleArgs.put("stock_imageUrl", stockImageUrl);
			titleArgs.put("trade_title", stockName);
			titleArgs.put("jumpURL", "amcustomerurl://orderdetail?id=" + item.getFirstSKUId());
			Contact contact = EMManager.getInstance().contactFromBuyer(item.skuOrderList.get(0).buyerInfo);
			EMManager.getInstance().sendTxtMessage(context, contact, stockName, titleArgs, new UICallBack() {
				@Override
				public void onSuccess(Object obj) {
					TS2Act.toChat(context, buyerEasemobUserName);
				}

				@Override
				public void onError(Exception e) {
				}
			});
		}
	}

    /**
     * pageId and pageName identify this screen for analytics. onResume starts tracking, and
     * onPause logs the visit with the raw orderId, which may be null.
     */
    String pageId = "20023";
    String pageName = "订单详情浏览";
    @Override
    protected void onResume() {
        super.onResume();
        CollectUserData.trackStart(this, pageId, pageName);
    }

    @Override
    protected void onPause() {
        super.onPause();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("suboid", orderId);
        CollectUserData.trackWithUser(this, pageId, pageName, params);
    }
}
