/*
 * Double-tap handler for the zoom viewer's photo attacher. It clears every tag from the owning
 * Stage4ZoomWatch and then lets the library's default double-tap zoom run, returning whatever that
 * default handling reports.
 */
package com.brivazo.transformer.view;

import android.view.MotionEvent;

import com.brivazo.hotpatch.BreakPreverified;

import uk.co.senab.photoview.DefaultOnDoubleTapListener;
import uk.co.senab.photoview.PhotoViewAttacher;

class Stage4ZoomWatch$CustomOnDoubleTagListener extends DefaultOnDoubleTapListener {
    final Stage4ZoomWatch watch;

    public Stage4ZoomWatch$CustomOnDoubleTagListener(Stage4ZoomWatch watch, PhotoViewAttacher photoViewAttacher) {
        super(photoViewAttacher);
        this.watch = watch;
        // hot-patch class reference
        try {
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {}
    }

    @Override
    public boolean onDoubleTap(MotionEvent ev) {
        this.watch.removeAllTags();
        return super.onDoubleTap(ev);
    }
}
