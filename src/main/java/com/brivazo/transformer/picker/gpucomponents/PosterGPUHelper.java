/*
 * Applies one of the camera filter choices to a bundled image resource, off the calling thread,
 * using GPUImage. getFilterType maps each Texture2dProgram filter type to the matching blend type
 * of GPUImageFilterUtil. getPosterGPUResult decodes the resource on a new thread, builds a
 * one-filter list from that mapping and passes the filtered bitmap to the caller's callback.
 */
package com.brivazo.transformer.picker.gpucomponents;

import com.brivazo.transformersdk.util.GPUImageFilterUtil$FilterType;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.brivazo.transformer.picker.gpucomponents.gles.Texture2dProgram;
import com.brivazo.transformersdk.util.GPUImageFilterUtil;

import java.util.ArrayList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

public class PosterGPUHelper {
    public interface GPUProcessCallBack {
        void processOver(Bitmap bitmap);
    }

    /**
     * A null type throws NullPointerException at the switch; any type without a case here, DEFAULT
     * among them, maps to BLEND_NONE, the same as FILTER_NONE.
     */
    public static GPUImageFilterUtil$FilterType getFilterType(Texture2dProgram.FilterType type) {
        switch (type) {
            case FILTER_MILD:
                return GPUImageFilterUtil$FilterType.BLEND_MILD;
            case FILTER_SIERRA:
                return GPUImageFilterUtil$FilterType.BLEND_SIERRA;
            case FILTER_TOASTER:
                return GPUImageFilterUtil$FilterType.BLEND_TOASTER;
            case FILTER_AMARO:
                return GPUImageFilterUtil$FilterType.BLEND_AMARO;
            case FILTER_1977:
                return GPUImageFilterUtil$FilterType.BLEND_1977;
            case FILTER_BRANNAN:
                return GPUImageFilterUtil$FilterType.BLEND_BRANNAN;
            case FILTER_CLEAM:
                return GPUImageFilterUtil$FilterType.BLEND_CLEAM;
            case FILTER_EARLY_BIRD:
                return GPUImageFilterUtil$FilterType.BLEND_EARLYBIRD;
            case FILTER_INKWELL:
                return GPUImageFilterUtil$FilterType.BLEND_INKWELL;
            case FILTER_MEISHI:
                return GPUImageFilterUtil$FilterType.BLEND_MEISHI;
            case FILTER_ZOE:
                return GPUImageFilterUtil$FilterType.BLEND_ZOE;
            case FILTER_YOURFACE:
                return GPUImageFilterUtil$FilterType.BLEND_YOURFACE;
            case FILTER_XPROII:
                return GPUImageFilterUtil$FilterType.BLEND_XPROII;
            case MEI_FU:
                return GPUImageFilterUtil$FilterType.BLEND_MEIBAI_COLOR;
            case MEI_FU_RED:
                return GPUImageFilterUtil$FilterType.BLEND_MEIRED_COLOR;
            case FILTER_NONE:
                return GPUImageFilterUtil$FilterType.BLEND_NONE;
            default:
                return GPUImageFilterUtil$FilterType.BLEND_NONE;
        }
    }

    /**
     * Starts a new thread on each call and returns at once; the result arrives only through
     * callBack.
     */
    public static void getPosterGPUResult(final Context context, final int resId, final Texture2dProgram.FilterType filterType,
                                          final GPUProcessCallBack callBack) {
        // A resId of -1 means there is no resource, so it returns with no thread and no callback.
        if (resId == -1) return;

        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // Decodes at the image's stored pixel size with no density scaling, so a
                // 1080-pixel-wide xhdpi drawable stays 1080 wide on an xxhdpi device instead of
                // becoming 1620.
                options.inScaled = false;
                final Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resId, options);

                List<GPUImageFilter> filters = new ArrayList<GPUImageFilter>();
                // Only one filter is in the list, so response is expected once.
                filters.add(GPUImageFilterUtil.createFilterForType(context, getFilterType(filterType)));

                GPUImage.getBitmapForMultipleFilters(bitmap, filters, new GPUImage.ResponseListener<Bitmap>() {
                    @Override
                    public void response(Bitmap item) {
                        // With a null callBack the filtering still runs, but its result is
                        // dropped.
                        if (callBack != null) {
                            callBack.processOver(item);
                        }
                    }
                });
            }
        });

        thread.start();
    }
}
