package com.calmeto.base.util.exception;

/**
 * Thrown when an entity that must be absent is already there.
 */
public class EntityExistsException extends RuntimeException {

    public EntityExistsException(Class<?> clazz, String message) {
        super(clazz.getSimpleName() + ": " + message);
    }
}
