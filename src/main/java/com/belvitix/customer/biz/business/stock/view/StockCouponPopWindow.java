/*
 * Shows a shop's coupons in a full-screen popup anchored at the bottom, laid out as a two-column
 * staggered grid, and lets the buyer claim a coupon by tapping it. The constructor inflates the
 * layout and installs an empty adapter. Callers then either pass a ready list to showCoupons or
 * let loadCoupons fetch one for a stock id, and they show the popup with showAt. Both paths resize
 * the grid to two or three rows and install a fresh adapter whose click listener calls
 * claimCoupon. On success, claimCoupon marks the coupon claimed and refreshes whichever adapter is
 * current.
 */
package com.belvitix.customer.biz.business.stock.view;

import com.belvitix.customer.R;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belvitix.customer.biz.business.stock.adapter.StockShopCouponAdapter;
import com.belvitix.customer.biz.business.stock.api.TsStockAPI;
import com.belvitix.customer.biz.business.stock.api.resp.BuyerCouponResp;
import com.ixronex.utils.Utils;
import com.jalvatro.bizcommon.commonapi.coupon.CouponApi;
import com.jalvatro.bizcommon.commonapi.modle.BuyerCoupon;
import com.jalvatro.bizcommon.view.SpaceItemDecoration;
import com.taltedex.amutil.ToastUtils;
import com.taltedex.net.volley.BizException;
import com.taltedex.net.volley.HttpCallBackBiz;
import com.taltedex.net.volley.response.BaseResp;

import java.util.ArrayList;

public class StockCouponPopWindow extends PopupWindow {

    private ViewGroup contentView;

    Context context;

    TextView titleView;

    RecyclerView recyclerView;

    /**
     * Replaced by each showCoupons call and by each successful load, so claimCoupon redraws
     * whichever adapter is current when its response arrives.
     */
    StockShopCouponAdapter adapter;

    public StockCouponPopWindow(Context context) {
        super(context);
        this.context = context;
        // Inflated with no parent, so the root's own layout params are ignored and the popup's
        // size is set explicitly below.
        contentView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.popwindow_stock_coupon, null);
        // Runs before setContentView so that titleView and recyclerView are non-null before
        // showCoupons or loadCoupons touch them.
        initViews(0,0);

        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Focus, outside touch and a background drawable together let a tap outside the popup or
        // the back key dismiss it.
        setFocusable(true);
        setAnimationStyle(R.style.anim_bottom_popup_window);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable());

    }

    private void initViews(final int stockId, final int skuId) {
        contentView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        contentView.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        titleView = (TextView) contentView.findViewById(R.id.tv_title);
        recyclerView = (RecyclerView) contentView.findViewById(R.id.recycler_view);
        contentView.findViewById(R.id.tv_empty).setVisibility(View.GONE);

        // Two spans, which matches the width formula in showCoupons and loadCoupons that splits
        // the screen width in half.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL));
        ArrayList<BuyerCoupon> coupons = new ArrayList<>();
        adapter = new StockShopCouponAdapter(coupons);
        recyclerView.setAdapter(adapter);
        // The 20dp gap between items is converted to pixels for the decoration.
        int space = Utils.dip2px(context, 20.0F);
        SpaceItemDecoration decoration = new SpaceItemDecoration(space);

        recyclerView.addItemDecoration(decoration);
    }

    public void showAt(View parent){
        // No offset is applied; because the popup is MATCH_PARENT in both directions, it covers
        // the window that parent belongs to.
        showAtLocation(parent, Gravity.BOTTOM, 0,0);
    }

    public void showCoupons(ArrayList<BuyerCoupon> coupons, String shopName, final String stockId){
        // The title is set before the null check, so it changes even when the list is rejected.
        titleView.setText(shopName);
        if(coupons == null || coupons.size() < 0){
            ToastUtils.showToast(context,"获取优惠券列表失败");
            return;
        }
        // two columns, each item keeps a 315:190 width/height ratio
        int screenWidth = Utils.getScreenWith(context);
        // Subtracts 60dp of padding and gaps from the screen width and halves the rest. For
        // example, a 1080px screen where 60dp is 180px gives (1080 - 180) / 2 = 450px, and the
        // integer height is 450 * 190 / 315 = 271px.
        int width = (screenWidth - Utils.dip2px(60.0F)) / 2;
        int itemHeight = width * 190 / 315;
        ViewGroup.LayoutParams params = recyclerView.getLayoutParams();
        // Up to four coupons get two rows of height and more get three; any coupons beyond that
        // scroll inside the fixed height. With the numbers above and 65dp = 195px, two rows give 2
        // * 271 + 195 = 737px.
        if(coupons.size() <= 4){
            params.height = 2 * itemHeight + Utils.dip2px(65.0F);
        }else{
            params.height = 3 * itemHeight + Utils.dip2px(85.0F);
        }
        recyclerView.setLayoutParams(params);
        // The new adapter replaces the empty one from the constructor, so the listener below is
        // bound to this list.
        adapter = new StockShopCouponAdapter(coupons);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new StockShopCouponAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BuyerCoupon coupon) {
                // Only unclaimed coupons send a request; claimed ones just show a toast.
                if(!coupon.isGotten()){
                    claimCoupon(stockId, coupon);
                }else{
                    ToastUtils.showToast(context,"亲，您已经领过了～");
                }
            }
        });
    }

    public void loadCoupons(final String stockId, final String shopName){
        titleView.setText(shopName);
        // The grid is rebuilt only inside the success callback; until then the previous list stays
        // on screen.
        TsStockAPI.buyerCoupons(context.getClass(), stockId, new HttpCallBackBiz<BuyerCouponResp>() {
            @Override
            public void onSuccess(BuyerCouponResp resp) {
                updateCoupons(resp);
            }

            private void updateCoupons(BuyerCouponResp resp) {
                ArrayList<BuyerCoupon> coupons = resp.getRst().shopCouponList;
                // A null list leaves the previous grid and adapter in place without any message.
                if (coupons != null) {
                    int screenWidth = Utils.getScreenWith(context);
                    int width = (screenWidth - Utils.dip2px(60.0F)) / 2;
                    int itemHeight = width * 190 / 315;
                    ViewGroup.LayoutParams params = recyclerView.getLayoutParams();
                    if (coupons.size() <= 4) {
                        params.height = 2 * itemHeight + Utils.dip2px(65.0F);
                    } else {
                        params.height = 3 * itemHeight + Utils.dip2px(85.0F);
                    }
                    recyclerView.setLayoutParams(params);
                    adapter = new StockShopCouponAdapter(coupons);
                    recyclerView.setAdapter(adapter);

                    adapter.setOnItemClickListener(new StockShopCouponAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BuyerCoupon coupon) {
                            if (!coupon.isGotten()) {
                                claimCoupon(stockId, coupon);
                            } else {
                                ToastUtils.showToast(context, "亲，您已经领过了～");
                            }
                        }
                    });
                }
            }

            @Override
            public void onFail(Exception exception) {
                // A BizException's own message is shown as is; any other failure gets a fixed
                // message.
                if(exception instanceof BizException){
                    ToastUtils.showToast(context,exception.getMessage());
                }else {
                    ToastUtils.showToast(context, "获取优惠券列表失败");
                }
            }
        });
    }

    /**
     * Claims one coupon. On success it sets the local coupon's flag and redraws the adapter, so a
     * second tap reaches the already-claimed toast instead of sending another request.
     */
    public void claimCoupon(String stockId, final BuyerCoupon coupon) {
        CouponApi.get_coupon(context.getClass(), stockId, coupon.id, new HttpCallBackBiz<BaseResp>() {
            @Override
            public void onSuccess(BaseResp baseResp) {
                ToastUtils.showToast(context,"恭喜您已成功领取优惠券");
                coupon.setGotton(true);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(Exception exception) {
                if(exception instanceof BizException){
                    ToastUtils.showToast(context,exception.getMessage());
                }else {
                    ToastUtils.showToast(context, "领取优惠券失败");
                }
            }
        });
    }
}
