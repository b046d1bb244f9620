/*
 * Holds one brand change set as a serializable object tree. The outer object wraps a Result, and
 * the Result carries a time value and a DatabaseOperation. The DatabaseOperation keeps separate
 * add, update and delete lists of BrandTip entries, and each BrandTip stores one brand's id,
 * title, pinyin name, other name, logo and short-cut name. Apart from getResult's null fallback,
 * the methods only store and return values.
 */
package com.brivazo.transformer.picker.data;

import com.brivazo.hotpatch.BreakPreverified;

import java.io.Serializable;
import java.util.List;

/**
 * 品牌数据
 */
public class LightlyTagBrandData implements Serializable {

    /**
     * { "result": { "brand": { "add": [], "update": [], "delete": [] }, "time":
     * 1404124374 } }
     */

    private Result result;

    public LightlyTagBrandData() {
        // Referencing BreakPreverified keeps this class from being pre-verified
        try {
            Class<BreakPreverified> preverifiedClass = BreakPreverified.class;
        } catch (Throwable e) {}
    }

    /**
     * When result is null, this builds a fresh empty Result and does not store it, so each such
     * call gives a new object and changes made to it are lost. Nothing in this class assigns
     * result, so it is non-null only if something outside these methods sets it.
     */
    public Result getResult() {
        return result == null ? new Result() : result;
    }

    public static class Result implements Serializable {

        /**
         * time is stored and returned exactly as given, with no conversion, and stays 0 if never
         * set.
         */
        private long time;
        private DatabaseOperation brand;

        public Result() {
            try {
                Class<BreakPreverified> preverifiedClass = BreakPreverified.class;
            } catch (Throwable e) {}
        }

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }

        /**
         * Returns the brand field, which stays null until setBrand is called, so callers must
         * check it before reading the lists.
         */
        public DatabaseOperation getDatabaseOperation() {
            return brand;
        }

        public void setBrand(DatabaseOperation brand) {
            this.brand = brand;
        }
    }

    public static class DatabaseOperation implements Serializable {

        /**
         * All three lists start as null rather than empty, so a change set missing one of them
         * returns null from its getter and must be checked before iterating.
         */
        private List<BrandTip> update = null;
        private List<BrandTip> delete = null;
        private List<BrandTip> add = null;

        public DatabaseOperation() {
            try {
                Class<BreakPreverified> preverifiedClass = BreakPreverified.class;
            } catch (Throwable e) {}
        }

        public List<BrandTip> getUpdate() {
            return update;
        }

        public void setUpdate(List<BrandTip> update) {
            this.update = update;
        }

        public List<BrandTip> getAdd() {
            return add;
        }

        public void setAdd(List<BrandTip> add) {
            this.add = add;
        }

        public List<BrandTip> getDelete() {
            return delete;
        }

        public void setDelete(List<BrandTip> delete) {
            this.delete = delete;
        }

    }

    public static class BrandTip implements Serializable {

        /**
         * These keys equal the names of the fields below, where the id key names the field reached
         * through getBrandId and setBrandId. shortCutName has no matching key.
         */
        public static final String S_BRAND_ID = "id";
        public static final String S_TITLE = "title";
        public static final String S_PINYIN_NAME = "pinyinName";
        public static final String S_OTHER_NAME = "otherName";
        public static final String S_LOGO = "logo";

        /**
         * id stays 0 until setBrandId is called.
         */
        private int id;
        private String title;
        private String pinyinName;
        private String otherName;
        private String logo;
        private String shortCutName;

        public BrandTip() {
            try {
                Class<BreakPreverified> preverifiedClass = BreakPreverified.class;
            } catch (Throwable e) {}
        }

        public int getBrandId() {
            return id;
        }

        public void setBrandId(int brandId) {
            this.id = brandId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPinyinName() {
            return pinyinName;
        }

        public void setPinyinName(String pinyinName) {
            this.pinyinName = pinyinName;
        }

        public String getOtherName() {
            return otherName;
        }

        public void setOtherName(String otherName) {
            this.otherName = otherName;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public void setShortCutName(String shortCutName) {
            this.shortCutName = shortCutName;
        }

        public String getShortCutName() {
            return shortCutName;
        }

    }

}
