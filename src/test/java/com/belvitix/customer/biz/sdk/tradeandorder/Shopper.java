package com.belvitix.customer.biz.sdk.tradeandorder;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.belvitix.customer.AppStart;
import com.belvitix.customer.R;
import com.belvitix.customer.biz.sdk.user.Accounts;
import com.taltedex.net.volley.HttpCallBackBiz;
import com.taltedex.net.volley.response.BaseResp;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/** Test helper for the trade screens, which need a user: logs one in through the app's login screen and out again. */
public final class Shopper {

    private Shopper() {
    }

    /** Logs in as the program does (see Accounts). */
    public static void logIn(String phone, String password) {
        Accounts.logIn(phone, password);
    }

    /** Logs out through both account stores and forgets the account, so that no test finds it. */
    public static void logOut(String userId) {
        Accounts.logOut(userId);
    }

    /** Sends one of the app's own requests, given the callback it answers, and waits for its answer, which must be a success. */
    public static <T extends BaseResp> T answer(Consumer<HttpCallBackBiz<T>> request) {
        List<T> answers = new ArrayList<>();
        boolean[] done = new boolean[1];
        request.accept(new HttpCallBackBiz<T>() {
            @Override
            public void onSuccess(T resp) {
                answers.add(resp);
                done[0] = true;
            }

            @Override
            public void onFail(Exception e) {
                done[0] = true;
            }
        });
        assertTrue("no answer", AppStart.until(() -> done[0], 20));
        assertFalse("the request failed", answers.isEmpty());
        return answers.get(0);
    }

    /** Whether a toast with this text was shown (the app's ToastUtils reuses one toast, whose text is the latest). */
    public static boolean toasted(String text) {
        for (Toast t : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            View v = t.getView() == null ? null : t.getView().findViewById(R.id.text0);
            if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
                return true;
            }
        }
        return false;
    }

    /** A user's pause between two taps: the screens take taps closer than half a second as one. */
    public static void pause() {
        AppStart.until(() -> false, 1);
    }
}
