package jp.co.cyberagent.android.gpuimage.jp.co.cyberagent.android.gpuimage.ins;

import jp.co.cyberagent.android.gpuimage.GPUImageTwoInputFilter;

/**
 * Rosy skin colour ("meifu red"): each channel goes through the red-tone curves of the bitmap
 * given to setBitmap (red, green and blue in three horizontal bands).
 */
public class MeiFuRedColorFilter extends GPUImageTwoInputFilter {

    public static final String MEIFU_RED_FRAGMENT_SHADER = "" +
            "precision mediump float;\n" +
            "varying highp vec2 textureCoordinate;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "uniform sampler2D inputImageTexture2;\n" +
            "void main()\n" +
            "{\n" +
            "    vec4 source = texture2D(inputImageTexture, textureCoordinate);\n" +
            "    vec3 c = vec3(texture2D(inputImageTexture2, vec2(source.r, .16666)).r,\n" +
            "                  texture2D(inputImageTexture2, vec2(source.g, .5)).g,\n" +
            "                  texture2D(inputImageTexture2, vec2(source.b, .83333)).b);\n" +
            "    gl_FragColor = vec4(c, source.a);\n" +
            "}\n";

    public MeiFuRedColorFilter() {
        super(MEIFU_RED_FRAGMENT_SHADER);
    }
}
