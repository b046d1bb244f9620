/*
 * Runs on the main thread to show the newest frame. It reads tmpBitmap when it runs, not when it
 * is posted, and skips a null or recycled bitmap.
 */
package com.jalvatro.module.im.libs.emoji;

class UpdateResultsRunnable implements Runnable {
    final GifImageView gifImageView;

    UpdateResultsRunnable(GifImageView gifImageView) {
        this.gifImageView = gifImageView;
    }

    @Override
    public void run() {
        if (gifImageView.tmpBitmap != null && !gifImageView.tmpBitmap.isRecycled()) {
            gifImageView.setImageBitmap(gifImageView.tmpBitmap);
        }
    }
}
