/*
 * Loads bitmaps with Picasso and reports each result to an OnRequestListener. Every request wraps
 * its listener in a RequestTarget, which sits in a static pending set until Picasso answers,
 * because Picasso holds targets only weakly. URLs go through loadBitmap, and local files go
 * through requestBitmapFromFile. preloadBitmap keeps the last loaded bitmap in a static field.
 */
package com.belvitix.lib.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.belvitix.customer.util.TSAppUtil;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.File;

public class ImageRequestUtils {

	/**
	 * Overwritten by each successful preload, and null until one succeeds.
	 */
	public static Bitmap loadedBitmap;

	public interface OnRequestListener {
		public void onSuccess(Bitmap bitmap);

		public void onFailed();
	}

	public static class RequestTarget implements Target {
		/**
		 * May be null; the callbacks then only drop the target from the pending set.
		 */
		OnRequestListener listener;
		/** Picasso holds a Target only weakly: the pending ones are kept here until their answer comes. */
		static final java.util.Set<RequestTarget> PENDING = java.util.Collections.synchronizedSet(new java.util.HashSet<RequestTarget>());

		public RequestTarget(OnRequestListener listener) {
			this.listener = listener;
			// RequestTarget keeps Object identity equality, so every request is its own entry,
			// even with a shared listener.
			PENDING.add(this);
		}

		@Override
		public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
			PENDING.remove(this);
			if (listener != null) listener.onSuccess(bitmap);
		}

		@Override
		public void onBitmapFailed(Drawable errorDrawable) {
			PENDING.remove(this);
			if (listener != null) listener.onFailed();
		}

		@Override
		public void onPrepareLoad(Drawable placeHolderDrawable) {

		}
	}

	public static void loadBitmap(Context context, String url, final OnRequestListener listener) {
		if (TextUtils.isEmpty(url)) {
			if (listener != null) listener.onFailed();
			return;
		}
		RequestTarget target = new RequestTarget(listener);
		// Asynchronous: the listener runs later, after this method has returned (an empty url
		// fails at once, above).
		Picasso.with(context).load(url).into(target);
	}

	public static void requestBitmap(Context context, String url, OnRequestListener listener) {
		loadBitmap(context, url, listener);
	}

	/** Decodes a local picture scaled to fit within width x height. */
	public static void requestBitmapFromFile(Context context, String path, int width, int height, OnRequestListener listener) {
		RequestTarget target = new RequestTarget(listener);
		// centerInside keeps the aspect ratio, so a 4000x3000 photo asked for 1000x1000 comes out
		// 1000x750.
		Picasso.with(context).load(new File(path)).resize(width, height).centerInside().into(target);
	}

	public static void preloadBitmap(final String url) {
		if (TextUtils.isEmpty(url)) return;
		loadBitmap(TSAppUtil.app, url, new OnRequestListener() {
			@Override
			public void onSuccess(Bitmap bitmap) {
				loadedBitmap = bitmap;
			}

			@Override
			public void onFailed() {
			}
		});
	}
}
