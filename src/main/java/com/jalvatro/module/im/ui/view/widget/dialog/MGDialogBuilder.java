/*
 * Builds an IM dialog around one inflated layout: the constructor inflates im_mg_dialog and finds
 * its title, content, button and split-line views, the setters change those views or store
 * callbacks, and build() wraps it all in an IMDialog. Content must be set through setMessage,
 * setContentBackground or setCustomContent before build(), which otherwise throws
 * NullPointerException. Whichever button text or callback setter ran last decides whether the
 * two-button row or the single button is shown. build() also sizes the window, records the screen
 * size in MGUIConstant and reapplies the default backgrounds and button colours.
 */
package com.jalvatro.module.im.ui.view.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnDismissListener;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvatro.module.im.R;
import com.jalvatro.module.im.ui.utils.MGViewUtils;
import com.jalvatro.module.im.ui.view.widget.dialog.listener.onBtnClickListener;
import com.jalvatro.module.im.ui.view.widget.dialog.listener.onDismissDialogListener;

public class MGDialogBuilder extends MGDialogBuilderBase {
    private static final int MGDIALOG_VIEW_ID  = R.layout.im_mg_dialog;
    private static final int MGDIALOG_THEME    = R.style.MGDialogTheme;
    private static final int DIALOG_ANIMATOR    = R.style.MGDialog_Anim;

    private LinearLayout mTitleContainer,mDialogContentContainer;
    private FrameLayout  mBottomContainer;
    private LinearLayout mDialogTopContainer,mCloseContainer,mTwoBtnContainer;
    private Button  mLeftBtn,mRightBtn,mCloseBtn;
    private TextView mTitle;
    private ImageView mDialogIcon,mDialogTopSplitline,mDialogBottomSplitline;
    private int defaultRadius = 20;
    /**
     * Replaced in initDefaultStyle by the im_dialog_default_color resource before any button uses
     * it.
     */
    private int mDefaultColorOther = 0xff45bc5c;
    private int mDefaultColorWhite = 0xffffffff;

    private View mContent;
    /**
     * Created by the first build() and reused by later builds, which attach the root view again.
     */
    IMDialog mDialog = null;
    /**
     * Single-button setters set this true and left/right setters set it false, so the last call
     * wins; it is read only in setBottomBtnStyle during build().
     */
    private boolean mShowSingleBtn = false;
    onBtnClickListener mLeftBtnCallback,mRightBtnCallback,mSingleBtnCallback;
    onDismissDialogListener onDismissListener;
    private int mCurModle = 0;

    /**
     * When set, build() passes the content view to it as its final step.
     */
    private IViewHandle onViewHandle;
    private LayoutInflater mInflater;
    private View mRootView;
    private Window mWindow;
    private WindowManager.LayoutParams mWindowParmas;

    /**
     * Inflation happens here, so every setter can touch the views right away; mContext comes from
     * the base constructor.
     */
    protected MGDialogBuilder(Context context) {
        super(context);
        initView();
    }

    protected MGDialogBuilder(Context context, int theme) {
        super(context, theme);
        initView();
    }

    /**
     * The layout is inflated without a parent, so it is attached only when build() calls
     * IMDialog.setView. All lookups go through the private findViewById, which searches mRootView
     * only.
     */
    private void initView() {
        mInflater = LayoutInflater.from(mContext);
        mRootView = mInflater.inflate(MGDIALOG_VIEW_ID, null);
        mTitleContainer = (LinearLayout) findViewById(R.id.titleContainer);
        mDialogTopContainer = (LinearLayout) findViewById(R.id.dialog_topcontainer);
        mCloseContainer = (LinearLayout) findViewById(R.id.closeContainer);
        mTwoBtnContainer = (LinearLayout) findViewById(R.id.twoBtnContainer);
        mDialogContentContainer = (LinearLayout) findViewById(R.id.dialog_contentContainer);
        mBottomContainer = (FrameLayout) findViewById(R.id.bottomContainer);

        mLeftBtn = (Button) findViewById(R.id.leftBtn);
        mRightBtn = (Button) findViewById(R.id.rightBtn);
        mCloseBtn = (Button) findViewById(R.id.close);
        mTitle = (TextView) findViewById(R.id.title);
        mDialogIcon = (ImageView) findViewById(R.id.dialog_icon);
        mDialogTopSplitline = (ImageView)findViewById(R.id.dialog_top_splitline);
        mDialogBottomSplitline = (ImageView)findViewById(R.id.dialog_bottom_splitline);

    }

    @Override
    public MGDialogBuilderBase setTitle(String title) {
        mTitle.setText(title);
        return this;
    }

    /**
     * The gravity goes to dialog_topcontainer, not to the title TextView itself.
     */
    @Override
    public MGDialogBuilderBase setTitle(String title, int gravity) {
        mTitle.setText(title);
        mDialogTopContainer.setGravity(gravity);
        return this;
    }

    /**
     * The size is read in sp, so 18 means 18 scaled pixels.
     */
    @Override
    public MGDialogBuilderBase setTitleSize(int size){
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        return this;
    }

    /**
     * The argument goes straight to setTextColor, so it must be an ARGB colour value such as
     * 0xff000000, not a resource id.
     */
    @Override
    public MGDialogBuilderBase setTitleTextColor(int colorId){
        mTitle.setTextColor(colorId);
        return this;
    }

    /**
     * The icon image changes only when it is shown; hiding uses GONE, so the icon takes no space.
     */
    @Override
    public MGDialogBuilderBase setTitleIcon(boolean canShow, int iconRes) {
        if(canShow){
            mDialogIcon.setImageResource(iconRes);
        }
        mDialogIcon.setVisibility(canShow ? View.VISIBLE : View.GONE);
        return this;
    }

    @Override
    public MGDialogBuilderBase setTitleBackground(int resId) {
        mTitleContainer.setBackgroundResource(resId);
        return this;
    }

    @Override
    public MGDialogBuilderBase setTitleBackground(Drawable drawable) {
        mTitleContainer.setBackgroundDrawable(drawable);
        return this;
    }

    /**
     * The text colour is set here; the background goes through the base class helper setBtnStyle.
     */
    @Override
    public MGDialogBuilderBase setLeftBtnStyle(ColorStateList textColor, Drawable background){
        mLeftBtn.setTextColor(textColor);
        setBtnStyle(mLeftBtn, background);
        return this;
    }

    /**
     * Setting left or right text switches the bottom area back to the two-button row.
     */
    @Override
    public MGDialogBuilderBase setLeftBtnText(String text){
        mShowSingleBtn = false;
        mLeftBtn.setText(text);
        return this;
    }

    @Override
    public MGDialogBuilderBase setRightBtnStyle(ColorStateList textColor, Drawable background){
        mRightBtn.setTextColor(textColor);
        setBtnStyle(mRightBtn, background);
        return this;
    }

    @Override
    public MGDialogBuilderBase setRightBtnText(String text){
        mShowSingleBtn = false;
        mRightBtn.setText(text);
        return this;
    }

    /**
     * This makes the close button visible, but whether its container shows is decided by
     * mShowSingleBtn at build time.
     */
    @Override
    public MGDialogBuilderBase setSingleBtnStyle(ColorStateList textColor, Drawable background){
        mCloseBtn.setTextColor(textColor);
        setBtnStyle(mCloseBtn, background);
        mCloseBtn.setVisibility(View.VISIBLE);
        return this;
    }

    /**
     * Switches to single-button mode until a later left/right text or callback call.
     */
    @Override
    public MGDialogBuilderBase setSingleBtnText(String text){
        mShowSingleBtn = true;
        mCloseBtn.setText(text);
        return this;
    }

    /**
     * Inflates the layout without a parent and passes it to the View overload.
     */
    @Override
    public MGDialogBuilderBase setContentBackground(int contentLayoutId) {
        mContent = mInflater.inflate(contentLayoutId, null);
        return setContentBackground(mContent);
    }

    /**
     * Replaces every child of MGDialogContent with the given view and stores it as mContent, which
     * build() requires. The new layout params use raw pixel margins of 12,5,12,5 and WRAP_CONTENT
     * height, so they drop any height set earlier with setFixContentHeight.
     */
    @Override
    public MGDialogBuilderBase setContentBackground(View contentView) {
        mContent = contentView;
        LinearLayout contentLayout = (LinearLayout) findViewById(R.id.MGDialogContent);
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        param.setMargins(12, 5, 12, 5);
        contentLayout.setLayoutParams(param);
        contentLayout.removeAllViews();
        contentLayout.addView(mContent);

        return this;
    }

    @Override
    public MGDialogBuilderBase showTitleIcon(boolean canShow) {
        mDialogIcon.setVisibility(canShow ? View.VISIBLE : View.GONE);
        return this;
    }

    @Override
    public MGDialogBuilderBase showTopSplitline(boolean canShow, int color) {
        mDialogTopSplitline.setVisibility(canShow ? View.VISIBLE : View.GONE);
        // The colour is set even when the line is hidden, so it applies if the line is shown
        // later.
        mDialogTopSplitline.setBackgroundColor(color);
        return this;
    }

    @Override
    public MGDialogBuilderBase showBottomSplitline(boolean canShow, int color) {
        mDialogBottomSplitline.setVisibility(canShow ? View.VISIBLE : View.GONE);
        mDialogBottomSplitline.setBackgroundColor(color);
        return this;
    }

    /**
     * The padding is applied to the MGDialogContent container, in pixels.
     */
    @Override
    public MGDialogBuilderBase setContentPadding(int left, int top, int right, int bottom){
        findViewById(R.id.MGDialogContent).setPadding(left, top, right, bottom);
        return this;
    }

    @Override
    public MGDialogBuilderBase setCustomContent(View customContentView){
        setContentBackground(customContentView);
        // switch to custom content mode
        mCurModle = mCurModle & 0x00 | 0x20;
        return this;
    }

    @Override
    public MGDialogBuilderBase setCustomContent(int customContentLayoutId){
        setContentBackground(customContentLayoutId);
        // switch to custom content mode
        mCurModle = mCurModle & 0x00 | 0x20;
        return this;
    }

    /**
     * The height is in pixels. Call this after setting content, because setContentBackground
     * installs new layout params that replace these.
     */
    @Override
    public MGDialogBuilderBase setFixContentHeight(int height){
        ((LinearLayout) findViewById(R.id.MGDialogContent)).setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, height));
        return this;
    }

    @Override
    public MGDialogBuilderBase setContentGravity(int gravity){
        ((LinearLayout) findViewById(R.id.MGDialogContent)).setGravity(gravity);
        return this;
    }

    /**
     * INVISIBLE rather than GONE keeps the hidden row's space in the layout.
     */
    private void setBottomBtnStyle() {
        if(mShowSingleBtn){
            mTwoBtnContainer.setVisibility(View.INVISIBLE);
            mCloseContainer.setVisibility(View.VISIBLE);
        }else{
            mTwoBtnContainer.setVisibility(View.VISIBLE);
            mCloseContainer.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Stores the callback that the left button's click handler calls before dismissing.
     */
    @Override
    public MGDialogBuilderBase setLeftBtnCallback(String text, onBtnClickListener leftBtnCallback){
        mShowSingleBtn = false;
        mLeftBtn.setText(text);
        mLeftBtnCallback = leftBtnCallback;
        return this;
    }

    @Override
    public MGDialogBuilderBase setRightBtnCallback(String text, onBtnClickListener rightBtnCallback){
        mShowSingleBtn = false;
        mRightBtn.setText(text);
        mRightBtnCallback = rightBtnCallback;
        return this;
    }

    @Override
    public MGDialogBuilderBase setSingleBtnCallback(String text, onBtnClickListener singleBtnCallback){
        mShowSingleBtn = true;
        mCloseBtn.setText(text);
        mSingleBtnCallback = singleBtnCallback;
        return this;
    }

    @Override
    public MGDialogBuilderBase setOnDismissListener(onDismissDialogListener listener){
        this.onDismissListener = listener;

        return this;
    }

    /**
     * Called from build(). The click handlers read the callback fields when a click happens, so a
     * callback set after build() still takes effect. Each handler passes the dialog and null to
     * its callback and then always dismisses the dialog.
     */
    private void setDialogViewHandle() {
        setBottomBtnStyle();

        mLeftBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mLeftBtnCallback != null){
                    mLeftBtnCallback.onClick(mDialog, null);
                }
                mDialog.dismiss();
            }
        });

        mRightBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mRightBtnCallback != null){
                    mRightBtnCallback.onClick(mDialog, null);
                }
                mDialog.dismiss();
            }
        });

        mCloseBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mSingleBtnCallback != null){
                    mSingleBtnCallback.onClick(mDialog, null);
                }
                mDialog.dismiss();
            }
        });

        // This fires on any dismissal, including the button clicks above, so a button press runs
        // both its callback and onDismissListener.
        mDialog.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if(onDismissListener != null){
                    onDismissListener.onDismiss();
                }
            }
        });
        // By this point the dialog already has its root view, window settings and listeners in
        // place.
        if (mContent == null) {
            throw new NullPointerException();
        }

        // Lets the caller wire up controls inside its own content view.
        if (onViewHandle != null) {
            onViewHandle.setDialogViewHandle(mContent);
        }
    }


    /**
     * The steps run in order: attach the root view, size the window, reset default styles, then
     * install the handlers. The dialog is returned without being shown, and a repeated call reuses
     * the same IMDialog and reruns every step.
     */
    @Override
    public Dialog build() {
        if (mDialog == null) {
            mDialog = new IMDialog(mContext, MGDIALOG_THEME);
        }
        mDialog.setView(mRootView);
        initWindow();
        initDefaultStyle();
        setDialogViewHandle();
        return mDialog;
    }

    /**
     * Runs on every build(), after the setters. The title container gets a white background
     * rounded at the top corners with the btn_radius dimension, and the content container a white
     * one with radius 0. The left and single buttons use the default colour with white, and the
     * right button the reverse pairing.
     */
    private void initDefaultStyle() {
        mTitleContainer.setBackgroundDrawable(MGViewUtils.createtDrawable(mContext.getResources().getDimensionPixelSize(R.dimen.btn_radius), mDefaultColorWhite, MGViewUtils.TOPLEFT|MGViewUtils.TOPRIGHT));
        mDialogContentContainer.setBackgroundDrawable(MGViewUtils.createtDrawable(0, mDefaultColorWhite, MGViewUtils.ALLROUND));

        mDefaultColorOther  = mContext.getResources().getColor(R.color.im_dialog_default_color);
        setLeftBtnStyle(mDefaultColorOther,mDefaultColorWhite, mDefaultColorWhite, mDefaultColorOther);
        setRightBtnStyle(mDefaultColorWhite,mDefaultColorOther, mDefaultColorOther, mDefaultColorWhite);
        setSingleBtnStyle(mDefaultColorOther ,mDefaultColorWhite, mDefaultColorWhite, mDefaultColorOther);
    }

    /**
     * As a side effect, this writes the screen size into the shared MGUIConstant fields. A maximum
     * of 0 means unset and becomes 88% of the screen: a height of 1920 px gives (int)(1920*0.88f)
     * = 1689. The computed value is stored back, so later builds keep it.
     */
    private void initWindow() {
        mWindow = mDialog.getWindow();
        MGUIConstant.SCREEN_HEIGHT  = mWindow.getWindowManager().getDefaultDisplay().getHeight();
        MGUIConstant.SCREEN_WIDTH  = mWindow.getWindowManager().getDefaultDisplay().getWidth();

        if(mWindowMaxHeight == 0){
            mWindowMaxHeight = (int)(MGUIConstant.SCREEN_HEIGHT*0.88f);
        }

        if(mWindowMaxWidth == 0){
            mWindowMaxWidth = (int)(MGUIConstant.SCREEN_WIDTH*0.88f);
        }

        mWindow.setWindowAnimations(DIALOG_ANIMATOR);
        // A transparent window background lets only the layout's own drawn backgrounds, such as
        // the rounded title, show.
        mWindow.setBackgroundDrawableResource(android.R.color.transparent);

        mWindowParmas = mWindow.getAttributes();
        // Exact pixel sizes rather than wrap content, so the window keeps this size whatever the
        // content is.
        mWindowParmas.height = mWindowMaxHeight;
        mWindowParmas.width = mWindowMaxWidth;

        mWindow.setAttributes(mWindowParmas);
    }

    /**
     * Hook called with the content view at the end of build().
     */
    public interface IViewHandle{
        void setDialogViewHandle(View contentView);
    }


    /**
     * Returns null before the layout is inflated, and searches only the dialog's own view tree.
     */
    private View findViewById(int id){
        return mRootView == null ? null : mRootView.findViewById(id);
    }

    /**
     * Wraps the text in a new TextView (15 sp, at least two lines, vertically centred) and makes
     * it the content, replacing any earlier content.
     */
    @Override
    public MGDialogBuilderBase setMessage(String msg) {
        TextView contentTextView = new TextView(mContext);
        contentTextView.setMinLines(2);
        contentTextView.setGravity(Gravity.CENTER_VERTICAL);
        contentTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP,15f);
        contentTextView.setTextColor(mContext.getResources().getColor(R.color.group_chat_name_color));
        contentTextView.setText(msg);
        setContentBackground(contentTextView);
        return this;
    }
}
