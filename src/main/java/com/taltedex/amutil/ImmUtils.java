package com.taltedex.amutil;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Shows and hides the soft keyboard for a view.
 */
public class ImmUtils {

    private static final long TOGGLE_DELAY_MS = 200;

    private static InputMethodManager imm(View view) {
        return (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static void hideKeyboard(View view) {
        if (view == null) return;
        InputMethodManager imm = imm(view);
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void showKeyboard(View view) {
        if (view == null) return;
        view.requestFocus();
        InputMethodManager imm = imm(view);
        if (imm != null) imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    /** Focuses the view and opens the keyboard a moment later, once the view is laid out. */
    public static void toggleKeyboardDelayed(final View view) {
        if (view == null) return;
        view.requestFocus();
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                showKeyboard(view);
            }
        }, TOGGLE_DELAY_MS);
    }
}
