package jp.co.cyberagent.android.gpuimage.textureviewref;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.TextureView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowView;

/**
 * Test-only stand-in for the device's GPU output. Robolectric has no EGL or GLES natives, so a
 * TextureView is never available and its getBitmap() answers null. Here the texture view of a
 * GPUTextureImageView reads back the image its renderer was given, fitted into the view as the
 * renderer fits it (centred, whole, on black). The filters' shaders can't run here: the image
 * comes back without the filter.
 */
@Implements(TextureView.class)
public class ShadowGPUTextureView extends ShadowView {

    @RealObject
    private TextureView real;

    @Implementation
    protected Bitmap getBitmap() {
        Bitmap image = real.getParent() instanceof GPUTextureImageView
                ? ((GPUTextureImageView) real.getParent()).getGPUImage().getCurrentBitmap() : null;
        if (image == null || real.getWidth() <= 0 || real.getHeight() <= 0) {
            return null;
        }
        Bitmap shown = Bitmap.createBitmap(real.getWidth(), real.getHeight(), Bitmap.Config.ARGB_8888);
        shown.eraseColor(Color.BLACK);
        float scale = Math.min((float) shown.getWidth() / image.getWidth(), (float) shown.getHeight() / image.getHeight());
        Matrix fit = new Matrix();
        fit.setScale(scale, scale);
        fit.postTranslate((shown.getWidth() - image.getWidth() * scale) / 2, (shown.getHeight() - image.getHeight() * scale) / 2);
        new Canvas(shown).drawBitmap(image, fit, new Paint(Paint.FILTER_BITMAP_FLAG));
        return shown;
    }
}
