package jp.co.cyberagent.android.gpuimage.textureviewref;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageRenderer;

/**
 * GPUImage for a GLTextureView: holds the image and the filter and hands them to the renderer
 * that draws into the view.
 */
public class GLTextureImage {

    public enum ScaleType { CENTER_INSIDE, CENTER_CROP }

    private final Context mContext;
    private final GPUImageRenderer mRenderer;
    private GLTextureView mGLTextureView;
    private GPUImageFilter mFilter;
    private Bitmap mCurrentBitmap;
    private ScaleType mScaleType = ScaleType.CENTER_CROP;

    public GLTextureImage(Context context) {
        mContext = context;
        mFilter = new GPUImageFilter();
        mRenderer = new GPUImageRenderer(mFilter);
    }

    public void setGLTextureView(GLTextureView view) {
        mGLTextureView = view;
        mGLTextureView.setEGLContextClientVersion(2);
        mGLTextureView.setRenderer(mRenderer);
        mGLTextureView.setRenderMode(GLTextureView.RENDERMODE_WHEN_DIRTY);
        mGLTextureView.requestRender();
    }

    public void requestRender() {
        if (mGLTextureView != null) {
            mGLTextureView.requestRender();
        }
    }

    public void setFilter(GPUImageFilter filter) {
        mFilter = filter;
        mRenderer.setFilter(mFilter);
        requestRender();
    }

    public GPUImageFilter getFilter() {
        return mFilter;
    }

    public void setImage(Bitmap bitmap) {
        mCurrentBitmap = bitmap;
        mRenderer.setImageBitmap(bitmap, false);
        requestRender();
    }

    /**
     * Changing the scale type drops the current image; set it again afterwards.
     */
    public void setScaleType(ScaleType scaleType) {
        mScaleType = scaleType;
        mRenderer.setScaleType(GPUImage.ScaleType.valueOf(scaleType.name()));
        deleteImage();
    }

    public ScaleType getScaleType() {
        return mScaleType;
    }

    /**
     * True while an image is set, so deleteImage has something to free.
     */
    public boolean canDeleteImage() {
        return mCurrentBitmap != null;
    }

    public void deleteImage() {
        mRenderer.deleteImage();
        mCurrentBitmap = null;
        requestRender();
    }

    public Bitmap getCurrentBitmap() {
        return mCurrentBitmap;
    }

    /**
     * Applies each filter to bitmap off screen, handing every result to listener in list order.
     */
    public static void getBitmapForMultipleFilters(Bitmap bitmap, List<GPUImageFilter> filters,
                                                   GPUImage.ResponseListener<Bitmap> listener) {
        GPUImage.getBitmapForMultipleFilters(bitmap, filters, listener);
    }
}
