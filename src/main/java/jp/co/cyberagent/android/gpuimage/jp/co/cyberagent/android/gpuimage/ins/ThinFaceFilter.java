package jp.co.cyberagent.android.gpuimage.jp.co.cyberagent.android.gpuimage.ins;

import android.opengl.GLES20;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

/**
 * Automatic face slimming for a centred portrait: inside an ellipse around the lower middle of
 * the frame (cheeks and jaw), pixels are drawn from further out, which pulls the sides of the
 * face toward the centre line. The pull is strongest at the middle of the ellipse and fades to
 * nothing at its edge, so there is no seam.
 */
public class ThinFaceFilter extends GPUImageFilter {

    public static final String THIN_FACE_FRAGMENT_SHADER = "" +
            "precision highp float;\n" +
            "varying vec2 textureCoordinate;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "uniform float strength;\n" +
            "const vec2 center = vec2(0.5, 0.6);\n" +
            "const vec2 radius = vec2(0.35, 0.3);\n" +
            "void main()\n" +
            "{\n" +
            "    vec2 d = (textureCoordinate - center) / radius;\n" +
            "    float r = length(d);\n" +
            "    vec2 coord = textureCoordinate;\n" +
            "    if (r < 1.0) {\n" +
            "        float falloff = (1.0 - r * r);\n" +
            "        coord.x = center.x + (coord.x - center.x) * (1.0 + strength * falloff);\n" +
            "    }\n" +
            "    gl_FragColor = texture2D(inputImageTexture, coord);\n" +
            "}\n";

    private float mStrength = 0.08f;
    private int mStrengthLocation;

    public ThinFaceFilter() {
        super(NO_FILTER_VERTEX_SHADER, THIN_FACE_FRAGMENT_SHADER);
    }

    @Override
    public void onInit() {
        super.onInit();
        mStrengthLocation = GLES20.glGetUniformLocation(getProgram(), "strength");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        setFloat(mStrengthLocation, mStrength);
    }
}
