/*
 * Checks the Retrofit services built from the application's own component against a running
 * ConferenceApiStub. It reads talks with their dates, rooms, speakers, comments and ratings. It
 * posts a comment and a vote, sees them on the next read and has a repeated vote refused. It also
 * reads speakers and the conference information.
 */
package com.alrorel;

import com.alrorel.api.InformationService;
import com.alrorel.api.SpeakerService;
import com.alrorel.api.TalkService;
import com.alrorel.model.Comment;
import com.alrorel.model.Session;
import com.alrorel.model.Speaker;
import com.alrorel.modules.network.error.ResponseValidator;
import com.alrorel.modules.network.response.AboutResponse.AboutData;
import com.alrorel.modules.network.response.EmptyResponse;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import retrofit2.HttpException;
import retrofit2.Retrofit;
import rx.Observable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * Each Retrofit service, built from the app's own Retrofit, against the API stand-in.
 */
public class ApiTest extends AppTest {
    private TalkService talks;

    @Before
    public void services() {
        talks = retrofit().create(TalkService.class);
    }

    @Test
    public void talksAreReadWithTheirDatesRoomsSpeakersCommentsAndRating() throws ParseException {
        List<Session> sessions = talks.getTalks(3).toBlocking().single().response.sessions;
        assertEquals(3, sessions.size());
        Session keynote = sessions.get(1);
        assertEquals(102, keynote.sessionId);
        // Each expected time is yesterday's date joined to a fixed clock time and parsed with the
        // pattern Gson uses, in the default time zone, so both sides agree on whatever day the
        // test runs.
        assertEquals(date(LocalDate.now().minusDays(1) + " 09:00:00"), keynote.startTime);
        assertEquals(date(LocalDate.now().minusDays(1) + " 09:45:00"), keynote.endTime);
        assertEquals("Talk - presentation", keynote.talkType);
        assertEquals(1, keynote.day);
        assertEquals("Room Saale", keynote.rooms.get(2).title);
        assertEquals("Mara Lindqvist", keynote.speakers.get(0).name);
        // A rating is a total and a voter count, here 23 from 5 voters. Both are compared with a
        // delta of 0, since they must match exactly.
        assertEquals(23f, keynote.rating.total, 0f);
        assertEquals(5, keynote.rating.voterCount);
        assertEquals("www.example.org/live/keynote", keynote.videoUrl);

        Session talk = talks.getTalk(104).toBlocking().single().response;
        assertEquals("Workshop: Reactive Streams from Scratch", talk.title);
        assertEquals(Arrays.asList("Aisha Okafor", "Daniel Ruiz"), Arrays.asList(talk.speakers.get(0).name, talk.speakers.get(1).name));
        assertEquals(4.5f, talk.rating.total, 0f);
        Comment comment = talks.getTalk(102).toBlocking().single().response.comments.results.get(1);
        assertEquals("Priya", comment.username);
        assertEquals(date(LocalDate.now().minusDays(1) + " 10:02:40"), comment.createdAt);
        // Retrofit's RxJava adapter turns a non-2xx answer into an HttpException, which
        // toBlocking().single() rethrows, here with code 404.
        try {
            talks.getTalk(999).toBlocking().single();
            fail("an unknown talk should fail the stream");
        } catch (HttpException e) {
            assertEquals(404, e.code());
        }
    }

    @Test
    public void aCommentAndAVoteShowInTheNextReadAndASecondVoteIsRefused() {
        // flatMap with ResponseValidator lets the post through only when its success flag is true,
        // so reaching the message check means the server accepted the comment.
        EmptyResponse posted = talks.addComment(103, "ann@example.com", "Ann", "Clear and useful.")
                .flatMap(new ResponseValidator<>()).toBlocking().single();
        assertEquals("Comment posted", posted.message);
        // The vote is sent with the device id "device-1", the same id that AppTest writes as the
        // device's ANDROID_ID.
        EmptyResponse voted = talks.addRating(103, 4f, "device-1").toBlocking().single();
        assertTrue(voted.success);

        Session talk = talks.getTalk(103).toBlocking().single().response;
        Comment last = talk.comments.results.get(talk.comments.results.size() - 1);
        assertEquals(Arrays.asList("Ann", "Clear and useful."), Arrays.asList(last.username, last.content));
        assertEquals(12f, talk.rating.total, 0f);
        assertEquals(3, talk.rating.voterCount);

        // A second vote from the same device id gets success false and one error message instead
        // of an HTTP error, so the stream itself does not fail.
        EmptyResponse refused = talks.addRating(103, 5f, "device-1").toBlocking().single();
        assertFalse(refused.success);
        assertEquals(Arrays.asList("You have already rated this talk."), refused.errors.messages);
        try {
            // Applies the validator to the refused answer alone, to show that it turns success
            // false into an IllegalStateException with the same message.
            Observable.just(refused).flatMap(new ResponseValidator<>()).toBlocking().single();
            fail("a response without success should fail the stream");
        } catch (IllegalStateException e) {
            assertEquals(refused.message, e.getMessage());
        }
        assertEquals(3, talks.getTalk(103).toBlocking().single().response.rating.voterCount);
    }

    @Test
    public void speakersAndTheConferenceInformationAreRead() {
        List<Speaker> speakers = retrofit().create(SpeakerService.class).getSpeakers(510, 2).toBlocking().single().response.items;
        assertEquals(2, speakers.size());
        Speaker speaker = speakers.get(1);
        assertEquals("Tobias Brenner", speaker.name);
        assertEquals("Kontor Software GmbH", speaker.company);
        assertEquals("https://twitter.com/example_tobias", speaker.urlTwitter);
        assertNull(speaker.urlFacebook);
        // Image addresses are checked against api.baseUrl(), because they include the running
        // server's address.
        assertEquals(api.baseUrl() + "images/speaker-orange.png", speaker.image);

        AboutData about = retrofit().create(InformationService.class).getInformations(320).toBlocking().single().data;
        assertEquals(3, about.version);
        assertEquals("Lindenhof Congress Centre", about.building);
        assertEquals("+49 341 555 0120", about.phone);
        assertEquals(51.33962f, about.latitude, 0f);
        assertEquals(12.37129f, about.longitude, 0f);
        assertEquals("Terms of Service", about.serviceTermsTitle);
        assertEquals("How to use this app", about.appUsageTitle);
        assertEquals(api.baseUrl() + "images/venue.png", about.image);
    }

    private static Retrofit retrofit() {
        // getAppComponent casts the Robolectric application, so the test needs
        // ConferenceApplication as the app's class.
        return ConferenceApplication.getAppComponent(RuntimeEnvironment.getApplication()).getRetrofit();
    }

    private static Date date(String text) throws ParseException {
        // Uses the pattern that provideGson sets, in the default time zone, so the parsed
        // expectations equal the dates Gson reads.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(text);
    }
}
