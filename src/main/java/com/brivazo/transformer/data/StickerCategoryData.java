/*
 * Parsed sticker-category response: a result wrapping a list of categories. getList returns the
 * stored list as is, so it can be null. Each category defaults its id to -1 and its name to empty.
 */
package com.brivazo.transformer.data;

public class StickerCategoryData {

    private Result result;

    public Result getResult() {
        return result;
    }

    public static class Result {
        private java.util.List<Category> list;

        public java.util.List<Category> getList() {
            return list;
        }
    }

    public static class Category {
        public int categoryId = -1;

        public String name = "";
        public boolean isNew = false;
        public boolean isRecommend = false;
        public int categoryType = 0;
    }

}
