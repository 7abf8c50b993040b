/*
 * Checks that Session, Speaker, Comment and PositionKey objects stay equal, with equal hash codes,
 * when a field is absent in one and empty or null in the other. It also checks that an extra
 * speaker makes two sessions differ from either side. The speaker and comment checks build default
 * objects directly, while the session check converts one SessionEntity2 twice.
 */
package com.alrorel.model;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Equality of the models with the fields that the API and the store leave out. */
@RunWith(RobolectricTestRunner.class)
public class ModelEqualityTest {

    @Test
    public void sessionsWithoutLocationOrRoomsCompareAndHashAlikeAndSpeakersCountBothWays() {
        SessionEntity2 entity = new SessionEntity2();
        entity.setSessionId(7);
        entity.setTitle("Lunch");
        entity.setAbstractText("");
        entity.setTalkType("Break");
        entity.setStartTime(new Date(1000));
        entity.setEndTime(new Date(2000));
        entity.setRoomNames("");
        // An empty room string leaves rooms null, and no location was stored.
        Session stored = Session.fromEntity(entity);
        // Two conversions of the same entity must agree in equals and hashCode, even with no
        // location and no rooms.
        Session again = Session.fromEntity(entity);
        assertEquals(stored, again);
        assertEquals(stored.hashCode(), again.hashCode());

        again.speakers = new ArrayList<>();
        again.speakers.add(new Speaker());
        // Both directions are checked, because an equals that handles null speakers on only one
        // side would pass a one-way test.
        assertFalse(stored.equals(again));
        assertFalse(again.equals(stored));
    }

    @Test
    public void speakersCommentsAndCalendarKeysWithMissingFieldsCompareAndHashAlike() {
        Speaker noImage = new Speaker();
        Speaker emptyPhone = new Speaker();
        emptyPhone.phone = "";
        // A default speaker and one with an empty phone must be equal, so equals treats the empty
        // string like an unset phone.
        assertEquals(noImage, emptyPhone);
        assertEquals(noImage.hashCode(), emptyPhone.hashCode());

        Comment undated = new Comment();
        Comment emptyName = new Comment();
        emptyName.username = "";
        // In the same way, an empty username must count as no username.
        assertEquals(undated, emptyName);
        assertEquals(undated.hashCode(), emptyName.hashCode());

        Set<PositionKey> keys = new HashSet<>();
        keys.add(new PositionKey(107, 1500));
        // A second key with the same two numbers must be found in the set, which needs hashCode to
        // agree with equals.
        assertTrue(keys.contains(new PositionKey(107, 1500)));
    }
}
