package com.alrorel.function;

/**
 * Transforms an object of type F to an object of type T.
 *
 */
public interface Mapper<F, T> {
    /**
     * The interface sets no rule for null input, so each implementation decides.
     */
    T apply(F from);
}
