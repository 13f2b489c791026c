/*
 * Static guard helpers that throw when a condition fails and otherwise return or keep going. A
 * failed boolean, predicate or equality check throws IllegalArgumentException, an object that
 * should be null but isn't throws EntityExistsException, and an object that should be present but
 * is null throws EntityNotFoundException. The Callable overloads run the guarded action only after
 * the check passes and return its result. Any checked exception from that action is wrapped, so
 * callers need no throws clause.
 */
package com.calmeto.base.util;

import com.calmeto.base.util.exception.EntityExistsException;
import com.calmeto.base.util.exception.EntityNotFoundException;

import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.function.Predicate;
import java.util.function.Supplier;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class Objects2 {

    private static final Logger LOGGER = LoggerFactory.getLogger(Objects2.class);


    /**
     * The predicate gets t exactly as passed, null included, so it must handle null itself.
     */
    public static <T> void requireCondition(T t, Predicate<T> predicate, String message) {
        if (!predicate.test(t)) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void requireTrue(boolean condition, String message) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * Falls back to a fixed message for callers that pass none.
     */
    public static void requireTrue(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException("参数非法");
        }
    }


    /**
     * A non-null object means the entity already exists, and the exception names that object's
     * runtime class.
     */
    public static <T> void requireNull(T obj, String message) {
        if (obj != null) {
            throw new EntityExistsException(obj.getClass(), message);
        }
    }

    /**
     * The supplier is only evaluated when the check fails, and the callable never runs if obj is
     * non-null.
     */
    public static <T1, T2> T2 requireNull(T1 obj, Supplier<String> messageSupplier, Callable<T2> callable) {
        if (obj != null) {
            throw new EntityExistsException(obj.getClass(), messageSupplier.get());
        }
        // RuntimeExceptions from the callable pass through unchanged, and checked ones become
        // IllegalStateException with the original kept as the cause.
        try {
            return callable.call();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }


    /**
     * @param obj     待判断的对象如果为null
     * @param message 抛出异常提示语~
     * @param <T1>    泛型1 代表 需要判断的对象类型
     * @param <T2>    泛型2 代表 do something 等待执行脚本的返回值类型
     * @return 返回值
     * @throws EntityExistsException 异常
     * @return T2
     */
    public static <T1, T2> T2 requireNull(T1 obj, String message, Callable<T2> callable) {

        if (obj != null) {
            throw new EntityExistsException(obj.getClass(), message);
        }
        try {
            return callable.call();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }


    /**
     * The message supplier is only called when obj is null, and obj is returned so the check can
     * sit inline in an assignment.
     */
    public static <T> T requireNonNull(T obj, Class<?> clazz, Supplier<String> messageSupplier) {
        if (null == obj) {
            throw new EntityNotFoundException(clazz, messageSupplier.get());
        }
        return obj;
    }

    /**
     * The third argument is passed to the exception as the missing entity's id, not as a free
     * message.
     */
    public static <T> T requireNonNull(T obj, Class<?> clazz, String id) {
        if (null == obj) {
            throw new EntityNotFoundException(clazz, id);
        }
        return obj;
    }


    public static <T> T requireNonNull(T obj, String message) {
        if (null == obj) {
            throw new EntityNotFoundException(message);
        }
        return obj;
    }

    /**
     * Objects.equals treats two nulls as equal, so requireEqual(null, null) passes and (null, x)
     * fails.
     */
    public static <T> void requireEqual(T obj1, T obj2) {
        if (!Objects.equals(obj1, obj2)) {
            throw new IllegalArgumentException("要更新的数据出现不一致，请检查输入参数");
        }
    }

    public static <T> void requireEqual(T obj1, T obj2, String message) {
        if (!Objects.equals(obj1, obj2)) {
            throw new IllegalArgumentException(message);
        }
    }

    public static <T> void requireEqual(T obj1, T obj2, Supplier<String> messageSupplier) {
        if (!Objects.equals(obj1, obj2)) {
            throw new IllegalArgumentException(messageSupplier.get());
        }
    }

    /**
     * Runs the callable only when both values are equal, and wraps checked exceptions the same way
     * as requireNull.
     */
    public static <T1, T2> T2 requireEqual(T1 obj1, T1 obj2, Callable<T2> callable) {
        if (!Objects.equals(obj1, obj2)) {
            throw new IllegalArgumentException("要更新的数据出现不一致，请检查输入参数");
        }
        try {
            return callable.call();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static <T1, T2> T2 requireEqual(T1 obj1, T1 obj2, Supplier<String> messageSupplier, Callable<T2> callable) {
        if (!Objects.equals(obj1, obj2)) {
            throw new IllegalArgumentException(messageSupplier.get());
        }
        try {
            return callable.call();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }


}
