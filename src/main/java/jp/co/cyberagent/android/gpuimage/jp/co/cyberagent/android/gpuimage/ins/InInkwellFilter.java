/*
 * Builds a two-input GLSL program that turns each pixel grey through a tone-curve texture and
 * blends that with the original by a stored mix value. onInit finds the mixturePercent uniform,
 * and onInitialized writes the stored value into it.
 */
package jp.co.cyberagent.android.gpuimage.jp.co.cyberagent.android.gpuimage.ins;

import android.opengl.GLES20;

import jp.co.cyberagent.android.gpuimage.GPUImageTwoInputFilter;

/**
 * Black and white: the luminance is mapped through the tone curve in the second texture (its
 * red channel, read along the middle row).
 */
public class InInkwellFilter extends GPUImageTwoInputFilter {

    /**
     * lum uses the weights 0.299/0.587/0.114, so pure green gives 0.587. The map's red channel at
     * x = 0.587 then fills all three channels, and alpha is always the source's.
     */
    public static final String INKWELL_FRAGMENT_SHADER = "" +
            "precision mediump float;\n" +
            "uniform lowp float mixturePercent;\n" +
            "varying highp vec2 textureCoordinate;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "uniform sampler2D inputImageTexture2;\n" +
            "const vec3 W = vec3(0.299, 0.587, 0.114);\n" +
            "vec3 curves(sampler2D map, vec3 c) {\n" +
            "    return vec3(texture2D(map, vec2(c.r, .16666)).r,\n" +
            "                texture2D(map, vec2(c.g, .5)).g,\n" +
            "                texture2D(map, vec2(c.b, .83333)).b);\n" +
            "}\n" +
            "void main()\n" +
            "{\n" +
            "    vec4 source = texture2D(inputImageTexture, textureCoordinate);\n" +
            "    vec3 texel = source.rgb;\n" +
            "    float lum = dot(texel, W);\n" +
            "    texel = vec3(texture2D(inputImageTexture2, vec2(lum, .5)).r);\n" +
            "    gl_FragColor = vec4(mix(source.rgb, texel, mixturePercent), source.a);\n" +
            "}";

    private int mMixLocation;
    private float mMix = 1.0f;

    public InInkwellFilter() {
        super(INKWELL_FRAGMENT_SHADER);
    }

    @Override
    public void onInit() {
        super.onInit();
        mMixLocation = GLES20.glGetUniformLocation(getProgram(), "mixturePercent");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        // Sends the stored mix (default 1.0, full grey) once the program exists.
        setMix(mMix);
    }

    /**
     * Blend between the original colour (0.0) and the filtered colour (1.0).
     */
    public void setMix(final float mix) {
        mMix = mix;
        // Queued by GPUImageFilter to run on the GL thread before the next draw.
        setFloat(mMixLocation, mMix);
    }
}
