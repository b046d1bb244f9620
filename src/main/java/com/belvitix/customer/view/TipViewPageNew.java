/*
 * Empty-state panel inflated from tipview_bg_new_layout. Its only settable part is the image,
 * changed through setEmptyImg with a drawable resource id.
 */
package com.belvitix.customer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.belvitix.customer.R;

public class TipViewPageNew extends RelativeLayout {

	ImageView emptyImageView;

	public TipViewPageNew(Context context) {
		super(context);
		initView(context);
	}

	public TipViewPageNew(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public TipViewPageNew(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	private void initView(Context context) {
		inflate(context, R.layout.tipview_bg_new_layout, this);

		emptyImageView = (ImageView) this.findViewById(R.id.empty_iniv);
	}

	public void setEmptyImg(int resId) {
		emptyImageView.setImageResource(resId);
	}

}
