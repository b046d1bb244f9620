/*
 * A full-screen popup for choosing a product's option values and quantity before buying or adding
 * to the cart. The constructor inflates the content and wires the buttons and the picker. bindData
 * fills the header, builds one SKUMetaView per option group, all sharing skuChangeListener
 * (SKUPopWindow$5), and preselects each group's first value. That preselection makes the listener
 * match the selection to a model and set stock, weight, quantity range and the buy button.
 * showFrom records the origin and shows the window, and a buy or cart tap reports the origin,
 * quantity and matched SKU id to buyListener.
 */
package com.belvitix.customer.biz.business.stock.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.belvitix.customer.R;
import com.ixronex.image.WebImageView;
import com.ixronex.view.MGNumPicker;
import com.brivazo.hotpatch.BreakPreverified;
import com.jalvatro.bizcommon.commonapi.modle.SKUMeta;
import com.jalvatro.bizcommon.commonapi.modle.SKUModel;
import com.taltedex.amutil.ArrayUtils;
import com.taltedex.amutil.ToastUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class SKUPopWindow extends PopupWindow implements View.OnClickListener {

    /**
     * Read by SKUPopWindow$4 to open the spec link.
     */
    Context context;
    SKUPopWindow$OnBuyClickListener buyListener;
    /**
     * Set by SKUPopWindow$5 to the in-stock model matching the current selection, and null when
     * there is none; onClick reports a purchase only while it is set.
     */
    SKUModel selectedModel;
    private ViewGroup contentView;
    private WebImageView picView;
    private TextView titleText;
    private TextView priceText;
    private TextView subtitleText;
    /**
     * Holds one SKUMetaView per option group, added by bindData in the order of metas;
     * SKUPopWindow$5 reads their selections in this order.
     */
    ViewGroup skuContainer;
    MGNumPicker numPicker;
    TextView weightText;
    TextView stockText;
    ArrayList<SKUModel> models;
    Button buyButton;
    private Button cartButton;
    /**
     * Both prices come from bindData and are passed to updatePrice from this class, SKUPopWindow$3
     * and SKUPopWindow$5.
     */
    String originalPrice;
    String price;
    /**
     * Upper cap on the quantity picker once a model is matched; a lower stock amount lowers the
     * cap further.
     */
    int maxBuyCount;

    private LinearLayout contentLayout;
    /**
     * The origin given to showFrom; onClick falls back to it when the clicked button has no tag.
     */
    private SKUPopWindow$From from;
    private TextView specLink;
    private ArrayList<SKUMeta> metas;
    /**
     * One instance shared by every SKUMetaView that bindData creates; it reads and writes the
     * package-private fields above.
     */
    public SKUMetaView$OnSKUChangeListener skuChangeListener = new SKUPopWindow$5(this);

    public SKUPopWindow(Context context) {
        super(context);
        try {
            // reference to the hotpatch marker class
            Class<BreakPreverified> preverify = BreakPreverified.class;
        } catch (Throwable ignored) {}
        this.context = context;
        // Inflated without a parent; the root becomes the window content through setContentView
        // below.
        contentView = (ViewGroup) LayoutInflater.from(this.context).inflate(2130969311, null);

        // Must run before the window is used, because it fills the view fields that bindData,
        // showFrom and the listeners read.
        initViews(0, 0);
        initContentView();

        setContentView(contentView);
        // Width and height both match the parent, so the content fills the screen and its own
        // layout decides where the panel sits.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setAnimationStyle(2131427548);

        setOutsideTouchable(true);
        // A default ColorDrawable has colour 0, so the window gets a background drawable that
        // draws nothing visible.
        ColorDrawable dw = new ColorDrawable();
        setBackgroundDrawable(dw);
    }

    public void setBuyClickListener(SKUPopWindow$OnBuyClickListener listener) {
        this.buyListener = listener;
    }

    private void initViews(int cartCount, int couponCount) {
        // Both this view and sub_layout only dismiss the window.
        contentView.findViewById(R.id.to_detail_text).setOnClickListener(new SKUPopWindow$1(this));

        contentView.findViewById(R.id.sub_layout).setOnClickListener(new SKUPopWindow$2(this));
        buyButton = (Button) contentView.findViewById(R.id.buy_button);
        cartButton = (Button) contentView.findViewById(R.id.cart_button);

        // 放入购物车和立即购买
        buyButton.setOnClickListener(this);
        // Buy and cart share this class's onClick, which tells them apart only through the view
        // tag or the stored origin.
        cartButton.setOnClickListener(this);


        numPicker = (MGNumPicker) contentView.findViewById(R.id.sku_num_picker);
        // Every quantity change goes through SKUPopWindow$3 to updatePrice.
        numPicker.setOnNumberChangeListener(new SKUPopWindow$3(this));

        ScrollView scrollView = (ScrollView) contentView.findViewById(R.id.sku_scroll_view);
        // The cast assumes the scroll view sits in a LinearLayout; a wrap_content height lets it
        // size to the option groups.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) scrollView.getLayoutParams();

        if (lp != null) {
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            scrollView.setLayoutParams(lp);
        }

        skuContainer = (ViewGroup) contentView.findViewById(R.id.metas_container);
        titleText = (TextView) contentView.findViewById(R.id.goodsname_text);
        picView = (WebImageView) contentView.findViewById(R.id.good_pic);

        priceText = (TextView) contentView.findViewById(R.id.price_text);
        subtitleText = (TextView) contentView.findViewById(R.id.subtitle_text);

        weightText = (TextView) contentView.findViewById(R.id.sku_weight);
        stockText = (TextView) contentView.findViewById(R.id.stock_text);
        specLink = (TextView) contentView.findViewById(R.id.link_text);
        initDefaults();
    }

    /**
     * Shows the price with two decimals after "¥", so "12.5" becomes "¥12.50"; a null or
     * unparsable price throws inside the try, and the exception is swallowed, leaving the previous
     * text.
     */
    final void updatePrice(int num, String originalPrice, String price) {
        try {
            double p = Double.parseDouble(price);
            DecimalFormat df = new DecimalFormat("#0.00");
            priceText.setText("¥" + df.format(p));
        } catch (Exception e) {

        }
    }

    public void clearSelection() {

    }

    /**
     * Resets the picker value to 1 and shows the window at the bottom of the window that parent
     * belongs to; the range set by bindData or SKUPopWindow$5 is kept.
     */
    public void showFrom(SKUPopWindow$From from, View parent) {
        this.from = from;
        numPicker.setValue(1);
        updatePrice(1, originalPrice, price);
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);

    }


    /**
     * Stores the data the listeners read, fills the picture, title and subtitle, builds the option
     * groups and preselects their first values; null metas skip the groups, and null or empty
     * models force the sold-out state.
     */
    public void bindData(ArrayList<SKUMeta> metas, ArrayList<SKUModel> models, String imageUrl,
                         String originalPrice, String price, String title, String suggestion, int maxBuyCount, String specUrl) {
        this.metas = metas;
        this.models = models;
        this.price = price;
        this.originalPrice = originalPrice;
        this.maxBuyCount = maxBuyCount;

        this.picView.setImageUrl(imageUrl);
        this.titleText.setText(title);
        // A null or empty suggestion shows an empty subtitle.
        this.subtitleText.setText(TextUtils.isEmpty(suggestion) ? "" : suggestion);
        updatePrice(1, originalPrice, price);
        if (metas != null) {

            for (SKUMeta meta : metas) {
                SKUMetaView view = new SKUMetaView(context);
                view.setData(meta);
                view.setOnSKUChangeListener(skuChangeListener);
                skuContainer.addView(view);
            }

            // 单规格的时候隐藏布局
            if (metas.size() == 1 && metas.get(0).getMeta().equals("规格")) {
                // Applies when the single group is named "规格" (specification) and its first value
                // is "默认" (default); the group's view still exists and is preselected below, so
                // model matching works the same.
                if (!ArrayUtils.isListEmpty(metas.get(0).getValue()) && metas.get(0).getValue().get(0).equals("默认")) {
                    skuContainer.setVisibility(View.GONE);
                }
            }
        }

        // The picker stays at a range of 1 to 1 until SKUPopWindow$5 finds a matching model and
        // widens it.
        numPicker.setMinValue(1);
        numPicker.setMaxValue(1);
        numPicker.setValue(1);
        updatePrice(1, this.originalPrice, this.price);

        skuContainer.getChildCount();
        // Each selectChild(0) performs a click, which runs SKUPopWindow$5; only the last group's
        // click sees every group selected, so earlier clicks may set the sold-out state before a
        // match replaces it.
        for (int i = 0; i < skuContainer.getChildCount(); i++) {
            SKUMetaView mv = (SKUMetaView) skuContainer.getChildAt(i);
            // Groups with an empty value list have no chip, and selectChild(0) would fail on the
            // missing child, so they are skipped; index i lines up with metas because the views
            // were added in that order.
            if (metas != null && i < metas.size() && ArrayUtils.isListEmpty(metas.get(i).getValue())) {
                continue;
            }
            mv.selectChild(0);
        }

        // 无货时
        if (models == null || models.size() == 0) {
            // Needed when there are no groups at all, since SKUPopWindow$5 then never runs; when
            // groups exist, it has already set the same state.
            stockText.setText("库存0件");
            weightText.setText("");
            buyButton.setText("已售罄");
            buyButton.setEnabled(false);
        }

        // With an empty URL the link view keeps the visibility and text its layout defines.
        if (!TextUtils.isEmpty(specUrl)) {
            specLink.setVisibility(View.VISIBLE);
            // The whole "规格说明" (spec description) text gets a URLSpan and a colour span; the click
            // itself is handled by SKUPopWindow$4.
            SpannableString spannableString = new SpannableString("规格说明");
            URLSpan urlSpan = new URLSpan(specUrl);
            spannableString.setSpan(urlSpan, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#728ed2")), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            specLink.setText(spannableString);
            specLink.setTag(specUrl);
            specLink.setOnClickListener(new SKUPopWindow$4(this, specUrl));
        }
    }


    private void initDefaults() {

    }

    private void setButtonsEnabled(boolean isEnabled, int quantity) {

    }

    public void updateQuantity(int quantity) {

    }

    private void updateSpecLayout() {

    }

    private void updateButtons(int quantity) {

    }

    private void updateStatus(int quantity) {

    }

    private void resetViews() {

    }

    private String getSelectedSpec() {
        return null;
    }

    private void initContentView() {

    }

    public void selectQuantity(int quantity) {

    }

    public void notifyDataChanged() {

    }

    public void resetState() {

    }

    public void onDismissed() {

    }

    public boolean isSelectionComplete() {
        return false;
    }

    public void refresh() {

    }

    /**
     * Without buyListener a tap does nothing, not even the prompt.
     */
    @Override
    public void onClick(View view) {
        SKUPopWindow$From from = (SKUPopWindow$From) view.getTag();
        if (from == null) {
            from = this.from;
        }
        if (buyListener != null) {
            // The quantity comes straight from the picker, whose range SKUPopWindow$5 limited to
            // stock and maxBuyCount.
            int num = numPicker.getValue();
            if (selectedModel != null) {
                String skuID = selectedModel.getId();
                buyListener.onBuyClick(from, num, skuID);
            } else {
                // The prompt reads "please choose the product options" and appears when no
                // in-stock model matches the selection.
                ToastUtils.showToast(context, "请选择商品参数");
            }
        }
    }

}
