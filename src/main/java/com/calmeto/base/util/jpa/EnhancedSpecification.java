/*
 * Turns one resolved SearchCriteria2 into a JPA predicate: the three LIKE operations wrap the
 * value in % wildcards, and every other operation falls back to DefaultSpecification.equal, which
 * also converts String values on Boolean attributes.
 */
package com.calmeto.base.util.jpa;

import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.CriteriaQuery;
import javax.persistence.criteria.Predicate;
import javax.persistence.criteria.Root;

import org.springframework.data.jpa.domain.Specification;

/**
 * EQUALITY compares the attribute with the value; STARTS_WITH, ENDS_WITH and CONTAINS match it
 * with LIKE.
 */
public class EnhancedSpecification<T> implements Specification<T> {

    private final SearchCriteria2 criteria;

    public EnhancedSpecification(SearchCriteria2 criteria) {
        this.criteria = criteria;
    }

    @Override
    public Predicate toPredicate(Root<T> root, CriteriaQuery<?> query, CriteriaBuilder builder) {
        Object value = criteria.getValue();
        switch (criteria.getOperation()) {
            case STARTS_WITH:
                // For value "ap" this builds the pattern "ap%", which matches apple and apricot in
                // the tests; ENDS_WITH puts the % before the value and CONTAINS puts one on each
                // side.
                return builder.like(root.<String>get(criteria.getKey()), value + "%");
            case ENDS_WITH:
                return builder.like(root.<String>get(criteria.getKey()), "%" + value);
            case CONTAINS:
                return builder.like(root.<String>get(criteria.getKey()), "%" + value + "%");
            default:
                return DefaultSpecification.equal(root, builder, criteria.getKey(), value);
        }
    }
}
