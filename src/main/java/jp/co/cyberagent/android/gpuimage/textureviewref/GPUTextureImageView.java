package jp.co.cyberagent.android.gpuimage.textureviewref;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.List;
import java.util.concurrent.Semaphore;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

/**
 * GPUImageView on a GLTextureView: a FrameLayout whose first child is the texture view the
 * filtered image is drawn into; further children lie on top of it.
 */
public class GPUTextureImageView extends FrameLayout {

    private GLTextureView mGLTextureView;
    private GLTextureImage mGPUImage;
    private GPUImageFilter mFilter;

    public GPUTextureImageView(Context context) {
        this(context, null);
    }

    public GPUTextureImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGLTextureView = new GLTextureView(context, attrs);
        addView(mGLTextureView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mGPUImage = new GLTextureImage(context);
        mGPUImage.setGLTextureView(mGLTextureView);
    }

    public GLTextureImage getGPUImage() {
        return mGPUImage;
    }

    /**
     * The texture view the image is drawn into (getBitmap() reads the shown, filtered image).
     */
    public GLTextureView getGLSurfaceView() {
        return mGLTextureView;
    }

    public void setScaleType(GLTextureImage.ScaleType scaleType) {
        mGPUImage.setScaleType(scaleType);
    }

    public void setFilter(GPUImageFilter filter) {
        mFilter = filter;
        mGPUImage.setFilter(filter);
        requestRender();
    }

    public GPUImageFilter getFilter() {
        return mFilter;
    }

    public void setImage(Bitmap bitmap) {
        mGPUImage.setImage(bitmap);
    }

    public void requestRender() {
        mGLTextureView.requestRender();
    }

    public void onPause() {
        mGLTextureView.onPause();
    }

    public void onResume() {
        mGLTextureView.onResume();
    }

    /**
     * The shown (filtered) image as a width x height bitmap. Blocks until the UI thread has read
     * it, so it must be called off the UI thread. Before anything was drawn the bitmap is empty.
     */
    public Bitmap saveToBitmapSync(final int width, final int height) throws InterruptedException {
        final Bitmap[] result = new Bitmap[1];
        final Semaphore done = new Semaphore(0);
        post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (mGLTextureView.isAvailable()) {
                        result[0] = mGLTextureView.getBitmap(width, height);
                    }
                    if (result[0] == null) {
                        result[0] = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    }
                } finally {
                    done.release();
                }
            }
        });
        done.acquire();
        return result[0];
    }

    public static void getBitmapForMultipleFilters(Bitmap bitmap, List<GPUImageFilter> filters,
                                                   GPUImage.ResponseListener<Bitmap> listener) {
        GLTextureImage.getBitmapForMultipleFilters(bitmap, filters, listener);
    }
}
