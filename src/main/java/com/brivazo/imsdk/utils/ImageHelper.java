/*
 * Loads local images either as bitmaps or as compressed byte arrays, keeping them within size
 * limits. decodeBitmapFromFileWithHQ decodes at full size and shrinks through scaleBitmap only
 * when the image is very large, with a smaller fallback target. decodeBitmapFromFileWithLQByteArr
 * hands bounded decoding, EXIF rotation and compression to ImageTools. Errors, including
 * OutOfMemoryError, become a null result instead of being thrown.
 */
package com.brivazo.imsdk.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.brivazo.hotpatch.BreakPreverified;
import com.taltedex.amutil.ImageTools;
import com.taltedex.amutil.debug.TDebug;

/**
 * 图片相关处理类
 */
@SuppressWarnings("unused")
public class ImageHelper {

	private static final String TAG = "MGJ_ImageHelper";

	private static final int MAX_SIZE = 800;

	private static final int MIN_SIZE = 600;

	// 最大上传尺寸
	private static final int MAX_UPLOAD_WIDTH = 3072;
	private static final int MAX_UPLOAD_HEIGHT = 3072;

	public ImageHelper() {
		try {
			// hotpatch: reference BreakPreverified so the class is not pre-verified
			Class<BreakPreverified> preverified = BreakPreverified.class;
		} catch (Throwable e) {
		}
	}

	public static Bitmap decodeBitmapFromFileWithHQ(String filePath) {
		Bitmap bm = null;
		try {
			if (TextUtils.isEmpty(filePath)) {
				return null;
			}
			bm = BitmapFactory.decodeFile(filePath);

			if (null != bm) {
				// Both sides must exceed 3072, so a 4000x2000 image is returned unscaled. For
				// 6000x4000 the ratio is min(0.512, 0.768) = 0.512, which gives 3072x2048 and
				// keeps the aspect ratio.
				if (bm.getWidth() > MAX_UPLOAD_WIDTH && bm.getHeight() > MAX_UPLOAD_HEIGHT) {
					float ratio = Math.min((float) MAX_UPLOAD_WIDTH / bm.getWidth(), (float) MAX_UPLOAD_HEIGHT / bm.getHeight());
					Bitmap newbm = scaleBitmap(bm, Math.round(bm.getWidth() * ratio), Math.round(bm.getHeight() * ratio), false);
					// A null result means createScaledBitmap failed inside scaleBitmap, for
					// example from lack of memory. The method then retries with a 1024 bound; for
					// 6000x4000 lowRatio is about 0.1707, giving 1024x683.
					if (null == newbm) {
						if (bm.getWidth() > 1024 && bm.getHeight() > 1024) { // 如果压缩到3072*3072还oom的话:(
							float lowRatio = Math.min(1024f / bm.getWidth(), 1024f / bm.getHeight());
							newbm = scaleBitmap(bm, Math.round(bm.getWidth() * lowRatio), Math.round(bm.getHeight() * lowRatio), false);
						}
					}
				  // Passing false for oldDel keeps the full-size bitmap un-recycled. The result
				  // may still be null if both scaling attempts failed.
				  return newbm;
				}
			}

		} catch (OutOfMemoryError e) {
			e.printStackTrace();
			bm = null;
		} catch (Exception e) {
			e.printStackTrace();
			bm = null;
		}
		return bm;
	}

	/**
	 * 以最省内存的方式读取本地资源的图片
	 */
	public static byte[] decodeBitmapFromFileWithLQByteArr(String path, Bitmap.CompressFormat compressFormat, int reqwidth, int reqheight, int quality, int compress_size) {
		byte[] byteArr = null;
		Bitmap bitmap = null;
		long st = System.currentTimeMillis();

		// get orientation info
		int orientation = ImageTools.getExifRotation(path);

		// get compressed bitmap, scale it and compress it
		bitmap = ImageTools.decodeBoundedBitmap(path, reqwidth, reqheight);

		if (null != bitmap) {
			Bitmap sbmp = null;

			// An orientation of 0 means no EXIF rotation is needed, so the decoded bitmap is
			// compressed as it is.
			if (orientation != 0 && bitmap != null) {
				sbmp = ImageTools.rotateBitmap(bitmap, orientation, bitmap.getWidth(), bitmap.getHeight());
			} else {
				sbmp = bitmap;
			}
			byteArr = ImageTools.compressToLimit(sbmp, compressFormat, quality, compress_size);
		} else {
			// The elapsed time is logged only on this path, when bounded decoding returned no
			// bitmap.
			TDebug.debug(TAG, "bitmap handle coast_time " + (System.currentTimeMillis() - st));
		}
		return byteArr;
	}
	

	
	
	/**
	 * Returns the source itself when it already has the requested size, and null if scaling
	 * throws. The source is recycled only when oldDel is true and a separate bitmap was created.
	 */
	private static Bitmap scaleBitmap(Bitmap sourceBmp, int reqWidth, int reqHeight, boolean oldDel) {
		Bitmap outBmp = null;
		try {

			int bmpWidth = sourceBmp.getWidth();
			int bmpHeight = sourceBmp.getHeight();
			
			if ((bmpWidth != reqWidth) || (bmpHeight != reqHeight)) {
				outBmp = Bitmap.createScaledBitmap(sourceBmp, reqWidth, reqHeight, false);
				
				if(outBmp != sourceBmp && oldDel) {
					sourceBmp.recycle();
				}
			} else {
				outBmp = sourceBmp;
			}
		} catch (OutOfMemoryError e) {

		} catch (Exception ex) {

		}
		return outBmp;
	}
}
