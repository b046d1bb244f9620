/*
 * Integer ids that label background IM tasks such as image upload and contact loading. The values
 * are 1 and 3 to 7, with 2 unused.
 */
package com.jalvatro.module.im.biz.config;

public class TaskConstant {
    /** 上传图片任务标识*/
    public static final int TASK_UPLOAD_IMAGE = 1;
    /** 保存联系人数据 */
    public static final int TASK_SAVE_CONTACT_DATA = 3;
    /** 加载相册数据 */
    public static final int TASK_LOAD_ALBUM_DATA = 4;
    /** 加载联系人历史数据 */
    public static final int TASK_LOAD_CONTACT_HISTORY_DATA = 5;
    /** 添加自己到群组 */
    public static final int TASK_JOIN_GROUP = 6;
    /** 加载联系人数据 */
    public static final int TASK_LOAD_CONTACT_DATA = 7;
}
