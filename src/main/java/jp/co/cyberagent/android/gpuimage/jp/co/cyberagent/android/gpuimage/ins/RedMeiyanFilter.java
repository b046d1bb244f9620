/*
 * Builds a four-pass GPU filter: two blur passes, then an InMeiFuFilter pass, then a final pass
 * that remaps each color channel through a lookup bitmap and blends the result with the incoming
 * pixel. The two blur passes read tap offsets and weights computed here in Java; one pass steps by
 * output width and the other by output height. A single smoothing value sets the blur spread, the
 * final blend percentage and the InMeiFuFilter beta. Uniforms are first uploaded in onInit and
 * rebuilt in onOutputSizeChanged, and later setter changes are queued with runOnDraw. The lookup
 * bitmap must be given through setRedBitmap before onInit, and its texture is freed in onDestroy.
 */
package jp.co.cyberagent.android.gpuimage.jp.co.cyberagent.android.gpuimage.ins;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import com.brivazo.hotpatch.BreakPreverified;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilterAccess;
import jp.co.cyberagent.android.gpuimage.GPUImageFourPassFilter;
import jp.co.cyberagent.android.gpuimage.OpenGlUtils;

/**
 * The pass order given to super matters: mFilters indexes 0 and 1 get the blur uniforms, the third
 * pass is cast to InMeiFuFilter, and index 3 gets the percentage and lookup texture.
 */
public class RedMeiyanFilter
        extends GPUImageFourPassFilter
{

    /**
     * main samples the pixel and looks up each channel in inputImageTexture2, clamps the lookup to
     * [EPSILON, 1 - EPSILON] and blends in 20% of it. It then mixes that result with the original
     * by percentage and forces alpha to 1. At percentage 0.5 the output is original + 0.1 *
     * (lookup - original).
     */
    private static final String PINK_FRAGMENT_SAHDER =     "precision mediump float;\n"
            + "varying highp vec2 textureCoordinate;\n"
            + "uniform sampler2D inputImageTexture;\n"
            + "uniform sampler2D inputImageTexture2;\n"
            + "uniform highp float percentage;\n"
            + "const highp float EPSILON = 0.000001;\n"
            + "highp float saturate(highp float v) {return clamp(v, 0.0, 1.0);}\n"
            + "highp vec2 saturate(highp vec2 v) {return clamp(v, vec2(0.0), vec2(1.0));}\n"
            + "highp vec3 saturate(highp vec3 v) {return clamp(v, vec3(0.0), vec3(1.0));}\n"
            + "highp vec4 saturate(highp vec4 v) {return clamp(v, vec4(0.0), vec4(1.0));}\n"
            + "\n"
            + "highp vec3 RGBtoHCV(highp vec3 RGB)\n"
            + "{\n"
            + "    // Based on work by Sam Hocevar and Emil Persson\n"
            + "    highp vec4 P = (RGB.g < RGB.b) ? vec4(RGB.bg, -1.0, 2.0/3.0) : vec4(RGB.gb, 0.0, -1.0/3.0);\n"
            + "    highp vec4 Q = (RGB.r < P.x) ? vec4(P.xyw, RGB.r) : vec4(RGB.r, P.yzx);\n"
            + "    highp float C = Q.x - min(Q.w, Q.y);\n"
            + "    highp float H = abs((Q.w - Q.y) / (6.0 * C + EPSILON) + Q.z);\n"
            + "    return vec3(H, C, Q.x);\n"
            + "}\n"
            + "highp float Luminance(highp vec3 color)\n"
            + "{\n"
            + "    highp float fmin = min(min(color.r, color.g), color.b);\n"
            + "    highp float fmax = max(max(color.r, color.g), color.b);\n"
            + "    return (fmax + fmin) / 2.0;\n"
            + "}\n"
            + "vec3 colorTemperatureToRGB(highp float temperatureInKelvin){\n"
            + "    highp vec3 retColor;\n"
            + "    temperatureInKelvin = clamp(temperatureInKelvin, 1000.0, 40000.0) / 100.0;\n"
            + "    if(temperatureInKelvin <= 66.0)\n"
            + "    {\n"
            + "        retColor.r = 1.0;\n"
            + "        retColor.g = saturate(0.3900815 * log(temperatureInKelvin) - 0.6318414);\n"
            + "    }\n"
            + "    else\n"
            + "    {\n"
            + "        highp float t = temperatureInKelvin - 60.0;\n"
            + "        retColor.r = saturate(1.2929361 * pow(t, -0.133204));\n"
            + "        retColor.g = saturate(1.1298908 * pow(t, -0.075515));\n"
            + "    }\n"
            + "\n"
            + "    if(temperatureInKelvin >= 66.0){\n"
            + "        retColor.b = 1.0;\n"
            + "    } else if(temperatureInKelvin <= 19.0)\n"
            + "    {\n"
            + "        retColor.b = 0.0;\n"
            + "    } else{\n"
            + "        retColor.b = saturate(0.5432068 * log(temperatureInKelvin - 10.0) - 1.196254);\n"
            + "    }\n"
            + "    return retColor;\n"
            + "}\n"
            + "highp vec3 RGBtoHSL(highp vec3 RGB)\n"
            + "{\n"
            + "    highp vec3 HCV = RGBtoHCV(RGB);\n"
            + "    highp float L = HCV.z - HCV.y * 0.5;\n"
            + "    highp float S = HCV.y / (1.0 - abs(L * 2.0 - 1.0) + EPSILON);\n"
            + "    return vec3(HCV.x, S, L);\n"
            + "}\n"
            + "highp vec3 HUEtoRGB(highp float H)\n"
            + "{\n"
            + "    highp float R = abs(H * 6.0 - 3.0) - 1.0;\n"
            + "    highp float G = 2.0 - abs(H * 6.0 - 2.0);\n"
            + "    highp float B = 2.0 - abs(H * 6.0 - 4.0);\n"
            + "    return saturate(vec3(R,G,B));\n"
            + "}\n"
            + "highp vec3 HSLtoRGB(highp vec3 HSL)\n"
            + "{\n"
            + "    highp vec3 RGB = HUEtoRGB(HSL.x);\n"
            + "    highp float C = (1.0 - abs(2.0 * HSL.z - 1.0)) * HSL.y;\n"
            + "    return (RGB - 0.5) * C + vec3(HSL.z);\n"
            + "}\n"
            + "highp vec3 adjustColorTemprature(highp vec3 originColor){\n"
            +"    highp float colorTempK = mix(1000.0, 40000.0, 0.16);\n"
            + "    highp vec3 colorTempRGB = colorTemperatureToRGB(colorTempK);\n"
            + "    highp float originalLum = Luminance(originColor);\n"
            + "    highp vec3 blended = mix(originColor, originColor * colorTempRGB, 0.8);\n"
            + "    highp vec3 resultHSL = RGBtoHSL(blended);\n"
            + "    highp vec3 luminancePreservedRGB = HSLtoRGB(vec3(resultHSL.x, resultHSL.y, originalLum));\n"
            + "    return mix(blended, luminancePreservedRGB, 0.75);\n"
            + "}\n"
            + " highp vec3 rgb2hsv(highp vec3 c)\n"
            + "{\n"
            + "    highp vec4 k = vec4(0.0, -1.0 / 3.0, 2.0 / 3.0, -1.0);\n"
            + "    highp vec4 p = mix(vec4(c.bg, k.wz), vec4(c.gb, k.xy), step(c.b, c.g));\n"
            + "    highp vec4 q = mix(vec4(p.xyw, c.r), vec4(c.r, p.yzx), step(p.x, c.r));\n"
            + "    highp float d = q.x - min(q.w, q.y);\n"
            + "    highp float e = 0.00000001;\n"
            + "    highp float h = abs(q.z + (q.w - q.y)/(6.0*d + e));\n"
            + "    highp float s = d/(q.x + e);\n"
            + "    highp vec3 result = vec3(h, s, q.x);\n"
            + "    return result;\n"
            + "}\n"
            + "\n"
            + "highp vec3 hsv2rgb(highp vec3 c)\n"
            + "{\n"
            + "    highp vec4 k = vec4(1.0, 2.0 / 3.0, 1.0 / 3.0, 3.0);\n"
            + "    highp vec3 p = abs(fract(c.xxx + k.xyz) * 6.0 - k.www);\n"
            + "    highp vec3 result = mix(k.xxx, clamp(p - k.xxx, 0.0, 1.0), c.y) * c.z;\n"
            + "    return result;\n"
            + "}\n"
            + "highp vec3 adjustColorType(highp vec3 originColor){\n"
            + "    highp vec3 hsv = rgb2hsv(originColor.rgb);\n"
            + "    hsv.r = hsv.r + 0.99;\n"
            + "    hsv.r = mod(hsv.r, 1.0);\n"
            + "    return hsv2rgb(hsv);"
            + "}\n"
            + "\n"
            + "highp vec3 adjustXianYandu(highp vec3 originColor){\n"
            + "   highp vec3 hsv = rgb2hsv(originColor);\n"
            + "   hsv.g = pow(hsv.g, 0.98);\n"
            + "   hsv.g = clamp(hsv.g, 0.0, 1.0);\n"
            + "   return hsv2rgb(hsv); \n"
            + "}\n"
            + "highp vec3 adjustPinkStyle(highp vec3 originColor){\n"
            + "   highp vec3 result;"
            + "   result.r = texture2D(inputImageTexture2, vec2(originColor.r, 0.16666)).r;"
            + "   result.g = texture2D(inputImageTexture2, vec2(originColor.g, 0.5)).g;"
            + "   result.b = texture2D(inputImageTexture2, vec2(originColor.b, 0.83333)).b;"
            + "   return result;\n"
            + "}\n"
            + "void main() \n"
            + "{"
            +"  highp vec4 textureColor = texture2D(inputImageTexture, textureCoordinate);\n"
            + "   highp float oneSubEpsilon = 1.0 - EPSILON;\n"
            + "   highp vec3 result = textureColor.rgb;\n"
            + "   highp vec3 temp = result;\n"
            + "   result = mix(temp, clamp(adjustPinkStyle(result), EPSILON, oneSubEpsilon), 0.2);\n"
            + "   result = mix(textureColor.rgb, result, percentage);\n"
            + "   gl_FragColor = vec4(result, 1.0);\n" + "} \n";

    /**
     * Feeds the blur sigma in initBilKernel; at 0.5 with 5 taps per side the sigma is 0.25 * 5 * 5
     * = 6.25.
     */
    private float mSmoothSize = 0.5f;
    /**
     * Uploaded unchanged as the colorLength uniform of both blur passes.
     */
    private float mColorLength = 0.02f;
    /**
     * Per instance, so a size chosen in onOutputSizeChanged sets the tap count of this instance
     * only.
     */
    private int GAUSS_KERNEL_SIZE = 5;
    /**
     * The radius OriginMeiYanFilter's blur shaders were built with. Uploaded arrays always have
     * SHADER_KERNEL_SIZE * 2 + 1 taps; taps beyond GAUSS_KERNEL_SIZE get weight 0.
     */
    private static final int SHADER_KERNEL_SIZE = 5;
    /**
     * Static and not final, so every instance shares it. If the longer output side is at or above
     * this value, 5 taps per side are used; otherwise 3.
     */
    private static int PIXEL_RANGE_THRESHOLD = 1000;
    /**
     * These initial lengths are replaced: initBilOffset and initBilKernel each allocate
     * SHADER_KERNEL_SIZE * 2 + 1 slots.
     */
    private float[] mGaussWeight = new float[GAUSS_KERNEL_SIZE * 2 + 1];
    private float[] mGaussOffset = new float[GAUSS_KERNEL_SIZE * 2 + 1];
    /**
     * Set from the third pass in the constructor; setSmoothSize passes its value on through
     * setBeta.
     */
    private InMeiFuFilter mMeiFuFilter = null;
    /**
     * The pass whose program declares the percentage and inputImageTexture2 uniforms.
     */
    private GPUImageFilter mBlendFilter;

    /**
     * Holds no valid location until initPercentage runs in onInit.
     */
    private int mPercentageLoc;
    /**
     * Replaced by the constructor argument; setSmoothSize keeps it equal to mSmoothSize.
     */
    private float mPercentage = 0.5f;
    /**
     * Read only while mPinkTextureId is NO_TEXTURE, so setting a new bitmap after the texture is
     * loaded has no effect until onDestroy clears the id.
     */
    private Bitmap mRedBitmap;

    public RedMeiyanFilter()
    {
        // Uses 0.5 for both the smoothing size and the blend percentage.
        this(0.5f);
        // Referencing BreakPreverified keeps this class from being pre-verified.
        try {
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {}
    }

    public void setRedBitmap(Bitmap bitmap) {
        this.mRedBitmap = bitmap;
    }

    public RedMeiyanFilter(float smooth)
    {
        // All four vertex shaders only pass position and texture coordinate through, so each pass
        // does its work in the fragment shader.
        super(new GPUImageFilter(
                "precision mediump float; \n" + "attribute vec4 position;\n"
                        + "attribute vec4 inputTextureCoordinate;\n"
                        + "varying mediump vec2 textureCoordinate;\n" + "\n"
                        + "void main()\n" + "{\n"
                        + "\tgl_Position = position;\n"
                        + "\ttextureCoordinate = inputTextureCoordinate.xy;\n"
                        + "}\n",
                OriginMeiYanFilter.HorizontalBilFragmentShader), new GPUImageFilter(
                "precision mediump float; \n" + "attribute vec4 position;\n"
                        + "attribute vec4 inputTextureCoordinate;\n"
                        + "varying mediump vec2 textureCoordinate;\n" + "\n"
                        + "void main()\n" + "{\n"
                        + "\tgl_Position = position;\n"
                        + "\ttextureCoordinate = inputTextureCoordinate.xy;\n"
                        + "}\n",
                OriginMeiYanFilter.VerticalBilFragmentShader), new InMeiFuFilter(),
                new GPUImageFilter(
                        "attribute vec4 position;\n" + "attribute vec4 inputTextureCoordinate;\n"
                                + " \n" + "varying vec2 textureCoordinate;\n" + " \n"
                                + "void main()\n" + "{\n"
                                + "    gl_Position = position;\n"
                                + "    textureCoordinate = inputTextureCoordinate.xy;\n"
                                + "}", PINK_FRAGMENT_SAHDER)
        );
        // The third pass is created in the super call above as an InMeiFuFilter, which makes this
        // cast match the argument order.
        mMeiFuFilter = (InMeiFuFilter) getThirdPassFilter();
        mBlendFilter = mFilters.get(3);
        // The same value sets both the blur spread and the final blend amount.
        mSmoothSize = smooth;
        mPercentage = smooth;
    }

    /**
     * Stays NO_TEXTURE until initRedTexture loads mRedBitmap; onDestroy resets it so a later
     * onInit loads the bitmap again.
     */
    int mPinkTextureId = OpenGlUtils.NO_TEXTURE;
    @Override
    public void onInit() {
        // Must run first so the pass programs exist before the glGetUniformLocation calls in the
        // init methods below.
        super.onInit();
        initBilColorLength();
        initBilKernel();
        // Offsets divide by mOutputWidth and mOutputHeight, so they are computed again in
        // onOutputSizeChanged once the size is known.
        initBilOffset();
        // If no usable bitmap has been set, this returns without binding inputImageTexture2.
        initRedTexture();
        initPercentage();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPinkTextureId != OpenGlUtils.NO_TEXTURE) {
            // Resetting the id below lets a later onInit load the texture again from mRedBitmap.
            GLES20.glDeleteTextures(1, new int[]{mPinkTextureId}, 0);
            mPinkTextureId = OpenGlUtils.NO_TEXTURE;
        }
    }

    /**
     * This uses the value stored at construction time or by the latest setSmoothSize call.
     */
    private void initPercentage(){
        // Queried on the pink pass's own program, so the location holds only for that pass.
        mPercentageLoc = GLES20.glGetUniformLocation(mBlendFilter.getProgram(), "percentage");
        GPUImageFilterAccess.setFloat(mBlendFilter, mPercentageLoc,mPercentage);
    }

    private void initBilOffset(){
        // Slots outside plus or minus GAUSS_KERNEL_SIZE stay 0. With width 720 and 3 taps, slots
        // 2..8 hold -3/720..3/720 and slots 0, 1, 9 and 10 hold 0.
        mGaussOffset = new float[SHADER_KERNEL_SIZE * 2 + 1];
        for (int i = -GAUSS_KERNEL_SIZE; i <= GAUSS_KERNEL_SIZE; i++)
        {
            // Each step of i moves one output pixel in texture coordinates, which run 0..1 across
            // the width.
            mGaussOffset[SHADER_KERNEL_SIZE + i] = (float) i / mOutputWidth;
        }
        GPUImageFilter f = mFilters.get(0);
        GPUImageFilterAccess.setFloatArray(f, GLES20.glGetUniformLocation(f.getProgram(), "gaussTexOffset"),
                mGaussOffset);
        // The same array is refilled with height-based steps for the second blur pass.
        for (int i = -GAUSS_KERNEL_SIZE; i <= GAUSS_KERNEL_SIZE; i++)
        {
            mGaussOffset[SHADER_KERNEL_SIZE + i] = (float) i / mOutputHeight;
        }

        f = mFilters.get(1);
        GPUImageFilterAccess.setFloatArray(f, GLES20.glGetUniformLocation(f.getProgram(), "gaussTexOffset"),
                mGaussOffset);
    }

    final void initBilKernel()
    {
        // sigma = mSmoothSize^2 * GAUSS_KERNEL_SIZE^2, so the spread grows with both the smoothing
        // value and the tap count.
        float sigma = mSmoothSize * mSmoothSize * GAUSS_KERNEL_SIZE;
        sigma = sigma * GAUSS_KERNEL_SIZE;
        // A new zero-filled array, so the unused outer taps have weight 0 when only 3 taps per
        // side are active.
        mGaussWeight = new float[SHADER_KERNEL_SIZE * 2 + 1];
        for (int i = -GAUSS_KERNEL_SIZE; i <= GAUSS_KERNEL_SIZE; i++)
        {
            // The weights are not normalized here. With sigma 6.25, tap 1 gets exp(-1/78.125) ≈
            // 0.987 and tap 5 gets exp(-25/78.125) ≈ 0.726.
            mGaussWeight[SHADER_KERNEL_SIZE + i] = (float) Math.exp(-(i * i)
                    / (2.0f * sigma * sigma));
        }

        GPUImageFilter f = mFilters.get(0);
        GPUImageFilterAccess.setFloatArray(f, GLES20.glGetUniformLocation(f.getProgram(), "gaussWeight"),
                mGaussWeight);
        f = mFilters.get(1);
        GPUImageFilterAccess.setFloatArray(f, GLES20.glGetUniformLocation(f.getProgram(), "gaussWeight"),
                mGaussWeight);

    }

    private void initRedTexture() {
        final GPUImageFilter f = mFilters.get(3);
        final int redTextureLoc = GLES20.glGetUniformLocation(f.getProgram(), "inputImageTexture2");
        // The bitmap is uploaded only once. Later calls reuse the texture id and only queue the
        // bind again.
        if (mPinkTextureId == OpenGlUtils.NO_TEXTURE) {
            // With no texture and no live bitmap, nothing is queued, so the sampler in the pink
            // pass stays unbound.
            if (mRedBitmap == null || mRedBitmap.isRecycled()) {
                return;
            }
            mPinkTextureId = OpenGlUtils.loadTexture(mRedBitmap, OpenGlUtils.NO_TEXTURE, false);
        }

        // Queued on the pink pass itself so the bind runs just before that pass draws, with its
        // program active.
        GPUImageFilterAccess.runOnDraw(f, new Runnable() {
            {
                try {
                    Class<BreakPreverified> c = BreakPreverified.class;
                } catch (Throwable e) {}
            }

            @Override
            public void run() {
                // Unit 2 is used for the lookup; the sampler uniform set below must point to the
                // same unit.
                GLES20.glActiveTexture(GLES20.GL_TEXTURE2);
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mPinkTextureId);
                GLES20.glUniform1i(redTextureLoc, 2);
            }
        });
    }

    final void initBilColorLength()
    {
        // Both blur passes get the same colorLength.
        GPUImageFilter f = mFilters.get(0);
        GPUImageFilterAccess.setFloat(f, GLES20.glGetUniformLocation(f.getProgram(), "colorLength"),
                mColorLength);
        f = mFilters.get(1);
        GPUImageFilterAccess.setFloat(f, GLES20.glGetUniformLocation(f.getProgram(), "colorLength"),
                mColorLength);
    }

    @Override
    public void onOutputSizeChanged(final int width, final int height) {
        // The superclass handles the size change first, so mOutputWidth and mOutputHeight are
        // current before initBilOffset divides by them.
        super.onOutputSizeChanged(width, height);
        // For example, 1280x720 gives max 1280 ≥ 1000, so 5 taps per side (11 in all); 640x480
        // gives 3 taps per side (7 active).
        if(Math.max(width, height) >= PIXEL_RANGE_THRESHOLD){
            GAUSS_KERNEL_SIZE = 5;
        } else {
            GAUSS_KERNEL_SIZE = 3;
        }

        // The weighted taps follow GAUSS_KERNEL_SIZE, so both offsets and weights are rebuilt
        // after it changes.
        mGaussWeight = new float[GAUSS_KERNEL_SIZE * 2 + 1];
        mGaussOffset = new float[GAUSS_KERNEL_SIZE * 2 + 1];
        // Offsets are rebuilt first because they use the new output size; the weights only need
        // the new tap count.
        initBilOffset();
        initBilKernel();

    }

    public void setSmoothSize(float smoothSize)
    {
        this.mSmoothSize = smoothSize;
        this.mPercentage = smoothSize;
        // Forwarded at once on the calling thread, unlike the uniform writes below.
        mMeiFuFilter.setBeta(smoothSize);
        // mPercentageLoc is assigned only in onInit, so the percentage write is made on the draw
        // thread, after init. The kernel rebuild touches GL uniforms, so it is deferred there too.
        runOnDraw(new Runnable()
        {
            {
                try {
                    Class<BreakPreverified> c = BreakPreverified.class;
                } catch (Throwable e) {}
            }

            @Override
            public void run()
            {
                GPUImageFilterAccess.setFloat(mBlendFilter, mPercentageLoc, mPercentage);
                // Rebuilds the weights from the new mSmoothSize; at 1.0 with 5 taps per side the
                // sigma becomes 25, which flattens the kernel.
                initBilKernel();
            }
        });
    }

    public void setmColorLength(float mColorLength)
    {
        // Stored at once, so an onInit that runs later also uploads the new value.
        this.mColorLength = mColorLength;
        runOnDraw(new Runnable()
        {
            {
                try {
                    Class<BreakPreverified> c = BreakPreverified.class;
                } catch (Throwable e) {}
            }

            @Override
            public void run()
            {
                // Uploads the stored value to both blur passes on the draw thread.
                initBilColorLength();
            }
        });
    }
}
