/*
 * Holds the SQLite schema for the sticker database: the file name, the schema version, the shared
 * id column and, in nested classes, the column names and CREATE TABLE statements for three tables.
 * These tables hold sticker records, per-user sticker use records and sticker categories. Each
 * CREATE string is joined from constants at compile time and uses IF NOT EXISTS, so running it on
 * a database that already has the table changes nothing. Every table begins with the same
 * autoincrementing integer primary key, named by COLUMN_ID.
 */
package com.brivazo.transformer.utils.manager;

/**
 * Holds constants only, with no instance state. The sticker and use-record tables both have a
 * column named stickerId, and the use-record and category tables both have useCount, so a query
 * that reads two of them must prefix these names with the table. Times are stored as TEXT. In the
 * sticker table, stickerId, name, img, thumb and createTime must not be null, and stickerType
 * defaults to 0. In the category table, every column except useCount must not be null, and
 * useCount defaults to 0.
 */
public class StickerDBDefinition {

    /**
     * Name of the database; a different name addresses a different database, and the rows already
     * stored would be left behind.
     */
    static final String DATABASE_NAME = "sticker_db";
    /**
     * Primary key column shared by all three tables; the name _id is the one Android's
     * CursorAdapter expects as the row id.
     */
    static final String COLUMN_ID = "_id";
    /**
     * Current schema version, 4; the CREATE statements above describe this version, so changing a
     * column should go together with a higher number.
     */
    static final int VERSION = 4;

    /**
     * 贴纸表
     */
    static class TableSticker {

        /**
         * 表名
         */
        public static final String TABLE = "sticker";
        /**
         * 贴纸的id
         */
        public static final String COLUMN_STICKER_ID = "stickerId";
        /**
         * 贴纸的类型
         */
        public static final String COLUMN_STICKER_TYPE = "stickerType";
        /**
         * 贴纸名称
         */
        public static final String COLUMN_STICKER_NAME = "name";
        /**
         * 用于存放贴纸的图标
         */
        public static final String COLUMN_IMG = "img";
        /**
         * 贴纸图片下载到本地的路径
         */
        public static final String COLUMN_IMG_LOCAL = "imgInLocal";
        /**
         * 贴纸缩略图的url
         */
        public static final String COLUMN_THUMB = "thumb";
        /**
         * 贴纸可缩放且内容不变形部分
         */
        public static final String COLUMN_STICKER_CONTENT_INSET = "contentInset";
        /**
         * 文字贴纸的默认字体颜色
         */
        public static final String COLUMN_STICKER_TEXT_COLOR = "textColor";
        /**
         * 文字贴纸默认的最大字号
         */
        public static final String COLUMN_STICKER_MAX_TEXT_SIZE = "maxTextSize";
        /**
         * 文字贴纸默认的最小字号
         */
        public static final String COLUMN_STICKER_MIN_TEXT_SIZE = "minTextSize";

        /**
         * 文字贴纸默认显示的文字内容
         */
        public static final String COLUMN_TEXTSTICKER_DEFAULT_TEXT = "defaultText";
        /**
         * 文字贴纸默认的字号
         */
        public static final String COLUMN_TEXTSTICKER_DEFAULT_TEXT_SIZE = "defaultTextSize";
        /**
         * 文字贴纸可拉伸的区域
         */
        public static final String COLUMN_TEXTSTICKER_STRETCH_INSET = "stretchInset";
        /**
         * 创建时间
         */
        public static final String COLUMN_CREATE_TIME = "createTime";
        /**
         * 创建表的sql语句
         */
        public static final String CREATE =
                "CREATE TABLE IF NOT EXISTS " + TABLE + " ("
                        + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                        + COLUMN_STICKER_ID + " INTEGER NOT NULL, "
                        + COLUMN_STICKER_TYPE + " INTEGER DEFAULT 0, "
                        + COLUMN_STICKER_NAME + " TEXT NOT NULL, "
                        + COLUMN_IMG + " TEXT NOT NULL, "
                        + COLUMN_IMG_LOCAL + " TEXT, "
                        + COLUMN_THUMB + " TEXT NOT NULL, "
                        + COLUMN_STICKER_CONTENT_INSET + " TEXT, "
                        + COLUMN_STICKER_TEXT_COLOR + " TEXT, "
                        + COLUMN_STICKER_MAX_TEXT_SIZE + " INTEGER, "
                        + COLUMN_STICKER_MIN_TEXT_SIZE + " INTEGER, "
                        + COLUMN_TEXTSTICKER_DEFAULT_TEXT + " TEXT, "
                        + COLUMN_TEXTSTICKER_DEFAULT_TEXT_SIZE + " INTEGER, "
                        + COLUMN_TEXTSTICKER_STRETCH_INSET + " TEXT, "
                        + COLUMN_CREATE_TIME + " TEXT NOT NULL"
                        + ");";
    }

    /**
     * 贴纸使用记录表
     */
    static class TableUseRecord {

        /**
         * 表名
         */
        public static final String TABLE = "useRecord";
        /**
         * 贴纸使用的用户id
         */
        public static final String COLUMN_USER_ID = "userID";
        /**
         * 贴纸的id
         */
        public static final String COLUMN_STICKER_ID = "stickerId";
        /**
         * 贴纸的使用次数
         */
        public static final String COLUMN_USE_COUNT = "useCount";
        /**
         * 贴纸上一次使用时间
         */
        public static final String COLUMN_LAST_USE_TIME = "lastUseTime";

        /**
         * 创建表的sql语句
         */
        public static final String CREATE =
                "CREATE TABLE IF NOT EXISTS " + TABLE + " ("
                        + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                        + COLUMN_USER_ID + " TEXT NOT NULL, "
                        + COLUMN_STICKER_ID + " INTEGER NOT NULL, "
                        + COLUMN_USE_COUNT + " INTEGER NOT NULL, "
                        + COLUMN_LAST_USE_TIME + " TEXT NOT NULL"
                        + ");";
    }

    /**
     * 贴纸分类
     */
    static class TableStickerCategory {

        /**
         * 分类表
         */
        public static final String TABLE = "stickerCategoryUse";
        /**
         * 贴纸分类的id
         */
        public static final String COLUMN_SUB_CATEGORY_ID = "subCategoryId";
        /**
         * 贴纸分类是否有new标记
         */
        public static final String COLUMN_HAS_NEW = "hasNew";
        /**
         * 贴纸分类是否有hot标记
         */
        public static final String COLUMN_IS_HOT = "isHot";
        /**
         * 贴纸的主分类id
         */
        public static final String COLUMN_CATEGORY_ID = "categoryId";
        /**
         * 贴纸分类的使用次数
         */
        public static final String COLUMN_SUB_CATEGORY_USE_COUNT = "useCount";
        /**
         * 分类表图片
         */
        public static final String COLUMN_SUB_CATEGORY_IMAGE = "categoryImage";
        /**
         * 是否需要登录
         */
        public static final String COLUMN_NEED_LOGIN = "needLogin";

        /**
         * 创建表的sql语句
         */
        public static final String CREATE =
                "CREATE TABLE IF NOT EXISTS " + TABLE + " ("
                        + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                        + COLUMN_SUB_CATEGORY_ID + " INTEGER NOT NULL, "
                        + COLUMN_HAS_NEW + " INTEGER NOT NULL, "
                        + COLUMN_IS_HOT + " INTEGER NOT NULL, "
                        + COLUMN_CATEGORY_ID + " INTEGER NOT NULL, "
                        + COLUMN_NEED_LOGIN + " INTEGER NOT NULL, "
                        + COLUMN_SUB_CATEGORY_USE_COUNT + " INTEGER DEFAULT 0, "
                        + COLUMN_SUB_CATEGORY_IMAGE + " TEXT NOT NULL"
                        + ");";
    }
}
