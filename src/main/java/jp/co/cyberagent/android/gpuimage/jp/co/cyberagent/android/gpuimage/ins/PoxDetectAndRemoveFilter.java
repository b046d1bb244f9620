/*
 * Chains five GPU passes (an XY derivative, a radius-1.0 Gaussian blur, Shi-Tomasi feature
 * detection, a threshold non-maximum suppression and a two-input remove pass) and runs them frame
 * by frame. onDraw draws each merged filter into its own framebuffer and passes that framebuffer's
 * texture on to the next filter. It also keeps the caller's input texture so the remove pass can
 * read the untouched image. setParam sends region arrays to the suppression pass and a radius to
 * the remove pass.
 */
package jp.co.cyberagent.android.gpuimage.jp.co.cyberagent.android.gpuimage.ins;

import android.opengl.GLES20;

import com.brivazo.hotpatch.BreakPreverified;

import java.nio.FloatBuffer;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFivePassFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageShiTomasiFeatureDetectionFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageThresholdNonMaximumSuppressionForPoxRemoveFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageXYDerivativeFilter;
import jp.co.cyberagent.android.gpuimage.util.GPUImageRadius2GaussianBlurFilter;

public class PoxDetectAndRemoveFilter extends GPUImageFivePassFilter {

  private GPUImageXYDerivativeFilter mXYDerivativeFilter;
  private GPUImageShiTomasiFeatureDetectionFilter mShiTomasiFilter;
  private GPUImageRadius2GaussianBlurFilter mRadius2GaussianBlurFilter;
  private GPUImageThresholdNonMaximumSuppressionForPoxRemoveFilter mThresholdNonMaximumSupperssionForPoxRemoveFilter;
  private PoxRemoveFilter mPoxRemoveFilter;

  public PoxDetectAndRemoveFilter() {
    super(new GPUImageXYDerivativeFilter(),
        new GPUImageRadius2GaussianBlurFilter(1.0f),
        new GPUImageShiTomasiFeatureDetectionFilter(),
        new GPUImageThresholdNonMaximumSuppressionForPoxRemoveFilter(),
        new PoxRemoveFilter());
    try {
      Class<BreakPreverified> ignored = BreakPreverified.class;
    } catch (Throwable e) {
    }

    // The getters return the passes in constructor order, so the blur is the second pass even
    // though its field is declared third.
    mXYDerivativeFilter = (GPUImageXYDerivativeFilter) getFirstPassFilter();
    mRadius2GaussianBlurFilter = (GPUImageRadius2GaussianBlurFilter) getSecondPassFilter();
    mShiTomasiFilter = (GPUImageShiTomasiFeatureDetectionFilter) getThirdPassFilter();

    mThresholdNonMaximumSupperssionForPoxRemoveFilter = (GPUImageThresholdNonMaximumSuppressionForPoxRemoveFilter) getForthPassFilter();
    mPoxRemoveFilter = (PoxRemoveFilter) getFifthPashFilter();
  }

  @Override
  public void onInit() {
    super.onInit();
  }

  @Override
  public void onDraw(int textureId, FloatBuffer cubeBuffer, FloatBuffer textureBuffer) {
    // Queued uniform updates, such as those from setParam, run before the early return, so they
    // still apply on frames that draw nothing.
    runPendingOnDrawTasks();
    if (!isInitialized() || mFrameBuffers == null || mFrameBufferTextures == null) {
      return;
    }
    // Holds the caller's original input texture, which is recorded when pass 0 runs.
    int previousTexture = -1;
    if (mMergedFilters == null) {
      return;
    }
    int size = mMergedFilters.size();
    for (int i = 0; i < size; i++) {
      GPUImageFilter filter = mMergedFilters.get(i);
      // Every filter except the last renders offscreen; the last one draws into framebuffer 0,
      // which the previous iteration unbound.
      boolean isNotLast = i < size - 1;

      if (isNotLast) {
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, mFrameBuffers[i]);
        GLES20.glClearColor(0, 0, 0, 0);
      }

      // Only the first pass uses the caller's geometry buffers; later passes sample framebuffer
      // textures, so they use the group's own cube and texture buffers.
      if (i == 0) {
        filter.onDraw(textureId, cubeBuffer, textureBuffer);
        previousTexture = textureId;
      } else if (i == 6) {
        // The remove pass also samples the original input texture
        mPoxRemoveFilter.setTextureId(previousTexture);
        // The texture-coordinate buffer depends on the filter count; for example, 8 merged filters
        // gives 8 % 2 == 0, which selects the flip buffer.
        filter.onDraw(textureId, mGLCubeBuffer, size % 2 == 0 ? mGLTextureFlipBuffer : mGLTextureBuffer);
      } else {
        filter.onDraw(textureId, mGLCubeBuffer, mGLTextureBuffer);
      }

      if (isNotLast) {
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        // The next filter reads the texture this pass just rendered.
        textureId = mFrameBufferTextures[i];
      }
    }
  }

  public void setParam(float[] rainbowRegionParam1, float[] rainbowRegionParam2, float[] rainbowRegionParam3,
                       float[] rainbowRegionParam4, float[] rainbowRegionParam5, float radius) {
    // Each setting is forwarded only when its pass field is set.
    if (mThresholdNonMaximumSupperssionForPoxRemoveFilter != null) {
      mThresholdNonMaximumSupperssionForPoxRemoveFilter.setChoosedRegionParam(rainbowRegionParam1,
          rainbowRegionParam2, rainbowRegionParam3, rainbowRegionParam4, rainbowRegionParam5);
    }
    if (mPoxRemoveFilter != null) {
      mPoxRemoveFilter.setRadius(radius);
    }
  }

}
