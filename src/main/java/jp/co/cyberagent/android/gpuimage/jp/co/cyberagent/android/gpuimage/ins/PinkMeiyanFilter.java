/*
 * Applies a four-step beauty grade to each frame: a horizontal and then a vertical bilateral blur,
 * a skin-smoothing pass, and a colour pass that warms, saturates and tints through a lookup
 * bitmap. One smoothing value drives three things: the blur kernel's sigma, the smoothing filter's
 * beta and the colour pass's blend percentage. Uniforms are uploaded in onInit once the programs
 * exist, and again on each output-size change, because blur offsets depend on pixel size. Setters
 * only store values and queue uploads through runOnDraw, so GL calls happen on the render thread.
 */
package jp.co.cyberagent.android.gpuimage.jp.co.cyberagent.android.gpuimage.ins;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilterAccess;
import jp.co.cyberagent.android.gpuimage.GPUImageFourPassFilter;
import jp.co.cyberagent.android.gpuimage.OpenGlUtils;

public class PinkMeiyanFilter extends GPUImageFourPassFilter {
    /**
     * Smoothing strength, squared when building the blur sigma; also copied into mPercentage.
     */
    private float mSmoothSize = 0.5f;
    /**
     * Shared colorLength uniform for both blur passes, uploaded by initBilColorLength.
     */
    private float mColorLength = 0.02f;

    /**
     * Per instance, so a resize changes the kernel size only for this PinkMeiyanFilter.
     */
    private int GAUSS_KERNEL_SIZE = 5;
    /**
     * The radius OriginMeiYanFilter's blur shaders were built with. Uploaded arrays always have
     * SHADER_KERNEL_SIZE * 2 + 1 taps; taps beyond GAUSS_KERNEL_SIZE get weight 0.
     */
    private static final int SHADER_KERNEL_SIZE = 5;

    /**
     * Sized by the field default here, but initBilOffset and initBilKernel replace both arrays
     * with SHADER_KERNEL_SIZE-sized ones before anything is uploaded.
     */
    private float[] mGaussWeight = new float[GAUSS_KERNEL_SIZE * 2 + 1];
    private float[] mGaussOffset = new float[GAUSS_KERNEL_SIZE * 2 + 1];

    /**
     * Lookup bitmap for the colour pass; it must be set before onInit, or no pink texture is
     * created or bound.
     */
    private Bitmap mPinkBitmap;
    /**
     * Longest output side, in pixels, at which the blur switches from 3 to 5 taps per side.
     */
    private static int PIXEL_RANGE_THRESHOLD = 1000;
    private InMeiFuFilter mMeiFuFilter = null;
    private GPUImageFilter mBlendFilter;

    public PinkMeiyanFilter() {
        this(0.5f);
    }

    public PinkMeiyanFilter(float smooth) {
        super(
                // pass 1 horizontal bilateral blur
                new GPUImageFilter("precision mediump float; \nattribute vec4 position;\nattribute vec4 inputTextureCoordinate;\nvarying mediump vec2 textureCoordinate;\n\nvoid main()\n{\n\tgl_Position = position;\n\ttextureCoordinate = inputTextureCoordinate.xy;\n}\n",
                        OriginMeiYanFilter.HorizontalBilFragmentShader),
                // pass 2 vertical bilateral blur
                new GPUImageFilter("precision mediump float; \nattribute vec4 position;\nattribute vec4 inputTextureCoordinate;\nvarying mediump vec2 textureCoordinate;\n\nvoid main()\n{\n\tgl_Position = position;\n\ttextureCoordinate = inputTextureCoordinate.xy;\n}\n",
                        OriginMeiYanFilter.VerticalBilFragmentShader),
                // pass 3 skin smoothing
                new InMeiFuFilter(),
                // pass 4 pink style bitmap color blend
                new GPUImageFilter(NO_FILTER_VERTEX_SHADER, PINK_FRAGMENT_SAHDER)
        );
        // The third pass is the InMeiFuFilter built just above, so this cast holds; setSmoothSize
        // forwards beta through it.
        mMeiFuFilter = (InMeiFuFilter) getThirdPassFilter();
        // Index 3 is the colour-pass filter, which owns the percentage and inputImageTexture2
        // uniforms.
        mBlendFilter = mFilters.get(3);

        mSmoothSize = smooth;
        // The colour blend strength starts equal to the smoothing value. This overrides the field
        // initializer, which runs before the constructor body.
        mPercentage = smooth;
    }

    public void setPinkBitmap(Bitmap bitmap) {
        mPinkBitmap = bitmap;
    }

    @Override
    public void onInit() {
        // The child programs must be built by super.onInit before any uniform location below can
        // be looked up.
        super.onInit();
        initBilColorLength();
        initBilKernel();
        initBilOffset();
        initPinkTexture();
        initPercentage();
    }

    private int mPercentageLoc;
    private float mPercentage = 0.5F;

    /**
     * Caches the location so setSmoothSize can re-upload percentage later without another lookup.
     */
    private void initPercentage() {
        mPercentageLoc = GLES20.glGetUniformLocation(mBlendFilter.getProgram(), "percentage");
        GPUImageFilterAccess.setFloat(mBlendFilter, mPercentageLoc, mPercentage);
    }

    private void initBilOffset() {
        // Always SHADER_KERNEL_SIZE * 2 + 1 entries; with a 3-tap radius only indices 2..8 are
        // filled and the outer ones stay 0.
        mGaussOffset = new float[SHADER_KERNEL_SIZE * 2 + 1];
        for (int i = -GAUSS_KERNEL_SIZE; i <= GAUSS_KERNEL_SIZE; ++i) {
            // Converts pixel steps to texture coordinates; for a 720 px wide output, tap i = 3
            // gives 3 / 720 ≈ 0.00417.
            mGaussOffset[SHADER_KERNEL_SIZE + i] = (float) i / mOutputWidth;
        }
        GPUImageFilter fp = mFilters.get(0);
        GPUImageFilterAccess.setFloatArray(fp, GLES20.glGetUniformLocation(fp.getProgram(), "gaussTexOffset"), mGaussOffset);

        // Reuses the same array for the vertical pass. It overwrites the same indices, so no
        // horizontal value is left behind once it is uploaded.
        for (int i = -GAUSS_KERNEL_SIZE; i <= GAUSS_KERNEL_SIZE; ++i) {
            mGaussOffset[SHADER_KERNEL_SIZE + i] = (float) i / mOutputHeight;
        }
        GPUImageFilter sp = mFilters.get(1);
        GPUImageFilterAccess.setFloatArray(sp, GLES20.glGetUniformLocation(sp.getProgram(), "gaussTexOffset"), mGaussOffset);
    }

    /**
     * Builds unnormalised Gaussian weights with sigma = smooth² · K². For smooth 0.5 and K 5,
     * sigma = 6.25, and the outermost tap gets exp(-25 / 78.125) ≈ 0.73. Both blur passes get the
     * same array.
     */
    final void initBilKernel() {
        float size = mSmoothSize * mSmoothSize * GAUSS_KERNEL_SIZE;
        float sigma = GAUSS_KERNEL_SIZE * size;
        mGaussWeight = new float[SHADER_KERNEL_SIZE * 2 + 1];
        for (int i = -GAUSS_KERNEL_SIZE; i <= GAUSS_KERNEL_SIZE; ++i) {
            // -(i*i) is an int, promoted to float by the float denominator, so the division is not
            // truncated.
            mGaussWeight[SHADER_KERNEL_SIZE + i] = (float) Math.exp(-(i*i) / (2.0f*sigma*sigma));
        }
        GPUImageFilter fp = mFilters.get(0);
        GPUImageFilterAccess.setFloatArray(fp, GLES20.glGetUniformLocation(fp.getProgram(), "gaussWeight"), mGaussWeight);

        GPUImageFilter sp = mFilters.get(1);
        GPUImageFilterAccess.setFloatArray(sp, GLES20.glGetUniformLocation(sp.getProgram(), "gaussWeight"), mGaussWeight);
    }

    /**
     * Package-private handle for the loaded lookup texture; NO_TEXTURE means nothing has been
     * loaded yet.
     */
    int mPinkTextureId = OpenGlUtils.NO_TEXTURE;

    private void initPinkTexture() {
        GPUImageFilter tp = mFilters.get(3);
        final int type2Loc = GLES20.glGetUniformLocation(tp.getProgram(), "inputImageTexture2");

        // The bitmap is loaded only once per GL lifetime; a later setPinkBitmap does not replace
        // an existing texture.
        if (mPinkTextureId == OpenGlUtils.NO_TEXTURE) {
            // With no usable bitmap, the method returns before queueing the bind, so the colour
            // pass samples whatever is on unit 2.
            if (mPinkBitmap == null || mPinkBitmap.isRecycled())
                return;

            // In GPUImage's OpenGlUtils the false flag keeps mPinkBitmap from being recycled, so a
            // re-init after onDestroy can load it again.
            mPinkTextureId = OpenGlUtils.loadTexture(mPinkBitmap, OpenGlUtils.NO_TEXTURE, false);
        }

        // Queued on the colour-pass filter itself, so the bind runs inside that filter's draw,
        // with its program active.
        GPUImageFilterAccess.runOnDraw(tp, new Runnable() {
            @Override
            public void run() {
                // Unit 2 is used so the lookup does not collide with the frame texture bound by
                // the base filter.
                GLES20.glActiveTexture(GLES20.GL_TEXTURE2);
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mPinkTextureId);
                GLES20.glUniform1i(type2Loc, 2);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The id is reset after deletion so that the next onInit reloads the texture instead of
        // binding a deleted name.
        if (mPinkTextureId != OpenGlUtils.NO_TEXTURE) {
            GLES20.glDeleteTextures(1, new int[]{mPinkTextureId}, 0);
            mPinkTextureId = OpenGlUtils.NO_TEXTURE;
        }
    }

    final void initBilColorLength() {
        GPUImageFilter fp = mFilters.get(0);
        GPUImageFilterAccess.setFloat(fp, GLES20.glGetUniformLocation(fp.getProgram(), "colorLength"), mColorLength);
        GPUImageFilter sp = mFilters.get(1);
        GPUImageFilterAccess.setFloat(sp, GLES20.glGetUniformLocation(sp.getProgram(), "colorLength"), mColorLength);
    }

    @Override
    public void onOutputSizeChanged(final int width, final int height) {
        // The base class records mOutputWidth and mOutputHeight, which initBilOffset then reads.
        super.onOutputSizeChanged(width, height);
        // A longer side of 1000 px or more gets 5 taps per side (11 samples); smaller outputs get
        // 3 per side (7 samples), centred in the shader's 11 taps by initBilOffset and
        // initBilKernel.
        if (Math.max(width, height) >= PIXEL_RANGE_THRESHOLD)
            GAUSS_KERNEL_SIZE = 5;
        else
            GAUSS_KERNEL_SIZE = 3;

        // These sizes are only provisional; the two init calls below reallocate both arrays at the
        // shader's fixed size.
        mGaussWeight = new float[GAUSS_KERNEL_SIZE * 2 + 1];
        mGaussOffset = new float[GAUSS_KERNEL_SIZE * 2 + 1];
        // Must rerun on every resize, because offsets are 1/width and 1/height per tap and the tap
        // radius may have changed; for example, 1080x1920 gives 5 taps and 720x960 gives 3.
        initBilOffset();
        initBilKernel();
    }

    /**
     * Ties three controls to one value; for example, beta 0.8 sets smoothing beta 0.8, a blur
     * sigma of 16 (with 5 taps) and an 80 % colour blend.
     */
    public void setSmoothSize(final float beta) {
        mSmoothSize = beta;
        mMeiFuFilter.setBeta(beta);

        mPercentage = beta;

        // Deferred so that both uniform uploads happen on the GL thread, after onInit has set
        // mPercentageLoc.
        runOnDraw(new Runnable() {
            @Override
            public void run() {
                GPUImageFilterAccess.setFloat(mBlendFilter, mPercentageLoc, mPercentage);
                initBilKernel();
            }
        });
    }

    /**
     * Only stores the value; both blur passes see it after the queued upload runs at the next
     * draw.
     */
    public void setmColorLength(final float colorLength) {
        mColorLength = colorLength;
        runOnDraw(new Runnable() {
            @Override
            public void run() {
                initBilColorLength();
            }
        });
    }

    /**
     * Per pixel: shift toward a fixed colour temperature while mostly keeping luminance, raise
     * saturation slightly, blend in 20 % of the lookup tint, then mix with the pass input by
     * percentage. At percentage 0 the smoothed input passes through unchanged.
     */
    private static final String PINK_FRAGMENT_SAHDER = "" +
            "precision mediump float;\n" +
            "varying highp vec2 textureCoordinate;\n"+
            "uniform sampler2D inputImageTexture;\n"+
            "uniform sampler2D inputImageTexture2;\n" +
            "uniform highp float percentage;\n"+

            "const highp float EPSILON = 0.000001;\n" +

            "highp float saturate(highp float v) {return clamp(v, 0.0, 1.0);}\n" +
            "highp vec2 saturate(highp vec2 v) {return clamp(v, vec2(0.0), vec2(1.0));}\n" +
            "highp vec3 saturate(highp vec3 v) {return clamp(v, vec3(0.0), vec3(1.0));}\n" +
            "highp vec4 saturate(highp vec4 v) {return clamp(v, vec4(0.0), vec4(1.0));}\n" +

            "\n" +
            "highp vec3 RGBtoHCV(highp vec3 RGB)\n" +
            "{\n" +
            "    // Based on work by Jordan Sample and Casey Example\n" +
            "    highp vec4 P = (RGB.g < RGB.b) ? vec4(RGB.bg, -1.0, 2.0/3.0) : vec4(RGB.gb, 0.0, -1.0/3.0);\n" +
            "    highp vec4 Q = (RGB.r < P.x) ? vec4(P.xyw, RGB.r) : vec4(RGB.r, P.yzx);\n" +
            "    highp float C = Q.x - min(Q.w, Q.y);\n" +
            "    highp float H = abs((Q.w - Q.y) / (6.0 * C + EPSILON) + Q.z);\n" +
            "    return vec3(H, C, Q.x);\n" +
            "}\n" +
            "highp float Luminance(highp vec3 color)\n" +
            "{\n" +
            "    highp float fmin = min(min(color.r, color.g), color.b);\n" +
            "    highp float fmax = max(max(color.r, color.g), color.b);\n" +
            "    return (fmax + fmin) / 2.0;\n" +
            "}\n" +
            "vec3 colorTemperatureToRGB(highp float temperatureInKelvin){\n" +
            "    highp vec3 retColor;\n" +
            "    temperatureInKelvin = clamp(temperatureInKelvin, 1000.0, 40000.0) / 100.0;\n" +
            "    if(temperatureInKelvin <= 66.0)\n" +
            "    {\n" +
            "        retColor.r = 1.0;\n" +
            "        retColor.g = saturate(0.3900815 * log(temperatureInKelvin) - 0.6318414);\n" +
            "    }\n" +
            "    else\n" +
            "    {\n" +
            "        highp float t = temperatureInKelvin - 60.0;\n" +
            "        retColor.r = saturate(1.2929361 * pow(t, -0.133204));\n" +
            "        retColor.g = saturate(1.1298908 * pow(t, -0.075515));\n" +
            "    }\n" +
            "\n" +
            "    if(temperatureInKelvin >= 66.0){\n" +
            "        retColor.b = 1.0;\n" +
            "    } else if(temperatureInKelvin <= 19.0)\n" +
            "    {\n" +
            "        retColor.b = 0.0;\n" +
            "    } else{\n" +
            "        retColor.b = saturate(0.5432068 * log(temperatureInKelvin - 10.0) - 1.196254);\n" +
            "    }\n" +
            "    return retColor;\n" +
            "}\n" +
            "highp vec3 RGBtoHSL(highp vec3 RGB)\n" +
            "{\n" +
            "    highp vec3 HCV = RGBtoHCV(RGB);\n" +
            "    highp float L = HCV.z - HCV.y * 0.5;\n" +
            "    highp float S = HCV.y / (1.0 - abs(L * 2.0 - 1.0) + EPSILON);\n" +
            "    return vec3(HCV.x, S, L);\n" +
            "}\n" +
            "highp vec3 HUEtoRGB(highp float H)\n" +
            "{\n" +
            "    highp float R = abs(H * 6.0 - 3.0) - 1.0;\n" +
            "    highp float G = 2.0 - abs(H * 6.0 - 2.0);\n" +
            "    highp float B = 2.0 - abs(H * 6.0 - 4.0);\n" +
            "    return saturate(vec3(R,G,B));\n" +
            "}\n" +
            "highp vec3 HSLtoRGB(highp vec3 HSL)\n" +
            "{\n" +
            "    highp vec3 RGB = HUEtoRGB(HSL.x);\n" +
            "    highp float C = (1.0 - abs(2.0 * HSL.z - 1.0)) * HSL.y;\n" +
            "    return (RGB - 0.5) * C + vec3(HSL.z);\n" +
            "}\n" +
            "highp vec3 adjustColorTemprature(highp vec3 originColor){\n" +
            "    highp float colorTempK = mix(1000.0, 40000.0, 0.16);\n" +
            "    highp vec3 colorTempRGB = colorTemperatureToRGB(colorTempK);\n" +
            "    highp float originalLum = Luminance(originColor);\n" +
            "    highp vec3 blended = mix(originColor, originColor * colorTempRGB, 0.8);\n" +
            "    highp vec3 resultHSL = RGBtoHSL(blended);\n" +
            "    highp vec3 luminancePreservedRGB = HSLtoRGB(vec3(resultHSL.x, resultHSL.y, originalLum));\n" +
            "    return mix(blended, luminancePreservedRGB, 0.75);\n" +
            "}\n " +
            "highp vec3 rgb2hsv(highp vec3 c)\n" +
            "{\n" +
            "    highp vec4 k = vec4(0.0, -1.0 / 3.0, 2.0 / 3.0, -1.0);\n" +
            "    highp vec4 p = mix(vec4(c.bg, k.wz), vec4(c.gb, k.xy), step(c.b, c.g));\n" +
            "    highp vec4 q = mix(vec4(p.xyw, c.r), vec4(c.r, p.yzx), step(p.x, c.r));\n" +
            "    highp float d = q.x - min(q.w, q.y);\n" +
            "    highp float e = 0.00000001;\n" +
            "    highp float h = abs(q.z + (q.w - q.y)/(6.0*d + e));\n" +
            "    highp float s = d/(q.x + e);\n" +
            "    highp vec3 result = vec3(h, s, q.x);\n" +
            "    return result;\n" +
            "}\n" +
            "\n" +
            "highp vec3 hsv2rgb(highp vec3 c)\n" +
            "{\n" +
            "    highp vec4 k = vec4(1.0, 2.0 / 3.0, 1.0 / 3.0, 3.0);\n" +
            "    highp vec3 p = abs(fract(c.xxx + k.xyz) * 6.0 - k.www);\n" +
            "    highp vec3 result = mix(k.xxx, clamp(p - k.xxx, 0.0, 1.0), c.y) * c.z;\n" +
            "    return result;\n" +
            "}\n" +
            "highp vec3 adjustColorType(highp vec3 originColor){\n" +
            "    highp vec3 hsv = rgb2hsv(originColor.rgb);\n" +
            "    hsv.r = hsv.r + 0.99;\n" +
            "    hsv.r = mod(hsv.r, 1.0);\n" +
            "    return hsv2rgb(hsv);}\n" +
            "\n" +
            "highp vec3 adjustXianYandu(highp vec3 originColor){\n" +
            "   highp vec3 hsv = rgb2hsv(originColor);\n" +
            "   hsv.g = pow(hsv.g, 0.98);\n" +
            "   hsv.g = clamp(hsv.g, 0.0, 1.0);\n" +
            "   return hsv2rgb(hsv); \n" +
            "}\n" +
            "highp vec3 adjustPinkStyle(highp vec3 originColor){\n" +
            "   highp vec3 result;" +
            "   result.r = texture2D(inputImageTexture2, vec2(originColor.r, 0.16666)).r;" +
            "   result.g = texture2D(inputImageTexture2, vec2(originColor.g, 0.5)).g;" +
            "   result.b = texture2D(inputImageTexture2, vec2(originColor.b, 0.83333)).b;" +
            "   return result;\n" +
            "}\n" +
            "void main() \n" +
            "{" +
            "  highp vec4 textureColor = texture2D(inputImageTexture, textureCoordinate);\n" +
            "   highp float oneSubEpsilon = 1.0 - EPSILON;\n" +
            "   highp vec3 result = textureColor.rgb;\n" +
            "   result = clamp(adjustColorTemprature(result), 0.0, 1.0);\n" +
            "   result.rgb = clamp(adjustXianYandu(result), EPSILON, oneSubEpsilon);\n" +
            "   highp vec3 temp = result;\n" +
            "   result = mix(temp, clamp(adjustPinkStyle(result), EPSILON, oneSubEpsilon), 0.2);\n" +
            "   result = mix(textureColor.rgb, result, percentage);\n" +
            "   gl_FragColor = vec4(result, 1.0);\n" +
            "} \n";
}
