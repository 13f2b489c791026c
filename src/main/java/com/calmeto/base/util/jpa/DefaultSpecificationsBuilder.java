/*
 * Gathers key, operation and value criteria and folds them into a single JPA Specification that
 * ANDs every criterion with an added isDeleted=false filter. Callers chain with() and then call
 * build() once.
 */
package com.calmeto.base.util.jpa;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.data.jpa.domain.Specification;
import org.springframework.data.jpa.domain.Specifications;

public class DefaultSpecificationsBuilder<T> implements SpecificationBuilder<T> {

    private static final Logger LOGGER = LoggerFactory.getLogger(DefaultSpecificationsBuilder.class);

    private final List<SearchCriteria> params;

    public DefaultSpecificationsBuilder( ) {
        this.params = new ArrayList<>();
    }

    /**
     * Any extra args are ignored here, and the builder is returned for chaining.
     */
    public SpecificationBuilder with(String key, String operation, Object value, String... args) {
        params.add(new SearchCriteria(key, operation, value));
        return this;
    }

    public Specification<T> build() {

        LOGGER.trace(" params : " + params);

        /**
         * 全局条件，过滤已删除的项目
         */
        params.add(new SearchCriteria("isDeleted", ":", "false"));
        // build() appends the isDeleted criterion to the shared list, so each further call to
        // build() adds one more copy.
        List<Specification<T>> specs = new ArrayList<>();
        params.stream().forEach(param -> {
            specs.add(new DefaultSpecification(param));
        });

        LOGGER.trace(" specs size : " + specs.size());

        /**
         * specs 并不为空，这里不需要检查
         */
        Specification<T> result = specs.get(0);

        // The seed is the first specification, which the stream also holds, and because AND is
        // idempotent a repeated clause doesn't change which rows match.
        result = specs.parallelStream().map(spec -> spec).reduce(result, (r, spec) -> {
            return Specifications.where(r).and(spec);
        });


        return result;
    }

}
