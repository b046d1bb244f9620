/*
 * Assembles a title-less dialog in code, with no layout resource. The setters only store values on
 * the builder, and create reads them once to build a vertical layout: the title, the message, then
 * a row of two equal-width buttons. Title and message are copied into the views when create runs,
 * so setting them later does not change a dialog already built. The button clicks, however, read
 * the listener fields at tap time, so a listener set after create still takes effect on that
 * dialog.
 */
package com.belvitix.customer.uiframe;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Builds the UpdateDialog: title, message, and the update (positive) and later (negative) buttons. */
public class UpdateDialog$Builder {
    private final Context context;
    private String title;
    private String message;
    private DialogInterface.OnClickListener positiveListener;
    private DialogInterface.OnClickListener negativeListener;

    public UpdateDialog$Builder(Context context) {
        this.context = context;
    }

    public UpdateDialog$Builder setTitle(String title) {
        this.title = title;
        return this;
    }

    public UpdateDialog$Builder setMessage(String message) {
        this.message = message;
        return this;
    }

    public UpdateDialog$Builder setPositiveButton(DialogInterface.OnClickListener listener) {
        this.positiveListener = listener;
        return this;
    }

    public UpdateDialog$Builder setNegativeButton(DialogInterface.OnClickListener listener) {
        this.negativeListener = listener;
        return this;
    }

    public UpdateDialog create() {
        final UpdateDialog dialog = new UpdateDialog(this.context);
        // FEATURE_NO_TITLE has to be requested before setContentView, which is why this comes
        // first and setContentView comes at the end of create; titleView draws the title instead.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 16dp converted to pixels and cut down to an int. At a density of 2.0 this gives 32 px,
        // and the message gets half of that (16 px) above and below.
        int pad = (int) (16 * this.context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this.context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        TextView titleView = new TextView(this.context);
        titleView.setText(this.title);
        titleView.setTextSize(18);
        root.addView(titleView);
        TextView messageView = new TextView(this.context);
        messageView.setText(this.message);
        messageView.setPadding(0, pad / 2, 0, pad / 2);
        root.addView(messageView);
        LinearLayout buttons = new LinearLayout(this.context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        Button negative = new Button(this.context);
        negative.setText("以后再说");
        negative.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (UpdateDialog$Builder.this.negativeListener != null) {
                    // The listener gets the dialog and BUTTON_NEGATIVE and must dismiss it itself
                    // if it wants to; otherwise the dialog stays open. With no listener set, the
                    // tap just dismisses.
                    UpdateDialog$Builder.this.negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                } else {
                    dialog.dismiss();
                }
            }
        });
        Button positive = new Button(this.context);
        positive.setText("立即更新");
        positive.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (UpdateDialog$Builder.this.positiveListener != null) {
                    UpdateDialog$Builder.this.positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                } else {
                    dialog.dismiss();
                }
            }
        });
        // A width of 0 with a weight of 1 on both buttons splits the row's width evenly between
        // them.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        buttons.addView(negative, lp);
        buttons.addView(positive, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);
        dialog.setContentView(root);
        return dialog;
    }
}
