package com.belvitix.customer.uiframe;

import android.app.Dialog;
import android.content.Context;

/**
 * The new-version dialog MainActivity shows on "checkout_update": a title, the release notes and
 * two buttons (update / later). Built by UpdateDialog$Builder. It is a direct subclass of Dialog:
 * MainActivity reaches Dialog's mShowing field through getSuperclass() for a forced update.
 */
public class UpdateDialog extends Dialog {

    public UpdateDialog(Context context) {
        super(context);
    }
}
