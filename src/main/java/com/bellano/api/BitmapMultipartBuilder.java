/*
 * Turns BitmapMultipart values into multipart request pieces. One helper wraps a Bitmap with
 * default names, one builds a complete form body with text fields and images, and one returns
 * image parts keyed by their header maps for a caller to add. Bitmaps are compressed to JPEG at
 * the given quality, a part with a file is sent from that file, and a part with neither source
 * adds nothing.
 */
package com.bellano.api;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.ixronex.net.AMMediaType;
import com.ixronex.net.AMMultiPartBuilder;
import com.ixronex.net.AMRequestBody;
import com.brivazo.hotpatch.BreakPreverified;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class BitmapMultipartBuilder {
	BitmapMultipartBuilder() {
		try {
			Class<BreakPreverified> c = BreakPreverified.class;
		} catch (Throwable e) {
		}
	}

	public static BitmapMultipart makeBitmapMultipart(String name, Bitmap bitmap) {
		BitmapMultipart multipart;
		if (bitmap != null) {
			// An empty or null name becomes "image". The filename is always "image.jpg", and a
			// null bitmap yields null rather than a part.
			if (TextUtils.isEmpty(name)) {
				name = "image";
			}

			multipart = new BitmapMultipart(name, "image.jpg", bitmap);
		} else {
			multipart = null;
		}

		return multipart;
	}

	@Deprecated
	public static AMRequestBody makePostImageRequestBody(Map<String, String> params, List<BitmapMultipart> imagePaths, int quality) {
		AMMultiPartBuilder builder = (new AMMultiPartBuilder()).type(AMMultiPartBuilder.FORM);
		// Entries with a null key are skipped, and each value is sent as given with no media type.
		if (params != null && params.size() > 0) {
			for (Map.Entry<String, String> entry : params.entrySet()) {
				if (entry.getKey() != null) {
					Map<String, String> headers = new HashMap<>();
					headers.put("Content-Disposition", "form-data; name=\"" + entry.getKey() + "\"");
					builder.addPart(headers, AMRequestBody.create((AMMediaType) null, entry.getValue()));
				}
			}
		}

		int count = imagePaths == null ? 0 : imagePaths.size();

		for(int i = 0; i < count; ++i) {
			BitmapMultipart multipart = imagePaths.get(i);
			if (multipart != null) {
				String name = multipart.name == null ? "image" : multipart.name;
				String filename = multipart.filename == null ? "image.jpg" : multipart.filename;
				Map<String, String> headers = new HashMap<>();
				headers.put("Content-Disposition", "form-data; name=\"" + name + "\"; filename=\"" + filename + "\"");
				AMMediaType mediaType = AMMediaType.parse("image/jpeg");
				// A bitmap wins when both sources are set; quality is passed to Bitmap.compress,
				// which takes 0 to 100.
				if (multipart.bitmap != null) {
					Bitmap bitmap = multipart.bitmap;
					ByteArrayOutputStream stream = new ByteArrayOutputStream();
					bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);
					builder.addPart(headers, AMRequestBody.create(mediaType, stream.toByteArray()));
				} else if (multipart.file != null) {
					builder.addPart(headers, AMRequestBody.create(mediaType, multipart.file));
				}
			}
		}

		return builder.build();
	}

	public static Map<Map<String, String>, AMRequestBody> makePostImageParts(List<BitmapMultipart> imagePaths, int quality) {
		// Header maps are HashMap keys compared by content, so parts with the same name and
		// filename keep only the last one. For example, two multiparts with null name and filename
		// both become name "image" and filename "image.jpg", leaving one entry. Part order is not
		// kept.
		Map<Map<String, String>, AMRequestBody> parts = new HashMap<>();
		int count = imagePaths == null ? 0 : imagePaths.size();

		for(int i = 0; i < count; ++i) {
			BitmapMultipart multipart = imagePaths.get(i);
			if (multipart != null) {
				String name = multipart.name == null ? "image" : multipart.name;
				String filename = multipart.filename == null ? "image.jpg" : multipart.filename;
				Map<String, String> headers = new HashMap<>();
				headers.put("Content-Disposition", "form-data; name=\"" + name + "\"; filename=\"" + filename + "\"");
				// A binary transfer-encoding header is added here, unlike in
				// makePostImageRequestBody.
				headers.put("Content-Transfer-Encoding", "binary");
				AMMediaType mediaType = AMMediaType.parse("image/jpeg");
				if (multipart.bitmap != null) {
					try {
						Bitmap bitmap = multipart.bitmap;
						ByteArrayOutputStream stream = new ByteArrayOutputStream();
						bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);
						parts.put(headers, AMRequestBody.create(mediaType, stream.toByteArray()));
					} catch (OutOfMemoryError e) {
						throw e;
					}
				} else if (multipart.file != null) {
					parts.put(headers, AMRequestBody.create(mediaType, multipart.file));
				}
			}
		}

		return parts;
	}
}
