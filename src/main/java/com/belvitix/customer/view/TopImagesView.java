/*
 * Shows a horizontally paged image banner with a circle page indicator, sized to a width:height
 * ratio of the screen width. Setup inflates the layout, sizes the pager, attaches an adapter and
 * styles the indicator. setIBanners then fills the adapter held in the field and re-attaches it
 * through clear(), and refresh() notifies that same adapter. The indicator is hidden when there is
 * at most one banner.
 */
package com.belvitix.customer.view;

import com.ixronex.view.BannerViewPager;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.jalvatro.bizcommon.adapter.TopImagePagerAdapter;
import com.jalvatro.bizcommon.adapter.TopImagePagerAdapter$ClickCallBackListener;
import com.belvitix.customer.util.ArrayUtils;
import com.belvitix.customer.util.Utils;
import com.belvitix.customer.R;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.List;

public class TopImagesView extends RelativeLayout {

	private TopImagePagerAdapter adapter;
	private BannerViewPager topViewPager;
	private CirclePageIndicator indicator;

	public BannerViewPager getTopViewPager() {
		return topViewPager;
	}

    public TopImagesView(Context context) {
        // Without ratio arguments the pager is square, so its height equals the screen width.
        this(context, 1, 1);
    }

    public TopImagesView(Context context, int widthRatio, int heightRatio) {
        super(context);
        setup(context, widthRatio, heightRatio);
    }

    public TopImagesView(Context context, AttributeSet attrs) {
        super(context, attrs);
	    init(context);
    }

    public TopImagesView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
	    init(context);
    }

	private void init(Context context) {
		setup(context, 1, 1);
	}

	private void setup(Context context, int widthRatio, int heightRatio) {
		inflate(context, R.layout.view_top_images, this);
		topViewPager = (BannerViewPager) findViewById(R.id.top_pager);
		setAspectRatio(widthRatio, heightRatio);
		indicator = (CirclePageIndicator) findViewById(R.id.indicator);
		// The pager and indicator are bound to this first adapter. The field is replaced at the
		// end of setup, and that later adapter is the one setIBanners fills and clear() attaches.
		adapter = new TopImagePagerAdapter(context);
		topViewPager.setAdapter(adapter);
		indicator.setViewPager(topViewPager);
		indicator.setPageColor(Color.parseColor("#88ffffff"));
		indicator.setFillColor(Color.parseColor("#ccff5953"));
		indicator.setStrokeWidth(0);
		adapter = new TopImagePagerAdapter(getContext());
	}

	public void setAspectRatio(int widthRatio, int heightRatio) {
		// Height is the screen width scaled by heightRatio/widthRatio in float, so width 1080 with
		// ratio 2:1 gives 540.
		int height = (int) (Utils.getScreenWidth(getContext()) * heightRatio * 1.0f / widthRatio * 1.0f);
		RelativeLayout.LayoutParams params = new LayoutParams(
				LayoutParams.MATCH_PARENT, height);
		topViewPager.setLayoutParams(params);
	}

	public void clear() {
		topViewPager.setAdapter(adapter);
	}

	public void setIBanners(List<IBanner> iBanners) {
		if (!ArrayUtils.isNullOrEmpty(iBanners)) {
			adapter.setImages(new java.util.ArrayList<com.ixronex.view.IBanner>(iBanners));

			// A single banner needs no page dots, so the indicator is hidden; two or more banners
			// show it again.
			if (iBanners.size() <= 1) {
				indicator.setVisibility(View.GONE);
			}else {
				indicator.setVisibility(View.VISIBLE);
			}

			clear();
		}
	}

	public void refresh() {
		adapter.notifyDataSetChanged();
	}

	public void setCallBackListener(TopImagePagerAdapter$ClickCallBackListener callBackListener) {
		if (adapter != null) {
			adapter.setCallBackListener(callBackListener);
		}
	}

}
