/*
 * Builds the directory path for one category of SDK files. It joins a fixed folder name and the
 * category's subfolder, placing them under external storage when a card is present and under the
 * app's private files directory otherwise. Type pairs each category with the relative subfolder
 * that getSavePath appends.
 */
package com.brivazo.imsdk.data.file;

import android.content.Context;
import android.os.Environment;

import com.brivazo.imutils.FileUtil;

import java.io.File;

public class IMFilePath {

    public enum Type {
        CACHE_IMAGE("cache/image"),
        CACHE_AVATAR("cache/avatar"),
        IMAGE("images"),
        AUDIO("audio"),
        MONITOR("monitor"),
        UNKNOWN("other");
        /**
         * This is a relative subfolder and may contain a slash, as in "cache/image", so it can
         * span two directory levels.
         */
        private String prefix;

        Type(String prefix) {
            this.prefix = prefix;
        }

        public String getPrefix() {
            return prefix;
        }
    }

    public static final String IM_SAVE_PATH = "MGJ-IM";

    // 获取存储地址
    public static String getSavePath(Type type, Context context) {
        String prefix = "";
        String path = "";
        prefix = type.getPrefix();
        // 检查sd卡存在
        if (FileUtil.checkSDCard()) {
            // The result always ends with a separator, so a file name can be appended directly;
            // for example, AUDIO gives <external root>/MGJ-IM/audio/.
            path = Environment.getExternalStorageDirectory().toString()
                    + File.separator + IM_SAVE_PATH
                    + File.separator + prefix + File.separator;
        } else if (context != null) {
            path = context.getFilesDir() + File.separator +
                    IM_SAVE_PATH + File.separator + prefix
                    + File.separator;
        }

        return path;
    }
}
