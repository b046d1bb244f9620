/*
 * Applies one fixed chain of color adjustments to each pixel of the first input texture in a
 * single fragment shader pass, then multiplies the result by the second input texture, weighted by
 * a corner factor. The Java side keeps one float per shader uniform together with that uniform's
 * location. onInit calls initParam, which looks up every location in the linked program and sends
 * the float currently stored. setParam replaces all thirteen values at once, storing each one and
 * sending it. Because initParam resends the stored fields, values set before onInit still reach
 * the shader once the program exists.
 */
package jp.co.cyberagent.android.gpuimage.jp.co.cyberagent.android.gpuimage.ins;

import android.opengl.GLES20;

import com.brivazo.hotpatch.BreakPreverified;

import jp.co.cyberagent.android.gpuimage.GPUImageTwoInputFilter;

/**
 * In main the steps run in this order: brightness, contrast, saturation, exposure, gamma,
 * shadow/highlight, hue shift, color temperature, xianYanDu, center light, then the corner blend.
 * Each step's output is clamped to 0..1 before the next step reads it, so pow and the HSV
 * conversions always get in-range input. Brightness, contrast and saturation do not commute, so
 * reordering the steps changes the picture. Alpha is always written as 1.
 */
public class AllFilterAssembleFilter extends GPUImageTwoInputFilter {
    /**
     * rgb2hsv and hsv2rgb are branchless conversions built on step and mix; the tiny e term keeps
     * the hue and saturation divisions finite for gray pixels, where max equals min. RGBtoHCV and
     * RGBtoHSL use EPSILON the same way. HUEtoRGB builds a pure color from hue with three clamped
     * ramps: H = 0 gives R = |−3| − 1 = 2 → 1, G = 0 and B = −2 → 0, which is red. Luminance is
     * the HSL lightness (max + min) / 2, and adjustColorTemprature uses it to restore the original
     * lightness.
     */
    private static final String FragmentShader =
        "precision mediump float;\n" +
        "varying highp vec2 textureCoordinate;\n" +
        "uniform sampler2D inputImageTexture;\n" +
        "uniform sampler2D inputImageTexture2;\n" +
        "uniform mediump float exposure;\n" +                                       //曝光
        "uniform mediump float shadow;\n" +                                         //阴影高光
        "uniform mediump float highlight;\n" +
        "uniform mediump float contrast;\n"  +                                      //对比度
        "uniform mediump float saturation;\n" +                                     //饱和度
        "uniform mediump float brightness;\n" +                                     //亮度
        "uniform mediump float hdr;\n" +                                            //HDR
        "uniform mediump float colorType;\n" +                                      //色调
        "//uniform mediump float shadowCorner;\n"+                                  //暗角
        "uniform mediump float colorTemprature;\n"+                                 //色温
        "uniform mediump float gamma;\n"+                                           //伽马
        "uniform mediump float xianYanDu;\n"+
        "uniform mediump float centerLight;\n"+
        "uniform mediump float corner;\n"+
        "const highp float EPSILON = 0.00000001;\n"+

        "const mediump vec3 luminanceWeighting = vec3(0.3, 0.3, 0.3);\n"+

        "mediump vec3 adjustBrightness(vec3 originalColor){\n" +
        "    return originalColor.rgb  + originalColor.rgb * ((1.0 / (1.0 - brightness)) - 1.0);\n" +
        "}\n"+                                                                      //亮度完成

        "mediump vec3 adjustContrast(vec3 originalColor){\n" +
        "    return vec3(0.5, 0.5, 0.5) + (originalColor.rgb  - vec3(0.5, 0.5, 0.5)) * (1.0 + contrast);\n" +
        "}\n"+                                                                      //对比度完成

        "mediump vec3 adjustSaturation(vec3 originalColor){\n" +
        "     float max = max(max(originalColor.r, originalColor.g), originalColor.b);\n"+
        "    float min = min(min(originalColor.r, originalColor.g), originalColor.b);\n"+
        "    float delta = (max - min);\n"+

        "    float addSum = (max + min);\n"+
        "    float l = addSum / 2.0;\n"+
        "    float s;\n"+
        "    vec3 result;\n"+

        "    if(l < 0.5) {\n"+
        "        s = delta / addSum;\n"+
        "    } else {\n"+
        "        s = delta / (2.0 - addSum);\n"+
        "    }\n"+

        "    float ratio;\n"+
        "    if(saturation > 0.0) {\n"+
        "        if((saturation + s) >= 1.0){\n"+
        "            ratio = s;\n"+
        "        } else {\n"+
        "            ratio = 1.0 - saturation;\n"+
        "        }\n"+

        "        ratio = 1.0/ratio - 1.0;\n"+
        "        result = originalColor.rgb + (originalColor.rgb - l) * ratio;\n"+
        "    } else {\n"+
        "        ratio = 1.0 + saturation;\n"+

        "        result = vec3(l, l, l) + (originalColor.rgb - vec3(l, l, l)) *\n"+
        "            vec3(ratio, ratio, ratio);\n"+
        "    }\n"+
        "   return result;\n"+
        "}\n" +                                                                     //饱和度完成

        "mediump vec3 adjustExposure(vec3 originalColor){\n" +
        "    return originalColor * pow(2.0, exposure);\n" +
        "} \n"+                                                                     //曝光完成

        "mediump vec3 adjustGamma(vec3 originColor){\n"+
        "    return pow(originColor, vec3(gamma));\n"+
        "}\n"+                                                                      //gamma完成

        "float Luminance(vec3 color)\n"+
        "{\n"+
        "    highp float fmin = min(min(color.r, color.g), color.b);\n"+
        "    highp float fmax = max(max(color.r, color.g), color.b);\n"+
        "    return (fmax + fmin) / 2.0;\n"+
        "}\n"+

        "mediump vec3 rgbToLab(vec3 originColor){\n"+                               //rgb转lab
        "    float l = clamp(dot(originColor, vec3(0.3811, 0.5783, 0.0402)), EPSILON, 1.0);\n"+ //求log时，最小值要大于0
        "    float a = clamp(dot(originColor, vec3(0.1967, 0.7244, 0.0782)), EPSILON, 1.0);\n"+
        "    float b = clamp(dot(originColor, vec3(0.0241, 0.1288, 0.8444)), EPSILON, 1.0);\n"+

        "    vec3 log_lab = log(vec3(l, a, b)) / (log(vec3(10.0, 10.0, 10.0)));\n"+

        "    vec3 labColor;\n"+

        "    labColor.r = (dot(log_lab, vec3(1.0, 1.0, 1.0))) / 1.73205;\n"+
        "    labColor.g = (dot(log_lab, vec3(1.0, 1.0, -2.0))) / 2.44949;\n"+
        "    labColor.b = (dot(log_lab, vec3(1.0, -1.0, 0.0))) / 1.41421;"+
        "    return labColor;\n"+
        "}\n"+

        "highp vec3 labToRgb(vec3 labColor){\n"+                                   //lab转成rgb
        "    float r = dot(labColor , vec3(0.57735, 0.40825, 0.7071));\n"+
        "    float g = dot(labColor , vec3(0.57735, 0.40825, -0.7071));\n"+
        "    float b = dot(labColor , vec3(0.57735, -0.8165, 0.0));\n"+
        "    labColor = pow(vec3(10.0, 10.0, 10.0), vec3(r, g, b));\n"+

        "    r = clamp(dot(labColor , vec3(4.4679, -3.5873, 0.1193)), 0.0, 1.0);\n"+
        "    g = clamp(dot(labColor , vec3(-1.2186, 2.3809, -0.1624)), 0.0, 1.0);\n"+
        "    b = clamp(dot(labColor , vec3(0.0497, -0.2439, 1.2045)), 0.0, 1.0);\n"+
        "    return vec3(r,g,b);\n"+
        "}\n"+
        "mediump vec3 adjustHdr(vec3 originColor){\n"+

        "    float lum = 0.3 * originColor.x + 0.59 * originColor.y;\n"+
        "    float b = 4.0 * hdr - 1.0;\n"+
        "    float a = 1.0 - b;\n"+
        "    float f = lum * (a * lum + b);\n"+
        "    return f * originColor;\n"+
        "}\n"+

        "float saturate(float v) {return clamp(v, 0.0, 1.0);}\n"+
        "vec2 saturate(vec2 v) {return clamp(v, vec2(0.0), vec2(1.0));}\n"+
        "vec3 saturate(vec3 v) {return clamp(v, vec3(0.0), vec3(1.0));}\n"+
        "vec4 saturate(vec4 v) {return clamp(v, vec4(0.0), vec4(1.0));}\n"+

        "vec3 colorTemperatureToRGB(highp float temperatureInKelvin){\n"+
        "    highp vec3 retColor;\n"+
        "    temperatureInKelvin = clamp(temperatureInKelvin, 1000.0, 40000.0) / 100.0;\n"+
        "    if(temperatureInKelvin <= 66.0)\n"+
        "    {\n"+
        "        retColor.r = 1.0;\n"+
        "        retColor.g = saturate(0.3900815 * log(temperatureInKelvin) - 0.6318414);\n"+
        "    }\n"+
        "    else\n"+
        "    {\n"+
        "        highp float t = temperatureInKelvin - 60.0;\n"+
        "        retColor.r = saturate(1.2929361 * pow(t, -0.133204));\n"+
        "        retColor.g = saturate(1.1298908 * pow(t, -0.075515));\n"+
        "    }\n"+

        "    if(temperatureInKelvin >= 66.0){\n"+
        "        retColor.b = 1.0;\n"+
        "    } else if(temperatureInKelvin <= 19.0)\n"+
        "    {\n"+
        "        retColor.b = 0.0;\n"+
        "    } else{\n"+
        "        retColor.b = saturate(0.5432068 * log(temperatureInKelvin - 10.0) - 1.196254);\n"+
        "    }\n"+
        "    return retColor;\n"+
        "}\n"+

        "vec3 HUEtoRGB(float H)\n"+
        "{\n"+
        "    highp float R = abs(H * 6.0 - 3.0) - 1.0;\n"+
        "    highp float G = 2.0 - abs(H * 6.0 - 2.0);\n"+
        "    highp float B = 2.0 - abs(H * 6.0 - 4.0);\n"+
        "    return saturate(vec3(R,G,B));\n"+
        "}\n"+

        "vec3 HSLtoRGB(vec3 HSL)\n"+
        "{\n"+
        "    highp vec3 RGB = HUEtoRGB(HSL.x);\n"+
        "    highp float C = (1.0 - abs(2.0 * HSL.z - 1.0)) * HSL.y;\n"+
        "    return (RGB - 0.5) * C + vec3(HSL.z);\n"+
        "}\n"+
        " \n"+
        "vec3 RGBtoHCV(vec3 RGB)\n"+
        "{\n"+
        "    // Based on work by Sam Hocevar and Emil Persson\n"+
        "    highp vec4 P = (RGB.g < RGB.b) ? vec4(RGB.bg, -1.0, 2.0/3.0) : vec4(RGB.gb, 0.0, -1.0/3.0);\n"+
        "    highp vec4 Q = (RGB.r < P.x) ? vec4(P.xyw, RGB.r) : vec4(RGB.r, P.yzx);\n"+
        "    highp float C = Q.x - min(Q.w, Q.y);\n"+
        "    highp float H = abs((Q.w - Q.y) / (6.0 * C + EPSILON) + Q.z);\n"+
        "    return vec3(H, C, Q.x);\n"+
        "}\n"+

        " vec3 rgb2hsv(vec3 c)\n"+
        "{\n"+
        "    highp vec4 k = vec4(0.0, -1.0 / 3.0, 2.0 / 3.0, -1.0);\n"+
        "    highp vec4 p = mix(vec4(c.bg, k.wz), vec4(c.gb, k.xy), step(c.b, c.g));\n"+
        "    highp vec4 q = mix(vec4(p.xyw, c.r), vec4(c.r, p.yzx), step(p.x, c.r));\n"+
        "    highp float d = q.x - min(q.w, q.y);\n"+
        "    highp float e = 0.00000001;\n"+
        "    highp float h = abs(q.z + (q.w - q.y)/(6.0*d + e));\n"+
        "    highp float s = d/(q.x + e);\n"+
        "    highp vec3 result = vec3(h, s, q.x);\n"+
        "    return result;\n"+
        "}\n"+

        "vec3 hsv2rgb(vec3 c)\n"+
        "{\n"+
        "    highp vec4 k = vec4(1.0, 2.0 / 3.0, 1.0 / 3.0, 3.0);\n"+
        "    highp vec3 p = abs(fract(c.xxx + k.xyz) * 6.0 - k.www);\n"+
        "    highp vec3 result = mix(k.xxx, clamp(p - k.xxx, 0.0, 1.0), c.y) * c.z;\n"+
        "    return result;\n"+
        "}\n"+

        "vec3 adjustColorType(vec3 originColor){\n"+                           //色调完成
        "    highp vec3 hsv = rgb2hsv(originColor.rgb);\n"+
        "    hsv.r = hsv.r + colorType;\n"+
        "    hsv.r = mod(hsv.r, 1.0);\n"+
        "    return hsv2rgb(hsv);"+
        "}\n"+

        "vec3 RGBtoHSL(vec3 RGB)\n"+
        "{\n"+
        "    highp vec3 HCV = RGBtoHCV(RGB);\n"+
        "    highp float L = HCV.z - HCV.y * 0.5;\n"+
        "    highp float S = HCV.y / (1.0 - abs(L * 2.0 - 1.0) + EPSILON);\n"+
        "    return vec3(HCV.x, S, L);\n"+
        "}\n"+

        "vec3 adjustColorTemprature(vec3 originColor){\n"+
        "    highp float colorTempK = mix(1000.0, 40000.0, colorTemprature);\n"+
        "    highp vec3 colorTempRGB = colorTemperatureToRGB(colorTempK);\n"+
        "    highp float originalLum = Luminance(originColor);\n"+
        "    highp vec3 blended = mix(originColor, originColor * colorTempRGB, 0.8);\n"+
        "    highp vec3 resultHSL = RGBtoHSL(blended);\n"+
        "    highp vec3 luminancePreservedRGB = HSLtoRGB(vec3(resultHSL.x, resultHSL.y, originalLum));\n"+
        "    return mix(blended, luminancePreservedRGB, 0.75);\n"+
        "}\n"+

        "vec3 adjustShadowHighlight(vec3 originColor){\n"+
        "   mediump float luminanceValue = dot(originColor, luminanceWeighting);\n"+
        " \tmediump float shadowValue = clamp((pow(luminanceValue, 1.0/(abs(shadow)+1.0)) + (-0.76)*pow(luminanceValue, 2.0/(abs(shadow)+1.0))) - luminanceValue, 0.0, 1.0);\n"+
        " \tmediump float highlightValue = clamp((1.0 - (pow(1.0-luminanceValue, 1.0/(2.0-abs(1.0-abs(highlight)))) + (-0.6)*pow(1.0-luminanceValue, 2.0/(2.0-abs(1.0-abs(highlight)))))) - luminanceValue, -1.0, 0.0);\n"+
        "   shadowValue = sign(shadow) * pow(shadowValue, 0.65) - sign(-shadow) * pow(shadowValue, 0.65);\n"+
        "   highlightValue = sign(highlight) * abs(highlightValue) - sign(-highlight) * abs(highlightValue);\n"+
        "   highp vec3 result = originColor.rgb  + originColor.rgb * ((1.0 / (1.0 - (shadowValue + highlightValue))) - 1.0);\n"+
        "   return result;\n"+
        "}\n"+

        //鲜艳度
        "vec3 adjustXianYandu(vec3 originColor){\n"+
        "   highp vec3 hsv = rgb2hsv(originColor);\n"+
        "   hsv.g = pow(hsv.g, xianYanDu);\n"+
        "   hsv.g = clamp(hsv.g, 0.0, 1.0);\n"+
        "   return hsv2rgb(hsv); \n"+
        "}\n"+

        "vec3 adjustCenterLight(vec3 originColor){\n"+
        "   highp float length = length(textureCoordinate - vec2(0.5, 0.5));\n"+
        "   highp float weight =  0.25 * clamp(exp(-2.0 * length * length) - (1.0 - centerLight) * 0.8 * exp(-4.0 * length * length * centerLight) - length , 0.0, 1.0);\n"+
        "   return originColor.rgb  + originColor.rgb * ((1.0 / (1.0 - weight)) - 1.0);\n"+
        "}\n"+

        "void main() \n" +
        "{" +
        "  mediump vec4 textureColor = texture2D(inputImageTexture, textureCoordinate);\n"+
        "   vec3 result = clamp(adjustBrightness(textureColor.rgb), 0.0, 1.0);\n" +
        "   result = clamp(adjustContrast(result), 0.0, 1.0);\n" +
        "   result = clamp(adjustSaturation(result), 0.0, 1.0);\n" +
        "   result = clamp(adjustExposure(result), 0.0, 1.0);\n" +
        "   result = clamp(adjustGamma(result), 0.0, 1.0);\n" +
        "   result = clamp(adjustShadowHighlight(result), 0.0, 1.0);\n" +
        "   result = clamp(adjustColorType(result), 0.0, 1.0);\n" +
        "   result = clamp(adjustColorTemprature(result), 0.0, 1.0);\n" +
        "   result.rgb = clamp(adjustXianYandu(result), 0.0, 1.0);\n" +
        "   result.rgb = clamp(adjustCenterLight(result), 0.0, 1.0);\n" +
        "   mediump vec4 shadowCornerColor = texture2D(inputImageTexture2, textureCoordinate); \n"+
        "   result.rgb = mix(result.rgb, result.rgb * shadowCornerColor.rgb, corner);\n"+
        "   gl_FragColor = vec4(result, 1.0);\n" +
        "} \n\n"
    ;
    /**
     * Exposure scales every channel by 2^exposure. The default 0.05 gives a factor of about 1.035,
     * and 0 leaves the color unchanged.
     */
    private float mExposure = 0.05f;
    /**
     * The shader takes luminance L = 0.3·(r+g+b) and multiplies the shadow curve by sign(s) −
     * sign(−s), which is 2, −2 or 0. Example with shadow 1 and L = 0.25: 0.5 − 0.76·0.25 − 0.25 =
     * 0.06, 0.06^0.65 ≈ 0.161, doubled to 0.321. The color is then divided by 1 − 0.321, about
     * ×1.47. With shadow 0 the term is 0.
     */
    private float mShadow = 0.0f;
    /**
     * Highlight enters the exponent through 2 − |1 − |h||, so only |h| shapes the curve. The curve
     * is clamped to −1..0 and then taken as abs, so a positive h gives a non-negative term and a
     * negative h a non-positive term, each at twice the magnitude. With the default 1 and L = 0.5
     * the curve is 1 − (0.707 − 0.3) − 0.5 ≈ 0.093, which the clamp turns into 0.
     */
    private float mHighLight = 1.0f;
    /**
     * Contrast stretches around mid-gray as 0.5 + (c − 0.5)·(1 + contrast). With the default 0.18,
     * a channel of 0.8 becomes 0.5 + 0.3·1.18 = 0.854, and a value of −1 flattens every channel to
     * 0.5.
     */
    private float mContrast = 0.18f;
    /**
     * Saturation works on HSL lightness l and saturation s. For positive values the ratio is s
     * when saturation + s ≥ 1, otherwise 1 − saturation, and each channel moves away from l by
     * 1/ratio − 1. With the default 0.15 and color (0.6, 0.4, 0.4): l = 0.5, s = 0.2, ratio 0.85,
     * factor ≈ 0.176, giving about (0.618, 0.382, 0.382). Zero or negative values blend linearly
     * toward gray, and −1 gives full gray.
     */
    private float mSaturation = 0.15f;
    /**
     * Brightness divides each channel by 1 − brightness, since c + c·(1/(1−b) − 1) = c/(1−b). The
     * default 0.15 turns 0.5 into about 0.588, negative values darken, and the factor grows
     * quickly as the value nears 1.
     */
    private float mBrightness = 0.15f;
    /**
     * Sent to the hdr uniform, which the shader reads inside adjustHdr as b = 4·hdr − 1, a = 1 −
     * b, scaling the color by lum·(a·lum + b).
     */
    private float mHdr = 1.5f;
    /**
     * Color temperature maps 0..1 linearly onto 1000..40000 K and tints the color toward that
     * Kelvin's RGB by 80 %. It then blends 75 % toward the same hue and saturation at the original
     * lightness. The default 0.12 gives 5680 K, or 56.8 after dividing by 100: red 1, green
     * 0.390·ln 56.8 − 0.632 ≈ 0.944, blue 0.543·ln 46.8 − 1.196 ≈ 0.893, which is a warm tint.
     */
    private float mColorTemprature = 0.12f;
    /**
     * Gamma is applied per channel as pow(c, gamma): 1 is identity, 2 turns 0.5 into 0.25, and
     * values below 1 brighten midtones.
     */
    private float mGamma = 1.0f;
    /**
     * Added to the HSV hue and wrapped with mod 1. A value of 0.5 turns the hue half a turn, so
     * red becomes cyan, and 1.0 acts like 0.
     */
    private float mColorType = 0.0f;
    /**
     * HSV saturation is raised to this power and then clamped. The default 0.7 maps 0.25 to about
     * 0.38, 1 leaves saturation unchanged, and values above 1 mute colors.
     */
    private float mXianYanDu = 0.7f;
    /**
     * With d as the distance from the texture center, weight = 0.25·clamp(e^(−2d²) −
     * 0.8(1−k)e^(−4kd²) − d, 0, 1), and the color is divided by 1 − weight. At the center, k = 0
     * gives weight 0.05 (×1.053) and k = 1 gives 0.25 (×1.333). The weight never exceeds 0.25, so
     * the divisor stays at least 0.75.
     */
    private float mCenterLight = 0.0f;
    /**
     * Mix factor between the result and the result multiplied by the second texture. 0 leaves the
     * second texture without effect, 1 applies the full multiply, and 0.5 goes halfway.
     */
    private float mCorner = 0.0f;

    /**
     * The Java fields keep the defaults above and every location field stays 0 until onInit runs.
     */
    public AllFilterAssembleFilter() {
        // The vertex stage passes position through unchanged and forwards the texture coordinate.
        // The fragment stage uses that coordinate to sample both textures and to measure the
        // distance from the center for center light.
        super("attribute vec4 position;\n" +
              "attribute vec4 inputTextureCoordinate;\n" +
              " \n" +
              "varying vec2 textureCoordinate;\n" +
              " \n" +
              "void main()\n" +
              "{\n" +
              "    gl_Position = position;\n" +
              "    textureCoordinate = inputTextureCoordinate.xy;\n" +
              "}",
              FragmentShader);
        // references BreakPreverified so that class gets loaded
        try {
            // The empty catch keeps any Throwable raised by this reference inside the constructor,
            // so the filter is still created.
            Class klass = BreakPreverified.class;
        } catch (Throwable e) {
        }
    }


    /**
     * These hold 0 until initParam replaces them with locations from the linked program.
     */
    private int mXianYanDuLoc = 0;
    private int mExposureLoc = 0;
    private int mShadowLoc = 0;
    private int mHighLightLoc = 0 ;
    private int mContrastLoc = 0;
    private int mSaturationLoc = 0;
    private int mBrightnessLoc = 0;
    private int mHdrLoc = 0;
    private int mColorTempratureLoc = 0;
    private int mGammaLoc = 0;
    private int mColorTypeLoc = 0;
    private int mCenterLightLoc = 0;
    private int mCornerLoc = 0;

    @Override
    public void onInit() {
        // super.onInit runs first so that mGLProgId refers to the linked program before initParam
        // looks up uniforms in it.
        super.onInit();
        initParam();
    }

    /**
     * There is no setter for a single value, so callers must pass the current value for anything
     * they don't want to change. The argument order differs from the field order used by
     * initParam, so check positions when adding a parameter.
     */
    public void setParam(float mExposure, float mShadow, float mHighLight,
                         float mContrast, float mSaturation, float mBrightness,
                         float mHdr, float mColorTemprature, float mGamma, float mColorType,
                         float mXianYanDu, float mCenterLight, float mCorner){

        // The parameters share the field names, so this. is needed on the store. Without it the
        // argument would still be sent, but the field would stay stale and a later initParam would
        // resend the old value.
        this.mExposure = mExposure;
        setFloat(mExposureLoc, this.mExposure);

        this.mShadow = mShadow;
        setFloat(mShadowLoc, this.mShadow);

        this.mHighLight = mHighLight;
        setFloat(mHighLightLoc, this.mHighLight);

        this.mContrast = mContrast;
        setFloat(mContrastLoc, this.mContrast);

        this.mSaturation = mSaturation;
        setFloat(mSaturationLoc, this.mSaturation);

        this.mBrightness = mBrightness;
        setFloat(mBrightnessLoc, this.mBrightness);

        this.mHdr = mHdr;
        setFloat(mHdrLoc, this.mHdr);

        this.mColorTemprature = mColorTemprature;
        setFloat(mColorTempratureLoc, this.mColorTemprature);

        this.mGamma = mGamma;
        setFloat(mGammaLoc, this.mGamma);

        this.mColorType = mColorType;
        setFloat(mColorTypeLoc, this.mColorType);

        this.mXianYanDu = mXianYanDu;
        setFloat(mXianYanDuLoc, this.mXianYanDu);

        this.mCenterLight = mCenterLight;
        setFloat(mCenterLightLoc, this.mCenterLight);

        this.mCorner = mCorner;
        setFloat(mCornerLoc, this.mCorner);
    }

    /**
     * Each lookup uses the uniform's exact name in the shader string, so renaming a uniform there
     * needs the same change here; a name with no matching uniform yields location −1.
     */
    private void initParam(){
        mExposureLoc = GLES20.glGetUniformLocation(mGLProgId, "exposure");
        setFloat(mExposureLoc, mExposure);

        mShadowLoc = GLES20.glGetUniformLocation(mGLProgId, "shadow");
        setFloat(mShadowLoc, mShadow);

        mHighLightLoc = GLES20.glGetUniformLocation(mGLProgId, "highlight");
        setFloat(mHighLightLoc, mHighLight);

        mContrastLoc = GLES20.glGetUniformLocation(mGLProgId, "contrast");
        setFloat(mContrastLoc, mContrast);

        mSaturationLoc = GLES20.glGetUniformLocation(mGLProgId, "saturation");
        setFloat(mSaturationLoc, mSaturation);

        mBrightnessLoc = GLES20.glGetUniformLocation(mGLProgId, "brightness");
        setFloat(mBrightnessLoc, mBrightness);

        // hdr is looked up and sent like the others, so setParam and initParam both handle
        // thirteen uniforms.
        mHdrLoc = GLES20.glGetUniformLocation(mGLProgId, "hdr");
        setFloat(mHdrLoc, mHdr);

        mColorTempratureLoc = GLES20.glGetUniformLocation(mGLProgId, "colorTemprature");
        setFloat(mColorTempratureLoc, mColorTemprature);

        mGammaLoc = GLES20.glGetUniformLocation(mGLProgId, "gamma");
        setFloat(mGammaLoc, mGamma);

        mColorTypeLoc = GLES20.glGetUniformLocation(mGLProgId, "colorType");
        setFloat(mColorTypeLoc, mColorType);

        mXianYanDuLoc = GLES20.glGetUniformLocation(mGLProgId, "xianYanDu");
        setFloat(mXianYanDuLoc, mXianYanDu);

        mCenterLightLoc = GLES20.glGetUniformLocation(mGLProgId, "centerLight");
        setFloat(mCenterLightLoc, mCenterLight);

        // corner comes last and pairs with the second input texture; with corner 0 the mix in main
        // returns the adjusted color unchanged.
        mCornerLoc = GLES20.glGetUniformLocation(mGLProgId, "corner");
        setFloat(mCornerLoc, mCorner);
    }
}
