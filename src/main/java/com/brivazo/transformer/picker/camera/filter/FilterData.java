/*
 * Plain holder pairing a display name with the filter type it selects.
 */
package com.brivazo.transformer.picker.camera.filter;

import com.brivazo.transformer.picker.gpucomponents.gles.Texture2dProgram.FilterType;

/**
 * 相机滤镜对应的资源数据类
 */
public class FilterData {

    public String filterName;
    public FilterType type;
}
