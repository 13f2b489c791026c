/*
 * Fixes the behaviour of the Objects2 checks: which exception each one throws, with what message,
 * and when the given callable or message supplier runs. A callable runs only after its check
 * passes. In these cases a checked exception from the callable comes back wrapped in
 * IllegalStateException, while an unchecked one reaches the caller unchanged.
 */
package com.calmeto.base.util;

import static org.hamcrest.Matchers.containsString;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThat;
import static org.junit.Assert.fail;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Supplier;

import com.calmeto.base.util.exception.EntityExistsException;
import com.calmeto.base.util.exception.EntityNotFoundException;

import org.junit.Test;

public class Objects2Test {

    @Test
    public void requireNullThrowsForPresentObjectAndRunsCallableOnlyForNull() {
        AtomicInteger calls = new AtomicInteger();
        try {
            // A present object makes requireNull throw EntityExistsException before the callable
            // runs, as the zero count below shows; with null it returns the callable's result, 1.
            Objects2.requireNull("there", "user exists", calls::incrementAndGet);
            fail();
        } catch (EntityExistsException e) {
            assertThat(e.getMessage(), containsString("user exists"));
        }
        assertEquals(0, calls.get());
        assertEquals(Integer.valueOf(1), Objects2.requireNull(null, "user exists", calls::incrementAndGet));
    }

    @Test
    public void callableFailureReachesCaller() {
        // IOException is checked, so it comes back as the cause of an IllegalStateException; the
        // EntityNotFoundException below is unchecked and arrives as it was thrown.
        Exception cause = new java.io.IOException("down");
        try {
            Objects2.requireEqual("a", "a", () -> "differ", () -> { throw cause; });
            fail();
        } catch (IllegalStateException e) {
            assertEquals(cause, e.getCause());
        }
        try {
            Objects2.requireNull(null, "exists", () -> { throw new EntityNotFoundException("gone"); });
            fail();
        } catch (EntityNotFoundException e) {
            assertEquals("gone", e.getMessage());
        }
    }

    @Test
    public void requireNonNullReturnsObjectOrNamesClassAndId() {
        AtomicInteger calls = new AtomicInteger();
        // The supplier counts its calls, so the message is built only on failure: zero calls after
        // a non-null object, then "id 1" on the first null.
        Supplier<String> message = () -> "id " + calls.incrementAndGet();
        assertEquals("x", Objects2.requireNonNull("x", Integer.class, message));
        assertEquals(0, calls.get());
        try {
            // With a String id, the message holds both the class's simple name and the id.
            Objects2.requireNonNull(null, Integer.class, "42");
            fail();
        } catch (EntityNotFoundException e) {
            assertThat(e.getMessage(), containsString("Integer"));
            assertThat(e.getMessage(), containsString("42"));
        }
        try {
            Objects2.requireNonNull(null, Integer.class, message);
            fail();
        } catch (EntityNotFoundException e) {
            assertThat(e.getMessage(), containsString("id 1"));
        }
    }

    @Test
    public void checksThrowIllegalArgumentWithTheGivenMessage() {
        Objects2.requireEqual("a", "a", "differ");
        // Two nulls count as equal and pass.
        Objects2.requireEqual(null, null, "differ");
        Objects2.requireTrue(true, "false");
        Objects2.requireCondition(2, n -> n > 1, "small");
        String[] messages = new String[3];
        try {
            Objects2.requireEqual("a", "b", "differ");
        } catch (IllegalArgumentException e) {
            messages[0] = e.getMessage();
        }
        try {
            Objects2.requireTrue(false, "false");
        } catch (IllegalArgumentException e) {
            messages[1] = e.getMessage();
        }
        try {
            Objects2.requireCondition(1, n -> n > 1, "small");
        } catch (IllegalArgumentException e) {
            messages[2] = e.getMessage();
        }
        // Each failing check throws IllegalArgumentException whose message is exactly the given
        // text.
        assertEquals(java.util.Arrays.asList("differ", "false", "small"), java.util.Arrays.asList(messages));
    }
}
