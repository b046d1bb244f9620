/*
 * Displays one ordered SKU on an order-detail screen, with a buyer card, a product block, an
 * optional buyer note and an optional order id/time row. Every constructor calls initView, which
 * inflates the layout and caches the child views. setData must run after that: it fills the cached
 * views from a ShowOrderSKU and attaches click handlers that record a tracking event through
 * CollectUserData and navigate with TS2Act. Tapping the contact text goes through startChat, which
 * sends an order message through EMManager before the chat screen opens.
 */
package com.belvitix.customer.biz.order;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvitix.customer.R;
import com.belvitix.customer.TS2Act;
import com.jalvatro.bizcommon.imbase.contact.domain.Contact;
import com.belvitix.customer.api.model.ShowOrderItem;
import com.belvitix.customer.api.model.ShowOrderSKU;
import com.belvitix.customer.biz.hx.EMManager;
import com.belvitix.customer.util.ArrayUtils;
import com.belvitix.users.analysis.CollectUserData;
import com.taltedex.net.volley.UICallBack;
import com.belvitix.customer.util.Utils;
import com.belvitix.lib.image.WebImageView;

import java.util.HashMap;

public class ShowOrderDetailSkuView extends LinearLayout {
    RelativeLayout orderIdLayout;
    TextView orderTimeText;
    TextView orderIdText;
    LinearLayout buyerLayout;
    WebImageView buyerAvatar;
    TextView buyerName;
    TextView contactBuyerText;

    WebImageView stockImage;
    TextView stockName;
    TextView stockDesc;
    TextView stockPrice;
    TextView stockCount;

    RelativeLayout noteLayout;
    TextView noteText;

    /**
     * Holds the SKU from the last setData call; the click handlers use the final parameter they
     * captured when they were attached, not this field.
     */
    ShowOrderSKU sku;

    public ShowOrderDetailSkuView(Context context) {
        super(context);

        initView(context);
    }

    public ShowOrderDetailSkuView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView(context);
    }

    public ShowOrderDetailSkuView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initView(context);
    }

    /**
     * Inflates view_showorder_detail_sku into this LinearLayout and looks up each child by id, so
     * every field is set before setData reads it.
     */
    private void initView(Context context) {
        inflate(context, R.layout.view_showorder_detail_sku, this);

        buyerLayout = (LinearLayout) findViewById(R.id.ll_buyer);
        buyerAvatar = (WebImageView) findViewById(R.id.wiv_avatar);
        buyerName = (TextView) findViewById(R.id.tv_buyer_name);
        contactBuyerText = (TextView) findViewById(R.id.tv_contact);

        stockImage = (WebImageView) findViewById(R.id.wiv_product);
        stockName = (TextView) findViewById(R.id.tv_product_name);
        stockDesc = (TextView) findViewById(R.id.tv_product_desc);
        stockPrice = (TextView) findViewById(R.id.tv_price);
        stockCount = (TextView) findViewById(R.id.tv_count);

        noteLayout = (RelativeLayout) findViewById(R.id.rl_note);
        noteText = (TextView) findViewById(R.id.tv_note);

        orderTimeText = (TextView) findViewById(R.id.tv_order_date);
        orderIdText = (TextView) findViewById(R.id.tv_order_id);
        orderIdLayout = (RelativeLayout) findViewById(R.id.rl_order_id);
    }

    /**
     * This form passes false, so the order id/time row is always hidden.
     */
    public void setData(final ShowOrderSKU sku, ShowOrderItem.PaymentInfo paymentInfo, ShowOrderItem.OrderDesc orderDesc) {
        setData(sku, paymentInfo, orderDesc, false);
    }

    /**
     * orderDesc is read only when showOrderTime is true, so it must be non-null only in that case.
     */
    public void setData(final ShowOrderSKU sku, ShowOrderItem.PaymentInfo paymentInfo, ShowOrderItem.OrderDesc orderDesc, Boolean showOrderTime) {
        this.sku = sku;

        //buyerinfo
        buyerAvatar.setDefaultResId(R.drawable.icon_default_user);
        // The avatar, the name and both buyer click handlers are set only when buyerInfo exists;
        // otherwise the avatar keeps the default resource set just above.
        if (null != sku.buyerInfo) {
            buyerAvatar.setCycleImageUrl(sku.getWholeBuyerImg());
            buyerName.setText(sku.buyerInfo.name);

            // Both buyer handlers share one map that holds the sku id and the buyer id as strings;
            // for example, sku id 123 is stored as "123".
            final HashMap<String, String> map = new HashMap<String, String>();
            map.put("suboid", "" + sku.id);
            map.put("buyerid", "" + sku.buyerInfo.id);

            buyerLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tracking and navigation are skipped when Utils.isDoubleClick reports a
                    // repeated tap.
                    if (!Utils.isDoubleClick()) {
                        CollectUserData.trackWithUser(getContext(), "10106", "买手名片", map);

                        TS2Act.toBuyerDetail(getContext(), sku.buyerInfo.id);
                    }
                }
            });

            contactBuyerText.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // This handler has no repeated-tap check, so every tap records the event and
                    // calls startChat.
                    CollectUserData.trackWithUser(getContext(), "10107", "联系买手", map);

                    startChat(getContext(), sku);
                }
            });
        }

        //productinfo
        stockImage.setDefaultResId(R.drawable.icon_product_image_defalut);
        // The product block, including the image click handler, is filled only when stockInfo
        // exists.
        if (null != sku.stockInfo) {
            // With at least one image, the first image URL is cropped to fill the view; with none,
            // the default icon is centred without scaling.
            if (!ArrayUtils.isNullOrEmpty(sku.stockInfo.imgs)) {
                stockImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                stockImage.setImageUrl(sku.stockInfo.getWholeImgFirst());
            } else {
                stockImage.setScaleType(ImageView.ScaleType.CENTER);
                stockImage.setImageResource(R.drawable.icon_product_image_defalut);
            }
            stockImage.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!Utils.isDoubleClick()) {
                        // A new map is built on each tap, holding the sku id and the stock id.
                        HashMap<String, String> map = new HashMap<String, String>();
                        map.put("suboid", "" + sku.id);
                        map.put("stockid", "" + sku.stockInfo.id);
                        CollectUserData.trackWithUser(getContext(), "10108", "商品点击", map);

                        TS2Act.toStockDetail(getContext(), sku.stockInfo.id, 6, "");
                    }
                }
            });

            Utils.setTextWithPrefixIcon(stockName, sku.stockInfo.name, sku.stockInfo.isJSD());
            stockDesc.setText(sku.getDescription());
            // The price and count are built by plain concatenation; for example, priceout 199 and
            // num 2 show as ¥199 and ×2.
            stockPrice.setText("¥" + sku.stockInfo.priceout);
            stockCount.setText("×" + sku.num);
        }

        // The note row is hidden when the note is null or empty; otherwise it is shown with a
        // label prefix.
        if (!TextUtils.isEmpty(sku.note)) {
            noteLayout.setVisibility(VISIBLE);
            noteText.setText("留言:" + sku.note);
        } else {
            noteLayout.setVisibility(GONE);
        }

        // The row shows the sku id and createTime as formatted by Utils.formatDateTimeFromString.
        if (showOrderTime) {
            orderIdLayout.setVisibility(VISIBLE);
            orderIdText.setText("订单编号:" + sku.id);
            orderTimeText.setText("下单时间:" + Utils.formatDateTimeFromString(orderDesc.createTime));
        } else {
            orderIdLayout.setVisibility(GONE);
        }
    }

    /**
     * Sends an order card message to the buyer and opens the chat screen only when sending
     * succeeds. On error nothing visible happens. sku.buyerInfo is dereferenced, so it must be
     * non-null; without sku.stockInfo the chat opens directly with no order card.
     */
    void startChat(final Context context, ShowOrderSKU sku) {
        // The username is read before the stockInfo check because both paths open the chat with
        // it.
        final String easemob_username = sku.buyerInfo.easemob_username;
        if (null == sku.stockInfo) {
            TS2Act.toChat(context, easemob_username);
            return;
        }
        final String name = sku.buyerInfo.name;
        final String id = sku.id;
        final String stock_imageUrl = sku.stockInfo.getWholeImgFirst();
        final String trade_title = sku.stockInfo.name;

        // These extras go with the text message: type marks it as a trade card, and jumpURL
        // carries the sku id as a query parameter, so id 123 gives a URL ending in ?id=123.
        HashMap<String, String> extra = new HashMap<String, String>();
        extra.put("type", "Trade");
        extra.put("order_id", id);
        extra.put("stock_imageUrl", stock_imageUrl);
        extra.put("trade_title", trade_title);
        extra.put("jumpURL", "amcustomerurl://orderdetail?id=" + sku.id);

        Contact contact = EMManager.getInstance().contactFromBuyer(sku.buyerInfo);
        // The visible message text is a bracketed label followed by the product name.
        String msg = "[订单]" + trade_title;
        EMManager.getInstance().sendTxtMessage(context, contact, msg, extra, new UICallBack() {
            @Override
            public void onError(Exception e) {
            }

            @Override
            public void onSuccess(Object oj) {
                TS2Act.toChat(context, easemob_username);
            }
        });
    }
}
