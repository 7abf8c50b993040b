/*
 * Guard helpers that throw when a condition fails, with a message built by String.format from the
 * message and its args. checkState and checkIsNull throw IllegalStateException. checkNotNull
 * throws NullPointerException, or returns its argument so it can be used inline.
 */
package com.alrorel.utils;

public final class Preconditions {
    public static void checkState(boolean expression, String message, Object... messageArgs) {
        if (!expression) {
            throw new IllegalStateException(format(message, messageArgs));
        }
    }

    public static void checkIsNull(Object obj, String message, Object... messageArgs) {
        if (obj != null) {
            throw new IllegalStateException(format(message, messageArgs));
        }
    }

    public static <T> T checkNotNull(T obj, String message, Object... messageArgs) {
        if (obj == null) {
            throw new NullPointerException(format(message, messageArgs));
        } else {
            return obj;
        }
    }

    /**
     * The message is formatted only on failure. A pattern whose specifiers do not match the args
     * throws an IllegalFormatException in place of the intended exception.
     */
    private static String format(String message, Object... args) {
        return String.format(message, args);
    }
}
