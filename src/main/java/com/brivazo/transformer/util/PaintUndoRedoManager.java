package com.brivazo.transformer.util;

import android.graphics.Bitmap;

import com.brivazo.transformersdk.data.EditedImageData;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The paint screen's history of canvas snapshots, kept apart from the editor's (its own folder).
 * Writing and reading the snapshots runs on one worker thread, in the order asked; undo and redo
 * answer through their callback there, and the listener hears after each change whether undo and
 * redo are possible.
 */
public class PaintUndoRedoManager extends UndoRedoManager {
    private static final PaintUndoRedoManager sPaintInstance = new PaintUndoRedoManager();

    public interface UndoCallBack {
        void finish(Bitmap undoBitmap);
    }

    public interface RedoCallBack {
        void finish(Bitmap redoBitmap);
    }

    public interface RedoUndoListener {
        void changeState(boolean hasUndo, boolean hasRedo);
    }

    private final ExecutorService mWorker = Executors.newSingleThreadExecutor();
    private volatile RedoUndoListener mListener;

    private PaintUndoRedoManager() {
    }

    public static PaintUndoRedoManager getInstance() {
        return sPaintInstance;
    }

    @Override
    protected String getFolderName() {
        return "transformer_paint_undo_redo";
    }

    public void setRedoUndoListener(RedoUndoListener listener) {
        mListener = listener;
    }

    private void notifyState() {
        RedoUndoListener listener = mListener;
        if (listener != null) {
            listener.changeState(canUndo(), canRedo());
        }
    }

    /**
     * Records a copy of bitmap (the caller goes on drawing on it) as the newest step.
     */
    @Override
    public void addToUndoList(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        final Bitmap copy = bitmap.copy(bitmap.getConfig() != null ? bitmap.getConfig() : Bitmap.Config.ARGB_8888, false);
        mWorker.execute(new Runnable() {
            @Override
            public void run() {
                PaintUndoRedoManager.super.addToUndoList(copy);
                copy.recycle();
                notifyState();
            }
        });
    }

    /**
     * Steps back; callBack gets the snapshot before (null when there is none).
     */
    public void unDo(final UndoCallBack callBack) {
        mWorker.execute(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                synchronized (PaintUndoRedoManager.this) {
                    if (canUndo()) {
                        EditedImageData step = undo();
                        bitmap = step != null ? step.srcBmp : null;
                    }
                }
                if (callBack != null) {
                    callBack.finish(bitmap);
                }
                notifyState();
            }
        });
    }

    /**
     * Steps forward again; callBack gets the snapshot after (null when there is none).
     */
    public void reDo(final RedoCallBack callBack) {
        mWorker.execute(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                synchronized (PaintUndoRedoManager.this) {
                    if (canRedo()) {
                        EditedImageData step = redo();
                        bitmap = step != null ? step.srcBmp : null;
                    }
                }
                if (callBack != null) {
                    callBack.finish(bitmap);
                }
                notifyState();
            }
        });
    }

    @Override
    public void clearUndoRedoList() {
        mWorker.execute(new Runnable() {
            @Override
            public void run() {
                PaintUndoRedoManager.super.clearUndoRedoList();
                notifyState();
            }
        });
    }

    @Override
    public void clearUndoRedoFolder() {
        mWorker.execute(new Runnable() {
            @Override
            public void run() {
                PaintUndoRedoManager.super.clearUndoRedoFolder();
                notifyState();
            }
        });
    }
}
