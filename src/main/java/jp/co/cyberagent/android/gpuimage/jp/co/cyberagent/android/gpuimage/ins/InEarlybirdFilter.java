/*
 * Runs a six-input shader that passes each pixel through a chain of lookup textures, then blends
 * the result over the original by mixturePercent. The lookup bitmaps arrive through the inherited
 * five-bitmap setBitmap. onInit fetches the mix uniform's location and onInitialized re-sends the
 * stored mix, so a mix chosen before the program is ready is applied once it is.
 */
package jp.co.cyberagent.android.gpuimage.jp.co.cyberagent.android.gpuimage.ins;

import android.opengl.GLES20;

/**
 * Earlybird look: the warm curves (input 2) and a slight desaturation, an overlay of the
 * vignette (input 4) through the overlay map (input 3), the blowout map (input 5, read at
 * (value, distance)) and the final Earlybird curves (input 6).
 */
public class InEarlybirdFilter extends InSixInputFilter {

    /**
     * curves() reads each channel from its own row of a map: red at y 1/6, green at 1/2, blue at
     * 5/6, the middles of three equal bands. d scales the distance from the centre by 1.4142, so
     * the centre gives 0 and a corner such as (0,0) gives 0.7071 * 1.4142, about 1.0. The overlay
     * map takes the vignette value as x and the current value as y.
     */
    public static final String EARLYBIRD_FRAGMENT_SHADER = "" +
            "precision mediump float;\n" +
            "uniform lowp float mixturePercent;\n" +
            "varying highp vec2 textureCoordinate;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "uniform sampler2D inputImageTexture2;\n" +
            "uniform sampler2D inputImageTexture3;\n" +
            "uniform sampler2D inputImageTexture4;\n" +
            "uniform sampler2D inputImageTexture5;\n" +
            "uniform sampler2D inputImageTexture6;\n" +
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
            "    texel = mix(texel, vec3(dot(texel, W)), 0.2);\n" +
            "    vec3 vignette = texture2D(inputImageTexture4, textureCoordinate).rgb;\n" +
            "    texel = vec3(texture2D(inputImageTexture3, vec2(vignette.r, texel.r)).r,\n" +
            "                 texture2D(inputImageTexture3, vec2(vignette.g, texel.g)).g,\n" +
            "                 texture2D(inputImageTexture3, vec2(vignette.b, texel.b)).b);\n" +
            "    float d = distance(textureCoordinate, vec2(0.5, 0.5)) * 1.4142;\n" +
            "    texel = vec3(texture2D(inputImageTexture5, vec2(texel.r, d)).r,\n" +
            "                 texture2D(inputImageTexture5, vec2(texel.g, d)).g,\n" +
            "                 texture2D(inputImageTexture5, vec2(texel.b, d)).b);\n" +
            "    texel = curves(inputImageTexture6, texel);\n" +
            "    gl_FragColor = vec4(mix(source.rgb, texel, mixturePercent), source.a);\n" +
            "}";

    /**
     * Valid only after onInit has run.
     */
    private int mMixLocation;
    /**
     * Last requested blend, kept so onInitialized can send it again; the default 1.0 gives the
     * full effect.
     */
    private float mMix = 1.0f;

    public InEarlybirdFilter() {
        super(EARLYBIRD_FRAGMENT_SHADER);
    }

    @Override
    public void onInit() {
        super.onInit();
        // Needs the program that super.onInit sets up.
        mMixLocation = GLES20.glGetUniformLocation(getProgram(), "mixturePercent");
    }

    /**
     * The location is known only after onInit, so the stored mix is applied here.
     */
    @Override
    public void onInitialized() {
        super.onInitialized();
        // Sends the stored value now that the location is known.
        setMix(mMix);
    }

    /**
     * Blend between the original colour (0.0) and the filtered colour (1.0).
     */
    public void setMix(final float mix) {
        // Not clamped: mix() extrapolates, so with 1.5 a source of 0.4 and a filtered 0.6 give
        // 0.7.
        mMix = mix;
        setFloat(mMixLocation, mMix);
    }
}
