/*
 * Enlarges two eye regions by warping where each fragment samples the input texture, not by
 * changing colours. Only EllipseFragmentShader is compiled. In it, each eye is an ellipse given by
 * two focus points and a radius, and samples inside it are pulled toward the ellipse centre.
 * onInit looks up the uniform locations and re-uploads whatever values were stored earlier. Either
 * setParam overload then updates the fields and uniforms together. The four-argument form turns a
 * centre and radius into a degenerate ellipse and delegates to the seven-argument form.
 */
package jp.co.cyberagent.android.gpuimage.jp.co.cyberagent.android.gpuimage.ins;

import android.opengl.GLES20;

import com.brivazo.hotpatch.BreakPreverified;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

public class BigEyeFilter extends GPUImageFilter {

    /**
     * For each eye, s = distance to the left focus + distance to the right focus. When s <
     * 3*radius, alpha = 1 - scaleRatio*(s/(3*radius) - 1)^2, and the sample moves to centre +
     * alpha*offset. For example, with radius 0.1, scaleRatio 0.5 and s 0.15: (0.5 - 1)^2 = 0.25,
     * so alpha = 0.875 and the lookup lands nearer the centre, which magnifies. At s = 3*radius
     * alpha is 1, so the edge is seamless. A radius of 0 never passes the test. The right-eye warp
     * starts from the left-eye result.
     */
    private static final String EllipseFragmentShader = " precision mediump float;\n" +
            " \n" +
            " varying mediump vec2 textureCoordinate;\n" +
            " \n" +
            " uniform sampler2D inputImageTexture;\n" +
            " \n" +
            " uniform mediump float scaleRatio;\n" +
            " uniform mediump float leftRadius;\n" +
            " uniform mediump float rightRadius;\n" +
            " uniform mediump vec2 leftEyeLeftFocusPoint;\n" +
            " uniform mediump vec2 leftEyeRightFocusPoint;\n" +
            " uniform mediump vec2 rightEyeLeftFocusPoint;\n" +
            " uniform mediump vec2 rightEyeRightFocusPoint;\n" +
            " const mediump float EPLISON = 0.000001;\n" +
            " \n" +
            " \n" +
            " mediump vec2 warpPositionToUse(mediump vec2 leftFocusPoint, mediump vec2 rightFocusPoint, mediump vec2 currentPosition, mediump float radius, mediump float scaleRatio)\n" +
            " {\n" +
            "     mediump vec2 positionToUse = currentPosition;\n" +
            "     mediump vec2 centerPostion = (leftFocusPoint + rightFocusPoint) / vec2(2.0, 2.0);\n" +
            "     \n" +
            "     mediump vec2 dxy = currentPosition - centerPostion;\n" +
            "     \n" +
            "     mediump float leftR = distance(currentPosition, leftFocusPoint);\n" +
            "     mediump float rightR = distance(currentPosition, rightFocusPoint);\n" +
            "     \n" +
            "     if((leftR + rightR) <  3.0 * radius)\n" +
            "     {\n" +
            "         mediump float alpha = 1.0 - scaleRatio * pow((leftR + rightR) / (3.0 * radius) - 1.0, 2.0);\n" +
            "         positionToUse = centerPostion + alpha * dxy;\n" +
            "     }\n" +
            "     \n" +
            "     \n" +
            "     return positionToUse;\n" +
            "     \n" +
            " }" +
            " void main()\n" +
            " {\n" +
            "     \n" +
            "     mediump vec2 positionToUse = textureCoordinate;\n" +
            "     \n" +
            "     positionToUse = warpPositionToUse(leftEyeLeftFocusPoint, leftEyeRightFocusPoint, positionToUse, leftRadius, scaleRatio);\n" +
            "     \n" +
            "     positionToUse = warpPositionToUse(rightEyeLeftFocusPoint, rightEyeRightFocusPoint, positionToUse, rightRadius, scaleRatio);\n" +
            "     \n" +
            "     gl_FragColor = texture2D(inputImageTexture, positionToUse);\n" +
            "     \n" +
            " }";


    /**
     * This is the circular form. An eye whose centre has both coordinates below EPLISON is
     * skipped. Inside the radius, alpha = 1 - scaleRatio*(r/radius - 1)^2. For example, r =
     * radius/2 with scaleRatio 1 gives alpha 0.75.
     */
    private static final String FragmentShader = " precision mediump float;\n" +
            " \n" +
            " varying mediump vec2 textureCoordinate;\n" +
            " \n" +
            " uniform sampler2D inputImageTexture;\n" +
            " \n" +
            " uniform mediump float scaleRatio;\n" +
            " uniform mediump float radius;\n" +
            " uniform mediump vec2 leftEyeCenterPosition;\n" +
            " uniform mediump vec2 rightEyeCenterPosition;\n" +
            " const mediump float EPLISON = 0.000001;\n" +
            " \n" +
            " \n" +
            " highp vec2 warpPositionToUse(vec2 centerPostion, vec2 currentPosition, float radius, float scaleRatio)\n" +
            " {\n" +
            "     mediump vec2 positionToUse = currentPosition;\n" +
            "     \n" +
            "     mediump float dx = currentPosition.x - centerPostion.x;\n" +
            "     mediump float dy = currentPosition.y - centerPostion.y;\n" +
            "     \n" +
            "     mediump float r = distance(currentPosition, centerPostion);\n" +
            "     \n" +
            "     if(r < radius)\n" +
            "     {\n" +
            "         mediump float alpha = 1.0 - scaleRatio * pow(r / radius - 1.0, 2.0);\n" +
            "         positionToUse.x = centerPostion.x + alpha * dx;\n" +
            "         positionToUse.y = centerPostion.y + alpha * dy;\n" +
            "     }\n" +
            "     \n" +
            "     \n" +
            "     return positionToUse;\n" +
            "     \n" +
            " }" +
            " void main()\n" +
            " {\n" +
            "     \n" +
            "     mediump vec2 positionToUse = textureCoordinate;\n" +
            "     \n" +
            "     if(!(leftEyeCenterPosition.x < EPLISON && leftEyeCenterPosition.y < EPLISON))\n" +
            "     {\n" +
            "         positionToUse = warpPositionToUse(leftEyeCenterPosition, positionToUse, radius, scaleRatio);\n" +
            "     }\n" +
            "     \n" +
            "     if(!(rightEyeCenterPosition.x < EPLISON && rightEyeCenterPosition.y < EPLISON))\n" +
            "     {\n" +
            "         positionToUse = warpPositionToUse(rightEyeCenterPosition, positionToUse, radius, scaleRatio);\n" +
            "     }\n" +
            "     \n" +
            "     gl_FragColor = texture2D(inputImageTexture, positionToUse);\n" +
            "     \n" +
            " }";

    /**
     * These locations are valid only after initParam has run against mGLProgId. GL returns -1 for
     * any name the linked program does not declare.
     */
    private int mScaleRatioLoc;
    private int mRadiusLoc;
    private int mLeftEyeCenterPositionLoc;
    private int mRightEyeCenterPositionLoc;

    private int mLeftRadiusLoc;
    private int mRightRadiusLoc;

    /**
     * The stored values let initParam re-upload parameters that were set before the program
     * existed.
     */
    private float mScaleRatio;
    private float mRadius;
    private float[] mLeftEyeCenterPosition;
    private float[] mRightEyeCenterPosition;
    private float mLeftRadius;
    private float mRightRadius;

    private int mLeftEyeLeftFocusPointLoc;
    private int mLeftEyeRightFocusPointLoc;
    private int mRightEyeLeftFocusPointLoc;
    private int mRightEyeRightFocusPointLoc;

    /**
     * Focus points start at (0,0) and both radii start at 0, so the s < 0 test fails and the image
     * is unwarped until setParam supplies values.
     */
    private float[] mLeftEyeLeftFocusPoint = new float[]{0.0f, 0.0f};
    private float[] mLeftEyeRightFocusPoint = new float[]{0.0f, 0.0f};
    private float[] mRightEyeLeftFocusPoint = new float[]{0.0f, 0.0f};
    private float[] mRightEyeRightFocusPoint = new float[]{0.0f, 0.0f};

    /**
     * The vertex shader passes position and texture coordinates through unchanged, so the shader
     * works directly in texture-coordinate space.
     */
    public BigEyeFilter() {
        super("attribute vec4 position;\n" +
                "attribute vec4 inputTextureCoordinate;\n" +
                " \n" +
                "varying vec2 textureCoordinate;\n" +
                " \n" +
                "void main()\n" +
                "{\n" +
                "    gl_Position = position;\n" +
                "    textureCoordinate = inputTextureCoordinate.xy;\n" +
                "}", EllipseFragmentShader);
        try {
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {}
    }

    @Override
    public void onInit() {
        // super.onInit creates the program and sets mGLProgId. initParam looks up locations in
        // that program, so it must run afterwards.
        super.onInit();

        initParam();
    }

    private void initParam() {
        mScaleRatioLoc = GLES20.glGetUniformLocation(mGLProgId, "scaleRatio");
        // Each location is paired with an upload of the current field, so values set before init
        // still take effect.
        setFloat(mScaleRatioLoc, mScaleRatio);

        mLeftEyeLeftFocusPointLoc = GLES20.glGetUniformLocation(mGLProgId, "leftEyeLeftFocusPoint");
        setFloatVec2(mLeftEyeLeftFocusPointLoc, mLeftEyeLeftFocusPoint);

        mLeftEyeRightFocusPointLoc = GLES20.glGetUniformLocation(mGLProgId, "leftEyeRightFocusPoint");
        setFloatVec2(mLeftEyeRightFocusPointLoc, mLeftEyeRightFocusPoint);

        mRightEyeLeftFocusPointLoc = GLES20.glGetUniformLocation(mGLProgId, "rightEyeLeftFocusPoint");
        setFloatVec2(mRightEyeLeftFocusPointLoc, mRightEyeLeftFocusPoint);

        mRightEyeRightFocusPointLoc = GLES20.glGetUniformLocation(mGLProgId, "rightEyeRightFocusPoint");
        setFloatVec2(mRightEyeRightFocusPointLoc, mRightEyeRightFocusPoint);

        mLeftRadiusLoc = GLES20.glGetUniformLocation(mGLProgId, "leftRadius");
        setFloat(mLeftRadiusLoc, mLeftRadius);

        mRightRadiusLoc = GLES20.glGetUniformLocation(mGLProgId, "rightRadius");
        setFloat(mRightRadiusLoc, mRightRadius);

        // These three locations are uploaded only by the four-argument setParam, never here.
        mRadiusLoc = GLES20.glGetUniformLocation(mGLProgId, "radius");
        mLeftEyeCenterPositionLoc = GLES20.glGetUniformLocation(mGLProgId, "leftEyeCenterPosition");
        mRightEyeCenterPositionLoc = GLES20.glGetUniformLocation(mGLProgId, "rightEyeCenterPosition");
    }

    /**
     * Parameters in the circular shader's form, applied to the elliptical shader with both foci at
     * each centre and an equivalent radius. Each centre array holds x and y in the same space as
     * textureCoordinate.
     */
    public void setParam(float scaleRatio, float radius, float[] leftEyeCenterPosition, float[] rightEyeCenterPosition) {
        mScaleRatio = scaleRatio;
        setFloat(mScaleRatioLoc, mScaleRatio);

        mRadius = radius;
        setFloat(mRadiusLoc, mRadius);

        mLeftEyeCenterPosition = leftEyeCenterPosition;
        setFloatVec2(mLeftEyeCenterPositionLoc, mLeftEyeCenterPosition);

        mRightEyeCenterPosition = rightEyeCenterPosition;
        setFloatVec2(mRightEyeCenterPositionLoc, mRightEyeCenterPosition);

        // Both foci sit at the same centre, so s = 2d. For radius 0.09, eyeRadius gives 0.06 and
        // 3*0.06 = 0.18, so s < 0.18 exactly when d < 0.09. Also s/0.18 - 1 = d/0.09 - 1, which
        // reproduces the circular falloff.
        setParam(scaleRatio, eyeRadius(radius, leftEyeCenterPosition), eyeRadius(radius, rightEyeCenterPosition),
                leftEyeCenterPosition, leftEyeCenterPosition, rightEyeCenterPosition, rightEyeCenterPosition);
    }

    // With both foci at the centre, s = 2r, so a radius of 2/3 gives the circular falloff; a centre
    // at (0,0) gets radius 0, which skips that eye.
    private static float eyeRadius(float radius, float[] center) {
        // Each centre array must hold at least two values, or this throws. Because the test only
        // asks whether both coordinates are below the threshold, negative centres such as (-0.1,
        // -0.2) also disable the eye.
        return (center[0] < 0.000001f && center[1] < 0.000001f) ? 0.0f : radius * 2.0f / 3.0f;
    }

    /**
     * The arrays are stored by reference. If a caller later changes an array's contents, a later
     * initParam re-uploads the changed values.
     */
    public void setParam(float scaleRatio, float leftRadius, float rightRadius, float[] leftEyeLeftFocusPoint, float[] leftEyeRightFocusPoint, float[] rightEyeLeftFocusPoint, float[] rightEyeRightFocusPoint) {
        mScaleRatio = scaleRatio;
        setFloat(mScaleRatioLoc, mScaleRatio);

        mLeftRadius = leftRadius;
        setFloat(mLeftRadiusLoc, mLeftRadius);

        mRightRadius = rightRadius;
        setFloat(mRightRadiusLoc, mRightRadius);

        mLeftEyeLeftFocusPoint = leftEyeLeftFocusPoint;
        setFloatVec2(mLeftEyeLeftFocusPointLoc, mLeftEyeLeftFocusPoint);

        mLeftEyeRightFocusPoint = leftEyeRightFocusPoint;
        setFloatVec2(mLeftEyeRightFocusPointLoc, mLeftEyeRightFocusPoint);

        mRightEyeLeftFocusPoint = rightEyeLeftFocusPoint;
        setFloatVec2(mRightEyeLeftFocusPointLoc, mRightEyeLeftFocusPoint);

        mRightEyeRightFocusPoint = rightEyeRightFocusPoint;
        setFloatVec2(mRightEyeRightFocusPointLoc, mRightEyeRightFocusPoint);
    }
}
