/*
 * MGDialog subclass that only passes a context, and optionally a theme, to its parent.
 */
package com.brivazo.base.service.uname;

import android.content.Context;

import com.brivazo.uikit.dialog.MGDialog;

public class MGCheckUnameDialog extends MGDialog {

    public MGCheckUnameDialog(Context context) {
        super(context);
    }

    public MGCheckUnameDialog(Context context, int theme) {
        super(context, theme);
    }
}
