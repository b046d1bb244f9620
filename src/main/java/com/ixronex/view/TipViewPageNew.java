/*
 * Shows an empty-state panel with an image and an optional clickable text button, inflated from
 * cell_page_tipview_new. The button is shown by setEmptyButton, which also supplies its text and
 * listener.
 */
package com.ixronex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivazo.astonmartin.R;

public class TipViewPageNew  extends RelativeLayout {

	ImageView mImgTip;
	TextView mTvEmpty;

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

	/**
	 * Called from every constructor so mImgTip and mTvEmpty are ready before any setter runs.
	 */
	private void initView(Context context) {
		View.inflate(context, R.layout.cell_page_tipview_new, this);
		mImgTip = (ImageView) findViewById(R.id.img_tip);
		mTvEmpty = (TextView) findViewById(R.id.tv_empty_click);
	}

	/**
	 * 设置空页面上的图片
	 * 
	 * @param resId
	 */
	public void setEmptyImg(int resId) {
		mImgTip.setImageResource(resId);
	}

	/**
	 * 设置空页面上的按钮
	 * 
	 * @param text
	 * @param onClickListener
	 */
	public void setEmptyButton(String text, OnClickListener onClickListener) {
		mTvEmpty.setText(text);
		// Visibility is switched on together with the text and listener, so callers do not show
		// the button separately.
		mTvEmpty.setVisibility(VISIBLE);
		mTvEmpty.setOnClickListener(onClickListener);
	}
}
