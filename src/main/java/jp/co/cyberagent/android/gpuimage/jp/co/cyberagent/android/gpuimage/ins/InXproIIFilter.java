/*
 * Builds a three-input GLSL program that applies per-channel curves and then a distance-based
 * vignette lookup, and blends the result with the original by a stored mix value. onInit finds the
 * mixturePercent uniform, onInitialized writes the stored mix, and setMix records and sends new
 * values.
 */
package jp.co.cyberagent.android.gpuimage.jp.co.cyberagent.android.gpuimage.ins;

import android.opengl.GLES20;

/**
 * Cross-processed look: per-channel curves from the second texture (xpro map), then the
 * vignette map (third texture) darkens by distance from the centre: it is read at
 * (distance, value) for each channel.
 */
public class InXproIIFilter extends InThreeInputFilter {

    /**
     * curves() reads the second texture at rows 1/6, 1/2 and 5/6 for red, green and blue. The
     * vignette map is read at (d, value). d is 0 at the centre, about 0.707 at an edge midpoint
     * and about 1.0 at a corner (0.7071 × 1.4142), so corners use the map's right-hand column.
     */
    public static final String XPROII_FRAGMENT_SHADER = "" +
            "precision mediump float;\n" +
            "uniform lowp float mixturePercent;\n" +
            "varying highp vec2 textureCoordinate;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "uniform sampler2D inputImageTexture2;\n" +
            "uniform sampler2D inputImageTexture3;\n" +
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
            "    texel = curves(inputImageTexture2, texel);\n" +
            "    float d = distance(textureCoordinate, vec2(0.5, 0.5)) * 1.4142;\n" +
            "    texel = vec3(texture2D(inputImageTexture3, vec2(d, texel.r)).r,\n" +
            "                 texture2D(inputImageTexture3, vec2(d, texel.g)).g,\n" +
            "                 texture2D(inputImageTexture3, vec2(d, texel.b)).b);\n" +
            "    gl_FragColor = vec4(mix(source.rgb, texel, mixturePercent), source.a);\n" +
            "}";

    private int mMixLocation;
    /**
     * Mix kept across initialisation; 1.0 shows the full look.
     */
    private float mMix = 1.0f;

    public InXproIIFilter() {
        super(XPROII_FRAGMENT_SHADER);
    }

    @Override
    public void onInit() {
        super.onInit();
        mMixLocation = GLES20.glGetUniformLocation(getProgram(), "mixturePercent");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        // Sends the stored mix once the program exists.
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
