/*
 * Renders one purchased SKU of an order as a detail card: buyer header, product row, optional
 * note, up to three coupon rows, shipping row, amount paid and an optional order-info block. Each
 * constructor inflates the layout and caches the child views in fields. setData then fills them
 * from a ShowOrderSKU and the order description, and it may be called again on the same view.
 * Clicks on the buyer header, the contact button and the product row log a tracking event and then
 * open another screen, reading the sku that was captured when setData ran.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.order.view;

import com.jalvatro.bizcommon.commonapi.modle.ShowOrderItem$PaymentInfo;
import com.jalvatro.bizcommon.commonapi.modle.ShowOrderItem$OrderDesc;

import com.belvitix.customer.R;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvitix.users.analysis.CollectUserData;
import com.ixronex.image.WebImageView;
import com.ixronex.utils.Utils;
import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.utils.MGVegetaGlass;
import com.jalvatro.bizcommon.bizhelper.logisticsHelper.ShipUtils;
import com.jalvatro.bizcommon.commonapi.modle.ShowOrderItem;
import com.jalvatro.bizcommon.commonapi.modle.ShowOrderSKU;
import com.jalvatro.bizcommon.jump.TS2Act;
import com.taltedex.amutil.ArrayUtils;

import java.util.HashMap;
import java.util.Map;

public class ShowOrderDetailSkuView extends LinearLayout {

    LinearLayout buyerLayout; // 买手layout
    WebImageView buyerAvatar;
    TextView buyerName;
    TextView contactBuyer;
    RelativeLayout stockLayout; // 商品layout
    WebImageView stockImage;
    TextView stockName;
    TextView stockDesc;
    TextView stockPrice;
    TextView stockNum;
    TextView note;

    TextView totalPrice; // 商品总价

    private LinearLayout campaignCouponLayout; // 优惠券
    private TextView campaignCouponTag;
    private TextView campaignCouponTitle;
    private TextView campaignCouponDiscount;

    private LinearLayout buyerCouponLayout;  // 买手优惠券
    private TextView buyerCouponTag;
    private TextView buyerCouponTitle;
    private TextView buyerCouponDiscount;

    private LinearLayout platformCouponLayout;   // 平台优惠券
    private TextView platformCouponTag;
    private TextView platformCouponTitle;
    private TextView platformCouponDiscount;

    private ImageView shipMark; // 运费
    private TextView shipName;
    private TextView shipPrice;
    private TextView realPrice; // 实收款

    RelativeLayout orderInfoLayout; // 订单信息

    TextView orderTime;
    TextView orderId;

    /**
     * Holds the sku from the latest setData call.
     */
    ShowOrderSKU sku;

    public ShowOrderDetailSkuView(Context context) {
        super(context);
        // Only loads the class literal and swallows any Throwable; the constructors that take
        // attributes skip this step.
        try {
            Class<BreakPreverified> preverifiedClass = BreakPreverified.class;
        } catch (Throwable e) {}
        initViews(context);
    }

    public ShowOrderDetailSkuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public ShowOrderDetailSkuView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    /**
     * Inflates the layout with this view as its root, so the children are attached here and
     * findViewById can resolve them. It must run before setData, which dereferences these fields
     * without null checks.
     */
    private void initViews(Context context) {
        inflate(context, R.layout.view_show_order_detail_sku, this);
        buyerLayout = (LinearLayout) findViewById(R.id.buyer_item_layout);
        buyerAvatar = (WebImageView) findViewById(R.id.buyer_iv_header);
        buyerName = (TextView) findViewById(R.id.tv_name);
        contactBuyer = (TextView) findViewById(R.id.contact_buyer);
        stockLayout = (RelativeLayout) findViewById(R.id.stock_item_layout);
        stockImage = (WebImageView) findViewById(R.id.stock_image);
        // The product name goes into the view with id tv_size and the description into tv_color.
        stockName = (TextView) findViewById(R.id.tv_size);
        stockDesc = (TextView) findViewById(R.id.tv_color);
        stockPrice = (TextView) findViewById(R.id.stock_price);
        stockNum = (TextView) findViewById(R.id.stock_num);
        note = (TextView) findViewById(R.id.note);

        totalPrice = (TextView) findViewById(R.id.total_price);

        campaignCouponLayout = (LinearLayout) findViewById(R.id.campaign_coupon_layout);
        campaignCouponTag = (TextView) findViewById(R.id.campaign_coupon_tag);
        campaignCouponTitle = (TextView) findViewById(R.id.campaign_coupon_title);
        campaignCouponDiscount = (TextView) findViewById(R.id.campaign_coupon_discount);

        buyerCouponLayout = (LinearLayout) findViewById(R.id.buyer_coupon_layout);
        buyerCouponTag = (TextView) findViewById(R.id.buyer_coupon_tag);
        buyerCouponTitle = (TextView) findViewById(R.id.buyer_coupon_title);
        buyerCouponDiscount = (TextView) findViewById(R.id.buyer_coupon_discount);

        platformCouponLayout = (LinearLayout) findViewById(R.id.platform_coupon_layout);
        platformCouponTag = (TextView) findViewById(R.id.platform_coupon_tag);
        platformCouponTitle = (TextView) findViewById(R.id.platform_coupon_title);
        platformCouponDiscount = (TextView) findViewById(R.id.platform_coupon_discount);

        shipMark = (ImageView) findViewById(R.id.ship_mark);
        shipName = (TextView) findViewById(R.id.ship_name);
        shipPrice = (TextView) findViewById(R.id.ship_price);
        realPrice = (TextView) findViewById(R.id.real_payment);

        orderTime = (TextView) findViewById(R.id.order_time);
        orderId = (TextView) findViewById(R.id.order_id);

        orderInfoLayout = (RelativeLayout) findViewById(R.id.order_info_layout);
    }

    /**
     * Convenience overload that hides the order-info block by passing false for isDealShow.
     */
    public void setData(ShowOrderSKU sku, ShowOrderItem$PaymentInfo paymentInfo, ShowOrderItem$OrderDesc orderDesc) {
        setData(sku, paymentInfo, orderDesc, false);
    }

    /**
     * Preconditions: sku must be non-null; isDealShow must be non-null because it is unboxed;
     * orderDesc must be non-null when isDealShow is true. When buyerInfo or stockInfo is null,
     * that section keeps its default image and whatever text it held before.
     */
    public void setData(final ShowOrderSKU sku, ShowOrderItem$PaymentInfo paymentInfo, ShowOrderItem$OrderDesc orderDesc, Boolean isDealShow) {
        this.sku = sku;
        // The default avatar is set before the null check, so a card without buyer info still
        // shows the circular placeholder.
        buyerAvatar.setDefaultResId(R.drawable.img_userdefault_circle);
        if (sku.buyerInfo != null) {
            buyerAvatar.setCircleImageUrl(sku.getWholeBuyerImg());
            buyerName.setText(sku.buyerInfo.name);
            // Built once per setData call and shared by both buyer listeners; the ids become
            // strings through concatenation with an empty string.
            final Map trackParams = new HashMap();
            trackParams.put("suboid", sku.id + "");
            trackParams.put("buyerid", sku.buyerInfo.id + "");
            buyerLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Fast repeated taps are ignored so that only one buyer page opens; the
                    // contact button does not check for repeated taps.
                    if (!Utils.isFastDoubleClick()) {
                        CollectUserData.collectEvent(getContext(), "10106", "买手名片", trackParams);
                        TS2Act.toBuyerDetail(getContext(), sku.buyerInfo.id);
                    }
                }
            });
            contactBuyer.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CollectUserData.collectEvent(getContext(), "10107", "联系买手", trackParams);
                    chatWithBuyer(getContext(), sku);
                }
            });
        }
        stockImage.setDefaultResId(R.drawable.img_default_stock);
        if (sku.stockInfo != null) {
            // With at least one image, the first image URL is loaded and cropped to fill. With
            // none, the placeholder is centred without scaling.
            if (!ArrayUtils.isListEmpty(sku.stockInfo.imgs)) {
                stockImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                stockImage.setImageUrl(sku.stockInfo.getWholeImgFirst());
            } else {
                stockImage.setScaleType(ImageView.ScaleType.CENTER);
                stockImage.setImageResource(R.drawable.img_default_stock);
            }

            stockImage.setEnabled(false);
            stockLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!Utils.isFastDoubleClick()) {
                        // Two tracking calls fire, the first keyed stockid and the second
                        // stock_id, before the product page opens.
                        Map trackParams = new HashMap();
                        trackParams.put("suboid", sku.id + "");
                        trackParams.put("stockid", sku.stockInfo.id + "");
                        CollectUserData.collectEvent(getContext(), "10108", "商品点击", trackParams);
                        Map trackParams1 = new HashMap();
                        trackParams1.put("stock_id", sku.stockInfo.id + "");
                        MGVegetaGlass.instance().event("20000080", trackParams1);
                        TS2Act.toStockDetail(getContext(), sku.stockInfo.id, "6", "");
                    }
                }
            });
            stockName.setText(sku.stockInfo.name);
            stockDesc.setText(sku.getDescription());
            // Values are concatenated as they are: priceout 99.00 shows ¥99.00 and num 2 shows ×2.
            stockPrice.setText("¥" + sku.stockInfo.priceout);
            stockNum.setText("×" + sku.num);
        }
        // The note row is hidden when the note is null or empty, and otherwise is prefixed with
        // 留言:.
        if (!TextUtils.isEmpty(sku.note)) {
            note.setVisibility(View.VISIBLE);
            note.setText("留言:" + sku.note);
        } else {
            note.setVisibility(View.GONE);
        }

        totalPrice.setText("¥" + sku.stockTotalPrice);

        // Each coupon row is shown only when the coupon exists and has a non-empty title. The
        // discount is prefixed with a minus sign (U+2212) and the yuan sign, so real_discount 5
        // shows −¥5.
        if (sku.campaignCoupon != null && !TextUtils.isEmpty(sku.campaignCoupon.title)) {
            campaignCouponLayout.setVisibility(View.VISIBLE);
            campaignCouponTitle.setText(sku.campaignCoupon.title);
            campaignCouponDiscount.setText("\u2212¥" + sku.campaignCoupon.real_discount);
            // Only the campaign coupon tag is recoloured: campaignType 2 gets one fixed colour and
            // every other type gets another.
            campaignCouponTag.setBackgroundColor(sku.campaignCoupon.campaignType == 2 ? Color.parseColor("#ff738ed3") : Color.parseColor("#ffff5953"));
        } else {
            campaignCouponLayout.setVisibility(View.GONE);
        }

        if (sku.buyerCoupon != null && !TextUtils.isEmpty(sku.buyerCoupon.title)) {
            buyerCouponLayout.setVisibility(View.VISIBLE);
            buyerCouponTitle.setText(sku.buyerCoupon.title);
            buyerCouponDiscount.setText("\u2212¥" + sku.buyerCoupon.real_discount);
        } else {
            buyerCouponLayout.setVisibility(View.GONE);
        }

        if (sku.platformCoupon != null && !TextUtils.isEmpty(sku.platformCoupon.title)) {
            platformCouponLayout.setVisibility(View.VISIBLE);
            platformCouponTitle.setText(sku.platformCoupon.title);
            platformCouponDiscount.setText("\u2212¥" + sku.platformCoupon.real_discount);
        } else {
            platformCouponLayout.setVisibility(View.GONE);
        }

        shipPrice.setText("¥" + sku.shipPrice);
        // The mark is made visible again before ShipUtils updates it for shipType, so an earlier
        // call on this view cannot leave it in another state first.
        shipMark.setVisibility(View.VISIBLE);
        ShipUtils.addShipMark(shipMark, sku.shipType);
        // The label is the ship type's name with 邮费 appended.
        shipName.setText(ShipUtils.getShipNameByType(sku.shipType) + "邮费");

        realPrice.setText("¥" + sku.realPrice);

        // The order number is sku.id, and the time is orderDesc.createTime formatted by
        // Utils.getShowOrderTime.
        if (isDealShow) {
            orderInfoLayout.setVisibility(View.VISIBLE);
            orderId.setText("订单编号:" + sku.id);
            orderTime.setText("下单时间:" + Utils.getShowOrderTime(orderDesc.createTime));
        } else {
            orderInfoLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Opens a chat with the buyer's IM uid and passes the sku along. It needs buyerInfo to be
     * non-null, which holds here because it is only called from the listener set inside the
     * buyerInfo check.
     */
    void chatWithBuyer(Context context, ShowOrderSKU showOrderSKU) {
        TS2Act.toChatWidthOrder(context, showOrderSKU.buyerInfo.imUid, showOrderSKU, false);
    }

}
