/*
 * Applies a color curve read from a second input texture and blends the result with the original
 * by mixturePercent. onInit finds the uniform location. onInitialized then uploads the stored mix,
 * so a mix given to a constructor takes effect once the program exists.
 */
package jp.co.cyberagent.android.gpuimage.jp.co.cyberagent.android.gpuimage.ins;

import android.opengl.GLES20;

import com.brivazo.hotpatch.BreakPreverified;

import jp.co.cyberagent.android.gpuimage.GPUImageTwoInputFilter;

public class In1977Filter extends GPUImageTwoInputFilter {

    /**
     * Each channel value is the x coordinate into the second texture, reading red, green and blue
     * from rows at y = .1666, .5 and .8333. The blended color is multiplied by alpha, giving
     * premultiplied output.
     */
    public static final String IN1977_FRAGMENT_SHADER = "" +
            "precision lowp float;\n" +
            "uniform lowp float mixturePercent;\n" +
            "\n" +
            "varying highp vec2 textureCoordinate;\n" +
            "\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "uniform sampler2D inputImageTexture2;\n" +
            "\n" +
            "void main()\n" +
            "{\n" +
            "    float alpha = texture2D(inputImageTexture, textureCoordinate).a;\n" +
            "    vec3 texel1 = texture2D(inputImageTexture, textureCoordinate).rgb;\n" +
            "\n" +
            "    vec3 texel2 = vec3(\n" +
            "                 texture2D(inputImageTexture2, vec2(texel1.r, .1666)).r,\n" +
            "                 texture2D(inputImageTexture2, vec2(texel1.g, .5)).g,\n" +
            "                 texture2D(inputImageTexture2, vec2(texel1.b, .8333)).b);\n" +
            "\n" +
            "gl_FragColor = vec4(mix(texel1,texel2,mixturePercent) * vec3(alpha), alpha);\n" +
            "}";

    private int mMixLocation;

    private float mMix;

    public In1977Filter() {
        super(IN1977_FRAGMENT_SHADER);
        try {
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {}
        // Defaults to the fully mapped color.
        this.mMix = 1.0f;
    }

    public In1977Filter(final float mix) {
        super(IN1977_FRAGMENT_SHADER);
        mMix = mix;
    }

    @Override
    public void onInit() {
        super.onInit();
        mMixLocation = GLES20.glGetUniformLocation(getProgram(), "mixturePercent");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        // Runs after onInit has set mMixLocation, so the upload targets the found uniform.
        setMix(mMix);
    }

    /**
     * Blend between the original color (0.0) and the mapped color (1.0)
     */
    public void setMix(final float mix) {
        // A value of 0.5 gives an even average of the original and mapped colors.
        mMix = mix;
        setFloat(mMixLocation, mMix);
    }

}
