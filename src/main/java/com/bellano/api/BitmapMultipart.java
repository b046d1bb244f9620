/*
 * Holds one image part for an upload, either an in-memory Bitmap or a file on disk. Each
 * constructor sets one source and leaves the other null, and BitmapMultipartBuilder checks the
 * bitmap first.
 */
package com.bellano.api;

import android.graphics.Bitmap;

import com.brivazo.hotpatch.BreakPreverified;

import java.io.File;

public final class BitmapMultipart {
    public final String name;
    public final String filename;
    public final Bitmap bitmap;
    public final File file;

    public BitmapMultipart(String name, String filename, Bitmap bitmap) {
        try {
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {
        }
        this.name = name;
        this.filename = filename;
        this.bitmap = bitmap;
        this.file = null;
    }

    public BitmapMultipart(String name, String filename, String filePath) {
        this.name = name;
        this.filename = filename;
        this.bitmap = null;
        // new File throws NullPointerException when filePath is null.
        this.file = new File(filePath);
    }
}
