/*
 * Walks the share form's goods-linking screens by hand under Robolectric, which does not pass
 * results between activities itself: each screen is built from the intent the one before started
 * for a result, and each result intent is handed back with receiveResult. The first test goes
 * form, goods row, search, and checks the found stock ends up in the form's selectedStocks. The
 * second runs two searches on one search screen and checks the empty second search removes the
 * first one's rows.
 */
package com.belvitix.customer.biz.social.publishshare.activity;

import static com.belvitix.customer.biz.social.SocialScreens.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;
import android.view.inputmethod.EditorInfo;

import com.belvitix.customer.AppStart;
import com.belvitix.customer.R;
import com.belvitix.customer.biz.social.SocialScreens;
import com.brivazo.transformer.hub.EditorImpl;
import com.brivazo.transformersdk.data.EditedImageData;
import com.ixronex.view.TopBar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Collections;

import shopserver.ShopServer;

/** Linking goods to a share: the share form's goods row, the search by keyword, and the stock chosen there. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // one sandbox with StartAppTest: the native libraries load once a JVM
public class ShareAddStockSearchActTest {

    @After
    public void closeScreens() {
        // Runs after each test, passed or failed, so that no screen, login or server outlives the
        // test.
        AppStart.closeAll();
        SocialScreens.logOut("30001");
        ShopServer.stop();
    }

    @Test
    public void aStockFoundBySearchIsLinkedToTheShare() {
        SocialScreens.logIn("13800000001", "shop-pass1");
        Intent open = new Intent(Intent.ACTION_VIEW, Uri.parse("amcustomerurl://shareadd?type=3"));
        EditorImpl edited = new EditorImpl(true); // the editor's picture (the form opens no picker then)
        EditedImageData picture = new EditedImageData();
        picture.imagePathEdited = "/edited-1.jpg";
        edited.setImageList(new ArrayList<>(Collections.singletonList(picture)));
        // The cast selects the Parcelable overload of putExtra, the form of the extra that is read
        // back with getParcelableExtra.
        open.putExtra("transfer_edit_flag", (Parcelable) edited);
        open.putExtra("jalvatro_publish_type", 3);
        ShareAddAct form = Robolectric.buildActivity(ShareAddAct.class, open).setup().get();

        form.findViewById(R.id.stock_layout).performClick();
        ShadowActivity.IntentForResult toGoods = shadowOf(form).getNextStartedActivityForResult();
        ShareAddStockAct goods = Robolectric.buildActivity(ShareAddStockAct.class, toGoods.intent).setup().get();
        goods.findViewById(R.id.etSearch).performClick();
        ShadowActivity.IntentForResult toSearch = shadowOf(goods).getNextStartedActivityForResult();
        ShareAddStockSearchAct search = Robolectric.buildActivity(ShareAddStockSearchAct.class, toSearch.intent).setup().get();

        // Typing alone does not search: the IME search action on the next line starts the query.
        search.searchEdit.setText("气垫");
        search.searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(AppStart.until(() -> row(search.listView, "气垫粉底 15g") != null, 20));
        // A stock without the keyword must not be listed, so the search is filtered and not the
        // whole catalogue.
        assertNull(row(search.listView, "大衣"));
        // ListView positions count header views first, so the first found stock sits at the header
        // count; with one header it is position 1.
        search.listView.performItemClick(null, search.listView.getHeaderViewsCount(), 0);
        assertTrue(search.isFinishing());

        // Choosing a stock finishes the search screen with a result; giving that result to the
        // goods screen stands in for the return the framework would make.
        shadowOf(goods).receiveResult(toSearch.intent, Activity.RESULT_OK, shadowOf(search).getResultIntent());
        ((TopBar) goods.findViewById(R.id.topBar)).getBtnTextRight().performClick();
        // The goods screen's top-bar confirm sets its result, which is then passed on to the form
        // the same way.
        shadowOf(form).receiveResult(toGoods.intent, Activity.RESULT_OK, shadowOf(goods).getResultIntent());
        assertEquals(1, form.selectedStocks.size());
        assertEquals("10004", form.selectedStocks.get(0).id);
    }

    @Test
    public void aSearchThatFindsNothingClearsTheLastSearchsGoods() {
        SocialScreens.logIn("13800000001", "shop-pass1");
        ShareAddStockSearchAct search = Robolectric.buildActivity(ShareAddStockSearchAct.class,
                new Intent(Intent.ACTION_VIEW)).setup().get();
        search.searchEdit.setText("气垫");
        search.searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(AppStart.until(() -> row(search.listView, "气垫粉底 15g") != null, 20));

        search.searchEdit.setText("潜水艇");
        search.searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The same row must vanish: a search with no hits has to empty the list, not leave the
        // previous goods showing.
        assertTrue(AppStart.until(() -> row(search.listView, "气垫粉底 15g") == null, 20));
    }
}
