/*
 * Abstract base for events that carry an enum tag. Each subclass returns its own typed enum from
 * getEvent.
 */
package com.jalvatro.module.im.nova.event;

public abstract class BaseEvent {
    private Enum event;

    protected BaseEvent(Enum event) {
        this.event = event;
    }

    public abstract Enum getEvent();

}
