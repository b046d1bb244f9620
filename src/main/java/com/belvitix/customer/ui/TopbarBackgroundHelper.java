/*
 * Builds the background for a top bar and switches it between a colour gradient and a blurred
 * snapshot of scrolling content. The constructor takes two equal-length colour arrays, and
 * attachView must run before either update method, because both throw when no view is attached.
 * setColorProgress blends each start colour toward its paired end colour and pushes the result
 * into the shared gradient drawable. updateBlurBackground compares each scroll position with the
 * previous one: it shows the blur when scrolling back below a threshold and restores the gradient
 * when scrolling past it.
 */
package com.belvitix.customer.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.support.annotation.NonNull;
import android.view.View;

import com.benz.fastblur.Fast2Blur;

public class TopbarBackgroundHelper {

    /**
     * Four blacks whose alpha falls from 140 to 0, so a top-to-bottom gradient fades to
     * transparent; the length is four, matching getRedColors for pairing.
     */
    public static int[] getShadowColors() {
        return new int[]{Color.argb(140, 0, 0, 0),
                Color.argb(100, 0, 0, 0),
                Color.argb(60, 0, 0, 0),
                Color.argb(00, 0, 0, 0)};
    }

    /**
     * Four identical opaque colours give a solid fill while keeping the same length as
     * getShadowColors, so the two can serve as start and end arrays.
     */
    public static int[] getRedColors() {
        return new int[]{Color.argb(255, 255, 89, 82),
                Color.argb(255, 255, 89, 82),
                Color.argb(255, 255, 89, 82),
                Color.argb(255, 255, 89, 82)};
    }

    private View attachedView;
    private int lastScrollY;
    /**
     * Tracks whether the background is currently the blurred bitmap, so the snapshot is built only
     * once per change of direction and not on every scroll event.
     */
    private boolean blurred;

    /**
     * The one gradient drawable that setColorProgress recolours in place and updateBlurBackground
     * puts back after blurring.
     */
    private GradientDrawable gradientDrawable;

    private int[] startColors;
    private int[] endColors;

    public TopbarBackgroundHelper(@NonNull int[] startColors, @NonNull int[] endColors) {
        if (startColors.length != endColors.length) {
            throw new IllegalArgumentException("Length of tow array are not equal!");
        }
        this.startColors = startColors;
        this.endColors = endColors;
    }

    public void attachView(@NonNull View attachedView) {
        this.attachedView = attachedView;
        // The gradient starts with the start colours, matching a progress of 0.
        gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, startColors);
        gradientDrawable.setGradientCenter(attachedView.getResources().getDisplayMetrics().widthPixels / 2, 10);
        attachedView.setBackgroundDrawable(gradientDrawable);
    }

    /**
     * 滑动时候的背景渐变处理
     * @param content   需要变换的控件
     * @param scrollY   当前滚动位置
     */
    public void updateBlurBackground(View content, int scrollY) {
        // Both views must be measured and non-null, since the threshold and bitmap size come from
        // their measured sizes.
        if (attachedView != null && content != null) {
            int attachedHeight = attachedView.getMeasuredHeight();
            int attachedWidth = attachedView.getMeasuredWidth();
            int contentHeight = content.getMeasuredHeight();
            if (scrollY >= lastScrollY) {
                //向上滑动
                if (scrollY >= (attachedHeight - contentHeight)) {
                    if (blurred) {
                        attachedView.setBackgroundDrawable(gradientDrawable);
                        blurred = false;
                    }
                }
            } else {
                //向下滑动
                if (scrollY <= (attachedHeight - contentHeight) && !blurred) {
                    // The snapshot is shifted up by contentHeight minus attachedHeight, so its
                    // bottom attachedHeight pixels land in the bitmap; for example, with content
                    // 1200 and bar 200, the canvas moves by -1000.
                    Bitmap bitmap = Bitmap.createBitmap(attachedWidth, attachedHeight, Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(bitmap);
                    int translateY = -(contentHeight - attachedHeight);
                    canvas.translate(0, translateY);
                    content.draw(canvas);
                    int radius  = 10;
                    bitmap = Fast2Blur.blur(bitmap, radius);
                    Drawable drawable = new BitmapDrawable(bitmap);
                    attachedView.setBackgroundDrawable(drawable);
                    blurred = true;
                }
            }
            // Stored on every call so the next call can tell the scroll direction.
            lastScrollY = scrollY;
        } else {
            throw new RuntimeException("Have no view attached!");
        }
    }

    /**
     * 不可见区域的渐变处理
     * @param progress  渐变完成度
     */
    public void setColorProgress(float progress) {
        if (attachedView != null) {
            // Values outside 0 to 1 are ignored and leave the colours unchanged.
            if (progress < 0 || progress > 1) {
                return;
            }
            int length = startColors.length;
            int[] colors = new int[length];
            for (int i = 0; i < length; i++) {
                int startColor = startColors[i];
                int endColor = endColors[i];
                colors[i] = blendColor(startColor, endColor, progress);
            }

            // GradientDrawable.setColors exists only from API 16, so older devices get a new
            // drawable set on the view instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                gradientDrawable.mutate();
                gradientDrawable.setColors(colors);
            } else {
                gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
                attachedView.setBackgroundDrawable(gradientDrawable);
            }
        } else {
            throw new RuntimeException("Have no view attached!");
        }
    }

    /**
     * Interpolates each ARGB channel linearly and truncates the result; for example, alpha-140
     * black toward opaque (255, 89, 82) at 0.5 gives (197, 127, 44, 41).
     */
    private static int blendColor(int a, int b, float progress) {
        int aAlpha = Color.alpha(a);
        int aRed = Color.red(a);
        int aGreen = Color.green(a);
        int aBlue = Color.blue(a);
        int bAlpha = Color.alpha(b);
        int bRed = Color.red(b);
        int bGreen = Color.green(b);
        int bBlue = Color.blue(b);
        int rAlpha = (int) (aAlpha + (bAlpha - aAlpha)*progress);
        int rRed = (int) (aRed + (bRed - aRed)*progress);
        int rGreen = (int) (aGreen + (bGreen - aGreen)*progress);
        int rBlue = (int) (aBlue + (bBlue - aBlue)*progress);
        return Color.argb(rAlpha, rRed, rGreen, rBlue);
    }

}
