/*
 * Loads a chat image thumbnail off the main thread and shows it in an ImageView. loadBitmap stores
 * the seven arguments in fields and decodes at most 160 by 160 pixels. It reads from imagePath, or
 * from localPath for sent messages. showBitmap then runs on the UI thread: it sets the image,
 * caches it under imagePath and attaches the click listener. With no bitmap, a failed message
 * status and a network, it starts a refetch thread instead.
 */
package com.belvitix.customer.biz.hx;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.easemob.chat.EMMessage;
import com.easemob.chat.EMMessage.ChatType;
import com.easemob.chat.EMMessage.Status;
import com.easemob.util.ImageUtils;

import java.io.File;

/**
 * 图片异步加载
 */
public class LoadImageTask extends AsyncTask<Object, Void, Bitmap> {

	private ImageView imageView = null;
	String localPath = null;
	String imagePath = null;
	String remotePath = null;
	ChatType chatType;
	Activity activity;
	EMMessage message = null;

	@Override
	protected Bitmap doInBackground(Object... args) {
		return loadBitmap(args);
	}

	@Override
	protected void onPostExecute(Bitmap image) {
		showBitmap(image);
	}

	/**
	 * args must be imagePath, localPath, remotePath, chat type, ImageView, Activity and EMMessage,
	 * in that order; a wrong type throws ClassCastException.
	 */
	protected Bitmap loadBitmap(Object... args) {
		imagePath = (String) args[0];
		localPath = (String) args[1];
		remotePath = (String) args[2];
		chatType = (ChatType) args[3];
		imageView = (ImageView) args[4];
		activity = (Activity) args[5];
		message = (EMMessage) args[6];
		File file = null;
		Bitmap bitmap = null;

		try {
			file = new File(imagePath);

		} catch (Exception e) {
			e.printStackTrace();
		}
		if (file != null && file.exists()) {
			bitmap = ImageUtils.decodeScaleImage(imagePath, 160, 160);

		} else {
			if (message.direct == EMMessage.Direct.SEND) {
				// 从本地获取图片(发送成功或者发送失败场景)
				bitmap = ImageUtils.decodeScaleImage(localPath, 160, 160);
			}
		}
		return bitmap;
	}

	protected void showBitmap(Bitmap image) {
		if (image != null) {
			imageView.setImageBitmap(image);
			ImageCache.getInstance().put(imagePath, image);
			imageView.setClickable(true);
			imageView.setTag(imagePath);
			imageView.setOnClickListener(new LoadImageTask$1(this));
		} else {
			if (message.status == EMMessage.Status.FAIL) {
				if (CommonUtils.isNetworkAvailable(activity)) {
					new Thread(new LoadImageTask$2(this)).start();
				}
			}
		}
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}
}
