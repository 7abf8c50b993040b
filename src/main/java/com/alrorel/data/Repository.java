package com.alrorel.data;

/**
 *  Marker interface for the repositories of the given data type.
 */

interface Repository<T> {
}
