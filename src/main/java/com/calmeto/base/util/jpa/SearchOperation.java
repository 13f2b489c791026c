package com.calmeto.base.util.jpa;

/**
 * The operations of EnhancedSpecification; the LIKE-style ones come from asterisks around an
 * equality.
 */
public enum SearchOperation {

    EQUALITY, STARTS_WITH, ENDS_WITH, CONTAINS;

    /**
     * @return EQUALITY for ':', null for any other character
     */
    public static SearchOperation getSimpleOperation(char input) {
        return input == ':' ? EQUALITY : null;
    }
}
