/*
 * Parsed response holding input categories, each with a name, an id and a list of tag types. Both
 * list getters guard against a missing list, but they differ in how. Result hands back a fresh
 * empty list on each call, while InputCategoryData stores its empty list so later additions
 * persist.
 */
package com.brivazo.transformer.data;

import com.brivazo.transformersdk.data.TagData;

import java.util.ArrayList;
import java.util.List;

public class InputData {
    private Result result;

    public Result getResult() {
        return result;
    }

    public static class Result {
        private  java.util.List<InputCategoryData> list;
        public List<InputCategoryData> getList() {
            // When the list is missing, the caller gets a new unattached list, so anything added
            // to it is lost.
            return list==null?new ArrayList<InputCategoryData>():list;
        }
    }

    public static class InputCategoryData {
        public String name = "";
        public String categoryId = "";
        private List<TagData> tagTypeList;

        public List<TagData> getTagTypeList() {
            if (tagTypeList == null) {
                tagTypeList = new ArrayList<>();
            }
            return tagTypeList;
        }
    }
}
