/*
 * ImageView that loads a local image file through Picasso only while it is attached to a window,
 * plus static helpers that fetch a file's bitmap without a view. The setters record the path and
 * whether to fit the view or resize to a fixed size, and setImagePath starts the request through
 * beginProcess if the view is attached; otherwise onAttachedToWindow replays the stored path.
 * Detaching cancels the request and clears the bitmap. The proportion and heightBased attributes
 * let onMeasure derive one side from the other.
 */
package com.brivazo.transformer.gallery;

import com.belvitix.customer.R;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Target;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

public class MGFileImageView extends ImageView {

	protected String mPath;
	protected boolean isAttachedOnWindow;
	private int targetWidth;
	private int targetHeight;
	private boolean needResize;
	private boolean needFit;
	private RESIZE_TYPE mResizeType = RESIZE_TYPE.CENTER_CROP;

	private Drawable mDefaultDrawable;

	private float proportion;
	private boolean heightBased;

	/**
	 * Picasso keeps only a weak reference to a Target, so this map, shared by all instances and
	 * created on first use, holds each pending CancelableTarget until it reports success or
	 * failure.
	 */
	static HashMap<String, Target> mTargetMap;

	public MGFileImageView(Context context) {
		this(context, null);
	}

	public MGFileImageView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public MGFileImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MGFileImageView);
		// A proportion of 0 leaves measuring to ImageView.
		proportion = typedArray.getFloat(R.styleable.MGFileImageView_fileImageView_proportion, 0);
		heightBased = typedArray.getBoolean(R.styleable.MGFileImageView_fileImageView_heightBased, false);
		typedArray.recycle();
	}

	/**
	 * configure the request creator and load it into this view
	 */
	protected void beginProcess(RequestCreator requestCreator) {
		// fit() and resize() cannot be combined; each setter clears the other flag.
		if (needFit && needResize) {
			throw new IllegalArgumentException("fit and resize can not be use in same time!");
		}

		// In resize mode, a zero target width or height is rejected.
		if (needResize && (targetWidth == 0 || targetHeight == 0)) {
			throw new IllegalArgumentException("You need resize the bitmap but set target width(target height) zero. Do you really want do this?");
		}

		if (needFit) {
			requestCreator.fit();
		} else if (needResize) {
			if (mResizeType == RESIZE_TYPE.CENTER_CROP) {
				requestCreator.resize(this.targetWidth, this.targetHeight).centerCrop();
			} else {
				requestCreator.resize(this.targetWidth, this.targetHeight).centerInside();
			}
		}
		if (mDefaultDrawable != null) {
			requestCreator.placeholder(mDefaultDrawable).error(mDefaultDrawable);
		}
		// The fade-in animation is turned off below Honeycomb.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
			requestCreator.noFade();
		}
		// Loading into this view lets onDetachedFromWindow cancel the request with
		// cancelRequest(this).
		requestCreator.into(this);
	}

	public void setImagePath(String path) {
		// This branch is also hit from onAttachedToWindow when no path has been set yet.
		if (TextUtils.isEmpty(path)) {
			Log.w("MGFileImageView.java", "Empty path input!");
		} else {
			this.mPath = path;
			if (isAttachedOnWindow) {
				RequestCreator requestCreator = Picasso.with(getContext()).load(new File(path));
				beginProcess(requestCreator);
			}
		}
	}

	/**
	 * Clearing needResize keeps beginProcess from throwing when fit follows an earlier resize.
	 */
	public void setImageUriNeedFit(String path) {
		this.needFit = true;
		this.needResize = false;
		setImagePath(path);
	}

	public void setImageUriNeedResize(String path, int targetWidth, int targetHeight) {
		// Center crop is the default when no resize type is given.
		setImageUriNeedResize(path, targetWidth, targetHeight, RESIZE_TYPE.CENTER_CROP);
	}

	public void setImageUriNeedResize(String path, int targetWidth, int targetHeight, RESIZE_TYPE resizeType) {
		this.needResize = true;
		this.needFit = false;
		this.targetWidth = targetWidth;
		this.targetHeight = targetHeight;
		this.mResizeType = resizeType;
		setImagePath(path);
	}

	public void setDefaultImageResId(int resId) {
		if (resId > 0) {
			// Ids of zero or less are ignored, so the previous default drawable stays.
			mDefaultDrawable = getResources().getDrawable(resId);
		}
	}

	public void setDefaultImageDrawable(Drawable drawable) {
		if (drawable != null) {
			mDefaultDrawable = drawable;
		}
	}

	public void setDefaultImageBitmap(Bitmap bitmap) {
		if (bitmap != null && !bitmap.isRecycled()) {
			mDefaultDrawable = new BitmapDrawable(getResources(), bitmap);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (proportion != 0) {
			if (!heightBased) {
				int width = MeasureSpec.getSize(widthMeasureSpec);
				// For example, a width of 300 with a proportion of 0.75 gives an exact height of
				// 225; a height of 0 yields mode 0, which is UNSPECIFIED.
				int height = (int) (width * proportion);
				heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, height == 0 ? 0 : MeasureSpec.EXACTLY);
			} else {
				int height = MeasureSpec.getSize(heightMeasureSpec);
				// In height-based mode the width is derived instead: width = height * proportion.
				int width = (int) (height * proportion);
				widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, width == 0 ? 0 : MeasureSpec.EXACTLY);
			}
		}

		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	protected void onAttachedToWindow() {
		// The flag is set before the call so that the stored path actually loads.
		isAttachedOnWindow = true;
		setImagePath(mPath);
		super.onAttachedToWindow();
	}

	@Override
	protected void onDetachedFromWindow() {
		// Cancelling before clearing the bitmap stops a late result from repainting a detached
		// view.
		Picasso.with(getContext()).cancelRequest(this);
		isAttachedOnWindow = false;
		setImageBitmap(null);
		super.onDetachedFromWindow();
	}

	// ============ Static Method ===============

	public static void fetchBitmap(Context context, String path, TargetCallback callback) {
		// A null callback or an empty path is ignored without any callback.
		if (callback == null || TextUtils.isEmpty(path)) {
			return;
		}
		if (mTargetMap == null) {
			mTargetMap = new HashMap<String, Target>();
		}
		CancelableTarget cancelableTarget = new CancelableTarget(context, callback);
		// 保存起来，加载结束后移除
		mTargetMap.put(cancelableTarget.toString(), cancelableTarget);
		Picasso.with(context).load(new File(path)).into(cancelableTarget);
	}

	public static Bitmap fetchBitmapSync(Context context, String path) throws IOException {
		// This blocks the calling thread, and Picasso's get() refuses to run on the main thread.
		return Picasso.with(context).load(new File(path)).get();
	}

	public static enum RESIZE_TYPE {
		CENTER_CROP, CENTER_INSIDE
	}

	public interface TargetCallback {
		public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from);

		public void onBitmapFailed(Drawable errorDrawable);

		public void onPrepareLoad(Drawable placeHolderDrawable);
	}

	static class CancelableTarget implements Target {

		private Context mContext;
		private TargetCallback mCallback;

		public CancelableTarget(Context context, TargetCallback callback) {
			mContext = context;
			mCallback = callback;
		}

		@Override
		public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom loadedFrom) {
			// The target removes itself from the map and cancels its request before it hands the
			// bitmap on; onPrepareLoad only forwards the call.
			MGFileImageView.mTargetMap.remove(toString());
			Picasso.with(mContext).cancelRequest(this);
			mCallback.onBitmapLoaded(bitmap, loadedFrom);
		}

		@Override
		public void onBitmapFailed(Drawable drawable) {
			MGFileImageView.mTargetMap.remove(toString());
			Picasso.with(mContext).cancelRequest(this);
			mCallback.onBitmapFailed(drawable);
		}

		@Override
		public void onPrepareLoad(Drawable drawable) {
			mCallback.onPrepareLoad(drawable);
		}
	}
}
