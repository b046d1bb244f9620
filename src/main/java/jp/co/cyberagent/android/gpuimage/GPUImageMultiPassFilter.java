/*
 * Runs a list of filters one after another on the GPU, each pass but the last drawing into an
 * offscreen texture that the next pass reads. onOutputSizeChanged must run before drawing: it
 * sizes every filter and builds the per-pass framebuffers that onDraw checks for, while onDestroy
 * frees them. The quad buffers are built once in the constructor and shared by every pass after
 * the first; subclasses reach the same framebuffer arrays and buffers.
 */
package jp.co.cyberagent.android.gpuimage;

import android.annotation.SuppressLint;
import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.Arrays;

import jp.co.cyberagent.android.gpuimage.util.TextureRotationUtil;

/**
 * A filter group whose framebuffers and quad buffers its subclasses can reach (the served
 * GPUImageFilterGroup keeps them private, and the tree's multi-pass filters draw with them).
 * Each pass but the last renders into its own framebuffer; the last draws to the bound target.
 */
public class GPUImageMultiPassFilter extends GPUImageFilterGroup {

    /**
     * Framebuffer i receives pass i's output; the array has one fewer entry than the merged pass
     * list and is null until sized or after being freed.
     */
    protected int[] mFrameBuffers;
    /**
     * Colour textures attached to mFrameBuffers at the same index; pass i+1 samples texture i.
     */
    protected int[] mFrameBufferTextures;
    protected final FloatBuffer mGLCubeBuffer;
    protected final FloatBuffer mGLTextureBuffer;
    /**
     * Upside-down texture coordinates, used only by the last pass when the pass count is even.
     */
    protected final FloatBuffer mGLTextureFlipBuffer;

    public GPUImageMultiPassFilter(GPUImageFilter... filters) {
        // The varargs are copied into a new ArrayList so the group holds a list that can grow,
        // unlike the fixed-size one from Arrays.asList.
        super(new ArrayList<GPUImageFilter>(Arrays.asList(filters)));
        mGLCubeBuffer = floatBuffer(GPUImageRenderer.CUBE);
        mGLTextureBuffer = floatBuffer(TextureRotationUtil.TEXTURE_NO_ROTATION);
        mGLTextureFlipBuffer = floatBuffer(TextureRotationUtil.getRotation(Rotation.NORMAL, false, true));
    }

    private static FloatBuffer floatBuffer(float[] values) {
        // Direct, native-ordered storage at four bytes per float is what GL reads, so 8 floats
        // take 32 bytes; the position goes back to 0 so reading starts at the first value.
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4)
                .order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(values).position(0);
        return buffer;
    }

    @Override
    public void onDestroy() {
        // The pass framebuffers are freed first, then the group's own teardown runs.
        destroyPassFramebuffers();
        super.onDestroy();
    }

    private void destroyPassFramebuffers() {
        // Nulling after deletion makes a second call do nothing and makes onDraw skip until sizes
        // are set again.
        if (mFrameBufferTextures != null) {
            GLES20.glDeleteTextures(mFrameBufferTextures.length, mFrameBufferTextures, 0);
            mFrameBufferTextures = null;
        }
        if (mFrameBuffers != null) {
            GLES20.glDeleteFramebuffers(mFrameBuffers.length, mFrameBuffers, 0);
            mFrameBuffers = null;
        }
    }

    /**
     * Sizes the passes and makes one framebuffer per pass but the last. The group's own
     * framebuffers are not made, since this class draws with these.
     */
    @Override
    public void onOutputSizeChanged(int width, int height) {
        mOutputWidth = width;
        mOutputHeight = height;
        // The old set is freed before a new one is made, so a size change does not leave the
        // previous framebuffers allocated.
        destroyPassFramebuffers();
        for (GPUImageFilter filter : mFilters) {
            filter.onOutputSizeChanged(width, height);
        }
        // With no merged passes no framebuffer is made, the arrays stay null and onDraw draws
        // nothing.
        if (mMergedFilters == null || mMergedFilters.size() == 0) {
            return;
        }
        // The last pass draws straight to framebuffer 0, so five passes need four targets; a
        // single pass gets empty arrays and draws directly.
        int count = mMergedFilters.size() - 1;
        mFrameBuffers = new int[count];
        mFrameBufferTextures = new int[count];
        for (int i = 0; i < count; i++) {
            GLES20.glGenFramebuffers(1, mFrameBuffers, i);
            GLES20.glGenTextures(1, mFrameBufferTextures, i);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mFrameBufferTextures[i]);
            // A null pixel pointer allocates an empty width×height RGBA texture for the pass to
            // render into.
            GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0,
                    GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, mFrameBuffers[i]);
            GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0,
                    GLES20.GL_TEXTURE_2D, mFrameBufferTextures[i], 0);
            // Unbinding leaves no texture and no pass framebuffer bound once setup ends.
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        }
    }

    @SuppressLint("WrongCall")
    @Override
    public void onDraw(int textureId, FloatBuffer cubeBuffer, FloatBuffer textureBuffer) {
        // Queued uniform changes run first, even when the checks below then skip the frame.
        runPendingOnDrawTasks();
        if (!isInitialized() || mFrameBuffers == null || mFrameBufferTextures == null
                || mMergedFilters == null) {
            return;
        }
        int size = mMergedFilters.size();
        // Starts as the caller's texture; after each non-last pass it becomes that pass's
        // framebuffer texture, chaining the passes.
        int previousTexture = textureId;
        for (int i = 0; i < size; i++) {
            GPUImageFilter filter = mMergedFilters.get(i);
            boolean isNotLast = i < size - 1;
            if (isNotLast) {
                GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, mFrameBuffers[i]);
                GLES20.glClearColor(0, 0, 0, 0);
            }
            // Only the first pass uses the caller's vertex and texture buffers; later passes read
            // a full-frame texture, so they use the plain quad.
            if (i == 0) {
                filter.onDraw(previousTexture, cubeBuffer, textureBuffer);
            } else if (i == size - 1) {
                filter.onDraw(previousTexture, mGLCubeBuffer, (size % 2 == 0) ? mGLTextureFlipBuffer : mGLTextureBuffer);
            } else {
                filter.onDraw(previousTexture, mGLCubeBuffer, mGLTextureBuffer);
            }
            if (isNotLast) {
                // Back to framebuffer 0, so a following last pass draws there.
                GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
                previousTexture = mFrameBufferTextures[i];
            }
        }
    }
}
