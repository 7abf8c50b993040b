/*
 * Feeds five sessions through TalkListToRoomMapper and then SectionsMapper, and checks the room
 * sections, their talk lists, each talk's slot colour and its progress. A further check pins how
 * ViewTinter.divideAlpha formats its result. The talk helper sets times relative to the current
 * clock, so the same code yields talks that are under way, still to come or over.
 */
package com.alrorel.page.schedule;

import android.graphics.Color;

import com.alrorel.model.Session;
import com.alrorel.model.Track;
import com.alrorel.utils.ViewTinter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class RoomMappingTest {

    /**
     * Builds a session that starts the given number of minutes from now and always lasts 60
     * minutes; each room name becomes a Track with only its title set.
     */
    private static Session talk(int id, String type, long startOffsetMinutes, String... rooms) {
        Session session = new Session();
        session.sessionId = id;
        session.talkType = type;
        session.startTime = new Date(System.currentTimeMillis() + startOffsetMinutes * 60000);
        session.endTime = new Date(session.startTime.getTime() + 60 * 60000);
        session.rooms = new ArrayList<>();
        for (String room : rooms) {
            Track track = new Track();
            track.title = room;
            session.rooms.add(track);
        }
        return session;
    }

    @Test
    public void talksGoToAllRoomsAndEachOfTheirRoomsWithSlotColourAndProgress() {
        Session hallTalk = talk(1, "Talk - presentation", -15, "Hall");
        Session yardTalk = talk(2, "Talk - presentation", 60, "Yard");
        // Started 120 minutes ago and lasting 60 minutes, this talk ended an hour ago.
        Session twoRooms = talk(3, "Talk - presentation", -120, "Hall", "Yard");
        Session workshop = talk(4, "Workshop", 60, "Yard");
        // With no rooms, this session must appear in no section, not even "All rooms".
        Session noRoom = talk(5, "Talk - presentation", 0);

        ArrayList<Room> rooms = new TalkListToRoomMapper()
                .call(Arrays.asList(hallTalk, yardTalk, twoRooms, workshop, noRoom))
                .flatMap(new SectionsMapper())
                .toBlocking().single();

        assertEquals(Arrays.asList("All rooms", "Hall", "Yard"), names(rooms));
        // "All rooms" keeps every session that has at least one room, in input order, including
        // the workshop.
        assertEquals(Arrays.asList(hallTalk, yardTalk, twoRooms, workshop), rooms.get(0).talks);
        assertEquals(Arrays.asList(hallTalk, twoRooms), rooms.get(1).talks);
        // A talk in two rooms appears in both rooms' lists.
        assertEquals(Arrays.asList(yardTalk, twoRooms, workshop), rooms.get(2).talks);

        // The four sessions differ only in start offset, type and rooms, so these exact colours
        // fix how getSlot depends on those three.
        assertEquals(Color.parseColor("#cd2f60"), hallTalk.getSlot());
        assertEquals(Color.parseColor("#7Fcd2f60"), yardTalk.getSlot());
        assertEquals(Color.parseColor("#a4264d"), twoRooms.getSlot());
        assertEquals(Color.parseColor("#4D000000"), workshop.getSlot());
        // With 17 rooms the alpha is 0x0F, and its leading zero stays.
        assertEquals("#0FCD2F60", ViewTinter.divideAlpha(17, "#cd2f60"));

        // Started 15 minutes ago out of 60, so progress is 15 / 60 = 0.25.
        assertEquals(0.25f, hallTalk.getProgress(), 0.01f);
        // A talk still to come has no progress, while one already over has full progress.
        assertEquals(0f, yardTalk.getProgress(), 0f);
        assertEquals(1f, twoRooms.getProgress(), 0f);
    }

    /**
     * Collects section names in section order, so the assertion also checks the order.
     */
    private static List<String> names(List<Room> rooms) {
        List<String> names = new ArrayList<>();
        for (Room room : rooms) {
            names.add(room.name);
        }
        return names;
    }
}
