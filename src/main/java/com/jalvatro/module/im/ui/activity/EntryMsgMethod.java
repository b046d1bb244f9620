/*
 * Holds the three entry constants; building each one runs the same hot-patch class reference used
 * by the listeners.
 */
package com.jalvatro.module.im.ui.activity;

import com.brivazo.hotpatch.BreakPreverified;

/**
 * 进入聊天页的方式
 */
enum EntryMsgMethod {
    CONTACT, SHARE, TALK;

    EntryMsgMethod() {
        try {
            // 热修复：打断类的预校验
            Class<BreakPreverified> hack = BreakPreverified.class;
        } catch (Throwable ignored) { }
    }
}
