/*
 * Shows one buyer's shop home page from a RespBuyerHome handed in through setHomeData: an activity
 * title bar, a horizontal coupon strip, a column of banner images and a grid of recommended items.
 * onInitView finds the views and sets up the coupon list, then onInitData fills them from the
 * stored data and hides the sections that have nothing to show. Tapping a coupon claims it through
 * CouponApi. The card is drawn as claimed before the request finishes, and the BuyerCoupon objects
 * it changes are the same ones held in homeData's coupon list.
 */
package com.belvitix.customer.biz.business.buyer.frag;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvitix.customer.R;
import com.belvitix.customer.biz.business.buyer.act.BuyerShopHomeAct;
import com.belvitix.customer.biz.business.buyer.adapter.BuyerRecommendAdapter;
import com.belvitix.customer.biz.business.buyer.api.model.RespBuyerHome;
import com.belvitix.customer.biz.business.buyer.utils.UserDataUtil;
import com.belvitix.customer.biz.business.buyer.view.MyLayoutMananger;
import com.belvitix.customer.biz.business.buyer.widget.DividerItemDecoration;
import com.ixronex.baseui.BaseFragment;
import com.ixronex.config.TSConst;
import com.ixronex.image.WebImageView;
import com.ixronex.utils.Utils;
import com.ixronex.view.AdapterLayout;
import com.jalvatro.bizcommon.commonapi.coupon.CouponApi;
import com.jalvatro.bizcommon.commonapi.modle.BuyerCoupon;
import com.jalvatro.bizcommon.commonapi.modle.ShopActivityModel;
import com.jalvatro.bizcommon.jump.TS2Act;
import com.taltedex.amutil.ArrayUtils;
import com.taltedex.amutil.ToastUtils;
import com.taltedex.amutil.application.TSAppUtil;
import com.taltedex.amutil.debug.TDebug;
import com.taltedex.net.volley.HttpCallBackBiz;
import com.taltedex.net.volley.response.BaseResp;
import com.taltedex.usercenter.UserManager;

import java.util.ArrayList;

public class BuyerShopMainFrag extends BaseFragment {
    String buyerId;
    private LinearLayout bannerContainer;
    private AdapterLayout recommendLayout;
    private BuyerRecommendAdapter recommendAdapter;
    /**
     * Set only through setHomeData. It must hold data before onInitData runs, or the page stays
     * unfilled.
     */
    RespBuyerHome homeData;
    private TextView activityTitle;
    private RecyclerView couponList;
    CouponAdapter couponAdapter;
    TextView windowStockLabel;
    View dividerView;
    /**
     * Stores the id under "buyer_id", which onInitData reads back through getArguments. Adapters
     * and click tracking later use it.
     */
    public static BuyerShopMainFrag newInstance(String buyerId) {

        Bundle args = new Bundle();
        BuyerShopMainFrag fragment = new BuyerShopMainFrag();
        args.putString("buyer_id", buyerId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.buyer_frag_shop_main;
    }

    @Override
    protected void onInitView() {
        bannerContainer = (LinearLayout) mContentView.findViewById(R.id.buyer_banner_container);
        recommendLayout = (AdapterLayout) mContentView.findViewById(R.id.recommend_window);
        activityTitle = (TextView) mContentView.findViewById(R.id.shop_activity_bar);
        couponList = (RecyclerView) mContentView.findViewById(R.id.coupon_list);
        windowStockLabel = (TextView) mContentView.findViewById(R.id.title_location);
        dividerView = mContentView.findViewById(R.id.divider);
        // A horizontal layout manager makes the coupons scroll sideways. The item decoration is
        // built with the same horizontal orientation.
        MyLayoutMananger manager = new MyLayoutMananger(getActivity());
        manager.setOrientation(  LinearLayoutManager.HORIZONTAL);
        couponList.addItemDecoration(new DividerItemDecoration(LinearLayout.HORIZONTAL));
        couponList.setLayoutManager(manager);

    }

    @Override
    protected void onInitData() {
        // buyerId is read before the guard, so it is set even when there is no home data.
        buyerId = getArguments().getString("buyer_id");
        if (homeData == null || homeData.rst == null) {
            return;
        }
        ShopActivityModel shopActivityModel = homeData.rst.shopActivity;
        if (shopActivityModel != null && !TextUtils.isEmpty(shopActivityModel.getTitle())) {
            activityTitle.setText(shopActivityModel.getTitle());
            activityTitle.setOnClickListener(this);
            activityTitle.setVisibility(View.VISIBLE);
        } else {
            activityTitle.setVisibility(View.GONE);
        }


        // Hides the divider when there is no activity model, or when there is neither a title nor
        // any coupon. A null activity hides it even if coupons exist.
        if (shopActivityModel == null || (TextUtils.isEmpty(shopActivityModel.getTitle()) &&
            ArrayUtils.isListEmpty(homeData.rst.shopCouponList))) {
            dividerView.setVisibility(View.GONE);
        }
        if (ArrayUtils.isListEmpty(homeData.rst.shopCouponList)) {
            couponList.setVisibility(View.GONE);
        }else{
            couponList.setVisibility(View.VISIBLE);
        }
        // The adapter gets the list itself, not a copy, so marking a coupon claimed also changes
        // homeData.rst.shopCouponList. A null list is allowed because getItemCount returns 0 for
        // it.
        couponAdapter = new CouponAdapter(homeData.rst.shopCouponList,buyerId);
        couponList.setAdapter(couponAdapter);
        loadBanners();
        // The recommend grid is filled whether or not windowStock is empty. Only its label is
        // hidden when the list is empty.
        recommendAdapter  = new BuyerRecommendAdapter(getActivity(),2,false,buyerId);
        recommendAdapter.setDatas(homeData.rst.windowStock);
        recommendLayout.setAdapter(recommendAdapter);
        if (ArrayUtils.isListEmpty(homeData.rst.windowStock)) {
            windowStockLabel.setVisibility(View.GONE);
        }else{
            windowStockLabel.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onSetListener() {

    }

    public void setHomeData(RespBuyerHome homeData) {
        this.homeData = homeData;
    }

    /**
     * Expects homeData.rst to be non-null, which onInitData checks before calling this. Each call
     * adds views and never removes them, so every banner gets one full-width image with a 10dp
     * bottom margin.
     */
    public void loadBanners() {
        ArrayList<RespBuyerHome.BuyerBanner> banners = homeData.rst.buyerBannerList;
        if (!ArrayUtils.isListEmpty(banners)) {
            for (int i = 0; i < banners.size(); i++) {
                WebImageView imageView = new WebImageView(getActivity());
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.bottomMargin = Utils.dip2px(10);
                bannerContainer.addView(imageView, layoutParams);
                final RespBuyerHome.BuyerBanner buyerBanner = banners.get(i);
                // Width and height set the image's aspect ratio, so each banner keeps its own
                // proportions at full width.
                imageView.setAspectRatio(buyerBanner.width, buyerBanner.height);
                imageView.setImageUrl(TSConst.IMG_HOST + buyerBanner.image);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Each listener captures its own final banner, so a tap opens that
                        // banner's url and logs the click with buyerId.
                        TS2Act.toUri(getActivity(),buyerBanner.url);
                        UserDataUtil.trackBuyerBannerClick(buyerBanner.url,buyerId);
                    }
                });
            }

        }
    }

    @Override
    public void onClick(View v) {
        // Only the activity title is handled here. Its listener is set only when shopActivity has
        // a non-empty title, so shopActivity is not null when this runs.
        if (v == activityTitle) {
            TS2Act.toUri(getActivity(),homeData.rst.shopActivity.getUrl());
            UserDataUtil.trackShopActivityClick(homeData.rst.shopActivity.getUrl());
        }
    }

    /**
     * Uses the two sizes from the constructor: half-width cards when there are several coupons and
     * one full-width card when there is only one. Clicks use a position tag set on each bind.
     */
    static class CouponAdapter extends RecyclerView.Adapter<CouponAdapter.VH> {
        int itemWidth;
        int firstItemWidth;
        int itemHeight;
        ArrayList<BuyerCoupon> coupons;
        String buyerId;
        public CouponAdapter(ArrayList<BuyerCoupon> coupons,String buyerId) {
            // Worked example: with a 1080px screen and a density where 20dp is 60px and 30dp is
            // 90px, itemWidth is 1020. itemHeight is round(0.28169015 × 1020) = 287.
            // firstItemWidth is round(990 / 2) = 495.
            itemWidth = Utils.getScreenWith(TSAppUtil.application) - Utils
                .dip2px(20);
            // coupon card height relative to its width
            itemHeight = Math.round(0.28169015f * itemWidth);
            firstItemWidth = Math.round((Utils.getScreenWith(TSAppUtil.application) - Utils.dip2px(30))/2.0f);
            this.coupons = coupons;
            this.buyerId = buyerId;
        }

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView;
            // Type 0 comes from the default view type, used when there are several coupons, and
            // gets the narrower firstItemWidth. Type 1 gets the other layout at itemWidth. Both
            // use the same height.
            if(viewType == 0) {
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.shop_coupon_item, parent, false);
                itemView.getLayoutParams().width = firstItemWidth;
                itemView.getLayoutParams().height = itemHeight;
            }else{
                itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.shop_coupon_item_other, parent, false);
                itemView.getLayoutParams().width = itemWidth;
                itemView.getLayoutParams().height = itemHeight;
            }
            return new VH(itemView);
        }

        @Override
        public void onBindViewHolder(VH holder, int position) {
            BuyerCoupon buyerCoupon = coupons.get(position);
            holder.amountText.setText(String.format("￥%s", buyerCoupon.discount_off));
            holder.descText.setText(buyerCoupon.desc);
            holder.timeText.setText(String.format("%s 至 %s", Utils.getCouponTime(buyerCoupon.start_time),
                Utils.getCouponTime(buyerCoupon.end_time)));
            // is_get 0 means unclaimed, and any other value is drawn as claimed. Both branches set
            // every color, visibility and background, so a recycled view never keeps the previous
            // coupon's look.
            if (buyerCoupon.is_get == 0) {
                holder.rootView.setBackgroundResource(R.drawable.i_loved_bg);
                holder.amountText.setTextColor(Utils.getColor(R.color.common_app_major));
                holder.statusText.setVisibility(View.GONE);
                holder.descText.setTextColor(Utils.getColor(R.color.common_app_major));
                holder.timeText.setVisibility(View.VISIBLE);
                holder.descText.setVisibility(View.VISIBLE);
                holder.sideBar.setBackgroundColor(Utils.getColor(R.color.common_app_major));
            } else {
                holder.rootView.setBackgroundResource(R.drawable.i_love_get);
                holder.amountText.setTextColor(Utils.getColor(R.color.common_main_fore));
                holder.statusText.setVisibility(View.VISIBLE);
                holder.descText.setTextColor(Utils.getColor(R.color.common_main_fore));
                // INVISIBLE rather than GONE keeps the space for the time and description, so a
                // claimed card keeps its size.
                holder.timeText.setVisibility(View.INVISIBLE);
                holder.descText.setVisibility(View.INVISIBLE);
                holder.sideBar.setBackgroundColor(Utils.getColor(R.color.common_main_fore));

            }
            // The position is stored again on every bind so the shared listener reads the coupon
            // at this view's current position.
            holder.rootView.setTag(R.id.tag_first,position);
            holder.rootView.setOnClickListener(clickListener);
        }
        /**
         * One listener is shared by all cards. If the user is not logged in, it opens the login
         * page and does nothing else.
         */
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UserManager.isLogin(TSAppUtil.application)) {
                    TS2Act.toLogin(v.getContext());
                } else {
                    // The cast fails if the tag is missing. Every view passes through
                    // onBindViewHolder, which sets it, before it can be clicked.
                    int position = (Integer) v.getTag(R.id.tag_first);
                    final BuyerCoupon buyerCoupon = coupons.get(position);
                    if (buyerCoupon.is_get == 0) {
                        // The coupon is marked claimed and redrawn before the request is sent.
                        // A failed request marks it unclaimed again.
                        buyerCoupon.is_get = 1;
                        CouponAdapter.this.notifyDataSetChanged();
                        // BuyerShopHomeAct.class is passed to the request along with the buyer id
                        // and coupon id. The callback closes over the same BuyerCoupon object, so
                        // onFail can undo the change.
                        CouponApi.get_coupon(BuyerShopHomeAct.class,buyerId,buyerCoupon.id,new HttpCallBackBiz<BaseResp>() {
                            @Override
                            public void onSuccess(BaseResp biz) {
                                // On success nothing else changes, because the card was already
                                // redrawn as claimed.
                                TDebug.debug("领取成功");
                                ToastUtils.showToast(TSAppUtil.application,"领取成功，可去优惠券查看");
                            }

                            @Override
                            public void onFail(Exception e) {
                                TDebug.debug("领取失败");
                                buyerCoupon.is_get = 0;
                                CouponAdapter.this.notifyDataSetChanged();
                                ToastUtils.showToast(TSAppUtil.application,"领取失败，请稍后重试");
                            }
                        });
                        // Tracking runs as soon as the request is sent, before the result is
                        // known, so it also counts claims that later fail.
                        UserDataUtil.trackVoucherReceive(buyerCoupon.id);
                    }else{
                        // A coupon that is already claimed only shows a toast. No request is sent.
                        ToastUtils.showToast(TSAppUtil.application,"您已领过，不要太贪哦");
                    }
                }
            }
        };

        @Override
        public int getItemCount() {
            // Returns 0 for a null or empty list, so onBindViewHolder is never called with a null
            // list.
            return ArrayUtils.isListEmpty(coupons)?0:coupons.size();
        }


        // a single coupon is shown in the full-width layout
        @Override
        public int getItemViewType(int position) {
            // This calls getItemCount, so a list with exactly one coupon gives type 1 and the
            // full-width layout. The default type 0 is used for all other counts.
            if(getItemCount()==1) {
                return 1;
            } else {
                return super.getItemViewType(position);
            }
        }

        /**
         * Looks up the child views once per inflated card, so binding does no findViewById calls.
         * Both coupon layouts must have all five ids.
         */
        static class VH extends RecyclerView.ViewHolder {
            public final View rootView;
            public final TextView amountText;
            public final View sideBar;
            public final TextView descText;
            public final TextView timeText;
            public final TextView statusText;
            public VH(View itemView) {
                super(itemView);
                rootView = itemView;
                amountText = (TextView) rootView.findViewById(R.id.amount_text);
                sideBar = rootView.findViewById(R.id.type_side_bar);
                descText = (TextView) rootView.findViewById(R.id.desc_text);
                timeText = (TextView) rootView.findViewById(R.id.time_text);
                statusText = (TextView) rootView.findViewById(R.id.coupon_status);
            }
        }
    }
}
