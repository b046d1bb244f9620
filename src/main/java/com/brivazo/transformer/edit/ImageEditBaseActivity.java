/*
 * Base for image-edit screens. It stores a top bar, a bottom bar and an image container handed in
 * by subclasses, and slides the bars with translate animations. The init methods must run before
 * any fly method, since those use the stored views directly. flyInTopBar starts the top bar one
 * offset above its place and makes it visible. The bottom bar flies in from one offset below and
 * out to one offset below, without any change to its visibility. fullScreenSetting applies the
 * fullscreen window flag on demand.
 */
package com.brivazo.transformer.edit;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.ixronex.baseui.BaseActivity;

/**
 * 功能介绍：
 * <p>
 * 封装了imageContainer，topbar，bottombar，相应的动画
 * 作为imageEdit的基类
 * <p>
 */
public abstract class ImageEditBaseActivity extends BaseActivity {
    protected View mTopBar;
    protected View mBottomBar;
    protected ViewGroup mImageContainer;
    /**
     * Duration in milliseconds, shared by every bar animation.
     */
    private static final int AnimationDuration = 500;
    protected void initImageContainer(ViewGroup imageContainer){
        mImageContainer = imageContainer;
    }
    protected void initTopBar(View topBar){
        mTopBar = topBar;
    }
    protected void initBottomBar(View bottomBar){
        mBottomBar = bottomBar;
    }
    protected void flyInTopBar(int offset, Animation.AnimationListener listener){
        // Example: an offset of 120 starts the bar 120 px above its laid-out spot and ends it at
        // 0.
        flyTranslation(mTopBar,0,0,-offset,0,listener);
        mTopBar.setVisibility(View.VISIBLE);
    }
    protected void flyInBottomBar(int offset, Animation.AnimationListener listener){
        // Visibility is left alone here, so the caller must make the bottom bar visible for the
        // slide-in to show.
        flyTranslation(mBottomBar,0,0,offset,0,listener);
    }
    protected void flyOutBottomBar(int offset, Animation.AnimationListener listener){
        flyTranslation(mBottomBar,0,0,0,offset,listener);
    }
    /**
     * TranslateAnimation deltas are pixels relative to the view's layout position. Only the
     * drawing moves, and once the animation ends the view draws at its layout position again,
     * because fillAfter is not set.
     */
    private void flyTranslation(View view, int startX, int endX, int startY, int endY, Animation.AnimationListener listener){
        TranslateAnimation translateAnimation = new TranslateAnimation(startX,endX,startY,endY);
        translateAnimation.setDuration(AnimationDuration);
        translateAnimation.setAnimationListener(listener);
        view.startAnimation(translateAnimation);
    }
    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

    }

    protected void fullScreenSetting() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }


}
