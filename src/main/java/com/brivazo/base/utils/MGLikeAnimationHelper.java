/*
 * Plays a two-stage 3D flip on a like button: the container turns from 0 to 90 degrees, the image
 * is swapped to the like or unlike resource while edge-on, then it turns from 90 to 180 degrees
 * and the optional listener is told the flip ended. The first stage's end callback starts the
 * second, and both stages are kept in fields so a new call can cancel a flip still running. The
 * resource ids are read when the first stage ends, so setLikeAndUnLikeId also affects a flip
 * already in progress.
 */
package com.brivazo.base.utils;

import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivazo.base.anim.Rotate3dAnimation;
import com.brivazo.hotpatch.BreakPreverified;

public class MGLikeAnimationHelper {
	/**
	 * Duration in milliseconds of each stage, so a full flip takes about 500 ms.
	 */
	public static final int ANIMATION_TIME = 250;
	ViewGroup mLikeContainer;
	ImageView mLikeImageView;
	AnimationListener mListener;
	int mLikeId;
	int mUnLikeId;

	private TextView mLikeTextView;

	public MGLikeAnimationHelper(ViewGroup likeContainer,TextView likeTextView, ImageView likeImageView, AnimationListener listener, int likeId, int unLikeId) {
		try {
			Class<BreakPreverified> c = BreakPreverified.class;
		} catch (Throwable t) {

		}
		mLikeContainer = likeContainer;
		mLikeTextView = likeTextView;
		mLikeImageView = likeImageView;
		mListener = listener;
		mLikeId = likeId;
		mUnLikeId = unLikeId;
	}
	
	public void setLikeAndUnLikeId(int likeId, int unLikeId){
		mLikeId = likeId;
		mUnLikeId = unLikeId;
	}

	private Rotate3dAnimation mRotation1;
	Rotate3dAnimation mRotation2;
	/**
	 * Cancels both earlier stages before building new ones; the pivot is the container's current
	 * center, so it needs its laid-out size to turn about its middle.
	 */
	public void applyRotation(final boolean isLike) {
		if (mRotation1 != null) {
			mRotation1.cancel();
		}
		if (mRotation2 != null) {
			mRotation2.cancel();
		}
		final float centerX = mLikeContainer.getWidth() / 2.0f;
		final float centerY = mLikeContainer.getHeight() / 2.0f;
		float ZOOM = 310.0f;
		mRotation1 = new Rotate3dAnimation(0, 90, centerX, centerY, ZOOM, true);
		mRotation1.setDuration(ANIMATION_TIME);
		// Fill-after holds the container at 90 degrees, edge-on, until the second stage starts.
		mRotation1.setFillAfter(true);
		mRotation1.setInterpolator(new AccelerateInterpolator());
		mRotation1.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// Runs when the container is edge-on, so the image swap happens at the turn's
				// midpoint.
				if (isLike) {
					mLikeImageView.setImageResource(mLikeId);
				} else {
					mLikeImageView.setImageResource(mUnLikeId);
				}
                // mRotation2 is already built here, because the first stage is started only after
                // both stages are set up.
                mLikeContainer.startAnimation(mRotation2);
			}
		});

		mRotation2 = new Rotate3dAnimation(90, 180, centerX, centerY, ZOOM, false);
		mRotation2.setDuration(ANIMATION_TIME);
		mRotation2.setFillAfter(true);
		// The first stage accelerates into 90 degrees and this one decelerates out of it, easing
		// both ends of the flip.
		mRotation2.setInterpolator(new DecelerateInterpolator());
		mRotation2.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// The listener is optional; null skips the callback.
				if (mListener != null) {
					mListener.onAnimationEnd();
				}
			}
		});
		mLikeContainer.startAnimation(mRotation1);
	}

	public interface AnimationListener {
		public void onAnimationEnd();
	}

}
