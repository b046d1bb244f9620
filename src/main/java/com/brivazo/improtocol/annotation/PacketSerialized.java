package com.brivazo.improtocol.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a packet field that is written to (or read from) the byte stream. serialId gives the
 * field's place in the stream, counting from 1 with no gaps; a collection field sets isCollect and
 * names its element type in argumentType.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PacketSerialized {
    int serialId();

    boolean isCollect() default false;

    Class argumentType() default Object.class;
}
