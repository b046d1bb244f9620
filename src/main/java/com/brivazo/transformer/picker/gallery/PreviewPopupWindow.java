/*
 * Shows a full-screen, zoomable preview of an image file in a popup centred on the given parent
 * view. Each showPopWindow builds a new popup from the layout and wires a PhotoViewAttacher whose
 * tap listener dismisses it. setData then reads the file's bounds, sizes them to the screen and
 * requests a scaled bitmap, which PreviewPopupWindowImageListener places in the PhotoView. The
 * listeners reach the popup, image view, progress bar and attacher through package-private fields.
 */
package com.brivazo.transformer.picker.gallery;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.ProgressBar;

import com.belvitix.lib.image.ImageRequestUtils;
import com.ixronex.utils.ScreenTools;
import com.brivazo.transformer.picker.R;

import java.io.File;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class PreviewPopupWindow {
    PopupWindow mPopWindow;
    PhotoView mImageView;
    ProgressBar pb;
    PhotoViewAttacher mPhotoViewAttacher;
    private Context mContext;
    private View mParentView;

    public PreviewPopupWindow(Context context, View parentView) {
        this.mContext = context;
        this.mParentView = parentView;

    }

    /**
     * Replaces the popup, image view, progress bar and attacher on every call; if inflation
     * returns null the previous ones stay.
     */
    private void createPopWindow() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.picker_big_image_preview,
                null);
        if (null != view) {
            pb = (ProgressBar) view.findViewById(R.id.pb);
            mImageView = (PhotoView) view.findViewById(R.id.preview_image);
            mPhotoViewAttacher = new PhotoViewAttacher(mImageView);
            mPhotoViewAttacher
                    .setOnPhotoTapListener(new PreviewPopupWindowTapListener(this));

            // The last argument makes the popup focusable, and both sizes fill the parent.
            mPopWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, true);
            mPopWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mPopWindow.setOutsideTouchable(true);
            mPopWindow.setTouchable(true);
        }
    }

    public void showPopWindow(String url) {
        createPopWindow();
        if (null != mPopWindow && !mPopWindow.isShowing()) {
            // Data is requested before showing, so the progress bar is visible when the popup
            // appears and the bitmap arrives later.
            setData(url);
            mPopWindow.showAtLocation(mParentView, Gravity.CENTER, 0, 0);
            mPopWindow.update();
        }
    }

    /**
     * pb is assigned only in createPopWindow, so this relies on showPopWindow having run first; a
     * missing file returns before any progress is shown.
     */
    public void setData(String url) {
        if (TextUtils.isEmpty(url) || !new File(url).exists()) {
            return;
        }
        int width = ScreenTools.instance(mContext).getScreenWidth();
        int height = ScreenTools.instance(mContext).getScreenHeight();
        pb.setVisibility(View.VISIBLE);
        int[] scaleSize = new int[2];
        // The screen size bounds the request: a 4000x3000 photo on a 1080-wide screen asks for
        // 1080x810.
        if (!getFitInSize(url, width, height, scaleSize)) {
            pb.setVisibility(View.GONE);
            return;
        }
        ImageRequestUtils.requestBitmapFromFile(mContext, url, scaleSize[0], scaleSize[1],
                new PreviewPopupWindowImageListener(this));
    }

    /**
     * Same sizing as in PagerItemView: landscape is bounded by width, portrait and square by
     * height, keeping the aspect ratio with integer division; false when the bounds cannot be
     * read.
     */
    private boolean getFitInSize(String url, int width, int height, int[] scaleSize) {
        boolean supportGoOn = true;
        if (TextUtils.isEmpty(url) || width <= 0 || height <= 0) {
            return false;
        }
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(url, opts);
        if (opts.outWidth > 0 && opts.outHeight > 0) {
            int w = opts.outWidth;
            int h = opts.outHeight;
            if (w > h) {
                scaleSize[0] = Math.min(width, w);
                scaleSize[1] = scaleSize[0] * h / w;
            } else {
                scaleSize[1] = Math.min(height, h);
                scaleSize[0] = scaleSize[1] * w / h;
            }
        } else {
            supportGoOn = false;
        }

        return supportGoOn;
    }

}
