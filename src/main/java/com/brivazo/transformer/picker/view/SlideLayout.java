/*
 * Hosts a horizontal strip of adapter-supplied views and keeps one selected view centred on
 * screen. refreshView rebuilds the strip, and slideTo selects a position, wrapping out-of-range
 * values. Selecting calls the adapter's slideIn/slideOut, animates the strip's left margin so the
 * chosen view sits in the middle, and notifies the select listener. Horizontal flings are only
 * reported to mSlideListenner, which decides whether to call slideToNext or slideToPre. Those two
 * methods queue handler messages that show every view at once and hide the unselected ones after a
 * pause.
 */
package com.brivazo.transformer.picker.view;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.brivazo.transformer.picker.R;

public class SlideLayout extends HorizontalScrollView implements GestureDetector.OnGestureListener{
	
	public interface SlideListenner{
		void slideToNext();
		void slideToPre();
	}
	
	/**
	 * Receives fling results; onFling calls only this listener, so the layout changes selection
	 * only if the listener calls slideToNext/slideToPre back.
	 */
	public SlideListenner mSlideListenner;
	
	/**
	 * Supplies one child per position; slideTo passes the newly selected child to slideIn and the
	 * previously selected one to slideOut.
	 */
	public interface SlideAdapter {
		View getView(int postion);
		int getCount();
		void slideIn(View view, int position);
		void slideOut(View view, int postion);
	}
	
	public interface OnSelectListener {
		void onSelected(View view, int postion);
	}
	
	public SlideLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}
	
	public SlideLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}
	
	private UIHandler mUiHandler;
	public SlideLayout(Context context) {
		super(context);
		init(context);
	}
	private  GestureDetector mDetector;
	private SlideAdapter mAdapter;
	
	LinearLayout mLinearLayout;
	/**
	 * Children keyed by adapter position, filled by refreshView and walked by the show/hide
	 * methods.
	 */
	SparseArray<View> mViewCache;
	
	/**
	 * A hide message fires this many milliseconds after the last slide request.
	 */
	private static final int DELAY_TIME = 800;
	private static final int MSG_HIDE_ANIMATION = 10001;
	private static final int MSG_SHOW_ANIMATION = 10002;
	
	private void init(Context context) {
		mDetector = new GestureDetector(this);
		mUiHandler = new UIHandler(this);
		mViewCache = new SparseArray<View>();
		removeAllViews();
		setHorizontalScrollBarEnabled(false);
		mLinearLayout = new LinearLayout(context);
		mLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
		mLinearLayout.setGravity(Gravity.CENTER_VERTICAL);
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		addView(mLinearLayout, params);
	}

	/**
	 * Adapter count stored by refreshView and used as the modulus in slideToNext/slideToPre; it
	 * stays 0 until an adapter with items has been set.
	 */
	private int count = 0;
	public int slideToNext() {
		// With count 5 and index 4, next is (4 + 1) % 5 = 0, wrapping to the first view.
		int next = (mSelectIndex + 1) % count;
		// The show message is sent at once and the hide is delayed, so all views appear while
		// sliding and the others vanish 800 ms after the last slide.
		hideOtherFilterMsg();
		showOtherFilterMsg();
		slideTo(next);
		return next;
	}
	
	public int slideToPre() {
		// Java keeps the sign of the remainder, so index 0 gives (0 - 1) % 5 = -1; slideTo then
		// maps -1 to the last position, 4.
		int preIndex = (mSelectIndex - 1) % count;
		showOtherFilterMsg();
		hideOtherFilterMsg();
		slideTo(preIndex);
		return preIndex;
	}
	
	public void hideOtherFilterMsg() {
		// Dropping any pending hide restarts the 800 ms wait on each call, so rapid slides keep
		// every view visible.
		mUiHandler.removeMessages(MSG_HIDE_ANIMATION);
		Message msg = new Message();
		msg.what = MSG_HIDE_ANIMATION;
		mUiHandler.sendMessageDelayed(msg, DELAY_TIME);
	}
	
	
	public void hideOtherFileter() {
		// Only the selected view stays visible, and the background goes transparent.
		for (int i = 0; i < mViewCache.size(); i++) {
			View view = mViewCache.get(i);
			if (i != mSelectIndex) {
				view.setVisibility(View.INVISIBLE);
			}
		}
		setBackgroundColor(Color.TRANSPARENT);
	}
	
	public void showOtherFilter() {
		for (int i = 0; i < mViewCache.size(); i++) {
			View view = mViewCache.get(i);
			view.setVisibility(View.VISIBLE);
		}
		setBackgroundResource(R.color.picker_slide_layout_bg);
	}
	
	public void showOtherFilterMsg() {
		Message msg = new Message();
		msg.what = MSG_SHOW_ANIMATION;
		mUiHandler.sendMessage(msg);
	}
	
	/**
	 * Does nothing when the position is already selected, no adapter is set, or the adapter is
	 * empty.
	 */
	public void slideTo(int position) {
		if (position == mSelectIndex || mAdapter == null) {
			return;
		}
		int count = mAdapter.getCount();
		if (count == 0) {
			return;
		}
		// Out-of-range positions wrap: below 0 selects the last view, count or more selects the
		// first.
		if (position < 0) {
			position = count - 1;
		} else if (position >= count) {
			position = 0;
		}
		View view = mLinearLayout.getChildAt(position);
		mAdapter.slideIn(view, position);
		// -1 means nothing is selected yet, so there is no view to slide out.
		if (mSelectIndex != -1) {
			view = mLinearLayout.getChildAt(mSelectIndex);
			mAdapter.slideOut(view, mSelectIndex);
		}
		view = mLinearLayout.getChildAt(position);
		scrollToMiddle(view);
		// The listener runs before mSelectIndex is updated, so getSelectIndex still returns the
		// previous index inside the callback.
		if (mSelectListener != null) {
			mSelectListener.onSelected(view, position);
		}
		mSelectIndex = position;
	}
	
	private void scrollToMiddle(final View view) {
		// Posting waits until the view has been laid out, so its left edge and width are known.
		view.post(new Runnable() {
			
			@Override
			public void run() {
				int screenWidth = 0;
				int x = (int) view.getX();
				DisplayMetrics dm = new DisplayMetrics();
				((Activity)getContext()).getWindowManager().getDefaultDisplay().getMetrics(dm);
				screenWidth = dm.widthPixels;
				int left = view.getLeft() - getScrollX(); 
				// The new margin puts the view's centre at mid-screen: screen 1080, left 600 after
				// scroll, width 200 gives 540 - 600 - 100 = -160.
				int LeftMargin = screenWidth/2 - left -view.getWidth()/2;
				final MarginLayoutParams lp = (MarginLayoutParams) mLinearLayout.getLayoutParams();
				// Animates the strip's left margin from its current value to the target over 300
				// ms, reapplying the params on each frame.
				ValueAnimator anim = ValueAnimator.ofInt(lp.leftMargin,LeftMargin);
				anim.setDuration(300);
				anim.setInterpolator(new DecelerateInterpolator());
				anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
					@Override
					public void onAnimationUpdate(ValueAnimator animation) {
						lp.leftMargin = (Integer) (animation.getAnimatedValue());
						mLinearLayout.setLayoutParams(lp);
					}
				});
				anim.start();
			}
		});
	}
	
	public void refreshView() {
		refreshView(0);
	}
	
	public void refreshView(int selectIndex) {
		if (mAdapter == null) {
			return;
		}
		int count = mAdapter.getCount();
		if (count == 0) {
			return;
		}
		this.count = mAdapter.getCount();
		mLinearLayout.removeAllViews();
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		mLinearLayout.setGravity(Gravity.CENTER_VERTICAL);
		// Equal weights give every child the same share of the strip's width.
		params.weight = 1.0f;
		for (int i = 0; i < count; i++) {
			View view = mAdapter.getView(i);
			if (view != null) {
				mLinearLayout.addView(view, params);
				mViewCache.put(i, view);
				// The tag records each view's adapter position.
				view.setTag(i);
			}
		}
		
		// The rebuilt views have no selection yet, so selectIndex is always slid in and centred.
		mSelectIndex = -1;
		slideTo(selectIndex);
	}
	
	private OnSelectListener mSelectListener;
	private int mSelectIndex = -1;
	
	public int getSelectIndex() {
		return mSelectIndex;
	}
	
	public void setAdapter(SlideAdapter adapter) {
		if (adapter != null) {
			mAdapter = adapter;
			refreshView();
			slideTo(0);
		}
	}	
	
	public void setOnSelectListener(OnSelectListener listener) {
		mSelectListener = listener;
	}
	
	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The gesture detector sees every event first, and normal scrolling still happens through
		// super.
		mDetector.onTouchEvent(event);
		return super.onTouchEvent(event);
	}
	
	@Override
	public void onShowPress(MotionEvent e) {
		
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {
	}
	
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		if (e1 == null || e2 ==null) {
			return false;
		}
		int distence = Math.abs((int)(e1.getX() - e2.getX()));
		// A fling counts only if the finger travelled more than 150 px horizontally.
		if (mSlideListenner != null && 	distence > 150) {
			// Positive velocityX is a rightward fling, which maps to the previous item.
			if (velocityX > 0) {
				mSlideListenner.slideToPre();
			} else {
				mSlideListenner.slideToNext();
			}
		}
		return false;
	}
	

	public void setTopMargin(int topMargin) {
		// The parent must be a RelativeLayout, or this cast fails.
		RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) getLayoutParams();
		lp.topMargin = topMargin;
		setLayoutParams(lp);	
	}
	
	/**
	 * Created in init, this handler runs messages on the looper of the thread that built the
	 * layout.
	 */
	class UIHandler extends Handler{
		final SlideLayout slideLayout;

		UIHandler(SlideLayout slideLayout) {
			super();
			this.slideLayout = slideLayout;
		}
		
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case MSG_HIDE_ANIMATION:
				slideLayout.hideOtherFileter();
				break;
			case MSG_SHOW_ANIMATION:
				slideLayout.showOtherFilter();
				break;
			}
		}
	}
	
}
