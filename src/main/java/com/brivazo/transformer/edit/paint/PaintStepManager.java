/*
 * Keeps one shared undo/redo history of paint steps for a PaintView. saveStep pushes a step onto
 * the step list and empties the redo list. undo moves the newest step to the redo list, and redo
 * moves it back. After undo and redo the view is redrawn from the whole remaining step list, and
 * the optional listener is told whether undo and redo are now possible. close drops the shared
 * instance, so the next getInstance builds a fresh one.
 */
package com.brivazo.transformer.edit.paint;

import java.util.ArrayList;

public class PaintStepManager {
    private static final int MAX_UNDO_COUNT = 10;
    private PaintView mPaintView;
    /**
     * Counts undos not yet balanced by saves or redos. Once it reaches MAX_UNDO_COUNT, undo stops
     * moving steps: after 10 straight undos, an 11th only reports undo as unavailable and redraws.
     */
    private int mUndoCount = 0;
    private ArrayList<PaintStep> mPaintSteps;
    private ArrayList<PaintStep> mRedoSteps;
    private PaintView.OnPaintRecordChangeListener mListener;
    private volatile static PaintStepManager sManager;

    private PaintStepManager(PaintView view) {
        mPaintSteps = new ArrayList<PaintStep>();
        mRedoSteps = new ArrayList<PaintStep>();
        mPaintView = view;
    }

    /**
     * The view is used only when no instance exists; later calls return the manager bound to the
     * first view until close is called.
     */
    public static PaintStepManager getInstance(PaintView view) {
        if (sManager == null) {
            synchronized (PaintStepManager.class) {
                sManager = new PaintStepManager(view);
            }
        }

        return sManager;
    }

    public void setListener(PaintView.OnPaintRecordChangeListener listener) {
        mListener = listener;
    }

    public void reset() {
        mPaintSteps.clear();
        mRedoSteps.clear();
    }

    public void saveStep(PaintStep data) {
        if (data == null) {
            return;
        }

        mPaintSteps.add(data);

        // If the first step arrives with an empty redo list, the canvas was blank and onFirstPaint
        // fires. Otherwise everything had been undone, and undo becomes available again.
        if (mPaintSteps.size() == 1) {
            if (mRedoSteps.size() == 0) {
                if (mListener != null) {
                    mListener.onFirstPaint();
                }
            } else {
                if (mListener != null) {
                    mListener.onUndoRecordChange(true);
                }
            }
        }

        if (mListener != null) {
            mListener.onRedoRecordChange(false);
        }

        // A new step discards the undone branch, which is why redo was reported unavailable just
        // above.
        mRedoSteps.clear();
        mUndoCount--;
        if (mUndoCount < 0) {
            mUndoCount = 0;
        }
    }

    public void undo() {
        if (mPaintSteps.size() == 0) {
            return;
        }

        if (mUndoCount < MAX_UNDO_COUNT) {
            mRedoSteps.add(mPaintSteps.remove(mPaintSteps.size() - 1));
            mUndoCount++;

            if (mPaintSteps.size() == 0) {
                if (mListener != null) {
                    mListener.onUndoRecordChange(false);
                }
            } else {
                if (mListener != null) {
                    mListener.onUndoRecordChange(true);
                }
            }

            if (mListener != null) {
                mListener.onRedoRecordChange(true);
            }
        } else {
            if (mListener != null) {
                mListener.onUndoRecordChange(false);
            }
        }

        mPaintView.drawByPaintSteps(mPaintSteps);
    }

    public void redo() {
        if (mRedoSteps.size() == 0) {
            return;
        }

        mPaintSteps.add(mRedoSteps.remove(mRedoSteps.size() - 1));

        if (mRedoSteps.size() == 0) {
            if (mListener != null) {
                mListener.onRedoRecordChange(false);
            }
        } else {
            if (mListener != null) {
                mListener.onRedoRecordChange(true);
            }
        }

        if (mListener != null) {
            mListener.onUndoRecordChange(true);
        }

        mPaintView.drawByPaintSteps(mPaintSteps);

        mUndoCount--;
    }

    public void close() {
        sManager = null;
    }


}
