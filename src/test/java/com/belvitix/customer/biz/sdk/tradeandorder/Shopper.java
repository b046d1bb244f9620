package com.belvitix.customer.biz.sdk.tradeandorder;

import com.belvitix.customer.AppStart;
import com.belvitix.customer.biz.sdk.user.Accounts;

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

    /** A user's pause between two taps: the screens take taps closer than half a second as one. */
    public static void pause() {
        AppStart.until(() -> false, 1);
    }
}
