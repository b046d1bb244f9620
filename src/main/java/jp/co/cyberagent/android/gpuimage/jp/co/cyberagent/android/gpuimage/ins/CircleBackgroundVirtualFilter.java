/*
 * Blurs the whole frame, then lets a circle-selective pass combine the blurred frame with the
 * untouched source. The setters forward focus, size, offset and mask changes to that pass, and
 * blur strength to the blur filter. onDraw renders only when the merged list holds exactly three
 * filters. In that case it chains the passes through framebuffers, or, in white-mask mode, draws
 * only the third filter straight from the input.
 */
package jp.co.cyberagent.android.gpuimage.jp.co.cyberagent.android.gpuimage.ins;

import android.annotation.SuppressLint;
import android.graphics.PointF;
import android.opengl.GLES20;

import com.brivazo.hotpatch.BreakPreverified;

import java.nio.FloatBuffer;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageMultiPassFilter;

public class CircleBackgroundVirtualFilter extends GPUImageMultiPassFilter implements VirtualBackgroundAction {
    private int mSourceImageTexutreId;
    private int mDisplayWhiteMask;

    DeepGaussianBlurFilter mGaussianBlurFilter;
    CircleSelectiveFilter mCircleSeclectiveFilter;

    public CircleBackgroundVirtualFilter() {
        super(new DeepGaussianBlurFilter(0.7f),
                new CircleSelectiveFilter());
        try {
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {}

        mSourceImageTexutreId = -1;
        mDisplayWhiteMask = 0;

        // These casts rely on the order of the filters passed to super: blur first, selective
        // second.
        mGaussianBlurFilter = (DeepGaussianBlurFilter) mFilters.get(0);
        mCircleSeclectiveFilter = (CircleSelectiveFilter) mFilters.get(1);
    }

    @SuppressLint("WrongCall")
    @Override
    public void onDraw(int textureId, FloatBuffer cubeBuffer, FloatBuffer textureBuffer) {
        runPendingOnDrawTasks();
        // Pending tasks run before the readiness check, so queued parameter changes are applied
        // even on frames that draw nothing.
        if (!isInitialized() || mFrameBuffers == null || mFrameBufferTextures == null) {
            return;
        }

        if (mMergedFilters != null) {
            int size = mMergedFilters.size();
            // With any other merged count, nothing is drawn this frame.
            if (size == 3) {
                int previousTexture = textureId;
                // In white-mask mode, the blur is skipped and the third filter reads the source
                // texture directly into the current framebuffer.
                if (mDisplayWhiteMask == 1) {
                    //白色遮罩
                    GPUImageFilter filter = mMergedFilters.get(2);
                    filter.onDraw(previousTexture, mGLCubeBuffer, mGLTextureBuffer);
                } else {
                    // The selective pass gets the original texture, so it can pick between sharp
                    // source pixels and the blurred result arriving as its input.
                    mSourceImageTexutreId = previousTexture;
                    mCircleSeclectiveFilter.setTextureId(mSourceImageTexutreId);

                    for (int i = 0; i < size; i++) {
                        GPUImageFilter filter = mMergedFilters.get(i);
                        boolean isNotLast = i < size - 1;
                        if (isNotLast) {
                            // Intermediate passes write into their own framebuffer. Only the last
                            // pass draws to whatever framebuffer was bound before.
                            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, mFrameBuffers[i]);
                            GLES20.glClearColor(0, 0, 0, 0);
                        }

                        if (i == 0) {
                            filter.onDraw(previousTexture, cubeBuffer, textureBuffer);
                        } else if (i == size - 1) {
                            // With exactly three filters, 3 % 2 is 1, so the last pass always uses
                            // mGLTextureBuffer.
                            filter.onDraw(previousTexture, mGLCubeBuffer, (size % 2 == 0) ? mGLTextureFlipBuffer : mGLTextureBuffer);
                        } else {
                            filter.onDraw(previousTexture, mGLCubeBuffer, mGLTextureBuffer);
                        }
                        if (isNotLast) {
                            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
                            // The texture just rendered by pass i becomes the input of pass i+1.
                            previousTexture = mFrameBufferTextures[i];
                        }
                    }
                }
            }
        }
    }

    @Override
    public void setDisplayWhiteMask(int displayWhiteMask) {
        // The mode is kept here to choose the draw path in onDraw, and also forwarded so the
        // selective pass renders the mask.
        mDisplayWhiteMask = displayWhiteMask;
        if (null != mCircleSeclectiveFilter) {
            mCircleSeclectiveFilter.setDisplayWhiteMask(displayWhiteMask);
        }
    }

    public void setParams(float ellipseRatio, PointF facePoint, float faceRatio) {
        if (null != mCircleSeclectiveFilter) {
            mCircleSeclectiveFilter.setParam(ellipseRatio, facePoint, faceRatio);
        }
    }

    @Override
    public void setExcludeSizeChange(float sizeRatioDelta) {
        if (null != mCircleSeclectiveFilter) {
            mCircleSeclectiveFilter.setExcludeCircleRadius(sizeRatioDelta);
        }
    }

    /** {@inheritDoc} */
    @Override
    public void setTranslation(PointF offsetPoint) {
        if (null != mCircleSeclectiveFilter) {
            mCircleSeclectiveFilter.setTransfer(offsetPoint);
        }
    }

    @Override
    public void setBlurSize(float blurSize) {
        if (null != mGaussianBlurFilter) {
            // The size is clamped into [0.001, 0.999]: 1.5 becomes 0.999, 0 becomes 0.001, and 0.4
            // passes unchanged.
            blurSize = Math.max(Math.min(blurSize, 0.999f), 0.001f);
            mGaussianBlurFilter.setBlurSize(blurSize);
        }
    }
}
