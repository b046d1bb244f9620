/*
 * Robolectric tests follow the route from a host activity through Publish2Act.toLabelSearch into
 * LabelSearcherAct, with ShopServer serving the brand data the screen lists. Each test starts the
 * server, captures the intent started for a result, and builds LabelSearcherAct from it. It then
 * waits with AppStart.until for the adapter to fill and acts through the list and the
 * LabelTopSearchBar. The first test reads the result intent the screen sets as it finishes. The
 * second checks the adapter after the chosen brand is deleted.
 */
package com.brivazo.transformer.publishshare.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.ListView;

import com.belvitix.customer.AppStart;
import com.brivazo.transformer.R;
import com.brivazo.transformer.hub.LabelBrandModel;
import com.brivazo.transformer.hub.LabelCateModel;
import com.brivazo.transformer.hub.Publish2Act;
import com.brivazo.transformer.publishshare.view.LabelTopSearchBar;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import shopserver.ShopServer;

/**
 * The label dialog's brand search (AddLabelDialog -> Publish2Act.toLabelSearch): the route opens this screen,
 * which lists the brand words the server offers; a brand tapped becomes the label, a typed category is
 * added to it, and the pick goes back under the label_search_* keys the dialog reads.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // one sandbox with StartAppTest: the native libraries load once a JVM
public class LabelSearcherActTest {

    @AfterClass
    public static void stopServer() {
        ShopServer.stop();
    }

    @Test
    public void aRecommendedBrandAndATypedCategoryGoBackToTheLabelDialog() {
        ShopServer.start();
        // A bare Activity is the caller. toLabelSearch is given 7, 0 and two nulls, and the intent
        // it starts for a result is captured from the shadow.
        Activity dialog = Robolectric.buildActivity(Activity.class).setup().get();
        Publish2Act.toLabelSearch(dialog, 7, 0, null, null);
        ShadowActivity.IntentForResult sent = shadowOf(dialog).getNextStartedActivityForResult();
        // Resolving the captured intent through the package manager checks that the manifest
        // routes it to LabelSearcherAct.
        ResolveInfo screen = dialog.getPackageManager().resolveActivity(sent.intent, 0);
        assertEquals(LabelSearcherAct.class.getName(), screen.activityInfo.name);

        ActivityController<LabelSearcherAct> controller =
                Robolectric.buildActivity(LabelSearcherAct.class, sent.intent).setup();
        // The finally block pauses, stops and destroys the activity even when an assertion fails.
        try {
            LabelSearcherAct act = controller.get();
            LabelTopSearchBar bar = (LabelTopSearchBar) act.findViewById(R.id.topbar);
            ListView list = (ListView) act.findViewById(R.id.lv);
            // The list fills only after the server answers, so the test polls until the adapter
            // has rows, within AppStart.until's limit of 20.
            assertTrue(AppStart.until(() -> act.adapter.getCount() > 0, 20));

            // Tapping row 0 picks the first brand, and the bar's first-level text becomes that
            // brand's name.
            list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
            assertEquals("Gucci", bar.getOneLevelText());

            bar.etSearcher.setText("Bag");
            // With a category typed, tapping row 0 again completes the pick and finishes the
            // screen.
            list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);

            assertTrue(act.isFinishing());
            // The result code is 99, with type 0, brand 201 (Gucci) and category "Bag" under the
            // label_search_* keys.
            assertEquals(99, shadowOf(act).getResultCode());
            Intent result = shadowOf(act).getResultIntent();
            assertEquals(0, result.getIntExtra("label_search_type", -1));
            LabelBrandModel brand = result.getParcelableExtra("label_search_brand");
            LabelCateModel cate = result.getParcelableExtra("label_search_cate");
            assertEquals("201", brand.brand_id);
            assertEquals("Gucci", brand.brand_ename);
            assertEquals("Bag", cate.cate_name);
        } finally {
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void clearingAChosenBrandLeavesNoCategoryRowsInTheBrandSearch() {
        ShopServer.start();
        Activity dialog = Robolectric.buildActivity(Activity.class).setup().get();
        Publish2Act.toLabelSearch(dialog, 7, 0, null, null);
        Intent sent = shadowOf(dialog).getNextStartedActivityForResult().intent;
        ActivityController<LabelSearcherAct> controller =
                Robolectric.buildActivity(LabelSearcherAct.class, sent).setup();
        try {
            LabelSearcherAct act = controller.get();
            LabelTopSearchBar bar = (LabelTopSearchBar) act.findViewById(R.id.topbar);
            ListView list = (ListView) act.findViewById(R.id.lv);
            assertTrue(AppStart.until(() -> act.adapter.getCount() > 0, 20));
            list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
            // Typing and then clearing the field after a brand is picked brings the list back to
            // the brand's category rows.
            bar.etSearcher.setText("B");
            bar.etSearcher.setText("");
            assertTrue(AppStart.until(() -> act.adapter.getCount() == 2, 20)); // Gucci's categories

            // The bar's delete icon removes the chosen brand, which empties both its text and the
            // list.
            bar.findViewById(R.id.iv_delete).performClick();

            assertEquals("", bar.getOneLevelText());
            assertEquals(0, act.adapter.getCount());
        } finally {
            controller.pause().stop().destroy();
        }
    }
}
