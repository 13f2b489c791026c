/*
 * Turns a single search query string into a JPA Specification for entity type T.
 */
package com.calmeto.base.util.jpa;

import org.springframework.data.jpa.domain.Specification;

public interface SpecBuildHandler<T> {

    Specification<T> generateSpec(String searchQuery);

}
