/*
 * Builds a CommentListAdapter on a bare Activity and gives it one comment that Gson parses from
 * JSON. It turns time display on and checks that the row's text_time view is visible and shows the
 * comment's date as 2023年11月15日.
 */
package com.belvitix.customer.biz.social.share.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belvitix.customer.R;
import com.google.gson.Gson;
import com.jalvatro.bizcommon.commonapi.modle.Comment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;

/** A comment row of an adapter that shows times shows the comment's date. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // one sandbox with StartAppTest: the native libraries load once a JVM
public class CommentListAdapterTest {

    @Test
    public void aRowShowsTheCommentsDate() {
        // A plain Activity is enough as context for inflating the row.
        Activity act = Robolectric.buildActivity(Activity.class).setup().get();
        ArrayList<Comment> comments = new ArrayList<>();
        // time is in seconds since the epoch: 1700049600 is 2023-11-15 12:00 UTC, so the date
        // stays the 15th in any zone less than twelve hours ahead of UTC.
        comments.add(new Gson().fromJson("{\"type\":1,\"userName\":\"小桔\",\"message\":\"好用\",\"time\":1700049600}", Comment.class)); // noon UTC
        CommentListAdapter adapter = new CommentListAdapter(act);
        // Time display is switched on before setDatas, so the row built next shows it.
        adapter.setShowTime(true);
        adapter.setDatas(comments);
        // With a null convertView, a new row is inflated; the FrameLayout serves as its parent.
        View row = adapter.getView(0, null, new FrameLayout(act));
        TextView time = (TextView) row.findViewById(R.id.text_time);
        assertEquals(View.VISIBLE, time.getVisibility());
        assertEquals("2023年11月15日", time.getText().toString());
    }
}
