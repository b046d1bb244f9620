/*
 * Gson-mapped model of one banner entry: the JSON keys icon, bkgClr, bkgAlpha and image are
 * renamed onto fields, and the other fields match by their own names. @KeepClassMembers stops
 * ProGuard from renaming those fields. Image and text parts are nested value types, and color
 * strings are parsed only when they are read.
 */
package com.brivazo.mgjpfbasesdk.banner.data;

import android.graphics.Color;

import com.google.gson.annotations.SerializedName;
import com.brivazo.mgjpfbasesdk.utils.ColorUtils;

import java.io.Serializable;

import proguard.annotation.KeepClassMembers;

/**
 * 通用banner中的单个banner数据
 */
@KeepClassMembers
public class BannerItem implements Serializable {

    /**
     * Only these four parts are set here; bgColor, bgAlpha and link keep their defaults of null, 0
     * and null.
     */
    public BannerItem(TextInfo desc, BannerImageInfo leftIcon, BannerImageInfo bgImage, BannerImageInfo closeIcon) {
        this.desc = desc;
        this.leftIcon = leftIcon;
        this.bgImage = bgImage;
        this.closeIcon = closeIcon;
    }

    @SerializedName("icon")
    private BannerImageInfo leftIcon;

    private TextInfo desc;

    @SerializedName("bkgClr")
    private String bgColor;

    @SerializedName("bkgAlpha")
    private float bgAlpha;

    @SerializedName("image")
    private BannerImageInfo bgImage;

    private String link;

    private BannerImageInfo closeIcon;

    public BannerImageInfo getIcon() {
        return leftIcon;
    }

    public TextInfo getDesc() {
        return desc;
    }

    /**
     * The raw string is parsed on every call, with Color.TRANSPARENT passed as the value to use
     * when it cannot be parsed.
     */
    public int getBgColor() {
        return ColorUtils.parseColorSafely(bgColor, Color.TRANSPARENT);
    }

    public float getBgAlpha() {
        return bgAlpha;
    }

    public BannerImageInfo getBgImage() {
        return bgImage;
    }

    public String getLink() {
        return link;
    }

    public BannerImageInfo getCloseIcon() {
        return closeIcon;
    }

    public static class BannerImageInfo {
        private String url;
        private int w;
        private int h;

        public String getUrl() {
            return url;
        }

        /**
         * @return dp
         */
        public int getWidthInDp() {
            // Integer division halves the raw value: 120 gives 60, and 75 gives 37.
            return w / 2;
        }

        public int getHeightInDp() {
            return h / 2;
        }
    }

    public static class TextInfo {
        private String str;
        @SerializedName("fontSize")
        private int textSize;

        @SerializedName("fontClr")
        private String textColor;

        private boolean marquee;

        public String getStr() {
            return str;
        }

        public int getTextSize() {
            return textSize;
        }

        /**
         * The caller supplies the fallback color, unlike getBgColor, which fixes it to
         * transparent.
         */
        public int getTextColor(int defaultColor) {
            return ColorUtils.parseColorSafely(textColor, defaultColor);
        }

        public boolean isMarquee() {
            return marquee;
        }
    }

}
