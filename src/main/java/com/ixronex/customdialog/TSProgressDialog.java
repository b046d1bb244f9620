/*
 * Progress dialog with a fixed theme and layout; initView applies the cancel settings, sets the
 * layout, then looks up the message text and progress bar views. The one-argument constructor
 * makes it cancelable. showMessage sets the text, shows or hides the bar, then displays the
 * dialog.
 */
package com.ixronex.customdialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.belvitix.customer.R;

/**
 * 自定义progressdialog
 *
 */
public class TSProgressDialog extends Dialog {


    TextView messageView;
    ProgressBar progressBar;

    public TSProgressDialog(Context context) {
        super(context,R.style.Theme_Ts_ProgressDialog);
        initView(true);

    }

    public TSProgressDialog(Context context,boolean canCancel) {
        super(context,R.style.Theme_Ts_ProgressDialog);
        initView(canCancel);
    }

    private void initView(boolean canCancel) {
        setCancelable(canCancel);
        setCanceledOnTouchOutside(canCancel);
        setContentView(R.layout.view_progress);
        messageView = (TextView) findViewById(R.id.tv_message);
        progressBar = (ProgressBar) findViewById(R.id.progressbar);

    }


    public void showMessage(String msg, boolean clickback) {
        messageView.setText(msg);
        // true shows the spinner; false hides it with GONE, leaving only the message text.
        progressBar.setVisibility(clickback ? View.VISIBLE : View.GONE);
        show();
    }


}
