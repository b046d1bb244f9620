/*
 * Renders the bottom action bar of a stock detail screen, with contact, shop, like, add-to-cart
 * and buy actions. setData must run first: it stores the response and stock model that every click
 * branch reads, and it sets the like and cart state. onClick logs analytics through
 * CollectUserData and MGVegetaGlass, then routes to login, chat, the buyer's shop or the SKU
 * popup. The popup is built lazily in initSkuPopWindow, and its buy callback either calls
 * addToCart or opens order confirmation. The `liked` field holds the confirmed like state while
 * onClick shows the new state at once; LikeCallBack reconciles the two when the request returns.
 */
package com.belvitix.customer.biz.business.stock.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvitix.customer.R;
import com.belvitix.customer.biz.business.stock.api.TsStockAPI;
import com.belvitix.customer.biz.business.stock.api.resp.StockDetailResp;
import com.belvitix.users.analysis.CollectUserData;
import com.ixronex.utils.Utils;
import com.brivazo.utils.MGVegetaGlass;
import com.jalvatro.bizcommon.commonapi.modle.SKUMeta;
import com.jalvatro.bizcommon.commonapi.modle.SKUModel;
import com.jalvatro.bizcommon.commonapi.modle.StockModel;
import com.jalvatro.bizcommon.commonapi.order.TsTradeAPICommon;
import com.jalvatro.bizcommon.jump.TS2Act;
import com.taltedex.amutil.ToastUtils;
import com.taltedex.net.volley.HttpCallBackBiz;
import com.taltedex.net.volley.response.BaseResp;
import com.taltedex.usercenter.UserManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 商品详情底部View
 */
public class StockDetailBottomView extends LinearLayout implements View.OnClickListener
{
    /**
     * Values compared against viewType to pick analytics event IDs; only EVALUATION_LIST_TYPE
     * switches the IDs, and any other value gets the detail-page IDs.
     */
    public interface ViewType {
        String STOCK_DETAIL_TYPE = "stockdetail";
        String EVALUATION_LIST_TYPE = "evaluationlist";
    }

    private Context             context;
    private LinearLayout        contentLayout;
    private Button                 shopButton;
    private Button                 contactButton;
    private Button                 addCartButton;
    private Button                 buyButton;
    /**
     * Last non-null response passed to setData; it stays null until then, and the contact, shop,
     * cart and buy branches of onClick do nothing while it is null.
     */
    private StockDetailResp.Rst detailResp;

    /**
     * Taken from detailResp in setData; read by every click branch, by addToCart and by the
     * popup's buy callback.
     */
    StockModel      stockModel;
    /**
     * Created lazily and kept across clicks; it is replaced only when the stock's SKU list is a
     * different instance.
     */
    SKUPopWindow    skuPopWindow;
    OnShadowListener shadowListener;
    private TextView likeText;
    RelativeLayout likeLayout;
    ImageView likeRingOuter;
    ImageView likeRingInner;
    ImageView likeIcon;

    /**
     * Like state confirmed by the server, or taken from setData; the label and icon may show the
     * opposite while a like request is pending, and LikeCallBack redraws from this field when the
     * request fails.
     */
    boolean liked;
    /**
     * Forwarded with sourceTag to order confirmation and to the cart-add request.
     */
    int     position    = 0;
    String  sourceTag   = "";
    /**
     * Starts equal to STOCK_DETAIL_TYPE, so the detail-page event IDs are used until setViewType
     * changes it.
     */
    String  viewType = "stockdetail";

    public StockDetailBottomView(Context context)
    {
        this(context, null);
    }

    public StockDetailBottomView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    /**
     * The other constructors delegate here, so initViews has run and all view fields are set once
     * any constructor returns.
     */
    public StockDetailBottomView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        this.context = context;
        initViews();
    }

    /**
     * Stores the type for analytics, then always shows the like area, gives it its click listener
     * and fixes the content layout at 162dp wide by full height; the passed value does not change
     * the layout, so either type reveals the like area.
     */
    public void setViewType(String viewType) {
        this.viewType = viewType;

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(Utils.dip2px(context, 162), ViewGroup.LayoutParams.MATCH_PARENT);
        likeLayout.setVisibility(View.VISIBLE);
        likeLayout.setOnClickListener(this);
        contentLayout.setLayoutParams(params);
    }

    private void initViews()
    {
        // Inflates the layout with this view as the parent, so the findViewById calls below find
        // the inflated children.
        inflate(context, R.layout.view_widget_stock_detail_bottom, this);
        contentLayout = (LinearLayout) findViewById(R.id.stock_detail_bottom_content_layout);
        shopButton = (Button) findViewById(R.id.stock_detail_bottom_shop_button);
        contactButton = (Button) findViewById(R.id.stock_detail_bottom_contact_button);
        addCartButton = (Button) findViewById(R.id.stock_detail_bottom_add_cart_button);
        buyButton = (Button) findViewById(R.id.stock_detail_bottom_buy_button);

        shopButton.setOnClickListener(this);
        contactButton.setOnClickListener(this);
        addCartButton.setOnClickListener(this);
        buyButton.setOnClickListener(this);


        // Only likeLayout receives the like click listener, and only in setViewType; these views
        // are just updated for display.
        likeText = findViewById(R.id.stock_detail_bottom_like_button);
        likeLayout = findViewById(R.id.stock_detail_bottom_like_layout);
        likeRingOuter = findViewById(R.id.stock_detail_bottom_like_ring_outer);
        likeRingInner = findViewById(R.id.stock_detail_bottom_like_ring_inner);
        likeIcon = findViewById(R.id.stock_detail_bottom_like_image);
    }

    /**
     * A null response is ignored and the previous state stays. The cart button is hidden when the
     * activity has non-empty tips and has started, or when activity_type is 6; for example, tips
     * present with has_start false and activity_type 0 leave it visible. The buy label is changed
     * only in the group-buy case.
     */
    public void setData(StockDetailResp.Rst respRst, int position, String sourceTag)
    {
        if (respRst == null)
        {
            return;
        }
        this.detailResp = respRst;
        this.stockModel = detailResp.getStockModel();
        this.position = position;
        this.sourceTag = sourceTag;

        boolean canAddShoppingCart = true;
        if (stockModel.activityInfo != null &&
                !TextUtils.isEmpty(stockModel.activityInfo.activityTips) &&
                stockModel.activityInfo.has_start)
        {
            canAddShoppingCart = false;
        }

        if (6 == stockModel.activity_type) // 团购商品，不可加入购物车
        {
            buyButton.setText("立即团购");
            canAddShoppingCart = false;
        }

        // The server's like flag overwrites the local state and redraws the label and icon without
        // animation.
        liked = this.detailResp.liked;
        setLikeStatus(liked);
        setCanAddShoppingCart(canAddShoppingCart);
    }

    @Override
    public void onClick(View v)
    {
        // Drops a tap that isFastDoubleClick reports as too close to the previous one, for every
        // button.
        if (Utils.isFastDoubleClick())
        {
            return;
        }
        switch (v.getId())
        {
            // 联系买手"stockid","buyerid"
            case R.id.stock_detail_bottom_contact_button:
                // Needs the response, the stock and the buyer info. Both analytics events are sent
                // before the login check, so a logged-out tap still records them and then opens
                // login.
                if (detailResp == null || stockModel==null)
                {
                    break;
                }
                if (detailResp.getBuyerInfo() == null)
                {
                    break;
                }
                HashMap<String, String> map = new HashMap<>();
                map.put("stockid", "" + stockModel.id);
                map.put("buyerid", "" + detailResp.getBuyerInfo().id);
                CollectUserData.onEvent(context, "10025", "联系买手", map);

                /* vegeta 埋点 */
                Map<String, String> paramMap2 = new HashMap<>();
                paramMap2.put("stock_id", "" + stockModel.id);
                paramMap2.put("buyer_id", detailResp.getBuyerInfo().id + "");
                if (TextUtils.equals(viewType, ViewType.EVALUATION_LIST_TYPE)) {
                    MGVegetaGlass.instance().event("10000072", paramMap2);
                } else {
                    MGVegetaGlass.instance().event("10000062", paramMap2);
                }

                if (!UserManager.isLogin(context))
                {
                    TS2Act.toLogin(context);
                }
                else
                {
                    String imUid = detailResp.getBuyerInfo().imUid;
                    // Opens chat with the buyer's imUid and the full stock model from the
                    // response.
                    TS2Act.toChatWidthStock(context, imUid, detailResp.getStockModel());
                }
                break;
            // 进入买手店"stockid","buyerid"
            case R.id.stock_detail_bottom_shop_button:
                if (detailResp == null || stockModel == null)
                {
                    break;
                }
                if (detailResp.getBuyerInfo() == null)
                {
                    break;
                }
                HashMap<String, String> map1 = new HashMap<>();
                map1.put("stockid", "" + stockModel.id);
                map1.put("buyerid", "" + detailResp.getBuyerInfo().id);
                CollectUserData.onEvent(getContext(), "10026", "买手店铺", map1);

                /* vegeta 埋点 */
                Map<String, String> paramMap3 = new HashMap<>();
                paramMap3.put("stock_id", "" + stockModel.id);
                paramMap3.put("buyer_id", detailResp.getBuyerInfo().id + "");
                if (TextUtils.equals(viewType, ViewType.EVALUATION_LIST_TYPE)) {
                    MGVegetaGlass.instance().event("10000071", paramMap3);
                } else {
                    MGVegetaGlass.instance().event("10000063", paramMap3);
                }

                // The shop opens without a login check, unlike contact and like.
                TS2Act.toBuyerDetail(getContext(), detailResp.getBuyerInfo().id);
                break;
            // 喜欢
            case R.id.stock_detail_bottom_like_layout:
                // Login is checked before anything else, so a logged-out tap sends no like request
                // and no analytics.
                if (!UserManager.isLogin(getContext()))
                {
                    TS2Act.toLogin(getContext());
                    return;
                }
                if (stockModel == null)
                {
                    return;
                }
                // `liked` still holds the state before the tap and is passed to likeStock as is;
                // action 1 marks an unlike and 0 a like, and LikeCallBack flips `liked` only after
                // a successful response.
                if (liked)
                {
                    playLikeAnimation(false);
                    TsStockAPI.getInstance().likeStock(getClass(), stockModel.id, liked, new LikeCallBack(this, 1));
                }
                else
                {
                    playLikeAnimation(true);
                    TsStockAPI.getInstance().likeStock(getClass(), stockModel.id, liked, new LikeCallBack(this, 0));
                }

                // Because `liked` is still the old state, this shows the new one: with liked false
                // the label becomes the liked text. The icon is handled by playLikeAnimation.
                likeText.setText(liked ? "收藏" : "已收藏");

                // Stays disabled until LikeCallBack's onSuccess or onFail re-enables it, so a
                // second like request cannot start while one is pending.
                likeLayout.setEnabled(false);
                HashMap<String, String> mapLike = new HashMap<>();
                mapLike.put("stockid", "" + stockModel.id);
                CollectUserData.onEvent(getContext(), "10023", "我喜欢", mapLike);

                /* vegeta 埋点 */
                Map<String, Object> paramMap1 = new HashMap<>();
                paramMap1.put("stock_id", stockModel.id);
                // The event is picked from the state before the tap: 20000012 when unliking,
                // 20000011 when liking.
                if (liked) {
                    MGVegetaGlass.instance().event("20000012", paramMap1);
                } else {
                    MGVegetaGlass.instance().event("20000011", paramMap1);
                }
                break;
            // 商品详情->购物车
            case R.id.stock_detail_bottom_add_cart_button:
                // The popup needs skuInfo for its URL. It opens without a login check; login is
                // checked later in addToCart, after the user confirms a selection.
                if (stockModel == null || detailResp == null || detailResp.skuInfo == null)
                {
                    break;
                }
                showSkuPopWindow(stockModel, SKUPopWindow$From.ShoppingCart, detailResp.skuInfo.getUrl());
                HashMap<String, String> mapAddCart = new HashMap<>();
                mapAddCart.put("stockid", "" + stockModel.id);
                CollectUserData.onEvent(getContext(), "10021", "加入购物车", mapAddCart);

                /* vegeta 埋点 */
                Map<String, String> paramMap4 = new HashMap<>();
                paramMap4.put("stock_id", "" + stockModel.id);
                if (TextUtils.equals(viewType, ViewType.EVALUATION_LIST_TYPE)) {
                    MGVegetaGlass.instance().event("10000073", paramMap4);
                } else {
                    MGVegetaGlass.instance().event("10000064", paramMap4);
                }
                break;
            // 商品详情->立即购买
            case R.id.stock_detail_bottom_buy_button:
                if (stockModel == null || detailResp == null || detailResp.skuInfo == null)
                {
                    break;
                }
                // Same flow as add-to-cart but opens the popup in Buy mode; the buy callback
                // checks login before order confirmation.
                showSkuPopWindow(stockModel, SKUPopWindow$From.Buy, detailResp.skuInfo.getUrl());
                HashMap<String, String> map2 = new HashMap<>();
                map2.put("stockid", "" + stockModel.id);
                CollectUserData.onEvent(getContext(), "10027", "立即购买", map2);

                /* vegeta 埋点 */
                Map<String, String> paramMap5 = new HashMap<>();
                paramMap5.put("stock_id", "" + stockModel.id);
                if (TextUtils.equals(viewType, ViewType.EVALUATION_LIST_TYPE)) {
                    MGVegetaGlass.instance().event("10000074", paramMap5);
                } else {
                    MGVegetaGlass.instance().event("10000065", paramMap5);
                }
                break;

            default:
                break;
        }

    }

    /**
     * Limit tips fall back to an empty string, and the limit count falls back to Integer.MAX_VALUE
     * when there is no activity info or userNum is empty; userNum "2" gives a limit of 2.
     */
    private void showSkuPopWindow(StockModel model, SKUPopWindow$From form, String url)
    {
        if (model == null)
        {
            return;
        }
        initSkuPopWindow(model.getSku_meta(),
                model.getSku(),
                model.getWholeImgFirst(),
                model.getPay_show(),
                model.getPriceout(),
                model.getName(),
                //activity limit
                model.activityInfo != null && !TextUtils.isEmpty(model.activityInfo.limitTips) ? model.activityInfo.limitTips: "",
                model.activityInfo != null && !TextUtils.isEmpty(model.activityInfo.userNum) ? Integer.valueOf(model.activityInfo.userNum) : Integer.MAX_VALUE,
                url);

        // The host is told before the popup appears; the matching dismiss notice comes from the
        // OnDismissListener set in initSkuPopWindow.
        if(shadowListener != null){
            shadowListener.onPopupShow();
        }
        skuPopWindow.showFrom(form, this);
    }

    @SuppressWarnings("deprecation")
    private void initSkuPopWindow(ArrayList<SKUMeta> skuMeta,
                                  ArrayList<SKUModel> sku,
                                  String wholeImg,
                                  String payShow,
                                  String priceOut,
                                  String name,
                                  /* activity limit */
                                  String activityLimitCountTips,
                                  int activityLimitCount,
                                  String url)
    {
        // The window and its dismiss and buy listeners are set up once per stock. Later calls reuse
        // the existing window while it holds this stock's SKUs.
        if (skuPopWindow != null && skuPopWindow.models != sku)
        {
            // The old window object is discarded; the block below builds a new one with fresh
            // listeners.
            skuPopWindow = null;
        }
        if (skuPopWindow == null)
        {
            skuPopWindow = new SKUPopWindow(getContext());
            skuPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener()
            {
                @Override
                public void onDismiss()
                {
                    if (shadowListener != null)
                    {
                        shadowListener.onPopupDismiss();
                    }
                }
            });
            skuPopWindow.bindData(skuMeta, sku, wholeImg, payShow, priceOut, name, activityLimitCountTips, activityLimitCount, url);
            skuPopWindow.setBuyClickListener(new SKUPopWindow$OnBuyClickListener()
            {
                @Override
                public void onBuyClick(SKUPopWindow$From from, int count, String sku)
                {
                    if (from == SKUPopWindow$From.ShoppingCart)
                    { // 加入购物车
                        MGVegetaGlass.instance().event("20000013");
                        addToCart(sku, count);
                    }
                    else
                    { // 立即购买
                        MGVegetaGlass.instance().event("20000014");
                        HashMap<String, String> map = new HashMap<>();
                        map.put("stockid", "" + stockModel.id);
                        CollectUserData.onEvent(getContext(), "10028", "立即购买弹框中确定按钮", map);

                        // 进入结算页面
                        if (!UserManager.isLogin(getContext()))
                        {
                            TS2Act.toLogin(getContext());
                        }
                        else
                        {
                            TS2Act.toOrderConfirm(getContext(), sku, count, position, sourceTag);
                            skuPopWindow.dismiss();
                        }
                    }
                }
            });
        }
    }

    /**
     * Checks login before sending anything. The request tags itself with the host's context class
     * and sends the count as a string. A response with isSuccess true closes the popup if it is
     * showing and notifies the host; a response without it does nothing further. A network failure
     * shows a toast with the exception message.
     */
    final void addToCart(String sku, int count)
    {
        if (!UserManager.isLogin(getContext()))
        {
            TS2Act.toLogin(getContext());
        }
        else
        {
            HashMap<String, String> map = new HashMap<>();
            map.put("stockid", "" + stockModel.id);
            CollectUserData.onEvent(getContext(), "10022", "加入购物车弹框中确定按钮", map);

            TsTradeAPICommon.getInstance()
                    .tradeCart_add(getContext().getClass(), sku, "" + count, position, sourceTag, new HttpCallBackBiz<BaseResp>()
                    {
                        @Override
                        public void onSuccess(BaseResp result)
                        {
                            if (result.isSuccess())
                            {
                                if (skuPopWindow.isShowing())
                                {
                                    skuPopWindow.dismiss();
                                }

                                if(shadowListener != null){
                                    shadowListener.onAddToCartSuccess();
                                }
                            }
                        }

                        @Override
                        public void onFail(Exception exp)
                        {
                            ToastUtils.showToast(getContext(), "添加购物车失败,请重试" + exp.getMessage());
                        }
                    });
        }
    }

    public void setOnShadowListener(OnShadowListener listener){
        this.shadowListener = listener;
    }

    /**
     * Uses GONE rather than INVISIBLE, so a hidden cart button also gives up its space in the row.
     */
    public void setCanAddShoppingCart(boolean canAdd)
    {
        addCartButton.setVisibility(canAdd ? VISIBLE : GONE);
    }

    /**
     * When isAble is false, every control is disabled. When it is true and the item is on the
     * shelf and not sold out, every control is enabled and the labels are left alone. Otherwise
     * contact, shop and like stay enabled, the cart button is hidden and buy is disabled. The
     * off-shelf check comes first, so (true, false, true) shows the off-shelf label rather than
     * sold out.
     */
    public void setAreaAble(Boolean isAble, Boolean isShelf, Boolean isSoldOut)
    {
        if (!isAble || (isAble && isShelf && !isSoldOut))
        {
            contactButton.setEnabled(isAble);
            shopButton.setEnabled(isAble);
            likeLayout.setEnabled(isAble);
            addCartButton.setEnabled(isAble);
            buyButton.setEnabled(isAble);
        }
        else
        {
            if (!isShelf)
            {
                contactButton.setEnabled(true);
                shopButton.setEnabled(true);
                likeLayout.setEnabled(true);
                addCartButton.setVisibility(GONE);
                buyButton.setEnabled(false);
                buyButton.setText("已下架");
            }
            else if (isSoldOut)
            { // 已售罄
                contactButton.setEnabled(true);
                shopButton.setEnabled(true);
                likeLayout.setEnabled(true);
                addCartButton.setVisibility(GONE);
                buyButton.setEnabled(false);
                buyButton.setText("已售罄");
            }
            else
            {
                contactButton.setEnabled(true);
                shopButton.setEnabled(true);
                likeLayout.setEnabled(true);
                addCartButton.setVisibility(GONE);
                buyButton.setEnabled(true);
            }

        }

    }

    /**
     * Static, with an explicit owner reference. On success, action 0 sets owner.liked to true and
     * 1 sets it to false. The display is not redrawn on success, since onClick already shows the
     * new state. On a failed response or a network error it redraws from the unchanged `liked`,
     * which undoes the early label change.
     */
    public static class LikeCallBack extends HttpCallBackBiz<BaseResp>
    {
        final StockDetailBottomView owner;
        private int action; // 0 喜欢 1 取消喜欢

        public LikeCallBack(StockDetailBottomView owner, int action)
        {
            this.owner = owner;
            this.action = action;
        }

        @Override
        public void onSuccess(BaseResp baseResp)
        {
            // Re-enabled on every outcome, matching the disable done in onClick.
            owner.likeLayout.setEnabled(true);

            if (!baseResp.isSuccess())
            {
                owner.setLikeStatus(owner.liked);
                return;
            }

            switch (this.action){
                case 0:
                    owner.liked = true;
                    break;
                case 1:
                    owner.liked = false;
                    break;
            }
        }

        @Override
        public void onFail(Exception exp)
        {
            owner.likeLayout.setEnabled(true);
            owner.setLikeStatus(owner.liked);
        }
    }

    /**
     * Updates only the label and icon; callers keep the `liked` field in step themselves.
     */
    public void setLikeStatus(boolean isLiked){
        likeText.setText(isLiked ? "已收藏" : "收藏");

        if (isLiked){
            likeIcon.setBackgroundResource(R.drawable.ic_detail_bottom_liked);
        }else{
            likeIcon.setBackgroundResource(R.drawable.ic_detail_bottom_like);
        }
    }


    /**
     * Liking plays a 500ms burst: the outer ring grows from 0 to 3 and fades out, the inner ring
     * grows from 0 to 2 and fades to half, and the icon grows from 0 to 1. A 200ms settle then
     * shrinks the icon from 1.5 to 1 and restores full alpha. Unliking only resets the icon, with
     * no animation.
     */
    private void playLikeAnimation(boolean isLiked){
        if (isLiked){ // 播放喜欢的动画
            likeIcon.setBackgroundResource(R.drawable.ic_detail_bottom_like);
            likeRingInner.setVisibility(View.VISIBLE);
            likeRingOuter.setVisibility(View.VISIBLE);

            AnimatorSet set = new AnimatorSet();
            ObjectAnimator outerRingAnimatorX = ObjectAnimator.ofFloat(likeRingOuter, "scaleX", 0f, 3f);
            ObjectAnimator outerRingAnimatorY = ObjectAnimator.ofFloat(likeRingOuter, "scaleY", 0f, 3f);
            ObjectAnimator outerAlpha = ObjectAnimator.ofFloat(likeRingOuter, "alpha", 1f, 0f);

            ObjectAnimator innerRingAnimatorX = ObjectAnimator.ofFloat(likeRingInner, "scaleX", 0f, 2f);
            ObjectAnimator innerRingAnimatorY = ObjectAnimator.ofFloat(likeRingInner, "scaleY", 0f, 2f);
            ObjectAnimator innerAlpha = ObjectAnimator.ofFloat(likeRingInner, "alpha", 1f, 0.5f);

            ObjectAnimator animatorX = ObjectAnimator.ofFloat(likeIcon, "scaleX", 0.0f, 1f);
            ObjectAnimator animatorY = ObjectAnimator.ofFloat(likeIcon, "scaleY", 0.0f, 1f);
            ObjectAnimator alpha = ObjectAnimator.ofFloat(likeIcon, "alpha", 1.0f, 0.8f);
            set.play(outerRingAnimatorX).with(outerRingAnimatorY).with(outerAlpha)
                    .with(innerRingAnimatorX).with(innerRingAnimatorY).with(innerAlpha)
                    .with(animatorX).with(animatorY).with(alpha);
            set.setDuration(500).start();
            // The listener is attached right after start(), and it still receives onAnimationEnd
            // because the set runs over later frames.
            set.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);

                    AnimatorSet set = new AnimatorSet();
                    ObjectAnimator animatorX = ObjectAnimator.ofFloat(likeIcon, "scaleX", 1.5f, 1f);
                    ObjectAnimator animatorY = ObjectAnimator.ofFloat(likeIcon, "scaleY", 1.5f, 1f);
                    ObjectAnimator alpha = ObjectAnimator.ofFloat(likeIcon, "alpha", 0.8f, 1.0f);
                    set.play(alpha).with(animatorX).with(animatorY);
                    set.setDuration(200).start();

                    // The liked icon and hidden rings are applied when the burst ends, not during
                    // it, so the plain icon shows while the rings expand.
                    likeIcon.setBackgroundResource(R.drawable.ic_detail_bottom_liked);
                    likeRingInner.setVisibility(View.GONE);
                    likeRingOuter.setVisibility(View.GONE);

                }
            });

        }
        else{ // 播放不喜欢的动画
            likeIcon.setBackgroundResource(R.drawable.ic_detail_bottom_like);
        }
    }

    /**
     * Callbacks to the hosting screen; each call site checks for null, so having no listener is
     * allowed.
     */
    public interface OnShadowListener{
        void onPopupShow();
        void onPopupDismiss();
        void onAddToCartSuccess();
    }
}
