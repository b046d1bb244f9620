/*
 * Runs on the main thread, where GifImageView.run posts it after clear(). It recycles the last
 * frame bitmap and resets the decoder, thread and clear flag so the view can play new bytes.
 */
package com.jalvatro.module.im.libs.emoji;

class CleanupRunnable implements Runnable {
    final GifImageView gifImageView;

    CleanupRunnable(GifImageView gifImageView) {
        this.gifImageView = gifImageView;
    }

    @Override
    public void run() {
        if (gifImageView.tmpBitmap != null && !gifImageView.tmpBitmap.isRecycled()) {
            gifImageView.tmpBitmap.recycle();
        }
        gifImageView.tmpBitmap = null;
        gifImageView.gifDecoder = null;
        gifImageView.animationThread = null;
        gifImageView.shouldClear = false;
    }
}
