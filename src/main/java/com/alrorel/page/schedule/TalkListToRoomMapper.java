/*
 * Groups sessions into a TreeMap keyed by room title, plus an "All rooms" entry holding every
 * session that has at least one room, and emits the map once. Along the way, each kept session
 * gets a progress value based on the current time and a slot color chosen from its type, its room
 * count and the rooms seen so far. Sessions with a null or empty room list are dropped and keep
 * their old progress and color. Keys follow the TreeMap's natural string order, and each list
 * keeps input order.
 */
package com.alrorel.page.schedule;

import android.graphics.Color;

import com.alrorel.model.Session;
import com.alrorel.model.Track;
import com.alrorel.utils.ViewTinter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.TreeMap;

import rx.Observable;
import rx.functions.Func1;

/**
 * Maps a Talk list to a TreeMap of room names as keys and their talks as value,
 * setting each talk's progress and color on the way
 */
class TalkListToRoomMapper implements Func1<List<Session>, Observable<TreeMap<String, ArrayList<Session>>>> {

    @Override
    public Observable<TreeMap<String, ArrayList<Session>>> call(List<Session> talks) {
        TreeMap<String, ArrayList<Session>> talksByRoom = new TreeMap<>();
        // Kept sorted after each insert, so roomNames.get(0) is the alphabetically first title
        // seen so far, not the first over the whole input.
        ArrayList<String> roomNames = new ArrayList<>();

        final int talksSize = talks.size();
        for (int i = 0; i < talksSize; i++) {
            Session session = talks.get(i);
            final ArrayList<Track> sessionRooms = session.rooms;
            if (sessionRooms == null || sessionRooms.isEmpty()) {
                continue;
            }
            // Progress uses the time of this call and is not updated later.
            session.setProgress(getTalkProgress(session));

            //Add all the talks to the "All rooms" entry
            ArrayList<Session> allTalksBag = talksByRoom.get("All rooms");
            if (null == allTalksBag) {
                // Capacity covers the case where every session has a room.
                allTalksBag = new ArrayList<>(talksSize);
            }
            allTalksBag.add(session);
            // After the first session this puts back the same list.
            talksByRoom.put("All rooms", allTalksBag);

            // A session with several rooms goes into each of their lists; a title repeated within
            // one session adds it to that room's list twice.
            for (int j = 0; j < sessionRooms.size(); j++) {
                String sessionRoomTitle = sessionRooms.get(j).title;

                // Add room titles to global
                if (!roomNames.contains(sessionRoomTitle)) {
                    roomNames.add(sessionRoomTitle);
                    Collections.sort(roomNames);
                }

                if (talksByRoom.containsKey(sessionRoomTitle)) {
                    ArrayList<Session> talksForRoom = talksByRoom.get(sessionRoomTitle);
                    talksForRoom.add(session);
                    talksByRoom.put(sessionRoomTitle, talksForRoom);
                } else {
                    ArrayList<Session> talksForRoom = new ArrayList<>(1);
                    talksForRoom.add(session);
                    talksByRoom.put(sessionRoomTitle, talksForRoom);
                }
            }

            // talkType must not be null; this exact string picks the presentation colors, and
            // every other type gets one fixed color.
            if (session.talkType.equals("Talk - presentation")) {
                if (session.rooms.size() == 1) {
                    // The result depends on input order. Example: if sessions in rooms A and C
                    // come first, a later single-room session in B makes roomNames A, B, C, fails
                    // this test and gets divideAlpha(3, ...). If the B session came first,
                    // roomNames would be just B and it would get the base color.
                    if (session.rooms.get(0).title.equals(roomNames.get(0))) {
                        session.setSlot(Color.parseColor("#cd2f60"));
                    } else {
                        session.setSlot(Color.parseColor(ViewTinter.divideAlpha(roomNames.size(), "#cd2f60")));
                    }
                } else {
                    // Presentations in more than one room get the darkenColor result of the base
                    // color.
                    session.setSlot(Color.parseColor(ViewTinter.darkenColor("#cd2f60")));
                }
            } else {
                session.setSlot(Color.parseColor("#4D000000"));
            }
        }

        // Emits the map once and completes.
        return Observable.just(talksByRoom);
    }

    /**
     * Returns 0 when the start is after now, the elapsed fraction when now lies strictly between
     * start and end, and 1 otherwise. Example: a 60-minute talk 15 minutes in gives 0.25.
     */
    private static float getTalkProgress(Session talk) {
        final Date now = new Date();
        float progress;

        if (talk.startTime.before(now) && talk.endTime.after(now)) {
            // Positive here because start < now < end, so the division below cannot be by zero.
            long progressTotalMilliseconds = talk.endTime.getTime() - talk.startTime.getTime();
            long progressElapsedMilliseconds = now.getTime() - talk.startTime.getTime();
            progress = (float) progressElapsedMilliseconds / progressTotalMilliseconds;
        } else {
            if (talk.startTime.after(now)) {
                progress = 0;
            } else {
                progress = 1;
            }
        }

        return progress;
    }

}
