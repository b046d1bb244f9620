package com.brivazo.transformer.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.brivazo.transformersdk.data.EditedImageData;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The editor's history of whole images. Each step is written as a PNG into a folder of the cache
 * (so the history costs no memory); undo and redo move along the steps and give back the image of
 * the step reached. Adding a step after an undo drops the steps that could have been redone.
 */
public class UndoRedoManager {
    private static final String TAG = "UndoRedoManager";
    private static final String FOLDER_NAME = "transformer_undo_redo";

    private static final UndoRedoManager sInstance = new UndoRedoManager();

    /**
     * Told which of redo and undo are possible.
     */
    public interface HasUnReDoListener {
        void onTrigger(boolean redo, boolean undo);
    }

    private final List<File> mSteps = new ArrayList<File>();
    /** Index in mSteps of the image shown now; -1 while there is none. */
    private int mCurrent = -1;
    private int mFileSeq;

    protected UndoRedoManager() {
    }

    public static UndoRedoManager getInstance() {
        return sInstance;
    }

    protected String getFolderName() {
        return FOLDER_NAME;
    }

    protected File getFolder() {
        // Android points java.io.tmpdir at the application's cache folder.
        File dir = new File(System.getProperty("java.io.tmpdir"), getFolderName());
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * Records bitmap as the newest step (and the one shown now).
     */
    public synchronized void addToUndoList(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        File file = writeStep(bitmap);
        if (file == null) {
            return;
        }
        dropRedoSteps();
        mSteps.add(file);
        mCurrent = mSteps.size() - 1;
    }

    protected File writeStep(Bitmap bitmap) {
        File file = new File(getFolder(), "step_" + System.currentTimeMillis() + "_" + (mFileSeq++) + ".png");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file;
        } catch (IOException e) {
            Log.e(TAG, "write step failed", e);
            return null;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    protected void dropRedoSteps() {
        while (mSteps.size() - 1 > mCurrent) {
            mSteps.remove(mSteps.size() - 1).delete();
        }
    }

    protected Bitmap readStep(int index) {
        return BitmapFactory.decodeFile(mSteps.get(index).getAbsolutePath());
    }

    /**
     * Steps back; the image of the step before, or null when there is none.
     */
    public synchronized EditedImageData undo() {
        if (mCurrent <= 0) {
            return null;
        }
        mCurrent--;
        return toImageData(readStep(mCurrent));
    }

    /**
     * Steps forward again; the image of the step after, or null when there is none.
     */
    public synchronized EditedImageData redo() {
        if (mCurrent >= mSteps.size() - 1) {
            return null;
        }
        mCurrent++;
        return toImageData(readStep(mCurrent));
    }

    private EditedImageData toImageData(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        EditedImageData data = new EditedImageData();
        data.setSrcBmp(bitmap);
        return data;
    }

    public synchronized int getUnReDoListSize() {
        return mSteps.size();
    }

    protected synchronized boolean canUndo() {
        return mCurrent > 0;
    }

    protected synchronized boolean canRedo() {
        return mCurrent < mSteps.size() - 1;
    }

    /**
     * Tells listener at once, on the calling thread, whether redo and undo are possible.
     */
    public void hasRedoUndoSync(HasUnReDoListener listener) {
        if (listener != null) {
            listener.onTrigger(canRedo(), canUndo());
        }
    }

    /**
     * Forgets every step and deletes their files.
     */
    public synchronized void clearUndoRedoList() {
        for (File file : mSteps) {
            file.delete();
        }
        mSteps.clear();
        mCurrent = -1;
    }

    /**
     * Empties the folder, including files of earlier runs; the history goes with them.
     */
    public synchronized void clearUndoRedoFolder() {
        mSteps.clear();
        mCurrent = -1;
        File[] files = getFolder().listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }
}
