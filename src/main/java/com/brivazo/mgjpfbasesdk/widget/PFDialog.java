/*
 * Builds and shows a dialog whose title, message, optional custom content and up to two buttons
 * are filled into one shared base layout. Callers set text, resources and listeners on
 * DialogBuilder, then call build(), which creates the dialog with the chosen or default theme and
 * runs setupDialog to fill or hide each view before setting the content view. A button click runs
 * the caller's listener, if any, and then dismisses the dialog. On show(), the window is resized
 * to the screen width less 80dp, with content-wrapping height.
 */
package com.brivazo.mgjpfbasesdk.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ixronex.utils.ScreenTools;
import com.belvitix.customer.R;
import com.brivazo.mgjpfcommon.utils.LogUtils;

/**
 * pfbasesdk模块Dialog统一样式Dialog
 */
public class PFDialog extends Dialog {

    public PFDialog(Context context) {
        super(context);
    }

    public PFDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    public void show() {
        // An exception from the platform's show is logged and swallowed, so the caller never sees
        // it, and the window sizing below still runs afterwards.
        try {
            super.show();
        } catch (Exception e) {
            LogUtils.logStackTrace(e);
        }
        //设置Dialog宽度为屏幕宽度-80dp
        ScreenTools screenTools = ScreenTools.instance(getContext());
        // The layout is set after super.show(); for example, if dip2px(80) returns 240 on a
        // 1080px-wide screen, the dialog is 840px wide.
        getWindow().setLayout(screenTools.getScreenWidth() - screenTools.dip2px(80), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Settings gathered here are only read when build() runs; zero-valued ints throughout mean
     * "not set".
     */
    public static class DialogBuilder {
        protected Context context;

        /**
         * Holds the dialog made by the latest build(); setupDialog configures it and the button
         * handlers dismiss it.
         */
        protected PFDialog dialog;

        protected LayoutInflater inflater;

        /**
         * Zero means no custom theme, and build() then falls back to R.style.PFDialog.
         */
        private int customTheme;

        //标题
        private String title;

        //提示文字
        private String msg;

        //按钮文字
        private String okBtnText, cancelBtnText;

        /**
         * Package-private, unlike the other fields; either may stay null, in which case a click
         * only dismisses the dialog.
         */
        View.OnClickListener cancelBtnClickListener, okBtnClickListener;

        /**
         * Zero means no custom content, and setupDialog then hides the content container.
         */
        private int contentLayoutId;

        /**
         * Drives both outside-touch cancelling and back-key cancelling in setupDialog; defaults to
         * true.
         */
        private boolean cancelableWhenTouchOutside = true;

        /**
         * Zero is read as unset, so the layout's own text color stays; a color value of 0 cannot
         * be applied this way.
         */
        private int okBtnTextColor, cancelBtnTextColor;

        /**
         * Drawable resource IDs; zero is ignored by the setters and by setupDialog, so the
         * layout's background stays.
         */
        private int okBtnBg, cancelBtnBg;

        public DialogBuilder(Context context) {
            this.context = context;
            inflater = LayoutInflater.from(context);
        }

        public DialogBuilder setCustomTheme(int theme) {
            customTheme = theme;
            return this;
        }

        public DialogBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * A zero resource ID leaves any earlier title in place rather than clearing it.
         */
        public DialogBuilder setTitle(int titleLID) {
            if(titleLID != 0) {
                title = context.getString(titleLID);
            }
            return this;
        }

        public DialogBuilder setMsg(String msg) {
            this.msg = msg;
            return this;
        }

        /**
         * As with the title, a zero ID keeps the previous message.
         */
        public DialogBuilder setMsg(int msgLID) {
            if(msgLID != 0) {
                msg = context.getString(msgLID);
            }
            return this;
        }

        public DialogBuilder setCustomContentLayout(int layoutID) {
            contentLayoutId = layoutID;
            return this;
        }

        public DialogBuilder setOkBtn(String okBtnText, View.OnClickListener onClickListener) {
            this.okBtnText = okBtnText;
            this.okBtnClickListener = onClickListener;
            return this;
        }

        /**
         * The listener is replaced even when the ID is zero, so passing 0 keeps the earlier text
         * but swaps the handler.
         */
        public DialogBuilder setOkBtn(int okBtnTextLID, View.OnClickListener onClickListener) {
            if(okBtnTextLID != 0) {
                okBtnText = context.getString(okBtnTextLID);
            }
            this.okBtnClickListener = onClickListener;
            return this;
        }

        public DialogBuilder setOkBtnTextColor(int color) {
            this.okBtnTextColor = color;
            return this;
        }

        public DialogBuilder setOkBtnBg(int resID) {
            if(resID != 0) {
                this.okBtnBg = resID;
            }
            return this;
        }

        public DialogBuilder setCancelBtn(String cancelBtnText, View.OnClickListener onClickListener) {
            this.cancelBtnText = cancelBtnText;
            this.cancelBtnClickListener = onClickListener;
            return this;
        }

        /**
         * Same rule as setOkBtn: a zero ID keeps the old text while the listener is always
         * overwritten.
         */
        public DialogBuilder setCancelBtn(int cancelBtnTextLID, View.OnClickListener onClickListener) {
            if(cancelBtnTextLID != 0) {
                cancelBtnText = context.getString(cancelBtnTextLID);
            }
            this.cancelBtnClickListener = onClickListener;
            return this;
        }

        public DialogBuilder setCancelableWhenTouchOutside(boolean cancelableWhenTouchOutside) {
            this.cancelableWhenTouchOutside = cancelableWhenTouchOutside;
            return this;
        }

        public DialogBuilder setCancelBtnBg(int resID) {
            if(resID != 0) {
                this.cancelBtnBg = resID;
            }
            return this;
        }

        public DialogBuilder setCancelBtnTextColor(int color) {
            this.cancelBtnTextColor = color;

            return this;
        }

        /**
         * Each call creates a new dialog from the builder's current settings, so later setter
         * calls only affect later builds.
         */
        public PFDialog build() {
            dialog = new PFDialog(context, customTheme == 0 ? R.style.PFDialog : customTheme);
            setupDialog();

            return dialog;
        }

        protected void setupDialog() {
            // Inflated with no parent, so the layout's root layout_ attributes are not applied at
            // this point.
            View dialogView = inflater.inflate(R.layout.mgjpf_base_dialog, null);

            // Title and message are only filled and shown when non-empty; otherwise those views
            // keep the visibility the layout gives them.
            if (!TextUtils.isEmpty(title)) {
                TextView titleTv = (TextView) dialogView.findViewById(R.id.pf_dialog_title);
                titleTv.setText(title);
                titleTv.setVisibility(View.VISIBLE);
            }

            if (!TextUtils.isEmpty(msg)) {
                TextView msgTv = (TextView) dialogView.findViewById(R.id.pf_dialog_msg);
                msgTv.setText(msg);
                msgTv.setVisibility(View.VISIBLE);
            }

            FrameLayout contentContainer = (FrameLayout) dialogView.findViewById(R.id.pf_dialog_content_container);
            if(contentLayoutId != 0) {
                // Passing the container as root attaches the inflated content directly inside it.
                inflater.inflate(contentLayoutId, contentContainer);
            } else {
                contentContainer.setVisibility(View.GONE);
            }

            //OK和Cancel按钮都为空时隐藏整个按钮容器
            if(TextUtils.isEmpty(okBtnText) && TextUtils.isEmpty(cancelBtnText)) {
                dialogView.findViewById(R.id.pf_dialog_btn_container).setVisibility(View.GONE);
            } else {
                //OK按钮
                Button okBtn = (Button) dialogView.findViewById(R.id.pf_dialog_okBtn);
                // A button is shown only when its text is non-empty; with only cancel text set,
                // the OK button is gone and the container holds just Cancel.
                if (!TextUtils.isEmpty(okBtnText)) {
                    okBtn.setText(okBtnText);
                    // The wrapper runs the caller's listener first and then dismisses, so a
                    // listener cannot keep the dialog open.
                    okBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (okBtnClickListener != null) {
                                okBtnClickListener.onClick(view);
                            }
                            dialog.dismiss();
                        }
                    });
                    if(okBtnBg != 0) {
                        okBtn.setBackgroundResource(okBtnBg);
                    }
                    if(okBtnTextColor != 0) {
                        okBtn.setTextColor(okBtnTextColor);
                    }
                }else{
                    okBtn.setVisibility(View.GONE);
                }

                //Cancel按钮
                Button cancelBtn = (Button) dialogView.findViewById(R.id.pf_dialog_cancelBtn);
                if (!TextUtils.isEmpty(cancelBtnText)) {
                    cancelBtn.setText(cancelBtnText);
                    cancelBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (cancelBtnClickListener != null) {
                                cancelBtnClickListener.onClick(view);
                            }
                            dialog.dismiss();
                        }
                    });
                    if(cancelBtnBg != 0) {
                        cancelBtn.setBackgroundResource(cancelBtnBg);
                    }
                    if(cancelBtnTextColor != 0) {
                        cancelBtn.setTextColor(cancelBtnTextColor);
                    }
                }else{
                    cancelBtn.setVisibility(View.GONE);
                }
            }

            // Content is set only after every view has been filled or hidden.
            dialog.setContentView(dialogView);

            // One flag drives both calls, so a dialog that ignores outside touches also ignores
            // the back key.
            dialog.setCanceledOnTouchOutside(cancelableWhenTouchOutside);
            dialog.setCancelable(cancelableWhenTouchOutside);
        }
    }
}
