package com.brivazo.commanager.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks an interface-typed field of a component entry that the component manager fills with a new
 * instance of its implementation: the class named by implement, or the interface name + "Impl".
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ComImpl {
    String implement() default "";
}
