/*
 * Renders one shop's part of an order confirmation: a shop header with avatar, name and level, one
 * child row per SKU, a shop-coupon line, the shipping options and the total price. setData fills
 * all of these from a single stock-list item and keeps that item, so getCouponParams can only be
 * called after setData. getOrderParams reads stock parameters back from the SKU rows. Tapping the
 * coupon arrow passes the shop name and coupon list to the listener set with
 * setOnShowCouponClickListener. The chosen coupon is the first one whose selected flag is set.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.trade.view;

import com.belvitix.customer.biz.sdk.tradeandorder.common.api.resp.OrderPreAddResp$StockListItem;

import com.belvitix.customer.R;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvitix.customer.biz.sdk.tradeandorder.common.api.resp.OrderPreAddResp;
import com.belvitix.customer.biz.sdk.tradeandorder.common.model.MyOrderModel;
import com.belvitix.customer.biz.sdk.tradeandorder.trade.adapter.ShipItemAdapter;
import com.belvitix.customer.biz.sdk.tradeandorder.trade.model.CouponParam;
import com.belvitix.customer.biz.sdk.tradeandorder.trade.model.ShopCouponEX;
import com.ixronex.image.WebImageView;
import com.ixronex.view.ExpandListView;
import com.jalvatro.bizcommon.commonapi.modle.BuyerInfoModel;
import com.jalvatro.bizcommon.commonapi.modle.ShipItem;
import com.jalvatro.bizcommon.commonapi.modle.StockParam;
import com.jalvatro.bizcommon.view.LevelRatingBar;
import com.taltedex.amutil.ArrayUtils;

import java.util.ArrayList;

public class OrderSkuView extends LinearLayout {

    private TextView couponDiscount;
    private LinearLayout couponLayout;
    private TextView couponDesc;
    private ImageView couponArrow;
    WebImageView buyerHeadImage;//卖家头像
    TextView buyerName;//身份名
    LevelRatingBar levelRating;//等级栏
    ExpandListView shipList;// 运费列表
    ViewGroup skuContainer;//sku根容器
    ShipItemAdapter shipAdapter;
    private TextView totalPrice;
    OrderPreAddResp$StockListItem orderItem;

    public OrderSkuView(Context context) {
        super(context);
        initView(context);
    }

    public OrderSkuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public OrderSkuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Every constructor calls this, so the cached child views are ready before setData or the
     * getters use them.
     */
    private void initView(Context context) {
        inflate(context, R.layout.view_order_sku_view, this);
        buyerHeadImage = (WebImageView) findViewById(R.id.buyer_head_image);
        buyerName = (TextView) findViewById(R.id.buyer_name);
        levelRating = (LevelRatingBar) findViewById(R.id.order_product_level);
        skuContainer = (ViewGroup) findViewById(R.id.sku_container);
        couponLayout = (LinearLayout) findViewById(R.id.shop_coupon_layout);
        couponDesc = (TextView) findViewById(R.id.shop_coupon_desc);
        couponArrow = (ImageView) findViewById(R.id.shop_coupon_arrow);
        couponDiscount = (TextView) findViewById(R.id.shop_coupon_discount);
        shipList = (ExpandListView) findViewById(R.id.ship_method_listview);
        totalPrice = (TextView) findViewById(R.id.buy_sum_price_txt);
    }


    /**
     * Each SKU in the item becomes a new OrderSkuItemView appended to skuContainer in list order.
     * getOrderParams later reads these rows back by index.
     */
    public void setData(final OrderPreAddResp$StockListItem item) {
        this.orderItem = item;
        BuyerInfoModel buyer_info = item.getBuyer_info();
        this.buyerHeadImage.setCircleImageUrl(buyer_info.getWholeHead());
        this.buyerName.setText(buyer_info.getName());
        this.levelRating.setData(buyer_info.getLevel());
        for (MyOrderModel model : item.getSku_info()) {
            OrderSkuItemView childView = new OrderSkuItemView(getContext());
            childView.setData(model);
            skuContainer.addView(childView);
        }

        final String name = buyer_info.name;
        // The click listener built in bindCoupon captures this list reference and passes that same
        // object to the listener on every tap.
        final ArrayList<ShopCouponEX> coupons = item.getShopCoupons();
        bindCoupon(name, coupons);
        setShopShipInfo(item.getShipItems());
        // The price value is appended in its string form after the currency sign, so 25.5 is shown
        // as "¥25.5".
        totalPrice.setText("¥" + item.getTotal_price());
    }


    /**
     * There are three states. A null or empty list hides the coupon row. A selected coupon shows
     * its description and "−¥" plus its discount. Coupons with none selected show the "don't use
     * shop coupon" text and an empty discount. The arrow listener is attached in all three cases.
     */
    private void bindCoupon(final String name, final ArrayList<ShopCouponEX> coupons) {
        if (coupons == null || coupons.isEmpty()) {//没有
            couponLayout.setVisibility(View.GONE);
        } else if (null != getSelectedCoupon(coupons)) {
            couponLayout.setVisibility(View.VISIBLE);
            ShopCouponEX coupon = getSelectedCoupon(coupons);
            couponDesc.setText(coupon.desc);
            couponDiscount.setText("−¥" + coupon.discount_off);
        } else {//有优惠券，但是没有选择
            couponLayout.setVisibility(View.VISIBLE);
            couponDesc.setText("不使用店铺优惠券");
            couponDiscount.setText("");
        }
        couponArrow.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showCouponListener.onShowCoupon(name, coupons);
            }
        });
    }

    /**
     * Returns the first coupon whose isSelected is true, or null for a null or empty list or when
     * no coupon is flagged. For example, flags [false, true, true] give index 1, the second
     * coupon.
     */
    public static ShopCouponEX getSelectedCoupon(ArrayList<ShopCouponEX> list) {
        if (!ArrayUtils.isListEmpty(list)) {
            int index = -1;
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).isSelected()) {
                    index = i;
                    break;
                }
            }
            // The index stays -1 only when the loop found no selected coupon.
            return (-1 == index ? null : list.get(index));
        }
        return null;
    }

    /**
     * This listener stays null until setOnShowCouponClickListener assigns it, and the arrow's
     * click handler calls it directly.
     */
    OnShowCouponClickListener showCouponListener;

    /**
     * 设置物流列表
     *
     * @param list
     */
    private void setShopShipInfo(ArrayList<ShipItem> list) {
        // A null or empty list leaves the ship list as it was. Otherwise a single adapter is
        // created on first use, and later calls reuse it and replace its data.
        if (!ArrayUtils.isListEmpty(list)) {
            if (shipAdapter == null) {
                shipAdapter = new ShipItemAdapter(getContext());
            }
            shipAdapter.setDatas(list);
            shipList.setAdapter(shipAdapter);
        }
    }

    /**
     * Walks skuContainer's children in order and casts each one to OrderSkuItemView, so only such
     * rows may be added to that container. Rows whose getStockParams returns null are skipped, so
     * the result can be shorter than the child count.
     */
    public ArrayList<StockParam> getOrderParams() {

        int count = skuContainer.getChildCount();
        ArrayList<StockParam> list = new ArrayList<>();
        StockParam tem;
        for (int i = 0; i < count; ++i) {
            tem = ((OrderSkuItemView) skuContainer.getChildAt(i)).getStockParams();
            if (tem != null) {
                list.add(tem);
            }
        }
        return list;
    }

    /**
     * Pairs the shop's buyer id with the selected coupon's id. When the coupon list is empty or
     * nothing is selected, the coupon id is "0". This reads orderItem, so setData must have run
     * first.
     */
    public CouponParam getCouponParams() {
        CouponParam couponParam;
        if (!ArrayUtils.isListEmpty(orderItem.getShopCoupons())
                && getSelectedCoupon(orderItem.getShopCoupons()) != null) {
            couponParam = new CouponParam(orderItem.getBuyer_info().id,
                    getSelectedCoupon(orderItem.getShopCoupons()).id);
        } else {
            couponParam = new CouponParam(orderItem.getBuyer_info().id, "0");
        }
        return couponParam;
    }

    public void setOnShowCouponClickListener(OnShowCouponClickListener listener) {
        this.showCouponListener = listener;
    }

    public interface OnShowCouponClickListener {
        void onShowCoupon(String shopName,
                          ArrayList<ShopCouponEX> coupons);
    }
}
