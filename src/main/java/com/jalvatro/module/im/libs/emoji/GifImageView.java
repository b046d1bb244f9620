/*
 * Plays a GIF on a background thread. setBytes decodes the data into GifDecoder, and once
 * startAnimation has also been called, a thread loops over the frames, storing each in tmpBitmap
 * and posting UpdateResultsRunnable to the main thread. A thread stops when animation is turned
 * off, when it is no longer the view's animationThread, or when the static stop flag is set for
 * every view. After clear(), the next thread to start posts CleanupRunnable instead of playing.
 */
package com.jalvatro.module.im.libs.emoji;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GifImageView extends ImageView implements Runnable {
    private static final String TAG = "GifDecoderView";
    /**
     * Shared by every instance: stopAllThread ends all loops at their next frame until a later
     * setBytes resets the flag.
     */
    private static boolean isAllThreadStopped = false;
    GifDecoder gifDecoder;
    boolean shouldClear;
    volatile Thread animationThread;
    Bitmap tmpBitmap;
    private boolean isAnimating;
    /**
     * Posts frames and cleanup to the main thread, where view updates must run.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable updateResults = new UpdateResultsRunnable(this);
    private final Runnable cleanupRunnable = new CleanupRunnable(this);

    public GifImageView(Context context) {
        super(context);
    }

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void stopAllThread() {
        isAllThreadStopped = true;
    }

    public void setBytes(byte[] bytes) {
        gifDecoder = new GifDecoder();
        try {
            gifDecoder.read(bytes);
        } catch (OutOfMemoryError e) {
            gifDecoder = null;
            e.printStackTrace();
            return;
        }
        isAllThreadStopped = false;
        // Starts only if startAnimation ran earlier; otherwise startAnimation starts the thread
        // later.
        if (canStart()) {
            animationThread = new Thread(this);
            animationThread.start();
        }
    }

    public void startAnimation() {
        this.isAnimating = true;

        if (canStart()) {
            animationThread = new Thread(this);
            animationThread.start();
        }
    }

    public void stopAnimation() {
        this.isAnimating = false;
        if (animationThread != null) {
            // The interrupt wakes the thread from its sleep, and the loop then exits on the
            // isAnimating or current-thread check.
            animationThread.interrupt();
            animationThread = null;
        }
    }

    public boolean isAnimating() {
        return isAnimating;
    }

    public void clear() {
        isAnimating = false;
        shouldClear = true;
        stopAnimation();
    }

    private boolean canStart() {

        // Only one thread runs per view, since a new thread is started only while no live thread
        // reference is held.
        return isAnimating && gifDecoder != null
                && (animationThread == null || !animationThread.isAlive());
    }

    @Override
    public void run() {
        if (!shouldClear) {
            final int n = gifDecoder.getFrameCount();
            if (n == 0) {
                return;
            }

            int animationSleepTime = calculateSleepTime(n);
            do {
                for (int i = 0; i < n; i++) {
                    if (isAllThreadStopped) {
                        return;
                    }
                    // The comparison with animationThread ends a stale thread once stopAnimation
                    // and a restart have replaced it.
                    if (!isAnimating || animationThread != Thread.currentThread()) {
                        return;
                    }
                    try {
                        tmpBitmap = gifDecoder.getNextFrame();
                        handler.post(updateResults);
                    } catch (ArrayIndexOutOfBoundsException | IllegalArgumentException e) {
                        e.printStackTrace();
                    }
                    // Advances even after a frame error, so a bad frame is skipped rather than
                    // retried.
                    gifDecoder.advance();
                    try {
                        long sleepTime = animationSleepTime;
                        Thread.sleep(sleepTime);
                    } catch (Exception e) {
                        // suppress any exception
                    }
                }
            }
            while (isAnimating);
        } else {
            handler.post(cleanupRunnable);
        }
    }

    private int calculateSleepTime(int pictureCount) {
        int animationSleepTime;
        if (pictureCount < 10) {
            // Milliseconds per frame: 5 frames give 150/1 = 150 and 25 frames give 150/3 = 50;
            // above 1500 frames the result is 0.
            animationSleepTime = 150 / (int) Math.ceil(1.0 * pictureCount / 10);
        } else {
            animationSleepTime = 150 / (int) Math.ceil(1.0 * pictureCount / 10);
        }
        return animationSleepTime;
    }
}
