package com.ixronex.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Paging at the end of the expandable list: a page that arrives at once (from a cache, say) lets the next end ask again.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // one sandbox with StartAppTest: the native libraries load once a JVM
public class LoadMoreExpandableListViewTest {

    @Test
    public void aPageDeliveredAtOnceLetsTheNextEndLoadAgain() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        final LoadMoreExpandableListView list = new LoadMoreExpandableListView(screen, Robolectric.buildAttributeSet().build());
        final int[] asked = new int[1];
        list.setOnLastItemVisibleListener(new LoadMoreExpandableListView.OnLastItemVisibleListener() {
            @Override
            public void onLastItemVisible() {
                asked[0]++;
                list.onLastRefreshComplete();
            }

            @Override
            public void onNoMoreLoad(LinearLayout mLayNoMore, ProgressBar mProgressBar) {
            }
        });
        list.onScroll(list, 0, 4, 4); // three rows and the footer, all on screen
        list.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        list.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        assertEquals(2, asked[0]);
    }
}
