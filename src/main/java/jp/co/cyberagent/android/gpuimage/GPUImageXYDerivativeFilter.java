/*
 * Computes 3x3 Prewitt gradients of luminance per pixel and packs the products a corner detector
 * needs into the colour channels.
 */
package jp.co.cyberagent.android.gpuimage;

/**
 * Prewitt gradients of the luminance: writes (Ix², Iy², (Ix·Iy + 1) / 2), the entries of the
 * structure tensor that corner detection (Shi-Tomasi) reads after a blur.
 */
public class GPUImageXYDerivativeFilter extends GPUImage3x3TextureSamplingFilter {

    /**
     * ix is the right column minus the left and iy the bottom row minus the top, on Rec. 601
     * luminance; the product ix·iy can be negative, so it is shifted into [0,1]: ix = 0.5, iy =
     * -0.4 gives -0.2, stored as 0.4. The squares are stored unshifted.
     */
    public static final String XY_DERIVATIVE_FRAGMENT_SHADER = "" +
            "precision highp float;\n" +
            "varying vec2 textureCoordinate;\n" +
            "varying vec2 leftTextureCoordinate;\n" +
            "varying vec2 rightTextureCoordinate;\n" +
            "varying vec2 topTextureCoordinate;\n" +
            "varying vec2 topLeftTextureCoordinate;\n" +
            "varying vec2 topRightTextureCoordinate;\n" +
            "varying vec2 bottomTextureCoordinate;\n" +
            "varying vec2 bottomLeftTextureCoordinate;\n" +
            "varying vec2 bottomRightTextureCoordinate;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "const vec3 W = vec3(0.299, 0.587, 0.114);\n" +
            "float lum(vec2 p) { return dot(texture2D(inputImageTexture, p).rgb, W); }\n" +
            "void main()\n" +
            "{\n" +
            "    float tl = lum(topLeftTextureCoordinate);\n" +
            "    float t = lum(topTextureCoordinate);\n" +
            "    float tr = lum(topRightTextureCoordinate);\n" +
            "    float l = lum(leftTextureCoordinate);\n" +
            "    float r = lum(rightTextureCoordinate);\n" +
            "    float bl = lum(bottomLeftTextureCoordinate);\n" +
            "    float b = lum(bottomTextureCoordinate);\n" +
            "    float br = lum(bottomRightTextureCoordinate);\n" +
            "    float ix = (tr + r + br) - (tl + l + bl);\n" +
            "    float iy = (bl + b + br) - (tl + t + tr);\n" +
            "    gl_FragColor = vec4(ix * ix, iy * iy, (ix * iy + 1.0) / 2.0, 1.0);\n" +
            "}\n";

    public GPUImageXYDerivativeFilter() {
        // Only the fragment shader is given; the neighbour coordinates come from the 3x3 sampling
        // base class.
        super(XY_DERIVATIVE_FRAGMENT_SHADER);
    }
}
