/*
 * Decodes a local image scaled to the given width and height in the background and shows it in a
 * PhotoView. Before decoding, the progress bar or the view is made visible depending on the
 * picture degree. Afterwards the bar is hidden and a decoded bitmap is cached under its path. A
 * null result is replaced by a placeholder drawable.
 */
package com.belvitix.customer.biz.hx;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ProgressBar;

import com.belvitix.customer.R;
import com.easemob.util.ImageUtils;

import uk.co.senab.photoview.PhotoView;

public class LoadLocalBigImgTask extends AsyncTask<Void, Void, Bitmap> {

	private PhotoView photoView;
	private ProgressBar progressBar;
	private String path;// 本地路径
	private int width;
	private int height;
	private Context context;

	public LoadLocalBigImgTask(Context context, String localPath, PhotoView photoView, ProgressBar progressBar,
			int width, int height) {
		this.context = context;
		this.path = localPath;
		this.photoView = photoView;
		this.progressBar = progressBar;
		this.width = width;
		this.height = height;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();

		// Any nonzero value from readPictureDegree shows the progress bar and hides the view until
		// showBitmap runs.
		if (ImageUtils.readPictureDegree(path) != 0) {
			progressBar.setVisibility(View.VISIBLE);
			photoView.setVisibility(View.INVISIBLE);
		} else {
			progressBar.setVisibility(View.INVISIBLE);
			photoView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected Bitmap doInBackground(Void... params) {
		return decodeBitmap(params);
	}

	protected Bitmap decodeBitmap(Void... params) {
		return ImageUtils.decodeScaleImage(path, width, height);
	}

	@Override
	protected void onPostExecute(Bitmap result) {
		showBitmap(result);
	}

	protected void showBitmap(Bitmap result) {
		super.onPostExecute(result);
		progressBar.setVisibility(View.INVISIBLE);
		photoView.setVisibility(View.VISIBLE);
		if (result != null) {
			ImageCache.getInstance().put(path, result);
		} else {
			// The placeholder is not cached, so a later load of the same path decodes again.
			result = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_no_image_l);
		}
		photoView.setImageBitmap(result);
	}

}
