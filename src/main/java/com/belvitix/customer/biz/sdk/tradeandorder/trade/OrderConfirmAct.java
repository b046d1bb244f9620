/*
 * Runs the order confirmation screen. Order parameters come from a deep-link query or a serialized
 * "params" extra, and onCreate sends them to the pre-add API. applyPreAddResult renders the
 * response into address, SKU list, coupon, bottom tips and price. Coupon, address and ID-photo
 * choices return through onActivityResult, and the popup and event bus also trigger refreshes;
 * these rebuild parameters from the OrderSkuView children via buildParams and request pre-add
 * again. The shared state is orderPreAddResp, selectedCoupon, address, addressList and
 * storageType. The buy button posts order_addNew and opens the cashier.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.trade;

import com.belvitix.customer.biz.sdk.tradeandorder.common.api.resp.OrderPreAddResp$StockListItem;

import com.belvitix.customer.R;
import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvitix.customer.biz.sdk.tradeandorder.common.api.TsOrderApi;
import com.belvitix.customer.biz.sdk.tradeandorder.common.api.resp.OrderAddResp;
import com.belvitix.customer.biz.sdk.tradeandorder.common.api.resp.OrderPreAddResp;
import com.belvitix.customer.biz.sdk.tradeandorder.common.model.CouponModel;
import com.belvitix.customer.biz.sdk.tradeandorder.common.model.IDCardItem;
import com.belvitix.customer.biz.sdk.tradeandorder.common.model.OrderPreAddParams;
import com.belvitix.customer.biz.sdk.tradeandorder.common.jump.TS2ActTrade;
import com.belvitix.customer.biz.sdk.tradeandorder.common.model.UserAddrModel;
import com.belvitix.customer.biz.sdk.tradeandorder.trade.model.CouponParam;
import com.belvitix.customer.biz.sdk.tradeandorder.trade.model.ShopCouponEX;
import com.belvitix.customer.biz.sdk.tradeandorder.trade.view.CouponPopWindow;
import com.belvitix.customer.biz.sdk.tradeandorder.trade.view.OrderSkuView;
import com.belvitix.users.analysis.CollectUserData;
import com.ixronex.baseui.BaseAct;
import com.ixronex.utils.Utils;
import com.ixronex.view.TopBar;
import com.ixronex.view.TsSwipeRefreshLayout;
import com.lib.rootview.SwipeAwayRelativeLayout;
import com.brivazo.utils.MGPageVelocityTrack;
import com.brivazo.utils.MGVegetaGlass;
import com.squareup.otto.Subscribe;
import com.jalvatro.bizcommon.commonapi.modle.StockParam;
import com.jalvatro.bizcommon.jump.TS2Act;
import com.taltedex.amutil.ArrayUtils;
import com.taltedex.amutil.ToastUtils;
import com.taltedex.amutil.manager.TSEvent;
import com.taltedex.net.volley.BizException;
import com.taltedex.net.volley.HttpCallBackBiz;

import java.util.ArrayList;
import java.util.HashMap;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

/**
 * 确认订单页
 */
@ContentView(R.layout.activity_order_confirm)
public class OrderConfirmAct extends BaseAct implements View.OnClickListener {

    @InjectView(R.id.topbar)
    TopBar mTopBar;
    @InjectView(R.id.root_swipe_layout)
    SwipeAwayRelativeLayout mLayoutRoot;

    @InjectView(R.id.layout_address)
    ViewGroup mLayoutAddress;
    @InjectView(R.id.tv_address0)
    TextView mTvAddress0;
    @InjectView(R.id.tv_address1)
    TextView mTvAddress1;

    @InjectView(R.id.layout_sku_info)
    ViewGroup mLayoutSkuInfo;

    @InjectView(R.id.layout_coupon)
    ViewGroup mLayoutCoupon;
    @InjectView(R.id.tv_coupon_name)
    TextView mTvCouponName;
    @InjectView(R.id.tv_coupon_info)
    TextView mTvCouponInfo;

    @InjectView(R.id.shadow)
    View mViewShadow;
    @InjectView(R.id.view_disable)
    View mViewDisable;
    @InjectView(R.id.txt_total_price_detail)
    TextView txtTotalPriceDetail;
    @InjectView(R.id.txt_price)
    TextView mTvPrice;
    @InjectView(R.id.txt_tax)
    TextView mTvTax;
    @InjectView(R.id.coupon)
    TextView tvCoupon;
    @InjectView(R.id.mBtnBuy)
    Button mBtnBuy;
    @InjectView(R.id.layPaymentInfo)
    RelativeLayout layPaymentInfo;
    @InjectView(R.id.layBottomTips)
    LinearLayout mLayBottomTips;
    @InjectView(R.id.tvBottomTips)
    TextView mTvBottomTips;
    @InjectView(R.id.imgCouponArrow)
    ImageView imgCouponArrow;
    @InjectView(R.id.layIDCertify)
    RelativeLayout layIDCertify;
    @InjectView(R.id.txtIDCertify)
    TextView txtIDCertify;
    @InjectView(R.id.tvUpdateCertify)
    TextView tvUpdateCertify;
    @InjectView(R.id.etIdCertifyNo)
    EditText etIdCertifyInput;
    @InjectView(R.id.txtIdDesc)
    TextView txtIdDesc;
    /**
     * 来源商品
     */
    int amount;
    /**
     * These four fields are filled only from deep-link query parameters and combined into a single
     * StockParam in handlerIntent.
     */
    String stockAmountId;
    int skuSource;
    String skuSourceArg;

    /**
     * Request body for pre-add and submit calls; buildParams replaces it before every refresh and
     * submit.
     */
    OrderPreAddParams params;

    /**
     * Latest pre-add response. The coupon lookup in applyPreAddResult, the coupon chooser and
     * showCouponInfo read it.
     */
    OrderPreAddResp orderPreAddResp;

    /**
     * The params travel as a serializable extra under "params", the key handlerIntent reads back.
     */
    public static void start2(Context context, OrderPreAddParams addParams) {
        Intent intent = new Intent(context, OrderConfirmAct.class);
        intent.putExtra("params", addParams);
        context.startActivity(intent);
    }

    @Override
    public void handlerIntent(Intent intent, Uri data) {
        if (data != null) {//来自深度链接
            //拉起请求
            if (!TextUtils.isEmpty(data.getQueryParameter("amount"))) {
                // A number that fails to parse is swallowed, leaving amount at its prior value,
                // which is 0 for a fresh activity.
                try {
                    amount = Integer.parseInt(data.getQueryParameter("amount"));
                } catch (Exception e) {
                }
            }

            stockAmountId = data.getQueryParameter("stock_amount_id");

            if (!TextUtils.isEmpty(data.getQueryParameter("sku_source"))) {
                try {
                    skuSource = Integer.parseInt(data.getQueryParameter("sku_source"));
                } catch (Exception e) {
                }
            }

            skuSourceArg = data.getQueryParameter("sku_source_arg");

            params = new OrderPreAddParams();
            ArrayList<StockParam> stockParamArrayList = new ArrayList<>();
            StockParam stockParam = new StockParam(stockAmountId, amount, skuSource, skuSourceArg);
            stockParamArrayList.add(stockParam);
            params.setSku_info(stockParamArrayList);
        }

        if (intent.getSerializableExtra("params") != null) {
            params = (OrderPreAddParams) intent
                    .getSerializableExtra("params");
        }
    }

    /**
     * Page timing tracker: onCreate calls requestStart, and the first-load callback calls
     * requestFinish and dataHandleFinish.
     */
    MGPageVelocityTrack pageTrack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pull-to-refresh is off; the spinner is only driven from code while requests run.
        swiperefreshlayout.setPulltoRefreshable(false);
        swiperefreshlayout.setProgressViewOffset(false, 0, 220);
        mLayoutRoot.setBackgroudLigthGray();
        mTopBar.setTitle("确认订单");
        mTopBar.setBackBtnFinish(this);
        mBtnBuy.setOnClickListener(this);
        // The buy button stays disabled until a pre-add request succeeds.
        mBtnBuy.setEnabled(false);

        mLayoutAddress.setOnClickListener(this);
        mLayoutCoupon.setOnClickListener(this);
        swiperefreshlayout.setRefreshing(true);

        pageTrack = new MGPageVelocityTrack("amcustomerurl://confirmorder");
        pageTrack.requestStart();
        // The request starts after pageTrack is created, because its success callback uses the
        // tracker.
        requestPreAdd();
    }

    private void requestPreAdd() {
        // Sends the current params field unchanged. This is the only pre-add call whose callback
        // reports to pageTrack.
        TsOrderApi.getInstance().order_preAdd(getClass(), params, new OrderConfirmAct$1(this));
    }

    void applyPreAddResult(OrderPreAddResp resp) {
        // initAddress runs first because it sets storageType, which showAddressInfo reads.
        initAddress(resp);
        showSkuList(resp);
        // The selected coupon is reset to the server's default on every response, so a chooser
        // pick survives only if the server echoes it as default. If the default id matches no
        // listed coupon, selectedCoupon becomes null and the coupon row shows counts instead.
        selectedCoupon = getCouponById(orderPreAddResp.getRst().getCouponModels(), orderPreAddResp
                .getRst()
                .getDefalut_coupon_id());
        showCouponInfo(selectedCoupon);
        showBottomTips(resp.getRst().bottom_tips);
        showPriceInfo(resp.getRst().getDetail_price(), resp.getRst().getTotal_price(), resp.getRst
                ().getTax(), resp.getRst().getRedeceTax());
    }

    /**
     * Collects request state back from the rendered SKU views: every child of mLayoutSkuInfo is
     * cast to OrderSkuView, which holds only because showSkuList adds nothing else. All of a
     * view's stock params are appended, and its coupon param only when non-null. Coupon id and
     * address id are left for the caller to set.
     */
    public OrderPreAddParams buildParams() {
        OrderPreAddParams params = new OrderPreAddParams();
        ArrayList<StockParam> orderParams = new ArrayList<>();
        ArrayList<CouponParam> couponParams = new ArrayList<>();
        int skuChildCount = mLayoutSkuInfo.getChildCount();
        for (int skuIndex = 0; skuIndex < skuChildCount; skuIndex++) {
            OrderSkuView orderSkuView = (OrderSkuView) mLayoutSkuInfo.getChildAt(skuIndex);
            orderParams.addAll(orderSkuView.getOrderParams());
            if (orderSkuView.getCouponParams() != null)
                couponParams.add(orderSkuView.getCouponParams());
        }
        params.setSku_info(orderParams);
        params.setBuyer_coupon(couponParams);
        return params;
    }

    private void showBottomTips(String text) {
        // Hides the tips row when the text is empty or null.
        mLayBottomTips.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        mTvBottomTips.setText(text);
    }

    final void showPriceInfo(String priceDetail, String price, String tax, boolean taxFlag) {
        // Full-width yen signs are swapped for the standard yen sign in price and tax.
        if (!TextUtils.isEmpty(price)) {
            price = price.replace("￥", "¥");
        }
        if (!TextUtils.isEmpty(tax)) {
            tax = tax.replace("￥", "¥");
        }
        txtTotalPriceDetail.setText(priceDetail);
        mTvPrice.setText(price);
        mTvTax.setText(tax);

        // OR and AND-NOT change only the strike-through bit and keep the view's other paint flags.
        if (taxFlag) {
            mTvTax.setPaintFlags(mTvTax.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            mTvTax.setPaintFlags(mTvTax.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        }
        // The bottom total drops the label prefix. Example: "总价:￥100" becomes "总价:¥100" in
        // mTvPrice and "¥100" in txtTotalPrice.
        txtTotalPrice.setText(TextUtils.isEmpty(price) ? price : price.replace("总价:", ""));
        // The whole payment block hides when there is no price detail.
        layPaymentInfo.setVisibility(TextUtils.isEmpty(priceDetail) ? View.GONE : View.VISIBLE);
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.mBtnBuy) {
            //统计
            MGVegetaGlass.instance().event("10000076");
            submitOrder();
        } else if (v.getId() == R.id.layout_coupon) {
            // The chooser opens only once a response with a coupon list exists; its result returns
            // under request code 1001.
            if (orderPreAddResp != null && orderPreAddResp.getRst() != null &&
                    orderPreAddResp.getRst().getCouponModels() != null) {
                CouponChooseAct.startForResult(this, 1001, orderPreAddResp
                        .getRst().getCouponModels(), this.getCouponId());
            }
        } else if (v.getId() == R.id.layout_address) {
            // Repeated fast taps on the address row are ignored.
            if (Utils.isFastDoubleClick()) {
                return;
            }
            // Branch order matters. No addresses and none picked opens add-address (1003). An
            // empty second address line opens the chooser (1002). A picked address lacking a
            // district opens its edit screen (1002). Otherwise the chooser opens.
            if (this.noAddress && this.address == null) {
                TS2Act.toMineAddressChooseAdd(OrderConfirmAct.this, 1003);
                return;
            }
            if (TextUtils.isEmpty(mTvAddress1.getText().toString())) {
                TS2Act.toMineAddressChoose(OrderConfirmAct.this, 1002);
                return;
            }
            if (this.address != null) {
                if (TextUtils.isEmpty(this.address.district)) {
                    TS2Act.MineAddrAdd(OrderConfirmAct.this, "addr", this.address, 1002);
                    return;
                } else {
                    TS2Act.toMineAddressChoose(OrderConfirmAct.this, 1002);
                    return;
                }
            }
        }
        // The statistics below run only when no branch above returned: after a buy click, a coupon
        // click, or an address click that matched no address case.
        if (this.params != null) {
            ArrayList<StockParam> arrayList = this.params.getSku_info();
            StringBuffer stringBuffer = new StringBuffer();
            if (arrayList != null) {
                for (int i = 0;
                     i < arrayList.size();
                     i++) {
                    // Every id is followed by a comma, so ids A and B give "A,B,".
                    stringBuffer.append(arrayList.get(i).getStock_amount_id()).append(",");
                }

                HashMap<String, String> map = new HashMap<String, String>();
                map.put("stockid", stringBuffer.toString());
                CollectUserData.onEvent(this, "10111", "确认下单", map);
            }
        }
    }

    private void submitOrder() {
        // Both checks return before the button is disabled, so the user can retry after fixing the
        // address.
        if (address == null) {//没有选择地址
            ToastUtils.showToast(this, "请填写收货地址");
            return;
        }
        if (TextUtils.isEmpty(address.district)) {
            ToastUtils.showToast(this, "地址系统升级，请重新编辑您的省市区吧！");
            return;
        }
        params = buildParams();
        // The coupon id may be null here, whereas refreshPreAdd substitutes an empty string.
        params.setCoupon_id(getCouponId());
        params.setAddredd_id(address.getId());
        // Disabling blocks a second submit; only the failure callback enables it again, so after
        // success it stays off while the cashier opens.
        mBtnBuy.setEnabled(false);
        CollectUserData.onEvent(this, "10111", "确认下单", null);
        this.showProgressDialog("确认下单中...");
        TsOrderApi.getInstance().order_addNew(getClass(), params, new HttpCallBackBiz<OrderAddResp>() {
            @Override
            public void onSuccess(OrderAddResp orderPreAddResp) {
                hiddenProgressDialog();
                OrderAddResp.Rst rst = orderPreAddResp.getRst();
                TS2ActTrade.openCashier(OrderConfirmAct.this, rst.getOrder(), rst.getOrder().isMoguPay(), rst.banner, rst.getNeedRequestCoupon());
            }

            @Override
            public void onFail(Exception error) {
                hiddenProgressDialog();
                mBtnBuy.setEnabled(true);
                if (error instanceof BizException) {
                    ToastUtils.showToast(OrderConfirmAct.this, error.getMessage());
                }
            }
        });
    }

    /**
     * Coupon currently applied: set from the server default in applyPreAddResult and from the
     * chooser result; getCouponId reads it.
     */
    CouponModel selectedCoupon;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Expects data to be present whenever resultCode is RESULT_OK. A null coupon also
        // triggers a price refresh.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            selectedCoupon = (CouponModel) data.getSerializableExtra("coupon");
            showCouponInfo(selectedCoupon);
            // A chooser pick uses the preAddRefresh endpoint (the true argument) rather than plain
            // preAdd.
            refreshPreAdd(true);
        } else if (requestCode == 1002 || requestCode == 1003) {
            if (resultCode == RESULT_OK) {
                UserAddrModel newAddress = (UserAddrModel) data.getSerializableExtra("address");
                // The list entry with the same id is preferred over the returned object, so later
                // edits act on the instance held in addressList.
                this.address = findMatchingAddress(addressList, newAddress);
                showAddressInfo(this.address);
            }
        } else if (requestCode == 1005) {//图片信息更新
            if (data != null && data.getSerializableExtra("idcertify") != null) {
                // Status 3 is set when either photo is missing. showAddressInfo treats that status
                // as needing photos, and any other set value here is 0.
                address.certify = (IDCardItem) data.getSerializableExtra("idcertify");
                if (TextUtils.isEmpty(address.certify.front_img) || TextUtils.isEmpty(address.certify.back_img)) {
                    address.certify.status = 3;
                } else {
                    address.certify.status = 0;
                }
                showAddressInfo(this.address);
                // The address list is then fetched again so the shown address reflects server
                // data.
                requestAddressList(this.address);
            }
        }
    }

    /**
     * Rebuilds params from the SKU views and sends null coupon or address as an empty string. true
     * selects order_preAddRefresh, false selects order_preAdd. Both callbacks store the response
     * before applying it, as applyPreAddResult needs. A failure leaves the previous response and
     * screen in place.
     */
    void refreshPreAdd(Boolean calTotalPrice) {
        this.params = buildParams();
        this.params.setCoupon_id(getCouponId() == null ? "" : getCouponId());
        this.params.setAddredd_id(address == null ? "" : this.address.getId());
        if (calTotalPrice) {
            TsOrderApi.getInstance().order_preAddRefresh(getClass(), this.params, new HttpCallBackBiz<OrderPreAddResp>() {
                @Override
                public void onSuccess(OrderPreAddResp resp) {
                    swiperefreshlayout.setRefreshing(false);
                    mBtnBuy.setEnabled(true);
                    orderPreAddResp = resp;
                    applyPreAddResult(resp);
                }

                @Override
                public void onFail(Exception e) {
                    swiperefreshlayout.setRefreshing(false);
                    if (e instanceof BizException) {
                        ToastUtils.showToast(OrderConfirmAct.this, e.getMessage());
                    }
                }
            });
        } else {
            TsOrderApi.getInstance().order_preAdd(getClass(), this.params, new HttpCallBackBiz<OrderPreAddResp>() {

                @Override
                public void onSuccess(OrderPreAddResp resp) {
                    swiperefreshlayout.setRefreshing(false);
                    mBtnBuy.setEnabled(true);
                    orderPreAddResp = resp;
                    applyPreAddResult(resp);
                }

                @Override
                public void onFail(Exception e) {
                    swiperefreshlayout.setRefreshing(false);
                    if (e instanceof BizException) {
                        ToastUtils.showToast(OrderConfirmAct.this, e.getMessage());
                    }
                }
            });
        }
    }

    private void showSkuList(OrderPreAddResp orderPreAddResp) {
        // All SKU views are rebuilt. A null cart list leaves the layout empty, and buildParams
        // then sends an empty SKU list.
        mLayoutSkuInfo.removeAllViews();
        ArrayList<OrderPreAddResp$StockListItem> cartList = orderPreAddResp.getRst().getCartList();
        if (cartList != null) {
            for (OrderPreAddResp$StockListItem stockListItem : cartList) {
                OrderSkuView orderSkuView = new OrderSkuView(this);
                orderSkuView.setData(stockListItem);
                // Each view opens the shared coupon popup, passing its shop name and coupon list.
                orderSkuView.setOnShowCouponClickListener(new OrderSkuView.OnShowCouponClickListener() {
                    @Override
                    public void onShowCoupon(String shopName, ArrayList<ShopCouponEX> coupons) {
                        showCouponPopup(shopName, coupons);
                    }
                });
                mLayoutSkuInfo.addView(orderSkuView);
            }
        }
    }

    @InjectView(R.id.txt_total_price)
    TextView txtTotalPrice;//订单总金额

    /**
     * Storage type from the last response; 5 hides the ID-certificate row.
     */
    int storageType = 0;
    @InjectView(R.id.layout_swipe_refresh)
    TsSwipeRefreshLayout swiperefreshlayout;
    ArrayList<UserAddrModel> addressList;
    UserAddrModel address;
    /**
     * Set true when a response carries no addresses; onClick uses it to open add-address instead
     * of the chooser.
     */
    Boolean noAddress = false;

    final void initAddress(OrderPreAddResp orderPreAddResp) {
        addressList = orderPreAddResp.getRst().getUserAddrModels();
        storageType = orderPreAddResp.getRst().storage_type;
        // In the empty case address keeps any earlier value, since it is not cleared here.
        if (addressList == null || addressList.isEmpty()) {
            noAddress = true;
            mTvAddress0.setText("请填写收货地址");
            layIDCertify.setVisibility(View.GONE);
        } else {
            // Picks the entry findDefaultAddressIndex marks as default, or the first one.
            this.address = addressList.get(this.findDefaultAddressIndex(addressList));
            showAddressInfo(this.address);
        }
    }

    private void showAddressInfo(final UserAddrModel address) {
        if (address == null || TextUtils.isEmpty(address.getName())) {
            mTvAddress0.setText("请填写收货地址");
            layIDCertify.setVisibility(View.GONE);
        } else {
            mTvAddress0.setText("收件人:" + address.getName() + " " + address.getCellphone());
            mTvAddress1.setText(address.getFullAddress());
            layIDCertify.setVisibility(View.VISIBLE);
        }
        // The row is shown again after the branch above, so whether it shows depends only on
        // storageType.
        layIDCertify.setVisibility(View.VISIBLE);
        txtIdDesc.setVisibility(View.GONE);
        if (5 == storageType) {
            layIDCertify.setVisibility(View.GONE);
        } else {
            txtIDCertify.setText("清关证件");
            // The ID field is display only; changes go through the screens opened by the row's
            // click listener.
            etIdCertifyInput.setEnabled(false);
            etIdCertifyInput.setClickable(false);
            etIdCertifyInput.setFocusable(false);

            if (address != null && address.certify != null && !TextUtils.isEmpty(address.certify.id_num)) {
                etIdCertifyInput.setText(TextUtils.isEmpty(address.certify.id_num) ? "" : Utils.getShowIDNum(this, address.certify.id_num));
                // Status 3 asks for missing photos, status 2 asks for a re-upload and shows the
                // reason, and any other status hides the action. Both actions return under request
                // code 1005.
                if (address.certify.status == 3) {
                    tvUpdateCertify.setVisibility(View.VISIBLE);
                    tvUpdateCertify.setText("补充照片");
                    layIDCertify.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            TS2Act.toIdPic(OrderConfirmAct.this, address, 1005);
                        }
                    });
                } else if (address.certify.status == 2) {
                    tvUpdateCertify.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(address.certify.reason)) {
                        txtIdDesc.setVisibility(View.VISIBLE);
                        txtIdDesc.setText(address.certify.reason);
                    }
                    tvUpdateCertify.setText("重新上传");
                    layIDCertify.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            TS2Act.toIdPic(OrderConfirmAct.this, address, 1005);
                        }
                    });
                } else {
                    tvUpdateCertify.setVisibility(View.GONE);
                }
            } else {
                // With no ID number on file, the row prompts an upload and opens certificate input
                // instead of the photo screen.
                etIdCertifyInput.setText("  ");
                tvUpdateCertify.setVisibility(View.VISIBLE);
                txtIdDesc.setVisibility(View.VISIBLE);
                txtIdDesc.setText("政策要求，海外发货需上传身份证件照片，加密保存，仅用于海关清关");
                tvUpdateCertify.setText("上传证件");
                layIDCertify.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TS2Act.toMineCertifyInput(OrderConfirmAct.this, address, 1005);
                    }
                });
            }
        }
    }

    private void showCouponInfo(CouponModel couponModel) {
        // With no named coupon, the row shows counts: the response's totals when its coupon list
        // is non-empty, otherwise zeros and a grey background. Example: total 5, available 2
        // renders both numbers in red within the usage sentence.
        if (couponModel == null || TextUtils.isEmpty(couponModel.getName())) {
            if (this.orderPreAddResp != null && this.orderPreAddResp.getRst() != null && this.orderPreAddResp.getRst().getCouponModels() != null && !this.orderPreAddResp.getRst().getCouponModels().isEmpty()) {
                mTvCouponName.setText("示例商城优惠券");
                mTvCouponInfo.setText(Html.fromHtml(String.format("%s<font color='red'>%s </font>%s<font color='red'>%s </font>%s", "一次限制使用1张，共", orderPreAddResp.getRst().coupons_total, "张，有", orderPreAddResp.getRst().coupons_available, "张可用")));
            } else {
                mTvCouponName.setText("示例商城优惠券");
                mTvCouponInfo.setText(Html.fromHtml(String.format("%s<font color='red'>%s </font>%s<font color='red'>%s </font>%s", "一次限制使用1张，共", "0", "张，有", "0", "张可用")));
                tvCoupon.setBackgroundColor(getResources().getColor(R.color.gray_b9b9b9));
            }
        } else {
            mTvCouponName.setText(couponModel.getName());
            mTvCouponInfo.setText(TextUtils.isEmpty(couponModel.getDesc()) ? "" : couponModel.getDesc());
        }
    }

    public String getCouponId() {
        // Null when no coupon is selected.
        return selectedCoupon == null ? null : selectedCoupon.getCoupon_id();
    }

    @Override
    protected boolean needEventBus() {
        return true;
    }

    @Subscribe
    public void onEventRefresh(Intent intent) {
        // A page-refresh action rebuilds params from the current SKU views. A login action resends
        // the stored params through the first-load callback.
        if (intent != null && !TextUtils.isEmpty(intent.getAction())) {
            if (intent.getAction().equals("order_confirm_page_refresh")) {
                refreshPreAdd(false);
            } else if (intent.getAction().equals("action_login_in_refresh")) {
                requestPreAdd();
            }
        }
    }

    /**
     * Returns the first coupon whose id equals couponId under TextUtils.equals, so a null id
     * matches a coupon whose id is null. A null or empty list returns null.
     */
    CouponModel getCouponById(ArrayList<CouponModel> models, String couponId) {
        if (!ArrayUtils.isListEmpty(models)) {
            for (int index = 0; index < models.size(); index++) {
                if (TextUtils.equals(models.get(index).getCoupon_id(), couponId)) {
                    return models.get(index);
                }
            }
        }
        return null;
    }

    /**
     * Returns the first index whose first_choice value is positive, or 0 when none is. Example:
     * values 0,1,1 give 1.
     */
    int findDefaultAddressIndex(ArrayList<UserAddrModel> addrModels) {
        int index = 0;
        for (index = 0; index < addrModels.size(); index++) {
            if (Integer.valueOf(addrModels.get(index).first_choice) > 0) {
                return index;
            }
        }
        return 0;
    }

    /**
     * Returns the list entry with the same id as selectedAddr, or selectedAddr itself when the
     * list is empty or has no match.
     */
    UserAddrModel findMatchingAddress(ArrayList<UserAddrModel> addrModels, UserAddrModel selectedAddr) {
        int index = -1;
        if (!ArrayUtils.isListEmpty(addrModels)) {
            for (int i = 0; i < addrModels.size(); i++) {
                if (TextUtils.equals(addrModels.get(i).id, selectedAddr.id)) {
                    index = i;
                    break;
                }
            }
        }
        return -1 != index ? addrModels.get(index) : selectedAddr;
    }

    /**
     * Created on first use and reused, so listeners are attached once.
     */
    CouponPopWindow couponPopWindow;

    /**
     * The caller passes the shop name as the first argument. A null coupon list shows nothing.
     * Coupons are set again on every call so a reused popup shows the tapped shop's list. The
     * shadow fades in before the popup, and OrderConfirmAct$10 fades it out on dismiss.
     */
    private void showCouponPopup(String stockId, ArrayList<ShopCouponEX> coupons) {
        if (coupons != null) {
            if (couponPopWindow == null) {
                couponPopWindow = new CouponPopWindow(this);
                couponPopWindow.setOnDismissListener(new OrderConfirmAct$10(this));
                couponPopWindow.setCoupons(stockId, coupons);
                couponPopWindow.setOnSelectClickListener(new OrderConfirmAct$11(this));
            }
            couponPopWindow.setCoupons(stockId, coupons);
            showShadow();
            couponPopWindow.show(mLayoutRoot);
        }
    }

    private void showShadow() {
        // Fades the dim overlay to full opacity over 300 ms, with empty listener callbacks.
        mViewShadow.animate().alpha(1).setDuration(300).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        }).start();
    }

    final void hideShadow() {
        // Fades the overlay out over 300 ms and sets it to GONE only when the animation ends.
        mViewShadow.animate().alpha(0).setDuration(300).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mViewShadow.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        }).start();
    }

    /**
     * Fetches the address list by the given address id. On success the current address is matched
     * against the new list before addressList is replaced, then redrawn. Failures toast only
     * business errors.
     */
    void requestAddressList(UserAddrModel address) {
        TsOrderApi.getInstance().order_preAddAddrList(getClass(), address.id, new HttpCallBackBiz<OrderPreAddResp>() {
            @Override
            public void onSuccess(OrderPreAddResp orderPreAddAddrListResp) {
                hiddenProgressDialog();
                OrderConfirmAct.this.address = findMatchingAddress(orderPreAddAddrListResp.getRst().getUserAddrModels(), OrderConfirmAct.this.address);
                addressList = orderPreAddAddrListResp.getRst().getUserAddrModels();
                showAddressInfo(OrderConfirmAct.this.address);
            }

            @Override
            public void onFail(Exception e) {
                hiddenProgressDialog();
                if (e instanceof BizException) {
                    ToastUtils.showToast(OrderConfirmAct.this, e.getMessage());
                }
            }
        });
    }
}
