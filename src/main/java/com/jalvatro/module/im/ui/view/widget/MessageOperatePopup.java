/*
 * Builds one PopupWindow from im_popup_list in the constructor and reuses it. Each show call sets
 * which of the five buttons are visible, measures the content and places it centred above the
 * anchor. Every button uses this object as its click listener. onClick closes the popup before
 * routing, by view identity, to the matching listener method, so the menu also closes when no
 * listener is set.
 */
package com.jalvatro.module.im.ui.view.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.jalvatro.module.im.R;
import com.jalvatro.module.im.biz.config.SysConstant;

/**
 * The menu shown over a long-pressed (or failed) chat message: copy for text (menu type 1),
 * preview for images (2), speaker/earpiece for voice (3); resend when the send failed, report
 * on messages from others. Each button tells the OnItemClickListener and closes the menu.
 */
public class MessageOperatePopup implements View.OnClickListener {

    /** Told which menu button was tapped. */
    public interface OnItemClickListener {
        void onCopyClick();

        void onResendClick();

        void onSpeakerClick();

        void onReportClick();

        void onPreviewClick();
    }

    private static final int TYPE_TEXT = SysConstant.PopupMenuType.POPUP_MENU_TYPE_TEXT;
    private static final int TYPE_IMAGE = SysConstant.PopupMenuType.POPUP_MENU_TYPE_IMAGE;
    private static final int TYPE_AUDIO = SysConstant.PopupMenuType.POPUP_MENU_TYPE_AUDIO;

    private final PopupWindow mPopup;
    private final View mCopyBtn;
    private final View mResendBtn;
    private final View mSpeakerBtn;
    private final View mReportBtn;
    private final View mPreviewBtn;
    private OnItemClickListener mListener;

    public MessageOperatePopup(Context context, View parent) {
        // The layout is inflated without a parent because the PopupWindow supplies the window.
        View content = LayoutInflater.from(context).inflate(R.layout.im_popup_list, null);
        mCopyBtn = content.findViewById(R.id.copy_btn);
        mResendBtn = content.findViewById(R.id.resend_btn);
        mSpeakerBtn = content.findViewById(R.id.speaker_btn);
        mReportBtn = content.findViewById(R.id.report_btn);
        mPreviewBtn = content.findViewById(R.id.preview_btn);
        mCopyBtn.setOnClickListener(this);
        mResendBtn.setOnClickListener(this);
        mSpeakerBtn.setOnClickListener(this);
        mReportBtn.setOnClickListener(this);
        mPreviewBtn.setOnClickListener(this);

        // The last argument, true, makes the popup focusable, so it receives touches and key
        // events ahead of the screen beneath it.
        mPopup = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopup.setOutsideTouchable(true);
        // A background, even a fully transparent one, is what lets an outside touch close the
        // popup.
        mPopup.setBackgroundDrawable(new ColorDrawable(0));
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    /**
     * Shows the buttons that fit the menu type and state above the anchor; nothing when no
     * button applies.
     */
    public void show(View anchor, int type, boolean isSendFailed, boolean isOwn) {
        mCopyBtn.setVisibility(type == TYPE_TEXT ? View.VISIBLE : View.GONE);
        mPreviewBtn.setVisibility(type == TYPE_IMAGE ? View.VISIBLE : View.GONE);
        mSpeakerBtn.setVisibility(type == TYPE_AUDIO ? View.VISIBLE : View.GONE);
        mResendBtn.setVisibility(isSendFailed ? View.VISIBLE : View.GONE);
        mReportBtn.setVisibility(!isOwn ? View.VISIBLE : View.GONE);
        // Mirrors the visibility rules above. An own voice message still gets the speaker button,
        // but an own, sent message of any other type shows no button and returns early.
        boolean any = type == TYPE_TEXT || type == TYPE_IMAGE || type == TYPE_AUDIO || isSendFailed || !isOwn;
        // A null window token means the anchor is not attached to a window, and showing a popup on
        // it would fail.
        if (!any || anchor == null || anchor.getWindowToken() == null) {
            return;
        }
        View content = mPopup.getContentView();
        // UNSPECIFIED lets the content take its natural size. The visibilities must be set first,
        // so that GONE buttons are left out of the measured width and height.
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // For example, an anchor 300 px wide and a menu 200 px wide give xOff 50, which centres
        // the menu over the anchor.
        int xOff = (anchor.getWidth() - content.getMeasuredWidth()) / 2;
        // showAsDropDown places the popup below the anchor, so moving it up by the anchor's height
        // plus the menu's height puts it just above. For example, an anchor 100 px high and a menu
        // 60 px high give yOff -160.
        int yOff = -(anchor.getHeight() + content.getMeasuredHeight());
        mPopup.showAsDropDown(anchor, xOff, yOff);
    }

    public void dismiss() {
        // The guard makes dismiss a no-op when the popup is already hidden, so onClick can call it
        // unconditionally.
        if (mPopup.isShowing()) {
            mPopup.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (mListener == null) {
            return;
        }
        // Buttons are matched by identity against the views kept from the constructor.
        if (v == mCopyBtn) {
            mListener.onCopyClick();
        } else if (v == mResendBtn) {
            mListener.onResendClick();
        } else if (v == mSpeakerBtn) {
            mListener.onSpeakerClick();
        } else if (v == mReportBtn) {
            mListener.onReportClick();
        } else if (v == mPreviewBtn) {
            mListener.onPreviewClick();
        }
    }
}
