package com.ixronex.view.wheel.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belvitix.customer.AppStart;
import com.belvitix.customer.R;
import com.belvitix.customer.biz.sdk.tradeandorder.common.model.UserAddrModel;
import com.belvitix.customer.biz.sdk.tradeandorder.tradeinfo.MineAddrAddAct;
import com.ixronex.view.wheel.widget.adapters.ArrayWheelAdapter;
import com.jalvatro.bizcommon.jump.TS2Act;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The address editor's region picker: three wheels (province, city, district) read from the
 * shipped address.db; turning a wheel re-fills the wheels below it and the area line follows.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // one sandbox with StartAppTest: the native libraries load once a JVM
public class AddressWheelTest {

    @After
    public void forgetAddress() {
        AppStart.closeAll();
        MineAddrAddAct.addrModel = new UserAddrModel();
    }

    /** Drags the wheel up by one row, as a finger does to bring the next item to the middle. */
    private static void dragUpOneRow(WheelView wheel) {
        float row = ArrayWheelAdapter.DEFAULT_ITEM_HEIGHT * wheel.getResources().getDisplayMetrics().density;
        long t = SystemClock.uptimeMillis();
        float y = 200;
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 50, y - row / 2, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, 50, y - row, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 50, y - row, 0));
    }

    @Test
    public void editingAnAddressStartsAtItsRegionAndFollowsTheWheels() {
        UserAddrModel saved = new UserAddrModel();
        saved.country = "中国";
        saved.province = "上海";
        saved.city = "上海市";
        saved.district = "浦东新区";
        saved.addr = "世纪大道 1 号";
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        TS2Act.MineAddrAdd(list, "addr", saved, 100);
        Activity editor = AppStart.run(2);
        assertEquals(MineAddrAddAct.class, editor.getClass());

        editor.findViewById(R.id.lay_area).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        TextView area = (TextView) editor.findViewById(R.id.txtArea);
        assertEquals("中国 上海 上海市 浦东新区", area.getText().toString());

        WheelView provinces = (WheelView) popup.getContentView().findViewById(R.id.province);
        WheelView cities = (WheelView) popup.getContentView().findViewById(R.id.city);
        WheelView districts = (WheelView) popup.getContentView().findViewById(R.id.district);
        dragUpOneRow(provinces);
        assertEquals("中国 广东 广州市 天河区", area.getText().toString());
        assertEquals(0, districts.getCurrentItem());

        dragUpOneRow(cities);
        assertEquals("中国 广东 深圳市 南山区", area.getText().toString());
        assertEquals("南山区", MineAddrAddAct.addrModel.district);

        // the last province is the end of the wheel: a further drag keeps it
        dragUpOneRow(provinces);
        assertEquals("中国 广东 深圳市 南山区", area.getText().toString());
    }
}
