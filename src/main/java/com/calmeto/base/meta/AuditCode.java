/*
 * Runtime-retained method annotation, readable by reflection, carrying a timing switch that
 * defaults to DISABLE and an event type that defaults to NONE.
 */
package com.calmeto.base.meta;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface AuditCode {

    //    方法调用时间标记
    enum TimingMode {
        ENABLE, DISABLE
    }

    TimingMode value() default TimingMode.DISABLE;


    //    类型标记
    enum Type {
        USER_LOGIN, USER_LOGOUT, NONE
    }

    Type type() default Type.NONE;


}
