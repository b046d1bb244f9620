package com.belvitix.customer.biz.find;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ixronex.directions.GuideLayerHelper;

/**
 * Any touch on a guide image dismisses it. Returning true consumes the touch, so it does not reach
 * the views underneath.
 */
class GuideTouchListener implements View.OnTouchListener
{

	final FindFragment fragment;
	final Context context;
	final ImageView guideView;
	final FrameLayout guideContainer;
	final int guideRes;
	final FrameLayout rootContainer;

	GuideTouchListener(final FindFragment fragment, final Context context
			,final ImageView guideView , final FrameLayout guideContainer
			, final int guideRes ,final FrameLayout rootContainer)
	{
		this.fragment = fragment;
		this.context = context;
		this.guideView = guideView;
		this.guideContainer = guideContainer;
		this.guideRes = guideRes;
		this.rootContainer = rootContainer;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event)
	{
		GuideLayerHelper glh = GuideLayerHelper.getInstance(context);
		guideView.setOnTouchListener(null);
		guideContainer.removeView(guideView);
		glh.setIsGuided(fragment.getClass().getCanonicalName(), guideRes);

		// The container is removed only when glh.isGuideLayerShouldShow is false for both guides after glh.setIsGuided has run
		// for this one. guideLayerId is then reset to -1, so the next placeGuideImage call builds
		// a new container.
		if (!glh.isGuideLayerShouldShow(fragment.getClass()
				.getCanonicalName(), fragment.buyerGuideRes)
				&& !glh.isGuideLayerShouldShow(fragment.getClass()
				.getCanonicalName(), fragment.shareGuideRes)) {
			fragment.guideLayerId = -1;
			rootContainer.removeView(guideContainer);
		}
		return true;
	}
}
