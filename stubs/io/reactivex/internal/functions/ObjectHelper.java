// Stand-in for RxJava 2 io.reactivex.internal.functions.ObjectHelper: argument checks
// (requireNonNull handed on to java.util.Objects).
package io.reactivex.internal.functions;

import java.util.Objects;

public final class ObjectHelper {
    public static <T> T requireNonNull(T object, String message) {
        return Objects.requireNonNull(object, message);
    }

    public static int verifyPositive(int value, String name) {
        if (value <= 0) {
            throw new IllegalArgumentException(name + " > 0 required but it was " + value);
        }
        return value;
    }
}
