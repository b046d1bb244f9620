/*
 * Shows one coupon in the cart and keeps it in step with the cart total. updateCoupon sums the pay
 * totals of the adapter's buyer items, hides the bar when the sum is zero, and picks a coupon
 * through findBestCoupon. If the sum reaches that coupon's threshold, it marks it selected and
 * passes it on through onSelect to the mediator. Otherwise it shows a prompt to add more items.
 * Tapping the bar either opens a search for more items or opens a chooser popup, whose picks come
 * back through onSelect; tapping the checkbox toggles the coupon. setShoppingAdapter, setmCoupons
 * and setMediator must be called before updates or selections arrive.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.shoppingcart;

import com.belvitix.customer.R;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.belvitix.customer.biz.sdk.tradeandorder.common.model.CouponModel;
import com.belvitix.customer.biz.sdk.tradeandorder.shoppingcart.adapter.CartListBuyerItem;
import com.belvitix.customer.biz.sdk.tradeandorder.shoppingcart.adapter.Mediator;
import com.belvitix.customer.biz.sdk.tradeandorder.shoppingcart.adapter.ShoppingAdapter;
import com.brivazo.utils.MGVegetaGlass;
import com.jalvatro.bizcommon.commonapi.search.model.SearchPolicy;
import com.jalvatro.bizcommon.jump.TS2Act;
import com.taltedex.amutil.ArrayUtils;
import com.taltedex.amutil.debug.TDebug;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

/**
 * 购物车优惠券
 */
public class ShoppingCartCouponView extends RelativeLayout implements View.OnClickListener, CartChooseCouponPop.OnSelectClickListener {

    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.tvDesc)
    TextView tvDesc;
    @Bind(R.id.btnGet)
    TextView btnGet;
    @Bind(R.id.tvCoupon)
    TextView tvCoupon;

    @Bind(R.id.cb)
    ImageView checkBox;

    /**
     * Coupon currently shown, whether or not the cart total meets its threshold; null until
     * updateCoupon picks one, and both click paths return early while it is null.
     */
    CouponModel selectedCoupon;

    public void setMediator(Mediator mediator) {
        this.mediator = mediator;
    }

    ShoppingAdapter shoppingAdapter;
    /**
     * Same list object passed to setmCoupons; findBestCoupon sorts it in place and updateCoupon
     * rewrites the selected flag of each element.
     */
    ArrayList<CouponModel> coupons;
    /**
     * Created on the first tap that opens the chooser and reused after that.
     */
    CartChooseCouponPop chooseCouponPop;
    Mediator mediator;

    public ShoppingCartCouponView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }


    public ShoppingCartCouponView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public ShoppingCartCouponView(Context context) {
        super(context);
        initView();
    }

    /**
     * The layout must be inflated into this view before ButterKnife.bind, because binding looks up
     * these children by id; the whole bar and the checkbox both send clicks to onClick.
     */
    private void initView() {
        inflate(getContext(), R.layout.act_get_coupon, this);
        ButterKnife.bind(this);
        setOnClickListener(this);
        checkBox.setOnClickListener(this);
    }

    public void setShoppingAdapter(ShoppingAdapter shoppingAdapter) {
        this.shoppingAdapter = shoppingAdapter;
    }

    public void setmCoupons(ArrayList<CouponModel> coupons) {
        this.coupons = coupons;
    }

    /**
     * Called by the chooser popup and by this class. A null coupon only resets the checkbox icon.
     * A selected coupon fills in the title, hint and amount, becomes selectedCoupon and is logged.
     * An unselected coupon changes nothing here. Each case still reaches the mediator.
     */
    @Override
    public void onSelect(CouponModel couponModel) {
        if (couponModel == null) {
            checkBox.setImageResource(R.drawable.sh_cart_uncheck);
        }else if (couponModel.selected) {
            checkBox.setImageResource(R.drawable.sh_cart_checked_hook);
            tvTitle.setText(couponModel.getName());
            tvDesc.setText("每次只能使用一个优惠券哟");
            tvCoupon.setText("￥" + couponModel.getValue());
            selectedCoupon = couponModel;
            HashMap<String, Object> map = new HashMap<>();
            map.put("coupon_id",couponModel.getCoupon_id());
            MGVegetaGlass.instance().event(
                    "20000073",map);
        }

        // mediator is dereferenced without a check, so it must be set, and it also receives null
        // and unselected coupons.
        mediator.updateCoupon(couponModel);
    }

    @Override
    public void onClick(View v) {
        // Tapping the bar below the coupon's threshold opens a search for items to reach it.
        // Otherwise it opens the chooser. With no coupon shown it does nothing.
        if (v == this) {
            if (selectedCoupon == null) {
                return;
            }
            double sum = getSumPrice();

            // Threshold and value are parsed as integers here with no catch, so a non-integer
            // string throws out of onClick.
            int lowPrice = Integer.valueOf(selectedCoupon.getLow_price());
            int value = Integer.valueOf(selectedCoupon.getValue());
            int sumNum = getSumSelectNum();

            // Example: a threshold of 100 with a sum of 80 opens the search, while a sum of 120
            // opens the chooser.
            if (sum < lowPrice) {

                SearchPolicy policy = new SearchPolicy();
                // With 3 selected items, a sum of 80.0, a threshold of 100 and a value of 20, this
                // yields FULLCUT_3_80.0_100_20_1; the sum keeps its decimal because it is a
                // double.
                policy.extdata = String.format("FULLCUT_%s_%s_%s_%s_1", sumNum, sum, lowPrice, value);
                TS2Act.toStockSearchResult(getContext(), "", "", "keyword", policy);

                MGVegetaGlass.instance().event(
                        "20000062");
            }else {
                if (chooseCouponPop == null) {
                    chooseCouponPop = new CartChooseCouponPop(getContext());
                    chooseCouponPop.setOnSelectClickListener(this);
                }
                // The chooser receives the full coupon list plus a freshly computed sum, so it
                // sees the current cart total.
                chooseCouponPop.showCoupons(coupons, getSumPrice());
                chooseCouponPop.show();
            }
        }else if (v == checkBox) {
            if (selectedCoupon == null) {
                return;
            }
            // The icon is chosen from the state before the flip, so it always shows the state
            // after it.
            if (selectedCoupon.selected) {
//                checked
                checkBox.setImageResource(R.drawable.sh_cart_uncheck);
            }else {
//                unchecked
                checkBox.setImageResource(R.drawable.sh_cart_checked_hook);
            }
            selectedCoupon.selected = !selectedCoupon.selected;

            // After unchecking, onSelect only forwards the coupon to the mediator. After checking
            // again, it refills the texts and logs the event once more.
            onSelect(selectedCoupon);
        }
    }

    /**
     * Sum zero hides the bar even when coupons exist. An empty or null coupon list returns without
     * changing visibility or text.
     */
    public void updateCoupon(ArrayList<CartListBuyerItem> items) {
        double sum = getSumPrice();
//        排除商品为0的情况
        if (sum == 0) {
            setVisibility(GONE);
        } else if (ArrayUtils.isListEmpty(coupons)) {
            return;
        }else if (sum != 0){
//            多条优惠卷就选择最优惠的一条，高亮

            for (CouponModel model : coupons) {
                // All flags are cleared first so that at most the chosen coupon ends up marked
                // selected.
                model.selected = false;
            }
            CouponModel maxCoupon = findBestCoupon(sum);

            // Example: thresholds 100 and 200 with a sum of 150 give the 100 coupon, which is met,
            // so it is selected. A sum of 50 falls back to index 0 (threshold 100), which is not
            // met, so the bar shows 去凑单.
            if (sum < Integer.valueOf(maxCoupon.getLow_price())) {
                tvTitle.setText(maxCoupon.getName());
                btnGet.setText("去凑单");

                // INVISIBLE rather than GONE keeps the checkbox's space in the layout.
                checkBox.setVisibility(INVISIBLE);
            }else {
                checkBox.setVisibility(VISIBLE);
                maxCoupon.selected = true;
                tvTitle.setText(maxCoupon.getName());
                btnGet.setText("");
                // Only this branch notifies the mediator; in the branch below the threshold the
                // bottom bar is not told about the coupon.
                onSelect(maxCoupon);
            }
            selectedCoupon = maxCoupon;
            tvCoupon.setText("￥" + maxCoupon.getValue());
            setVisibility(VISIBLE);
        }
    }

    /**
     * Sorts coupons ascending by threshold, then by value, and returns the last one whose
     * threshold the sum reaches, or the first when none is reached. The list must be non-empty,
     * which updateCoupon checks first.
     */
    public CouponModel findBestCoupon(double sum) {
        ArrayList<CouponModel> list = coupons;
        try {
            // 按起用金额升序，金额相同时按面值升序
            Collections.sort(list, new Comparator() {
                @Override
                public int compare(Object lhs, Object rhs) {
                    return compareCoupons((CouponModel) lhs, (CouponModel) rhs);
                }

                public int compareCoupons(CouponModel coupon1, CouponModel coupon2) {

                    int low1 = Integer.valueOf(coupon1.getLow_price());
                    int low2 = Integer.valueOf(coupon2.getLow_price());
                    if (low1 < low2) return -1;
                    if (low1 == low2) {
                        int value1 = Integer.valueOf(coupon1.getValue());
                        int value2 = Integer.valueOf(coupon2.getValue());
                        if (value1 < value2) return -1;
                        if (value1 == value2) {
                            return 0;
                        }
                        return 1;
                    }
                    return 1;
                }
            });


//        找出目前能使用的优惠卷
            int index = 0;
            int length = list.size();
            for (int i=0;i<length;i++) {
                int low = Integer.valueOf(list.get(i).getLow_price());
                // The scan keeps overwriting index, so the last match wins: for (100,10),
                // (100,20), (200,50) and a sum of 150, index ends at 1, the 100/20 coupon.
                if (sum >= low) {
                    index = i;
                }
            }
        return list.get(index);
        }catch (Exception e) {
            e.printStackTrace();
            TDebug.error("数字转换错误");

            return list.get(0);
        }

    }

    /**
     * Adds CartListBuyerItem.getSumPrice over all buyer items; gives 0 when there is no adapter or
     * the list is empty.
     */
    private double getSumPrice() {
        ArrayList<CartListBuyerItem> datas = shoppingAdapter != null ? shoppingAdapter.getBuyerItems() : null;
        double sum = 0;
        if (!ArrayUtils.isListEmpty(datas)) {
            for (CartListBuyerItem item : datas) {
                sum += item.getSumPrice();
            }
        }
        return sum;
    }

    /**
     * Total selected SKU count across buyers; used only in the search extdata.
     */
    private int getSumSelectNum() {
        ArrayList<CartListBuyerItem> datas = shoppingAdapter != null ? shoppingAdapter.getBuyerItems() : null;
        int sum = 0;
        if (!ArrayUtils.isListEmpty(datas)) {
            for (CartListBuyerItem item : datas) {
                sum += item.getSumSeleceNum();
            }
        }
        return sum;

    }

}
