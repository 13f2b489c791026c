/*
 * Fluent builder contract where with() adds one criterion and build() combines them into one
 * Specification.
 */
package com.calmeto.base.util.jpa;

import org.springframework.data.jpa.domain.Specification;

public interface SpecificationBuilder<T> {

    public Specification<T> build();

    public SpecificationBuilder with(String key, String operation, Object value, String... args);
}
