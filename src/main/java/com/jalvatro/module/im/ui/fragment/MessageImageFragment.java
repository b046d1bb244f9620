/*
 * Shows one image message full screen inside a pager-style host that hands it the message through
 * setImageInfo before the view is built. onCreateView finds the views and then runs initData,
 * which chooses between a file already on disk and a network download. Local files are served from
 * BitmapCache or decoded by BitmapConfig and posted back through mHandler. Network images first
 * show any small preview, while Picasso loads the full image into the second view. On success,
 * dealWithBitmapCompleted swaps the views, writes the file, updates the message in the database
 * and clears the preview. A tap on either view closes the activity.
 */
package com.jalvatro.module.im.ui.fragment;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivazo.imsdk.constants.IMMessageConstant;
import com.brivazo.imsdk.data.IMDBApi;
import com.brivazo.imsdk.data.domain.IMImageMessage;
import com.brivazo.imutils.Logger;
import com.squareup.picasso.Picasso;
import com.jalvatro.module.im.R;
import com.jalvatro.module.im.libs.bitmap.BitmapConfig;
import com.jalvatro.module.im.libs.gestureimage.GestureImageView;
import com.jalvatro.module.im.ui.tools.BitmapCache;
import com.jalvatro.module.im.ui.tools.MessageImageManager;
import com.jalvatro.module.im.ui.utils.FileUtil;
import com.jalvatro.module.im.ui.utils.LinkUtil;
import com.jalvatro.module.im.ui.utils.ScreenUtil;
import com.taltedex.amutil.ToastUtils;

import java.io.File;

public class MessageImageFragment extends Fragment implements View.OnClickListener, View.OnLongClickListener {
  private static final String TAG = "MessageImageFragment";

  /**
   * Shows the cached or locally decoded bitmap, including the small preview while a download runs.
   */
  GestureImageView mPreviewImageView;
  /**
   * Picasso loads the full network image into this view, and it becomes the visible one after
   * dealWithBitmapCompleted.
   */
  private GestureImageView mPreviewDownLoadImageView;
  /**
   * Read once by initData during onCreateView, so setImageInfo has to be called before the view is
   * created.
   */
  private IMImageMessage mMessageInfo = null;
  /**
   * When non-empty, the action dialog shows the QR code row, and tapping that row opens this link.
   */
  String mQrcodeLink = null;
  /**
   * Bound to the main looper so results from BitmapConfig's decode listener can touch views from
   * whatever thread delivers them.
   */
  Handler mHandler = new Handler(Looper.getMainLooper());

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.im_fragment_message_image, null);
    // initView has to run first because initData writes bitmaps and progress state into the views
    // found there.
    initView(view);
    initData();
    return view;
  }

  /**
   * Stays null until initView runs, which is why showMGProgress and hideMGProgress check it.
   */
  View mProgressbar = null;

  private void initView(View view) {
    mProgressbar = view.findViewById(R.id.message_activity_progress_bar);
    mPreviewImageView = (GestureImageView) view.findViewById(R.id.im_preview_image);
    mPreviewDownLoadImageView = (GestureImageView) view.findViewById(R.id.im_preview_image_download);
    mPreviewImageView.setOnClickListener(this);
    mPreviewImageView.setOnLongClickListener(this);
    mPreviewDownLoadImageView.setOnClickListener(this);
    mPreviewDownLoadImageView.setOnLongClickListener(this);
  }

  @Override
  public void onClick(View v) {
    int resId = v.getId();
    if (resId == R.id.im_preview_image || resId == R.id.im_preview_image_download) {
      goBack();
    }
  }

  @Override
  public boolean onLongClick(View v) {
    int resId = v.getId();
    if (resId == R.id.im_preview_image) {
    } else if (resId == R.id.im_preview_image_download) {
    }

    // Returning true consumes the long press, so a long press never also counts as the click that
    // calls goBack.
    return true;
  }

  private void goBack() {
    // getActivity is only used while the fragment is attached; once detached, the call does
    // nothing.
    if (isAdded()) {
      getActivity().finish();
      // Called right after finish so this exit animation replaces the default transition.
      getActivity().overridePendingTransition(R.anim.im_stay, R.anim.im_preview_exit);
    }
  }

  private void initData() {
    if (null == mMessageInfo) {
      Logger.d(TAG, "##MessageImageFragment##initData mMessageInfo is null");
      return;
    }
    String filePath = mMessageInfo.getPath();
    String url = mMessageInfo.getUrl();
    // A message with an empty path but a non-empty URL gets the path derived from the URL, and
    // that path is stored back on the message. Once the download has written the file, later views
    // take the local branch.
    if (TextUtils.isEmpty(filePath) && !TextUtils.isEmpty(url)) {
      filePath = MessageImageManager.getInstance().getImagePath(url);
      mMessageInfo.setPath(filePath);
    }
    Logger.d(TAG, "##MessageImageFragment## dealWithImageMessage path = " + filePath);
    File file = new File(filePath);
    // No file at the path means the image still has to come from the network.
    if (null == file || !file.exists()) {
      dealWithNetBitmap(url, mMessageInfo);
    } else {
      dealWithLocalBitmap(file, mMessageInfo, false);
    }
  }


  private void dealWithLocalBitmap(File file, final IMImageMessage message, boolean needDownLoad) {
    Logger.d(TAG, "##MessageImageFragment## dealWithLocalBitmap");
    // The memory cache is keyed by the message's full image path, the same key that
    // dealWithBitmapCompleted stores under.
    final Bitmap bitmap = (Bitmap) BitmapCache.getInstance().get(message.getPath());
    if (null != bitmap) {
      Logger.d(TAG, "##MessageImageView## dealWithImageMessage Cache");
      mPreviewImageView.setVisibility(View.VISIBLE);
      hideMGProgress();
      mPreviewImageView.setImageBitmap(bitmap);
    } else {
      showMGProgress();
      // The large bitmap is decoded through the listener rather than inline, and the progress
      // indicator stays up until the result is posted.
      BitmapConfig.getBigBitmapForDisplay(file.getAbsolutePath(), new BitmapConfig.GetBigBitmapListener() {
        @Override
        public void success(final Bitmap bitmap) {
          mHandler.post(new Runnable() {
            @Override
            public void run() {
              hideMGProgress();
              if (null != bitmap) {
                mPreviewImageView.setImageBitmap(bitmap);
                mPreviewImageView.setVisibility(View.VISIBLE);
                // Caching after the first decode lets the next view of this message take the
                // branch above without decoding again.
                BitmapCache.getInstance().set(message.getPath(), bitmap);
              }
            }
          });
        }
      });
    }
  }

  private void dealWithNetBitmap(String url, final IMImageMessage message) {
    Logger.d(TAG, "##MessageImageFragment## dealWithNetBitmap");
    if (TextUtils.isEmpty(url)) {
      Logger.d(TAG, "##MessageImageFragment##dealWithImageMessage url is null");
      return;
    }

    // The small-preview cache key is derived in two steps: first the full image path from the URL,
    // then the small cache path from that.
    String filePath = MessageImageManager.getInstance().getImagePath(url);
    filePath = MessageImageManager.getInstance().getSmallImageCachePath(filePath);
    Bitmap bitmap = (Bitmap) BitmapCache.getInstance().get(filePath);
    if (null != bitmap) {
      Logger.d(TAG, "##MessageImageView## dealWithImageMessage Cache");
      mPreviewImageView.setVisibility(View.VISIBLE);
      mPreviewImageView.setImageBitmap(bitmap);
    } else {
      // With no preview in memory, it falls back to the smaller image file on disk, which is shown
      // through dealWithLocalBitmap.
      filePath = MessageImageManager.getInstance().getSmallerImagePath(url);
      File file = new File(filePath);
      if (null != file && file.exists()) {
        Logger.d(TAG, "##MessageImageFragment## dealWithNetBitmap smallBitmap Disk");
        dealWithLocalBitmap(file, mMessageInfo, true);
      }
    }
    // The full download starts whether or not a preview was found, and the preview only fills the
    // gap until it finishes.
    showMGProgress();
    // The target size comes from attributes read off the URL and is truncated to whole pixels for
    // Picasso's resize.
    MessageImageManager.ImageAttr imageAttr = MessageImageManager.getInstance().getImageAttrFromBaseUrlTsj(url);
    Picasso.with(getActivity())
        .load(url)
        .resize((int) imageAttr.getWidth(), (int) imageAttr.getHeight())
        .into(mPreviewDownLoadImageView, new com.squareup.picasso.Callback() {
              @Override
              public void onSuccess() {
                Logger.d(TAG, "##MessageImageFragment## dealWithNetBitmap success");
                hideMGProgress();
                dealWithBitmapCompleted();
              }

              @Override
              public void onError() {
                hideMGProgress();
              }
            }
        );
  }

  /**
   * Steps run in order: save the downloaded bitmap to the full path, cache it, point the message
   * at it and mark it loaded, and persist the message. After that, the smaller file is deleted and
   * the small-preview cache entry is evicted. The cast assumes Picasso left a BitmapDrawable in
   * the view.
   */
  final void dealWithBitmapCompleted() {
    mPreviewImageView.setVisibility(View.GONE);
    mPreviewDownLoadImageView.setVisibility(View.VISIBLE);
    Drawable drawable = mPreviewDownLoadImageView.getDrawable();
    if (null != drawable) {
      BitmapDrawable bmDrawable = (BitmapDrawable) drawable;
      Bitmap bitmap = bmDrawable.getBitmap();
      if (null != bitmap) {
        String path = MessageImageManager.getInstance().getImagePath(mMessageInfo.getUrl());
        BitmapConfig.saveBitmap(bitmap, path);
        BitmapCache.getInstance().set(path, bitmap);
        mMessageInfo.setPath(path);
        mMessageInfo.setLoadStatus(IMMessageConstant.State.IMAGE_LOADED_SUCCESS);
        IMDBApi.getInstance().insertOrUpdateMessage(mMessageInfo);
        FileUtil.delete(MessageImageManager.getInstance().getSmallerImagePath(mMessageInfo.getUrl()));
        // The preview key is rebuilt from the full path the same way dealWithNetBitmap built it,
        // so the evicted entry matches the one that was looked up.
        path = MessageImageManager.getInstance().getSmallImageCachePath(path);
        BitmapCache.getInstance().remove(path);
      }
    }
  }

  private void showImageActDialog() {
    if (!isAdded() || null == mMessageInfo) {
      return;
    }
    // Action sheet with send, save, QR code and cancel rows. Each row dismisses the dialog after
    // its action.
    final Dialog dialog = new Dialog(getActivity(), R.style.IMBaseDialogStyle);
    dialog.setContentView(R.layout.im_message_image_act_layout);
    TextView sendToFriends = (TextView) dialog.findViewById(R.id.im_send_image_to_friend);
    TextView saveToAlbum = (TextView) dialog.findViewById(R.id.im_save_image);
    LinearLayout qrcodeLayout = (LinearLayout) dialog.findViewById(R.id.im_read_qrcode_layout);
    TextView imageActCancle = (TextView) dialog.findViewById(R.id.im_image_act_cancle);
    sendToFriends.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dialog.dismiss();
      }
    });

    saveToAlbum.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        downloadImage();
        dialog.dismiss();
      }
    });

    qrcodeLayout.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        scanQrcode(mQrcodeLink);
        dialog.dismiss();
      }
    });

    imageActCancle.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dialog.dismiss();
      }
    });

    if (!TextUtils.isEmpty(mQrcodeLink)) {
      qrcodeLayout.setVisibility(View.VISIBLE);
    } else {
      qrcodeLayout.setVisibility(View.GONE);
    }
    dialog.setCancelable(true);
    dialog.setCanceledOnTouchOutside(true);
    Window window = dialog.getWindow();
    WindowManager.LayoutParams lp = window.getAttributes();
    window.setGravity(Gravity.BOTTOM);
    // Width is set to the screen width and the window is anchored to the bottom, so the sheet
    // spans the full width at the bottom edge.
    lp.width = ScreenUtil.getScreenWidth();
    window.setAttributes(lp);
    window.setWindowAnimations(R.style.AnimBottom);
    dialog.show();
  }

  /**
   * 保存图片到相册
   */
  final void downloadImage() {
    Drawable drawable = null;
    // The first view wins when it is visible; after a completed download it is gone, so the
    // downloaded image is saved instead.
    if (mPreviewImageView.getVisibility() == View.VISIBLE) {
      drawable = mPreviewImageView.getDrawable();
    } else if (mPreviewDownLoadImageView.getVisibility() == View.VISIBLE) {
      drawable = mPreviewDownLoadImageView.getDrawable();
    }

    // With no drawable in the visible view, only the failure toast is shown.
    if (null != drawable) {
      BitmapDrawable bmDrawable = (BitmapDrawable) drawable;
      Bitmap bitmap = bmDrawable.getBitmap();
      BitmapConfig.saveImageToGallery(getActivity(), bitmap);
      ToastUtils.showToast(getActivity(), getActivity().getString(R.string.im_save_image_success));
    } else {
      ToastUtils.showToast(getActivity(), getActivity().getString(R.string.im_save_image_fail));
    }
  }

  /**
   * 打开二维码链接对应的页面
   */
  final void scanQrcode(String qrcodeLink) {
    Logger.d(TAG, "##MessageImage## scanQrcode qrcodeLink = " + qrcodeLink);
    if (!TextUtils.isEmpty(qrcodeLink)) {
      LinkUtil.toPageByUri(getActivity(), qrcodeLink);
    }
  }


  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Either view can still be null if the fragment is torn down before initView has run.
    if (null != mPreviewImageView) {
      mPreviewImageView.recycle();
    }
    if (null != mPreviewDownLoadImageView) {
      mPreviewDownLoadImageView.recycle();
    }
  }


  public void setImageInfo(IMImageMessage imageInfo) {
    mMessageInfo = imageInfo;
  }

  /**
   * Only the first view is reset; the downloaded-image view is left as it is.
   */
  public void resetImage() {
    if (null != mPreviewImageView) {
      mPreviewImageView.reset();
    }
  }

  public void showMGProgress() {
    if (null != mProgressbar) {
      mProgressbar.setVisibility(View.VISIBLE);
    }
  }

  public void hideMGProgress() {
    if (null != mProgressbar) {
      mProgressbar.setVisibility(View.GONE);
    }
  }
}
