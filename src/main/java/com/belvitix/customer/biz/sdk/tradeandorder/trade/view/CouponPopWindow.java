/*
 * Shows a full-screen, bottom-anchored popup where the user picks one coupon from a two-column
 * grid or chooses to use none. The constructor inflates the layout, wires the dismiss targets and
 * installs an empty adapter. setCoupons then sizes the grid, installs the real adapter and sets up
 * the not-use icon, writing selection flags straight into the caller's list. The choice reaches
 * the caller only through the OnSelectClickListener, as a coupon id or an empty string for none,
 * and every pick closes the popup.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.trade.view;

import com.belvitix.customer.R;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belvitix.customer.biz.sdk.tradeandorder.trade.adapter.ShopCouponAdapter;
import com.belvitix.customer.biz.sdk.tradeandorder.trade.model.ShopCouponEX;
import com.ixronex.utils.Utils;
import com.jalvatro.bizcommon.view.SpaceItemDecoration;

import java.util.ArrayList;

public class CouponPopWindow extends PopupWindow {
    Context context;
    TextView titleView;
    RecyclerView couponList;
    ImageView checkIcon;

    private ViewGroup contentView;

    OnSelectClickListener selectListener;

    public CouponPopWindow(Context context) {
        super(context);
        this.context = context;
        contentView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.pw_coupon, null);
        initViews(0, 0);
        setContentView(contentView);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setAnimationStyle(R.style.ShowPopupAnimation);
        setOutsideTouchable(true);
        // A background drawable, together with focusable and outside-touchable, lets taps outside
        // the content and the back key dismiss the popup.
        setBackgroundDrawable(new ColorDrawable());

    }

    private void initViews(int width, int height) {

        contentView.findViewById(R.id.touch_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();

            }
        });

        contentView.findViewById(R.id.room_money_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                dismiss();
            }
        });
        titleView = (TextView) contentView.findViewById(R.id.more_select_tv);
        couponList = (RecyclerView) contentView.findViewById(R.id.coupon_rv);
        checkIcon = ((ImageView) contentView.findViewById(R.id.select_not_use_iv));
        couponList.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        ShopCouponAdapter shopCouponAdapter = new ShopCouponAdapter(new ArrayList<ShopCouponEX>());
        couponList.setAdapter(shopCouponAdapter);
        SpaceItemDecoration decoration = new SpaceItemDecoration(Utils.dip2px(context, 20f));
        couponList.addItemDecoration(decoration);
    }

    public void show(View v) {
        showAtLocation(v, Gravity.BOTTOM, 0, 0);
    }

    public void setCoupons(String title, final ArrayList<ShopCouponEX> list) {
        titleView.setText(title);
        if (list != null) {
            // Cell width is half the screen minus 60dp, and height follows a 190:315 ratio.
            // Example: on a 1080px screen where dip2px(60f) gives 180, width = 450 and height =
            // 450*190/315 = 271 with integer division.
            final int width = (Utils.getScreenWith(context) - Utils.dip2px(60f)) / 2;
            final int height = width * 190 / 315;
            ViewGroup.LayoutParams params = couponList.getLayoutParams();
            // Two columns fit up to four coupons in two rows, so the grid gets two cell heights
            // plus 65dp. Five or more coupons get three cell heights plus 85dp and scroll.
            if (list.size() <= 4) {
                params.height = height * 2 + Utils.dip2px(65f);
            } else {
                params.height = height * 3 + Utils.dip2px(85f);
            }
            couponList.setLayoutParams(params);
            ShopCouponAdapter shopCouponAdapter = new ShopCouponAdapter(list);
            couponList.setAdapter(shopCouponAdapter);
            shopCouponAdapter.setItemClickListener(new ShopCouponAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(ShopCouponEX coupon) {
                    // Tapping the coupon that is already selected only dismisses. Otherwise every
                    // entry whose id equals the tapped one is selected and the rest are cleared.
                    // For example, with ids A, B, C and B selected, tapping C leaves only C
                    // selected and reports C.
                    if (!coupon.isSelected()) {
                        for (ShopCouponEX couponEX : list) {
                            if (TextUtils.equals(couponEX.id, coupon.id)) {
                                couponEX.setSelected(true);
                            } else {
                                couponEX.setSelected(false);
                            }
                        }
                        selectListener.onSelect(coupon.id);
                    }
                    dismiss();
                }
            });
        }
        // The not-use icon shows as selected exactly when OrderSkuView.getSelectedCoupon returns
        // null for the list.
        checkIcon.setImageResource(OrderSkuView.getSelectedCoupon(list)==null?R.drawable.address_selected:R.drawable.address_notselected);
        checkIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Choosing none clears every flag and reports an empty id, but only when some
                // coupon was selected; otherwise it just dismisses.
                if(OrderSkuView.getSelectedCoupon(list)!=null){
                    for (ShopCouponEX couponEX : list) {
                        couponEX.setSelected(false);
                    }
                    selectListener.onSelect("");
                }
                dismiss();
            }
        });

    }

    /**
     * Must be set before the user taps a coupon or the not-use icon, because both handlers call
     * the listener directly.
     */
    public void setOnSelectClickListener(OnSelectClickListener listener) {
        selectListener = listener;
    }


    public interface OnSelectClickListener {
        void onSelect(String id);
    }

}
