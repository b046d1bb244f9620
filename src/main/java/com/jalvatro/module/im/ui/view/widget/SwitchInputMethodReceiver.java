/*
 * Handles input-method change broadcasts for IMMessageBottomBarView. It reads the new input method
 * id, stores it, and loads the keyboard height saved under that id. It writes the bar's
 * package-private fields directly. After the action check, it always hides both panels, clears the
 * panel flags and returns the window to adjust-resize.
 */
package com.jalvatro.module.im.ui.view.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.jalvatro.module.im.libs.sp.IMSharedPreferences;

/**
 * Holds the bar it updates. initSoftInput registers it and unregisterKeyBoardReceiver unregisters
 * it.
 */
class SwitchInputMethodReceiver extends BroadcastReceiver {
    final IMMessageBottomBarView bottomBar;

    SwitchInputMethodReceiver(IMMessageBottomBarView bottomBar) {
        this.bottomBar = bottomBar;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if(intent.getAction().equals("android.intent.action.INPUT_METHOD_CHANGED")) {
            bottomBar.mCurrentInputMethod = Settings.Secure.getString(context.
                    getContentResolver(),
                    Settings.Secure.DEFAULT_INPUT_METHOD);

            IMSharedPreferences.saveStringExtra(
                    context,
                    "keyboard_config.ini",
                    "default_inputmethod",
                    bottomBar.mCurrentInputMethod);

            // A height of 0 means nothing has been measured yet for this input method, and the
            // panel params below are then left as they are.
            int keyboardHeight = IMSharedPreferences.getIntegerExtra(
                    context,
                    "keyboard_config.ini",
                    bottomBar.mCurrentInputMethod);
            // A changed height updates the bar's field and, when non-zero, both panels' height
            // params in place. Focus goes to the text box so the new keyboard can open.
            if (bottomBar.keyboardHeight != keyboardHeight) {
                bottomBar.keyboardHeight = keyboardHeight;
                bottomBar.mMessageMorePanelView.setVisibility(View.GONE);
                bottomBar.mEmoGridView.setVisibility(View.GONE);
                bottomBar.mMessageEdit.requestFocus();

                if ((bottomBar.keyboardHeight != 0) && (bottomBar.mMessageMorePanelView.getLayoutParams().height != bottomBar.keyboardHeight)) {
                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) bottomBar.mMessageMorePanelView.getLayoutParams();
                    lp.height = bottomBar.keyboardHeight;
                }

                if ((bottomBar.keyboardHeight != 0) && (bottomBar.mEmoGridView.getLayoutParams().height != bottomBar.keyboardHeight)) {
                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) bottomBar.mEmoGridView.getLayoutParams();
                    lp.height = bottomBar.keyboardHeight;
                }
            } else {
                if ((bottomBar.mMessageMorePanelView.getVisibility() == View.GONE)
                        && (bottomBar.mEmoGridView.getVisibility() == View.GONE)) {
                    bottomBar.mMessageMorePanelView.setVisibility(View.VISIBLE);
                }
                bottomBar.mMessageEdit.requestFocus();
            }
        }

        //切换输入法时把更多面板/表情隐藏
        bottomBar.mMessageMorePanelView.setVisibility(View.GONE);
        bottomBar.mEmoGridView.setVisibility(View.GONE);
        // This runs for every broadcast, after either branch above. Both panels end hidden, both
        // flags are reset, and the window returns to adjust-resize.
        bottomBar.isShowEmoView = false;
        bottomBar.isShowPanelView = false;
        if (bottomBar.mActivity != null) {
            bottomBar.mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }
}
