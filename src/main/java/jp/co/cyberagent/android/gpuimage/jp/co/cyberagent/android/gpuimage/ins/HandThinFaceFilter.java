/*
 * Warps a face contour in one pass by shifting pixels near the left control point along the
 * direction from the left to the right control point. The fragment shader measures distance in an
 * aspect-corrected space and fades the shift to zero at the radius. The parameters are kept in
 * fields so initParam can re-upload them after onInit finds the uniform locations. setParam
 * updates fields and uniforms together.
 */
package jp.co.cyberagent.android.gpuimage.jp.co.cyberagent.android.gpuimage.ins;

import android.opengl.GLES20;

import com.brivazo.hotpatch.BreakPreverified;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

public class HandThinFaceFilter extends GPUImageFilter
{
    private float mRadius;      ///< 瘦脸效果的半径，也就是每个控制点所影响的范围
    private float mAspectRatio; ///< 滤波器处理的图片的宽高比
    /**
     * Serves both as the maximum shift distance and as the distance from the control point at
     * which the shift peaks.
     */
    private float mWeight;
    private float[] mLeftContourPoints;     ///< 左边控制点
    private float[] mRightContourPoints;    ///< 右边控制点

    /**
     * Uniform locations, filled by initParam during onInit.
     */
    private int mRadiusLoc;
    private int mAspectRatioLoc;
    private int mLeftContourPointsLoc;
    private int mRightContourPointLoc;
    private int mWeightLoc;

    /**
     * y is scaled about 0.5 by aspectRatio (y·a + 0.5 - 0.5a; with a = 2, y = 0 maps to -0.5), so
     * the radius covers a round area in pixels. The right point sets only the direction. With d =
     * radius² - r², alpha = (d/(d + (r - weight)²))², which is 0 at the rim and 1 at r = weight.
     * For radius 0.2, weight 0.05 and r 0.1: d = 0.03, alpha ≈ 0.923² ≈ 0.85, and the shift is ≈
     * 0.043 in texture units. Sampling against dir moves content toward the right point.
     */
    private static final String FragmentShader = "precision highp float; \n" +
            "  \n" +
            " varying highp vec2 textureCoordinate; \n" +
            " uniform sampler2D inputImageTexture; \n" +
            "  \n" +
            " uniform highp float radius; // 瘦脸效果的半径，也就是每个控制点所影响的范围 \n" +
            "  \n" +
            " uniform highp float aspectRatio; // 滤波器处理的图片的宽高比 \n" +
            "  \n" +
            " uniform highp vec2 leftContourPoints; // 左边控制点 \n" +
            " uniform highp vec2 rightContourPoints; // 右边控制点\n" +
            " uniform highp float weight;\n" +
            "  \n" +
            "  \n" +
            " void main() \n" +
            " { \n" +
            "     highp vec4 originColor = texture2D(inputImageTexture, textureCoordinate);\n" +
            "     highp vec2 positionToUse = textureCoordinate; \n" +
            "      \n" +
            "     highp vec2 currentPointToUse = vec2(positionToUse.x, positionToUse.y * aspectRatio + 0.5 - 0.5 * aspectRatio); \n" +
            "     highp vec2 contourPointAToUse = vec2(leftContourPoints.x, leftContourPoints.y * aspectRatio + 0.5 - 0.5 * aspectRatio); \n" +
            "      \n" +
            "     highp float r = distance(currentPointToUse, contourPointAToUse); \n" +
            "     gl_FragColor = originColor; \n" +
            "     if(r < radius) \n" +
            "     { \n" +
            "         highp vec2 dir = normalize(rightContourPoints - leftContourPoints); \n" +
            "         highp float dist = radius * radius - r * r; \n" +
            "         highp float alpha = dist / (dist + (r - weight) * (r - weight)); \n" +
            "         alpha = alpha * alpha; \n" +
            "          \n" +
            "         positionToUse = positionToUse - alpha * weight * dir; \n" +
            "          \n" +
            "         gl_FragColor = texture2D(inputImageTexture, positionToUse); \n" +
            "     } \n" +
            "      \n" +
            " }";

    public HandThinFaceFilter()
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
        // Two-element zero arrays give initParam valid vec2 values to upload before setParam is
        // called.
        mLeftContourPoints = new float[2];
        mRightContourPoints = new float[2];
    }

    @Override
    public void onInit()
    {
        super.onInit();
        // Runs after super.onInit so mGLProgId is available.
        initParam();
    }

    private void initParam()
    {
        mRadiusLoc = GLES20.glGetUniformLocation(mGLProgId, "radius");
        setFloat(mRadiusLoc, mRadius);

        mAspectRatioLoc = GLES20.glGetUniformLocation(mGLProgId, "aspectRatio");
        setFloat(mAspectRatioLoc, mAspectRatio);

        mLeftContourPointsLoc = GLES20.glGetUniformLocation(mGLProgId, "leftContourPoints");
        setFloatVec2(mLeftContourPointsLoc, mLeftContourPoints);

        mRightContourPointLoc = GLES20.glGetUniformLocation(mGLProgId, "rightContourPoints");
        setFloatVec2(mRightContourPointLoc, mRightContourPoints);

        mWeightLoc = GLES20.glGetUniformLocation(mGLProgId, "weight");
        setFloat(mWeightLoc, mWeight);
    }

    /**
     * Contour arrays hold (x, y) in texture coordinates. Until aspectRatio is set it stays 0,
     * which maps every y to 0.5 in the shader's distance check.
     */
    public void setParam(final float radius, final float aspectRatio, final float[] leftContourPoints, final float[] rightContourPoints, final float weight)
    {
        mRadius = radius;
        setFloat(mRadiusLoc, mRadius);

        mAspectRatio = aspectRatio;
        setFloat(mAspectRatioLoc, mAspectRatio);

        mLeftContourPoints = leftContourPoints;
        setFloatVec2(mLeftContourPointsLoc, mLeftContourPoints);

        mRightContourPoints = rightContourPoints;
        setFloatVec2(mRightContourPointLoc, mRightContourPoints);

        mWeight = weight;
        setFloat(mWeightLoc, mWeight);
    }
}
