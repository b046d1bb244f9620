/*
 * Applies a fixed warm tone curve to each pixel, then blends it with the unprocessed pixel by a
 * strength uniform. The fragment shader scales brightness, contrast and saturation by 1.031,
 * boosts red by the same factor, lifts the result with a log curve, and mixes with the source by
 * mixturePercent, writing alpha 1. On the Java side only that mix amount is controlled: onInit
 * finds the uniform, onInitialized sends the stored value, and setBeta changes it later.
 */
package jp.co.cyberagent.android.gpuimage.jp.co.cyberagent.android.gpuimage.ins;

import android.opengl.GLES20;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

public class InMeiFuFilter extends GPUImageFilter {

    /**
     * BrightnessContrastSaturation computes color*brt, then 0.5+(that-0.5)*con, then mixes from
     * the source's weighted luminance by sat. The curve log(x*2.1+1)/log(3.1) keeps 0 at 0 and 1
     * at 1 but lifts midtones, so 0.5 becomes about 0.634. A mixturePercent of 0 outputs the
     * source colour and 1 outputs the full effect.
     */
    public static final String MEIFU_FRAGMENT_SHADER = "" +
            "precision highp float;\n" +
            "\n" +
            "varying highp vec2 textureCoordinate;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "\n" +
            "uniform lowp float mixturePercent;\n" +
            "mediump float beta=0.0025;\n" +
            "mediump vec3 skin(mediump vec3 irgb)\n" +
            "{\n" +
            " mediump  vec3 target;\n" +
            " mediump  float sigma_c = 30.;\n" +
            " mediump  float sigma_s = .03 + beta;\n" +
            " mediump  vec3 sf = vec3(0., 0., 0.);\n" +
            " mediump  vec3 sg = vec3(0., 0., 0.);\n" +
            "target = vec3(0., 0., 0.);\n" +
            "mediump vec2 stOffset[9];\n" +
            "    mediump vec2 stp0 = vec2(beta, 0.);\n" +
            "    mediump vec2 st0p = vec2(0., beta);\n" +
            "    mediump vec2 stpp = vec2(beta, beta);\n" +
            "    mediump vec2 stpm = vec2(beta, -beta);\n" +
            "stOffset[0] = textureCoordinate-stpp;//m1m1\n" +
            "stOffset[1] = textureCoordinate-stp0;//m10\n" +
            "stOffset[2] = textureCoordinate-stpm;//m1p1\n" +
            "stOffset[3] = textureCoordinate-st0p;//0m1\n" +
            "stOffset[4] = textureCoordinate;//00\n" +
            "stOffset[5] = textureCoordinate+st0p;//0p1\n" +
            "stOffset[6] = textureCoordinate+stpm;//p1m1\n" +
            "stOffset[7] = textureCoordinate+stp0;//p10\n" +
            "stOffset[8] = textureCoordinate+stpp; //p1p1\n" +
            " mediump vec3 shp = texture2D(inputImageTexture, stOffset[4]).rgb;\n" +
            "for(int i = 0; i<9; i++){\n" +
            " mediump float wg =  exp(-(stOffset[i].x*stOffset[i].x+stOffset[i].y*stOffset[i].y)/(2.*sigma_c*sigma_c));\n" +
            " mediump vec3 lum = texture2D(inputImageTexture, stOffset[i]).rgb;\n" +
            " if (i != 4){ \n" +
            " shp -= lum / 9.; \n" +
            " } \n" +
            " mediump vec3 g = lum*wg;\n" +
            " mediump vec3 s = exp(-(irgb-g)*(irgb-g)/(2.*sigma_s*sigma_s));\n" +
            " mediump vec3 f = s*wg;\n" +
            "sf += f;\n" +
            "sg += f*g;\n" +
            "}\n" +
            "target = sg/sf;\n" +
            "return target;\n" +
            "}\n" +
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
            "    mediump vec3 irgb= texture2D(inputImageTexture, textureCoordinate).rgb;\n" +
            "    mediump vec3 irgb2= texture2D(inputImageTexture, textureCoordinate).rgb;\n" +
            " //adjust the brightness/contrast/saturation\n" +
            " mediump float mbeta = 3.1;\n" +
            " mediump float T_bright = 1.0 + mbeta*0.01;\n" +
            " mediump float T_contrast = 1.0 + mbeta*0.01;\n" +
            " mediump float T_saturation = 1.0 + mbeta*0.01;\n" +
            " mediump vec3 bcs_result = BrightnessContrastSaturation(irgb, T_bright, T_contrast, T_saturation);\n" +
            " //more red, less blue \n" +
            " bcs_result = vec3(bcs_result.r*(1.0 + mbeta*0.01), bcs_result.g*1., bcs_result.b*1.); \n" +
            " mediump vec3 after_filter = bcs_result; \n" +
            " // \n" +
            " after_filter = log(after_filter*(mbeta-1.)+1.)/log(mbeta); \n" +
            "gl_FragColor = vec4(mix(irgb2,after_filter,mixturePercent),1.0);\n" +
            "}";
    /**
     * Holds the location of the mixturePercent uniform, not of the shader's own beta constant.
     */
    private int mBetaLocation;
    /**
     * The blend amount, kept so it can be sent once the program exists.
     */
    private float mBeta;

    public InMeiFuFilter() {
        // The default 0.0025 yields output almost identical to the source.
        this(0.0025f);
    }

    public InMeiFuFilter(float beta) {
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
                "}", MEIFU_FRAGMENT_SHADER);
        // Only stored here; nothing reaches GL until onInitialized.
        mBeta = beta;
    }

    @Override
    public void onInit() {
        super.onInit();
        // The Java-side beta drives the mix amount, looked up under the name mixturePercent.
        mBetaLocation = GLES20.glGetUniformLocation(getProgram(), "mixturePercent");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        // Sends the constructor value now that the uniform location is known.
        setBeta(mBeta);
    }

    /**
     * Works as a mix weight, mix(a,b,t)=a+(b-a)*t, so 0 to 1 blends and values outside that range
     * extrapolate past the source or the effect.
     */
    public void setBeta(float beta) {
        mBeta = beta;
        // Before onInit the location field still holds 0, which is why onInitialized sends mBeta
        // again.
        setFloat(mBetaLocation, mBeta);
    }
}
