/*
 * Wraps one string value, which the constructor sets once.
 */
package com.alrorel.model;

public class Tag {
    public String value;
    public Tag(String value, String name) {
        this.value = value;
    }
}
