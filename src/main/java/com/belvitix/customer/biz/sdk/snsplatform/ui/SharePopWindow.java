/*
 * Shows a full-screen popup with a grid of share targets over a blurred or dimmed backdrop, and
 * sends each tap to the matching ShareUtil call. The constructor inflates the layout and builds
 * the item views once. showShare anchors the popup on backgroundView, which only
 * applyBlurBackground sets, so that method must run first. Showing and dismissing both fade the
 * backdrop and content over 300 ms while the items slide in from, or out to, the bottom of the
 * screen. The dismissReady flag makes dismiss() do nothing until the last show or dismiss
 * animation has had 300 ms to run.
 */
package com.belvitix.customer.biz.sdk.snsplatform.ui;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvitix.customer.R;
import com.belvitix.customer.biz.sdk.snsplatform.ShareUtil;
import com.belvitix.customer.biz.sdk.web.WebViewAct;
import com.ixronex.utils.ScreenTools;
import com.ixronex.utils.Utils;
import com.brivazo.utils.blur.BlurEffectMaker;
import com.jalvatro.bizcommon.share.OnShareComplete;
import com.jalvatro.bizcommon.share.SharePlatform;
import com.jalvatro.bizcommon.share.modle.ShareInfo;
import com.taltedex.amutil.ToastUtils;

import java.util.ArrayList;

/**
 * Overrides showAtLocation and dismiss to add the animations, and acts as the click listener for
 * every share item.
 */
public class SharePopWindow extends PopupWindow implements View.OnClickListener {
    View contentView;
    View backgroundView;
    RelativeLayout shareGrid;
    /**
     * With the five items built in initViews and three columns, the grid has two rows: three items
     * on the first and two on the second.
     */
    public static final int COLUMN_COUNT = 3;
    /**
     * Replaced on each showShare call and read by onClick when an item is tapped.
     */
    private ShareInfo shareInfo;
    private String shareText = null;
    private int screenWidth = 0;
    private Activity activity;
    private ArrayList<View> shareItems;
    /**
     * Starts false and stays false until the first showAtLocation's delay has passed, so dismiss()
     * before any show does nothing.
     */
    boolean dismissReady;

    private TextView wechatButton;
    private TextView qqButton;
    private TextView wechatCircleButton;
    private TextView weiboButton;
    private TextView copyLinkButton;

    /**
     * The Context must be an Activity that implements OnShareComplete; the QQ branch of onClick
     * passes it on as that callback.
     */
    public SharePopWindow(Context act) {
        super(act);
        activity = (Activity) act;
        if (!(activity instanceof OnShareComplete)) {
            throw new IllegalStateException("the Activity must implete OnShareComplete");
        }

        setFocusable(true);
        setOutsideTouchable(true);
        // The color is fully transparent, so the popup window draws nothing of its own and only
        // the backdrop view and content are seen.
        setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
        initViews();
    }

    /**
     * The first view becomes the backdrop and the popup's anchor. blurrView is blurred at its
     * measured size, so it should already have been measured.
     */
    public void applyBlurBackground(View view, View blurrView) {
        backgroundView = view;

        Bitmap bm = null;
        try {
            bm = BlurEffectMaker.makeBlur(blurrView, blurrView.getMeasuredWidth(), blurrView.getMeasuredHeight(), 0, 0, 4, 20.0f);
        } catch (Exception e) {

        }
        if (bm != null) {
            Canvas canvas = new Canvas(bm);
            // Draws the same translucent black used by the fallback branch, so a blurred backdrop
            // is darkened by the same amount as a plain one.
            canvas.drawColor(Color.parseColor("#5f000000"));
            canvas.save();

            backgroundView.setBackgroundDrawable(new BitmapDrawable(bm));
        } else {
            // Reached when the blur throws or returns null.
            backgroundView.setBackgroundColor(Color.parseColor("#5f000000"));
        }
    }

    /**
     * Stores the content and text that onClick will share, then shows the popup through the
     * overridden showAtLocation so the enter animations run.
     */
    public void showShare(ShareInfo shareInfo, String shdesc) {
        this.shareInfo = shareInfo;
        this.shareText = shdesc;
        showAtLocation(backgroundView, Gravity.NO_GRAVITY, 0, 0);
    }

    private void initViews() {

        screenWidth = activity.getResources().getDisplayMetrics().widthPixels;

        contentView = LayoutInflater.from(activity).inflate(R.layout.popup_share, null);
        shareGrid = (RelativeLayout) contentView.findViewById(R.id.share_grid);
        // Share items have their own listeners, so only taps on the rest of the root view reach
        // this one and close the popup.
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        shareItems = new ArrayList<View>();

        wechatButton = createShareItem(R.drawable.ic_share_wechat, "微信朋友");
        shareItems.add(wechatButton);

        wechatCircleButton = createShareItem(R.drawable.ic_share_pengyouquan, "朋友圈");
        shareItems.add(wechatCircleButton);

        weiboButton = createShareItem(R.drawable.ic_share_weibo, "新浪微博");
        shareItems.add(weiboButton);

        qqButton = createShareItem(R.drawable.ic_share_qq, "QQ空间");
        shareItems.add(qqButton);

        copyLinkButton = createShareItem(R.drawable.ic_share_copy_url, "复制链接");
        shareItems.add(copyLinkButton);

        int itemHeight = ScreenTools.instance(activity).dip2px(80);
        int rowMar = ScreenTools.instance(activity).dip2px(25);
        int itemWidth = screenWidth / COLUMN_COUNT;

        // With 80 dp items the first row starts 48 dp down the grid.
        int startTop = (int) (itemHeight * 0.6);
        int size = shareItems.size();
        int rowCount = 0;
        // Ceiling division: 5 items give 5 / 3 = 1 with remainder 2, so rowCount is 2.
        if (size % COLUMN_COUNT == 0) {
            rowCount = size / COLUMN_COUNT;
        } else {
            rowCount = size / COLUMN_COUNT + 1;
        }
        // lay the items out in a grid of COLUMN_COUNT columns
        for (int i = 0; i < size; i++) {
            View v = shareItems.get(i);

            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (i / COLUMN_COUNT == 0) {
                lp.topMargin = startTop;
            } else {
                // Works out to startTop + row * (itemHeight + rowMar); for row 1 that is 48 + 80 +
                // 0 + 25 = 153 dp.
                lp.topMargin = startTop + itemHeight + (itemHeight + rowMar) * (i / COLUMN_COUNT - 1) + rowMar;
            }

            // Column offset: index 4 is in column 1, so it sits one itemWidth from the left.
            lp.leftMargin = i % COLUMN_COUNT * itemWidth;

            shareGrid.addView(v, lp);
            // Every item shares this listener; onClick tells them apart by comparing references.
            v.setOnClickListener(this);
        }
        ViewGroup.LayoutParams lp = shareGrid.getLayoutParams();
        // Row tops plus the last item plus 125 dp of extra space; for two rows that is 105 + 48 +
        // 80 + 125 = 358 dp.
        lp.height = (rowCount - 1) * (itemHeight + rowMar) + startTop + itemHeight + ScreenTools.instance(activity).dip2px(205 - 80);

        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

    }

    /**
     * Only when the host is a WebViewAct, calls the page's am.onShareChannel with the channel
     * number: 0 WeChat friend, 1 moments, 2 Weibo, 3 copy link, 4 QQ. Any exception is ignored.
     */
    private void notifyShareChannel(int shareChannel) {
        try {
            if (activity instanceof WebViewAct) {
                ((WebViewAct) activity).mWebView.loadUrl("javascript:am.onShareChannel('" + shareChannel + "')");
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onClick(View v) {

        // Taps that Utils.isFastDoubleClick flags are dropped before any branch runs.
        if (Utils.isFastDoubleClick()) {
            return;
        }

        if (v == wechatButton) {
            // When adaptForPlatform returns null, nothing is shared and the popup stays open.
            ShareInfo shareInfo = ShareUtil.getInstance().adaptForPlatform(this.shareInfo,SharePlatform.WFriend);
            if(shareInfo != null) {
                // Same call as the WCircle branch, except the boolean argument is false here and
                // true there.
                ShareUtil.getInstance().shareToWeixin(activity, shareInfo, false, shareText);
                ShareUtil.getInstance().reportShareEvent(shareInfo,SharePlatform.WFriend);
                // The share is started and reported before the popup is dismissed and the page is
                // told the channel.
                dismiss();
                notifyShareChannel(0);
            }
        } else if (v == wechatCircleButton) {
            ShareInfo shareInfo = ShareUtil.getInstance().adaptForPlatform(this.shareInfo,SharePlatform.WCircle);
            if(shareInfo != null) {
                ShareUtil.getInstance().shareToWeixin(activity, shareInfo, true, shareText);
                ShareUtil.getInstance().reportShareEvent(shareInfo,SharePlatform.WCircle);
                dismiss();
                notifyShareChannel(1);
            }
        } else if (v == weiboButton) {
            ShareInfo shareInfo = ShareUtil.getInstance().adaptForPlatform(this.shareInfo,SharePlatform.WEIBO);
            if(shareInfo != null) {
                ShareUtil.getInstance().shareToWeibo(activity, shareInfo, shareText);
                ShareUtil.getInstance().reportShareEvent(shareInfo,SharePlatform.WEIBO);
                dismiss();
                notifyShareChannel(2);
            }
        }else if(v == copyLinkButton){
            // Unlike the other branches, the link copy uses the stored ShareInfo as given, without
            // a per-platform adaptation.
            ShareUtil.getInstance().copyUrl2(activity, shareInfo.url);
            ToastUtils.showToast(activity,activity.getString(R.string.copy_to_clipboard_success));
            ShareUtil.getInstance().reportShareEvent(shareInfo, SharePlatform.COPYURL);
            dismiss();
            notifyShareChannel(3);
        }else if (v == qqButton) {
            ShareInfo shareInfo = ShareUtil.getInstance().adaptForPlatform(this.shareInfo,SharePlatform.QQ);
            if(shareInfo != null) {
                // The constructor's check guarantees the activity implements OnShareComplete, so
                // this cast succeeds.
                ShareUtil.getInstance().shareToQZone(activity, shareInfo, (OnShareComplete) activity);
                ShareUtil.getInstance().reportShareEvent(shareInfo,SharePlatform.QQ);
                dismiss();
                notifyShareChannel(4);
            }
        }
    }

    /**
     * Used for both fades and the dismissReady delay; the slides take 250 ms plus at most a 50 ms
     * start offset, so they also end within it.
     */
    private final int ANIMATION_DURATION = 300;

    @Override
    public void dismiss() {
        // Calls made within 300 ms of a show or an earlier dismiss are dropped, so a quick tap
        // right after showing does not close the popup.
        if (!dismissReady) {
            return;
        }
        ValueAnimator va = ValueAnimator.ofFloat(1.0f, 0f);
        va.setDuration(ANIMATION_DURATION);
        va.setInterpolator(new AccelerateInterpolator());
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator va) {
                if (backgroundView != null)
                    backgroundView.setAlpha((Float) va.getAnimatedValue());
                getContentView().setAlpha((Float) va.getAnimatedValue());
            }
        });
        va.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Posting runs the base dismiss on the view's queue after the animator's end
                // callback has returned. An IllegalArgumentException from it is ignored.
                contentView.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            SharePopWindow.super.dismiss();
                        } catch (IllegalArgumentException e) {
                        }
                        if (backgroundView != null) {
                            // The backdrop is hidden only after the popup is gone; showAtLocation
                            // makes it visible again.
                            backgroundView.setVisibility(View.GONE);
                        }
                    }
                });
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        va.start();
        startExitAnimation();
        // Clearing dismissReady here keeps repeated dismiss calls during the exit from starting
        // another fade.
        postResetDismissReady(ANIMATION_DURATION);
    }


    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // The base class attaches the popup first, so the fade and slides run on views that are
        // already on screen.
        super.showAtLocation(parent, gravity, x, y);

        ValueAnimator va = ValueAnimator.ofFloat(0f, 1.0f);
        va.setDuration(ANIMATION_DURATION);
        va.setInterpolator(new DecelerateInterpolator());
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator va) {
                if (backgroundView != null)
                    backgroundView.setAlpha((Float) va.getAnimatedValue());
                getContentView().setAlpha((Float) va.getAnimatedValue());
            }
        });
        // dismiss() left the backdrop GONE, so it must be made visible again before fading in.
        if (backgroundView != null)
            backgroundView.setVisibility(View.VISIBLE);
        va.start();
        startEnterAnimation();
        postResetDismissReady(ANIMATION_DURATION);
    }

    private TextView createShareItem(int icon, String title) {
        TextView tv = new TextView(activity);
        tv.setCompoundDrawablePadding(ScreenTools.instance(activity).dip2px(6));
        Drawable top = activity.getResources().getDrawable(
                icon);
        top.setBounds(0, 0, ScreenTools.instance(activity).dip2px(55),
                ScreenTools.instance(activity).dip2px(55));
        tv.setCompoundDrawables(null, top, null, null);
        tv.setText(title);
        tv.setTextColor(Color.WHITE);
        tv.setGravity(Gravity.CENTER_HORIZONTAL);
        tv.setTextSize(12);

        return tv;
    }

    private void startEnterAnimation() {
        // Moves each item up from one screen height below its place to its laid-out position, with
        // no horizontal movement.
        TranslateAnimation fastAnimation1 = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.ABSOLUTE, activity
                .getResources().getDisplayMetrics().heightPixels,
                Animation.RELATIVE_TO_SELF, 0.0f
        );
        fastAnimation1.setDuration(250);
        fastAnimation1.setInterpolator(new OvershootInterpolator(0.8f));
        fastAnimation1.setFillEnabled(true);
        fastAnimation1.setFillAfter(true);
        // This variant starts 50 ms later and overshoots more (tension 0.8 against 0.5) than the
        // other one.
        fastAnimation1.setStartOffset(50);

        TranslateAnimation slowAnimation1 = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.ABSOLUTE, activity
                .getResources().getDisplayMetrics().heightPixels,
                Animation.RELATIVE_TO_SELF, 0.0f
        );
        slowAnimation1.setDuration(250);
        slowAnimation1.setInterpolator(new OvershootInterpolator(0.5f));
        slowAnimation1.setFillEnabled(true);
        slowAnimation1.setFillAfter(true);
        slowAnimation1.setStartOffset(0);

        Animation an = null;
        for (int i = 0; i < shareItems.size(); i++) {
            // Items in the first column (indexes 0 and 3) get the delayed animation; the others
            // start at once.
            if (i % 3 == 0 || i % 3 == 3) {
                an = fastAnimation1;
            } else {
                an = slowAnimation1;
            }
            shareItems.get(i).startAnimation(an);
        }
        // Made visible here because startExitAnimation sets it to GONE at the end of each exit.
        shareGrid.setVisibility(View.VISIBLE);
    }

    private void startExitAnimation() {
        // A GONE grid means the last exit already finished, so no slide-out is started.
        if (shareGrid.getVisibility() == View.GONE) {
            return;
        }

        Animation an = null;
        // Slides from the item's current place down by one screen height; fill-after holds it off
        // screen until the popup is removed.
        TranslateAnimation fastAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.ABSOLUTE,
                activity.getResources().getDisplayMetrics().heightPixels);
        fastAnimation.setDuration(250);
        fastAnimation.setInterpolator(new AccelerateInterpolator());
        fastAnimation.setFillEnabled(true);
        fastAnimation.setFillAfter(true);
        fastAnimation.setStartOffset(50);
        // Only the delayed first-column animation hides the grid; with its 50 ms offset it ends
        // last, at 300 ms.
        fastAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                shareGrid.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        TranslateAnimation slowAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.ABSOLUTE,
                activity.getResources().getDisplayMetrics().heightPixels);
        slowAnimation.setDuration(250);
        slowAnimation.setInterpolator(new AccelerateInterpolator());
        slowAnimation.setFillEnabled(true);
        slowAnimation.setFillAfter(true);

        for (int i = 0; i < shareItems.size(); i++) {
            // Same column split as the enter animation: indexes 0 and 3 get the delayed animation.
            if (i % 3 == 0 || i % 3 == 3) {
                an = fastAnimation;
            } else {
                an = slowAnimation;
            }
            shareItems.get(i).startAnimation(an);
        }

    }

    // blocks dismiss() until the running animation has finished
    private void postResetDismissReady(int delay) {
        // The flag is cleared at once and set again after the delay by a runnable posted to
        // contentView; each call posts its own runnable.
        dismissReady = false;
        contentView.postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissReady = true;
            }
        }, delay);
    }

}
