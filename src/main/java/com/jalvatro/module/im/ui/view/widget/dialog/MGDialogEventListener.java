package com.jalvatro.module.im.ui.view.widget.dialog;

import android.content.DialogInterface;

import com.jalvatro.module.im.ui.view.widget.dialog.listener.onBtnClickListener;

import java.util.Map;

/**
 * A dialog button callback that needs neither the dialog nor the check states: onEvent runs when
 * the button is clicked.
 */
public abstract class MGDialogEventListener implements onBtnClickListener {

    public abstract void onEvent();

    @Override
    public void onClick(DialogInterface dialog, Map<Integer, Boolean> booleanMap) {
        onEvent();
    }
}
