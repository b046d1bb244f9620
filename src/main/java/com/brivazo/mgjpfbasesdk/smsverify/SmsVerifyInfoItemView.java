/*
 * A row view that shows a title next to a value. The constructor inflates a layout into itself,
 * looks up its two TextViews and fills them through setData, which can be called again later with
 * plain strings or with string resource ids.
 */
package com.brivazo.mgjpfbasesdk.smsverify;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivazo.mgjpfbasesdk.R;
import com.brivazo.mgjpfbasesdk.utils.PFScreenInfoUtils;

public class SmsVerifyInfoItemView extends RelativeLayout {
    private final TextView mTitleView;
    private final TextView mValueView;

    public SmsVerifyInfoItemView(Context context, String title, String value) {
        super(context);
        // Inflating with this as the root attaches the layout's views directly under this
        // RelativeLayout, which is why the findViewById calls below can reach them.
        LayoutInflater.from(context).inflate(R.layout.mgjpf_sms_verify_info_item, this);
        mTitleView = (TextView) findViewById(R.id.sms_verify_info_item_title);
        mValueView = (TextView) findViewById(R.id.sms_verify_info_item_value);
        setData(title, value);
    }

    public void setData(int key, int value) {
        setData(getString(key), getString(value));
    }

    public void setData(String key, String value) {
        mTitleView.setText(key);
        mValueView.setText(value);
    }

    private String getString(int res) {
        return getContext().getResources().getString(res);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        int padding = PFScreenInfoUtils.dpToPx(15);
        setPadding(padding, padding, padding, padding);
    }
}
