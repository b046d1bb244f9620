/*
 * Shows an empty-state page with an image, a main and a small description, and an optional button
 * that opens the main screen via TS2Act.toMain. Callers configure it through the setters after it
 * is built.
 */
package com.jalvatro.bizcommon.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvatro.bizcommon.R;
import com.jalvatro.bizcommon.jump.TS2Act;

public class TipViewPage extends RelativeLayout {

	Context mContext;
	TextView mTvTip;
	TextView mTvTipSmall;
	ImageView mImgTip;
	private Button toCollectBtn;
	
	/**
	 * The one- and two-argument constructors chain to the three-argument one, so initView runs
	 * exactly once on every path.
	 */
	public TipViewPage(Context context) {
		this(context, null);
	}

	public TipViewPage(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	
	public TipViewPage(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
        mContext = context;
        initView(context);
    }

    private void initView(Context context){
        inflate(context, R.layout.cell_page_tipview, this);
		mTvTip = (TextView) findViewById(R.id.tv_empty);
		mTvTipSmall = (TextView) findViewById(R.id.tv_empty_small);
		mImgTip = (ImageView) findViewById(R.id.img_tip);
		toCollectBtn = (Button) findViewById(R.id.btn_like_empty);
    }

	public void setEmptyImg(int resId){
		mImgTip.setImageResource(resId);
	}

	/**
	 * A new click listener is set each time the button is shown. Hiding it uses GONE, so the
	 * button takes no layout space.
	 */
	public void showEmptyBtn(boolean isVisible) {
		if (isVisible) {
			toCollectBtn.setVisibility(View.VISIBLE);
			toCollectBtn.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					TS2Act.toMain(mContext, 2);
				}
			});
		} else {
			toCollectBtn.setVisibility(View.GONE);
		}
	}
	
	public void setEmptyDesc(String text){
		mTvTip.setText(text);
	}

	/**
	 * Both description lines are toggled together.
	 */
	public void setEmptyDescVisable(boolean isVisable) {
		if (isVisable) {
			mTvTip.setVisibility(View.VISIBLE);
			mTvTipSmall.setVisibility(View.VISIBLE);
		} else {
			mTvTip.setVisibility(View.GONE);
			mTvTipSmall.setVisibility(View.GONE);
		}
	}
	
	/**
	 * This forces the small line visible even after setEmptyDescVisable(false), but the main line
	 * stays hidden.
	 */
	public void setEmptySmallDesc(String text) {
		mTvTipSmall.setVisibility(View.VISIBLE);
		mTvTipSmall.setText(text);
	}
	
}
