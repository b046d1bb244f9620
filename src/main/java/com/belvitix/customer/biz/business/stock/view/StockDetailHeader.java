/*
 * Builds the scrollable header of a stock detail page from one StockDetailResp. It covers the
 * images, price, brand, gift, ad banner, activity countdowns, shop activity and buyer coupons, and
 * shows either reviews or liked users. The constructor binds every view through initViews; setData
 * then fills each section in order. The numbered helper classes in this package read and write the
 * package-private fields to update countdown text, the coupon area and the scroll position.
 * Countdowns keep running until cancelTimers. A cart listener set after setData misses any report
 * made there for an already-expired activity.
 */
package com.belvitix.customer.biz.business.stock.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.belvitix.customer.R;
import com.belvitix.customer.biz.business.stock.api.TsStockAPI;
import com.belvitix.customer.biz.business.stock.api.resp.StockDetailResp;
import com.belvitix.customer.biz.business.stock.api.resp.StockDetailResp$NewGift;
import com.belvitix.customer.biz.business.stock.api.resp.StockDetailResp$StockBanner;
import com.belvitix.users.analysis.CollectUserData;
import com.ixronex.image.WebImageView;
import com.ixronex.utils.Utils;
import com.ixronex.view.IBanner;
import com.brivazo.hotpatch.BreakPreverified;
import com.brivazo.utils.MGVegetaGlass;
import com.jalvatro.bizcommon.commonapi.modle.BuyerCoupon;
import com.jalvatro.bizcommon.commonapi.modle.BuyerInfoModel;
import com.jalvatro.bizcommon.commonapi.modle.ShopActivityModel;
import com.jalvatro.bizcommon.commonapi.modle.StockModel;
import com.jalvatro.bizcommon.commonapi.modle.StockModel;
import com.jalvatro.bizcommon.commonapi.modle.StockModel;
import com.jalvatro.bizcommon.jump.TS2Act;
import com.jalvatro.bizcommon.view.TopImagesView;
import com.taltedex.amutil.TsCountDown;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * It is a ScrollView and also the click handler for the brand, gift, shop-activity and coupon
 * views. Fields without private are shared with the helper listener and timer classes.
 */
public class StockDetailHeader extends ScrollView implements View.OnClickListener {
    /**
     * Hidden at each setData. The coupon callback shows it once the query returns a result and
     * hides it again on failure.
     */
    RelativeLayout couponLayout;
    //集赞的用户
    CollectionUserAvatarView likeAvatarView;
    /**
     * Kept so that onClick can reread the gift and buyer info after setData.
     */
    private StockDetailResp detailResp;
    private TopImagesView topImagesView;
    private WebImageView markImage;
    private TextView nameText;
    private TextView originalPriceText;
    private TextView priceText;
    private TextView displayNameText;
    private TextView brandNameText;
    private TextView newGiftText;
    private WebImageView bannerImage;
    /**
     * May be null. It is told the has_start flag when a countdown is already expired in setData or
     * finishes later.
     */
    StockDetailHeader$OnSetCanAddShoppingCartListener canAddShoppingCartListener;

    /*** 活动的顶部layout**/
    LinearLayout groupBuyingLayout;
    TextView countdownHintText;
    TextView activityStatusText;
    TextView groupBuyingTitleText;
    /**
     * The day views are made visible only by the group-buying listener, when the tick text has
     * four parts.
     */
    TextView dayText;
    TextView dayLabelText;
    TextView hoursText;
    TextView minutesText;
    TextView secondsText;
    /**
     * Shared by the group-buying and panic-buying sections, which both drive the same hour, minute
     * and second views. setPanicBuyingInfo cancels any previous one before replacing it, and
     * cancelTimers stops the current one.
     */
    TsCountDown countDown = null;

    StockDetailBuyerInfoView buyerInfoView;

    private RelativeLayout shopActivityLayout; // 店铺活动
    private TextView shopActivityTitle;
    private TextView shopActivityLabel;
    private ImageView shopActivityArrow;
    private RelativeLayout activityInfoLayout; // 活动夹层区域
    TextView activityTitleText;
    TextView activityHoursText;
    TextView activityMinutesText;
    TextView activitySecondsText;

    /**
     * The inner ScrollView from the layout, not this view itself; the runnable posted by setData
     * scrolls it.
     */
    ScrollView scrollView;

    // 评价
    StockDetailEvaluationView evaluationView;

    TextView discountPriceText;
    private TextView pinkageView;
    StockDetailHeader$OnSelectCouponClickListener selectCouponClickListener;//点击优惠券
    /**
     * Null until a coupon query returns a non-empty list. It is passed as is to the coupon
     * listener, so it may still be null at click time.
     */
    ArrayList<BuyerCoupon> shopCouponList; // 店铺优惠券列表
    /**
     * Set from the response in setData. It may be null, so most onClick branches check it first.
     */
    StockModel stockModel;
    /**
     * Created only when setActivityInfo's checks pass; otherwise it stays null.
     */
    private CountDownTimer activityCountDownTimer;

    /**
     * The layout is inflated and all view fields are looked up here, before setData or setEnabled
     * can run.
     */
    public StockDetailHeader(Context context) {
        super(context);
        try {
            Class<BreakPreverified> breakClass = BreakPreverified.class;
        } catch (Throwable e) {}
        initViews();
    }

    private void initViews() {
        // Inflates with this view as parent, so the findViewById calls below search the inflated
        // layout.
        inflate(getContext(), R.layout.a_new_header_stock_detail, this);

        scrollView = (ScrollView) findViewById(R.id.scroll_view);
        topImagesView = (TopImagesView) findViewById(R.id.top_images);
        markImage = (WebImageView) findViewById(R.id.image_mark);
        //基本信息
        nameText = (TextView) findViewById(R.id.text_name);
        originalPriceText = (TextView) findViewById(R.id.text_original_price);
        priceText = (TextView) findViewById(R.id.text_price);
        displayNameText = (TextView) findViewById(R.id.text_name_display);
        brandNameText = (TextView) findViewById(R.id.text_brand_name);
        newGiftText = (TextView) findViewById(R.id.text_new_gift);
        pinkageView = (TextView) findViewById(R.id.pinkage);
        bannerImage = (WebImageView) findViewById(R.id.img_banner);

        //活动
        groupBuyingLayout = (LinearLayout) findViewById(R.id.ll_group_buying);
        groupBuyingTitleText = (TextView) findViewById(R.id.text_group_buying);
        countdownHintText = (TextView) findViewById(R.id.text_countdown_hint);
        activityStatusText = (TextView) findViewById(R.id.text_activity_status);

        dayText = (TextView) findViewById(R.id.text_day);
        dayLabelText = (TextView) findViewById(R.id.text_label_time);

        hoursText = (TextView) findViewById(R.id.text_hours);
        minutesText = (TextView) findViewById(R.id.text_minutes);
        secondsText = (TextView) findViewById(R.id.text_seconds);

        // 活动夹层

        activityInfoLayout = (RelativeLayout) findViewById(R.id.ll_activity_info);
        activityTitleText = (TextView) findViewById(R.id.text_activity_title);

        activityHoursText = (TextView) findViewById(R.id.hours);
        activityMinutesText = (TextView) findViewById(R.id.minutes);
        activitySecondsText = (TextView) findViewById(R.id.seconds);

        buyerInfoView = (StockDetailBuyerInfoView) findViewById(R.id.buyer_info_view);
        likeAvatarView = (CollectionUserAvatarView) findViewById(R.id.list_like_users);
        evaluationView = (StockDetailEvaluationView) findViewById(R.id.evaluation_list);

        // 店铺活动 shopActivityLayout
        shopActivityLabel = (TextView) findViewById(R.id.shop_activity_label);
        shopActivityArrow = (ImageView) findViewById(R.id.iv_shop_activity_arrow);
        shopActivityTitle = (TextView) findViewById(R.id.shop_activity_title);
        shopActivityLayout = (RelativeLayout) findViewById(R.id.shop_activity_layout);
        // This class's onClick tells these clicks apart by view id.
        shopActivityLayout.setOnClickListener(this);

        // 优惠券 couponLayout
        couponLayout = (RelativeLayout) findViewById(R.id.coupon_layout);
        couponLayout.setOnClickListener(this);
        discountPriceText = (TextView) findViewById(R.id.discount_price_text); // 优惠券面值
    }

    /**
     * Requires detailResp and its getRst() to be non-null. Every section below depends on a
     * non-null stockModel, while the delayed scroll is posted in all cases.
     */
    public void setData(StockDetailResp detailResp) {
        this.detailResp = detailResp;
        stockModel = detailResp.getRst().getStockModel();
        if (stockModel != null) {
            // Each small image becomes one banner whose tap data carries the full big-image list.
            // The callback set next only logs the click.
            topImagesView.setIBanners(buildBanners(stockModel.getWholeImgs(), stockModel.getWholeBigImgs()));
            topImagesView.setCallBackListener(new StockDetailHeader$1(this));
            topImagesView.notifyDataSetChanged();

            if (stockModel.markImg != null && !TextUtils.isEmpty(stockModel.markImg.imgPath)) {
                markImage.setVisibility(VISIBLE);
                // The marker size is given in dp and converted to pixels; if either dimension is
                // zero or less, the layout's own size is kept.
                if (stockModel.markImg.width > 0 && stockModel.markImg.height > 0) {
                    markImage.getLayoutParams().width = Utils.dip2px(getContext(), stockModel.markImg.width);
                    markImage.getLayoutParams().height = Utils.dip2px(getContext(), stockModel.markImg.height);
                }
                markImage.setImageUrl(stockModel.markImg.getWholeImgPath());
            } else {
                markImage.setVisibility(GONE);
            }

            nameText.setText(stockModel.name);
            if (TextUtils.isEmpty(stockModel.getOriginal_price())) {
                originalPriceText.setVisibility(GONE);
            } else {
                originalPriceText.setVisibility(VISIBLE);
                // The strike-through paint flag and the <s> markup both mark the original price as
                // struck out.
                originalPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                originalPriceText.setText(Html.fromHtml(String
                        .format("<font ><s>¥%s</s> </font>",
                                stockModel.getOriginal_price())));
            }
            // The ¥ sign is prefixed to the price string, which is shown without any number
            // formatting.
            priceText.setText("¥" + stockModel.getPriceout());
            // Concatenating with an empty string shows the text "null" instead of throwing when
            // display_name is null.
            displayNameText.setText(stockModel.display_name + "");
            if (!TextUtils.isEmpty(stockModel.getBrandName())) {
                brandNameText.setText(stockModel.getBrandName());
                brandNameText.setVisibility(VISIBLE);
                brandNameText.setOnClickListener(this);
            } else {
                brandNameText.setVisibility(GONE);
            }

            StockDetailResp$NewGift newGift = detailResp.getRst().getNewGift();
            // The gift line appears only when both a name and a url exist, because a tap opens
            // that url.
            if (newGift != null && !TextUtils.isEmpty(newGift.getName())
                    && !TextUtils.isEmpty(newGift.getUrl())) {
                newGiftText.setVisibility(VISIBLE);
                newGiftText.setText(newGift.getName());
                newGiftText.setOnClickListener(this);
            } else {
                newGiftText.setVisibility(GONE);
            }
            // Only a pinkage value of exactly 1 shows pinkageView; every other value hides it.
            if (stockModel.getPinkage() == 1) {
                pinkageView.setVisibility(VISIBLE);
            } else {
                pinkageView.setVisibility(GONE);
            }

            //图片广告
            setImgBanner(detailResp.getRst().getBanner());
            //活动
            setGroupBuyingInfo(stockModel);
            // Order matters here: setGroupBuyingInfo has already run, so this panic-buying branch
            // may hide groupBuyingLayout or cancel and replace its countdown. The secondary
            // activity strip is set up only when no activity id is present.
            if (stockModel.activityInfo != null && !TextUtils.isEmpty(stockModel.activityInfo.activityId)) {
                setPanicBuyingInfo(stockModel.activityInfo);
            } else {
                setActivityInfo(stockModel.otherActivityInfo);
            }

            // Stays hidden until the coupon query succeeds. If the buyer has no coupon, no query
            // is made and it stays hidden.
            couponLayout.setVisibility(View.GONE);

            final BuyerInfoModel buyerInfoModel = detailResp.getRst().getBuyerInfo(); // 买手信息
            if (buyerInfoModel != null && buyerInfoModel.hasCoupon()) { //获取优惠券信息
                loadBuyerCoupons(buyerInfoModel.id);
            }

            ShopActivityModel shopActivityModel = detailResp.getRst().shopActivity; // 店铺活动
            if (shopActivityModel != null && !TextUtils.isEmpty(shopActivityModel.getTitle())) {

                // Types "1" and "2" both show the layout with the same title, label color and tag;
                // type 2 also hides the arrow. Any other type with a title leaves the layout's
                // visibility unchanged.
                if ("1".equals(shopActivityModel.getCampaignType())) {
                    shopActivityTitle.setText(shopActivityModel.getTitle());
                    shopActivityLabel.setBackgroundColor(Color.parseColor("#ffff5953"));
                    shopActivityLayout.setTag(shopActivityModel);
                    shopActivityLayout.setVisibility(View.VISIBLE);
                    shopActivityArrow.setVisibility(View.VISIBLE);
                }
                if ("2".equals(shopActivityModel.getCampaignType())) {
                    shopActivityArrow.setVisibility(View.GONE);
                    shopActivityTitle.setText(shopActivityModel.getTitle());
                    shopActivityLabel.setBackgroundColor(Color.parseColor("#ffff5953"));
                    shopActivityLayout.setTag(shopActivityModel);
                    shopActivityLayout.setVisibility(View.VISIBLE);
                }
            } else {
                shopActivityLayout.setVisibility(View.GONE);
            }

            // Passed even when buyerInfoModel is null.
            buyerInfoView.setData(buyerInfoModel, stockModel.id);
            // Reviews show only when the evaluation, its list and its statistics all exist and
            // allCount is not the string "0". Otherwise the liked-user avatars take their place,
            // with a "more" handler.
            if (detailResp.getRst().getStockEvaluation() == null
                    || detailResp.getRst().getStockEvaluation().evaluationList == null
                    || detailResp.getRst().getStockEvaluation().statistics == null
                    || TextUtils.equals(detailResp.getRst().getStockEvaluation().statistics.allCount, "0")) {

                evaluationView.setVisibility(View.GONE);
                likeAvatarView.setVisibility(View.VISIBLE);

                likeAvatarView.setData(detailResp.getRst().getLike());
                likeAvatarView.setOnClickMoreAvatar(new StockDetailHeader$2(this));
            } else {

                likeAvatarView.setVisibility(View.GONE);
                evaluationView.setVisibility(View.VISIBLE);

                evaluationView.setData(detailResp);
            }
        }

        // Posted on every call, one second later, whether or not stockModel was present.
        scrollView.postDelayed(new StockDetailHeader$3(this), 1000);
    }

    /**
     * Ignores fast repeated taps, then dispatches by view id; each branch opens a page and logs an
     * analytics event.
     */
    @Override
    public void onClick(View v) {
        if (Utils.isFastDoubleClick()) {
            return;
        }
        Map<String, Object> data = new HashMap<>();
        switch (v.getId()) {
            case R.id.text_brand_name:
                if (stockModel != null) {
                    TS2Act.toBrandStockList(getContext(), stockModel.getBrandId(), stockModel.getBrandName(), "");
                    data.put("stock_id", stockModel.id);
                    data.put("brand_id", stockModel.getBrandId());
                    MGVegetaGlass.instance().event("10000137", data);
                }
                break;
            case R.id.text_new_gift:
                // The gift is reread from the stored response. stockModel is used without a check;
                // the gift view only gets this listener inside setData's non-null stockModel
                // branch.
                if (detailResp.getRst().getNewGift() != null) {
                    TS2Act.toUri(getContext(), detailResp.getRst().getNewGift().getUrl());
                    data.put("stock_id", stockModel.id);
                    MGVegetaGlass.instance().event("10000136", data);
                }
                break;
            case R.id.shop_activity_layout:
                // The tag is set in setData only for campaign types 1 and 2. A null tag, a blank
                // url or a null stockModel returns without logging.
                ShopActivityModel shopActivityModel = (ShopActivityModel) v.getTag();
                if (shopActivityModel != null && !TextUtils.isEmpty(shopActivityModel.getUrl()) && stockModel != null) {
                    TS2Act.toWebView(getContext(), shopActivityModel.getUrl());
                    // CollectUserData takes String values, so this map is separate from the Object
                    // map sent to MGVegetaGlass below.
                    Map<String, String> census = new HashMap<>();
                    census.put("stockid", stockModel.id);
                    census.put("activityId", shopActivityModel.getCampaignId());
                    CollectUserData.onEvent(getContext(), "530033", "店铺活动点击", census);
                    Map<String, Object> dataMap = new HashMap<>();
                    dataMap.put("stock_id", stockModel.id);
                    MGVegetaGlass.instance().event("10000054", dataMap);
                } else {
                    return;
                }
                break;
            case R.id.coupon_layout: // 点击优惠券
                // Sends the current shopCouponList, which is null if the query has not returned or
                // gave an empty list, plus the buyer's name and id.
                BuyerInfoModel buyerInfoModel = detailResp.getRst().getBuyerInfo(); // 买手信息
                if (stockModel != null && buyerInfoModel != null) {
                    Map<String, String> unionMap = new HashMap<>();
                    unionMap.put("stock_id", stockModel.id); // 卡券领取点击统计
                    CollectUserData.onEvent(getContext(), "540004", "领取店铺优惠券", unionMap);
                    if (selectCouponClickListener != null) {
                        selectCouponClickListener.onSelectCoupon(shopCouponList, buyerInfoModel.name, buyerInfoModel.id);
                    }
                }
                break;
        }
    }

    /**
     * Builds one banner per entry of smallImgs and keeps index i, so a tap opens the big-image
     * list at the same position. Example: ["a", "", "c"] gives an image banner at 0, a blank
     * banner at 1 and an image banner at 2. A null or empty smallImgs gives an empty list; imgs is
     * only passed along.
     */
    public static ArrayList<IBanner> buildBanners(ArrayList<String> smallImgs, ArrayList<String> imgs) {
        ArrayList<IBanner> banners = new ArrayList<>();
        if (smallImgs != null && smallImgs.size() > 0) {
            for (int i = 0; i < smallImgs.size(); i++) {
                if (!TextUtils.isEmpty(smallImgs.get(i))) {
                    String imageUrl = smallImgs.get(i);
                    banners.add(new StockDetailHeader$4(imageUrl, imgs, i));
                } else {
                    banners.add(new StockDetailHeader$5(imgs, i));
                }
            }
        }
        return banners;
    }

    /**
     * A missing banner or a blank image path hides the image; no click listener is attached in
     * that case.
     */
    private void setImgBanner(StockDetailResp$StockBanner banner) {
        if (banner == null || TextUtils.isEmpty(banner.getImage_path())) {
            bannerImage.setVisibility(GONE);
        } else {
            bannerImage.setVisibility(VISIBLE);
            int width = Utils.getScreenWith(getContext());
            // The height is scaled to a 74:16 ratio using integer division. Example: width 1080
            // gives 17280 / 74 = 233 pixels.
            int height = width * 16 / 74;
            bannerImage.setResizeImageUrl(banner.getImage_path(), width, height);
            bannerImage.setOnClickListener(new StockDetailHeader$6(this, banner));
        }
    }

    /**
     * Only activity_type 6 shows the group-buying block. Start and end are Unix seconds, compared
     * with the current time in seconds. Before the start the countdown targets the start; after
     * it, the end. Example: start 90 s from now gives has_start false and a 90000 ms countdown.
     */
    public void setGroupBuyingInfo(StockModel stockModel) {
        if (6 == stockModel.activity_type) {
            // A local ActivityInfo is built so the listener can read the same has_start and time
            // fields as in panic-buying info.
            StockModel.ActivityInfo activityInfo = stockModel.new ActivityInfo();
            long startLeftTime = stockModel.activity_start_time - (System.currentTimeMillis() / 1000);
            long endLeftTime = stockModel.activity_end_time - (System.currentTimeMillis() / 1000);
            activityInfo.has_start = startLeftTime <= 0;
            activityInfo.endLeftTime = endLeftTime;
            activityInfo.startLeftTime = startLeftTime;
            groupBuyingLayout.setVisibility(VISIBLE);
            groupBuyingTitleText.setText(activityInfo.has_start ? "距离团购结束仅剩" : "距离团购开始仅剩");
            // INVISIBLE keeps the layout space of both views.
            activityStatusText.setVisibility(INVISIBLE);
            countdownHintText.setVisibility(INVISIBLE);
            // Seconds are converted to milliseconds for TsCountDown.
            long timestamp = activityInfo.has_start ? activityInfo.endLeftTime * 1000 : activityInfo.startLeftTime * 1000;
            countDown = new TsCountDown(timestamp);
            countDown.setListener(new StockDetailHeader$7(this, activityInfo));
            countDown.start();
            // Handles a countdown with nothing left when set. Example: has_start true with
            // endLeftTime -5 shows zeros and the ended text, and reports true at once.
            if ((!activityInfo.has_start && activityInfo.startLeftTime <= 0) || (activityInfo.has_start && activityInfo.endLeftTime <= 0)) {
                hoursText.setText("00");
                minutesText.setText("00");
                secondsText.setText("00");
                activityStatusText.setText(activityInfo.has_start ? "团购已结束" : "团购已开始");
                if (canAddShoppingCartListener != null) {
                    canAddShoppingCartListener.onCanAddShoppingCartChanged(activityInfo.has_start);
                }
            }
        } else {
            groupBuyingLayout.setVisibility(GONE);
        }
    }

    /**
     * Uses has_start and the left times exactly as given in activityInfo, without rechecking the
     * clock. Empty activityTips hides the whole block, including one that setGroupBuyingInfo just
     * showed. Before the start, the title shows the activity price and the status shows the tips.
     */
    private void setPanicBuyingInfo(StockModel.ActivityInfo activityInfo) {
        if (activityInfo == null || TextUtils.isEmpty(activityInfo.activityTips)) {
            groupBuyingLayout.setVisibility(GONE);
        } else {
            groupBuyingLayout.setVisibility(VISIBLE);
            groupBuyingTitleText.setText(activityInfo.has_start ? "距离抢购结束仅剩" : "¥" + activityInfo.activityPrice);
            activityStatusText.setText(activityInfo.has_start ? "" : activityInfo.activityTips);
            countdownHintText.setVisibility(activityInfo.has_start ? View.GONE : View.VISIBLE);
            // Seconds are converted to milliseconds for TsCountDown.
            long timestamp = activityInfo.has_start ? activityInfo.endLeftTime * 1000 : activityInfo.startLeftTime * 1000;
            // Cancelled first so that a single countdown writes to the shared time views.
            if (countDown != null) {
                countDown.cancel();
            }
            countDown = new TsCountDown(timestamp);
            countDown.setListener(new StockDetailHeader$8(this, activityInfo));
            countDown.start();


            // Unlike the group-buying case, both clauses can hold here, since has_start comes with
            // the info instead of being derived from startLeftTime.
            if ((!activityInfo.has_start && activityInfo.startLeftTime <= 0) || (activityInfo.has_start && activityInfo.endLeftTime <= 0)) {
                hoursText.setText("00");
                minutesText.setText("00");
                secondsText.setText("00");
                activityStatusText.setText(activityInfo.has_start ? "抢购已结束" : "抢购已开始");
                if (canAddShoppingCartListener != null) {
                    canAddShoppingCartListener.onCanAddShoppingCartChanged(activityInfo.has_start);
                }
            }
        }
    }

    /**
     * Shown only when countZero is 1, leftEndTime is positive and the title is non-empty;
     * otherwise the strip is hidden and no timer is made.
     */
    private void setActivityInfo(StockModel.OtherActivityInfo otherActivityInfo) {
        if (otherActivityInfo == null || otherActivityInfo.countZero != 1
                || otherActivityInfo.leftEndTime <= 0 || TextUtils.isEmpty(otherActivityInfo.title)) {
            activityInfoLayout.setVisibility(GONE);
            return;
        }
        activityInfoLayout.setVisibility(VISIBLE);
        activityTitleText.setText(otherActivityInfo.title);
        // Example: leftEndTime 3600 gives a one-hour timer that ticks every 1000 ms.
        activityCountDownTimer = new StockDetailHeader$9(this, otherActivityInfo.leftEndTime * 1000, 1000);
        activityCountDownTimer.start();
    }

    /**
     * Stops both countdowns; either one is skipped if its section never started. Nothing else in
     * this class cancels them.
     */
    public void cancelTimers() {
        if (countDown != null) {
            countDown.cancel();
        }

        if (activityCountDownTimer != null) {
            activityCountDownTimer.cancel();
        }
    }

    /**
     * Set this before setData, or an expiry found during setData is not reported.
     */
    public void setCanAddShoppingCartListener(StockDetailHeader$OnSetCanAddShoppingCartListener canAddShoppingCartListener) {
        this.canAddShoppingCartListener = canAddShoppingCartListener;
    }

    public void setOnSelectClickListener(StockDetailHeader$OnSelectCouponClickListener onSelectClickListener) {
        this.selectCouponClickListener = onSelectClickListener;
    }

    /**
     * Does not call super, so only the shop-activity area, the coupon area and the evaluation view
     * change state; this ScrollView itself keeps its enabled state.
     */
    @Override
    public void setEnabled(boolean enabled) {
        shopActivityLayout.setEnabled(enabled);
        couponLayout.setEnabled(enabled);
        evaluationView.setEnabled(enabled);
    }

    /**
     * Needs stockModel, because its current price is sent with the buyer id. The context's class
     * is passed to TsStockAPI, and the result arrives in StockDetailHeader$10.
     */
    private void loadBuyerCoupons(String buyerId) {
        TsStockAPI.buyerCoupons(getContext().getClass(), buyerId, stockModel.getPriceout(), new StockDetailHeader$10(this));
    }
}
