package com.brivazo.transformer.picker.gpucomponents.gles;

import android.content.Context;

import jp.co.cyberagent.android.gpuimage.gpucomponents.gles.imageprocessprograms.SaturationProgram;

/**
 * Builds the program for a filter type: the adjustment types get their own program class, the
 * others the program that draws the camera frame (the named look of a camera filter is applied to
 * the taken picture, see PosterGPUHelper.getFilterType).
 */
public class Texture2dProgramFactory {

    public static Texture2dProgram getTexture2dProgram(Context context, Texture2dProgram.FilterType filterType, int width, int height) {
        switch (filterType) {
            case SATURATION_FILTER:
                return new SaturationProgram(context, width, height);
            default:
                return new Texture2dProgram(filterType);
        }
    }
}
