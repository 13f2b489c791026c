/*
 * Builds an AND-combined JPA Specification from criteria whose operation comes from the first
 * character of an operation string. Each with() call also takes a prefix and a suffix, and an
 * asterisk in them turns an equality into a contains, starts-with or ends-with match. build()
 * always adds an isDeleted=false criterion before combining.
 */
package com.calmeto.base.util.jpa;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.data.jpa.domain.Specification;
import org.springframework.data.jpa.domain.Specifications;

public class EnhancedSpecificationBuilder<T> implements SpecificationBuilder<T> {

    private static final Logger LOGGER = LoggerFactory.getLogger(EnhancedSpecificationBuilder.class);


    private List<SearchCriteria2> params;

    public EnhancedSpecificationBuilder() {
        params = new ArrayList<>();
    }


    public Specification<T> build() {

        LOGGER.trace(" params : " + params);

        /**
         * 全局条件，过滤已删除的项目
         */
        params.add(new SearchCriteria2("isDeleted", SearchOperation.EQUALITY, "false"));

        List<Specification<T>> specs = new ArrayList<>();
        params.stream().forEach(param -> {
            specs.add(new EnhancedSpecification(param));
        });

        LOGGER.trace(" specs size : " + specs.size());


        // The list can't be empty here because the isDeleted criterion was added just before.
        Specification<T> result = specs.get(0);

        result = specs.parallelStream().map(spec -> spec).reduce(result, (r, spec) -> {
            return Specifications.where(r).and(spec);
        });

        return result;
    }


    @Override
    public SpecificationBuilder with(String key, String operation, Object value, String... args) {

        if (args.length != 2) {
            throw new IllegalArgumentException("参数不合法，必须为两位");
        }

        String prefix = args[0];
        String suffix = args[1];

        // Only the first character counts, and an empty operation string throws
        // StringIndexOutOfBoundsException.
        SearchOperation op = SearchOperation.getSimpleOperation(operation.charAt(0));

        if (op != null) {
            if (op == SearchOperation.EQUALITY) {
                // Example with an equality: prefix "*" and suffix "" give ENDS_WITH, prefix "" and
                // suffix "*" give STARTS_WITH, and both give CONTAINS.
                boolean startWithAsterisk = prefix.contains("*");
                boolean endWithAsterisk = suffix.contains("*");

                if (startWithAsterisk && endWithAsterisk) {
                    op = SearchOperation.CONTAINS;
                } else if (startWithAsterisk) {
                    op = SearchOperation.ENDS_WITH;
                } else if (endWithAsterisk) {
                    op = SearchOperation.STARTS_WITH;
                }
            }
            params.add(new SearchCriteria2(key, op, value));
        }
        return this;
    }

}
