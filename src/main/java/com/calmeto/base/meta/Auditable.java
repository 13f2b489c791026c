/*
 * Runtime method annotation that wraps one AuditCode, which callers must always supply.
 */
package com.calmeto.base.meta;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface Auditable {


    AuditCode value();
}
