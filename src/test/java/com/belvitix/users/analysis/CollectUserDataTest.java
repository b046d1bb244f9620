package com.belvitix.users.analysis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.belvitix.customer.AppStart;
import com.belvitix.customer.R;
import com.belvitix.customer.biz.sdk.user.ui.infosetting.MinePersonalInfoAct;
import com.jalvatro.bizcommon.jump.TS2Act;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * User behaviour is kept on the device for the analysis module: a tapped row of a screen is
 * written to the event table of collect.db with its event id, label and the time of the tap.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // one sandbox with StartAppTest: the native libraries load once a JVM
public class CollectUserDataTest {

    @After
    public void closeScreens() {
        AppStart.closeAll(); // off the app's event bus before the next test
    }

    @Test
    public void aTappedRowIsRecordedWithItsLabelAndTime() throws Exception {
        TS2Act.MinePersonalInfo(Robolectric.buildActivity(Activity.class).setup().get());
        Activity info = AppStart.run(2);
        assertEquals(MinePersonalInfoAct.class, info.getClass());

        long before = System.currentTimeMillis();
        info.findViewById(R.id.lay_set_nick).performClick();

        SQLiteDatabase db = SQLiteDatabase.openDatabase(
                RuntimeEnvironment.getApplication().getDatabasePath("collect.db").getPath(), null,
                SQLiteDatabase.OPEN_READONLY);
        Cursor rows = db.rawQuery("select event_lable, params from event_tab where event_key = ?",
                new String[]{"10095"});
        try {
            assertEquals(1, rows.getCount());
            rows.moveToFirst();
            assertEquals("昵称", rows.getString(0));
            assertTrue(new JSONObject(rows.getString(1)).getLong("time") >= before);
        } finally {
            rows.close();
            db.close();
        }
    }
}
