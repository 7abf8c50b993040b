/*
 * Pairs a room name with its talks. The constructor keeps the given list itself, so later changes
 * to that list show here.
 */
package com.alrorel.page.schedule;

import com.alrorel.model.Session;

import java.util.ArrayList;

/**
 * One page of the schedule: a room's name and its talks.
 */
class Room {
    final String name;
    final ArrayList<Session> talks;

    Room(String name, ArrayList<Session> talks) {
        this.name = name;
        this.talks = talks;
    }
}
