package com.alrorel.data.repository;

import com.alrorel.preferences.CalendarEventsPreference;
import com.alrorel.preferences.FavoriteTalksPreference;
import com.alrorel.function.Mapper;
import com.alrorel.querybuilder.Query2;
import com.alrorel.querybuilder.RealmQuery;
import com.alrorel.querybuilder.SessionByIdQuery;
import com.alrorel.model.PositionKey;
import com.alrorel.model.Session;
import com.alrorel.model.SessionEntity2;

import io.realm.t;

import java.util.List;
import java.util.concurrent.Callable;

import l.l.b;
import l.l.o;

/**
 * Besides mapping, writes set the starred, reminder and last-sync fields from the two preference
 * objects. All are keyed by the session id as a decimal string.
 */
public class SessionStore  implements Repository<Session> {

    private final Mapper<Session, SessionEntity2> toDomainMapper;
    private final Mapper<SessionEntity2, Session> fromDomainMapper;
    private final RealmProvider realmProvider;
    /**
     * These are not final because the setters can replace them. save and saveAll read them only
     * when their lambdas run, so a swap before subscribing takes effect.
     */
    private FavoriteTalksPreference preferences;
    private CalendarEventsPreference session;

    public SessionStore(RealmProvider realmProvider, Mapper<Session,SessionEntity2> toDomainMapper, Mapper<SessionEntity2, Session> fromDomainMapper, FavoriteTalksPreference preferences, CalendarEventsPreference session){
        this.realmProvider = realmProvider;
        this.toDomainMapper  = toDomainMapper;
        this.fromDomainMapper = fromDomainMapper;
        this.preferences = preferences;
        this.session = session;
    }

    public void setPreferences(FavoriteTalksPreference preferences) {
        this.preferences = preferences;
    }

    public void setSession(CalendarEventsPreference session) {
        this.session = session;
    }

    // The realm is opened in a transaction on subscribe, committed on completion and cancelled on error.
    public l.a save(Session session, Query2 query) {
        RealmHolder holder = new RealmHolder();
        // The cast throws ClassCastException unless query is a SessionByIdQuery.
        SessionByIdQuery idQuery = (SessionByIdQuery) query;
        return l.b.a(session)
                .b(() -> {
                    holder.realm = realmProvider.getRealm();
                    holder.realm.a();
                })
                .c(toDomainMapper::apply)
                .b((SessionEntity2 sessionEntity) -> {
                    // One idQuery is reused, so setId must come before createQuery, which reads
                    // the id at call time.
                    idQuery.setId(sessionEntity.getSessionId());
                    SessionEntity2 existing = (SessionEntity2) idQuery.createQuery(holder.realm).b();
                    if (existing!=null) {
                        sessionEntity.setDay(existing.getSessionId());
                    }
                    // Here session is the parameter, so the location always comes from the input.
                    // The calendar events below come from this.session, the field.
                    sessionEntity.setLocation(session.getLocation());
                    // A session is starred only if the favorite set holds its id as text. For
                    // example, id 42 needs "42".
                    sessionEntity.setStarred(preferences.getFavoriteTalks().contains(String.valueOf(sessionEntity.getSessionId())));
                    sessionEntity.setReminderSet(hasMatch(this.session.getCalendarEvents(),String.valueOf(sessionEntity.getSessionId())));
                    // This stays 0 when no calendar entry for this id has a nonzero timestamp.
                    sessionEntity.setLastSync(findValue(this.session.getCalendarEvents(),String.valueOf(sessionEntity.getSessionId())));
                    holder.realm.b(sessionEntity);
                })
                .a((b<Throwable>) e -> {
                    holder.realm.b();
                    holder.realm.close();
                })
                .a(() -> {
                    holder.realm.n();
                    holder.realm.close();
                })
                .a();
    }

    public l.b<Session> loadById(int id, Query2 query) {
        RealmHolder holder = new RealmHolder();
        SessionByIdQuery idQuery = (SessionByIdQuery) query;
        // The id is fixed when this method is called, not on subscribe. Setting another id on the
        // same query before subscribing changes what is loaded.
        idQuery.setId(id);
        return l.b.a((Callable<SessionEntity2>) () -> {
            return (SessionEntity2) idQuery.createQuery(holder.realm).b();
        })
                .c(fromDomainMapper::apply)
                .b(() -> {
                    holder.realm = realmProvider.getRealm();
                    holder.realm.a();
                })
                .a((b<Throwable>) e -> {
                    holder.realm.b();
                    holder.realm.close();
                })
                .a(() -> {
                    holder.realm.n();
                    holder.realm.close();
                });
    }

    public l.a deleteAll(Query2 query) {
        RealmHolder holder = new RealmHolder();
        RealmQuery realmQuery = (RealmQuery) query;
        // The lambda reads holder.realm only at run time. The field is null until the hook below
        // assigns it.
        return l.a.b(() -> realmQuery.createQuery(holder.realm).a().a())
                .b(i -> {
                    holder.realm = realmProvider.getRealm();
                    holder.realm.a();
                })
                .a((b<Throwable>) e -> {
                    holder.realm.b();
                    holder.realm.close();
                })
                .a(() -> {
                    holder.realm.n();
                    holder.realm.close();
                });
    }

    public l.b<List<Session>> loadAll(Query2 query) {
        RealmHolder holder = new RealmHolder();
        RealmQuery realmQuery = (RealmQuery) query;
        // holder.realm is read only at run time and is null before the hook assigns it.
        return l.b.a((Callable<t>) ()-> {
            return realmQuery.createQuery(holder.realm).a();
        })
                .b(RealmCollectionMapper.INSTANCE)
                .a((o) (o<SessionEntity2, l.b>) sessionEntity -> {
                    return l.b.a(fromDomainMapper.apply(sessionEntity));
                })
                .b()
                .b(()-> {
                    holder.realm = realmProvider.getRealm();
                    holder.realm.a();
                })
                .a((b<Throwable>) e -> {
                    holder.realm.b();
                    holder.realm.close();
                })
                .a(() -> {
                    holder.realm.n();
                    holder.realm.close();
                });
    }

    public l.a saveAll(Iterable<Session> iterable, Query2 query) {
        RealmHolder holder = new RealmHolder();
        // The cast throws ClassCastException unless query is a SessionByIdQuery. The one query
        // object is reset for each element below.
        SessionByIdQuery idQuery = (SessionByIdQuery) query;
        return l.b.a(iterable)
                .b(() -> {
                    holder.realm = realmProvider.getRealm();
                    holder.realm.a();
                })
                .c(toDomainMapper::apply)
                .b((SessionEntity2 sessionEntity) -> {
                    idQuery.setId(sessionEntity.getSessionId());
                    SessionEntity2 existing = (SessionEntity2) idQuery.createQuery(holder.realm).b();
                    // Unlike save, an existing row keeps its stored location. Only new rows keep
                    // the location the mapper produced.
                    if (existing!=null) {
                        sessionEntity.setDay(existing.getSessionId());
                        sessionEntity.setLocation(existing.getLocation());
                    }
                    sessionEntity.setStarred(preferences.getFavoriteTalks().contains(String.valueOf(sessionEntity.getSessionId())));
                    // No parameter shadows it here, so session is the CalendarEventsPreference
                    // field.
                    sessionEntity.setReminderSet(hasMatch(session.getCalendarEvents(),String.valueOf(sessionEntity.getSessionId())));
                    sessionEntity.setLastSync(findValue(session.getCalendarEvents(),String.valueOf(sessionEntity.getSessionId())));
                    holder.realm.b(sessionEntity);
                })
                .a((b<Throwable>) e -> {
                    holder.realm.b();
                    holder.realm.close();
                })
                .a(() -> {
                    holder.realm.n();
                    holder.realm.close();
                })
                .a();
    }

    /**
     * Position 0 never matches, so an id of "0" always gives false, and so does an empty list. For
     * example, a key with position 42 matches "42".
     */
    private boolean hasMatch(List<PositionKey> ids, String id) {
        for (PositionKey s : ids) {
            if (s.position != 0 && String.valueOf(s.position).equals(id)) return true;
        }
        return false;
    }

    /**
     * Returns the timestamp of the first key whose position matches id and whose timestamp is
     * nonzero; zero-timestamp entries are skipped. For example, [(42, 0), (42, 1500)] for "42"
     * gives 1500, and no match gives 0.
     */
    private long findValue(List<PositionKey> ids, String id) {
        for (PositionKey s : ids) {
            if (s.position != 0 && String.valueOf(s.position).equals(id) && s.timestamp != 0) {
                return s.timestamp;
            }
        }
        return 0;
    }
}
