/*
 * Builds and shows a coupon pop-up that has an optional text line, an optional web image, an
 * action button and a close button. Builder setters only store values, and nothing is read until
 * create(). create() inflates the layout, fills content and buttons from the stored values,
 * installs the layout as the dialog content, and sizes the window to wrap its content. show() is
 * create() followed by showing. Either button first calls its listener, if one was set, and then
 * dismisses.
 */
package com.belvitix.customer.biz.sdk.tradeandorder.common.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import com.belvitix.customer.R;
import com.ixronex.image.WebImageView;

public class CouponDialog extends Dialog {


    public CouponDialog(Context context, int theme) {
        super(context, theme);

    }

    public CouponDialog(Context context) {
        super(context);
    }

    public void setSize(double width, double height) {
        // The casts leave integer layout constants unchanged, so passing WRAP_CONTENT (-2) from
        // applyWindowSettings reaches setLayout intact.
        getWindow().setLayout((int) width, (int) height);
    }

    /**
     * 设置动画
     */
    public void setAnimation(int anim) {
        if (getWindow() != null)
            getWindow().setWindowAnimations(anim);
    }

    public static class Builder {

        private Context context;

        /**
         * The click handlers read this field when a click happens, so they act on whichever dialog
         * this Builder created most recently.
         */
        CouponDialog dialog;

        private WebImageView imageView;

        private TextView contentView, actionView;
        private ImageButton closeButton;

        private CharSequence contentText;
        private String imageUrl, actionText;

        /**
         * Either listener may stay null, and then its button only dismisses the dialog.
         */
        DialogInterface.OnClickListener positiveListener,
                negativeListener;


        private static final int themeResId = 2131427506;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * The resource is resolved at once. A null context or a failed lookup stores null, which
         * later hides the content view.
         */
        public Builder setContentTextRes(int cid) {
            contentText = getTextSafely(context, cid);
            return this;
        }

        public Builder setContentText(CharSequence text) {
            contentText = text;
            return this;
        }

        public Builder setImageUrl(String url) {
            imageUrl = url;
            return this;
        }

        public Builder setPositiveButton(
                DialogInterface.OnClickListener listener) {
            positiveListener = listener;
            return this;
        }

        public Builder setActionText(String text) {
            actionText = text;
            return this;
        }

        public Builder setNegativeButton(
                DialogInterface.OnClickListener listener) {
            negativeListener = listener;
            return this;
        }

        /**
         * Binding happens on the detached layout before setContentView, and window settings come
         * after it. Builder values set after this call do not reach the returned dialog.
         */
        public CouponDialog create() {
            dialog = new CouponDialog(context, themeResId);
            LayoutInflater inflater = LayoutInflater.from(context);
            View layout = inflater.inflate(2130969341, null);
            bindContent(layout);
            bindButtons(layout);
            dialog.setContentView(layout);
            applyWindowSettings();
            return dialog;
        }

        private void applyWindowSettings() {
            dialog.setAnimation(themeResId);
            WindowManager m = dialog.getWindow().getWindowManager();
            dialog.setSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        /**
         * With empty or null actionText, the button keeps whatever label the layout gives it.
         */
        private void bindButtons(View layout) {
            actionView = (TextView) layout.findViewById(R.id.btn_dlg_positive);
            closeButton = (ImageButton) layout.findViewById(R.id.btn_close);

            if (!TextUtils.isEmpty(actionText)) {
                actionView.setText(actionText);
            }
            actionView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (positiveListener != null) {
                        // The listener runs before dismiss, so it can still use the dialog, and it
                        // receives BUTTON_POSITIVE as the which argument.
                        positiveListener.onClick(dialog,
                                DialogInterface.BUTTON_POSITIVE);
                    }
                    dialog.dismiss();

                }
            });

            closeButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View v) {
                    if (negativeListener != null) {
                        // The close button reports BUTTON_NEGATIVE and then always dismisses,
                        // whether or not a listener was set.
                        negativeListener.onClick(dialog,
                                DialogInterface.BUTTON_NEGATIVE);
                    }
                    dialog.dismiss();
                }
            });
        }

        private void bindContent(View layout) {
            contentView = (TextView) layout.findViewById(R.id.coupon_price);
            imageView = (WebImageView) layout.findViewById(R.id.avater);
            // Null or empty text sets the view to GONE rather than blank, so it takes no space in
            // the layout. The image below follows the same rule.
            if (!TextUtils.isEmpty(contentText)) {
                contentView.setText(contentText);
            } else {
                contentView.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(imageUrl)) {
                imageView.setImageUrl(imageUrl);
            } else {
                imageView.setVisibility(View.GONE);
            }
        }

        /**
         * Each call builds a new dialog, so calling show twice produces two separate dialogs.
         */
        public CouponDialog show() {
            dialog = create();
            dialog.show();
            return dialog;
        }


        /**
         * Returns null when the context is null or getText throws. The exception is logged under
         * the tag "test" and is not rethrown.
         */
        private CharSequence getTextSafely(Context context, int res) {
            CharSequence charSequence = null;
            try {
                if (context != null)
                    charSequence = context.getText(res);
            } catch (Exception e) {
                Log.e("test", "getText exception: " + e.getMessage());
            }
            return charSequence;
        }

        /**
         * Works the same way as getTextSafely, but for drawables, and it is public.
         */
        public Drawable getDrawableSafely(Context context, int res) {
            Drawable d = null;
            try {
                if (context != null)
                    d = context.getResources().getDrawable(res);
            } catch (Exception e) {
                Log.e("test", "getDrawable exception: " + e.getMessage());
            }
            return d;
        }

    }
}
