package com.brivazo.uikit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.belvitix.customer.R;

/**
 * The app's plain dialog: a title text and up to two buttons (OK on the right, cancel on the
 * left). A button shows only when it was given a text. Clicks go to the OnButtonClickListener;
 * without one, either button just closes the dialog.
 */
public class MGDialog extends Dialog {

    /**
     * Told which button was clicked; closing the dialog is the listener's business.
     */
    public interface OnButtonClickListener {
        void onOKButtonClick(MGDialog dialog);

        void onCancelButtonClick(MGDialog dialog);
    }

    private OnButtonClickListener mListener;

    public MGDialog(Context context) {
        super(context);
    }

    public MGDialog(Context context, int theme) {
        super(context, theme);
    }

    public void setOnButtonClickListener(OnButtonClickListener listener) {
        mListener = listener;
    }

    void onOK() {
        if (mListener != null) {
            mListener.onOKButtonClick(this);
        } else {
            dismiss();
        }
    }

    void onCancel() {
        if (mListener != null) {
            mListener.onCancelButtonClick(this);
        } else {
            dismiss();
        }
    }

    /**
     * Collects the texts, then build() makes the dialog on the layout mg_dialog, which subclasses
     * reach through dialogLayout.
     */
    public static class DialogBuilder {

        protected final Context context;
        protected View dialogLayout;
        private String titleText;
        private String positiveText;
        private String negativeText;

        public DialogBuilder(Context context) {
            this.context = context;
            this.dialogLayout = LayoutInflater.from(context).inflate(R.layout.mg_dialog, null);
        }

        public DialogBuilder setTitleText(String text) {
            titleText = text;
            return this;
        }

        public DialogBuilder setPositiveButtonText(String text) {
            positiveText = text;
            return this;
        }

        public DialogBuilder setNegativeButtonText(String text) {
            negativeText = text;
            return this;
        }

        public MGDialog build() {
            final MGDialog dialog = new MGDialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            TextView title = (TextView) dialogLayout.findViewById(R.id.title);
            TextView positive = (TextView) dialogLayout.findViewById(R.id.mg_dialog_positive);
            TextView negative = (TextView) dialogLayout.findViewById(R.id.mg_dialog_negative);
            bind(title, titleText);
            bind(positive, positiveText);
            bind(negative, negativeText);
            positive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.onOK();
                }
            });
            negative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.onCancel();
                }
            });
            dialog.setContentView(dialogLayout);
            return dialog;
        }

        private static void bind(TextView view, String text) {
            if (TextUtils.isEmpty(text)) {
                view.setVisibility(View.GONE);
            } else {
                view.setText(text);
                view.setVisibility(View.VISIBLE);
            }
        }
    }
}
