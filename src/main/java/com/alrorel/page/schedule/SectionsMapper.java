package com.alrorel.page.schedule;

import com.alrorel.model.Session;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import rx.Observable;
import rx.functions.Func1;

/**
 * Maps a TreeMap of room names and their talks to a list of Rooms
 */
class SectionsMapper implements Func1<TreeMap<String, ArrayList<Session>>, Observable<ArrayList<Room>>> {

    @Override
    public Observable<ArrayList<Room>> call(TreeMap<String, ArrayList<Session>> talksByRoom) {

        // Sized to the room count; because the input is a TreeMap, rooms come out in sorted key
        // order.
        final ArrayList<Room> roomList = new ArrayList<>(talksByRoom.size());

        final Iterator<Map.Entry<String, ArrayList<Session>>> iterator = talksByRoom.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, ArrayList<Session>> room = iterator.next();
            String sectionName = room.getKey();
            ArrayList<Session> talksForSection = room.getValue();

            roomList.add(new Room(sectionName, talksForSection));

            // Each entry is removed once it has been copied, so the caller's map is empty when
            // this returns.
            iterator.remove();
        }

        // emit the whole list as a single item
        return Observable.just(roomList);
    }
}
