/*
 * Declares only a default flag, true, as an implicitly static final constant.
 */
package com.brivazo.base.comservice.api;

public interface ISettingService {
    boolean ENABLE_SAVE_POST_PIC_TO_ALBUM_DEF = true;
}
