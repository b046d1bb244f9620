/*
 * Robolectric tests for the delivery-address form and the address list. Some open the form on a
 * JSON address passed in a deep link and check its validation toasts and title. Others start the
 * local ShopServer, log a shopper in, add addresses through the form or straight through
 * TsOrderApi, and follow them in the list. add and tapText drive the list's add button. After each
 * test the static form model is reset and the server is stopped.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.tradeinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.belvitix.customer.AppStart.toast;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.belvitix.customer.AppStart;
import com.belvitix.customer.R;
import com.belvitix.customer.biz.sdk.tradeandorder.Shopper;
import com.belvitix.customer.biz.sdk.tradeandorder.common.api.TsOrderApi;
import com.belvitix.customer.biz.sdk.tradeandorder.common.api.resp.AddrAddResp;
import com.belvitix.customer.biz.sdk.tradeandorder.common.api.resp.UserAddrListResp;
import com.jalvatro.bizcommon.jump.TS2Act;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import shopserver.ShopServer;

/**
 * Delivery addresses: the form opens filled in, a wrong post code or a short phone number is refused, and an address
 * added through the form (the list's add button opens it) shows in the address list, from where it is edited and
 * deleted; at ten addresses the add button refuses.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MineAddrAddActTest {

    @After
    public void forgetTheSharedAddress() {
        // addrModel is static, so it outlives each form screen; a fresh model is put back after
        // every test.
        MineAddrAddAct.addrModel = new com.belvitix.customer.biz.sdk.tradeandorder.common.model.UserAddrModel();
        ShopServer.stop(); // the addresses added stay with the server
    }

    /** Taps the list's add button, fills in the form that opens and saves it; the area the region wheels gave. */
    private static String add(MineAddrListAct list, String name, String street, String phone) {
        // Opens the form through the list's own button, so the list starts the form activity
        // itself.
        tapText(list, "新增收货地址");
        MineAddrAddAct add = Robolectric.buildActivity(MineAddrAddAct.class, shadowOf(list).getNextStartedActivity()).setup().get();
        ((EditText) add.findViewById(R.id.txtName)).setText(name);
        add.findViewById(R.id.lay_area).performClick();       // the region wheels fill the area
        ((EditText) add.findViewById(R.id.txtAddDretail)).setText(street);
        ((EditText) add.findViewById(R.id.txtCode)).setText("310013");
        ((EditText) add.findViewById(R.id.txtTel)).setText(phone);
        // The area is read after the wheels filled it, so callers can match it against the list
        // row's address text.
        String area = ((TextView) add.findViewById(R.id.txtArea)).getText().toString();
        add.findViewById(R.id.btn_text_topbar_right).performClick();
        assertTrue(AppStart.until(add::isFinishing, 20));
        return area;
    }

    private static void tapText(android.app.Activity screen, String text) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        screen.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // Exactly one view may carry the text; the text is used as the failure message.
        assertEquals(text, 1, found.size());
        found.get(0).performClick();
    }

    /** Opens the form on a stored address, as the address list's edit link does. */
    private static MineAddrAddAct openEditForm(Application app) {
        // Country, province, city and district come back joined with single spaces in the area
        // field, as the first test checks.
        String json = "{\"name\":\"张三\",\"country\":\"中国\",\"province\":\"浙江\",\"city\":\"杭州\",\"district\":\"西湖区\","
                + "\"addr\":\"文三路 1 号\",\"postcode\":\"310012\",\"cellphone\":\"13800000000\"}";
        // Uri.encode keeps the quotes, braces and Chinese text intact inside the json query
        // parameter.
        TS2Act.toUri(app, "amcustomerurl://mineaddradd?json=" + Uri.encode(json));
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull(intent);
        return Robolectric.buildActivity(MineAddrAddAct.class, intent).setup().get();
    }

    @Test
    public void anEditedAddressNeedsASixDigitPostCodeAndAFullPhoneNumber() {
        MineAddrAddAct act = openEditForm(RuntimeEnvironment.getApplication());

        assertEquals("中国 浙江 杭州 西湖区", ((TextView) act.findViewById(R.id.txtArea)).getText().toString());
        assertEquals("张三", ((EditText) act.findViewById(R.id.txtName)).getText().toString());

        ((EditText) act.findViewById(R.id.txtCode)).setText("31001");
        act.findViewById(R.id.btn_text_topbar_right).performClick();
        assertEquals("请输入正确的邮政编码", toast());

        ((EditText) act.findViewById(R.id.txtCode)).setText("310 012");
        ((EditText) act.findViewById(R.id.txtTel)).setText("1380000000");
        act.findViewById(R.id.btn_text_topbar_right).performClick();
        assertEquals("手机号不能小于11位数", toast());
    }

    @Test
    public void theFormOpenedToAddAfterAnEditIsNoEditForm() {
        Application app = RuntimeEnvironment.getApplication();
        MineAddrAddAct edit = openEditForm(app);
        assertEquals("编辑收货地址", AppStart.text(edit.getWindow().getDecorView(), R.id.tv_topbar_titile));
        // The edit form is finished before the add form is opened, so the add form starts with the
        // edit form already gone.
        edit.finish();

        // Opened without a json parameter, so the form must show the add title, not the edit
        // title.
        TS2Act.MineAddrAdd(app);
        MineAddrAddAct add = Robolectric.buildActivity(MineAddrAddAct.class, shadowOf(app).getNextStartedActivity()).setup().get();
        assertEquals("添加收货地址", AppStart.text(add.getWindow().getDecorView(), R.id.tv_topbar_titile));
    }

    @Test
    public void aPostCodeTypedWithASpaceIsSavedWithoutIt() {
        // Each server test starts its own server; the @After method stops it.
        ShopServer.start();
        Application app = RuntimeEnvironment.getApplication();
        Shopper.logIn("13800000002", "shop-pass2");
        try {
            TS2Act.MineAddrAdd(app);
            MineAddrAddAct add = Robolectric.buildActivity(MineAddrAddAct.class, shadowOf(app).getNextStartedActivity()).setup().get();
            ((EditText) add.findViewById(R.id.txtName)).setText("李四");
            add.findViewById(R.id.lay_area).performClick();
            ((EditText) add.findViewById(R.id.txtAddDretail)).setText("文二路 8 号");
            ((EditText) add.findViewById(R.id.txtCode)).setText("310 013");
            ((EditText) add.findViewById(R.id.txtTel)).setText("13900000002");
            add.findViewById(R.id.btn_text_topbar_right).performClick();
            assertTrue(AppStart.until(add::isFinishing, 20));

            // Reads back the saved addresses through the API; the first one holds the post code
            // with the space removed.
            UserAddrListResp saved = Shopper.answer(cb -> TsOrderApi.getInstance().user_addr_list(getClass(), cb));
            assertEquals("310013", saved.getRst().getAddrs().get(0).postcode);
        } finally {
            // Logs out in finally, so a failed assertion still ends the session.
            Shopper.logOut("30002");
        }
    }

    @Test
    public void anAddressAddedThroughTheListsAddButtonIsListedEditedAndDeleted() {
        ShopServer.start();
        Application app = RuntimeEnvironment.getApplication();
        Shopper.logIn("13800000002", "shop-pass2");
        try {
            TS2Act.toUri(app, "amcustomerurl://addrmanage");
            MineAddrListAct list = Robolectric.buildActivity(MineAddrListAct.class, shadowOf(app).getNextStartedActivity()).setup().get();
            ListView rows = (ListView) list.findViewById(R.id.list);

            // Returns the area text the form showed, so the row check can rebuild the full
            // address.
            String area = add(list, "李四", "文二路 8 号", "13900000002");
            assertTrue(AppStart.until(() -> rows.getAdapter().getCount() == 1, 20));
            View row = rows.getAdapter().getView(0, null, rows);
            assertEquals("李四", ((TextView) row.findViewById(R.id.send_person_name)).getText().toString());
            assertEquals("13900000002", ((TextView) row.findViewById(R.id.send_person_phone)).getText().toString());
            // The row joins area and street with one space, e.g. "<area> 文二路 8 号".
            assertEquals(area + " 文二路 8 号", ((TextView) row.findViewById(R.id.send_person_address)).getText().toString());

            // edited: the form opens with it, and the list shows the change
            Shopper.pause();
            row.findViewById(R.id.address_edit).performClick();
            MineAddrAddAct edit = Robolectric.buildActivity(MineAddrAddAct.class, shadowOf(list).getNextStartedActivity()).setup().get();
            assertEquals("文二路 8 号", ((EditText) edit.findViewById(R.id.txtAddDretail)).getText().toString());
            ((EditText) edit.findViewById(R.id.txtName)).setText("李小四");
            edit.findViewById(R.id.btn_text_topbar_right).performClick();
            assertTrue(AppStart.until(edit::isFinishing, 20));
            // A new row view is built on each poll; the view from before the edit holds the old
            // name.
            assertTrue(AppStart.until(() -> "李小四".equals(((TextView) rows.getAdapter().getView(0, null, rows)
                    .findViewById(R.id.send_person_name)).getText().toString()), 20));

            Shopper.pause();
            rows.getAdapter().getView(0, null, rows).findViewById(R.id.address_delete).performClick();
            // btn1 of the confirmation dialog confirms the delete; the list is then polled until
            // empty.
            ShadowDialog.getLatestDialog().findViewById(R.id.btn1).performClick();
            assertTrue(AppStart.until(() -> rows.getAdapter().getCount() == 0, 20));
        } finally {
            Shopper.logOut("30002");
        }
    }

    @Test
    public void theListOffersNoEleventhAddress() {
        ShopServer.start();
        Application app = RuntimeEnvironment.getApplication();
        Shopper.logIn("13800000002", "shop-pass2");
        try {
            for (int i = 0; i < 10; i++) {
                // Distinct phone numbers, e.g. i = 0 gives "13900000010" and i = 9 gives
                // "13900000019"; each also makes its street text distinct.
                String phone = "139000000" + (10 + i);
                // Each add goes through Shopper.answer and the API directly, not the form.
                Shopper.<AddrAddResp>answer(cb -> TsOrderApi.getInstance().user_addr_add(getClass(), "中国", "浙江", "杭州",
                        "文二路 " + phone, "310013", "李四", "", phone, "", "西湖区", cb));
            }
            TS2Act.toUri(app, "amcustomerurl://addrmanage");
            MineAddrListAct list = Robolectric.buildActivity(MineAddrListAct.class, shadowOf(app).getNextStartedActivity()).setup().get();
            ListView rows = (ListView) list.findViewById(R.id.list);
            // All ten addresses must be listed before the add button is tried.
            assertTrue(AppStart.until(() -> rows.getAdapter().getCount() == 10, 20));

            tapText(list, "新增收货地址");
            assertEquals("最多可添加10个地址哦", toast());
            // The refused tap starts no form activity at all.
            assertNull(shadowOf(list).getNextStartedActivity());
        } finally {
            Shopper.logOut("30002");
        }
    }
}
