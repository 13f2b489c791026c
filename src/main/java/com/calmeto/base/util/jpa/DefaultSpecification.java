package com.calmeto.base.util.jpa;

import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.CriteriaQuery;
import javax.persistence.criteria.Path;
import javax.persistence.criteria.Predicate;
import javax.persistence.criteria.Root;

import org.springframework.data.jpa.domain.Specification;
import org.springframework.util.ClassUtils;

/**
 * Operation ":" is equality of the attribute with the value; any other operation adds no
 * restriction.
 */
public class DefaultSpecification<T> implements Specification<T> {

    private final SearchCriteria criteria;

    public DefaultSpecification(SearchCriteria criteria) {
        this.criteria = criteria;
    }

    @Override
    public Predicate toPredicate(Root<T> root, CriteriaQuery<?> query, CriteriaBuilder builder) {
        if (":".equals(criteria.getOperation())) {
            return equal(root, builder, criteria.getKey(), criteria.getValue());
        }
        return null;
    }

    /**
     * A String value on a Boolean attribute, such as the builders' isDeleted "false", is compared
     * as Boolean.valueOf(value), so that every JPA provider takes it.
     */
    static Predicate equal(Root<?> root, CriteriaBuilder builder, String key, Object value) {
        Path<Object> path = root.get(key);
        if (value instanceof String && Boolean.class == ClassUtils.resolvePrimitiveIfNecessary(path.getJavaType())) {
            value = Boolean.valueOf((String) value);
        }
        return builder.equal(path, value);
    }
}
