/*
 * Parsed sticker-page response: a result holding page categories, each carrying display fields and
 * its own sticker list. Neither getList nor getStickerList substitutes an empty list, so callers
 * must handle null. setStickerList lets a category's stickers be replaced after parsing.
 */
package com.brivazo.transformer.data;

import com.brivazo.transformersdk.data.StickerData;

import java.util.List;

public class StickerPageData {

    private Result result;

    public Result getResult() {
        return result;
    }

    public static class Result{
        List<PageCategory>list;
        public List<PageCategory> getList() {
            return list;
        }
    }

    public static class PageCategory {
        public String name = "";
        public int categoryId = -1;
        public String cover;
        public int type;
        public String author;
        public String avatar;
        public boolean needLogin;
        public boolean isHot;
        public boolean hasNew;
        private List<StickerData> stickerList;

        public List<StickerData> getStickerList() {
            return stickerList;
        }

        public void setStickerList(List<StickerData> stickerList) {
            this.stickerList = stickerList;
        }
    }
}
