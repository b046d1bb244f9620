/*
 * Turns the floating panel into a set of pages the user can flip through. The panel's content is
 * fixed to a layout holding a ViewFlipper, and each subclass supplies the layout that is inflated
 * into it as the pages. showNext and showPrev set matching slide animations before each flip.
 * FlipperPageChangedEvent pairs the view now shown with the view being hidden.
 */
package com.brivazo.mgjpfbasesdk.fragment;

import android.support.annotation.CallSuper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ViewFlipper;

import com.brivazo.mgjpfbasesdk.R;

public abstract class PFAbsFlipperFloatingFragment extends PFFloatingFragment {
	private ViewFlipper mViewFlipper;

	/**
	 * Declared final so subclasses cannot replace the flipper layout; they supply their pages
	 * through getFlipperPagesLayout instead.
	 */
	@Override
	protected final int getContentLayout() {
		return R.layout.mgjpf_floating_fragment_flipper_base_layout;
	}

	@CallSuper
	@Override
	protected void setupSubViews(LayoutInflater inflater) {
		super.setupSubViews(inflater);
		// mMainContainer is assigned in super.setupSubViews, which also inflates this content
		// layout into it, so this lookup only works after the super call.
		mViewFlipper = (ViewFlipper) mMainContainer.findViewById(R.id.pf_floating_fragment_flipper);
		// The pages layout is attached straight into the flipper, so what it holds becomes the
		// flipper's pages.
		inflater.inflate(getFlipperPagesLayout(), mViewFlipper, true);
	}

	/**
	 * Next slides in from the right and out to the left; previous uses the mirror pair. Subclasses
	 * may override any of the four.
	 */
	protected int getNextInAnim() {
		return R.anim.mgjpf_view_anim_slide_in_from_right;
	}

	protected int getNextOutAnim() {
		return R.anim.mgjpf_view_anim_slide_out_to_left;
	}

	protected int getPrevInAnim() {
		return R.anim.mgjpf_view_anim_slide_in_from_left;
	}

	protected int getPrevOutAnim() {
		return R.anim.mgjpf_view_anim_slide_out_to_right;
	}

	protected abstract int getFlipperPagesLayout();

	public static class FlipperPageChangedEvent {
		//显示中的view
		public final View show;
		//即将要隐藏的view
		public final View gone;

		public FlipperPageChangedEvent(View show, View gone) {
			this.show = show;
			this.gone = gone;
		}
	}

	public void showNext() {
		// Both flip directions share one flipper, so the animations are set again on every call;
		// otherwise a forward flip would keep the backward slide left from the last showPrev.
		mViewFlipper.setInAnimation(getActivity(), getNextInAnim());
		mViewFlipper.setOutAnimation(getActivity(), getNextOutAnim());
		mViewFlipper.showNext();
	}

	public void showPrev() {
		mViewFlipper.setInAnimation(getActivity(), getPrevInAnim());
		mViewFlipper.setOutAnimation(getActivity(), getPrevOutAnim());
		mViewFlipper.showPrevious();
	}

	public View getCurrentView() {
		return mViewFlipper.getCurrentView();
	}
}
