/*
 * Applies one fixed colour grade in a single pass and blends it over the source by japRatio. The
 * ratio is stored in a field. onInit fetches the uniform's location and onInitialized sends the
 * stored ratio.
 */
package jp.co.cyberagent.android.gpuimage.jp.co.cyberagent.android.gpuimage.ins;

import android.opengl.GLES20;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

/**
 * Japanese-magazine look: lifted, low-contrast shadows, slightly desaturated and cool, brighter
 * overall. The ratio mixes the look over the original.
 */
public class JapStyleFilter extends GPUImageFilter {

    /**
     * Traced for black: 0 is compressed to 0.12, desaturation leaves grey unchanged, the tint
     * gives (0.10, 0.13, 0.16), and × 1.05 gives (0.105, 0.1365, 0.168). Any input range 0..1 maps
     * first to 0.12..0.97.
     */
    public static final String JAP_STYLE_FRAGMENT_SHADER = "" +
            "precision mediump float;\n" +
            "varying highp vec2 textureCoordinate;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "uniform float japRatio;\n" +
            "const vec3 W = vec3(0.299, 0.587, 0.114);\n" +
            "void main()\n" +
            "{\n" +
            "    vec4 source = texture2D(inputImageTexture, textureCoordinate);\n" +
            "    vec3 c = source.rgb * 0.85 + 0.12;\n" +
            "    c = mix(vec3(dot(c, W)), c, 0.85);\n" +
            "    c += vec3(-0.02, 0.01, 0.04);\n" +
            "    c = clamp(c * 1.05, 0.0, 1.0);\n" +
            "    gl_FragColor = vec4(mix(source.rgb, c, japRatio), source.a);\n" +
            "}\n";

    /**
     * The default 0.5 blends the graded colour half-way over the source.
     */
    private float mJapRatio = 0.5f;
    private int mJapRatioLocation;

    public JapStyleFilter() {
        super(NO_FILTER_VERTEX_SHADER, JAP_STYLE_FRAGMENT_SHADER);
    }

    @Override
    public void onInit() {
        super.onInit();
        mJapRatioLocation = GLES20.glGetUniformLocation(getProgram(), "japRatio");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        // Sends the stored ratio now that the location exists.
        setJapRatio(mJapRatio);
    }

    /**
     * Not clamped, so values outside 0..1 extrapolate through mix() in the shader.
     */
    public void setJapRatio(float ratio) {
        mJapRatio = ratio;
        setFloat(mJapRatioLocation, ratio);
    }
}
