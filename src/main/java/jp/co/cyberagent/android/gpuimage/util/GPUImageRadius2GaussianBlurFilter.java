/*
 * The same shader pair runs for the horizontal and the vertical pass, so the direction comes only
 * from the texelWidthOffset and texelHeightOffset uniforms that the vertex shader reads. Both
 * offset getters return the one blurSize given to the constructor, so the two passes step equally
 * far.
 */
package jp.co.cyberagent.android.gpuimage.util;

import jp.co.cyberagent.android.gpuimage.GPUImageTwoPassTextureSamplingFilter;

/**
 * Separable Gaussian blur of radius 2: five taps (1 4 6 4 1)/16 along x, then along y. The tap
 * step is blurSize texels.
 */
public class GPUImageRadius2GaussianBlurFilter extends GPUImageTwoPassTextureSamplingFilter {

    /**
     * float(i - 2) runs over -2, -1, 0, 1 and 2. With a step of 0.01 along x, the taps land at
     * x-0.02, x-0.01, x, x+0.01 and x+0.02 around the fragment's own coordinate.
     */
    public static final String VERTEX_SHADER = "" +
            "attribute vec4 position;\n" +
            "attribute vec4 inputTextureCoordinate;\n" +
            "uniform float texelWidthOffset;\n" +
            "uniform float texelHeightOffset;\n" +
            "varying vec2 blurCoordinates[5];\n" +
            "void main()\n" +
            "{\n" +
            "    gl_Position = position;\n" +
            "    vec2 stepOffset = vec2(texelWidthOffset, texelHeightOffset);\n" +
            "    for (int i = 0; i < 5; i++) {\n" +
            "        blurCoordinates[i] = inputTextureCoordinate.xy + float(i - 2) * stepOffset;\n" +
            "    }\n" +
            "}\n";

    /**
     * The weights add up to 0.0625*2 + 0.25*2 + 0.375 = 1.0, so a region of one flat colour comes
     * out unchanged and overall brightness is kept.
     */
    public static final String FRAGMENT_SHADER = "" +
            "uniform sampler2D inputImageTexture;\n" +
            "varying highp vec2 blurCoordinates[5];\n" +
            "void main()\n" +
            "{\n" +
            "    lowp vec4 sum = texture2D(inputImageTexture, blurCoordinates[0]) * 0.0625;\n" +
            "    sum += texture2D(inputImageTexture, blurCoordinates[1]) * 0.25;\n" +
            "    sum += texture2D(inputImageTexture, blurCoordinates[2]) * 0.375;\n" +
            "    sum += texture2D(inputImageTexture, blurCoordinates[3]) * 0.25;\n" +
            "    sum += texture2D(inputImageTexture, blurCoordinates[4]) * 0.0625;\n" +
            "    gl_FragColor = sum;\n" +
            "}\n";

    private float mBlurSize;

    public GPUImageRadius2GaussianBlurFilter(float blurSize) {
        // Handing the same pair in twice means neither pass needs a shader of its own.
        super(VERTEX_SHADER, FRAGMENT_SHADER, VERTEX_SHADER, FRAGMENT_SHADER);
        mBlurSize = blurSize;
    }

    /**
     * With a step of blurSize texels, the outer taps sit 2*blurSize texels away: 3 texels for
     * blurSize 1.5.
     */
    @Override
    public float getVerticalTexelOffsetRatio() {
        return mBlurSize;
    }

    @Override
    public float getHorizontalTexelOffsetRatio() {
        return mBlurSize;
    }
}
