/*
 * Opens CouponChooseAct with a list of coupons in its intent. It checks how the list marks them
 * and what the activity hands back when a row is tapped. Row 0 is the no-coupon header and the
 * coupons follow in the order given. The tests address rows by those positions after measuring and
 * laying out the list.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.belvitix.customer.R;
import com.belvitix.customer.biz.sdk.tradeandorder.common.model.CouponModel;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;

/** The order confirmation's coupon chooser: the chosen coupon is ticked, an unusable one can't be picked. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CouponChooseActTest {

    /**
     * Builds a coupon from JSON whose name is c followed by the id. In the tests below, available
     * 1 makes it usable and 0 makes it unusable.
     */
    private static CouponModel coupon(String id, int available) {
        return new Gson().fromJson("{\"coupon_id\":\"" + id + "\",\"name\":\"c" + id + "\",\"value\":\"20\",\"low_price\":\"100\","
                + "\"expire_time\":\"1700000000\",\"available\":" + available + "}", CouponModel.class);
    }

    @Test
    public void choosingAUsableCouponReturnsItAndAnUnusableOneIsRefused() {
        ArrayList<CouponModel> coupons = new ArrayList<>();
        coupons.add(coupon("A1", 1));
        coupons.add(coupon("B2", 0));
        // couponId names the coupon to show as already chosen. The coupons extra, couponId and the
        // class name are all the activity is given.
        Intent intent = new Intent().putExtra("coupons", coupons).putExtra("couponId", "A1")
                .setClassName("com.belvitix.customer", CouponChooseAct.class.getName());
        CouponChooseAct act = Robolectric.buildActivity(CouponChooseAct.class, intent).setup().get();
        ListView list = (ListView) act.findViewById(R.id.listview);
        // The list is measured and laid out by hand at 720 by 1280 so that it creates its row
        // views. getChildAt returns rows only after that.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);

        // header "no coupon" is not ticked; the row of A1 is, B2's row wears the mask
        assertFalse(list.getChildAt(0).findViewById(R.id.check).isSelected());
        assertTrue(list.getChildAt(1).findViewById(R.id.ck_coupon).isSelected());
        assertEquals(View.VISIBLE, list.getChildAt(2).findViewById(R.id.mask).getVisibility());

        // performItemClick takes the row view, its position and an id, here the same as the
        // position. Tapping B2, the unusable coupon, leaves the activity open.
        list.performItemClick(list.getChildAt(2), 2, 2);
        assertFalse(act.isFinishing());

        list.performItemClick(list.getChildAt(1), 1, 1);
        ShadowActivity shadow = shadowOf(act);
        // Tapping A1 finishes the activity with RESULT_OK and puts the chosen coupon back under
        // the extra named coupon.
        assertTrue(act.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("A1", ((CouponModel) shadow.getResultIntent().getSerializableExtra("coupon")).getCoupon_id());
    }

    @Test
    public void theNoCouponRowReturnsAnEmptyCoupon() {
        ArrayList<CouponModel> coupons = new ArrayList<>();
        coupons.add(coupon("A1", 1));
        // No couponId is given, so the header row starts ticked.
        Intent intent = new Intent().putExtra("coupons", coupons)
                .setClassName("com.belvitix.customer", CouponChooseAct.class.getName());
        CouponChooseAct act = Robolectric.buildActivity(CouponChooseAct.class, intent).setup().get();
        ListView list = (ListView) act.findViewById(R.id.listview);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        assertTrue(list.getChildAt(0).findViewById(R.id.check).isSelected());

        list.performItemClick(list.getChildAt(0), 0, 0);
        // The no-coupon choice still returns a coupon, with an empty id and no name, rather than
        // leaving the extra out.
        CouponModel none = (CouponModel) shadowOf(act).getResultIntent().getSerializableExtra("coupon");
        assertEquals("", none.getCoupon_id());
        assertNull(none.getName());
    }
}
