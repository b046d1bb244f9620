package jp.co.cyberagent.android.gpuimage.jp.co.cyberagent.android.gpuimage.ins;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

/**
 * Whitening colour ("meibai"): lifts the tones with the log curve log(c·(β-1)+1)/log(β) at
 * β = 3 and cools them slightly, for a fairer skin tone.
 */
public class MeiBaiColorFilter extends GPUImageFilter {

    public static final String MEIBAI_FRAGMENT_SHADER = "" +
            "precision mediump float;\n" +
            "varying highp vec2 textureCoordinate;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "void main()\n" +
            "{\n" +
            "    vec4 source = texture2D(inputImageTexture, textureCoordinate);\n" +
            "    vec3 c = log(source.rgb * 2.0 + 1.0) / log(3.0);\n" +
            "    c = clamp(c * vec3(0.99, 1.0, 1.02), 0.0, 1.0);\n" +
            "    gl_FragColor = vec4(c, source.a);\n" +
            "}\n";

    public MeiBaiColorFilter() {
        super(NO_FILTER_VERTEX_SHADER, MEIBAI_FRAGMENT_SHADER);
    }
}
