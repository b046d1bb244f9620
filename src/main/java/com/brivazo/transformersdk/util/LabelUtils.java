/*
 * Derives a label key from an image URL's file name and looks it up in a map of label lists. The
 * key is the file name with its extension cut off and with everything from the first underscore
 * removed.
 */
package com.brivazo.transformersdk.util;

import android.text.TextUtils;

import com.brivazo.transformersdk.label.model.LabelData;

import java.util.List;
import java.util.Map;

public class LabelUtils {
    public LabelUtils(){}
    
    /**
     * 传入源图像Url， 获取到对应的标签
     * 
     * @param imageUrl 源图像地址
     * @param labels 以label key为键的标签Map
     * @return List<LabelData>
     */
    public static List<LabelData> getImageLabels(String imageUrl, Map<String, List<LabelData>> labels) {
        if (TextUtils.isEmpty(imageUrl) || null == labels) {
            return null;
        }

        String key = getLabelKey(imageUrl);
        if (TextUtils.isEmpty(key)) {
            return null;
        }

        // Returns null when no labels are stored under the key.
        return labels.get(key);
    }

    /**
     * 从网络图片地址中，获取到对应的key
     * 
     * @param imageUrl 图片地址
     * @return label_key
     */
    public static String getLabelKey(String imageUrl) {
        if (TextUtils.isEmpty(imageUrl)) {
            return null;
        }
        
        String key = null;
        try {
            // Worked example: "img/abc_2x.png" becomes "abc_2x.png", then "abc_2x", then "abc".
            key = imageUrl.substring(
                    imageUrl.lastIndexOf("/") + 1); // 获取最后一个"/"之后的文件名
            int index = key.indexOf("."); 
            // A name with no "." gives index -1, so substring throws and the key becomes null.
            key = key.substring(0, index);
            if (key.contains("_")) {
                // 去掉"_"及其后的部分
                index = key.indexOf("_");
                key = key.substring(0, index);
            }
        } catch (StringIndexOutOfBoundsException e) {
            e.printStackTrace();
            key = null;
        }

        return key;
    }
}
