package com.brivazo.transformer.picker.gpucomponents.gles;

import android.opengl.GLES11Ext;

import java.nio.FloatBuffer;

/**
 * A rectangle covering the whole viewport, drawn with a Texture2dProgram that can be swapped
 * (changeProgram) while the rectangle stays. Needs the GL context current on the calling thread.
 */
public class FullFrameRect {
    private static final int SIZEOF_FLOAT = 4;
    private static final int COORDS_PER_VERTEX = 2;
    private static final int VERTEX_STRIDE = COORDS_PER_VERTEX * SIZEOF_FLOAT;
    private static final int TEX_STRIDE = 2 * SIZEOF_FLOAT;

    // Two triangles (as a strip) spanning clip space, and the texture corners that go with them.
    private static final FloatBuffer FULL_RECTANGLE_BUF = GlUtil.createFloatBuffer(new float[]{
            -1.0f, -1.0f,   // 0 bottom left
            1.0f, -1.0f,    // 1 bottom right
            -1.0f, 1.0f,    // 2 top left
            1.0f, 1.0f,     // 3 top right
    });
    private static final FloatBuffer FULL_RECTANGLE_TEX_BUF = GlUtil.createFloatBuffer(new float[]{
            0.0f, 0.0f,
            1.0f, 0.0f,
            0.0f, 1.0f,
            1.0f, 1.0f
    });
    private static final int VERTEX_COUNT = 4;

    private Texture2dProgram mProgram;

    /**
     * A rectangle with no program yet: changeProgram must give one before drawFrame.
     */
    public FullFrameRect() {
    }

    public FullFrameRect(Texture2dProgram program) {
        mProgram = program;
    }

    /**
     * Releases the program; doEglCleanup false when the EGL context is already gone, so only the
     * reference is dropped.
     */
    public void release(boolean doEglCleanup) {
        if (mProgram != null) {
            if (doEglCleanup) {
                mProgram.release();
            }
            mProgram = null;
        }
    }

    public Texture2dProgram getProgram() {
        return mProgram;
    }

    /**
     * Replaces the program, releasing the old one.
     */
    public void changeProgram(Texture2dProgram program) {
        if (mProgram != null && mProgram != program) {
            mProgram.release();
        }
        mProgram = program;
    }

    /**
     * Creates the external (OES) texture object a camera SurfaceTexture streams into.
     */
    public int createTextureObject() {
        return GlUtil.createTextureObject(GLES11Ext.GL_TEXTURE_EXTERNAL_OES);
    }

    /**
     * Draws textureId over the whole viewport through texMatrix (from SurfaceTexture).
     */
    public void drawFrame(int textureId, float[] texMatrix) {
        mProgram.draw(GlUtil.IDENTITY_MATRIX, FULL_RECTANGLE_BUF, 0, VERTEX_COUNT, COORDS_PER_VERTEX,
                VERTEX_STRIDE, texMatrix, FULL_RECTANGLE_TEX_BUF, textureId, TEX_STRIDE);
    }
}
