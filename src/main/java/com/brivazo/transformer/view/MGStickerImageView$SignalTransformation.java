/*
 * Picasso transformation that turns a loaded sticker image into its signal form through
 * SignalSticker.buildSignalBitmap, sized to the source bitmap's width and height.
 */
package com.brivazo.transformer.view;

import android.graphics.Bitmap;

import com.brivazo.transformersdk.SignalSticker;
import com.brivazo.transformersdk.data.StickerData;
import com.squareup.picasso.Transformation;

/**
 * 将加载到的图片转换为信号贴纸图片
 */
class MGStickerImageView$SignalTransformation implements Transformation {
	
	final MGStickerImageView sticker;
	private StickerData mData;
	private String mKey;
	
	public MGStickerImageView$SignalTransformation(MGStickerImageView sticker, StickerData data) {
		this.sticker = sticker;
		mData = data;
		mKey = data.img;
	}

	@Override
	public Bitmap transform(Bitmap source) {
		int[] imageSize = new int[] {source.getWidth(), source.getHeight()};
		Bitmap result = SignalSticker.buildSignalBitmap(mData, source, imageSize, sticker.getContext());
		// Picasso expects the source to be recycled when a different bitmap is returned; if the
		// builder returns the source unchanged, it must stay alive.
		if (result != source) {
			source.recycle();
		}
		return result;
	}

	@Override
	public String key() {
		// Picasso uses this key in its cache name, so the key is the sticker's image URL.
		return mKey;
	}
}
