/*
 * Measures the video view from the parent's offered sizes and the display size, without calling
 * the superclass measure, so the video's own dimensions play no part. On a landscape display the
 * offered width and height are each capped at the display's pixel size; in portrait they are used
 * as given.
 */
package com.brivazo.base.view.vedio;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.VideoView;

public class FullScreenVideoView extends VideoView {

	/**
	 * Kept only for callers through the getters and setters; onMeasure never reads it.
	 */
	private int videoWidth;
	private int videoHeight;

	public FullScreenVideoView(Context context) {
		super(context);
	}

	public FullScreenVideoView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public FullScreenVideoView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		int screenHeight = metrics.heightPixels;
		int screenWidth = metrics.widthPixels;
		// Only the sizes of the measure specs are compared and set, without their mode bits.
		widthMeasureSpec = MeasureSpec.getSize(widthMeasureSpec);
		heightMeasureSpec = MeasureSpec.getSize(heightMeasureSpec);
		// Landscape means the display width is greater than its height. Portrait passes the
		// incoming sizes through unchanged.
		if (screenWidth > screenHeight) {
			// Example: on a 1920x1080 landscape display, an offer of 2000x1200 measures 1920x1080,
			// while 1280x720 stays 1280x720.
			widthMeasureSpec = widthMeasureSpec > screenWidth ? screenWidth : widthMeasureSpec;
			heightMeasureSpec = heightMeasureSpec > screenHeight ? screenHeight : heightMeasureSpec;
			setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
		} else {
			setMeasuredDimension(widthMeasureSpec, heightMeasureSpec);
		}
	}

	public int getVideoWidth() {
		return videoWidth;
	}

	public void setVideoWidth(int videoWidth) {
		this.videoWidth = videoWidth;
	}

	public int getVideoHeight() {
		return videoHeight;
	}

	public void setVideoHeight(int videoHeight) {
		this.videoHeight = videoHeight;
	}

	@Override
	protected void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

}
