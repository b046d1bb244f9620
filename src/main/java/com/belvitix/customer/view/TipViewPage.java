/*
 * Empty-state panel inflated from tipview_bg_layout, with an image, a main description and a
 * smaller description, each set through its own method.
 */
package com.belvitix.customer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvitix.customer.R;

public class TipViewPage extends RelativeLayout {

	TextView emptyDescView;
	TextView emptySmallDescView;
	ImageView emptyImageView;

	public TipViewPage(Context context) {
		super(context);
		initView(context);
	}

	public TipViewPage(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public TipViewPage(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	private void initView(Context context) {
		inflate(context, R.layout.tipview_bg_layout, this);

		emptyDescView = (TextView) findViewById(R.id.empty_text);
		emptySmallDescView = (TextView) findViewById(R.id.empty_small_text);
		emptyImageView = (ImageView) this.findViewById(R.id.empty_iniv);
	}

	public void setEmptyImg(int resId) {
		emptyImageView.setImageResource(resId);
	}

	public void setEmptyDesc(String desc) {
		emptyDescView.setText(desc);
	}

	/**
	 * Both texts switch together; INVISIBLE rather than GONE keeps the space they take in the
	 * layout.
	 */
	public void setEmptyDescVisable(boolean isV) {
		if (isV) {
			emptyDescView.setVisibility(VISIBLE);
			emptySmallDescView.setVisibility(VISIBLE);
		} else {
			emptyDescView.setVisibility(INVISIBLE);
			emptySmallDescView.setVisibility(INVISIBLE);
		}

	}

	/**
	 * Makes the small line visible on every call, which undoes an earlier
	 * setEmptyDescVisable(false) for this line only.
	 */
	public void setEmptySmallDesc(String desc) {
		emptySmallDescView.setVisibility(VISIBLE);
		emptySmallDescView.setText(desc);
	}

}
