/*
 * Callback for a dialog button press, receiving the dialog and an Integer-to-Boolean map.
 */
package com.jalvatro.module.im.ui.view.widget.dialog.listener;

import android.content.DialogInterface;

import java.util.Map;

public interface onBtnClickListener {

    void onClick(DialogInterface dialog, Map<Integer, Boolean> booleanMap);

}
