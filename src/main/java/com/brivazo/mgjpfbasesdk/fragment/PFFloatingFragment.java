/*
 * Bottom-sliding panel built on PFBaseFragment. Its root layout holds a main container with a
 * title and a close icon, and the subclass's content layout is inflated under them. Setup slides
 * the container up. Tapping the root or the close icon asks PFViewAnimHelper to slide it down. The
 * helper's listener calls closeFragment when an animation ends, which pops the back stack.
 * mIsShowing tracks whether the panel is shown or being dismissed.
 */
package com.brivazo.mgjpfbasesdk.fragment;

import android.support.annotation.CallSuper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivazo.mgjpfbasesdk.R;
import com.brivazo.mgjpfbasesdk.utils.CheckUtils;
import com.brivazo.mgjpfbasesdk.utils.PFViewAnimHelper;

public abstract class PFFloatingFragment extends PFBaseFragment {
	protected ImageView mCloseIcon;
	protected TextView mTitle;
	protected ViewGroup mMainContainer;
	/**
	 * Set true on slide-up and false both when dismissal is requested and on close, so it is
	 * already false while the slide-down plays.
	 */
	private boolean mIsShowing;
	private PFViewAnimHelper mViewAnimHelper;

	abstract protected int getContentLayout();

	/**
	 * Redeclared abstract so every floating panel must return a valid string resource id for its
	 * title.
	 */
	@Override
	protected abstract int getTitle();

	@Override
	protected int getFragmentLayout() {
		return R.layout.mgjpf_floating_fragment_base_layout;
	}

	@CallSuper
	@Override
	protected void setupSubViews(LayoutInflater inflater) {
		// Asserts that the inflated root is a ViewGroup before views are looked up inside it.
		CheckUtils.checkAssert(mRootView instanceof ViewGroup, "mRootView = " + mRootView);
		//点击空白处关闭fragment
		mRootView.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				slideDownContentView();
			}
		});
		mMainContainer = (ViewGroup) mRootView.findViewById(R.id.pf_floating_fragment_main_container);
		mCloseIcon = (ImageView) mMainContainer.findViewById(R.id.pf_floating_fragment_close_icon);
		mCloseIcon.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v) {
				slideDownContentView();
			}
		});
		mTitle = (TextView) mMainContainer.findViewById(R.id.pf_floating_fragment_title);
		mTitle.setText(getTitle());
		// The subclass content is added to mMainContainer after the title and icon are wired, so
		// subclasses calling super first can look up their own views in the container.
		inflater.inflate(getContentLayout(), mMainContainer, true);
		// The helper must exist before slideUpContentView uses it; this order is required.
		initViewAnimHelper();
		slideUpContentView();
	}

	private void initViewAnimHelper() {
		mViewAnimHelper = new PFViewAnimHelper(getActivity(), mMainContainer, null, new Animation.AnimationListener() {
			@Override public void onAnimationStart(Animation animation) {

			}

			@Override public void onAnimationEnd(Animation animation) {
				// closeFragment pops the back stack and then calls onFragmentClosed, which clears
				// mIsShowing again.
				closeFragment();
			}

			@Override public void onAnimationRepeat(Animation animation) {

			}
		});
	}

	private void slideUpContentView() {
		mIsShowing = true;
		mViewAnimHelper.slideUp();
	}

	public void slideDownContentView() {
		slideDownContentView(false, true);
	}

	public void slideDownContentView(boolean skipAnim, boolean clickNothing) {
		// The flag is cleared before the animation starts, so isShowing reports false during the
		// slide-down.
		mIsShowing = false;
		mViewAnimHelper.slideDown();
	}

	public boolean isShowing() {
		return mIsShowing;
	}

	@Override
	protected void onFragmentClosed() {
		mIsShowing = false;
	}
}
