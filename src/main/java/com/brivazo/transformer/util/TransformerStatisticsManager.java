/*
 * Collects, for each id, the crop and filter choices as comma-separated codes in two maps, for
 * example id "a" mapped to "0,2". One eagerly created instance is shared. init clears both maps so
 * that a new round starts empty. The getters hand out the live maps, so entries recorded later
 * appear in them. Crop codes are recorded only for the four known crop types, and filter indexes
 * are translated by position into FilterID statistics values.
 */
package com.brivazo.transformer.util;

import android.text.TextUtils;

import com.brivazo.transformersdk.util.GPUImageFilterUtil$FilterType;

import java.util.HashMap;

/**
 * 这个类来负责GPUImage填加Filter和crop的统计汇总
 */
public class TransformerStatisticsManager {

    private static TransformerStatisticsManager sIntance = new TransformerStatisticsManager();

    private HashMap<String, String> mCropStatistics;

    private HashMap<String, String> mFilterStatistics;

    private TransformerStatisticsManager() {
        mCropStatistics = new HashMap<>();
        mFilterStatistics = new HashMap<>();
    }

    public static TransformerStatisticsManager getInstance() {
        if (sIntance == null) {
            sIntance = new TransformerStatisticsManager();
        }
        return sIntance;
    }

    /**
     * 进行统计信息的初始化
     */
    public void init() {
        if (mCropStatistics != null) {
            mCropStatistics.clear();
        } else {
            mCropStatistics = new HashMap<>();
        }
        if (mFilterStatistics != null) {
            mFilterStatistics.clear();
        } else {
            mFilterStatistics = new HashMap<>();
        }
    }

    /**
     * 根据crop埋点
     */
    public void crop(String id, int cropType) {
        // An empty id or an unknown type is ignored. For example, crop("a",0) and then crop("a",2)
        // stores "0,2", and crop("a",-1) changes nothing.
        if (!TextUtils.isEmpty(id) && isValidCropType(cropType)) {
            String typeString = mCropStatistics.get(id);
            if (TextUtils.isEmpty(typeString)) {
                typeString = Integer.valueOf(cropType).toString();
            } else {
                typeString += ("," + Integer.valueOf(cropType).toString());
            }
            mCropStatistics.put(id, typeString);
        }
    }

    /**
     * 根据filter埋点
     */
    public void filter(String id, GPUImageFilterUtil$FilterType type) {
        // Relies on the ordinals of FilterType lining up, position by position, with the
        // declaration order of FilterID.
        filter(id, type.ordinal());
    }

    public void filter(String id, int filterTypeIndex) {
        if (!TextUtils.isEmpty(id)) {
            String typeString = mFilterStatistics.get(id);
            // An index of -1 records -1. Index 1 maps to BLEND_SIERRA and records 2, and index 12
            // maps to BLEND_NONE and also records -1. An index out of range appends nothing, and
            // the existing entry is stored back unchanged.
            if (filterTypeIndex == -1 || 0 <= filterTypeIndex && filterTypeIndex < FilterID.values().length) {
                int filterID = FilterID.BLEND_NONE.value();
                if (filterTypeIndex == -1) {
                    filterID = FilterID.BLEND_NONE.value();
                } else {
                    filterID = FilterID.values()[filterTypeIndex].value();
                }

                if (TextUtils.isEmpty(typeString)) {
                    typeString = Integer.valueOf(filterID).toString();
                } else {
                    typeString += ("," + Integer.valueOf(filterID).toString());
                }
            }
            mFilterStatistics.put(id, typeString);
        }
    }

    /**
     * crop完成埋点
     */
    public void onCropComplete(int cropType) {
        if (!isValidCropType(cropType)) {
            return;
        }
        HashMap<String, Object> eventParams = new HashMap<String, Object>();
        eventParams.put("type", cropType);
    }

    /**
     * 判断crop的类型是否可用
     */
    private boolean isValidCropType(int cropType) {
        // CROP_TYPE_NONE (-1) is deliberately outside this set, so "no crop" is never recorded.
        return (cropType == CropType.CROP_TYPE_11 || cropType == CropType.CROP_TYPE_23
                || cropType == CropType.CROP_TYPE_34 || cropType == CropType.CROP_TYPE_rotate);
    }


    /**
     * crop埋点
     */
    public void onCropClicked(int cropType) {
        if (!isValidCropType(cropType)) {
            return;
        }
        HashMap<String, Object> eventParams = new HashMap<String, Object>();
        eventParams.put("type", cropType);
    }

    /**
     * get map of crop types
     */
    public HashMap<String, String> getCropStatistics() {
        // Returns the map itself, not a copy; init clears it in place, so callers holding it see
        // the clearing.
        return mCropStatistics;
    }

    /**
     * get map of filter types
     */
    public HashMap<String, String> getFilterStatistics() {
        return mFilterStatistics;
    }

    /**
     * Crop type
     */
    public static class CropType {
        public final static int CROP_TYPE_11 = 0;
        public final static int CROP_TYPE_23 = 1;
        public final static int CROP_TYPE_34 = 2;
        public final static int CROP_TYPE_rotate = 3;
        public final static int CROP_TYPE_NONE = -1;
    }


    /**
     * Filter type with statistics id
     */
    static enum FilterID {
        /**
         * The code does not follow the position: positions 0-11 give 1-12, position 12 gives -1,
         * and positions 13-19 give 14-20, so 13 is never produced.
         */
        BLEND_BRANNAN(1),
        BLEND_SIERRA(2), //sierra
        BLEND_XPROII(3),
        BLEND_AMARO(4), //amaro
        BLEND_INKWELL(5), //inkwell
        BLEND_EARLYBIRD(6), //earlybird
        BLEND_RISE(7), //rise
        BLEND_TOASTER(8), //toaster
        BLEND_1977(9), //1977
        BLEND_JAPSTYLE(10), //japstyle
        BLEND_MEISHI(11), //meishi
        BLEND_YOURFACE(12), //yourface
        BLEND_NONE(-1), //none
        BLEND_MEIYAN_WHITE(14), //beauty
        BLEND_MEIYAN_PINK(15),
        BLEND_MEIYAN_SOFTLIGHT(16),
        BLEND_MEIYAN_RED(17),
        BLEND_VIRTUAL_CIRCLE(18),
        BLEND_VIRTUAL_VERTICAL(19),
        BLEND_VIRTUAL_HORIZONTAL(20);

        final int mValue;

        private FilterID(int value) {
            mValue = value;
        }

        public int value() {
            return mValue;
        }
    }

    public static class FilterIDHelper {
        public static int convert2FilterId(GPUImageFilterUtil$FilterType type) {
            // Has no range check, unlike filter(); an ordinal of 20 or more throws
            // ArrayIndexOutOfBoundsException.
            return FilterID.values()[type.ordinal()].mValue;
        }
    }
}
