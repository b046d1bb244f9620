/*
 * Empty-state panel for vouchers with a single text line, inflated from tipview_voucher.
 */
package com.belvitix.customer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvitix.customer.R;

public class TipViewVoucher extends RelativeLayout {

	TextView emptyTextView;

	public TipViewVoucher(Context context) {
		super(context);
		initView(context);
	}

	public TipViewVoucher(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public TipViewVoucher(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	private void initView(Context context) {
		inflate(context, R.layout.tipview_voucher, this);

		emptyTextView = (TextView) findViewById(R.id.empty_text);
	}

	/**
	 * The given text is the format argument of the voucher_close string resource, so the view
	 * shows that resource with the argument filled in, not the argument alone.
	 */
	public void setEmptyText(String textString) {
		emptyTextView.setText(getResources().getString(R.string.voucher_close, textString));
	}

}
