package com.jalvatro.module.im.ui.tools;

import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.jalvatro.module.im.ui.utils.FileUtil;
import com.jalvatro.module.im.ui.utils.MD5Util;
import com.jalvatro.module.im.ui.utils.ScreenUtil;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Where chat images are kept on disk and in the cache, and the size they are shown at.
 */
public class MessageImageManager {

    public static final int IMAGE_MIN_WIDTH = ScreenUtil.dp2px(69);
    public static final int IMAGE_MIN_HEIGHT = ScreenUtil.dp2px(69);
    public static final int IMAGE_MAX_WIDTH = ScreenUtil.dp2px(115);
    public static final int IMAGE_MAX_HEIGHT = ScreenUtil.dp2px(115);

    /** Image urls carry their size as "_WIDTHxHEIGHT" before the extension. */
    private static final Pattern SIZE_PATTERN = Pattern.compile("_(\\d+)x(\\d+)");
    private static final String SMALL_SUFFIX = "_small";

    private static MessageImageManager instance;

    public static synchronized MessageImageManager getInstance() {
        if (instance == null) {
            instance = new MessageImageManager();
        }
        return instance;
    }

    /**
     * Width and height an image is shown at.
     */
    public static class ImageAttr {
        private float width;
        private float height;

        public float getWidth() {
            return width;
        }

        public void setWidth(float width) {
            this.width = width;
        }

        public float getHeight() {
            return height;
        }

        public void setHeight(float height) {
            this.height = height;
        }
    }

    private String imageDir() {
        return FileUtil.getDataFilePath() + "TSJ-IM" + File.separator + "image" + File.separator;
    }

    /**
     * Local file of the full image of a url.
     */
    public String getImagePath(String url) {
        return imageDir() + MD5Util.getMD5(url == null ? "" : url);
    }

    /**
     * Local file of the reduced image of a url.
     */
    public String getSmallerImagePath(String url) {
        return getImagePath(url) + SMALL_SUFFIX;
    }

    /**
     * Url of the reduced image the server makes: the size shown in the chat, before the extension.
     */
    public String getSmallerImageLink(String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        String suffix = "_" + IMAGE_MAX_WIDTH + "x" + IMAGE_MAX_HEIGHT;
        int dot = url.lastIndexOf('.');
        int slash = url.lastIndexOf('/');
        if (dot > slash) {
            return url.substring(0, dot) + suffix + url.substring(dot);
        }
        return url + suffix;
    }

    /**
     * Cache key of the reduced image of a local path.
     */
    public String getSmallImageCachePath(String path) {
        return path + SMALL_SUFFIX;
    }

    /**
     * The size written in the url, or the minimum size when it has none.
     */
    public ImageAttr getImageAttrFromBaseUrlTsj(String url) {
        ImageAttr attr = new ImageAttr();
        attr.setWidth(IMAGE_MIN_WIDTH);
        attr.setHeight(IMAGE_MIN_HEIGHT);
        if (!TextUtils.isEmpty(url)) {
            Matcher m = SIZE_PATTERN.matcher(url);
            if (m.find()) {
                attr.setWidth(Integer.parseInt(m.group(1)));
                attr.setHeight(Integer.parseInt(m.group(2)));
            }
        }
        return fixImageAttr(attr);
    }

    /**
     * The size of a local picture, or null when it can't be read.
     */
    public ImageAttr getImageAttrFromLocalPathTsj(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        ImageAttr attr = new ImageAttr();
        attr.setWidth(options.outWidth);
        attr.setHeight(options.outHeight);
        return attr;
    }

    /**
     * Scales the size, keeping its ratio, into the bounds a chat bubble shows.
     */
    public ImageAttr fixImageAttr(ImageAttr attr) {
        float w = attr.getWidth();
        float h = attr.getHeight();
        if (w <= 0 || h <= 0) {
            attr.setWidth(IMAGE_MIN_WIDTH);
            attr.setHeight(IMAGE_MIN_HEIGHT);
            return attr;
        }
        float scale = Math.min(IMAGE_MAX_WIDTH / w, IMAGE_MAX_HEIGHT / h);
        if (scale < 1f) {
            w *= scale;
            h *= scale;
        }
        if (w < IMAGE_MIN_WIDTH && h < IMAGE_MIN_HEIGHT) {
            float up = Math.min(IMAGE_MIN_WIDTH / w, IMAGE_MIN_HEIGHT / h);
            w *= up;
            h *= up;
        }
        attr.setWidth(w);
        attr.setHeight(h);
        return attr;
    }
}
