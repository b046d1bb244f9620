/*
 * Turns the structure-tensor values written by GPUImageXYDerivativeFilter into a grey corner
 * strength per pixel, scaled by a sensitivity kept on the Java side and pushed to the shader once
 * its uniform is located.
 */
package jp.co.cyberagent.android.gpuimage;

import android.opengl.GLES20;

/**
 * Shi-Tomasi corner response: the smaller eigenvalue of the (blurred) structure tensor that
 * GPUImageXYDerivativeFilter writes, times the sensitivity, as a grey value.
 */
public class GPUImageShiTomasiFeatureDetectionFilter extends GPUImageFilter {

    /**
     * z is unpacked from [0,1] back to [-1,1], the inverse of the derivative filter's packing, and
     * lambda is the smaller eigenvalue. E.g. d = (0.5, 0.5, 0.5) gives ixy 0, lambda 0.5 and, at
     * sensitivity 1.5, grey 0.75.
     */
    public static final String SHI_TOMASI_FRAGMENT_SHADER = "" +
            "precision highp float;\n" +
            "varying vec2 textureCoordinate;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "uniform float sensitivity;\n" +
            "void main()\n" +
            "{\n" +
            "    vec3 d = texture2D(inputImageTexture, textureCoordinate).rgb;\n" +
            "    float ixy = d.z * 2.0 - 1.0;\n" +
            "    float lambda = 0.5 * (d.x + d.y - sqrt((d.x - d.y) * (d.x - d.y) + 4.0 * ixy * ixy));\n" +
            "    gl_FragColor = vec4(vec3(clamp(lambda * sensitivity, 0.0, 1.0)), 1.0);\n" +
            "}\n";

    private float mSensitivity;
    private int mSensitivityLocation;

    public GPUImageShiTomasiFeatureDetectionFilter() {
        this(1.5f);
    }

    public GPUImageShiTomasiFeatureDetectionFilter(float sensitivity) {
        super(NO_FILTER_VERTEX_SHADER, SHI_TOMASI_FRAGMENT_SHADER);
        mSensitivity = sensitivity;
    }

    @Override
    public void onInit() {
        super.onInit();
        mSensitivityLocation = GLES20.glGetUniformLocation(getProgram(), "sensitivity");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        // The value stored before init is sent now that its location exists.
        setSensitivity(mSensitivity);
    }

    public void setSensitivity(float sensitivity) {
        mSensitivity = sensitivity;
        setFloat(mSensitivityLocation, mSensitivity);
    }
}
