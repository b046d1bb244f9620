/*
 * Shows one chat image message inside a bubble and loads its picture from the first source that
 * works: the in-memory small-image cache, a stored load failure, a local file, a downscaled copy
 * already saved to disk, or a download of a smaller image link through Picasso. Each load first
 * shows a placeholder sized from an ImageAttr. The Picasso callback then ends in the success or
 * error state, and both of those write the message's load status back through IMMMManager. The
 * view fields are filled by createView, so it must run before setMessageInfo. A click either
 * retries a failed load or opens a full-screen preview.
 */
package com.jalvatro.module.im.ui.view.widget.message.base;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.brivazo.imsdk.constants.IMMessageConstant;
import com.brivazo.imsdk.data.domain.IMImageMessage;
import com.brivazo.imsdk.data.entity.IMBaseMessage;
import com.brivazo.imutils.Logger;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.jalvatro.module.im.R;
import com.jalvatro.module.im.libs.bitmap.BitmapConfig;
import com.jalvatro.module.im.nova.IMMMManager;
import com.jalvatro.module.im.ui.activity.MessageActivity;
import com.jalvatro.module.im.ui.activity.PreviewImageActivity;
import com.jalvatro.module.im.ui.tools.BitmapCache;
import com.jalvatro.module.im.ui.tools.MessageImageManager;
import com.jalvatro.module.im.ui.tools.MessageImageManager.ImageAttr;
import com.jalvatro.module.im.ui.tools.PreviewImageManager;
import com.jalvatro.module.im.ui.utils.FileUtil;
import com.jalvatro.module.im.ui.view.widget.message.MessageBaseView;
import com.taltedex.amutil.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MessageImageView extends MessageBaseView {

	private static final String TAG = "MessageImageView";
	private Handler mHandler;
	/**
	 * Its tag holds a Boolean telling whether the message is the user's own.
	 */
	ImageView messageImage;
	private ProgressBar downloadProgress;
	private View leftBgView, rightBgView;
	/**
	 * Layout params taken from the inflated layout. They are kept because showErrorBitmap replaces
	 * them with fixed max-size params, and the prepare and success states put these back.
	 */
	private ViewGroup.LayoutParams mImageLayoutParams;

	public MessageImageView(Context context, int viewType, IMBaseMessage message) {
		super(context, viewType, message);
		mHandler = new Handler(Looper.getMainLooper());
	}

	public MessageImageView(Context context, boolean isMine, int viewType,
			IMBaseMessage message) {
		super(context, isMine, viewType, message);
		mHandler = new Handler(Looper.getMainLooper());
	}

	@Override
	public View createView(LayoutInflater inflater, boolean isMine) {
		if (isMine) {
			// With a null parent, the root's layout_* attributes from the XML are not applied when
			// inflating.
			convertView = inflater.inflate(R.layout.im_mine_image_message_item,
					null);
		} else {
			convertView = inflater.inflate(
					R.layout.im_other_image_message_item, null);
		}
		messageImage = (ImageView) convertView
				.findViewById(R.id.message_image);
		messageImage.setTag(isMine);
		mImageLayoutParams = messageImage.getLayoutParams();
		downloadProgress = (ProgressBar) convertView
				.findViewById(R.id.image_download_progress);
		leftBgView = convertView.findViewById(R.id.image_left_bg);
		rightBgView = convertView.findViewById(R.id.image_right_bg);
		return convertView;
	}

	@SuppressWarnings("deprecation")
	@Override
	public void setMessageInfo(int position, IMBaseMessage baseMsg, int unreadCount) {
		// bReload is false here, so a message whose stored status is a load failure shows the
		// error placeholder without starting a new load.
		dealWithCommonView(baseMsg);
		dealWithImageMessage(baseMsg, isMineMessage(), false);
	}

	private void dealWithImageMessage(IMBaseMessage baseMsg, boolean isMineMessage, boolean bReload) {
		if (null != baseMsg && baseMsg instanceof IMImageMessage) {
			final IMImageMessage messageInfo = (IMImageMessage)baseMsg;
			// Called before getPath and getUrl are read below.
			messageInfo.parseFromDb();
			messageImage.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					handleImageClick(messageInfo);
				}
			});
			// Returning true consumes the long press, so the click listener does not also fire
			// after it.
			messageImage.setOnLongClickListener(new OnLongClickListener() {
				
				@Override
				public boolean onLongClick(View v) {
					return true;
				}
			});
			String testPath = messageInfo.getPath();
			String url = messageInfo.getUrl();
			// A message with no local path but with a URL gets a path derived from that URL, and
			// it is stored on the message. The cache key below and the callbacks' later getPath()
			// calls then use the same value.
			if(TextUtils.isEmpty(testPath) && !TextUtils.isEmpty(url)){
				testPath = MessageImageManager.getInstance().getImagePath(url);
				messageInfo.setPath(testPath);
			}
			Logger.d(TAG, "##MessageImageView## dealWithImageMessage path = "
					+ testPath);
			String smallCachePath = MessageImageManager.getInstance().getSmallImageCachePath(testPath);
			// The lookup key is derived from the path. The load callbacks store bitmaps under a
			// key derived the same way from messageInfo.getPath(), so a bitmap stored by an
			// earlier bind is found here.
			Bitmap bitmap = (Bitmap) BitmapCache.getInstance().get(smallCachePath);
			if (bitmap != null) {
				Logger.d(TAG,
						"##MessageImageView## dealWithImageMessage Cache");
				ImageAttr imageAttr = getImageAttr(messageInfo);
				messageImage.setImageBitmap(bitmap);
				showSuccessBitmap(imageAttr, messageInfo, isMineMessage);
			} else if (!bReload && IMMessageConstant.State.IMAGE_LOADED_FAILURE == messageInfo.getLoadStatus()) {
				// 图片加载失败，不再尝试加载
				showErrorBitmap(messageInfo, isMineMessage);
			} else {
				// If the file at the path exists it is decoded locally; otherwise loading falls
				// back to the network using the URL.
				File file = new File(testPath);
				if (null != file && file.exists()) {
					dealWithLocalBitmap(file, messageInfo, isMineMessage);
				} else {
					dealWithNetBitmap(url, messageInfo, isMineMessage);
				}
			}
		} else {
			Logger.d(TAG,
					"##MessageImageView## dealWithImageMessage msgInfo is null");
		}
	}

	private void dealWithLocalBitmap(File file, final IMImageMessage messageInfo,
			final boolean isMineMessage) {
		Logger.d(TAG, "##MessageImageView## dealWithLocalBitmap");
		final ImageAttr imageAttr = getImageAttr(messageInfo);
		showPrepareBitmap(imageAttr, messageInfo, isMineMessage);
		// Picasso decodes the file and resizes it to the computed bubble size, then calls back on
		// the main thread.
		Picasso.with(getContext())
				.load(file)
				.resize((int) imageAttr.getWidth(), (int) imageAttr.getHeight())
				.into(messageImage, new Callback() {
					@Override
					public void onSuccess() {
						Drawable drawable = messageImage.getDrawable();
						if (drawable != null) {
							Bitmap bitmap = ((BitmapDrawable) drawable)
									.getBitmap();
							// A bitmap that already has the exact target size is cached as it is.
							// Otherwise it is scaled again, shown and cached. For example, with a
							// target of 200x150 and a decoded 200x150 it is cached directly, but a
							// decoded 199x150 is rescaled first.
							if (bitmap.getWidth() == (int) imageAttr.getWidth()
									&& bitmap.getHeight() == (int) imageAttr.getHeight()) {
								String smallCachePath = MessageImageManager.getInstance().getSmallImageCachePath(messageInfo.getPath());
								BitmapCache.getInstance().set(
										smallCachePath,
										bitmap);
							} else {
								Bitmap targetBitmap;
								targetBitmap = BitmapConfig
										.scaleBitmap(bitmap,
												(int) imageAttr.getWidth(),
												(int) imageAttr.getHeight(),
												false);
								messageImage.setImageBitmap(targetBitmap);
								String smallCachePath = MessageImageManager.getInstance().getSmallImageCachePath(messageInfo.getPath());
								BitmapCache.getInstance().set(
										smallCachePath,
										targetBitmap);
							}
						}
						// The success state is applied after the bitmap has been cached.
						showSuccessBitmap(imageAttr, messageInfo,
								isMineMessage);
					}

					@Override
					public void onError() {
						showErrorBitmap(messageInfo, isMineMessage);
					}
				});
	}
	

	private void dealWithNetBitmap(String url, final IMImageMessage messageInfo,
			final boolean isMineMessage) {
		Logger.d(TAG, "##MessageImageView## d ealWithNetBitmap");
		if (TextUtils.isEmpty(url)) {
			Logger.d(TAG, "##MessageImageView##dealWithNetBitmap url is null");
		} else {
			// Both the smaller download link and its disk location are derived from the full URL.
			// If that file already exists, the local route is reused instead of downloading.
			final String smallImageLink = MessageImageManager.getInstance().getSmallerImageLink(
					url);
			final String smallImagePath = MessageImageManager.getInstance().getSmallerImagePath(url);
			File smallFile = new File(smallImagePath);
			if (null != smallFile && smallFile.exists()) {
				Logger.d(
						TAG,
						"##MessageImageView## dealWithNetBitmap smallBitmap Disk");
				dealWithLocalBitmap(smallFile, messageInfo, isMineMessage);
			} else {
				final ImageAttr imageAttr = getImageAttr(messageInfo);
				showPrepareBitmap(imageAttr, messageInfo, isMineMessage);
				Picasso.with(getContext())
						.load(smallImageLink)
						.resize((int) imageAttr.getWidth(),
								(int) imageAttr.getHeight())
						.into(messageImage, new Callback() {
							@Override
							public void onSuccess() {
								// Here the success state comes before caching. The downloaded
								// bitmap is then saved to smallImagePath, so the next bind finds
								// it on disk. It is also kept in memory under the key derived from
								// the message path.
								showSuccessBitmap(imageAttr, messageInfo,
										isMineMessage);
								Drawable drawable = messageImage.getDrawable();
								if (drawable != null) {
									Bitmap bitmap = ((BitmapDrawable) drawable)
											.getBitmap();
									BitmapConfig.saveBitmap(bitmap,
											smallImagePath);
									String smallCachePath = MessageImageManager.getInstance().getSmallImageCachePath(messageInfo.getPath());
									BitmapCache.getInstance().set(
											smallCachePath, bitmap);
								}
							}

							@Override
							public void onError() {
								showErrorBitmap(messageInfo, isMineMessage);
							}
						});
			}
		}
	}

	final void showSuccessBitmap(ImageAttr attr,
			final IMImageMessage messageInfo, boolean isMineMessage) {
		// Clears any error-placeholder background and restores the original params replaced by the
		// error state.
		messageImage.setBackgroundDrawable(null);
		if (mImageLayoutParams != null) {
			messageImage.setLayoutParams(mImageLayoutParams);
		}
		messageImage.setVisibility(View.VISIBLE);
		leftBgView.setVisibility(View.VISIBLE);
		rightBgView.setVisibility(View.VISIBLE);
		// The side background views are stretched to the image height so they line up with the
		// picture.
		leftBgView.setMinimumHeight((int) attr.getHeight());
		rightBgView.setMinimumHeight((int) attr.getHeight());
		downloadProgress.setVisibility(View.GONE);
		// A failure stored as status 4 is replaced in the database too, so a later start loads it again.
		if (IMMessageConstant.State.IMAGE_LOADED_FAILURE == messageInfo.getLoadStatus()) {
			messageInfo.setLoadStatus(IMMessageConstant.State.IMAGE_LOADED_SUCCESS);
			IMMMManager.getInstance().updateMessage(messageInfo);
		}
		// Status is set to success in memory even when no database write happened above.
		messageInfo.setLoadStatus(IMMessageConstant.State.IMAGE_LOADED_SUCCESS);
	}

	final void showErrorBitmap(final IMImageMessage messageInfo,
			boolean isMineMessage) {
		// The error drawable is decoded from resources on every call.
		Bitmap roundBitmap = BitmapFactory.decodeResource(getContext()
				.getResources(), R.drawable.im_default_message_error_image);
		if (getRootView() != null) {
			// Makes the shared failed marker visible; handleImageClick hides it again before
			// retrying.
			getMessageCommonView(getRootView()).messageFailed.setVisibility(View.VISIBLE);
		}
		downloadProgress.setVisibility(View.GONE);
		messageImage.setBackgroundDrawable(new BitmapDrawable(roundBitmap));
		messageImage.setImageBitmap(null);
		// The fixed max-size params give the error placeholder a constant size whatever the
		// image's dimensions.
		messageImage.setLayoutParams(new RelativeLayout.LayoutParams(
				MessageImageManager.IMAGE_MAX_WIDTH, MessageImageManager.IMAGE_MAX_HEIGHT));
		messageImage.setVisibility(View.VISIBLE);
		leftBgView.setVisibility(View.GONE);
		rightBgView.setVisibility(View.GONE);
		// The database is written only when the status changes into failure, so binding an
		// already-failed message again does not issue another update.
		if(IMMessageConstant.State.IMAGE_LOADED_FAILURE != messageInfo.getLoadStatus()){
			messageInfo.setLoadStatus(IMMessageConstant.State.IMAGE_LOADED_FAILURE);
			IMMMManager.getInstance().updateMessage(messageInfo);
		}
	}

	private void showPrepareBitmap(ImageAttr attr, final IMImageMessage messageInfo,
			boolean isMineMessage) {
		// Only messages with a non-null URL get the placeholder, so a message with only a local
		// path keeps its current look while decoding.
		if (messageInfo.getUrl() != null) {
			messageImage.setBackgroundDrawable(null);
			if (mImageLayoutParams != null) {
				messageImage.setLayoutParams(mImageLayoutParams);
			}
			// A bubble-coloured background and minimum width and height reserve the final image
			// space while the progress spinner shows.
			messageImage.setBackgroundColor(getResources().getColor(
					R.color.im_default_bubble_color));
			messageImage.setMinimumWidth((int) attr.getWidth());
			messageImage.setMinimumHeight((int) attr.getHeight());
			messageImage.setVisibility(View.VISIBLE);
			downloadProgress.setVisibility(View.VISIBLE);
			leftBgView.setVisibility(View.VISIBLE);
			rightBgView.setVisibility(View.VISIBLE);
			leftBgView.setMinimumHeight((int) attr.getHeight());
			rightBgView.setMinimumHeight((int) attr.getHeight());
		}
	}

	private ImageAttr getImageAttr(final IMImageMessage messageInfo) {
		ImageAttr imageAttr = null;
		// A non-empty URL decides the size. Otherwise the size is read from the local path, and if
		// that yields nothing the minimum width and height are used. For example, a message with
		// no URL and no path gets IMAGE_MIN_WIDTH by IMAGE_MIN_HEIGHT, and fixImageAttr is then
		// applied to it.
		String url = messageInfo.getUrl();
		if (!TextUtils.isEmpty(url)) {
			imageAttr = MessageImageManager.getInstance().getImageAttrFromBaseUrlTsj(url);
		} else {
			if (!TextUtils.isEmpty(messageInfo.getPath())) {
				imageAttr = MessageImageManager.getInstance().getImageAttrFromLocalPathTsj(
						messageInfo.getPath());
			}
			if (imageAttr == null) {
				imageAttr = new ImageAttr();
				imageAttr.setWidth(MessageImageManager.IMAGE_MIN_WIDTH);
				imageAttr.setHeight(MessageImageManager.IMAGE_MIN_HEIGHT);
			}
		}
		// Every branch passes its result through fixImageAttr before it is returned.
		imageAttr = MessageImageManager.getInstance().fixImageAttr(imageAttr);
		return imageAttr;
	}

	final void handleImageClick(final IMImageMessage messageInfo) {
		// Without an SD card the click only shows a toast, and neither a reload nor a preview
		// happens.
		if (!FileUtil.isSdCardAvailuable()) {
			ToastUtils.showToast(getContext(), getContext().getString(
					R.string.im_sdcard_unavaluable));
			return;
		}
		// Any status other than success, whether failed or not loaded yet, triggers a reload.
		// bReload is true, so the stored-failure shortcut is skipped and a real load runs.
		if(messageInfo.getLoadStatus()!= IMMessageConstant.State.IMAGE_LOADED_SUCCESS){
			Logger.d(TAG, "##MessageImageView## handleImageClick loadStaus is failed");
			if(getRootView() != null)
				getMessageCommonView(getRootView()).messageFailed.setVisibility(View.GONE);
			dealWithImageMessage(messageInfo, isMineMessage(), true);
		} else {
			// Preview state is passed through static setters on PreviewImageManager before the
			// activity starts. The list holds only this message, so the preview shows a single
			// image.
			PreviewImageManager.setTargetImageMessage(messageInfo);
			List<IMImageMessage> list = new ArrayList<IMImageMessage>();
			list.add(messageInfo);
			PreviewImageManager.setTargetImageMessageList(list);
			Intent imageIntent = new Intent(getContext(), PreviewImageActivity.class);
			getContext().startActivity(imageIntent);
			// The custom enter transition is applied only when the hosting context is a
			// MessageActivity.
			if(getContext() instanceof MessageActivity){
				((MessageActivity) getContext()).overridePendingTransition(R.anim.im_preview_enter,
						R.anim.im_stay);
			}
		}
	}
}
