/*
 * Opens the page shown after a share is published the way a publisher does:
 * ShareOrderResultAct.launch is called from a plain activity, and the page is built from the
 * intent it started. No user is logged in, so btn1 must start a link containing login while the
 * page stays open. showsText searches the view tree depth-first for a TextView whose text matches
 * exactly.
 */
package com.belvitix.customer.biz.share;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvitix.customer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The page shown after a share order is published: its title, and "my shares" sends a logged-out user to login first. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareOrderResultActTest {

    @Test
    public void theResultPageSendsALoggedOutUserToLoginAndStaysOpen() {
        Activity publisher = Robolectric.buildActivity(Activity.class).setup().get();
        ShareOrderResultAct.launch(publisher, "12", "title", "desc", "/a.jpg", "http://m.shop.example/share/12");
        Intent launched = shadowOf(publisher).getNextStartedActivity();
        assertNotNull(launched);

        ShareOrderResultAct act = Robolectric.buildActivity(ShareOrderResultAct.class, launched).setup().get();
        assertTrue(showsText(act.getWindow().getDecorView(), "评价晒单"));

        act.findViewById(R.id.btn1).performClick();
        Intent next = shadowOf(act).getNextStartedActivity();
        assertNotNull(next);
        // The next start is matched by its data containing login, not by an activity class.
        assertTrue(String.valueOf(next.getData()), String.valueOf(next.getData()).contains("login"));
        assertFalse(act.isFinishing());
    }

    private static boolean showsText(View v, String text) {
        // An exact match only; a TextView whose text merely contains the words does not count.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (showsText(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
