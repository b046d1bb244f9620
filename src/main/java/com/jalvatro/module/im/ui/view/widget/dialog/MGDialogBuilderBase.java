/*
 * Defines the shared, chainable API for building a dialog from a Context and an optional theme.
 * Every setter returns the builder so calls chain, and most setters here do nothing, so a subclass
 * overrides only the parts it supports. For each of the left, right and single buttons, the int
 * and Drawable overloads narrow step by step into one abstract ColorStateList-and-Drawable form,
 * which is the only styling method a subclass must implement per button. The maximum window height
 * and width are the only state stored here, and build must be implemented to produce the Dialog.
 */
package com.jalvatro.module.im.ui.view.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;

import com.jalvatro.module.im.R;
import com.jalvatro.module.im.ui.utils.MGViewUtils;
import com.jalvatro.module.im.ui.view.widget.dialog.listener.onBtnClickListener;
import com.jalvatro.module.im.ui.view.widget.dialog.listener.onDismissDialogListener;

public abstract class MGDialogBuilderBase {
    /**
     * Both stay 0 until setMaxHeight or setMaxWidth runs; they are protected so subclasses can
     * read them.
     */
    protected int mWindowMaxHeight = 0,mWindowMaxWidth = 0 ;
    /**
     * Holds 0 when the single-argument constructor is used.
     */
    protected int mDialogTheme;

    protected final Context mContext;

    protected MGDialogBuilderBase(Context context, int theme) {
        this.mDialogTheme = theme;
        mContext = context;
    }

    protected MGDialogBuilderBase(Context context) {
        this(context, 0);
    }

    /**
     * Like the other concrete setters whose body is only return this, this is a no-op here, so a
     * chained call is silently ignored unless a subclass overrides it.
     */
    public MGDialogBuilderBase setTitle(String title, int gravity){
        return this;
    }

    public abstract MGDialogBuilderBase setTitle(String title);

    public MGDialogBuilderBase setTitleSize(int px) {
        return this;
    }

    public MGDialogBuilderBase setTitleTextColor(int color) {
        return this;
    }

    public MGDialogBuilderBase setTitleIcon(boolean showIcon, int resourceId) {
        return this;
    }

    public MGDialogBuilderBase showTitleIcon(boolean showIcon) {
        return this;
    }

    public MGDialogBuilderBase setTitleBackground(int color) {
        return this;
    }

    public MGDialogBuilderBase setTitleBackground(Drawable drawable) {
        return this;
    }

    public MGDialogBuilderBase setMessage(String message) {
        return this;
    }

    public MGDialogBuilderBase setContentText(String contentText) {
        return this;
    }


    public MGDialogBuilderBase setContentBackground(int color) {
        return this;
    }


    public MGDialogBuilderBase setContentBackground(View bgView) {
        return this;
    }


    public MGDialogBuilderBase showTopSplitline(boolean enable, int color) {
        return this;
    }


    public MGDialogBuilderBase showBottomSplitline(boolean enable, int color) {
        return this;
    }

    public MGDialogBuilderBase setContentPadding(int left, int top, int right, int bottom) {
        return this;
    }


    public MGDialogBuilderBase setCustomContent(View customView) {
        return this;
    }

    public MGDialogBuilderBase setCustomContent(int layoutId) {
        return this;
    }


    public MGDialogBuilderBase setContentGravity(int location) {
        return this;
    }


    public MGDialogBuilderBase setContentTextColor(int color) {
        return this;
    }


    public MGDialogBuilderBase setContentTextSize(int px) {
        return this;
    }


    /**
     * Turns four colors into a button style. The corner radius is read from R.dimen.btn_radius,
     * then that radius, both background colors and MGViewUtils.BOTTOMLEFT go to
     * createSimpleButton. The resulting Drawable is passed to the three-argument overload below.
     * mContext is used directly, so it must be non-null and able to supply resources.
     */
    public MGDialogBuilderBase setLeftBtnStyle(int color, int colorPress, int bg, int bgPress) {
        return setLeftBtnStyle(color, colorPress, MGViewUtils.createSimpleButton(
                mContext.getResources().getDimensionPixelSize(R.dimen.btn_radius), bg, bgPress, MGViewUtils.BOTTOMLEFT));
    }


    /**
     * Pairs the normal and pressed text colors into a ColorStateList and hands off to the abstract
     * overload, where a subclass applies the style.
     */
    public MGDialogBuilderBase setLeftBtnStyle(int color, int colorPress, Drawable btnDrawable) {
        return setLeftBtnStyle(MGViewUtils.createColorStateList(color, colorPress), btnDrawable);
    }


    public abstract MGDialogBuilderBase setLeftBtnText(String text);


    public abstract MGDialogBuilderBase setLeftBtnStyle(ColorStateList colorStateList, Drawable btnDrawable);


    public abstract MGDialogBuilderBase setLeftBtnCallback(String btnText, onBtnClickListener listener);


    /**
     * A null drawable leaves the button's current background in place rather than clearing it.
     */
    public void setBtnStyle(Button btn, Drawable btnDrawable) {
        if (btnDrawable != null) {
            btn.setBackgroundDrawable(btnDrawable);
        }
    }

    /**
     * Follows the same chain as the left button, but passes MGViewUtils.BOTTOMRIGHT for the
     * background.
     */
    public MGDialogBuilderBase setRightBtnStyle(int normalColor, int pressColor, int normalBgColor, int pressBgColor) {
        return setRightBtnStyle(normalColor, pressColor, MGViewUtils.createSimpleButton(
                mContext.getResources().getDimensionPixelSize(R.dimen.btn_radius), normalBgColor, pressBgColor, MGViewUtils.BOTTOMRIGHT));
    }


    public MGDialogBuilderBase setRightBtnStyle(int normalColor, int pressColor, Drawable btnDrawable) {
        return setRightBtnStyle(MGViewUtils.createColorStateList(normalColor,
                pressColor), btnDrawable);
    }


    public abstract MGDialogBuilderBase setRightBtnText(String text);


    public abstract MGDialogBuilderBase setRightBtnStyle(ColorStateList colorStateList, Drawable btnDrawable);


    public abstract MGDialogBuilderBase setRightBtnCallback(String btnText, onBtnClickListener listener);


    /**
     * Follows the same chain again with MGViewUtils.BOTTOM, for a dialog with a single button.
     */
    public MGDialogBuilderBase setSingleBtnStyle(int normalColor, int pressColor, int normalBgColor, int pressBgColor) {
        return setSingleBtnStyle(normalColor, pressColor, MGViewUtils.createSimpleButton(
                mContext.getResources().getDimensionPixelSize(R.dimen.btn_radius), normalBgColor, pressBgColor, MGViewUtils.BOTTOM));
    }


    public MGDialogBuilderBase setSingleBtnStyle(int normalColor, int pressColor, Drawable btnDrawable) {
        return setSingleBtnStyle(MGViewUtils.createColorStateList(normalColor,
                pressColor), btnDrawable);
    }

    public abstract MGDialogBuilderBase setSingleBtnText(String text);


    public abstract MGDialogBuilderBase setSingleBtnStyle(ColorStateList colorStateList, Drawable btnDrawable);


    public abstract MGDialogBuilderBase setSingleBtnCallback(String btnText, onBtnClickListener listener);

    /**
     * Only stores the value; nothing in this class reads it back.
     */
    public MGDialogBuilderBase setMaxHeight(int maxHeight) {
        this.mWindowMaxHeight = maxHeight;
        return this;
    }


    public MGDialogBuilderBase setMaxWidth(int maxWidth) {
        this.mWindowMaxWidth = maxWidth;
        return this;
    }

    public MGDialogBuilderBase setFixContentHeight(int fixContentHeight) {
        return this;
    }

    /**
     * The subclass creates the Dialog from whatever its setters stored.
     */
    public abstract Dialog build();


    public abstract  MGDialogBuilderBase setOnDismissListener(onDismissDialogListener listener);
}
