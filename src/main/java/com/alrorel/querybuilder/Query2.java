package com.alrorel.querybuilder;

/**
 * Marker interface for a query that can be used in a data store. Each data store implementation can
 * create its own subtypes of this class to represent a query.
 *
 */
public interface Query2 {}
