/*
 * Applies a warm tone curve whose strength comes from the beta uniform, keeping the source alpha.
 * Brightness, contrast, saturation and red are scaled by 1 plus beta times 0.01, 0.08, 0.02 and
 * 0.03 respectively. A log curve with base beta then lifts the midtones. onInit finds the uniform,
 * onInitialized sends the constructor value, and setBeta changes it later.
 */
package jp.co.cyberagent.android.gpuimage.jp.co.cyberagent.android.gpuimage.ins;

import android.opengl.GLES20;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

public class InMeiShiFilter extends GPUImageFilter {

    /**
     * With the default beta of 3 the factors are 1.03, 1.24, 1.06 and 1.09 for red, and the curve
     * log(2x+1)/log(3) maps 0.5 to about 0.631. The curve needs beta above 0 and not equal to 1,
     * since log(1) is 0 and the division is then undefined.
     */
    public static final String MEISHI_FRAGMENT_SHADER = "" +
            "precision highp float;\n" +
            "\n" +
            "varying highp vec2 textureCoordinate;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "\n" +
            " uniform mediump float beta;\n" +
            "mediump vec3 BrightnessContrastSaturation(mediump vec3 color, mediump float brt, mediump float con, mediump float sat){\n" +
            "    mediump vec3 black = vec3(0., 0., 0.);\n" +
            "    mediump vec3 middle = vec3(0.5, 0.5, 0.5);\n" +
            "    mediump vec3 W = vec3(0.2125, 0.7154, 0.0721);\n" +
            "    mediump float luminance = dot(color, W);\n" +
            "    mediump vec3 gray = vec3(luminance, luminance, luminance);\n" +
            "    mediump vec3 brtColor = mix(black, color, brt);\n" +
            "    mediump vec3 conColor = mix(middle, brtColor, con);\n" +
            "    mediump vec3 satColor = mix(gray, conColor, sat);\n" +
            "    return satColor;\n" +
            "}\n" +
            "void main()\n" +
            "{\n" +
            "    float alpha = texture2D(inputImageTexture, textureCoordinate).a;\n" +
            "    mediump vec3 irgb= texture2D(inputImageTexture, textureCoordinate).rgb;\n" +
            " mediump  vec3 target;\n" +
            " //adjust the brightness/contrast/saturation\n" +
            " //mediump float beta = 3.1;\n" +
            " mediump float T_bright = 1.0 + beta*0.01;\n" +
            " mediump float T_contrast = 1.0 + beta*0.08;\n" +
            " mediump float T_saturation = 1.0 + beta*0.02;\n" +
            " mediump vec3 bcs_result = BrightnessContrastSaturation(irgb, T_bright, T_contrast, T_saturation);\n" +
            " //more red, less blue \n" +
            " bcs_result = vec3(bcs_result.r*(1.0 + beta*0.03), bcs_result.g*1., bcs_result.b*1.); \n" +
            " mediump vec3 after_filter = bcs_result; \n" +
            " // \n" +
            " after_filter = log(after_filter*(beta-1.)+1.)/log(beta); \n" +
            "gl_FragColor = vec4(after_filter , alpha);\n" +
            "}";
    /**
     * Location of the beta uniform; it is 0 until onInit sets it.
     */
    private int mBetaLocation;
    /**
     * Kept so the value can be sent after the program is built.
     */
    private float mBeta;

    public InMeiShiFilter() {
        // Default strength 3, giving the factors shown in the shader comment.
        this(3);
    }

    public InMeiShiFilter(float beta) {
        super("" +
                "attribute vec4 position;\n" +
                "attribute vec4 inputTextureCoordinate;\n" +
                " \n" +
                "varying vec2 textureCoordinate;\n" +
                " \n" +
                "void main()\n" +
                "{\n" +
                "    gl_Position = position;\n" +
                "    textureCoordinate = inputTextureCoordinate.xy;\n" +
                "}", MEISHI_FRAGMENT_SHADER);
        // Only stored here; it reaches the shader in onInitialized.
        mBeta = beta;
    }

    @Override
    public void onInit() {
        super.onInit();
        mBetaLocation = GLES20.glGetUniformLocation(getProgram(), "beta");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        // Sends the constructor value now that the location is valid.
        setBeta(mBeta);
    }

    /**
     * Changes every scale factor and the curve base at once; see the shader comment for the
     * allowed range.
     */
    public void setBeta(float beta) {
        mBeta = beta;
        setFloat(mBetaLocation, mBeta);
    }
}
