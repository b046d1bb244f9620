package com.jalvatro.module.im.libs.emoji;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Movie;

/**
 * Cuts an animated GIF into frames for GifImageView: read the bytes, then getNextFrame /
 * advance through getFrameCount() frames. The GIF is decoded by the platform's Movie and
 * sampled every FRAME_INTERVAL_MS of its running time (a still GIF gives one frame). Bytes that
 * are no GIF give a single empty (null) frame.
 */
public class GifDecoder {

    /** Time between two sampled frames of the animation. */
    static final int FRAME_INTERVAL_MS = 100;

    private Movie movie;
    private int frameCount = 1;
    private int framePointer = 0;

    /** Decodes the GIF; replaces anything read before. */
    public void read(byte[] data) {
        movie = data == null ? null : Movie.decodeByteArray(data, 0, data.length);
        framePointer = 0;
        if (movie == null || movie.width() <= 0 || movie.height() <= 0) {
            movie = null;
            frameCount = 1;
            return;
        }
        int duration = movie.duration();
        frameCount = Math.max(1, (duration + FRAME_INTERVAL_MS - 1) / FRAME_INTERVAL_MS);
    }

    public int getFrameCount() {
        return frameCount;
    }

    /** The current frame as a new bitmap, or null when the data was no GIF. */
    public Bitmap getNextFrame() {
        if (movie == null) {
            return null;
        }
        Bitmap frame = Bitmap.createBitmap(movie.width(), movie.height(), Bitmap.Config.ARGB_8888);
        movie.setTime(framePointer * FRAME_INTERVAL_MS);
        movie.draw(new Canvas(frame), 0, 0);
        return frame;
    }

    /** Moves to the next frame, back to the first after the last. */
    public void advance() {
        framePointer = (framePointer + 1) % frameCount;
    }
}
