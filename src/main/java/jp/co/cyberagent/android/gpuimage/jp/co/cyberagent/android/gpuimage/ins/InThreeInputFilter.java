/*
 * Extends the two-input filter with a third sampler and a third texture-coordinate attribute. The
 * default vertex shader passes all three coordinate sets through unchanged. setBitmap remembers
 * its two bitmaps and queues their uploads, for units 3 and 4, on the draw thread. onInit looks up
 * the new locations and replays the bitmaps. Before each draw, the third texture is bound and the
 * coordinate buffer built by setRotation is fed to the attribute.
 */
package jp.co.cyberagent.android.gpuimage.jp.co.cyberagent.android.gpuimage.ins;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import jp.co.cyberagent.android.gpuimage.GPUImageTwoInputFilter;
import jp.co.cyberagent.android.gpuimage.OpenGlUtils;
import jp.co.cyberagent.android.gpuimage.Rotation;
import jp.co.cyberagent.android.gpuimage.util.TextureRotationUtil;

/**
 * Adds a third sampler (inputImageTexture3 on texture unit 4) to the two-input filter. The two
 * bitmaps passed to setBitmap feed the second and third inputs on units 3 and 4.
 */
public class InThreeInputFilter extends GPUImageTwoInputFilter {
    /**
     * Only the xy of each coordinate attribute is passed on; the position is used as given.
     */
    private static final String VERTEX_SHADER = "" +
            "attribute vec4 position;\n" +
            "attribute vec4 inputTextureCoordinate;\n" +
            "attribute vec4 inputTextureCoordinate2;\n" +
            "attribute vec4 inputTextureCoordinate3;\n" +
            "varying vec2 textureCoordinate;\n" +
            "varying vec2 textureCoordinate2;\n" +
            "varying vec2 textureCoordinate3;\n" +
            "void main()\n" +
            "{\n" +
            "    gl_Position = position;\n" +
            "    textureCoordinate = inputTextureCoordinate.xy;\n" +
            "    textureCoordinate2 = inputTextureCoordinate2.xy;\n" +
            "    textureCoordinate3 = inputTextureCoordinate3.xy;\n" +
            "}";
    public int filterInputTextureUniform3;
    /**
     * Attribute location for the third coordinate set, looked up in onInit.
     */
    public int filterThirdTextureCoordinateAttribute;
    /**
     * NO_TEXTURE until the queued upload runs; uploads happen only in that state.
     */
    public int filterSourceTexture3 = OpenGlUtils.NO_TEXTURE;
    /**
     * Eight native-order floats (four vertices × two coordinates), rebuilt on every setRotation.
     */
    private ByteBuffer mTexture3CoordinatesBuffer;
    /**
     * Both bitmaps are remembered so onInit can queue the uploads again.
     */
    private Bitmap mBitmap1;
    private Bitmap mBitmap2;

    public InThreeInputFilter(String vertexShader, String fragmentShader) {
        super(vertexShader, fragmentShader);
        // Builds mTexture3CoordinatesBuffer, which onDrawArraysPre reads on every draw.
        setRotation(Rotation.NORMAL, false, false);
    }

    public InThreeInputFilter(String fragmentShader) {
        this(VERTEX_SHADER, fragmentShader);
    }

    @Override
    public void onInit() {
        super.onInit();
        filterThirdTextureCoordinateAttribute = GLES20.glGetAttribLocation(getProgram(), "inputTextureCoordinate3");
        filterInputTextureUniform3 = GLES20.glGetUniformLocation(getProgram(), "inputImageTexture3");
        // Enabled once here and again before each draw in onDrawArraysPre.
        GLES20.glEnableVertexAttribArray(filterThirdTextureCoordinateAttribute);
        // Replayed only when both bitmaps were stored.
        if (mBitmap1 != null && mBitmap2 != null) {
            setBitmap(mBitmap1, mBitmap2);
        }
    }

    public void setBitmap(final Bitmap bitmap1, final Bitmap bitmap2) {
        // If either bitmap is recycled, nothing is stored or queued.
        if (bitmap1.isRecycled() || bitmap2.isRecycled()) {
            return;
        }
        mBitmap1 = bitmap1;
        mBitmap2 = bitmap2;
        runOnDraw(new Runnable() {
            @Override
            public void run() {
                // The parent's second-input texture is loaded on unit 3, and only while it is
                // still unset.
                if (mFilterSourceTexture2 == OpenGlUtils.NO_TEXTURE) {
                    GLES20.glActiveTexture(GLES20.GL_TEXTURE3);
                    mFilterSourceTexture2 = OpenGlUtils.loadTexture(bitmap1, OpenGlUtils.NO_TEXTURE, false);
                }
                if (filterSourceTexture3 == OpenGlUtils.NO_TEXTURE) {
                    GLES20.glActiveTexture(GLES20.GL_TEXTURE4);
                    filterSourceTexture3 = OpenGlUtils.loadTexture(bitmap2, OpenGlUtils.NO_TEXTURE, false);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Deletes only the third texture. The reset to NO_TEXTURE lets a later setBitmap upload it
        // again.
        GLES20.glDeleteTextures(1, new int[]{filterSourceTexture3}, 0);
        filterSourceTexture3 = OpenGlUtils.NO_TEXTURE;
    }

    @Override
    protected void onDrawArraysPre() {
        super.onDrawArraysPre();
        GLES20.glEnableVertexAttribArray(filterThirdTextureCoordinateAttribute);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE4);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, filterSourceTexture3);
        // The sampler value is the unit index 4, matching GL_TEXTURE4 above.
        GLES20.glUniform1i(filterInputTextureUniform3, 4);
        // Rewound so GL reads from the first coordinate.
        mTexture3CoordinatesBuffer.position(0);
        GLES20.glVertexAttribPointer(filterThirdTextureCoordinateAttribute, 2, GLES20.GL_FLOAT, false, 0,
                mTexture3CoordinatesBuffer);
    }

    @Override
    public void setRotation(final Rotation rotation, final boolean flipHorizontal, final boolean flipVertical) {
        super.setRotation(rotation, flipHorizontal, flipVertical);
        float[] textureCords = TextureRotationUtil.getRotation(rotation, flipHorizontal, flipVertical);
        // 4 vertices × 2 coordinates × 4 bytes per float = 32 bytes.
        ByteBuffer byteBuffer = ByteBuffer.allocateDirect(4 * 2 * 4);
        // The float view is filled and flipped, while the ByteBuffer passed to GL keeps position
        // 0.
        byteBuffer.order(ByteOrder.nativeOrder()).asFloatBuffer().put(textureCords).flip();
        mTexture3CoordinatesBuffer = byteBuffer;
    }
}
