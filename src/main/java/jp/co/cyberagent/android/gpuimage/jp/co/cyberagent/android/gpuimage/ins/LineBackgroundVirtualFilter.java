/*
 * Tilt-shift built from a blur filter followed by a band filter. In normal mode the multipass
 * blurs the input, and the band pass takes that blur as its first input and this frame's unblurred
 * texture, set through setTextureId, as its second. It mixes the two by each pixel's distance from
 * a line. In white-mask mode only the band pass draws, from the unblurred input, and lightens it
 * towards white outside the band. Setters forward to the band filter, which re-sends all its
 * uniforms on each change.
 */
package jp.co.cyberagent.android.gpuimage.jp.co.cyberagent.android.gpuimage.ins;

import android.annotation.SuppressLint;
import android.graphics.PointF;
import android.opengl.GLES20;

import java.nio.FloatBuffer;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageMultiPassFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageTwoInputFilter;
import jp.co.cyberagent.android.gpuimage.OpenGlUtils;

/**
 * Tilt-shift: keeps a straight band sharp (at any angle: 0 is horizontal, π/2 vertical) and
 * blurs the rest, the way CircleBackgroundVirtualFilter keeps an ellipse. The blur's two passes
 * and the band pass make three merged filters.
 */
public class LineBackgroundVirtualFilter extends GPUImageMultiPassFilter implements VirtualBackgroundAction {

    /**
     * Only the value 1 switches onDraw to white-mask drawing.
     */
    private int mDisplayWhiteMask;
    private final DeepGaussianBlurFilter mGaussianBlurFilter;
    private final LineSelectiveFilter mLineSelectiveFilter;

    public LineBackgroundVirtualFilter() {
        super(new DeepGaussianBlurFilter(0.7f), new LineSelectiveFilter());
        // The indices follow the constructor's argument order: blur first, band second.
        mGaussianBlurFilter = (DeepGaussianBlurFilter) mFilters.get(0);
        mLineSelectiveFilter = (LineSelectiveFilter) mFilters.get(1);
    }

    /**
     * In white-mask mode only the band pass draws, from the input; otherwise the input is blurred
     * and the band pass mixes the blur with the input.
     */
    @SuppressLint("WrongCall")
    @Override
    public void onDraw(int textureId, FloatBuffer cubeBuffer, FloatBuffer textureBuffer) {
        if (mDisplayWhiteMask == 1) {
            // super.onDraw is skipped in this branch, so queued tasks are run here.
            runPendingOnDrawTasks();
            // The band pass is merged filter 2, the last of the three, and it is drawn only once
            // everything is initialised.
            if (isInitialized() && mMergedFilters != null && mMergedFilters.size() == 3) {
                // Draws with this filter's own cube and texture buffers, not the buffers passed
                // in.
                mMergedFilters.get(2).onDraw(textureId, mGLCubeBuffer, mGLTextureBuffer);
            }
            return;
        }
        // Set before super.onDraw, so the band pass's second input is this frame's source.
        mLineSelectiveFilter.setTextureId(textureId);
        super.onDraw(textureId, cubeBuffer, textureBuffer);
    }

    /**
     * excludeRatio is half the sharp band's width and gradientRatio the width of the soft edge,
     * both in texture coordinates; angle (radians) turns the band about centerPoint.
     */
    public void setParams(float excludeRatio, float gradientRatio, float angle, PointF centerPoint) {
        mLineSelectiveFilter.setParam(excludeRatio, gradientRatio, angle, centerPoint);
    }

    @Override
    public void setDisplayWhiteMask(int displayWhiteMask) {
        mDisplayWhiteMask = displayWhiteMask;
        // Both are updated so the onDraw branch and the shader's whiteMask agree.
        mLineSelectiveFilter.setDisplayWhiteMask(displayWhiteMask);
    }

    @Override
    public void setExcludeSizeChange(float sizeRatioDelta) {
        // The delta is stored apart from excludeRatio and added at upload: 0.2 + 0.05 gives a
        // half-width of 0.25, and a later setParams keeps the delta.
        mLineSelectiveFilter.setExcludeDelta(sizeRatioDelta);
    }

    @Override
    public void setTranslation(PointF offsetPoint) {
        // The offset is added to the centre at upload time, so the stored centre is left as it
        // was.
        mLineSelectiveFilter.setTransfer(offsetPoint);
    }

    /** Clamped to 0.001..0.999, as for the circle. */
    @Override
    public void setBlurSize(float blurSize) {
        // For example, 1.5 becomes 0.999 and 0 becomes 0.001.
        mGaussianBlurFilter.setBlurSize(Math.max(Math.min(blurSize, 0.999f), 0.001f));
    }

    /**
     * First input the blurred image, second the unblurred source (the caller's texture, not
     * deleted here).
     */
    static class LineSelectiveFilter extends GPUImageTwoInputFilter {

        /**
         * distanceToLine is the perpendicular distance from the line through centerPoint, measured
         * along the normal (-sin, cos). At angle 0 it is |dy|. With the defaults 0.2 and 0.1, a
         * pixel 0.25 from the line gets smoothstep(0.2, 0.3, 0.25) = 0.5, half blurred. In
         * white-mask mode, pixels outside the band move up to 60% towards white.
         */
        static final String LINE_SELECTIVE_FRAGMENT_SHADER = "" +
                "precision highp float;\n" +
                "varying vec2 textureCoordinate;\n" +
                "varying vec2 textureCoordinate2;\n" +
                "uniform sampler2D inputImageTexture;\n" +
                "uniform sampler2D inputImageTexture2;\n" +
                "uniform float excludeRatio;\n" +
                "uniform float gradientRatio;\n" +
                "uniform float angle;\n" +
                "uniform vec2 centerPoint;\n" +
                "uniform float whiteMask;\n" +
                "void main()\n" +
                "{\n" +
                "    vec4 blurred = texture2D(inputImageTexture, textureCoordinate);\n" +
                "    vec2 d = textureCoordinate - centerPoint;\n" +
                "    float distanceToLine = abs(dot(d, vec2(-sin(angle), cos(angle))));\n" +
                "    float halfWidth = max(excludeRatio, 0.0);\n" +
                "    float outside = smoothstep(halfWidth, halfWidth + max(gradientRatio, 0.001), distanceToLine);\n" +
                "    if (whiteMask > 0.5) {\n" +
                "        gl_FragColor = mix(blurred, vec4(1.0), outside * 0.6);\n" +
                "    } else {\n" +
                "        gl_FragColor = mix(texture2D(inputImageTexture2, textureCoordinate2), blurred, outside);\n" +
                "    }\n" +
                "}\n";

        /**
         * Defaults: a half-width of 0.2 and a soft edge 0.1 wide, centred on the image.
         */
        private float mExcludeRatio = 0.2f;
        private float mExcludeDelta;
        private float mGradientRatio = 0.1f;
        private float mAngle;
        /**
         * Holds the caller's PointF as passed, so later changes to that object show up at the next
         * upload.
         */
        private PointF mCenterPoint = new PointF(0.5f, 0.5f);
        private PointF mTransfer = new PointF(0f, 0f);
        /**
         * Stored as an int and sent as a float; the shader's test is whiteMask > 0.5.
         */
        private int mDisplayWhiteMask;

        private int mExcludeRatioLoc;
        private int mGradientRatioLoc;
        private int mAngleLoc;
        private int mCenterPointLoc;
        private int mWhiteMaskLoc;

        LineSelectiveFilter() {
            super(LINE_SELECTIVE_FRAGMENT_SHADER);
        }

        @Override
        public void onInit() {
            super.onInit();
            mExcludeRatioLoc = GLES20.glGetUniformLocation(getProgram(), "excludeRatio");
            mGradientRatioLoc = GLES20.glGetUniformLocation(getProgram(), "gradientRatio");
            mAngleLoc = GLES20.glGetUniformLocation(getProgram(), "angle");
            mCenterPointLoc = GLES20.glGetUniformLocation(getProgram(), "centerPoint");
            mWhiteMaskLoc = GLES20.glGetUniformLocation(getProgram(), "whiteMask");
        }

        @Override
        public void onInitialized() {
            super.onInitialized();
            // Sends the stored values once their locations are known.
            upload();
        }

        void setTextureId(int textureId) {
            // The caller's texture id becomes the second input; this filter does not create it.
            mFilterSourceTexture2 = textureId;
        }

        void setParam(float excludeRatio, float gradientRatio, float angle, PointF centerPoint) {
            mExcludeRatio = excludeRatio;
            mGradientRatio = gradientRatio;
            mAngle = angle;
            mCenterPoint = centerPoint;
            upload();
        }

        void setExcludeDelta(float delta) {
            mExcludeDelta = delta;
            upload();
        }

        void setTransfer(PointF transfer) {
            mTransfer = transfer;
            upload();
        }

        void setDisplayWhiteMask(int displayWhiteMask) {
            mDisplayWhiteMask = displayWhiteMask;
            upload();
        }

        /**
         * Each setter calls this, so every uniform is re-sent on any change.
         */
        private void upload() {
            setFloat(mExcludeRatioLoc, mExcludeRatio + mExcludeDelta);
            setFloat(mGradientRatioLoc, mGradientRatio);
            setFloat(mAngleLoc, mAngle);
            // The translation offset is added to the centre here.
            setPoint(mCenterPointLoc, new PointF(mCenterPoint.x + mTransfer.x, mCenterPoint.y + mTransfer.y));
            setFloat(mWhiteMaskLoc, mDisplayWhiteMask);
        }

        @Override
        public void onDestroy() {
            // Cleared before super.onDestroy, so the parent's cleanup sees NO_TEXTURE rather than
            // the borrowed source id.
            mFilterSourceTexture2 = OpenGlUtils.NO_TEXTURE;
            super.onDestroy();
        }
    }
}
