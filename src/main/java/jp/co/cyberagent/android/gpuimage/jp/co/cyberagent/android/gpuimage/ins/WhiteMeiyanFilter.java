/*
 * Builds one fragment program that smooths and whitens in a single pass, and keeps its two
 * uniforms in step with the filter. onInit looks up their locations once the program exists,
 * onInitialized sends the stored smooth size, and onOutputSizeChanged sets the one-pixel step the
 * blur needs. Subclasses reuse the smoothing code through the protected constructor.
 */
package jp.co.cyberagent.android.gpuimage.jp.co.cyberagent.android.gpuimage.ins;

import android.opengl.GLES20;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

/**
 * Beauty ("meiyan") with whitening: smooths skin with an edge-keeping blur (16 taps on two rings,
 * each weighted by how close its colour is to the centre's, so edges stay), then lifts the tones
 * with the log curve log(c·(β-1)+1)/log(β). The smooth size (0..1) sets both the blur's share and
 * β = 1 + 4·size.
 */
public class WhiteMeiyanFilter extends GPUImageFilter {

    /**
     * The taps point in 8 directions, π/4 apart, at 4 and 8 pixels out. A tap whose colour differs
     * by 0.1 per channel has dot = 0.03, so it is weighted exp(-1.5) ≈ 0.22 against the centre's
     * 1.0. Until texelStep is set, dir is zero and every tap reads the centre.
     */
    protected static final String SMOOTH_FUNCTIONS = "" +
            "precision mediump float;\n" +
            "varying highp vec2 textureCoordinate;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "uniform vec2 texelStep;\n" +
            "uniform float smoothSize;\n" +
            "vec3 smoothSkin(vec3 center)\n" +
            "{\n" +
            "    vec3 sum = center;\n" +
            "    float weightSum = 1.0;\n" +
            "    for (int i = 0; i < 8; i++) {\n" +
            "        float a = float(i) * 0.7853982;\n" +
            "        vec2 dir = vec2(cos(a), sin(a)) * texelStep;\n" +
            "        for (int r = 1; r <= 2; r++) {\n" +
            "            vec3 s = texture2D(inputImageTexture, textureCoordinate + dir * float(r) * 4.0).rgb;\n" +
            "            vec3 diff = s - center;\n" +
            "            float w = exp(-dot(diff, diff) / 0.02);\n" +
            "            sum += s * w;\n" +
            "            weightSum += w;\n" +
            "        }\n" +
            "    }\n" +
            "    return mix(center, sum / weightSum, smoothSize);\n" +
            "}\n";

    /**
     * At size 0.5, β = 3, so c = 0.5 becomes log 2 / log 3 ≈ 0.63; 0 and 1 stay fixed.
     */
    public static final String WHITE_MEIYAN_FRAGMENT_SHADER = SMOOTH_FUNCTIONS +
            "void main()\n" +
            "{\n" +
            "    vec4 source = texture2D(inputImageTexture, textureCoordinate);\n" +
            "    vec3 c = smoothSkin(source.rgb);\n" +
            "    float beta = 1.0 + 4.0 * smoothSize;\n" +
            "    c = log(c * (beta - 1.0) + 1.0) / log(beta);\n" +
            "    gl_FragColor = vec4(c, source.a);\n" +
            "}\n";

    /**
     * Kept so a value set before init can be sent again once the uniform location is known.
     */
    private float mSmoothSize = 0.5f;
    private int mSmoothSizeLocation;
    private int mTexelStepLocation;

    public WhiteMeiyanFilter() {
        this(WHITE_MEIYAN_FRAGMENT_SHADER);
    }

    protected WhiteMeiyanFilter(String fragmentShader) {
        super(NO_FILTER_VERTEX_SHADER, fragmentShader);
    }

    @Override
    public void onInit() {
        super.onInit();
        mSmoothSizeLocation = GLES20.glGetUniformLocation(getProgram(), "smoothSize");
        mTexelStepLocation = GLES20.glGetUniformLocation(getProgram(), "texelStep");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        // Sends the value that may have been stored before the program existed.
        setSmoothSize(mSmoothSize);
    }

    @Override
    public void onOutputSizeChanged(int width, int height) {
        super.onOutputSizeChanged(width, height);
        // Skips a zero size, which would make the step infinite. For width 1080 the step is
        // 1/1080, so the taps land 4 and 8 pixels away.
        if (width > 0 && height > 0) {
            setFloatVec2(mTexelStepLocation, new float[]{1.0f / width, 1.0f / height});
        }
    }

    /** 0.01..1 from the editor's slider; values above 0 are needed for the whitening curve. */
    public void setSmoothSize(float smoothSize) {
        mSmoothSize = smoothSize;
        setFloat(mSmoothSizeLocation, smoothSize);
    }
}
