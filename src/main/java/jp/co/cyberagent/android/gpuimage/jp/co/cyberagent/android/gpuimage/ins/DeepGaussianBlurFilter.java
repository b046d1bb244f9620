/*
 * Blurs an image in two passes that run the same 21-tap Gaussian shader, one horizontal and one
 * vertical, chained through the two-pass texture-sampling base class. Each pass's direction comes
 * only from its uniforms. onInit looks up the offset uniform locations in both programs.
 * setBlurSize then writes a nonzero step on one axis and zero on the other. onOutputSizeChanged
 * reapplies the blur size so the per-tap steps follow the current output width and height.
 */
package jp.co.cyberagent.android.gpuimage.jp.co.cyberagent.android.gpuimage.ins;

import android.opengl.GLES20;

import com.brivazo.hotpatch.BreakPreverified;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilterAccess;
import jp.co.cyberagent.android.gpuimage.GPUImageTwoPassTextureSamplingFilter;

public class DeepGaussianBlurFilter extends GPUImageTwoPassTextureSamplingFilter {

    /**
     * Pass-through vertex stage shared by both passes; it forwards the quad position and texture
     * coordinate unchanged.
     */
    public static final String VERTEX_SHADER = "" +
            "attribute vec4 position;\n" +
            "attribute vec4 inputTextureCoordinate;\n" +
            "\n" +
            "varying vec2 textureCoordinate;\n" +
            "\n" +
            "void main()\n" +
            "{\n" +
            "\tgl_Position = position;\n" +
            "\ttextureCoordinate = inputTextureCoordinate.xy;\n" +
            "}\n";

    /**
     * Taps i = 0..20 sit at -10..+10 steps, and each is weighted by exp(-d²/200), since both the
     * center and delta are 10. The outermost taps therefore get exp(-0.5) ≈ 0.61 of the center
     * weight, and dividing by weightSum normalises the total to 1. Alpha comes from the unblurred
     * center sample, so only RGB is blurred.
     */
    public static final String FRAGMENT_SHADER = "" +
            "uniform sampler2D inputImageTexture;\n" +
            "uniform mediump float texelWidthOffset;\n" +
            "uniform mediump float texelHeightOffset;\n" +
            "\n" +
            "const lowp int GAUSSIAN_SAMPLES = 21;\n" +
            "\n" +
            "varying mediump vec2 textureCoordinate;\n" +
            "\n" +
            "mediump float getGaussWeight(mediump float currentPos, mediump float delta) \n" +
            "{ \n" +
            "return exp(-(currentPos * currentPos) / (2.0 * delta * delta)); \n" +
            "}\n" +
            "void main()\n" +
            "{\n" +
            "\t\n" +
            "\t// Calculate the positions for the blur\n" +
            "\tmediump int multiplier = 0;\n" +
            "\tmediump vec2 blurStep;\n" +
            "   mediump vec2 singleStepOffset = vec2(texelWidthOffset, texelHeightOffset);\n" +
            "    \n" +
            "\tmediump vec3 sum = vec3(0.0);\n" +
            "   mediump vec4 fragColor=texture2D(inputImageTexture,textureCoordinate);\n" +
            "   mediump float weightSum = 0.0;\n" +
            "\tfor (int i = 0; i < GAUSSIAN_SAMPLES; i++)\n" +
            "   {\n" +
            "\t\tmultiplier = (i - ((GAUSSIAN_SAMPLES - 1) / 2));\n" +
            "       // Blur in x (horizontal)\n" +
            "       blurStep = float(multiplier) * singleStepOffset;\n" +
            "\t\tmediump vec2 blurCoordinate = textureCoordinate.xy + blurStep;\n" +
            "       mediump float index = float(i);\n" +
            "       mediump float gaussWeight = getGaussWeight(index - float(GAUSSIAN_SAMPLES - 1)/2.0, float(GAUSSIAN_SAMPLES - 1)/2.0);\n" +
            "       sum += texture2D(inputImageTexture, blurCoordinate).rgb * gaussWeight;\n" +
            "       weightSum += gaussWeight;\n" +
            "   }\n" +
            "\n" +
            "\tgl_FragColor = vec4(sum / weightSum,fragColor.a);\n" +
            "}";
    /**
     * A multiplier for the blur size, with a default of 0.7
     */
    protected float mBlurSize = 0.7f;
    /**
     * Uniform locations stay -1 until onInit reads them from the programs of the first
     * (horizontal) and second (vertical) sub-filter.
     */
    private int mHorizontalWidthLoc = -1;
    private int mVerticalWidthLoc = -1;
    private int mHorizontalHeightLoc = -1;
    private int mVerticalHeightLoc = -1;

    /**
     * Delegates to the float constructor with the default multiplier 0.7.
     */
    public DeepGaussianBlurFilter() {
        this(0.7f);
        try {
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {}
    }

    public DeepGaussianBlurFilter(final float mBlurSize) {
        // The same vertex and fragment source is passed for both passes; their direction differs
        // only through the offsets written in setBlurSize.
        super(VERTEX_SHADER, FRAGMENT_SHADER, VERTEX_SHADER, FRAGMENT_SHADER);
        this.mBlurSize = mBlurSize;
    }

    @Override
    public void onInit() {
        super.onInit();

        // Index 0 is treated as the horizontal pass and index 1 as the vertical one, matching
        // which offset setBlurSize zeroes in each.
        final GPUImageFilter filter = mFilters.get(0);
        mHorizontalWidthLoc = GLES20.glGetUniformLocation(filter.getProgram(), "texelWidthOffset");
        mHorizontalHeightLoc = GLES20.glGetUniformLocation(filter.getProgram(), "texelHeightOffset");
        final GPUImageFilter filter1 = mFilters.get(1);
        mVerticalWidthLoc = GLES20.glGetUniformLocation(filter1.getProgram(), "texelWidthOffset");
        mVerticalHeightLoc = GLES20.glGetUniformLocation(filter1.getProgram(), "texelHeightOffset");
    }

    @Override
    public void onOutputSizeChanged(final int width, final int height) {
        super.onOutputSizeChanged(width, height);
        // Skipping a zero size keeps setBlurSize from dividing the ratio by a zero width or
        // height.
        if (width != 0 && height != 0) {
            setBlurSize(mBlurSize);
        }
    }

    /**
     * Both ratios return the same multiplier, so the step is equal in pixel terms on both axes.
     */
    @Override
    public float getVerticalTexelOffsetRatio() {
        return mBlurSize;
    }

    @Override
    public float getHorizontalTexelOffsetRatio() {
        return mBlurSize;
    }

    /**
     * A multiplier for the blur size, with a default of 0.7
     *
     * @param mBlurSize blur size multiplier, default 0.7
     */
    public void setBlurSize(final float mBlurSize) {
        this.mBlurSize = mBlurSize;
        final float horizontalTexelOffsetRatio = getHorizontalTexelOffsetRatio();
        // The step is in texture coordinates per tap: with blur 0.7 and width 720 it is 0.7/720 ≈
        // 0.00097, so the outer taps, ten steps out, reach about 7 pixels from the center.
        GPUImageFilterAccess.setFloat(mFilters.get(0), mHorizontalWidthLoc, horizontalTexelOffsetRatio / mOutputWidth);
        // A zero vertical offset keeps the first pass purely horizontal.
        GPUImageFilterAccess.setFloat(mFilters.get(0), mHorizontalHeightLoc, 0.0f);
        final float verticalTexelOffsetRatio = getVerticalTexelOffsetRatio();
        // A zero horizontal offset keeps the second pass purely vertical; its step is divided by
        // the output height instead.
        GPUImageFilterAccess.setFloat(mFilters.get(1), mVerticalWidthLoc, 0.0f);
        GPUImageFilterAccess.setFloat(mFilters.get(1), mVerticalHeightLoc, verticalTexelOffsetRatio / mOutputHeight);
    }
}
