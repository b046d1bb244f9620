/*
 * Holds a text's title, color string and font-size string from JSON, parsing the color and the
 * size on demand with fallbacks.
 */
package com.brivazo.mgjpfcommon.data;

import com.brivazo.mgjpfcommon.utils.LogUtils;
import com.brivazo.mgjpfcommon.utils.ResUtils;

/**
 * 文本描述的JSON描述
 */
public class TextInfo {
    public final String title;
    public final String color;
    private final String font;

    public TextInfo() {
        this(null, null, null);
    }

    public TextInfo(String title, String color, String font) {
        this.title = title;
        this.color = color;
        this.font = font;
    }

    /**
     * @return 字体大小(单位sp), 默认-1, 解析失败-1
     */
    public float getFontSizeAsSp() {
        float fontSizeAsSp = -1;
        try {
            // Example: "14" gives 14.0, while "14sp" or a null font throws, is logged in debug
            // mode and leaves -1.
            fontSizeAsSp = Float.parseFloat(font);
        } catch (Exception e) {
            LogUtils.logStackTrace(e);
        }
        return fontSizeAsSp;
    }

    /**
     * Falls back to defColor when the color string does not parse.
     */
    public int getColor(int defColor) {
        return ResUtils.parseColorSafely(this.color, defColor);
    }
}
