/*
 * A value key that pairs a position with a timestamp. Two keys are equal only when both parts
 * match, and the hash folds the long timestamp's high and low halves into 31 times the position.
 */
package com.alrorel.model;

public class PositionKey {
    public int position;
    public long timestamp;

    public PositionKey() {}

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || PositionKey.class != obj.getClass()) {
            return false;
        }
        PositionKey positionKey = (PositionKey) obj;
        return position == positionKey.position && timestamp == positionKey.timestamp;
    }

    @Override
    public int hashCode() {
        return 31 * position + (int) (timestamp ^ (timestamp >>> 32));
    }

    public PositionKey(int position, long timestamp) {
        this.position = position;
        this.timestamp = timestamp;
    }
}
