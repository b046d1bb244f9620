/*
 * Extends the four-input filter with two more samplers and textures. The five-bitmap setBitmap
 * passes the first three to the three-bitmap overload and queues uploads of the last two with
 * runOnDraw. onInit replays the remembered bitmaps after the program is set up. onDrawArraysPre
 * binds the two textures to units 6 and 7 before each draw, and onDestroy deletes them.
 */
package jp.co.cyberagent.android.gpuimage.jp.co.cyberagent.android.gpuimage.ins;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import jp.co.cyberagent.android.gpuimage.OpenGlUtils;

/**
 * Adds a fifth and sixth sampler (inputImageTexture5 and 6 on units 6 and 7) to the four-input
 * filter. The five bitmaps passed to setBitmap feed inputs 2 to 6 on units 3 to 7. The extra
 * inputs are read at the main texture coordinate.
 */
public class InSixInputFilter extends InFourInputFilter {
    /**
     * Sampler uniform locations, set in onInit.
     */
    public int filterInputTextureUniform5;
    public int filterInputTextureUniform6;
    /**
     * NO_TEXTURE means not yet uploaded. Uploads happen only in that state, so a new setBitmap
     * does not replace a loaded texture until onDestroy resets these fields.
     */
    public int filterSourceTexture5 = OpenGlUtils.NO_TEXTURE;
    public int filterSourceTexture6 = OpenGlUtils.NO_TEXTURE;
    /**
     * Kept so onInit can issue setBitmap again.
     */
    private Bitmap[] mBitmaps;

    public InSixInputFilter(String fragmentShader) {
        super(fragmentShader);
    }

    @Override
    public void onInit() {
        super.onInit();
        filterInputTextureUniform5 = GLES20.glGetUniformLocation(getProgram(), "inputImageTexture5");
        filterInputTextureUniform6 = GLES20.glGetUniformLocation(getProgram(), "inputImageTexture6");
        if (mBitmaps != null) {
            setBitmap(mBitmaps[0], mBitmaps[1], mBitmaps[2], mBitmaps[3], mBitmaps[4]);
        }
    }

    public void setBitmap(final Bitmap bitmap1, final Bitmap bitmap2, final Bitmap bitmap3,
                          final Bitmap bitmap4, final Bitmap bitmap5) {
        // Returns before anything is stored or queued if either of the last two bitmaps is
        // recycled.
        if (bitmap4.isRecycled() || bitmap5.isRecycled()) {
            return;
        }
        setBitmap(bitmap1, bitmap2, bitmap3);
        // Stored after the overload call, so onInit replays all five together.
        mBitmaps = new Bitmap[]{bitmap1, bitmap2, bitmap3, bitmap4, bitmap5};
        runOnDraw(new Runnable() {
            @Override
            public void run() {
                if (filterSourceTexture5 == OpenGlUtils.NO_TEXTURE) {
                    GLES20.glActiveTexture(GLES20.GL_TEXTURE6);
                    filterSourceTexture5 = OpenGlUtils.loadTexture(bitmap4, OpenGlUtils.NO_TEXTURE, false);
                }
                if (filterSourceTexture6 == OpenGlUtils.NO_TEXTURE) {
                    GLES20.glActiveTexture(GLES20.GL_TEXTURE7);
                    filterSourceTexture6 = OpenGlUtils.loadTexture(bitmap5, OpenGlUtils.NO_TEXTURE, false);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both names are deleted in one call. The reset to NO_TEXTURE lets a later setBitmap
        // upload again.
        GLES20.glDeleteTextures(2, new int[]{filterSourceTexture5, filterSourceTexture6}, 0);
        filterSourceTexture5 = OpenGlUtils.NO_TEXTURE;
        filterSourceTexture6 = OpenGlUtils.NO_TEXTURE;
    }

    @Override
    protected void onDrawArraysPre() {
        super.onDrawArraysPre();
        GLES20.glActiveTexture(GLES20.GL_TEXTURE6);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, filterSourceTexture5);
        // A sampler uniform takes the unit index (6), not the GL_TEXTURE6 enum.
        GLES20.glUniform1i(filterInputTextureUniform5, 6);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE7);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, filterSourceTexture6);
        GLES20.glUniform1i(filterInputTextureUniform6, 7);
    }
}
