/*
 * Loads emoji group configuration from an app data directory or, failing that, from the app's
 * assets, and turns emoji tags in text into image spans. The constructor reads a tab list sorted
 * by tabId, then each group's JSON file. From these it fills a static list of groups and a flat
 * list of items that maps each tag to a file path. It then compiles one regex that matches every
 * tag. The lookup methods translate a tag to its path and open it through the AssetManager or the
 * filesystem, depending on the static source flag, and cache drawables in BitmapCache. One shared
 * instance comes from getInstance and can be replaced by reFreshEmojis.
 */
package com.jalvatro.module.im.libs.emoji.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brivazo.imutils.Logger;
import com.jalvatro.module.im.biz.task.biz.entity.EmojiConfigMeta;
import com.jalvatro.module.im.libs.bitmap.BitmapConfig;
import com.jalvatro.module.im.libs.emoji.model.Emoji;
import com.jalvatro.module.im.libs.emoji.model.EmojiItem;
import com.jalvatro.module.im.libs.emoji.model.GroupConfig;
import com.jalvatro.module.im.libs.emoji.model.ItemConfig;
import com.jalvatro.module.im.ui.tools.BitmapCache;
import com.jalvatro.module.im.ui.utils.FileUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EmojiParser {
    /*emoji groups*/
    private static List<Emoji> mEmojis;
    /*emoji items for replace*/
    private List<EmojiItem> mEmojiItems;

    /*pattern to replace emoji*/
    private Pattern mPattern;

    /**
     * Used to open assets and to size drawables through SizeUtil.
     */
    private Context mContext;

    /**
     * The three DATA paths mirror the assets layout below, rooted at FileUtil.getDataFilePath()
     * plus "TSJ-IM/".
     */
    private static final String EMOJI_DATA_TABCONFIGS = FileUtil.getDataFilePath() + "TSJ-IM"+ File.separator+"emoji/tabconfigs.json";
    private static final  String EMOJI_DATA_FORMAT = FileUtil.getDataFilePath() + "TSJ-IM"+ File.separator+"emoji/group%d-%d/%s";
    private static final String EMOJI_DATA_GROUP_FORMAT = FileUtil.getDataFilePath() + "TSJ-IM"+ File.separator+"emoji/group%d-%d/group.json";

    /*emoji group config file path*/
    private static final String EMOJI_ASSETS_TABCONFIGS = "emoji/tabconfigs.json";
    /*emoji group foramt path*/
    private static final String EMOJI_ASSETS_FORMAT = "emoji/group%d-%d/%s";
    /*emoji group config detail*/
    private static final String EMOJI_ASSETS_GROUP_FORMAT = "emoji/group%d-%d/group.json";

    /*emoji type unicode*/
    public static final int EMOJI_UNICODE = 0;
    /*emoji type drawable*/
    public static final int EMOJI_IMAGE = 1;
    /*emoji type gif*/
    public static final int EMOJI_GIF = 2;

    /**
     * Volatile so that the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile EmojiParser mInstance = null;

    private static final int EOF = -1;

    private static final String TAG = "EmojiParser";

    /**
     * Chooses for every loader whether a file name is an asset path or a filesystem path; the
     * constructor sets it only after a parse succeeds.
     */
    private static boolean mIsFromAssets = false;

    private EmojiParser(Context context) {
        mContext = context;

        // Kept so that a failed rebuild can restore the static group list that other callers still
        // read.
        List<Emoji> oldEmojis = mEmojis;
        boolean fromAssets = false;
        // If any local group fails, the local load is abandoned and the assets parse starts again
        // from empty lists, so the two sources are never mixed.
        if (!parserConfigFromLocal()) {
            parserConfigFromAssets();
            fromAssets = true;
        }

        if (mEmojis == null || mEmojis.size()==0) {
            mEmojis = oldEmojis;
            throw new IllegalArgumentException("emoji config file parser failed!");
        }
        mIsFromAssets = fromAssets;

        //init pattern
        mPattern = buildPattern();
    }

    /**
     * Double-checked locking: the context of the first call is the one kept, and later contexts
     * are ignored.
     */
    public static EmojiParser getInstance(Context context) {
        if (mInstance == null) {
            synchronized (EmojiParser.class) {
                if (mInstance == null) {
                    mInstance = new EmojiParser(context);
                }
            }
        }
        return mInstance;
    }

    /**
     * Copies in 1024-byte chunks until read returns -1; the caller must close the stream.
     */
    public static byte[] toByteArray(InputStream input) throws IOException {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int n = 0;
        while (EOF != (n = input.read(buffer))) {
            output.write(buffer, 0, n);
        }
        return output.toByteArray();
    }


    public static boolean isGif(String connName) {
        if (mEmojis != null) {
            // Skips the ten characters of "emotionTag" plus the three that follow, and drops the
            // last two characters, to get the bare tag that is compared with connName.
            connName = connName.substring(connName.indexOf("emotionTag") + 13, connName.length()-2);
            for(Emoji emoji: mEmojis){
                // Only groups of type EMOJI_GIF are searched, so a tag from a static group returns
                // false.
                if(emoji.type == EMOJI_GIF){
                    for(EmojiItem emojiItem:emoji.items){
                        if(emojiItem.connName.equals(connName)){
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Rebuilds the instance from the current files; if parsing throws, the exception is printed
     * and the previous instance stays in place.
     */
    public static void reFreshEmojis(Context context) {
        synchronized (EmojiParser.class) {
            try {
                mInstance = new EmojiParser(context);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public List<Emoji> getmEmojis() {
        return mEmojis;
    }

    /**
     * replace tags to drawables
     */
    public CharSequence emoCharsequence(CharSequence c) {
        // Returns null rather than an empty span for null or empty input.
        if (TextUtils.isEmpty(c))
            return null;
        SpannableStringBuilder s = new SpannableStringBuilder(c);
        // Each tag found in the text is covered by an ImageSpan; a tag whose drawable cannot be
        // loaded stays as plain text.
        Matcher m = mPattern.matcher(c);
        while (m.find()) {
            Drawable d = getDrawable(m.group());
            if (d == null) {
                continue;
            }
            // Icons are 80% of the element size: an element size of 50 gives 40x40 bounds.
            int max = (int)(SizeUtil.getElementSize(mContext)*0.8);
            d.setBounds(0, 0, max, max);
            ImageSpan span = new ImageSpan(d, ImageSpan.ALIGN_BOTTOM);

            // Exclusive-exclusive, so text typed at either edge of a tag is not absorbed into its
            // image.
            s.setSpan(span, m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return s;
    }

    /**
     * Like emoCharsequence, for the full-screen text preview: the icons are drawn at twice the
     * element size.
     */
    public CharSequence emoCharsequenceForPreview(CharSequence c) {
        if (TextUtils.isEmpty(c))
            return null;
        SpannableStringBuilder s = new SpannableStringBuilder(c);
        Matcher m = mPattern.matcher(c);
        while (m.find()) {
            Drawable d = getDrawable(m.group());
            if (d == null) {
                continue;
            }
            // An element size of 50 gives 100x100 here.
            int max = SizeUtil.getElementSize(mContext) * 2;
            d.setBounds(0, 0, max, max);
            s.setSpan(new ImageSpan(d, ImageSpan.ALIGN_BOTTOM), m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return s;
    }

    public Drawable getDrawableEmoji(String emojiName) {
        if (TextUtils.isEmpty(emojiName)) {
            return null;
        }

        // The "_default" suffix keeps these sized drawables under a key apart from the ones cached
        // by getDrawableByFileName for the same path.
        Drawable drawable = (Drawable) BitmapCache.getInstance().get(emojiName+"_default");
        if (drawable == null) {
            try {
                if (mIsFromAssets || emojiName.contains("back")) {//切换tab时，最后一个emoji为删除按钮，图片在assets里，所以下面附加了emojiName.contains("back")条件。
                    InputStream is = mContext.getAssets().open(emojiName);
                    try {
                        drawable = Drawable.createFromStream(is, null);
                    } finally {
                        is.close();
                    }
                } else {
                    drawable = Drawable.createFromPath(emojiName);
                }
                // Nothing is cached when decoding returns null or fails, so the next call tries
                // again.
                if (drawable == null) {
                    return null;
                }
                int max = (int)(SizeUtil.getElementSize(mContext)*0.8);
                drawable.setBounds(0, 0, max, max);
                BitmapCache.getInstance().set(emojiName + "_default", drawable);
            } catch (IOException e) {
                Logger.e(TAG, "getDrawableEmoji failed:" + e);
                return null;
            } catch (OutOfMemoryError orr) {
                Logger.e(TAG, "getDrawableEmoji error:" + orr);
                return null;
            }
        }
        return drawable;
    }

    public byte[] getBytesOfGif(String connName) {
        byte[] bytes = null;
        if (!TextUtils.isEmpty(connName)) {
            // The file name is opened through the AssetManager in asset mode, otherwise with
            // FileInputStream as a filesystem path. The result is null for an empty or unknown tag, or on a read error.
            String filename = changeToFileName(connName);
            if (!TextUtils.isEmpty(filename)) {
                try {
                    InputStream inputStream = mIsFromAssets ? mContext.getAssets().open(filename) : new FileInputStream(filename);
                    if (inputStream != null) {
                        // The whole file is buffered in memory.
                        byte[] content = toByteArray(inputStream);
                        inputStream.close();
                        bytes = content;
                    }
                } catch (IOException e) {
                    Logger.e(TAG, "getDrawableEmoji failed:" + e);
                }
            }
        }
        return bytes;
    }

    /**
     * find drawable by conn name
     */
    public Drawable getDrawable(String connName) {
        if (!TextUtils.isEmpty(connName)) {
            // A known tag is turned into its path; an unknown string is tried as a file name
            // itself, so callers may pass either one.
            String filename = changeToFileName(connName);
            if (!TextUtils.isEmpty(filename)) {
                return getDrawableByFileName(filename);
            }

            return getDrawableByFileName(connName);
        }
        return null;
    }

    /**
     * find drawable by file name
     */
    public Drawable getDrawableByFileName(String fileName) {
        if (TextUtils.isEmpty(fileName))
            return null;

        // Cached under the bare file name and given no bounds here; emoCharsequence sets the
        // bounds after the lookup.
        Drawable drawable = (Drawable) BitmapCache.getInstance().get(fileName);
        if (drawable == null) {
            try {
                if (mIsFromAssets) {
                    InputStream is = mContext.getAssets().open(fileName);
                    try {
                        drawable = Drawable.createFromStream(is, null);
                    } finally {
                        is.close();
                    }
                } else {
                    drawable = Drawable.createFromPath(fileName);
                }
                // The result of createFromPath is cached as returned, whether or not it is null.
                BitmapCache.getInstance().set(fileName, drawable);
            } catch (Exception e) {
                Logger.e(TAG, "getDrawable failed:" + e);
                return null;
            } catch (OutOfMemoryError orr) {
                Logger.e(TAG, "getDrawable error:" + orr);
                return null;
            }
        }
        return drawable;
    }

    /**
     * find bitmap by conn name
     */
    public Bitmap getBitmap(String connName) {
        Bitmap bmp = null;
        if (!TextUtils.isEmpty(connName)) {
            String filename = changeToFileName(connName);
            if (!TextUtils.isEmpty(filename)) {
                try {
                    if (mIsFromAssets) {
                        InputStream is = mContext.getAssets().open(filename);
                        try {
                            bmp = BitmapFactory.decodeStream(is);
                        } finally {
                            is.close();
                        }
                    } else {
                        // Local files are first decoded with inJustDecodeBounds to read their
                        // pixel size, and that size is passed to BitmapConfig as the target.
                        // Assets are decoded directly. Bitmaps are not cached.
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inJustDecodeBounds = true;
                        BitmapFactory.decodeFile(filename,options);
                        bmp = BitmapConfig.decodeBitmapFromFile(filename, options.outWidth,options.outHeight);
                    }
                } catch (Exception e) {
                    return null;
                } catch (OutOfMemoryError outOfMemoryError) {
                    return null;
                }
            }
        }
        return bmp;
    }

    /**
     * get filename by conn name
     */
    public String changeToFileName(String connName) {

        // Linear scan that returns the first matching item, so a tag repeated in a later group
        // resolves to the earlier group's file. TextUtils.equals makes a null tag safe.
        for (EmojiItem item : mEmojiItems) {
            if (TextUtils.equals(item.connName, connName)) {
                return item.fileName;
            }
        }

        return null;
    }

    /**
     * build pattern to replace
     */
    private Pattern buildPattern() {
        // Builds one alternation of quoted tags: items "[a]" and "[b]" give "(\Q[a]\E|\Q[b]\E)".
        // Alternatives are tried in item order, so if one tag is a prefix of another, the one
        // listed first wins.
        StringBuilder patternString = new StringBuilder(mEmojiItems.size() * 3);
        patternString.append('(');
        String connName = null;
        for (EmojiItem item : mEmojiItems) {
            connName = item.connName;
            patternString.append(Pattern.quote(connName));
            patternString.append('|');
        }
        // Swaps the trailing '|' for the closing parenthesis.
        patternString.replace(patternString.length() - 1, patternString.length(), ")");
        return Pattern.compile(patternString.toString());
    }

    /**
     * parser config from assets global config file and assets config file of each group
     */
    private void parserConfigFromAssets() {
        // Resets both lists, which also drops any partial result left by a failed local parse.
        mEmojis = new ArrayList<>();
        mEmojiItems = new ArrayList<>();

        String jsonStr = loadJSONFromAsset();
        // Returning with empty lists makes the constructor throw.
        if (jsonStr == null) {
            Logger.e(TAG, "load emoji configs from assets failed");
            return;
        }
        Type type = new TypeToken<List<EmojiConfigMeta.TabConfig>>(){}.getType();
        List<EmojiConfigMeta.TabConfig> list = new Gson().fromJson(jsonStr, type);
        //根据tabId进行排序
        Collections.sort(list, new Comparator<EmojiConfigMeta.TabConfig>() {
            @Override
            public int compare(EmojiConfigMeta.TabConfig a, EmojiConfigMeta.TabConfig b) {

                if (a.tabId > b.tabId) {
                    return 1;
                } else if (a.tabId < b.tabId) {
                    return -1;
                } else {
                    return 0;
                }
            }
        });

        Iterator<EmojiConfigMeta.TabConfig> iterator = list.iterator();
        while (iterator.hasNext()) {
            EmojiConfigMeta.TabConfig config = iterator.next();

            // A group that fails to load is skipped here, whereas the local parse stops at the
            // first failure.
            readGroupConfig(config, true);
        }
    }

    private boolean parserConfigFromLocal() {
        mEmojis = new ArrayList<>();
        mEmojiItems = new ArrayList<>();

        String jsonStr = loadJSONFromLocal();
        if (jsonStr == null) {
            return false;
        }

        Type type = new TypeToken<List<EmojiConfigMeta.TabConfig>>(){}.getType();
        List<EmojiConfigMeta.TabConfig> list = new Gson().fromJson(jsonStr, type);

        Collections.sort(list, new Comparator<EmojiConfigMeta.TabConfig>() {
            @Override
            public int compare(EmojiConfigMeta.TabConfig a, EmojiConfigMeta.TabConfig b) {

                // Same ascending-tabId order as the assets parse.
                if (a.tabId > b.tabId) {
                    return 1;
                } else if (a.tabId < b.tabId) {
                    return -1;
                } else {
                    return 0;
                }
            }
        });

        Iterator<EmojiConfigMeta.TabConfig> iterator = list.iterator();
        while (iterator.hasNext()) {
            EmojiConfigMeta.TabConfig config = iterator.next();
            // All or nothing: any unreadable or unparsable group makes the whole local source
            // count as missing.
            if (!readGroupConfig(config, false)) {
                return false;
            }
        }

        return true;
    }

    private String loadJSONFromLocal() {
        String json = null;
        try {
            byte[] bytes = FileUtil.getFileContent(EMOJI_DATA_TABCONFIGS);
            // A null file content gives null, which the constructor treats as no local
            // configuration.
            if (bytes != null) {
                json = new String(bytes, "UTF-8");
            }
        } catch (IOException ex) {
            Logger.e(TAG, "load json from local failed:" + ex);
            return null;
        }
        return json;
    }

    /**
     * load global config from assets
     */
    public String loadJSONFromAsset() {
        String json = null;
        try {
            InputStream is = mContext.getAssets().open(EMOJI_ASSETS_TABCONFIGS);
            // The buffer is sized by available() and filled by one read call, which suits the
            // assets stream used here.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }


    /**
     * read group info from each group config, from assets or local data
     */
    private boolean readGroupConfig(EmojiConfigMeta.TabConfig config, boolean isAssets) {
        // True only when the group's bytes were found and parsed into groups; any exception, or
        // IncompatibleClassChangeError, yields false.
        boolean ret = false;
        try {
            byte[] bytes = null;
            if (isAssets) {
                bytes = getGroupBytesFromAssets(config);
            } else {
                bytes = getGroupBytesFromLocal(config);
            }
            if (bytes == null)
                return false;
            String json = new String(bytes, "UTF-8");
            // The group's own JSON supplies the id, version and type used for the item paths, not
            // the tab entry.
            GroupConfig groupConfig = new Gson().fromJson(json, GroupConfig.class);
            changeGroupConfigToEmoji(groupConfig,isAssets);
            ret = true;
        } catch (IncompatibleClassChangeError incompatibleClassChangeError) {
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }

        return ret;
    }


    /**
     * change group config to emoji group
     */
    private void changeGroupConfigToEmoji(GroupConfig group,boolean isAssets) {
        //change group config to emoji and add item to items
        Emoji emoji = new Emoji();
        // Each item copies the group's id and type, which is how isGif and callers learn an item's
        // kind.
        emoji.groupId = group.groupId;
        emoji.version = group.version;
        emoji.type = group.type;
        if (isAssets) {
            emoji.icon = String.format(Locale.US, EMOJI_ASSETS_FORMAT, group.groupId, group.version, group.icon);
        } else {
            emoji.icon = String.format(Locale.US, EMOJI_DATA_FORMAT, group.groupId, group.version, group.icon);
        }
        emoji.title = group.title;
        emoji.items = new ArrayList<>();
        EmojiItem ei = null;
        for (ItemConfig item : group.emotions) {
            ei = new EmojiItem();
            ei.id = item.id;
            ei.connName = item.tag;
            if (isAssets) {
                // For example, groupId 3, version 2 and file "smile.png" in assets mode give
                // "emoji/group3-2/smile.png".
                ei.fileName = String.format(Locale.US, EMOJI_ASSETS_FORMAT, group.groupId, group.version, item.file);
            } else {
                ei.fileName = String.format(Locale.US, EMOJI_DATA_FORMAT, group.groupId, group.version, item.file);
            }
            ei.groupId = emoji.groupId;
            ei.type = emoji.type;
            emoji.items.add(ei);
            // Added both to the group and to the flat list, so the tag can be matched in text and
            // resolved to a file.
            mEmojiItems.add(ei);
        }
        mEmojis.add(emoji);
    }

    /**
     * get group config bytes from assets
     */
    private byte[] getGroupBytesFromAssets(EmojiConfigMeta.TabConfig config) {
        byte[] buffer = null;
        try {
            // The tab entry's groupId and groupVersion select the folder: group 3 at version 2
            // reads "emoji/group3-2/group.json".
            String path = String.format(Locale.US, EMOJI_ASSETS_GROUP_FORMAT, config.groupId, config.groupVersion);
            InputStream stream = mContext.getAssets().open(path);
            int size = stream.available();
            buffer = new byte[size];
            // A single read relies on available() covering the whole asset.
            stream.read(buffer);
            stream.close();
        } catch (IOException ex) {
            ex.printStackTrace();
            buffer = null;
        }

        return buffer;
    }

    /**
     * get group config bytes from local data
     */
    private byte[] getGroupBytesFromLocal(EmojiConfigMeta.TabConfig config) {
        byte[] buffer = null;

        String path = String.format(Locale.US, EMOJI_DATA_GROUP_FORMAT, config.groupId, config.groupVersion);
        // A null result makes readGroupConfig report failure for this group.
        buffer = FileUtil.getFileContent(path);
        return buffer;
    }

}
