/*
 * Builds the fixed list of camera filters offered for selection. Each entry pairs a display name
 * with a FilterType, and its position in the returned list is the index the slide adapter uses to
 * show and look it up.
 */
package com.brivazo.transformer.picker.camera.filter;

import com.brivazo.transformer.picker.gpucomponents.gles.Texture2dProgram.FilterType;

import java.util.ArrayList;
import java.util.List;

/**
 * 相机滤镜对应的资源数据提供类
 */
public class FilterDataProvide {

    /**
     * Holds the list built by the last init call; it stays null until init runs.
     */
    private List<FilterData> filterDatas;

    /**
     * Each call throws away any earlier list and builds a new one of eleven entries in fixed
     * order, with the FILTER_NONE entry always at index 0.
     */
    public List<FilterData> init() {
        filterDatas = new ArrayList<>();

        FilterData filterData = new FilterData();
        filterData.filterName = "无";
        filterData.type = FilterType.FILTER_NONE;

        filterDatas.add(filterData);

        // A new FilterData is created before each add, so every list entry is a separate object
        // even though one variable is reused.
        filterData = new FilterData();
        filterData.filterName = "美白";
        filterData.type = FilterType.MEI_FU;

        filterDatas.add(filterData);

        filterData = new FilterData();
        filterData.filterName = "红润";
        filterData.type = FilterType.MEI_FU_RED;

        filterDatas.add(filterData);

        filterData = new FilterData();
        filterData.filterName = "星空";
        filterData.type = FilterType.FILTER_MILD;

        filterDatas.add(filterData);

        filterData = new FilterData();
        filterData.filterName = "戚风";
        filterData.type = FilterType.FILTER_MEISHI;

        filterDatas.add(filterData);

        filterData = new FilterData();
        filterData.filterName = "焦糖";
        filterData.type = FilterType.FILTER_YOURFACE;

        filterDatas.add(filterData);

        filterData = new FilterData();
        filterData.filterName = "布拉格";
        filterData.type = FilterType.FILTER_XPROII;

        filterDatas.add(filterData);

        filterData = new FilterData();
        filterData.filterName = "柏林";
        filterData.type = FilterType.FILTER_EARLY_BIRD;

        filterDatas.add(filterData);

        filterData = new FilterData();
        filterData.filterName = "东京";
        filterData.type = FilterType.FILTER_BRANNAN;

        filterDatas.add(filterData);

        filterData = new FilterData();
        filterData.filterName = "派对";
        filterData.type = FilterType.FILTER_AMARO;

        filterDatas.add(filterData);

        filterData = new FilterData();
        filterData.filterName = "和风";
        filterData.type = FilterType.FILTER_INKWELL;

        filterDatas.add(filterData);

        // Returns the list held in the field itself, so changes the caller makes to it also show
        // up here.
        return filterDatas;

    }

}
