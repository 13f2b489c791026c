/*
 * Holds, in final fields, the attribute name, the resolved SearchOperation and the value that
 * EnhancedSpecification reads; because the operation is an enum, its switch needs no string
 * parsing.
 */
package com.calmeto.base.util.jpa;

/**
 * One criterion of EnhancedSpecificationBuilder, its operation already resolved.
 */
public class SearchCriteria2 {

    private final String key;
    private final SearchOperation operation;
    private final Object value;

    public SearchCriteria2(String key, SearchOperation operation, Object value) {
        this.key = key;
        this.operation = operation;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public SearchOperation getOperation() {
        return operation;
    }

    public Object getValue() {
        return value;
    }
}
