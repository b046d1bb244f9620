/*
 * Smooths skin-toned areas with an edge-preserving bilateral blur split into a horizontal and a
 * vertical pass, then applies a fixed contrast, desaturation and brightness curve in a third pass.
 * The three shader pairs go to GPUImageThreePassFilter in that order, and the init methods reach
 * them as mFilters entries 0, 1 and 2. Blur weights and per-tap texture offsets are computed on
 * the CPU and uploaded as uniform arrays, after super.onInit has created the programs whose
 * uniform locations are looked up. onOutputSizeChanged picks the blur radius from the output size
 * and rebuilds both arrays, and the two setters queue re-uploads for the next draw.
 */
package jp.co.cyberagent.android.gpuimage.jp.co.cyberagent.android.gpuimage.ins;

import android.opengl.GLES20;

import com.brivazo.hotpatch.BreakPreverified;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilterAccess;
import jp.co.cyberagent.android.gpuimage.GPUImageThreePassFilter;

public class OriginMeiYanFilter extends GPUImageThreePassFilter {

    /**
     * One entry per tap of the 5x5 kernel built in initSharpKernel.
     */
    private static final int SHARPEN_KERNEL_SIZE = 25;
    /**
     * Blur radius K: each bilateral pass weights 2K+1 taps. It is static and mutable, so
     * onOutputSizeChanged on any instance changes it for every instance. The shader strings read
     * it only once, at class load, when it is 5.
     */
    private static int GAUSS_KERNEL_SIZE=5;
    /**
     * The radius the shader strings were built with. Uploaded arrays always have this many taps;
     * taps beyond the current GAUSS_KERNEL_SIZE get weight 0.
     */
    private static final int SHADER_KERNEL_SIZE = GAUSS_KERNEL_SIZE;
    /**
     * Compared against the larger output dimension: 1280x720 gives K = 5, while 960x540 gives K =
     * 3.
     */
    private static int PIXEL_RANGE_THRESHOLD = 1000;

    // Naive sharp filter
    public static final String SharpFragmentShader = "const lowp int SHARPEN_SAMPLES = 9;\n"
            + "varying mediump vec2 textureCoordinate;\n"
            + "uniform sampler2D inputImageTexture;\n"
            + "uniform mediump float sharpenKernel[SHARPEN_SAMPLES];\n"
            + "uniform mediump float sharpenTexOffset[SHARPEN_SAMPLES * 2]; \n"
            + " \n"
            + "void main()\n"
            + "{\n"
            + "   lowp vec4 fragColor = texture2D(inputImageTexture, textureCoordinate);\n"
            + "   lowp vec4 sum = vec4(0.0); \n"
            + "   lowp vec4 result = vec4(0.0);\n"
            + "   for(int i = 0; i < SHARPEN_SAMPLES; i++){ \n"
            + "       mediump vec4 sampleColor = texture2D(inputImageTexture, textureCoordinate + vec2(sharpenTexOffset[2 * i], sharpenTexOffset[2 * i + 1]));\n"
            + "       sum += sampleColor * sharpenKernel[i];\n" + "   }\n" + "   result = sum;\n"
            + "\tgl_FragColor = vec4(result.rgb, fragColor.a);\n" + "}";

    /**
     * Passes the vertex position through unchanged and forwards the xy of the texture coordinate
     * to the fragment stage.
     */
    public static final String SharpVertexShader = "attribute vec4 position;\n"
            + "attribute vec4 inputTextureCoordinate;\n" + " \n"
            + "varying vec2 textureCoordinate;\n" + " \n" + "void main()\n" + "{\n"
            + "    gl_Position = position;\n" + "    textureCoordinate = inputTextureCoordinate.xy;\n" + "}";

    /**
     * Pass-through vertex stage shared by both bilateral passes.
     */
    public static final String BilVertexShader =
            "precision mediump float; \n" +
                    "attribute vec4 position;\n"
                    + "attribute vec4 inputTextureCoordinate;\n"
                    + "varying mediump vec2 textureCoordinate;\n"
                    + "\n"
                    + "void main()\n" + "{\n" + "\tgl_Position = position;\n" + "\ttextureCoordinate = inputTextureCoordinate.xy;\n"
                    + "}\n";

    /**
     * Only pixels whose clamped HSV saturation lies in [0.1, 0.63) and whose value exceeds 0.01
     * are blurred; all others pass through unchanged. Each of the 11 taps is weighted by
     * gaussWeight[i] times exp(-d²/(2·colorLength²)), where d is the RGB distance to the center
     * pixel, so neighbors of a different color barely count. With colorLength 0.016, d = 0.016
     * gives 0.61 and d = 0.05 gives about 0.008. The center tap has d = 0 and a spatial weight of
     * 1 for any nonzero smooth size, so the divisor is at least 1. In rgb2hsv, the tiny e keeps
     * the divisions finite for gray or black pixels.
     */
    public static final String HorizontalBilFragmentShader =
            "precision mediump float; \n" +
                    "uniform sampler2D inputImageTexture;\n" +
                    "uniform float colorLength;\n" +
                    "\n" +
                    "const int GAUSSIAN_SAMPLES = 2 * " + Integer.toString(GAUSS_KERNEL_SIZE) + " + 1;\n" +
                    "uniform mediump float gaussTexOffset[GAUSSIAN_SAMPLES];\n" +
                    "uniform mediump float gaussWeight[GAUSSIAN_SAMPLES];\n" +
                    "const mediump float EPSILON = 0.00000001;\n" +
                    "const mediump float OneSubEPSILON = 0.9999999;\n" +
                    "\n" +
                    "varying mediump vec2 textureCoordinate;\n" +
                    "\n" +

                    "float getGaussWeight(float currentPos, float delta) \n" +
                    "{ \n" +
                    "return exp(-(currentPos * currentPos) / (2.0 * delta * delta)); \n" +
                    "}\n" +


                    "mediump vec3 rgb2hsv_noclip(vec3 rgb)\n" +
                    " {\n" +
                    "     mediump vec3 hsv;\n" +
                    "     \n" +
                    "     mediump float minChannel;\n" +
                    "     mediump float maxChannel;\n" +
                    "     \n" +
                    "     if (rgb.x > rgb.y)\n" +
                    "     {\n" +
                    "         maxChannel = rgb.x;\n" +
                    "         minChannel = rgb.y;\n" +
                    "     }\n" +
                    "     else\n" +
                    "     {\n" +
                    "         maxChannel = rgb.x;\n" +
                    "         minChannel = rgb.y;\n" +
                    "     }\n" +
                    "     \n" +
                    "     if(rgb.z > maxChannel) maxChannel = rgb.z;\n" +
                    "     if(rgb.z > minChannel) minChannel = rgb.z;\n" +
                    "     \n" +
                    "     hsv.xyz = vec3(0.0, 0.0, maxChannel);\n" +
                    "     \n" +
                    "     mediump float delta = maxChannel - minChannel;\n" +
                    "     \n" +
                    "     if(delta != 0.0)\n" +
                    "     {\n" +
                    "         hsv.y = delta / hsv.z;\n" +
                    "         mediump vec3 delRGB = (hsv.zzz - rgb) / (6.0 * delta) + 0.5;\n" +
                    "         \n" +
                    "         if(rgb.x == hsv.z) hsv.x = delRGB.z - delRGB.y;\n" +
                    "         else if(rgb.y == hsv.z)hsv.x = delRGB.x - delRGB.z + 1.0 / 3.0;\n" +
                    "         else if(rgb.z == hsv.z)hsv.x = delRGB.y - delRGB.z + 2.0 / 3.0;\n" +
                    "         \n" +
                    "     }\n" +
                    "     \n" +
                    "     return hsv;\n" +
                    "     \n" +
                    " }" +

                    "vec3 rgb2hsv(vec3 c) \n" +
                    "{ \n" +
                    "vec4 k = vec4(0.0, -1.0 / 3.0, 2.0 / 3.0, -1.0); \n" +
                    "vec4 p = mix(vec4(c.bg, k.wz), vec4(c.gb, k.xy), step(c.b, c.g)); \n"
                    + "vec4 q = mix(vec4(p.xyw, c.r), vec4(c.r, p.yzx), step(p.x, c.r)); \n"
                    + "float d = q.x - min(q.w, q.y); \n"
                    + "float e = 0.00000001;\n"
                    + "float h = abs(q.z + (q.w - q.y)/(6.0*d + e));\n"
                    + "float s = d/(q.x + e);\n"
                    + "vec3 result = vec3(h, s, q.x);\n"
                    + "return result;\n"
                    + "}\n" +
                    "void main()\n" +
                    "{\n" +
                    "\tmediump vec3 sum = vec3(0.0);\n" +
                    "   mediump vec4 fragColor=texture2D(inputImageTexture,textureCoordinate);\n" +
                    "\t\n" +
                    "   mediump vec3 hsv = clamp(rgb2hsv(fragColor.rgb), EPSILON, OneSubEPSILON);\n" +
                    "   mediump vec4 result = vec4(0.0, 0.0, 0.0, 1.0); \n" +
                    "   mediump float weight = 0.0;\n" +
                    "   result.rgb = fragColor.rgb; \n" +
                    "   if(hsv.r > 0.0 && hsv.r <=50.0 && hsv.g >= 0.1 && hsv.g < 0.63 && hsv.b > 0.01){ \n" +
                    "       result.rgb = vec3(0.0, 0.0, 0.0); \n" +
                    "       for(int i = 0; i < GAUSSIAN_SAMPLES; i++) \n" +
                    "       {\n" +
                    "           mediump vec2 coord = vec2(textureCoordinate.x + gaussTexOffset[i], textureCoordinate.y);\n" +
                    "           mediump vec3 sampleColor = texture2D(inputImageTexture, coord).rgb; \n" +
                    "           mediump float innerWeight = gaussWeight[i];\n" +
                    "           innerWeight *= getGaussWeight(distance(sampleColor, fragColor.rgb), colorLength);\n" +
                    "           weight += innerWeight;\n" +
                    "           result.rgb += sampleColor * innerWeight;\n" +
                    "       }\n" +
                    "       result.rgb /= weight;\n" +
                    "   }\n" +
                    "\n" +
                    "\tgl_FragColor = vec4(result.rgb, 1.0);\n" +
                    "}";



    /**
     * Same selection and weighting as the horizontal pass, but the offsets move along y. Its
     * gaussTexOffset therefore holds i/outputHeight, and running it on the horizontal result
     * completes a separable 2D blur. Output alpha is forced to 1.0.
     */
    public static final String VerticalBilFragmentShader =
            "precision mediump float; \n" +
                    "uniform sampler2D inputImageTexture;\n" +
                    "uniform float colorLength;\n" +
                    "\n" +
                    "const int GAUSSIAN_SAMPLES = 2 * " + Integer.toString(GAUSS_KERNEL_SIZE) + " + 1;\n" +
                    "uniform mediump float gaussTexOffset[GAUSSIAN_SAMPLES];\n" +
                    "uniform mediump float gaussWeight[GAUSSIAN_SAMPLES];\n" +
                    "\n" +
                    "varying mediump vec2 textureCoordinate;\n" +
                    "varying mediump vec2 blurCoordinates[GAUSSIAN_SAMPLES];\n" +
                    "const mediump float EPSILON = 0.00000001;\n" +
                    "const mediump float OneSubEPSILON = 0.9999999;\n" +
                    "\n" +

                    "float getGaussWeight(float currentPos, float delta) \n"
                    + "{ \n"
                    + "return exp(-(currentPos * currentPos) / (2.0 * delta * delta)); \n"
                    + "}\n"
                    + "vec3 rgb2hsv(vec3 c) \n" +
                    "{ \n" +
                    "vec4 k = vec4(0.0, -1.0 / 3.0, 2.0 / 3.0, -1.0); \n" +
                    "vec4 p = mix(vec4(c.bg, k.wz), vec4(c.gb, k.xy), step(c.b, c.g)); \n"
                    + "vec4 q = mix(vec4(p.xyw, c.r), vec4(c.r, p.yzx), step(p.x, c.r)); \n"
                    + "float d = q.x - min(q.w, q.y); \n"
                    + "float e = 0.00000001;\n"
                    + "float h = abs(q.z + (q.w - q.y)/(6.0*d + e));\n"
                    + "float s = d/(q.x + e);\n"
                    + "vec3 result = vec3(h, s, q.x);\n"
                    + "return result;\n"
                    + "}\n" +
                    "void main()\n" +
                    "{\n" +
                    "\tmediump vec3 sum = vec3(0.0);\n" +
                    "   mediump vec4 fragColor = texture2D(inputImageTexture,textureCoordinate);\n" +
                    "\t\n" +
                    "   mediump vec3 hsv = clamp(rgb2hsv(fragColor.rgb), EPSILON, OneSubEPSILON);\n" +
                    "   mediump vec4 result = vec4(0.0, 0.0, 0.0, 0.0); \n" +
                    "   mediump float weight = 0.0;\n" +
                    "   result.rgb = fragColor.rgb; \n" +
                    "   if(hsv.r > 0.0 && hsv.r <=50.0 && hsv.g >= 0.1 && hsv.g < 0.63 && hsv.b > 0.01){ \n" +
                    "       result.rgb = vec3(0.0, 0.0, 0.0); \n" +
                    "       for(int i = 0; i < GAUSSIAN_SAMPLES; i++) \n" +
                    "       {\n" +
                    "           mediump vec2 coord = vec2(textureCoordinate.x, textureCoordinate.y + gaussTexOffset[i]);\n" +
                    "           mediump vec3 sampleColor = texture2D(inputImageTexture, coord).rgb; \n" +
                    "           mediump float innerWeight = gaussWeight[i];\n" +
                    "           innerWeight *= getGaussWeight(distance(sampleColor, fragColor.rgb), colorLength);\n" +
                    "           weight += innerWeight;\n" +
                    "           result.rgb += sampleColor * innerWeight;\n" +
                    "       }\n" +
                    "       result.rgb /= weight;\n" +
                    "   }\n" +
                    "\n" +
                    "\tgl_FragColor = vec4(result.rgb, 1.0);\n" +
                    "}";


    /**
     * Each step is clamped to (1e-6, 1-1e-6). Contrast is stretched by 1.06 around 0.5, so 0.8
     * becomes 0.818. Each channel is then pulled 6% toward l = (max+min)/2, so (0.8, 0.4, 0.2)
     * with l = 0.5 becomes (0.782, 0.406, 0.218). The HSV value v is raised by
     * (-0.9v²+0.9v)·exp(-1/v) and stored in newH: v = 0.5 gives 0.530, and v = 1 is unchanged. The
     * earlier clamp keeps v above zero, so -1/v stays finite. Finally r, g and b are scaled by
     * 1.03, 1.04 and 1.05, which can push a channel past 1.
     */
    private static final String AdjustColorFragmentShader =
            "precision mediump float; \n" +
                    "varying mediump vec2 textureCoordinate;\n" +
                    "uniform sampler2D inputImageTexture;\n" +
                    "const mediump float EPSILON = 0.000001;\n" +
                    "const mediump float oneSubEpsilon = 1.0 - EPSILON;\n" +
                    "mediump vec3 adjustSaturation(vec3 originalColor, float r)\n" +
                    "{\n" +
                    "    mediump float max = max(max(originalColor.r, originalColor.g), originalColor.b);\n" +
                    "    mediump float min = min(min(originalColor.r, originalColor.g), originalColor.b);\n" +
                    "    mediump float delta = (max - min);\n" +
                    "    \n" +
                    "    mediump float addSum = (max + min);\n" +
                    "    mediump float l = addSum / 2.0;\n" +
                    "    mediump vec3 result;\n" +
                    "    \n" +
                    "    mediump float ratio = 1.0 - r;\n" +
                    "    \n" +
                    "    result = vec3(l, l, l) + (originalColor.rgb - vec3(l, l, l)) * vec3(ratio, ratio, ratio);\n" +
                    "    return result;\n" +
                    "}" +
                    "vec3 rgb2hsv(highp vec3 c)\n" +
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
                    "vec3 hsv2rgb(vec3 c)\n" +
                    "{\n" +
                    "    vec4 K = vec4(1.0, 2.0 / 3.0, 1.0 / 3.0, 3.0);\n" +
                    "    vec3 p = abs(fract(c.xxx + K.xyz) * 6.0 - K.www);\n" +
                    "    return c.z * mix(K.xxx, clamp(p - K.xxx, 0.0, 1.0), c.y);\n" +
                    "}" +
                    "mediump vec3 adjustBrightness(vec3 originalColor, float ratio){\n" +
                    "   return originalColor.rgb  + originalColor.rgb * ((1.0 / (1.0 - ratio)) - 1.0);\n" +
                    "}\n" +
                    "mediump vec3 adjustContrast(vec3 originalColor, float ratio){\n" +
                    "   return vec3(0.5, 0.5, 0.5) + (originalColor.rgb  - vec3(0.5, 0.5, 0.5)) * (1.0 + ratio);" +
                    "}\n" +
                    " \n" +
                    "void main()\n" +
                    "{\n" +
                    "   mediump vec4 fragColor = texture2D(inputImageTexture, textureCoordinate);\n" +
                    "   mediump vec3 result = vec3(0.0);\n" +
                    "   result = clamp(adjustContrast(fragColor.rgb, 0.06), EPSILON, oneSubEpsilon);\n" +
                    "   result = clamp(adjustSaturation(result, 0.06), EPSILON, oneSubEpsilon);\n" +
                    "    highp vec3 resultHsv = rgb2hsv(result.rgb);\n" +
                    "    highp float newH = (-0.9 * resultHsv.b * resultHsv.b + 0.9 * resultHsv.b) * exp(-1.0/ resultHsv.b) + resultHsv.b;\n" +
                    "    result.rgb = clamp(hsv2rgb(vec3(resultHsv.r, resultHsv.g, newH)), 0.0000001, 0.999999);\n" +
                    "    result.rgb = result.rgb * vec3(1.03, 1.04, 1.05);\n" +
                    "\tgl_FragColor = vec4(result.rgb, 1.0);\n" +
                    "}";

    /**
     * Scales the spatial sigma of the blur in initBilKernel. The constructor overwrites this
     * default.
     */
    private float mSmoothSize = 0.5f;
    /**
     * Sigma of the color term, in units of RGB distance, where each channel runs from 0 to 1.
     */
    private float mColorLength = 0.016f;
    /**
     * Replaced by the normalized 5x5 kernel in initSharpKernel.
     */
    private float[] mSharpKernel = new float[25];
    /**
     * initSharpOffset replaces this with 50 floats, which are 25 (x, y) pairs.
     */
    private float[] mSharpTexOffset = new float[25];
    /**
     * Length 2S + 1 (S = SHADER_KERNEL_SIZE), with index S being the center tap. Both bilateral
     * init methods reallocate these arrays to that shader length.
     */
    private float[] mGaussWeight = new float[GAUSS_KERNEL_SIZE * 2 + 1];
    /**
     * Same layout as mGaussWeight. After initBilOffset it is left holding the height-based
     * offsets.
     */
    private float[] mGaussOffset = new float[GAUSS_KERNEL_SIZE * 2 + 1];



        /**
         * Uses a smooth size of 0.5, which with K = 5 gives a spatial sigma of 6.25.
         */
        public OriginMeiYanFilter() {
            this(0.5f);
            // Keeps a reference to the hotpatch marker class
            try {
                // Any Throwable raised while resolving the class is swallowed, so construction
                // always continues.
                Class<BreakPreverified> preverifyMarker = BreakPreverified.class;
            } catch (Throwable e) {
            }
        }

        /**
         * Each vertex/fragment pair becomes one pass: horizontal blur, vertical blur, then color
         * grade. mSmoothSize is stored after super returns and is read by initBilKernel when
         * onInit runs.
         */
        public OriginMeiYanFilter(float smoothSize) {
            super(OriginMeiYanFilter.BilVertexShader, OriginMeiYanFilter.HorizontalBilFragmentShader, OriginMeiYanFilter.BilVertexShader, OriginMeiYanFilter.VerticalBilFragmentShader,
                    SharpVertexShader, AdjustColorFragmentShader);
            mSmoothSize = smoothSize;
    }

    @Override
    public void onInit() {
        // Must come first: the pass programs have to exist before glGetUniformLocation is called
        // on them. The sharpen uniforms are not uploaded here.
        super.onInit();
        initBilColorLength();
        initBilKernel();
        initBilOffset();
    }

    /**
     * Uploads the 5x5 kernel and then its offsets, both to the third pass.
     */
    private void initSharpParam() {
        initSharpKernel();
        initSharpOffset();
    }

    /**
     * Builds per-tap texture offsets of i/width for the horizontal pass and i/height for the
     * vertical pass, for i from -K to K.
     */
    private void initBilOffset() {
        // The length is 2S+1 whatever the current K, matching GAUSSIAN_SAMPLES in the shaders.
        // With K = 3, slots 0, 1, 9 and 10 stay 0.
        mGaussOffset = new float[SHADER_KERNEL_SIZE * 2 + 1];
        for (int i = -GAUSS_KERNEL_SIZE; i <= GAUSS_KERNEL_SIZE; i++) {
            // Each step is one texel: at width 720 and K = 5 the offsets run from -5/720 ≈ -0.0069
            // to +0.0069. If mOutputWidth is still 0, i/0 yields ±Infinity and 0/0 yields NaN,
            // until onOutputSizeChanged rebuilds the values.
            mGaussOffset[SHADER_KERNEL_SIZE + i] = (float) i / mOutputWidth;
        }
        GPUImageFilter filter = mFilters.get(0);
        // The horizontal pass is handed the width-based values before the same array is refilled
        // below.
        GPUImageFilterAccess.setFloatArray(filter, GLES20.glGetUniformLocation(filter.getProgram(), "gaussTexOffset"), mGaussOffset);
        for (int i = -GAUSS_KERNEL_SIZE; i <= GAUSS_KERNEL_SIZE; i++) {
            // Refills the same array with height-based offsets for the vertical pass.
            mGaussOffset[SHADER_KERNEL_SIZE + i] = (float) i / mOutputHeight;
        }
        GPUImageFilter filter2 = mFilters.get(1);
        GPUImageFilterAccess.setFloatArray(filter2, GLES20.glGetUniformLocation(filter2.getProgram(), "gaussTexOffset"), mGaussOffset);
    }

    /**
     * The spatial sigma is smoothSize²·K². With 0.5 and K = 5 it is 6.25, so 2σ² = 78.125 and the
     * edge tap gets exp(-25/78.125) ≈ 0.73. With K = 3 it is 2.25, so 2σ² = 10.125 and the edge
     * tap gets about 0.41. The weights are not normalized, because the shaders divide by the
     * running sum.
     */
    final void initBilKernel() {
        float delta = mSmoothSize * mSmoothSize * GAUSS_KERNEL_SIZE;
        delta = GAUSS_KERNEL_SIZE * delta;
        // Slots outside the current radius stay 0, so those taps add nothing to the sum.
        mGaussWeight = new float[SHADER_KERNEL_SIZE * 2 + 1];
        for (int i = -GAUSS_KERNEL_SIZE; i <= GAUSS_KERNEL_SIZE; i++) {
            // -(i*i) is an int divided by a float. With a smooth size of 0, delta is 0: off-center
            // taps get exp(-Infinity) = 0, and the center gets exp(NaN).
            mGaussWeight[SHADER_KERNEL_SIZE + i] = (float) Math.exp(-(i * i) / (2.0f * delta * delta));
        }
        GPUImageFilter filter = mFilters.get(0);
        // Both passes receive the identical weight array, which keeps the blur symmetric in x and
        // y.
        GPUImageFilterAccess.setFloatArray(filter, GLES20.glGetUniformLocation(filter.getProgram(), "gaussWeight"), mGaussWeight);
        GPUImageFilter filter2 = mFilters.get(1);
        GPUImageFilterAccess.setFloatArray(filter2, GLES20.glGetUniformLocation(filter2.getProgram(),"gaussWeight" ), mGaussWeight);
    }

    /**
     * The entries sum to 273 (-232 around a center of 505), so after the division the kernel sums
     * to 1 and flat areas keep their brightness. The center becomes about 1.85 and every neighbor
     * is negative.
     */
    private void initSharpKernel() {
        mSharpKernel = new float[]{
                -1.0f, -4.0f, -7.0f, -4.0f, -1.0f,
                -4.0f, -16.0f, -26.0f, -16.0f, -4.0f,
                -7.0f, -26.0f, 505.0f, -26.0f, -7.0f,
                -4.0f, -16.0f, -26.0f, -16.0f, -4.0f,
                -1.0f, -4.0f, -7.0f, -4.0f, -1.0f,
        };
        for (int i = 0; i < mSharpKernel.length; i++) {
            mSharpKernel[i] /= 273.0f;
        }
        GPUImageFilter filter = mFilters.get(2);
        // Uploaded to the third pass, mFilters entry 2.
        GPUImageFilterAccess.setFloatArray(filter, GLES20.glGetUniformLocation(filter.getProgram(), "sharpenKernel"), mSharpKernel);
    }

    /**
     * Builds 25 (x, y) pairs in rows of five, with y stepping from -2·height to 2·height. The
     * values are multiples of mOutputWidth and mOutputHeight themselves, in the same order as the
     * kernel entries.
     */
    private void initSharpOffset() {
        float width = mOutputWidth;
        float height = mOutputHeight;
        mSharpTexOffset = new float[]{
                -2.0f * width, -2.0f * height,
                -width, -2.0f * height,
                0.0f, -2.0f * height,
                width, -2.0f * height,
                2.0f * width, -2.0f * height,
                -2.0f * width, -height,
                -width, -height,
                0.0f, -height,
                width, -height,
                2.0f * width, -height,
                -2.0f * width, 0.0f,
                width, 0.0f,
                0.0f, 0.0f,
                width, 0.0f,
                2.0f * width, 0.0f,
                -2.0f * width, height,
                -width, height,
                0.0f, height,
                width, height,
                2.0f * width, height,
                -2.0f * width, 2.0f * height,
                -width, 2.0f * height,
                0.0f, 2.0f * height,
                width, 2.0f * height,
                width * 2.0f, height * 2.0f,
        };
        GPUImageFilter filter = mFilters.get(2);
        GPUImageFilterAccess.setFloatArray(filter, GLES20.glGetUniformLocation(filter.getProgram(), "sharpenTexOffset"), mSharpTexOffset);
    }

    /**
     * Sends the same color sigma to both blur passes so their edge sensitivity matches.
     */
    final void initBilColorLength() {
        GPUImageFilter filter = mFilters.get(0);
        GPUImageFilterAccess.setFloat(filter, GLES20.glGetUniformLocation(filter.getProgram(), "colorLength"), mColorLength);
        GPUImageFilter filter2 = mFilters.get(1);
        GPUImageFilterAccess.setFloat(filter2, GLES20.glGetUniformLocation(filter2.getProgram(),"colorLength" ), mColorLength);
    }

    @Override
    public void onOutputSizeChanged(int width, int height) {
        // Runs first so mOutputWidth and mOutputHeight hold the new size before initBilOffset
        // divides by them.
        super.onOutputSizeChanged(width, height);

        // The shaders always loop over 2S+1 taps, so a smaller K only zeroes the outer weights; it
        // does not shorten the loop.
        if (Math.max(width,height)>= PIXEL_RANGE_THRESHOLD){
            GAUSS_KERNEL_SIZE = 5;
        }  else {
            GAUSS_KERNEL_SIZE = 3;
        }
        mGaussWeight = new float[GAUSS_KERNEL_SIZE * 2 + 1];
        mGaussOffset = new float[GAUSS_KERNEL_SIZE * 2 + 1];
        // Offsets and weights are rebuilt together so that both arrays use the new radius K,
        // centered in the shader's tap count.
        initBilOffset();
        // Must follow initBilOffset so that offsets and weights share the same K.
        initBilKernel();
    }

    /**
     * The field is set at once, but the GL upload is deferred through runOnDraw so it runs on the
     * GL thread at the next draw. run reads the field at that moment, so several calls before one
     * draw all upload the latest value. Only the weights change; the offsets stay as they were.
     */
    public void setSmoothSize(final float value) {
        mSmoothSize = value;
        runOnDraw(new Runnable() {
            {
                // Same marker reference as in the constructor, placed in the anonymous class's
                // initializer; failures are swallowed.
                try {
                    Class<BreakPreverified> preverifyMarker = BreakPreverified.class;
                } catch (Throwable e) {
                }
            }

            @Override
            public void run() {
                initBilKernel();
            }
        });
    }

    /**
     * Same deferred pattern as setSmoothSize: the field is updated now, and both blur passes
     * receive the new colorLength at the next draw.
     */
    public void setmColorLength(final float value) {
        mColorLength = value;
        runOnDraw(new Runnable() {
            {
                try {
                    Class<BreakPreverified> preverifyMarker = BreakPreverified.class;
                } catch (Throwable e) {
                }
            }

            @Override
            public void run() {
                // Re-uploads to both passes, reading mColorLength when the draw runs.
                initBilColorLength();
            }
        });
    }
}
