/*
 * Shows the detail page for one stock (product). handlerIntent reads the stock id and
 * purchase-source values from the launching uri. onCreate builds the header and list, then
 * requests the detail and fills prices, discount, like state, buyer info and recommended items
 * from the response. updateButtonState decides which bottom-bar buttons are usable, based on
 * whether data has loaded, the shelf and sold-out flags, and canBuy. Buy, add-to-cart and select
 * taps all open one shared SKUPopWindow behind a fading shadow view, whose buy callback either
 * adds to the cart or opens order confirmation. An event-bus subscription, registered in onCreate
 * and removed in onDestroy, keeps the cart tip in step.
 */
package com.belvitix.customer.ui;

import android.animation.Animator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvitix.customer.R;
import com.belvitix.customer.TS2Act;
import com.belvitix.customer.api.HttpCallBackBiz;
import com.jalvatro.bizcommon.imbase.contact.domain.Contact;
import com.jalvatro.bizcommon.commonapi.modle.ImageList;
import com.jalvatro.bizcommon.commonapi.modle.LikeListModel;
import com.jalvatro.bizcommon.commonapi.modle.SKUMeta;
import com.belvitix.customer.api.model.SKUModel;
import com.belvitix.customer.api.model.StockModel;
import com.belvitix.customer.api.resp.BaseResp;
import com.belvitix.customer.api.resp.StockDetailResp;
import com.belvitix.customer.biz.sdk.snsplatform.activityimpl.BaseSnsActivityOld;
import com.belvitix.customer.biz.buyer.BuyerInfoView;
import com.belvitix.customer.biz.hx.EMManager;
import com.belvitix.customer.biz.live.ShareUtil;
import com.belvitix.customer.biz.live.StockListAdapter;
import com.belvitix.customer.manager.TSPreferenceManager;
import com.belvitix.customer.manager.UserManager;
import com.belvitix.customer.util.ArrayUtils;
import com.belvitix.users.analysis.CollectUserData;
import com.belvitix.customer.util.TDebug;
import com.belvitix.customer.util.TSAppUtil;
import com.belvitix.customer.util.Utils;
import com.belvitix.customer.view.IBanner;
import com.belvitix.customer.view.LoadMoreListView;
import com.belvitix.customer.view.TopImagesView;
import com.belvitix.customer.view.TsSwipeRefreshLayout;
import com.lib.rootview.SwipeAwayRelativeLayout;
import com.google.gson.Gson;
import com.squareup.otto.Subscribe;
import com.taltedex.net.volley.UICallBack;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

/**
 * stock detail page.
 *
 * @see StockDetailAct#handlerIntent(android.content.Intent, android.net.Uri)
 * for uri.
 */
@ContentView(R.layout.act_stock_detail)
public class StockDetailAct extends BaseSnsActivityOld implements
        View.OnClickListener {
    private final static int STATE_IDLE = 0;
    private final static int STATE_BUSY = 1;

    /**
     * Holds the recommended stock list; headerView is added as its list header, so the whole
     * detail header scrolls with the items.
     */
    @InjectView(R.id.listview)
    LoadMoreListView mListView;
    // header
    TopImagesView topImagesView;
    /**
     * Found in headerView by initViews, not injected; hidden when the stock has no original price.
     */
    LinearLayout priceContainer;
    @InjectView(R.id.layout_bottom_bar)
    RelativeLayout layout_bottom_bar;
    @InjectView(R.id.right_btnbar_add_to_shopping_cart)
    Button mBtnAddCart;
    @InjectView(R.id.btn_buy)
    Button mBtnBuy;
    @InjectView(R.id.right_btnbar_get_shopping_cart)
    ImageButton mBtnCart;
    @InjectView(R.id.right_btnbar_msg)
    Button mBtnIM;
    @InjectView(R.id.right_btnbar_seller_info)
    Button mBtnBuyer;
    @InjectView(R.id.iv_cart_tip)
    ImageView iv_cart_tip;
    @InjectView(R.id.btnBack)
    ImageButton mBtnBack;
    @InjectView(R.id.btn_share)
    ImageButton mBtnShare;
    @InjectView(R.id.layout_detailact_root)
    SwipeAwayRelativeLayout mLayoutRoot;
    /**
     * Shows the loading spinner during the detail request; pull-to-refresh starts disabled and is
     * enabled only by the scroll listener in initViews.
     */
    @InjectView(R.id.layout_detail_swiperefresh)
    TsSwipeRefreshLayout swiperefreshlayout;

    TopbarBackgroundHelper topbarHelper;

    /**
     * Set from the uri's id query parameter in handlerIntent and sent with the detail, like, cart
     * and tracking calls.
     */
    String stockId;
    /**
     * Null until the detail request succeeds; share and the SKU pop-up depend on it, and
     * showSkuPopWindow does nothing while it is null.
     */
    StockModel stockModel;
    /**
     * The last successful detail response, kept for the buyer info used by the message and
     * buyer-page buttons.
     */
    StockDetailResp stockDetailResp;

    View headerView;
    BuyerInfoView buyerInfoView;
    StockListAdapter stockListAdapter;
    int pageSize, pageIndex;
    /**
     * Current like flag and count, shared by the like click listener, which reads them at tap
     * time, and LikeCallBack, which writes them back on success.
     */
    boolean liked;
    int likeCount;

    /**
     * Created on the first showSkuPopWindow call and reused afterwards.
     */
    SKUPopWindow skuPopWindow;

    // used to analysis,from which page
    int skuSource = 0;
    /**
     * Defaults (0 and empty) apply when the uri has no sku_source or sku_source_arg; both are
     * passed on to order confirmation and to the cart add call.
     */
    String skuSourceArg = "";
    // 立即购买按钮是否可用
    Boolean canBuy = true;

    /**
     * Dim overlay faded in when the SKU pop-up opens and out when it is dismissed; also the view
     * passed to shareToSns.
     */
    @InjectView(R.id.detail_act_view_shadow)
    View mViewShadow;
    TextView titleView, noteView;
    TextView originalPriceView, likeView, discountView, priceView,
            selectSkuView, tipView, activityTipsView;
    TextView recommendTitleView;

    /**
     * Page id and name sent with the page-start tracking in onResume and the page tracking in
     * onPause.
     */
    private String pageId = "20007";
    private String pageName = "商品详情页";

    /**
     * Reads id, sku_source and sku_source_arg from the uri. A null uri leaves every field at its
     * default, and empty source parameters keep the defaults rather than overwriting them;
     * sku_source is parsed as an int.
     */
    @Override
    public void handlerIntent(final Intent intent, Uri mUri) {
        if (mUri != null) {
            this.stockId = mUri.getQueryParameter("id");

            // sku source
            if (!TextUtils.isEmpty(mUri.getQueryParameter("sku_source"))) {
                this.skuSource = Integer.parseInt(mUri.getQueryParameter("sku_source"));
            }

            if (!TextUtils.isEmpty(mUri.getQueryParameter("sku_source_arg"))) {
                this.skuSourceArg = mUri.getQueryParameter("sku_source_arg");
            }

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Pull-to-refresh stays off until the list has been scrolled far enough; the spinner is
        // given progress offsets of 0 and 220.
        swiperefreshlayout.setPulltoRefreshable(false);
        swiperefreshlayout.setProgressViewOffset(false, 0, 220);

        // initViews must run before the button-state call and the request, since both use views it
        // looks up or creates, such as likeView, topImagesView and stockListAdapter.
        initViews();
        // Registers onCartStatusEvent on the app bus; onDestroy unregisters it.
        TSAppUtil.getBus().register(this);


        // With dataEffect false, the first branch of updateButtonState disables all five action
        // buttons until data arrives; the next line then swaps the buy button's red background for
        // the disabled one.
        updateButtonState(false, false, true, canBuy);
        mBtnBuy.setBackgroundResource(R.drawable.shape_btn_unable);
        swiperefreshlayout.setRefreshing(true);
        // The response is cast to StockDetailResp and handed to handleDetail; the spinner is
        // cleared in both handleDetail and onFail.
        TSAppUtil.app.getApi().stock_detail(this.getClass(),this.stockId, new HttpCallBackBiz() {
            @Override
            public void onSuccess(BaseResp biz) {
                StockDetailResp resp = (StockDetailResp) biz;
                handleDetail(resp);

            }

            // Fills the header only when resp.isSuccess(); otherwise it just stops the spinner,
            // and the buttons stay disabled from the initial call.
            public void handleDetail(StockDetailResp resp) {
                swiperefreshlayout.setRefreshing(false);
                if (resp.isSuccess()) {
                    stockDetailResp = resp;
                    stockModel = resp.getRst().getStockModel();
                    // buildBanners pairs each thumbnail with the whole big-image list, so a tap
                    // opens the big image at the same index.
                    topImagesView.setIBanners(buildBanners(stockModel.getWholeImgs(), stockModel.getWholeBigImgs()));
                    topImagesView.refresh();
                    Utils.setTextWithPrefixIcon(titleView, stockModel.name, stockModel.isJSD());
                    noteView.setText(stockModel.getNote());
                    // No original price hides both the price container and the discount label;
                    // otherwise the original price is drawn struck through, by both the paint flag
                    // and an HTML s tag.
                    if (TextUtils.isEmpty(stockModel.getOriginal_price())) {
                        priceContainer.setVisibility(View.GONE);
                        discountView.setVisibility(View.GONE);
                    } else {
                        priceContainer.setVisibility(View.VISIBLE);
                        originalPriceView.setVisibility(View.VISIBLE);
                        originalPriceView.getPaint().setFlags(
                                Paint.STRIKE_THRU_TEXT_FLAG);
                        originalPriceView.setText(Html
                                .fromHtml(String
                                        .format("<font ><s>￥%s</s> </font>",
                                                stockModel
                                                        .getOriginal_price())));
                        // The discount is expressed out of ten: a price of 80 against an original
                        // of 100 gives 10 * 80 / 100 = 8.0, shown as 8.0折. Both strings are parsed
                        // as floats.
                        float discount = 10.0F
                                * Float.valueOf(stockModel.getPriceout())
                                / Float.valueOf(stockModel.getOriginal_price());
                        DecimalFormat df = new DecimalFormat("###.0");
                        discountView.setText(df.format(discount) + "折");
                    }
                    // 多个规格就显示【选择规格】按钮
                    selectSkuView.setVisibility(ArrayUtils.isNullOrEmpty(stockModel.sku) || stockModel.sku.size() <= 1 ? View.GONE : View.VISIBLE);
                    // 现在价格
                    priceView.setText("￥" + stockModel.getPriceout());
                    // The tip line is shown for every successfully loaded stock.
                    tipView.setVisibility(View.VISIBLE);

                    // 活动Tip
                    if (stockModel.activityInfo == null || TextUtils.isEmpty(stockModel.activityInfo.activity_tips)) {
                        activityTipsView.setVisibility(View.GONE);
                    } else {
                        activityTipsView.setText(stockModel.activityInfo.activity_tips);
                        activityTipsView.setVisibility(View.VISIBLE);
                        // A startLeftTime below 10 clears canBuy, which updateButtonState and the
                        // SKU pop-up then receive; nothing in this class sets it back to true.
                        if (stockModel.activityInfo.startLeftTime < 10) {
                            canBuy = false;
                        }
                    }

                    // The count comes from the like model and the flag from the result;
                    // setLikeState draws them and installs the tap handler.
                    LikeListModel like = resp.getRst().getLike();
                    liked = resp.getRst().liked;
                    likeCount = like.liked;
                    setLikeState(liked, likeCount);

                    // The buyer view receives the stock id in a parameter map keyed stockid, along
                    // with the buyer info and the StockDetail view type.
                    HashMap<String, String> params = new HashMap<String, String>();
                    params.put("stockid", stockId);
                    buyerInfoView.setData(resp.getRst().getBuyerInfo(),
                            BuyerInfoView.BuyerInfoViewType.StockDetail,
                            params);
                    ArrayList<StockModel> list = resp.getRst()
                            .getRecommendStockList();

                    // A null or empty recommendation list hides the recommendation title; the
                    // adapter still receives the list.
                    if (ArrayUtils.isNullOrEmpty(list)) {
                        recommendTitleView.setVisibility(View.GONE);
                    }
                    // Leaves the adapter's initial status, set true in initViews, before handing
                    // it the recommendations.
                    stockListAdapter.setInitStatus(false);
                    stockListAdapter.setDatas(list);
                    stockListAdapter.notifyDataSetChanged();

                    // The real flags now decide the buttons. onshelf and sold_out are compared
                    // with 1, so any other value counts as off shelf or not sold out.
                    updateButtonState(true, (stockModel.onshelf == 1),
                            (stockModel.sold_out == 1), canBuy);
                }

            }

            // Failure only stops the spinner and shows a toast; the buttons stay disabled from the
            // initial call.
            @Override
            public void onFail(Exception e) {
                swiperefreshlayout.setRefreshing(false);
                Utils.showToast(StockDetailAct.this, "获取商品详情失败");
            }
        });
        // The initial cart tip comes from the stored cart_status preference, false when absent;
        // later changes arrive through onCartStatusEvent or a successful add to cart.
        setCartTipVisible(TSPreferenceManager.getInstance().getBoolean(
                "cart_status", false));
    }

    /**
     * Picks one of four button layouts. Before data (dataEffect false) all five buttons are
     * disabled; with data, a buyable stock (on shelf, not sold out, canBuy) enables them all.
     * Otherwise off shelf is checked before sold out, and each gives a gray, disabled buy button
     * with its label. The last branch is reached only when the stock is on shelf and not sold out
     * but canBuy is false: the buy button stays enabled and red. Every branch after the first
     * hides add-to-cart, and none here makes it visible again.
     */
    final void updateButtonState(Boolean dataEffect,
                                 Boolean isOnShelf, Boolean isSaledOut, Boolean canBuy) {
        if (!dataEffect || (dataEffect && isOnShelf && !isSaledOut && canBuy)) {// 可买
            mBtnBuy.setBackgroundResource(R.drawable.shape_btn_red);
            likeView.setEnabled(dataEffect);
            mBtnIM.setEnabled(dataEffect);
            mBtnBuyer.setEnabled(dataEffect);
            mBtnAddCart.setEnabled(dataEffect);
            mBtnBuy.setEnabled(dataEffect);
        } else if (!isOnShelf) {// 已下架
            likeView.setEnabled(true);
            mBtnIM.setEnabled(true);
            mBtnBuyer.setEnabled(true);
            mBtnAddCart.setVisibility(View.GONE);
            mBtnBuy.setEnabled(false);
            mBtnBuy.setText("已下架");
            mBtnBuy.setBackgroundResource(R.drawable.shape_btn_gray);
        } else if (isSaledOut) {// 已售罄(售完)
            likeView.setEnabled(true);
            mBtnIM.setEnabled(true);
            mBtnBuyer.setEnabled(true);
            mBtnAddCart.setVisibility(View.GONE);
            mBtnBuy.setEnabled(false);
            mBtnBuy.setText("已售罄");
            mBtnBuy.setBackgroundResource(R.drawable.shape_btn_gray);
        } else {// 在售
            likeView.setEnabled(true);
            mBtnIM.setEnabled(true);
            mBtnBuyer.setEnabled(true);
            mBtnAddCart.setVisibility(View.GONE);
            mBtnBuy.setEnabled(true);
            mBtnBuy.setBackgroundResource(R.drawable.shape_btn_red);
        }
    }

    /**
     * Draws the count, with the liked or unliked icon above the text at the drawable's minimum
     * size, and replaces the view's click listener each time it is called.
     */
    public void setLikeState(boolean liked, int num) {
        likeView.setText(num + "");
        Drawable drawable;
        if (liked) {
            drawable = getResources().getDrawable(R.drawable.liked);
        } else {
            drawable = getResources().getDrawable(R.drawable.like);
        }
        drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                drawable.getMinimumHeight());
        likeView.setCompoundDrawables(null, drawable, null, null);
        // Each tap is tracked first, then requires login. A logged-in tap sends unlike when the
        // activity's liked flag is true and like otherwise, passing the count at tap time to
        // LikeCallBack.
        likeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("stockid", "" + stockId);
                CollectUserData.trackWithUser(StockDetailAct.this,
                        "10023",
                        "我喜欢", params);
                if (!UserManager.isLoggedIn2(view.getContext())) {
                    TS2Act.toLogin(view.getContext());
                    return;
                } else {
                    if (StockDetailAct.this.liked) {
                        TSAppUtil.app.getApi().stock_unlike(
                                this.getClass(),
                                stockId,
                                new LikeCallBack(1, likeCount));
                    } else {
                        TSAppUtil.app.getApi().stock_like(
                                this.getClass(),
                                stockId,
                                new LikeCallBack(0, likeCount));
                    }
                    // Blocks further taps until the request finishes. Both onSuccess and onFail
                    // re-enable the view.
                    likeView.setEnabled(false);
                }
            }
        });
    }


    /**
     * Handles one like or unlike request; the listener in setLikeState creates a new one for each
     * tap.
     */
    class LikeCallBack extends HttpCallBackBiz {

        private int likeCount;
        private int state;

        /**
         * state 1 means an unlike request and 0 a like request. The count is copied at request
         * time, and this callback adjusts its copy. It then redraws with that copy and
         * updates the activity's liked flag and count.
         */
        public LikeCallBack(int state, int likeCount) {
            this.likeCount = likeCount;
            this.state = state;
        }

        @Override
        public void onFail(Exception error) {
            // Failure leaves liked and the count unchanged and re-enables the view; the toast
            // shows the error message when there is one.
            likeView.setEnabled(true);
            if (error != null) {
                Utils.showToast(TSAppUtil.app, error.getMessage());
            }
        }

        @Override
        public void onSuccess(BaseResp data) {
            // 取消赞成功
            if (state == 1) {
                // Example: a count of 5 with liked true sends an unlike; success gives 4 and liked
                // false, and setLikeState then draws 4 with the unliked icon.
                likeCount--;
                liked = false;
            } else if (state == 0) {
                likeCount++;
                liked = true;
            }

            // Copies the adjusted count back to the activity, so the next tap starts from it.
            StockDetailAct.this.likeCount = likeCount;
            setLikeState(liked, likeCount);
            likeView.setEnabled(true);
        }
    }


    /**
     * Returns the stock share type to the base activity's share code.
     */
    @Override
    protected com.belvitix.customer.biz.sdk.snsplatform.ShareUtil.ShareContent getShareContentType() {
        return com.belvitix.customer.biz.sdk.snsplatform.ShareUtil.ShareContent.AMShareTypeStock;
    }

    /**
     * Otto subscriber for Intent events posted on the app bus. Null intents and empty actions are
     * ignored; only action_cart_status_tip is handled, and its cart_status extra (false when
     * missing) drives the cart tip.
     */
    @Subscribe
    public void onCartStatusEvent(Intent intent) {
        if (intent == null || TextUtils.isEmpty(intent.getAction())) {
            return;
        }
        if ("action_cart_status_tip".equals(intent.getAction())) {
            setCartTipVisible(intent.getBooleanExtra(
                    "cart_status", false));
        }
    }

    /**
     * Builds the list header and looks up its views, wires the bottom-bar and top-bar buttons to
     * onClick, attaches the adapter and header to the list, and installs the scroll listener that
     * unlocks pull-to-refresh.
     */
    private void initViews() {
        mLayoutRoot.getViewBackground().setBackgroundColor(
                Color.parseColor("#eeeeee"));
        // The top bar is given the helper's shadow and red color sets and attached to
        // layout_topbar.
        topbarHelper = new TopbarBackgroundHelper(
                TopbarBackgroundHelper.getShadowColors(),
                TopbarBackgroundHelper.getRedColors());
        topbarHelper.attachView(findViewById(R.id.layout_topbar));

        // Inflated without a parent because it becomes the list header below, so every header view
        // must be found through headerView, not through the activity.
        headerView = LayoutInflater.from(this).inflate(
                R.layout.layout_detail_header_view, null, true);
        topImagesView = (TopImagesView) headerView
                .findViewById(R.id.view_detail_ibanner);

        titleView = (TextView) headerView.findViewById(R.id.title);
        originalPriceView = (TextView) headerView
                .findViewById(R.id.original_price);
        // original_price,price,favorite,act_discount,note

        priceView = (TextView) headerView.findViewById(R.id.price);
        likeView = (TextView) headerView.findViewById(R.id.favorite);
        discountView = (TextView) headerView.findViewById(R.id.act_discount);
        noteView = (TextView) headerView.findViewById(R.id.tv_note);

        priceContainer = (LinearLayout) headerView
                .findViewById(R.id.ll_price_container);
        selectSkuView = (TextView) headerView.findViewById(R.id.select_sku);
        tipView = (TextView) headerView.findViewById(R.id.tip);
        activityTipsView = (TextView) headerView.findViewById(R.id.activity_tips);

        recommendTitleView = (TextView) headerView.findViewById(R.id.recommend_tips);

        // 买手信息
        buyerInfoView = (BuyerInfoView) headerView
                .findViewById(R.id.layout_item_buyerinfo);

        mBtnAddCart.setOnClickListener(this);
        mBtnBuy.setOnClickListener(this);
        mBtnIM.setOnClickListener(this);
        // The long-click handler returns false, so a long press is not consumed.
        mBtnIM.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return false;
            }
        });
        mBtnBuyer.setOnClickListener(this);
        mBtnBack.setOnClickListener(this);
        mBtnShare.setOnClickListener(this);
        mBtnCart.setOnClickListener(this);
        selectSkuView.setClickable(true);
        selectSkuView.setOnClickListener(this);

        // The adapter starts empty in its initial status and is filled by handleDetail.
        stockListAdapter = new StockListAdapter(this,
                StockListAdapter.StockListAdapterType.StockDetail, this.stockId,
                "");
        stockListAdapter.setInitStatus(true);
        mListView.setAdapter(stockListAdapter);
        mListView.addHeaderView(headerView);
        // Example: a refresh layout 1000 px tall, a bottom bar 100 px tall and the 10 px margin
        // give 1000 - 100 - 10 = 890, so scrolling past 890 enables pull-to-refresh; nothing here
        // disables it again.
        mListView.setMyScrollListener(new LoadMoreListView.MyScrollListener() {// 计算滚动距离
            @Override
            public void onScrollY(int scrollY) {
                int swipe_canrefresh_y = 10; // 下拉刷新临界值
                int refresh_view_height = swiperefreshlayout.getHeight();
                int choose_view_height = layout_bottom_bar.getHeight();
                int view_max_scroll1 = refresh_view_height
                        - choose_view_height - swipe_canrefresh_y; // 上拉限制.
                if (scrollY > view_max_scroll1) {
                    swiperefreshlayout.setPulltoRefreshable(true);
                    swiperefreshlayout.enalbeOnScroll(true);
                }
            }
        });

    }

    /**
     * Ignores taps that Utils.isDoubleClick flags, then tracks each action with the stock id under
     * its own event code before acting. Buy and add-to-cart both open the SKU pop-up and differ
     * only in the From value that onBuyClick later checks.
     */
    @Override
    public void onClick(View v) {
        if (Utils.isDoubleClick())
            return;
        HashMap<String, String> params = new HashMap<String, String>();
        switch (v.getId()) {
            case R.id.btnBack:
                params = new HashMap<String, String>();
                params.put("stockid", "" + this.stockId);
                CollectUserData.trackWithUser(StockDetailAct.this,
                        "10030",
                        "商品详情页返回", params);
                finish();
                break;
            // Sharing waits for the detail data; with no stockModel the tap is neither tracked nor
            // acted on.
            case R.id.btn_share:
                if (stockModel != null) {
                    params = new HashMap<String, String>();
                    params.put("stockid", "" + this.stockId);
                    CollectUserData.trackWithUser(StockDetailAct.this,
                            "10020",
                            "商品详情页分享按钮",
                            params);
                    ShareUtil.ShareInfo shareInfo = ShareUtil.getInstanse().toShare(
                            StockDetailAct.this, stockModel);
                    shareToSns(mViewShadow, shareInfo);

                }
                break;
            case R.id.right_btnbar_get_shopping_cart:
                params = new HashMap<String, String>();
                params.put("stockid", "" + this.stockId);
                CollectUserData.trackWithUser(StockDetailAct.this,
                        "10031",
                        "购物车按钮", params);
                // The cart button sends logged-out users to login instead of to the cart.
                if (!UserManager.isLoggedIn2(this)) {
                    TS2Act.toLogin(this);
                } else {
                    TS2Act.toShoppingCart(this);
                }
                break;
            case R.id.btn_buy:
                params = new HashMap<String, String>();
                params.put("stockid", "" + this.stockId);
                CollectUserData.trackWithUser(StockDetailAct.this,
                        "10027",
                        "立即购买", params);
                showSkuPopWindow(stockModel, SKUPopWindow.From.Buy);
                break;
            case R.id.right_btnbar_add_to_shopping_cart:
                params = new HashMap<String, String>();
                params.put("stockid", "" + this.stockId);
                CollectUserData.trackWithUser(StockDetailAct.this,
                        "10021",
                        "加入购物车", params);
                showSkuPopWindow(stockModel, SKUPopWindow.From.ShoppingCart);
                break;

            // Without loaded buyer info the tap only logs and returns, before any tracking.
            // Logged-out users are tracked and then sent to login.
            case R.id.right_btnbar_msg: {

                if (stockDetailResp == null || stockDetailResp.getRst() == null
                        || stockDetailResp.getRst().getBuyerInfo() == null) {
                    TDebug.d("buyer info is null ");
                    return;
                }
                params = new HashMap<String, String>();
                params.put("stockid", "" + this.stockId);
                params.put("buyerid", ""
                        + stockDetailResp.getRst().getBuyerInfo().id);
                CollectUserData.trackWithUser(StockDetailAct.this,
                        "10025",
                        "联系买手", params);
                if (!UserManager.isLoggedIn2(this)) {
                    TS2Act.toLogin(this);
                    break;
                }

                // The IM user name is captured before sending, so the chat can be opened from the
                // callback.
                final String easeMobUserName = stockDetailResp.getRst()
                        .getBuyerInfo().easemob_username;
                //发送消息
                final Contact buyerContact = EMManager.getInstance()
                        .contactFromBuyer(stockDetailResp.getRst().getBuyerInfo());
                // The progress dialog is cancelled in onSuccess and onError.
                showProgressDialog();
                // Sends the stock as a message to the buyer's contact. The chat page opens only
                // after the send succeeds; on an error the user stays on this page.
                EMManager.getInstance().sendStockMessage(this,buyerContact, stockModel, new UICallBack() {
                    @Override
                    public void onSuccess(Object sent) {
                        hiddenProgressDialog();

                        // The chat with the buyer: the app's chat page (mgjim), by IM user name.
                        TS2Act.toChatUser(StockDetailAct.this, easeMobUserName);
                    }

                    @Override
                    public void onError(Exception e) {
                        hiddenProgressDialog();
                    }
                });

            }
            break;
            // Tracks with the stock and buyer ids, then opens the buyer page by buyer id; no login
            // check is made here.
            case R.id.right_btnbar_seller_info: {// 跳到卖家信息
                params = new HashMap<String, String>();
                params.put("stockid", "" + this.stockId);
                params.put("buyerid", ""
                        + stockDetailResp.getRst().getBuyerInfo().id);
                CollectUserData.trackWithUser(StockDetailAct.this,
                        "10026",
                        "买手店铺", params);
                TS2Act.toBuyerDetail(this, stockDetailResp.getRst().getBuyerInfo().id);
            }
            break;
            // Opens the same pop-up in select mode; this view is visible only for stocks with more
            // than one SKU.
            case R.id.select_sku:
                showSkuPopWindow(stockModel, SKUPopWindow.From.Select);
                break;

            case R.id.imgLabel:
                TS2Act.startStockLabel(this, this.stockId);
                break;
            default:
                break;

        }
    }


    /**
     * Does nothing until stockModel is loaded. Without activity info, the limit tips default to an
     * empty string; without activity info or with an empty userNum, the per-user number defaults
     * to Integer.MAX_VALUE. Otherwise userNum is parsed as an integer. The shadow then fades in,
     * and the pop-up is shown with the bottom bar and the current canBuy.
     */
    private void showSkuPopWindow(StockModel stockModel, SKUPopWindow.From from) {
        if (stockModel != null) {
            initSkuPopWindow(stockModel.getSku_meta(), stockModel.getSku(),
                    stockModel.getWholeImgFirst(), stockModel.getPay_show(),
                    stockModel.getPriceout(), stockModel.getName(),
                    stockModel.activityInfo == null ? "" : stockModel.activityInfo.limitTips,
                    stockModel.activityInfo == null || TextUtils.isEmpty(stockModel.activityInfo.userNum) ? Integer.MAX_VALUE : Integer.valueOf(stockModel.activityInfo.userNum));
            showShadow();
            skuPopWindow.show(from, canBuy, layout_bottom_bar);
        }
    }

    /**
     * Creates, binds and wires the pop-up only when none exists; later calls leave it and its
     * bound data as they are. Dismissing it by any path fades the shadow out.
     */
    private void initSkuPopWindow(ArrayList<SKUMeta> skuMetas,
                                  ArrayList<SKUModel> skuList, String imgUrl, String pay_show,
                                  String priceout, String stockName, String limitTips, int userNum) {
        if (skuPopWindow == null) {
            skuPopWindow = new SKUPopWindow(this);
            skuPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    hideShadow();
                }
            });
            skuPopWindow.bindData(skuMetas, skuList, imgUrl, pay_show, priceout,
                    stockName, limitTips, userNum);
            skuPopWindow
                    .setOnBuyClickListener(new SKUPopWindow.OnBuyClickListener() {

                        @Override
                        public void onBuyClick(SKUPopWindow.From from, int number, String skuId) {
                            // number and skuId come from the pop-up. A cart-origin click adds to
                            // the cart, while any other origin (Buy or Select) opens order
                            // confirmation with the stored source values; the pop-up is dismissed
                            // either way.
                            if (from == SKUPopWindow.From.ShoppingCart) {
                                // 加入购物车点击监听
                                addToCart(skuId, number);
                            } else {
                                // 立即购买点击监听: the order confirmation page for the SKU
                                TS2Act.toOrderConfirm(StockDetailAct.this, skuId, number, skuSource, skuSourceArg);
                            }
                            skuPopWindow.dismiss();
                        }
                    });
        }
    }

    /**
     * Requires login before tracking or the request; the amount is sent as a string with the
     * source values. Success turns the cart tip on, failure toasts the message when present, and a
     * no-login reply sends the user to login.
     */
    private void addToCart(String sku_id, int amount) {
        if (!UserManager.isLoggedIn2(this)) {
            TS2Act.toLogin(this);
        } else {
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("stockid", "" + this.stockId);
            CollectUserData.trackWithUser(StockDetailAct.this,
                    "10022",
                    "加入购物车弹框中确定按钮", params);
            TSAppUtil.app.getApi().tradeCart_add(
                    this.getClass(),
                    sku_id, amount + "", skuSource, skuSourceArg,
                    new HttpCallBackBiz() {
                        @Override
                        public void onSuccess(BaseResp biz) {
                            setCartTipVisible(true);
                        }

                        @Override
                        public void onFail(Exception error) {
                            if (error != null) {
                                Utils.showToast(TSAppUtil.app,
                                        error.getMessage());
                            }
                        }

                        @Override
                        public void noLogin() {
                            TS2Act.toLogin(StockDetailAct.this);
                        }
                    });
        }
    }

    /**
     * Fades the overlay to full opacity over 300 ms, making it visible as the animation starts.
     */
    private void showShadow() {
        mViewShadow
                .animate()
                .alpha(1.0f)
                .setDuration(300)
                .setListener(
                        new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animation) {
                                mViewShadow.setVisibility(View.VISIBLE);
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

    /**
     * Fades the overlay to transparent over 300 ms. It stays visible during the fade and is set
     * GONE when the fade ends, so it no longer covers the page.
     */
    final void hideShadow() {
        mViewShadow
                .animate()
                .alpha(0.0f)
                .setDuration(300)
                .setListener(
                        new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animation) {
                                mViewShadow.setVisibility(View.VISIBLE);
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


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the bus registration made in onCreate.
        TSAppUtil.getBus().unregister(this);
    }

    public void setCartTipVisible(boolean visible) {
        if (visible) {
            iv_cart_tip.setVisibility(View.VISIBLE);
        } else {
            iv_cart_tip.setVisibility(View.GONE);
        }
    }

    /**
     * Makes one banner per thumbnail URL, including empty ones, so the index in each banner
     * matches the position in bigImageUrls. An empty URL gives a banner with an empty image but
     * the same kind of jump uri. The uri is rebuilt on each call from the whole big-image list, as
     * Gson JSON of an ImageList, plus the index; with three images, the second banner's uri ends
     * with &index=1.
     */
    public static ArrayList<IBanner> buildBanners(ArrayList<String> imageUrls, final ArrayList<String> bigImageUrls) {
        ArrayList<IBanner> banners = new ArrayList<>();
        for (int i = 0; i < imageUrls.size(); i++) {
            // A final copy of i, so the anonymous banner classes can capture it.
            final int imageIndex = i;
            if (!TextUtils.isEmpty(imageUrls.get(i))) {
                final String imageUrl = imageUrls.get(i);
                banners.add(new IBanner() {
                    @Override
                    public String getImageUrl() {
                        return imageUrl;
                    }

                    @Override
                    public String getJumpUri() {
                        ImageList imageList = new ImageList();
                        imageList.imgs = bigImageUrls;
                        return "amcustomerurl://imagedetailflipper?json=" + new Gson().toJson(imageList) + "&index=" + imageIndex;
                    }
                });

            } else {
                banners.add(new IBanner() {
                    @Override
                    public String getImageUrl() {
                        return "";
                    }

                    @Override
                    public String getJumpUri() {
                        ImageList imageList = new ImageList();
                        imageList.imgs = bigImageUrls;
                        return "amcustomerurl://imagedetailflipper?json=" + new Gson().toJson(imageList) + "&index=" + imageIndex;
                    }
                });
            }
        }
        return banners;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Tracks the page start on every resume, paired with the tracking in onPause, which adds
        // the stock id.
        CollectUserData.trackStart(this, pageId, pageName);
    }

    @Override
    protected void onPause() {
        super.onPause();
        HashMap<String, String> params = new HashMap<>();
        params.put("stockid", this.stockId);
        CollectUserData.trackWithParams(this, pageId, pageName, params);
    }
}
