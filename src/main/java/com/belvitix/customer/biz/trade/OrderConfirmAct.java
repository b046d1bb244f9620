/*
 * Loads an order preview from the server, shows the address, stock lines, coupon summary, shipping
 * choice and prices, then submits the order and opens the cashier. params comes from the launch
 * intent via handlerIntent. onCreate sends it to order_preAdd, and on success stores preAddResp
 * and calls bindData. Coupon and address clicks open pickers with request codes 1001 and 1002;
 * onActivityResult applies the choice, and a coupon change re-prices through order_preAddRefresh.
 * submitOrder rebuilds params from the sku views, restores ship_type, adds the coupon and address
 * ids and calls order_addNew. params, preAddResp, selectedCoupon and selectedAddress are shared by
 * all these steps.
 */
package com.belvitix.customer.biz.trade;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.belvitix.customer.R;
import com.belvitix.customer.TS2Act;
import com.belvitix.customer.biz.sdk.tradeandorder.common.jump.TS2ActTrade;
import com.belvitix.customer.api.BizException;
import com.belvitix.customer.api.HttpCallBackBiz;
import com.belvitix.customer.api.model.CouponModel;
import com.belvitix.customer.api.model.UserAddrModel;
import com.belvitix.customer.api.resp.BaseResp;
import com.belvitix.customer.api.resp.CartListResp.CartListItem;
import com.belvitix.customer.api.resp.OrderAddResp;
import com.belvitix.customer.api.resp.OrderPreAddResp;
import com.belvitix.customer.ui.BaseAct;
import com.belvitix.users.analysis.CollectUserData;
import com.belvitix.customer.util.TSAppUtil;
import com.belvitix.customer.util.Utils;
import com.belvitix.customer.view.OrderSkuView;
import com.belvitix.customer.view.TopBar;
import com.belvitix.customer.view.TsSwipeRefreshLayout;
import com.lib.rootview.SwipeAwayRelativeLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import com.jalvatro.bizcommon.commonapi.modle.StockParam;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

@ContentView(R.layout.act_order_confirm_new)
public class OrderConfirmAct extends BaseAct implements View.OnClickListener {
	@InjectView(R.id.ts_home_top_bar)
	TopBar	mTopBar;
	@InjectView(R.id.act_order_details_v_btns)
	Button	mBtnBuy;
	@InjectView(R.id.act_order_details_tv_price)
	TextView	mTvPrice;
	@InjectView(R.id.act_order_details_v_root)
	SwipeAwayRelativeLayout	mLayoutRoot;
	@InjectView(R.id.act_order_details_v_layout_sku)
	ViewGroup	mLayoutSkuInfo;
	@InjectView(R.id.act_order_details_v_layout_coupon)
	ViewGroup	mLayoutCoupon;

	@InjectView(R.id.act_order_details_tv_coupon_name)
	TextView		mTvCouponName;
	@InjectView(R.id.act_order_details_tv_coupon_des)
	TextView		mTvCouponInfo;

	@InjectView(R.id.act_order_details_tv_address0)
	TextView	mTvAddress0;
	@InjectView(R.id.act_order_details_tv_address1)
	TextView	mTvAddress1;

	@InjectView(R.id.act_order_confirm_v_layout_address)
	ViewGroup	mLayoutAddress;
	@InjectView(R.id.act_order_details_tv_price_o)
	TextView	mTvOriginPrice;
	@InjectView(R.id.fragment_shopcart_list_swipeRefreshlayout)
	TsSwipeRefreshLayout swiperefreshlayout;
	@InjectView(R.id.fragment_shopcart_list_layout_ship)
	LinearLayout layShip;
	@InjectView(R.id.fragment_shopcart_list_layout_ship_no)
	RelativeLayout layTradition;
	@InjectView(R.id.fragment_shopcart_list_layout_ship_yes)
	RelativeLayout layZhiyou;
	@InjectView(R.id.fragment_shopcart_list_ship_tips)
	TextView txtShipTips;
	@InjectView(R.id.fragment_shopcart_list_img_ship_no)
	ImageView imgTradition;
	@InjectView(R.id.fragment_shopcart_list_img_ship_yes)
	ImageView imgZhiyou;
	@InjectView(R.id.act_order_details_img_coupon)
	ImageView imgCoupon;
	@InjectView(R.id.act_order_details_v_coupon_disable)
	View mViewDisable;
	@InjectView(R.id.act_order_details_arrow_coupon)
	ImageView imgCouponArrow;

	/**
	 * Request sent to preview, re-price and submit. setShipType writes its ship_type in place, and
	 * submitOrder replaces the whole object with buildParams.
	 */
	OrderPreAddParams		params;
	/**
	 * Null until the preview succeeds; the coupon click and showCoupon both check it before
	 * reading coupon data.
	 */
	OrderPreAddResp			preAddResp;
	/**
	 * Null means no coupon chosen, so getCouponId returns null and the coupon id sent is null.
	 */
	CouponModel				selectedCoupon;
	/**
	 * Set from the preview's default address or from the picker; submitOrder refuses to submit
	 * while it is null or has an empty district.
	 */
	UserAddrModel			selectedAddress;

	/**
	 * The extra key "params" must match the one read in handlerIntent.
	 */
	public static void start(Context context, OrderPreAddParams params) {
		Intent i = new Intent(context, OrderConfirmAct.class);
		i.putExtra("params", params);
		context.startActivity(i);
	}

	@Override
	public void handlerIntent(Intent intent, Uri url) {
		if (url == null) {
			params = (OrderPreAddParams) intent.getSerializableExtra("params");
		}
	}

	@Override
	protected void onCreate(Bundle paramBundle) {
		super.onCreate(paramBundle);

		// Pull-to-refresh is turned off, so the spinner serves only as the loading indicator for
		// the preview request.
		swiperefreshlayout.setPulltoRefreshable(false);
		swiperefreshlayout.setProgressViewOffset(false, 0, 220);
		mLayoutRoot.setBackgroudLigthGray();
		mTopBar.setTitle("确认订单");
		mTopBar.setBackBtnFinish(this);

		mBtnBuy.setOnClickListener(this);
		// The buy button stays disabled until the preview succeeds; if the preview fails it is
		// never enabled.
		mBtnBuy.setEnabled(false);

		TSAppUtil.getBus().register(this);
		mLayoutAddress.setOnClickListener(this);
		mLayoutCoupon.setOnClickListener(this);
		layTradition.setOnClickListener(this);
		layZhiyou.setOnClickListener(this);

		swiperefreshlayout.setRefreshing(true);

		TSAppUtil.app.getApi().order_preAdd(getClass(), params, new HttpCallBackBiz() {

			@Override
			public void onSuccess(BaseResp t) {
				applyResult((OrderPreAddResp) t);
			}

			// preAddResp must be set before bindData, because bindData calls showCoupon, which
			// reads preAddResp for the coupon counts and would otherwise show zeros.
			public void applyResult(OrderPreAddResp resp) {
				swiperefreshlayout.setRefreshing(false);
				mBtnBuy.setEnabled(true);
				preAddResp = resp;
				bindData(resp);
			}

			@Override
			public void onFail(Exception e) {
				if (e instanceof BizException) {
					Utils.showToast(OrderConfirmAct.this, e.getMessage());
				}
				swiperefreshlayout.setRefreshing(false);
			}

		});
	}

	private void bindData(OrderPreAddResp r) {
		ArrayList<UserAddrModel> addrs = r.getRst().getUserAddrModels();
		if (addrs != null && !addrs.isEmpty()) {
			// Shows the default address if one is flagged, otherwise the first, and makes it the
			// selected address.
			int i = indexOfDefaultAddress(addrs);
			UserAddrModel ua = addrs.get(i);
			mTvAddress0.setText("收件人:" + ua.name + " " + ua.phone);
			mTvAddress1.setText(ua.getFullAddress());
			selectedAddress = ua;
		}else {
			mTvAddress0.setText("请填写收货地址");
		}

		ArrayList<CartListItem> cartItems = r.getRst().getCartList();

		// Each cart item becomes an OrderSkuView in mLayoutSkuInfo. buildParams later casts every
		// child of that container back to OrderSkuView, so it must hold only these views.
		if (cartItems != null) {
			for (CartListItem i : cartItems) {
				OrderSkuView v = new OrderSkuView(this);
				v.setData(i);
				mLayoutSkuInfo.addView(v);
			}
		}

		// No coupon is chosen yet, so this shows the available-coupon summary.
		showCoupon(null);
		showShipTips(r.getRst().getCanDirectShip(), r.getRst().getOrderShipTips());
		setPrices(r.getRst().getOrigin_price(), r.getRst().getTotal_price());
	}

	private void showShipTips(Boolean canDirectShip, String tips){
		// When direct shipping is allowed, the section is shown and type 1 is preselected.
		// Otherwise the section is hidden and params is forced to type 0, so the user has no
		// choice.
		if(canDirectShip){
			layShip.setVisibility(View.VISIBLE);
			txtShipTips.setText(!TextUtils.isEmpty(tips)? tips: "");
			setShipType(1);
		} else{
			// 快递方式：1直邮转运,0 集运
			layShip.setVisibility(View.GONE);
			params.ship_type = 0;
		}
	}

	/**
	 * 快递方式：1直邮转运,0 集运
	 * @param shipType
	 */
	private void setShipType(int shipType){
		// Any value other than 1 counts as 0. params and both radio icons are updated together so
		// the shown choice matches what is sent.
		if( shipType == 1){
			params.ship_type = 1;
			imgTradition.setImageResource(R.drawable.pay_round_checked_no);
			imgZhiyou.setImageResource(R.drawable.pay_round_checked);
		}else {
			params.ship_type = 0;
			imgTradition.setImageResource(R.drawable.pay_round_checked);
			imgZhiyou.setImageResource(R.drawable.pay_round_checked_no);
		}
	}

	public OrderPreAddParams buildParams() {
		// Returns a new object holding only sku_info; coupon id, address id and ship_type keep
		// their defaults, and the caller fills them in. Example: two sku views returning one
		// StockParam each give a list of two.
		OrderPreAddParams ret = new OrderPreAddParams();
		ArrayList<StockParam> skuParams = new ArrayList<StockParam>();
		int i = 0, len = mLayoutSkuInfo.getChildCount();
		for (; i < len; i++) {
			OrderSkuView v = (OrderSkuView) mLayoutSkuInfo.getChildAt(i);
			skuParams.addAll(v.getOrderParams());
		}
		ret.setSku_info(skuParams);
		return ret;

	}

	private void setPrices(String originPrice, String price) {
		mTvOriginPrice.setText(originPrice);
		mTvPrice.setText(price);
	}

	@Override
	public void onClick(View paramView) {
		if (paramView.getId() == R.id.act_order_details_v_btns) {
			submitOrder();
		} else if (paramView.getId() == R.id.act_order_details_v_layout_coupon) {
			if (preAddResp != null && preAddResp.getRst() != null && preAddResp.getRst().getCouponModels() != null) {
				CouponChooseAct.start(this, 1001, preAddResp.getRst().getCouponModels(), getCouponId());
			}
		} else if (paramView.getId() == R.id.act_order_confirm_v_layout_address) {
			// An empty second address line means no address is shown, so the address chooser
			// opens. A double click is ignored.
			if (TextUtils.isEmpty(mTvAddress1.getText().toString())){
				// 判断地址栏有没有东西
				if(Utils.isDoubleClick())return;
				TS2Act.toMineAddressChoose(this, 1002);
				return;
			} else {
				if (selectedAddress != null) {
					// A selected address without a district opens the edit screen for it, with
					// result code 1002; otherwise the chooser opens.
					if (TextUtils.isEmpty(selectedAddress.district)) {
						TS2Act.MineAddrAdd(this, "addr", selectedAddress, 1002);
						return;
					} else {
						TS2Act.toMineAddressChoose(this, 1002);
						return;
					}
				}
			}
		} else if (paramView.getId() == R.id.fragment_shopcart_list_layout_ship_yes) {
			setShipType(1);
		} else if (paramView.getId() == R.id.fragment_shopcart_list_layout_ship_no) {
			setShipType(0);
		}
		// 记录本次下单的商品库存id
		if(params != null) {
			ArrayList<StockParam> stockParams = params.getSku_info();
			StringBuffer sb = new StringBuffer();
			if(stockParams != null) {
				for (int i = 0; i < stockParams.size(); i++) {
					sb.append(stockParams.get(i).getStock_amount_id()).append(",");
				}
				Map<String, String> map = new HashMap<String, String>();
				map.put("stockid", sb.toString());
				CollectUserData.trackWithUser(this, "10111", "确认下单", map);
			}
		}
	}

	private void submitOrder() {
		// Both the address check and the district check must pass before any request is sent; on
		// either failure only a toast is shown.
		if (selectedAddress == null) {
			Toast.makeText(this, "请填写收货地址", Toast.LENGTH_LONG).show();
		} else if (TextUtils.isEmpty(selectedAddress.district)) {
			Toast.makeText(this, "地址系统升级，请重新编辑您的省市区吧！", Toast.LENGTH_LONG).show();
		} else {
			// ship_type is saved first because buildParams returns a new object whose ship_type is
			// 0. Without restoring it, a direct-shipping choice would be lost.
			int shipType = params.ship_type;	// 要保存快递方式，不然params会清空
			params = buildParams();
			params.setCoupon_id(getCouponId());
			params.setAddredd_id(selectedAddress.getId());
			params.ship_type = shipType;
			// Disabled until the submit response arrives, so repeated taps cannot send duplicate
			// orders.
			mBtnBuy.setEnabled(false);
			CollectUserData.trackWithUser(this, "10111", "确认下单", null);
			showProgressDialog("确认下单中...");

			TSAppUtil.app.getApi().order_addNew(getClass(), params, new HttpCallBackBiz() {
				@Override
				public void onSuccess(BaseResp t) {
					onOrderAdded((OrderAddResp) t);
				}

				// Opens the cashier for the returned order, posts refresh intents for the mine
				// order info, shopping cart and order list, then finishes with no transition
				// animation.
				public void onOrderAdded(OrderAddResp rst) {
					mBtnBuy.setEnabled(true);
					hiddenProgressDialog();
					TS2ActTrade.openCashier(OrderConfirmAct.this, rst.getRst().getOrder(), rst.getRst().getOrder().isMoguPay(), null, false);
					// 我的订单,购物车,订单列表刷新
					Intent intenOrder = new Intent("mine_order_info_refresh");
					TSAppUtil.getBus().post(intenOrder);
					Intent intentCart = new Intent("action_shoppingcart_refresh");
					TSAppUtil.getBus().post(intentCart);
					Intent intentOrderDetail = new Intent("action_show_order_list_refresh");
					TSAppUtil.getBus().post(intentOrderDetail);
					finish();
					OrderConfirmAct.this.overridePendingTransition(0, 0);
				}

				@Override
				public void onFail(Exception e) {
					if (e instanceof BizException) {
						Utils.showToast(OrderConfirmAct.this, e.getMessage());
					}
					hiddenProgressDialog();
					mBtnBuy.setEnabled(true);
				}
			});

		}
	}

	@Override
	protected void onActivityResult(int paramInt1, int paramInt2, Intent paramIntent) {
		super.onActivityResult(paramInt1, paramInt2, paramIntent);
		// Results only count with RESULT_OK: 1001 is the coupon picker and 1002 the address
		// screens.
		if (paramInt1 == 1001 && paramInt2 == RESULT_OK) {
			CouponModel coupon_tmp = (CouponModel) paramIntent.getSerializableExtra("coupon");
			selectedCoupon = coupon_tmp;
			showCoupon(selectedCoupon);

			// 选择或取消优惠劵都会重新加载订单
			{
				// Both choosing and clearing a coupon re-price the order, since a null coupon id
				// is sent when none is selected. Only the prices are refreshed; the coupon text
				// was already updated above.
				params.setCoupon_id(getCouponId());
				TSAppUtil.app.getApi().order_preAddRefresh(getClass(), params, new HttpCallBackBiz() {
					@Override
					public void onSuccess(BaseResp t) {
						onCouponRefreshed((OrderPreAddResp) t);
					}

					public void onCouponRefreshed(OrderPreAddResp resp) {
						// A response that is not marked successful leaves the old prices on
						// screen.
						if (resp.isSuccess()) {
							setPrices(resp.getRst().getOrigin_price(), resp.getRst().getTotal_price());
						}
					}

					@Override
					public void onFail(Exception e) {
						if (e instanceof BizException) {
							Utils.showToast(OrderConfirmAct.this, e.getMessage());
						}
					}

				});
			}
		} else if (paramInt1 == 1002 && paramInt2 == RESULT_OK) {
			// The returned address replaces the selection even if it is null, and submitOrder then
			// blocks until a new one is chosen.
			selectedAddress = (UserAddrModel) paramIntent.getSerializableExtra("address");
			showAddress(selectedAddress);
		}
	}

	private void showAddress(UserAddrModel ua) {
		// A null address or an empty name shows the prompt text only, and the second address line
		// keeps its previous text.
		if (ua != null && !TextUtils.isEmpty(ua.getName())) {
			mTvAddress0.setText("收件人:" + ua.getName() + " " + ua.getCellphone());
			mTvAddress1.setText(ua.getFullAddress());
		} else {
			mTvAddress0.setText("请填写收货地址");
		}
	}

	private void showCoupon(CouponModel coupon){
		// A coupon with both name and description is shown as is. Otherwise the summary shows
		// total and available counts in red from preAddResp. With no coupon list, or an empty one,
		// it shows 0 and 0 and switches to the disabled arrow icon.
		if (coupon != null && !TextUtils.isEmpty(coupon.getName()) && !TextUtils.isEmpty(coupon.getDesc())){
			mTvCouponName.setText(coupon.getName());
			mTvCouponInfo.setText(coupon.getDesc());
		} else{
			if (preAddResp != null && preAddResp.getRst() != null && preAddResp.getRst().getCouponModels() != null && !preAddResp.getRst().getCouponModels().isEmpty()){
				mTvCouponName.setText("淘世界优惠券");
				mTvCouponInfo.setText(Html.fromHtml(String.format("%s<font color='red'>%s </font>%s<font color='red'>%s </font>%s",
						"一次限制使用1张，共", preAddResp.getRst().coupons_total, "张，有",preAddResp.getRst().coupons_available, "张可用")));
			} else{
				mTvCouponName.setText("淘世界优惠券");
				mTvCouponInfo.setText(Html.fromHtml(String.format("%s<font color='red'>%s </font>%s<font color='red'>%s </font>%s",
						"一次限制使用1张，共", "0", "张，有","0", "张可用")));
				imgCoupon.setImageResource(R.drawable.icon_shoop_arrow_no_enable);
			}
		}
	}

	public String getCouponId() {
		return selectedCoupon == null ? null : selectedCoupon.getCoupon_id();
	}

	/**
	 * Returns the index of the first address whose first_choice is positive, or 0 if none is.
	 * Example: values 0, 1, 1 give 1.
	 */
	int indexOfDefaultAddress(ArrayList<UserAddrModel> addrs) {
		for (int i = 0; i < addrs.size(); i++) {
			UserAddrModel ua = addrs.get(i);
			if (Integer.valueOf(ua.first_choice) > 0) {
				return i;
			}
		}
		return 0;
	}
}
