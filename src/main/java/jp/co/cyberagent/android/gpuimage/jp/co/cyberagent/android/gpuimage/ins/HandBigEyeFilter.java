/*
 * Magnifies a circular area around one eye point in a single pass. The fragment shader leaves
 * pixels outside the radius unchanged. Inside it, each pixel samples from a point pulled toward
 * the eye center, which enlarges the content there. The three parameters are kept in fields as
 * well as uploaded, so initParam can push values set before onInit once the uniform locations
 * exist.
 */
package jp.co.cyberagent.android.gpuimage.jp.co.cyberagent.android.gpuimage.ins;

import android.opengl.GLES20;

import com.brivazo.hotpatch.BreakPreverified;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

public class HandBigEyeFilter extends GPUImageFilter
{

    private float mRadius;              ///< 大眼部分的半径
    private float mScaleRatio;          ///< 大眼的放大倍数，数值越大，眼睛放大倍数越大
    private float[] mEyeCenterPosition; ///< 人脸图片中眼睛部分的坐标(x, y) [0, 1]

    /**
     * Uniform locations, valid only after onInit has run initParam.
     */
    private int mScaleRatioLoc;
    private int mRadiusLoc;
    private int mEyeCenterPositionLoc;

    /**
     * Inside the radius the sample point is center + alpha·dxy, with alpha = 1 - scaleRatio·(1 -
     * r/radius)². Alpha is 1 at the rim, so the edge joins the untouched area, and 1 - scaleRatio
     * at the center. With scaleRatio 0.5 and r = radius/2, alpha = 0.875, so the pixel shows
     * content from 87.5% of its distance. Distances are in texture coordinates with no aspect
     * correction.
     */
    private static final String FragmentShader = " precision highp float;\n" +
            " \n" +
            " varying highp vec2 textureCoordinate;\n" +
            " \n" +
            " uniform sampler2D inputImageTexture;\n" +
            " \n" +
            " uniform highp float scaleRatio;\n" +
            " uniform highp float radius;\n" +
            " uniform highp vec2 eyeCenterPosition;\n" +
            " const highp float EPLISON = 0.000001;\n" +
            " \n" +
            " \n" +
            "void main()\n" +
            " {\n" +
            "     \n" +
            "     highp vec4 originColor = texture2D(inputImageTexture, textureCoordinate);\n" +
            "     highp vec2 positionToUse = textureCoordinate;\n" +
            "     \n" +
            "     highp vec2 dxy = positionToUse - eyeCenterPosition;\n" +
            "     \n" +
            "     highp float r = clamp(distance(positionToUse, eyeCenterPosition), EPLISON, 1.0 - EPLISON);\n" +
            "     \n" +
            "     gl_FragColor = originColor;\n" +
            "     if(r < radius)\n" +
            "     {\n" +
            "         highp float alpha = 1.0 - scaleRatio * pow(1.0 - r / radius, 2.0);\n" +
            "         positionToUse = eyeCenterPosition.xy + alpha * dxy;\n" +
            "         gl_FragColor = texture2D(inputImageTexture, positionToUse);\n" +
            "     }\n" +
            " }";

    public HandBigEyeFilter()
    {
        super("attribute vec4 position;\n" +
                "attribute vec4 inputTextureCoordinate;\n" +
                " \n" +
                "varying vec2 textureCoordinate;\n" +
                " \n" +
                "void main()\n" +
                "{\n" +
                "    gl_Position = position;\n" +
                "    textureCoordinate = inputTextureCoordinate.xy;\n" +
                "}", FragmentShader);
        try {
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {}
    }

    @Override
    public void onInit()
    {
        super.onInit();
        // Runs after super.onInit so mGLProgId refers to the linked program.
        initParam();
    }

    private void initParam()
    {
        mScaleRatioLoc = GLES20.glGetUniformLocation(mGLProgId, "scaleRatio");
        setFloat(mScaleRatioLoc, mScaleRatio);

        mRadiusLoc = GLES20.glGetUniformLocation(mGLProgId, "radius");
        setFloat(mRadiusLoc, mRadius);

        mEyeCenterPositionLoc = GLES20.glGetUniformLocation(mGLProgId, "eyeCenterPosition");
        // The eye center has no default array, so it is uploaded only after setParam has stored
        // one.
        if (mEyeCenterPosition != null) {
            setFloatVec2(mEyeCenterPositionLoc, mEyeCenterPosition);
        }
    }

    /**
     * Stores and uploads all three values; eyeCenterPosition is read as a two-float (x, y) pair in
     * texture coordinates.
     */
    public void setParam(final float scaleRatio, final float radius, final float[] eyeCenterPosition)
    {
        mScaleRatio = scaleRatio;
        setFloat(mScaleRatioLoc, mScaleRatio);

        mRadius = radius;
        setFloat(mRadiusLoc, mRadius);

        mEyeCenterPosition = eyeCenterPosition;
        setFloatVec2(mEyeCenterPositionLoc, mEyeCenterPosition);
    }
}
