/*
 * Drives the goods search input screen and, in one test, the result screen a search opens. The
 * search history is kept through PreferenceUtils, which outlives a screen, so the tests clear it
 * at their start or in their finally blocks. The search helper types a word and taps the search
 * button as a user would, and shown reads the history list back. The first test needs no server
 * because the history is local; the others start ShopServer for hot words, suggestions and
 * results, poll for them with AppStart.until, and stop it in finally.
 */
package com.belvitix.customer.biz.business.search.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.belvitix.customer.AppStart;
import com.belvitix.customer.R;
import com.ixronex.utils.PreferenceUtils;
import com.jalvatro.bizcommon.jump.TS2Act;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

import shopserver.ShopServer;

/**
 * The goods search page keeps the last five searches, newest first, with no repeats, until cleared; it offers the
 * server's hot words and suggestions, and a search opens the matching stocks.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StockSearchOnInputActTest {

    /**
     * Each call is one complete search, so it can add one entry to the history.
     */
    private static void search(StockSearchOnInputAct act, String key) {
        ((EditText) act.findViewById(R.id.et_search)).setText(key);
        act.findViewById(R.id.tv_search_btn).performClick();
    }

    /**
     * Only the String items of the history list are kept and items of any other type are skipped;
     * each string is KEYWORD_PREFIX followed by the searched word.
     */
    private static List<Object> shown(StockSearchOnInputAct act) {
        ListAdapter a = ((ListView) act.findViewById(R.id.lv_search_history)).getAdapter();
        List<Object> out = new ArrayList<>();
        for (int i = 0; i < a.getCount(); i++) {
            Object o = a.getItem(i);
            if (o instanceof String) out.add(o);
        }
        return out;
    }

    @Test
    public void theLastFiveSearchesStayNewestFirstUntilCleared() {
        Application app = RuntimeEnvironment.getApplication();
        // Starts from an empty history, since searches saved by an earlier test would still be in
        // the preferences.
        PreferenceUtils.clearSearchHistory(new ArrayList<String>());
        TS2Act.toUri(app, "amcustomerurl://searching");
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull(intent);
        ActivityController<StockSearchOnInputAct> c = Robolectric.buildActivity(StockSearchOnInputAct.class, intent).setup();
        StockSearchOnInputAct act = c.get();

        // Trace: the six searches a to f leave f, e, d, c, b, with a dropped as the sixth;
        // searching c again moves it to the front without a repeat, giving c, f, e, d, b.
        for (String k : new String[]{"a", "b", "c", "d", "e", "f"}) search(act, k);
        search(act, "c");
        List<Object> expected = new ArrayList<>();
        for (String k : new String[]{"c", "f", "e", "d", "b"}) expected.add(StockSearchOnInputAct.KEYWORD_PREFIX + k);
        assertEquals(expected, shown(act));

        // The stored history is compared only after pause; resume then returns the screen to the
        // foreground for the clearing step.
        c.pause();
        assertEquals(expected, new ArrayList<Object>(PreferenceUtils.getSearchHistory()));
        c.resume();

        // One tap on the view with id text must empty both the shown list and the stored history.
        act.findViewById(R.id.text).performClick();
        assertEquals(0, shown(act).size());
        assertEquals(0, PreferenceUtils.getSearchHistory().size());
    }

    @Test
    public void hotWordsAndSuggestionsShowAndASearchOpensTheMatchingStocks() {
        ShopServer.start();
        Application app = RuntimeEnvironment.getApplication();
        // A leftover history would add rows to the screen before the hot words are read.
        PreferenceUtils.clearSearchHistory(new ArrayList<String>());
        // as the shopping tab's search bar opens it
        TS2Act.toSearch(app, null, null, "搜索商品");
        ActivityController<StockSearchOnInputAct> input = Robolectric.buildActivity(StockSearchOnInputAct.class, shadowOf(app).getNextStartedActivity()).setup();
        // Stays null until the search opens the results, so the finally block destroys it only if
        // it was built.
        ActivityController<StockSearchResultAct> found = null;
        StockSearchOnInputAct act = input.get();
        try {
            // The hot words load asynchronously; four are expected, the first being 美妆.
            assertTrue(AppStart.until(() -> act.hotWordAdapter.getCount() == 4, 20));
            assertEquals("美妆", ((TextView) act.hotWordAdapter.getView(0, null, act.hotWordGrid).findViewById(R.id.text)).getText().toString());

            ((EditText) act.findViewById(R.id.et_search)).setText("羊");
            // Suggestions for the typed character come back asynchronously; once they show, the
            // search tap sends that same word.
            assertTrue(AppStart.until(() -> act.suggestionView.getVisibility() == View.VISIBLE, 20));
            act.findViewById(R.id.tv_search_btn).performClick();

            // The tap starts the result screen; its intent is taken from the application's shadow
            // to build it.
            found = Robolectric.buildActivity(StockSearchResultAct.class, shadowOf(app).getNextStartedActivity()).setup();
            StockSearchResultAct results = found.get();
            assertTrue(AppStart.until(() -> results.listView.getAdapter() != null, 20));
            // Each adapter row holds two stocks, a left and a right one, so a count of 1 here
            // covers both matched stocks.
            assertEquals(1, results.resultAdapter.getCount());
            View row = results.resultAdapter.getView(0, null, results.listView);
            assertEquals("羊毛混纺大衣", ((TextView) row.findViewById(R.id.left_name)).getText().toString());
            assertEquals("¥599.00", ((TextView) row.findViewById(R.id.left_price)).getText().toString());
            assertEquals("羊皮手套", ((TextView) row.findViewById(R.id.right_name)).getText().toString());
        } finally {
            // both screens off the event bus, the history empty and the hosts unreachable again
            if (found != null) {
                found.pause().stop().destroy();
            }
            input.pause().stop().destroy();
            PreferenceUtils.clearSearchHistory(new ArrayList<String>());
            ShopServer.stop();
        }
    }

    @Test
    public void anInputClearedBeforeItsSuggestionsArriveShowsNone() {
        ShopServer.start();
        Application app = RuntimeEnvironment.getApplication();
        TS2Act.toSearch(app, null, null, "搜索商品");
        ActivityController<StockSearchOnInputAct> input = Robolectric.buildActivity(StockSearchOnInputAct.class, shadowOf(app).getNextStartedActivity()).setup();
        StockSearchOnInputAct act = input.get();
        try {
            EditText text = (EditText) act.findViewById(R.id.et_search);
            // the user types a word and deletes it again before its suggestions come back
            text.setText("羊");
            text.setText("");
            // assertFalse holds only if the suggestions stay hidden for the whole limit of 3, so
            // an answer that arrives for the word after it was cleared must not show.
            assertFalse(AppStart.until(() -> act.suggestionView.getVisibility() == View.VISIBLE, 3));

            // Typing the word again does show the suggestions, so their absence above came from
            // the clearing and not from a missing answer.
            text.setText("羊");
            assertTrue(AppStart.until(() -> act.suggestionView.getVisibility() == View.VISIBLE, 20));
        } finally {
            input.pause().stop().destroy();
            PreferenceUtils.clearSearchHistory(new ArrayList<String>());
            ShopServer.stop();
        }
    }
}
