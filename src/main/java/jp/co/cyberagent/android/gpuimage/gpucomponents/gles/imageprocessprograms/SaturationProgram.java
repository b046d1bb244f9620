/*
 * Renders a texture through a saturation fragment shader, which is read from a raw resource, and a
 * fixed vertex shader that applies the MVP and texture matrices. The constructor compiles and
 * links the program, then looks up the attribute and uniform locations against that handle.
 * setRatio only stores mRatio, and draw uploads it with the matrices and vertex data on every
 * call, so a new ratio shows on the next draw. All GL calls need a current GLES 2.0 context on the
 * calling thread.
 */
package jp.co.cyberagent.android.gpuimage.gpucomponents.gles.imageprocessprograms;

import android.content.Context;
import android.opengl.GLES20;

import com.brivazo.hotpatch.BreakPreverified;

import java.nio.FloatBuffer;

import com.belvitix.customer.R;
import com.brivazo.transformer.picker.gpucomponents.RawResourceReader;
import com.brivazo.transformer.picker.gpucomponents.gles.GlUtil;
import com.brivazo.transformer.picker.gpucomponents.gles.Texture2dProgram;

public class SaturationProgram extends Texture2dProgram {
    private int mWidth;
    private int mHeight;
    private int muRatioLoc; //饱和度的查询位置
    public SaturationProgram(Context context, int width , int height){
        try {
            Class<BreakPreverified> c = BreakPreverified.class;
        } catch (Throwable e) {}
        mWidth = width;
        mHeight = height;
        mFilterType = FilterType.SATURATION_FILTER;
        final String VERTEX_SHADER =
                "" +
                        "uniform highp mat4 uMVPMatrix;\n" +
                        "uniform highp mat4 uTexMatrix;\n" +
                        "attribute vec4 aPosition;\n" +
                        "attribute vec4 aTextureCoord;\n" +
                        "varying highp vec2 vTextureCoord;\n" +
                        "void main() {\n" +
                        "    gl_Position = uMVPMatrix * aPosition;\n" +
                        "    vTextureCoord = (uTexMatrix * aTextureCoord).xy;\n" +
                        "}\n";

        // The resource must declare a uniform named u_SaturationRatio. Otherwise muRatioLoc is -1,
        // and GL ignores glUniform1f at location -1, so the ratio never reaches the shader.
        final String FRAGMENT_SHADER = RawResourceReader.readTextFileFromRawResource(context, R.raw.adjust_saturation);
        // Create the GL program.
        mProgramHandle = GlUtil.createProgram(VERTEX_SHADER, FRAGMENT_SHADER);

        // GlUtil.createProgram yields 0 when compiling or linking fails. Throwing here stops
        // construction before any locations are looked up against an invalid handle.
        if (mProgramHandle == 0) {
            throw new RuntimeException("Unable to create program!");
        }

        // Locations belong to one linked program, so this lookup must follow createProgram.
        initParams();
    }

    //获取参数的位置
    @Override
    protected void initParams() {
        // Get a handle to the aPosition attribute.
        maPositionLoc = GLES20.glGetAttribLocation(mProgramHandle, "aPosition");
        //get a handle to the aTexCoord attribute(texture coordinates).
        maTextureCoordLoc = GLES20.glGetAttribLocation(mProgramHandle, "aTextureCoord");

        muMVPMatrixLoc =GLES20.glGetUniformLocation(mProgramHandle,"uMVPMatrix");

        muTexMatrixLoc = GLES20.glGetUniformLocation(mProgramHandle, "uTexMatrix");

        // The saturation uniform is the only location this subclass adds. The other four are
        // base-class fields used by draw.
        muRatioLoc = GLES20.glGetUniformLocation(mProgramHandle, "u_SaturationRatio");
    }

    //设置饱和度百分比
    @Override
    public void setRatio(RatioType ratioType, float ratio) {
        // Other ratio types are ignored and leave mRatio unchanged. There is no clamping: 0.75
        // gives 2*(0.25) = 0.5, and 1.2 gives 1.4.
        if (ratioType == RatioType.Default){
            // 将饱和度参数范围 0 ~ 0.5 ~ 1 映射到 -1 ~ 0 ~ 1 上
            mRatio = 2.0f * (ratio - 0.5f);
        }
    }

    @Override
    public void draw(float[] mvpMatrix, FloatBuffer vertexBuffer, int firstVertex, int vertexCount, int coordsPerVertex, int vertexStride, float[] texMatrix, FloatBuffer texBuffer, int textureId, int texStride) {
        // Select the program.
        GLES20.glUseProgram(mProgramHandle);

        // Set the texture.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        // Binds to the base class's target on unit 0, the unit the sampler reads by default.
        GLES20.glBindTexture(mDefaultTextureTarget, textureId);

        // Set the saturation ratio.
        GLES20.glUniform1f(muRatioLoc, mRatio);

        // Copy the model / view / projection matrix over.
        GLES20.glUniformMatrix4fv(muMVPMatrixLoc, 1, false, mvpMatrix, 0);

        // Copy the texture transformation matrix over.
        GLES20.glUniformMatrix4fv(muTexMatrixLoc, 1, false, texMatrix, 0);

        // Enable the "aPosition" vertex attribute.
        GLES20.glEnableVertexAttribArray(maPositionLoc);

        // Connect vertexBuffer to "aPosition".
        GLES20.glVertexAttribPointer(maPositionLoc, coordsPerVertex, GLES20.GL_FLOAT, false, vertexStride, vertexBuffer);

        // Enable the "aTextureCoord" vertex attribute.
        GLES20.glEnableVertexAttribArray(maTextureCoordLoc);

        // Connect texBuffer to "aTextureCoord".
        GLES20.glVertexAttribPointer(maTextureCoordLoc, 2, GLES20.GL_FLOAT, false, texStride, texBuffer);

        // Draw the triangle strips.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, firstVertex, vertexCount);

        // Done -- disable vertex array, texture, and program.
        GLES20.glDisableVertexAttribArray(maPositionLoc);
        GLES20.glDisableVertexAttribArray(maTextureCoordLoc);
        // Clears both the program's own target and GL_TEXTURE_2D on unit 0, so neither binding
        // carries into later draws, whichever target mDefaultTextureTarget is.
        GLES20.glBindTexture(mDefaultTextureTarget, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);

        // Unbinds the program so later GL code starts from no program in use.
        GLES20.glUseProgram(0);
    }
}
