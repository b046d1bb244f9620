package com.brivazo.transformer.picker.gpucomponents.gles;

import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.util.Log;

import java.nio.FloatBuffer;

/**
 * A GL program that draws a texture onto a rectangle. Built with a FilterType, it draws the
 * camera's external (OES) texture as it is; subclasses (SaturationProgram, ...) load their own
 * shaders through the no-argument constructor and set mFilterType, mProgramHandle and the
 * locations themselves. Every method needs the GL context current on the calling thread.
 */
public class Texture2dProgram {
    private static final String TAG = "Texture2dProgram";

    /**
     * The filters the camera offers (FilterDataProvide lists them) plus the adjustment programs.
     * DEFAULT is the renderer's starting value; FILTER_NONE is the "no filter" entry.
     */
    public enum FilterType {
        DEFAULT,
        FILTER_NONE,
        FILTER_MILD,
        FILTER_SIERRA,
        FILTER_TOASTER,
        FILTER_AMARO,
        FILTER_1977,
        FILTER_BRANNAN,
        FILTER_CLEAM,
        FILTER_EARLY_BIRD,
        FILTER_INKWELL,
        FILTER_MEISHI,
        FILTER_ZOE,
        FILTER_YOURFACE,
        FILTER_XPROII,
        MEI_FU,
        MEI_FU_RED,
        SATURATION_FILTER
    }

    /**
     * Which adjustable value setRatio/getRatio address; a program reacts to the types it has.
     */
    public enum RatioType {
        Default
    }

    // Simple vertex shader, used for all programs built here.
    private static final String VERTEX_SHADER =
            "uniform mat4 uMVPMatrix;\n" +
            "uniform mat4 uTexMatrix;\n" +
            "attribute vec4 aPosition;\n" +
            "attribute vec4 aTextureCoord;\n" +
            "varying vec2 vTextureCoord;\n" +
            "void main() {\n" +
            "    gl_Position = uMVPMatrix * aPosition;\n" +
            "    vTextureCoord = (uTexMatrix * aTextureCoord).xy;\n" +
            "}\n";

    // Draws the camera's external texture unchanged.
    private static final String FRAGMENT_SHADER_EXT =
            "#extension GL_OES_EGL_image_external : require\n" +
            "precision mediump float;\n" +
            "varying vec2 vTextureCoord;\n" +
            "uniform samplerExternalOES sTexture;\n" +
            "void main() {\n" +
            "    gl_FragColor = texture2D(sTexture, vTextureCoord);\n" +
            "}\n";

    protected FilterType mFilterType;
    protected int mProgramHandle;
    protected int muMVPMatrixLoc;
    protected int muTexMatrixLoc;
    protected int maPositionLoc;
    protected int maTextureCoordLoc;
    /** The target textures are bound to when drawn: GL_TEXTURE_2D unless the program draws the camera. */
    protected int mDefaultTextureTarget = GLES20.GL_TEXTURE_2D;
    /** The adjustable value of the program (0..1 as given to setRatio, unless a subclass maps it). */
    protected float mRatio;
    protected int mTexWidth;
    protected int mTexHeight;

    /**
     * For subclasses, which create their own program.
     */
    protected Texture2dProgram() {
    }

    /**
     * Builds the program that draws the camera's external texture, tagged with filterType.
     */
    public Texture2dProgram(FilterType filterType) {
        mFilterType = filterType;
        mDefaultTextureTarget = GLES11Ext.GL_TEXTURE_EXTERNAL_OES;
        mProgramHandle = GlUtil.createProgram(VERTEX_SHADER, FRAGMENT_SHADER_EXT);
        if (mProgramHandle == 0) {
            throw new RuntimeException("Unable to create program");
        }
        Log.d(TAG, "Created program " + mProgramHandle + " (" + filterType + ")");
        initParams();
    }

    /**
     * Looks up the attribute and uniform locations of the linked program.
     */
    protected void initParams() {
        maPositionLoc = GLES20.glGetAttribLocation(mProgramHandle, "aPosition");
        GlUtil.checkLocation(maPositionLoc, "aPosition");
        maTextureCoordLoc = GLES20.glGetAttribLocation(mProgramHandle, "aTextureCoord");
        GlUtil.checkLocation(maTextureCoordLoc, "aTextureCoord");
        muMVPMatrixLoc = GLES20.glGetUniformLocation(mProgramHandle, "uMVPMatrix");
        GlUtil.checkLocation(muMVPMatrixLoc, "uMVPMatrix");
        muTexMatrixLoc = GLES20.glGetUniformLocation(mProgramHandle, "uTexMatrix");
        GlUtil.checkLocation(muTexMatrixLoc, "uTexMatrix");
    }

    public FilterType getFilterType() {
        return mFilterType;
    }

    /**
     * Frees the program. The context that made it must be current.
     */
    public void release() {
        Log.d(TAG, "deleting program " + mProgramHandle);
        GLES20.glDeleteProgram(mProgramHandle);
        mProgramHandle = -1;
    }

    /**
     * Creates a texture object of the kind this program draws.
     */
    public int createTextureObject() {
        return GlUtil.createTextureObject(mDefaultTextureTarget);
    }

    /**
     * Size of the incoming texture, for programs whose shaders work in texels.
     */
    public void setTexSize(int width, int height) {
        mTexWidth = width;
        mTexHeight = height;
    }

    /**
     * Sets the adjustable value (0..1) for ratioType; a program without adjustments keeps it only
     * for getRatio.
     */
    public void setRatio(RatioType ratioType, float ratio) {
        if (ratioType == RatioType.Default) {
            mRatio = ratio;
        }
    }

    public float getRatio(RatioType ratioType) {
        return ratioType == RatioType.Default ? mRatio : 0f;
    }

    /**
     * Draws vertexCount vertices of vertexBuffer from firstVertex as a triangle strip, sampling
     * textureId through texMatrix.
     */
    public void draw(float[] mvpMatrix, FloatBuffer vertexBuffer, int firstVertex, int vertexCount,
                     int coordsPerVertex, int vertexStride, float[] texMatrix, FloatBuffer texBuffer,
                     int textureId, int texStride) {
        GlUtil.checkGlError("draw start");

        GLES20.glUseProgram(mProgramHandle);
        GlUtil.checkGlError("glUseProgram");

        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(mDefaultTextureTarget, textureId);

        GLES20.glUniformMatrix4fv(muMVPMatrixLoc, 1, false, mvpMatrix, 0);
        GLES20.glUniformMatrix4fv(muTexMatrixLoc, 1, false, texMatrix, 0);

        GLES20.glEnableVertexAttribArray(maPositionLoc);
        GLES20.glVertexAttribPointer(maPositionLoc, coordsPerVertex, GLES20.GL_FLOAT, false, vertexStride, vertexBuffer);

        GLES20.glEnableVertexAttribArray(maTextureCoordLoc);
        GLES20.glVertexAttribPointer(maTextureCoordLoc, 2, GLES20.GL_FLOAT, false, texStride, texBuffer);

        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, firstVertex, vertexCount);
        GlUtil.checkGlError("glDrawArrays");

        GLES20.glDisableVertexAttribArray(maPositionLoc);
        GLES20.glDisableVertexAttribArray(maTextureCoordLoc);
        GLES20.glBindTexture(mDefaultTextureTarget, 0);
        GLES20.glUseProgram(0);
    }
}
