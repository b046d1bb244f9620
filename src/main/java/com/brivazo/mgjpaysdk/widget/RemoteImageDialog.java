/*
 * Builds a title-less dialog whose content is a FrameLayout stacking three ImageViews, sized from
 * DialogBuilder values and filled by Picasso from three URLs. DialogBuilder only stores values;
 * build() hands the builder to the constructor, which reads every value once, so setter calls
 * after build() do not change that dialog. Each successful image load raises a counter that
 * isImageLoadDone compares with three. A click on the OK or cancel image dismisses the dialog and
 * then reports to the listener given to setOnButtonClickListener.
 */
package com.brivazo.mgjpaysdk.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

/**
 * A dialog drawn from three server images: the background, the OK button (placed by its margins
 * from the bottom and sides) and the cancel button (top right corner). It is only worth showing
 * once all three images have loaded (isImageLoadDone).
 */
public class RemoteImageDialog extends Dialog {

    /**
     * Successful loads needed before isImageLoadDone is true; it matches the three load calls at
     * the end of the constructor.
     */
    private static final int IMAGE_COUNT = 3;

    private final ImageView mBgImg;
    private final ImageView mOkImg;
    private final ImageView mCancelImg;
    /**
     * Counts successful loads only; failed loads and skipped empty URLs add nothing, and it never
     * goes down or resets.
     */
    private int mLoadedCount;
    /**
     * May stay null; a click then only dismisses the dialog.
     */
    private MGPFDialogClickListener mListener;

    RemoteImageDialog(Context context, DialogBuilder builder) {
        super(context);
        // Window features must be requested before setContentView adds content, so this has to
        // stay ahead of it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        FrameLayout root = new FrameLayout(context);
        mBgImg = new ImageView(context);
        // FIT_XY stretches each image to its view's exact size, ignoring the image's aspect ratio.
        mBgImg.setScaleType(ImageView.ScaleType.FIT_XY);
        // A width or height of 0 (the builder default) becomes WRAP_CONTENT through size().
        root.addView(mBgImg, new FrameLayout.LayoutParams(size(builder.dialogImgWidth), size(builder.dialogImgHeight)));

        mOkImg = new ImageView(context);
        mOkImg.setScaleType(ImageView.ScaleType.FIT_XY);
        FrameLayout.LayoutParams okLp = new FrameLayout.LayoutParams(size(builder.okBtnImgWidth),
                size(builder.okBtnImgHeight), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // With CENTER_HORIZONTAL, FrameLayout shifts the centred button by leftMargin minus
        // rightMargin: a 600 px frame, 200 px button, left 40 and right 0 put its left edge at
        // (600 − 200) / 2 + 40 − 0 = 240.
        okLp.leftMargin = builder.leftMargin;
        okLp.rightMargin = builder.rightMargin;
        okLp.bottomMargin = builder.bottomMargin;
        root.addView(mOkImg, okLp);

        mCancelImg = new ImageView(context);
        mCancelImg.setScaleType(ImageView.ScaleType.FIT_XY);
        // Added last, so it draws above the background and the OK image where they overlap.
        root.addView(mCancelImg, new FrameLayout.LayoutParams(size(builder.cancelImgWidth),
                size(builder.cancelImgHeight), Gravity.TOP | Gravity.RIGHT));

        setContentView(root);
        if (getWindow() != null) {
            // A transparent window background leaves only the images visible around the dialog's
            // shape.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        mOkImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before calling the listener, so the listener sees an already dismissed
                // dialog and may show another one.
                dismiss();
                if (mListener != null) {
                    mListener.onOKButtonClick(RemoteImageDialog.this);
                }
            }
        });
        mCancelImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mListener != null) {
                    mListener.onCancelButtonClick(RemoteImageDialog.this);
                }
            }
        });

        // Loading starts at construction, before show(), so callers can wait for isImageLoadDone
        // before showing the dialog.
        load(context, builder.dialogBgUrl, mBgImg);
        load(context, builder.positiveButtonUrl, mOkImg);
        load(context, builder.negativeButtonUrl, mCancelImg);
    }

    /**
     * Non-positive sizes mean "not given": 0 gives WRAP_CONTENT, 300 stays 300 px.
     */
    private static int size(int px) {
        return px > 0 ? px : ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    private void load(Context context, String url, ImageView target) {
        // A null or empty URL leaves the view empty and never counts, so isImageLoadDone can then
        // never become true.
        if (url == null || url.length() == 0) {
            return;
        }
        Picasso.with(context).load(url).into(target, new Callback() {
            @Override
            public void onSuccess() {
                mLoadedCount++;
            }

            @Override
            public void onError() {
            }
        });
    }

    public boolean isImageLoadDone() {
        // Uses >= so extra success callbacks still read as done.
        return mLoadedCount >= IMAGE_COUNT;
    }

    public void setOnButtonClickListener(MGPFDialogClickListener listener) {
        mListener = listener;
    }

    public static class DialogBuilder {
        private final Context context;
        int leftMargin;
        int rightMargin;
        int bottomMargin;
        int dialogImgWidth;
        int dialogImgHeight;
        int okBtnImgWidth;
        int okBtnImgHeight;
        int cancelImgWidth;
        int cancelImgHeight;
        String dialogBgUrl;
        String positiveButtonUrl;
        String negativeButtonUrl;

        public DialogBuilder(Context context) {
            this.context = context;
        }

        public DialogBuilder setLeftMargin(int leftMargin) {
            this.leftMargin = leftMargin;
            return this;
        }

        public DialogBuilder setRightMargin(int rightMargin) {
            this.rightMargin = rightMargin;
            return this;
        }

        public DialogBuilder setBottomMargin(int bottomMargin) {
            this.bottomMargin = bottomMargin;
            return this;
        }

        public DialogBuilder setDialogImgWidth(int width) {
            this.dialogImgWidth = width;
            return this;
        }

        public DialogBuilder setDialogImgHeight(int height) {
            this.dialogImgHeight = height;
            return this;
        }

        public DialogBuilder setOkBtnImgWidth(int width) {
            this.okBtnImgWidth = width;
            return this;
        }

        public DialogBuilder setOkBtnImgHeight(int height) {
            this.okBtnImgHeight = height;
            return this;
        }

        public DialogBuilder setCancelImgWidth(int width) {
            this.cancelImgWidth = width;
            return this;
        }

        public DialogBuilder setCancelImgHeight(int height) {
            this.cancelImgHeight = height;
            return this;
        }

        public DialogBuilder setDialogBgUrl(String url) {
            this.dialogBgUrl = url;
            return this;
        }

        public DialogBuilder setPositiveButtonUrl(String url) {
            this.positiveButtonUrl = url;
            return this;
        }

        public DialogBuilder setNegativeButtonUrl(String url) {
            this.negativeButtonUrl = url;
            return this;
        }

        public RemoteImageDialog build() {
            return new RemoteImageDialog(context, this);
        }
    }
}
