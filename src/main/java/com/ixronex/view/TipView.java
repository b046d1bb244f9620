/*
 * Shows an empty-state panel, with an image and a message line inflated from cell_tipview into
 * this layout, plus setters that change either one.
 */
package com.ixronex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivazo.astonmartin.R;

public class TipView  extends RelativeLayout {

	ImageView mImgTip;
	TextView mTvTip;
	
	public TipView(Context context) {
		super(context);
		initView(context);
	}
	
	public TipView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}
	
	public TipView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}
	
	/**
	 * Every constructor runs this, so both views are found among this view's new children before
	 * any setter uses them.
	 */
	private void initView(Context context) {
		View.inflate(context, R.layout.cell_tipview, this);
		mTvTip = (TextView) findViewById(R.id.tv_tip);
		mImgTip = (ImageView) findViewById(R.id.img_tip);
	}
	
	/**
	 * 设置空页面上的描述为暂无直播
	 */
	public void setEmptyLive () {
		// Fixed message for an empty live list; it overwrites any text set through setEmptyDesc.
		mTvTip.setText("暂时没有直播哦");
	}
	
	/**
	 * 设置空页面上的图片
	 * 
	 * @param rid
	 */
	public void setEmptyImg(int rid) {
		mImgTip.setImageResource(rid);
	}
	
	/**
	 * 设置空页面上的描述
	 * 
	 * @param desc
	 */
	public void setEmptyDesc(String desc) {
		// Replaces the whole message line with desc.
		mTvTip.setText(desc);
	}
}
