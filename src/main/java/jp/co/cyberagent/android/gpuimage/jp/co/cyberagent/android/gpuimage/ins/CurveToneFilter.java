/*
 * Recolours an image in one shader pass: the source goes through three per-channel curves read
 * from the second-input bitmap, then seven tone adjustments, then is blended back over the source
 * by ratio. Subclasses set the tone values and ratio through setTone and setRatio; each setter
 * stores the value and passes it to setFloat, and onInitialized resends the stored values once the
 * locations are known, so values set before initialisation still apply.
 */
package jp.co.cyberagent.android.gpuimage.jp.co.cyberagent.android.gpuimage.ins;

import android.opengl.GLES20;

import jp.co.cyberagent.android.gpuimage.GPUImageTwoInputFilter;

/**
 * The shared body of the named looks (Zoe, Cleam, Mild, Meishi, YourFace): the bitmap given to
 * setBitmap holds the look's red, green and blue curves in three horizontal bands (as In1977's
 * map does); after the curves come shadow and highlight lift, contrast, saturation, brightness,
 * warmth and a hue turn, each 0 for "unchanged"; ratio mixes the look over the original.
 */
public class CurveToneFilter extends GPUImageTwoInputFilter {

    /**
     * The curve bands are read at heights 1/6, 1/2 and 5/6, the centres of three equal bands.
     * Shadow lift fades out by luminance 0.5: at lum 0.25 smoothstep gives 0.5, so shadow 1 adds
     * 0.125. Contrast 0.2 moves 0.8 to 0.5 + 0.3·1.2 = 0.86. hue turns the IQ chroma by hue·2π, so
     * 0.5 is a half turn; the result is clamped and the source alpha kept.
     */
    public static final String CURVE_TONE_FRAGMENT_SHADER = "" +
            "precision mediump float;\n" +
            "varying highp vec2 textureCoordinate;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "uniform sampler2D inputImageTexture2;\n" +
            "uniform float shadow;\n" +
            "uniform float highlight;\n" +
            "uniform float contrast;\n" +
            "uniform float saturation;\n" +
            "uniform float brightness;\n" +
            "uniform float warmth;\n" +
            "uniform float hue;\n" +
            "uniform float ratio;\n" +
            "const vec3 W = vec3(0.299, 0.587, 0.114);\n" +
            "const mat3 toYIQ = mat3(0.299, 0.596, 0.211, 0.587, -0.274, -0.523, 0.114, -0.322, 0.312);\n" +
            "const mat3 toRGB = mat3(1.0, 1.0, 1.0, 0.956, -0.272, -1.106, 0.621, -0.647, 1.703);\n" +
            "void main()\n" +
            "{\n" +
            "    vec4 source = texture2D(inputImageTexture, textureCoordinate);\n" +
            "    vec3 c = vec3(texture2D(inputImageTexture2, vec2(source.r, .16666)).r,\n" +
            "                  texture2D(inputImageTexture2, vec2(source.g, .5)).g,\n" +
            "                  texture2D(inputImageTexture2, vec2(source.b, .83333)).b);\n" +
            "    float lum = dot(c, W);\n" +
            "    c += shadow * 0.25 * (1.0 - smoothstep(0.0, 0.5, lum));\n" +
            "    c += highlight * 0.25 * smoothstep(0.5, 1.0, lum);\n" +
            "    c = (c - 0.5) * (1.0 + contrast) + 0.5;\n" +
            "    c = mix(vec3(dot(c, W)), c, 1.0 + saturation);\n" +
            "    c *= 1.0 + brightness;\n" +
            "    c += vec3(0.1, 0.0, -0.1) * warmth;\n" +
            "    vec3 yiq = toYIQ * c;\n" +
            "    float a = hue * 6.2831853;\n" +
            "    yiq.yz = vec2(yiq.y * cos(a) - yiq.z * sin(a), yiq.y * sin(a) + yiq.z * cos(a));\n" +
            "    c = clamp(toRGB * yiq, 0.0, 1.0);\n" +
            "    gl_FragColor = vec4(mix(source.rgb, c, ratio), source.a);\n" +
            "}\n";

    /**
     * The order must match both the uniform names in the shader and the argument order of setTone,
     * which pairs them by index.
     */
    private static final String[] NAMES = {
            "shadow", "highlight", "contrast", "saturation", "brightness", "warmth", "hue"};

    /**
     * Last values set, in NAMES order, all 0 (unchanged) until setTone runs.
     */
    private final float[] mTone = new float[NAMES.length];
    private final int[] mToneLocations = new int[NAMES.length];
    /**
     * Default mix: halfway between the original and the look.
     */
    private float mRatio = 0.5f;
    private int mRatioLocation;

    public CurveToneFilter() {
        super(CURVE_TONE_FRAGMENT_SHADER);
    }

    @Override
    public void onInit() {
        super.onInit();
        for (int i = 0; i < NAMES.length; i++) {
            mToneLocations[i] = GLES20.glGetUniformLocation(getProgram(), NAMES[i]);
        }
        mRatioLocation = GLES20.glGetUniformLocation(getProgram(), "ratio");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        for (int i = 0; i < NAMES.length; i++) {
            setFloat(mToneLocations[i], mTone[i]);
        }
        setRatio(mRatio);
    }

    protected void setTone(float shadow, float highlight, float contrast, float saturation,
                           float brightness, float warmth, float hue) {
        float[] tone = {shadow, highlight, contrast, saturation, brightness, warmth, hue};
        for (int i = 0; i < NAMES.length; i++) {
            mTone[i] = tone[i];
            setFloat(mToneLocations[i], tone[i]);
        }
    }

    /** 0 keeps the original, 1 shows the look fully. */
    protected void setRatio(float ratio) {
        mRatio = ratio;
        setFloat(mRatioLocation, ratio);
    }
}
