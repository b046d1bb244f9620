package com.jalvatro.module.im.biz.entity.prompt;

import java.util.Date;

/**
 * The time line shown between chat messages that are far apart in time.
 */
public class TimeLineMessage extends PromptMessageEntity {

    private Date time;

    public Date getTime() {
        return time;
    }

    public void setTime(Date time) {
        this.time = time;
    }
}
