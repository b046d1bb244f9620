package jp.co.cyberagent.android.gpuimage.jp.co.cyberagent.android.gpuimage.ins;

import android.graphics.PointF;
import android.opengl.GLES20;

import jp.co.cyberagent.android.gpuimage.GPUImageTwoInputFilter;
import jp.co.cyberagent.android.gpuimage.OpenGlUtils;

/**
 * Keeps an ellipse around the face sharp and shows the blurred image outside it. The first input
 * is the blurred image, the second the unblurred source (setTextureId; the texture is the
 * caller's and is not deleted here). With the white mask on, the first input is drawn with the
 * outside washed white, to show the kept region.
 */
public class CircleSelectiveFilter extends GPUImageTwoInputFilter {

    public static final String CIRCLE_SELECTIVE_FRAGMENT_SHADER = "" +
            "precision highp float;\n" +
            "varying vec2 textureCoordinate;\n" +
            "varying vec2 textureCoordinate2;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "uniform sampler2D inputImageTexture2;\n" +
            "uniform float ellipseRatio;\n" +
            "uniform vec2 facePoint;\n" +
            "uniform float faceRatio;\n" +
            "uniform float excludeRadius;\n" +
            "uniform vec2 transfer;\n" +
            "uniform float whiteMask;\n" +
            "void main()\n" +
            "{\n" +
            "    vec4 blurred = texture2D(inputImageTexture, textureCoordinate);\n" +
            "    vec2 d = textureCoordinate - (facePoint + transfer);\n" +
            "    d.y *= ellipseRatio;\n" +
            "    float radius = max(faceRatio + excludeRadius, 0.0);\n" +
            "    float outside = smoothstep(radius, radius + 0.1, length(d));\n" +
            "    if (whiteMask > 0.5) {\n" +
            "        gl_FragColor = mix(blurred, vec4(1.0), outside * 0.6);\n" +
            "    } else {\n" +
            "        vec4 sharp = texture2D(inputImageTexture2, textureCoordinate2);\n" +
            "        gl_FragColor = mix(sharp, blurred, outside);\n" +
            "    }\n" +
            "}\n";

    private float mEllipseRatio = 1.0f;
    private PointF mFacePoint = new PointF(0.5f, 0.5f);
    private float mFaceRatio = 0.2f;
    private float mExcludeRadius;
    private PointF mTransfer = new PointF(0f, 0f);
    private int mDisplayWhiteMask;

    private int mEllipseRatioLoc;
    private int mFacePointLoc;
    private int mFaceRatioLoc;
    private int mExcludeRadiusLoc;
    private int mTransferLoc;
    private int mWhiteMaskLoc;

    public CircleSelectiveFilter() {
        super(CIRCLE_SELECTIVE_FRAGMENT_SHADER);
    }

    @Override
    public void onInit() {
        super.onInit();
        mEllipseRatioLoc = GLES20.glGetUniformLocation(getProgram(), "ellipseRatio");
        mFacePointLoc = GLES20.glGetUniformLocation(getProgram(), "facePoint");
        mFaceRatioLoc = GLES20.glGetUniformLocation(getProgram(), "faceRatio");
        mExcludeRadiusLoc = GLES20.glGetUniformLocation(getProgram(), "excludeRadius");
        mTransferLoc = GLES20.glGetUniformLocation(getProgram(), "transfer");
        mWhiteMaskLoc = GLES20.glGetUniformLocation(getProgram(), "whiteMask");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        setParam(mEllipseRatio, mFacePoint, mFaceRatio);
        setExcludeCircleRadius(mExcludeRadius);
        setTransfer(mTransfer);
        setDisplayWhiteMask(mDisplayWhiteMask);
    }

    /** The source (unblurred) texture read as the second input. */
    public void setTextureId(int textureId) {
        mFilterSourceTexture2 = textureId;
    }

    /**
     * ellipseRatio scales the vertical distance (above 1 makes the ellipse flatter), facePoint is
     * its centre and faceRatio its radius, both in texture coordinates.
     */
    public void setParam(float ellipseRatio, PointF facePoint, float faceRatio) {
        mEllipseRatio = ellipseRatio;
        mFacePoint = facePoint;
        mFaceRatio = faceRatio;
        setFloat(mEllipseRatioLoc, ellipseRatio);
        setPoint(mFacePointLoc, facePoint);
        setFloat(mFaceRatioLoc, faceRatio);
    }

    public void setExcludeCircleRadius(float excludeRadius) {
        mExcludeRadius = excludeRadius;
        setFloat(mExcludeRadiusLoc, excludeRadius);
    }

    public void setTransfer(PointF transfer) {
        mTransfer = transfer;
        setPoint(mTransferLoc, transfer);
    }

    public void setDisplayWhiteMask(int displayWhiteMask) {
        mDisplayWhiteMask = displayWhiteMask;
        setFloat(mWhiteMaskLoc, displayWhiteMask);
    }

    /** The second input is the caller's texture, so it is let go rather than deleted. */
    @Override
    public void onDestroy() {
        mFilterSourceTexture2 = OpenGlUtils.NO_TEXTURE;
        super.onDestroy();
    }
}
