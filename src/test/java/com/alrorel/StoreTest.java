/*
 * Tests the local stores through the app component, with data fetched from the test API by
 * Retrofit in blocking calls. The component method runs before each test and fetches the talks
 * that the session tests save, look up by id and compare. Each store is driven the way the app
 * drives it: delete or save Completables chained with andThen and awaited, and loads read with
 * toBlocking().single(). The last test re-runs the application's onCreate to check that everything
 * can be read back through a new component.
 */
package com.alrorel;

import com.alrorel.api.InformationService;
import com.alrorel.api.SpeakerService;
import com.alrorel.api.TalkService;
import com.alrorel.data.SessionStore;
import com.alrorel.data.SpeakerStore;
import com.alrorel.data.TalkRepository;
import com.alrorel.di.AppComponent;
import com.alrorel.model.PositionKey;
import com.alrorel.model.Session;
import com.alrorel.model.Speaker;
import com.alrorel.modules.network.response.AboutResponse.AboutData;
import com.alrorel.querybuilder.AllQuery;
import com.alrorel.querybuilder.AllSessionsQuery;
import com.alrorel.querybuilder.AllSpeakersQuery;
import com.alrorel.querybuilder.FavoriteQuery;
import com.alrorel.querybuilder.IdQuery;
import com.alrorel.querybuilder.SessionByIdQuery;
import com.alrorel.querybuilder.SpeakerByIdQuery;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * The local stores as the app's component hands them out, fed with what the API stand-in serves.
 */
public class StoreTest extends AppTest {
    /**
     * The component is fetched anew before every test, and the stores come from it.
     */
    private AppComponent app;
    private SessionStore sessions;
    /**
     * The talks as the API serves them. The tests change these objects in place before saving
     * them.
     */
    private List<Session> talks;

    @Before
    public void component() {
        app = ConferenceApplication.getAppComponent(RuntimeEnvironment.getApplication());
        sessions = app.getSessionStore();
        // The blocking call fetches the talk list once per test, and it throws if the API cannot
        // be reached.
        talks = app.getRetrofit().create(TalkService.class).getTalks(100).toBlocking().single().response.sessions;
    }

    @Test
    public void saveTakesFavouriteReminderAndCalendarIdFromThePreferences() {
        app.getFavoriteTalksPreference().addFavoriteTalk("107");
        // Two calendar entries exist for talk 107. The load below expects 1500 as its last sync,
        // not the 0 added later.
        app.getCalendarEventsPreference().addCalendarEvent(new PositionKey(107, 1500));
        app.getCalendarEventsPreference().addCalendarEvent(new PositionKey(107, 0));
        Session talk = talk(107);
        talk.setLocation("Main Hall");
        sessions.save(talk, new SessionByIdQuery()).await();
        // Saving the same talk twice must not duplicate it or change what it reads back as.
        sessions.save(talk, new SessionByIdQuery()).await();
        Session other = talk(108);
        other.setStarred(true);
        // These flags are set on the object, but saving takes starred and reminder from the
        // preferences. Talk 108 has neither, so both read back false.
        other.setReminderSet(true);
        sessions.save(other, new SessionByIdQuery()).await();

        Session stored = load(107);
        assertTrue(stored.isStarred());
        assertTrue(stored.isReminderSet());
        assertEquals(1500, stored.getLastSync());
        assertEquals("Main Hall", stored.getLocation());
        // 107 belongs to day 2, while 102 below is on day 1.
        assertEquals(2, stored.day);
        stored = load(108);
        assertFalse(stored.isStarred());
        assertFalse(stored.isReminderSet());
        assertEquals(0, stored.getLastSync());
    }

    @Test
    public void saveAllKeepsAStoredLocationAndDeleteAllThenSaveAllReplacesTheList() {
        app.getFavoriteTalksPreference().addFavoriteTalk("102");
        app.getFavoriteTalksPreference().addFavoriteTalk("110");
        sessions.saveAll(talks, new SessionByIdQuery()).await();
        Session moved = talk(110);
        moved.setLocation("Foyer");
        sessions.save(moved, new SessionByIdQuery()).await();
        // The second saveAll overwrites the talks but keeps the location saved by hand for 110.
        sessions.saveAll(talks, new SessionByIdQuery()).await();

        assertEquals(10, sessions.loadAll(new AllSessionsQuery()).toBlocking().single().size());
        assertEquals("Foyer", load(110).getLocation());
        // Talk 102 never got a location by hand, and it reads back as "Mara Lindqvist".
        assertEquals("Mara Lindqvist", load(102).getLocation());
        // The favourite query returns only the starred talks, here in id order.
        assertEquals(Arrays.asList(102, 110), ids(sessions.loadAll(new FavoriteQuery()).toBlocking().single()));

        // andThen starts the save only after the delete has completed, so only the first three
        // talks are left.
        sessions.deleteAll(new AllSessionsQuery()).andThen(sessions.saveAll(talks.subList(0, 3), new SessionByIdQuery())).await();
        assertEquals(Arrays.asList(101, 102, 103), ids(sessions.loadAll(new AllSessionsQuery()).toBlocking().single()));
    }

    @Test
    public void loadByIdMapsTheStoredRowBackAndGivesNullForAnUnknownId() {
        sessions.saveAll(talks, new SessionByIdQuery()).await();
        Session stored = load(102);
        Session sent = talk(102);
        assertEquals(sent.title, stored.title);
        assertEquals(sent.abstractText, stored.abstractText);
        assertEquals(sent.talkType, stored.talkType);
        assertEquals(sent.startTime, stored.startTime);
        assertEquals(sent.endTime, stored.endTime);
        assertEquals(1, stored.day);
        // Room titles are compared in the order the stored list keeps them.
        assertEquals(Arrays.asList("Main Hall", "Room Elbe", "Room Saale"), titles(stored));
        // Delta 0: the stored total must be exactly 23. With 5 voters that averages 4.6.
        assertEquals(23f, stored.rating.total, 0f);
        assertEquals(5, stored.rating.voterCount);
        assertEquals("www.example.org/live/keynote", stored.videoUrl);
        // An unknown id gives null rather than an error.
        assertNull(load(999));
    }

    /** A failure part-way cancels the whole transaction and closes the realm. */
    @Test
    public void aFailedSaveAllStoresNothingAndFreesTheStore() {
        try {
            // The null second element makes the whole saveAll throw, so talk 102 before it is not
            // kept either.
            sessions.saveAll(Arrays.asList(talk(102), null), new SessionByIdQuery()).await();
            fail("a null session should fail the save");
        } catch (RuntimeException expected) {
        }
        assertTrue(sessions.loadAll(new AllSessionsQuery()).toBlocking().single().isEmpty());
        // A later save still succeeds, so the failure left the store usable.
        sessions.save(talk(103), new SessionByIdQuery()).await();
        assertEquals(Arrays.asList(103), ids(sessions.loadAll(new AllSessionsQuery()).toBlocking().single()));
    }

    @Test
    public void theAboutStoreKeepsOneCopyOfTheConferenceInformation() {
        TalkRepository about = app.getTalkRepository();
        AboutData sent = information();
        // Deleting everything before each save keeps a single copy. The second save carries the
        // changed version and phone.
        about.deleteTalk(new AllQuery()).andThen(about.saveTalk(sent, new IdQuery())).await();
        sent.version = 4;
        sent.phone = "+49 341 555 0199";
        about.deleteTalk(new AllQuery()).andThen(about.saveTalk(sent, new IdQuery())).await();

        List<AboutData> stored = about.loadTalks(new AllQuery()).toBlocking().single();
        assertEquals(1, stored.size());
        assertAbout(sent, stored.get(0));
    }

    @Test
    public void theSpeakerStoreReplacesItsSpeakers() {
        SpeakerStore store = app.getSpeakerStore();
        List<Speaker> sent = speakers();
        store.saveAll(sent, new SpeakerByIdQuery()).await();
        // Speaker 1's company is changed in place before the partial save.
        sent.get(1).company = "Fjordline Apps";
        store.saveAll(sent.subList(1, 3), new SpeakerByIdQuery()).await();
        // The list compares equal to the full sent list through Speaker's equals: saving only 1
        // and 2 kept speaker 0 and took the new company.
        assertEquals(sent, store.loadAll(new AllSpeakersQuery()).toBlocking().single());

        // Only a delete first makes the store hold no more than the two saved speakers.
        store.deleteAll(new AllSpeakersQuery()).andThen(store.saveAll(sent.subList(1, 3), new SpeakerByIdQuery())).await();
        assertEquals(sent.subList(1, 3), store.loadAll(new AllSpeakersQuery()).toBlocking().single());
    }

    @Test
    public void storedDataSurvivesARestartOfTheApp() {
        app.getFavoriteTalksPreference().addFavoriteTalk("103");
        sessions.saveAll(talks, new SessionByIdQuery()).await();
        app.getSpeakerStore().saveAll(speakers(), new SpeakerByIdQuery()).await();
        AboutData sent = information();
        app.getTalkRepository().saveTalk(sent, new IdQuery()).await();

        // As on a restart: Realm.init again (the stores are read back from their file) and a new component.
        RuntimeEnvironment.getApplication().onCreate();
        AppComponent restarted = ConferenceApplication.getAppComponent(RuntimeEnvironment.getApplication());
        assertNotSame(app, restarted);
        assertEquals(ids(talks), ids(restarted.getSessionStore().loadAll(new AllSessionsQuery()).toBlocking().single()));
        assertEquals(Arrays.asList(103), ids(restarted.getSessionStore().loadAll(new FavoriteQuery()).toBlocking().single()));
        assertEquals(speakers(), restarted.getSpeakerStore().loadAll(new AllSpeakersQuery()).toBlocking().single());
        assertAbout(sent, restarted.getTalkRepository().loadTalks(new AllQuery()).toBlocking().single().get(0));
    }

    private Session talk(int id) {
        for (Session talk : talks) {
            if (talk.sessionId == id) return talk;
        }
        // A missing id fails the test at once instead of handing back null.
        throw new AssertionError("no talk " + id);
    }

    private Session load(int id) {
        // Gives null for an id the store does not hold.
        return sessions.loadById(id, new SessionByIdQuery()).toBlocking().single();
    }

    private List<Speaker> speakers() {
        // The blocking call fetches the speakers from the API.
        return app.getRetrofit().create(SpeakerService.class).getSpeakers(510, 100).toBlocking().single().response.items;
    }

    private AboutData information() {
        // The conference information is fetched from the API in one blocking call.
        return app.getRetrofit().create(InformationService.class).getInformations(320).toBlocking().single().data;
    }

    private static List<Integer> ids(List<Session> list) {
        List<Integer> ids = new ArrayList<>();
        for (Session session : list) ids.add(session.sessionId);
        return ids;
    }

    private static List<String> titles(Session session) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < session.rooms.size(); i++) titles.add(session.rooms.get(i).title);
        return titles;
    }

    private static void assertAbout(AboutData expected, AboutData actual) {
        assertEquals(expected.version, actual.version);
        // Comparing the text fields as two lists in one assertion shows every differing field in a
        // single failure message.
        assertEquals(Arrays.asList(expected.title, expected.about, expected.serviceTermsTitle, expected.serviceTerms,
                        expected.appUsageTitle, expected.appUsage, expected.address, expected.city, expected.country,
                        expected.building, expected.phone, expected.image),
                Arrays.asList(actual.title, actual.about, actual.serviceTermsTitle, actual.serviceTerms,
                        actual.appUsageTitle, actual.appUsage, actual.address, actual.city, actual.country,
                        actual.building, actual.phone, actual.image));
        // The coordinates must match exactly, with a delta of 0.
        assertEquals(expected.latitude, actual.latitude, 0f);
        assertEquals(expected.longitude, actual.longitude, 0f);
    }
}
