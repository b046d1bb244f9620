/*
 * Adds a fourth image texture to a three-input GPU filter, using a vertex shader that passes four
 * coordinate sets through to the fragment shader. setBitmap stores three bitmaps and queues their
 * upload to texture units 3, 4 and 5 for the next draw on the GL thread. onInit looks up the
 * fourth attribute and sampler, then queues that upload again for bitmaps given before the program
 * existed. On each draw, onDrawArraysPre binds the fourth texture to unit 5 and supplies the
 * coordinate buffer that setRotation builds; onDestroy deletes that texture.
 */
package jp.co.cyberagent.android.gpuimage.jp.co.cyberagent.android.gpuimage.ins;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import jp.co.cyberagent.android.gpuimage.OpenGlUtils;
import jp.co.cyberagent.android.gpuimage.Rotation;
import jp.co.cyberagent.android.gpuimage.util.TextureRotationUtil;

public class InFourInputFilter extends InThreeInputFilter {
    private static final String VERTEX_SHADER = "" +
            "attribute vec4 position;\n" +
            "attribute vec4 inputTextureCoordinate;\n" +
            "attribute vec4 inputTextureCoordinate2;\n" +
            "attribute vec4 inputTextureCoordinate3;\n" +
            "attribute vec4 inputTextureCoordinate4;\n" +
            " \n" +
            "varying vec2 textureCoordinate;\n" +
            "varying vec2 textureCoordinate2;\n" +
            "varying vec2 textureCoordinate3;\n" +
            "varying vec2 textureCoordinate4;\n" +
            " \n" +
            "void main()\n" +
            "{\n" +
            "    gl_Position = position;\n" +
            "    textureCoordinate = inputTextureCoordinate.xy;\n" +
            "    textureCoordinate2 = inputTextureCoordinate2.xy;\n" +
            "    textureCoordinate3 = inputTextureCoordinate3.xy;\n" +
            "    textureCoordinate4 = inputTextureCoordinate4.xy;\n" +
            "}";
    /**
     * Both locations are read from the linked program in onInit and hold Java's default 0 until
     * then.
     */
    public int filterInputTextureUniform4;
    public int filterFourTextureCoordinateAttribute;
    /**
     * NO_TEXTURE marks the fourth texture as not yet uploaded, which is the only state in which
     * setBitmap's queued task loads it.
     */
    public int filterSourceTexture4 = OpenGlUtils.NO_TEXTURE;
    /**
     * Replaced on every setRotation call; the constructor builds it first, so onDrawArraysPre
     * never finds it null.
     */
    private ByteBuffer mTexture4CoordinatesBuffer;
    /**
     * The three bitmaps are kept so onInit can queue the upload again once the program exists.
     */
    private Bitmap mBitmap1;
    private Bitmap mBitmap2;
    private Bitmap mBitmap3;

    public InFourInputFilter(String vertexShader, String fragmentShader) {
        super(vertexShader, fragmentShader);
        setRotation(Rotation.NORMAL, false, false);
    }

    public InFourInputFilter(String fragmentShader) {
        this(VERTEX_SHADER, fragmentShader);
    }

    @Override
    public void onInit() {
        super.onInit();
        filterFourTextureCoordinateAttribute = GLES20.glGetAttribLocation(getProgram(), "inputTextureCoordinate4");
        filterInputTextureUniform4 = GLES20.glGetUniformLocation(getProgram(), "inputImageTexture4");
        GLES20.glEnableVertexAttribArray(filterFourTextureCoordinateAttribute);

        // Re-queues only when all three bitmaps were stored, since setBitmap dereferences each
        // one.
        if (mBitmap1 != null && mBitmap2 != null && mBitmap3 != null) {
            setBitmap(mBitmap1, mBitmap2, mBitmap3);
        }
    }

    /**
     * Each argument must be non-null because isRecycled is called on it; if any of the three is
     * recycled, nothing is stored or queued.
     */
    public void setBitmap(final Bitmap bitmap1, final Bitmap bitmap2, final Bitmap bitmap3) {
        if (bitmap1.isRecycled() || bitmap2.isRecycled() || bitmap3.isRecycled()) {
            return;
        }
        mBitmap1 = bitmap1;
        mBitmap2 = bitmap2;
        mBitmap3 = bitmap3;
        // Runs later on the GL thread, and each slot is filled only while its handle is
        // NO_TEXTURE, so a repeat call with new bitmaps leaves textures that are already loaded
        // unchanged.
        runOnDraw(new Runnable() {
            @Override
            public void run() {
                if (mFilterSourceTexture2 == OpenGlUtils.NO_TEXTURE) {
                    // bitmap1 fills the inherited second-input texture on unit 3, bitmap2 the
                    // third on unit 4, and bitmap3 this class's fourth on unit 5.
                    GLES20.glActiveTexture(GLES20.GL_TEXTURE3);
                    mFilterSourceTexture2 = OpenGlUtils.loadTexture(bitmap1, OpenGlUtils.NO_TEXTURE, false);
                }
                if (filterSourceTexture3 == OpenGlUtils.NO_TEXTURE) {
                    GLES20.glActiveTexture(GLES20.GL_TEXTURE4);
                    filterSourceTexture3 = OpenGlUtils.loadTexture(bitmap2, OpenGlUtils.NO_TEXTURE, false);
                }
                if (filterSourceTexture4 == OpenGlUtils.NO_TEXTURE) {
                    GLES20.glActiveTexture(GLES20.GL_TEXTURE5);
                    filterSourceTexture4 = OpenGlUtils.loadTexture(bitmap3, OpenGlUtils.NO_TEXTURE, false);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        GLES20.glDeleteTextures(1, new int[]{
                filterSourceTexture4
        }, 0);
        // Resetting the handle lets a later setBitmap upload the fourth texture again.
        filterSourceTexture4 = OpenGlUtils.NO_TEXTURE;
    }

    @Override
    protected void onDrawArraysPre() {
        super.onDrawArraysPre();
        GLES20.glEnableVertexAttribArray(filterFourTextureCoordinateAttribute);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE5);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, filterSourceTexture4);
        // The sampler value 5 must match the GL_TEXTURE5 unit activated two lines above, or the
        // shader samples a different texture.
        GLES20.glUniform1i(filterInputTextureUniform4, 5);
        // Rewound because glVertexAttribPointer reads from the buffer's current position.
        mTexture4CoordinatesBuffer.position(0);
        GLES20.glVertexAttribPointer(filterFourTextureCoordinateAttribute, 2, GLES20.GL_FLOAT, false, 0,
                mTexture4CoordinatesBuffer);
    }

    @Override
    public void setRotation(final Rotation rotation, final boolean flipHorizontal, final
    boolean flipVertical) {
        super.setRotation(rotation, flipHorizontal, flipVertical);
        float[] textureCords = TextureRotationUtil.getRotation(rotation, flipHorizontal, flipVertical);
        // 4 vertices × 2 floats × 4 bytes = 32 bytes; flip acts on the float view, so the byte
        // buffer itself stays at position 0.
        ByteBuffer byteBuffer = ByteBuffer.allocateDirect(4 * 2 * 4);
        byteBuffer.order(ByteOrder.nativeOrder())
                .asFloatBuffer()
                .put(textureCords)
                .flip();
        mTexture4CoordinatesBuffer = byteBuffer;
    }
}
