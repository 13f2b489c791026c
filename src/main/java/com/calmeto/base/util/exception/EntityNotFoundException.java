package com.calmeto.base.util.exception;

/**
 * Thrown when an entity that must be there is missing.
 */
public class EntityNotFoundException extends RuntimeException {

    public EntityNotFoundException(Class<?> clazz, Object id) {
        super(clazz.getSimpleName() + " not found: " + id);
    }

    public EntityNotFoundException(String message) {
        super(message);
    }
}
