/*
 * A themed progress dialog with a message label and a spinner. Each constructor applies the same
 * style, sets how the dialog may be cancelled and inflates its layout. show(String, boolean) then
 * fills those views and displays the dialog.
 */
package com.ixronex.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.belvitix.customer.R;
import com.brivazo.hotpatch.BreakPreverified;

public class TSProgressDialog extends Dialog {
    TextView mTvMessage;
    ProgressBar mProgressBar;

    public TSProgressDialog(Context context) {
        super(context, R.style.Theme_Ts_ProgressDialog);
        try {
            Class<BreakPreverified> clzBreakPreverified = BreakPreverified.class;
        } catch (Throwable e) {
        }
        initView(true);
    }

    public TSProgressDialog(Context context, boolean cancelable) {
        super(context, R.style.Theme_Ts_ProgressDialog);
        initView(cancelable);
    }

    private void initView(boolean cancelable) {
        // One flag controls both back-key cancel and outside-touch cancel, so a non-cancelable
        // dialog can be dismissed neither way.
        this.setCancelable(cancelable);
        this.setCanceledOnTouchOutside(cancelable);
        setContentView(R.layout.view_progress);

        mTvMessage = (TextView) findViewById(R.id.tv_message);
        mProgressBar = (ProgressBar) findViewById(R.id.progressbar);
    }

    public void show(String title, boolean showProgress) {
        mTvMessage.setText(title);
        // GONE rather than INVISIBLE, so a hidden spinner takes no layout space.
        mProgressBar.setVisibility(showProgress ? View.VISIBLE : View.GONE);
        this.show();
    }

    public void setIsTransparent(boolean isTransparent) {
        // Only true has an effect, setting a fully transparent colour; false leaves whatever
        // background is already set.
        if (isTransparent) findViewById(R.id.rl_whole).setBackgroundColor(Color.parseColor("#00000000"));
    }
}
