/*
 * Checks the search page's keyword history, which is kept as TSPreferenceManager's string list.
 * Each test writes a list before building the page, idles the main looper so the rows are drawn,
 * acts on the page, and then reads the stored list back. After each test, forget stores an empty
 * list so no history reaches the next one. row lays the list out by hand so that its rows exist as
 * child views before it looks for one by its name text.
 */
package com.belvitix.customer.biz.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.belvitix.customer.R;
import com.belvitix.customer.manager.TSPreferenceManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;

/** The search page lists past keywords: tapping one searches it again (and moves it first), the last row clears them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StockSearchInputActTest {

    @After
    public void forget() {
        TSPreferenceManager.getInstance().putStringList(new ArrayList<String>());
    }

    @Test
    public void aPastKeywordSearchesAgainAndTheClearRowEmptiesTheHistory() {
        TSPreferenceManager.getInstance().putStringList(new ArrayList<String>(Arrays.asList("bag", "shoe")));
        StockSearchInputAct act = Robolectric.buildActivity(StockSearchInputAct.class,
                new Intent(RuntimeEnvironment.getApplication(), StockSearchInputAct.class)).setup().get();
        // Runs the work posted to the main thread, so the history rows are filled before the list
        // is searched.
        ShadowLooper.idleMainLooper();
        ListView list = (ListView) act.findViewById(R.id.test_list);

        row(list, "shoe").performClick();
        Intent search = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(search);
        assertTrue(String.valueOf(search.getData()), String.valueOf(search.getData()).contains("shoe"));
        // Tapping shoe, the second entry, moves it to the front without doubling it: bag, shoe
        // becomes shoe, bag.
        assertEquals(Arrays.asList("shoe", "bag"), TSPreferenceManager.getInstance().getStringList());

        // The clear row is found the same way as a keyword row, by the text in its tvName view.
        row(list, "清空搜索历史").performClick();
        assertTrue(TSPreferenceManager.getInstance().getStringList().isEmpty());
    }

    @Test
    public void aNewSearchKeepsTheStoredHistoryAtFive() {
        TSPreferenceManager.getInstance().putStringList(new ArrayList<String>(Arrays.asList("a", "b", "c", "d", "e")));
        StockSearchInputAct act = Robolectric.buildActivity(StockSearchInputAct.class,
                new Intent(RuntimeEnvironment.getApplication(), StockSearchInputAct.class)).setup().get();
        ShadowLooper.idleMainLooper();

        ((TextView) act.findViewById(R.id.et_top_search_bar)).setText("hat");
        act.findViewById(R.id.btn_do_search).performClick();
        // Five stored words plus hat: hat goes first and e, the oldest at the end, drops out, so
        // the list stays at five entries.
        assertEquals(Arrays.asList("hat", "a", "b", "c", "d"), TSPreferenceManager.getInstance().getStringList());
    }

    private static View row(ViewGroup list, String text) {
        // Without this measure and layout the ListView has no child rows; the 1600-pixel height
        // bounds how many rows become children.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        for (int i = 0; i < list.getChildCount(); i++) {
            View t = list.getChildAt(i).findViewById(R.id.tvName);
            // Returns the name text view itself, and that view is what gets clicked; contentEquals
            // compares the shown CharSequence directly.
            if (t instanceof TextView && text.contentEquals(((TextView) t).getText())) return t;
        }
        throw new AssertionError("no row " + text);
    }
}
