/*
 * Stores conference sessions in a Realm database and reads them back as RxJava streams, using the
 * two injected mappers to convert between Session and SessionEntity2. Every operation gets a realm
 * from the RealmProvider when its stream is subscribed and does its work inside one transaction.
 * On completion it commits and closes the realm; on error it cancels and closes. Before writing,
 * save and saveAll look up the stored row through the SessionByIdQuery they are given. They then
 * fill the starred, reminder and last-sync fields from the favorite-talks and calendar-event
 * preferences.
 */
package com.alrorel.data;

import com.alrorel.preferences.CalendarEventsPreference;
import com.alrorel.preferences.FavoriteTalksPreference;
import com.alrorel.function.Mapper;
import com.alrorel.querybuilder.Query2;
import com.alrorel.querybuilder.RealmQuery;
import com.alrorel.querybuilder.SessionByIdQuery;
import com.alrorel.model.PositionKey;
import com.alrorel.model.Session;
import com.alrorel.model.SessionEntity2;

import java.util.List;

import rx.functions.Func1;
import rx.Completable;
import rx.Observable;

public class SessionStore  implements Repository<Session> {

    private final Mapper<Session, SessionEntity2> toRealmMapper;
    private final Mapper<SessionEntity2, Session> fromRealmMapper;
    private final RealmProvider realmProvider;
    /**
     * Not final, so the setters can replace these. The stream lambdas read the field when each
     * element is processed, so a replacement made after save returns but before subscription is
     * the one used.
     */
    private FavoriteTalksPreference preferences;
    private CalendarEventsPreference calendarEventsPreference;

    public SessionStore(RealmProvider realmProvider, Mapper<Session,SessionEntity2> toRealmMapper, Mapper<SessionEntity2, Session> fromRealmMapper, FavoriteTalksPreference preferences, CalendarEventsPreference calendarEventsPreference){
        this.realmProvider = realmProvider;
        this.toRealmMapper  = toRealmMapper;
        this.fromRealmMapper = fromRealmMapper;
        this.preferences = preferences;
        this.calendarEventsPreference = calendarEventsPreference;
    }

    public void setPreferences(FavoriteTalksPreference preferences) {
        this.preferences = preferences;
    }

    public void setCalendarEventsPreference(CalendarEventsPreference calendarEventsPreference) {
        this.calendarEventsPreference = calendarEventsPreference;
    }

    // The realm is opened in a transaction on subscribe, committed on completion and cancelled on error.
    public Completable save(Session session, Query2 query) {
        // One holder per call, shared by the lambdas below. doOnSubscribe fills its realm before
        // just emits, so map and doOnNext find an open realm inside a transaction.
        RealmHolder holder = new RealmHolder();
        // The cast runs when save is called, so a query that is not a SessionByIdQuery throws
        // ClassCastException before any Completable is returned.
        SessionByIdQuery idQuery = (SessionByIdQuery) query;
        return Observable.just(session)
                .doOnSubscribe(() -> {
                    holder.realm = realmProvider.getRealm();
                    holder.realm.beginTransaction();
                })
                .map(toRealmMapper::apply)
                .doOnNext((SessionEntity2 sessionEntity) -> {
                    // The one query object is set to this entity's id before createQuery runs;
                    // building the query first would look up whatever id was set last.
                    idQuery.setId(sessionEntity.getSessionId());
                    SessionEntity2 existing = idQuery.createQuery(holder.realm).findFirst();
                    if (existing!=null) {
                        sessionEntity.setSessionId(existing.getSessionId());
                    }
                    // Here session is the parameter, so the location always comes from the input.
                    sessionEntity.setLocation(session.getLocation());
                    // Starred is true when the favorite-talks collection holds the id as a decimal
                    // string; for example, session 42 is starred if it contains "42".
                    sessionEntity.setStarred(preferences.getFavoriteTalks().contains(String.valueOf(sessionEntity.getSessionId())));
                    sessionEntity.setReminderSet(hasMatch(calendarEventsPreference.getCalendarEvents(),String.valueOf(sessionEntity.getSessionId())));
                    sessionEntity.setLastSync(findValue(calendarEventsPreference.getCalendarEvents(),String.valueOf(sessionEntity.getSessionId())));
                    // copyToRealmOrUpdate inserts the entity, or overwrites the stored row with
                    // the same primary key, inside the open transaction.
                    holder.realm.copyToRealmOrUpdate(sessionEntity);
                })
                .doOnError(e -> {
                    holder.realm.cancelTransaction();
                    holder.realm.close();
                })
                .doOnCompleted(() -> {
                    holder.realm.commitTransaction();
                    holder.realm.close();
                })
                .toCompletable();
    }

    /**
     * The id is written into the query object when loadById is called, not at subscription, so the
     * query keeps this id until setId is called again.
     */
    public Observable<Session> loadById(int id, Query2 query) {
        RealmHolder holder = new RealmHolder();
        SessionByIdQuery idQuery = (SessionByIdQuery) query;
        idQuery.setId(id);
        // doOnSubscribe sits downstream of this callable and its action runs as the subscription
        // travels upstream, so the realm is open before this query runs. The findFirst result then
        // goes through fromRealmMapper.
        return Observable.fromCallable(() -> {
            return idQuery.createQuery(holder.realm).findFirst();
        })
                .map(fromRealmMapper::apply)
                .doOnSubscribe(() -> {
                    holder.realm = realmProvider.getRealm();
                    holder.realm.beginTransaction();
                })
                .doOnError(e -> {
                    holder.realm.cancelTransaction();
                    holder.realm.close();
                })
                .doOnCompleted(() -> {
                    holder.realm.commitTransaction();
                    holder.realm.close();
                });
    }

    public Completable deleteAll(Query2 query) {
        RealmHolder holder = new RealmHolder();
        RealmQuery realmQuery = (RealmQuery) query;
        return Completable.fromAction(() -> realmQuery.createQuery(holder.realm).findAll().deleteAllFromRealm())
                .doOnSubscribe(i -> {
                    holder.realm = realmProvider.getRealm();
                    holder.realm.beginTransaction();
                })
                .doOnError(e -> {
                    holder.realm.cancelTransaction();
                    holder.realm.close();
                })
                .doOnCompleted(() -> {
                    holder.realm.commitTransaction();
                    holder.realm.close();
                });
    }

    /**
     * Reads the matching entities inside a transaction, flattens them into single items, maps each
     * one through fromRealmMapper and gathers them with toList. If nothing comes out, toList still
     * emits one empty list.
     */
    public Observable<List<Session>> loadAll(Query2 query) {
        RealmHolder holder = new RealmHolder();
        RealmQuery realmQuery = (RealmQuery) query;
        return Observable.fromCallable(()-> {
            return realmQuery.createQuery(holder.realm).findAll();
        })
                .flatMapIterable((Func1) RealmCollectionMapper.INSTANCE)
                .flatMap((Func1<SessionEntity2, Observable>) sessionEntity -> {
                    return Observable.just(fromRealmMapper.apply(sessionEntity));
                })
                .toList()
                .doOnSubscribe(() -> {
                    holder.realm = realmProvider.getRealm();
                    holder.realm.beginTransaction();
                })
                .doOnError(e -> {
                    holder.realm.cancelTransaction();
                    holder.realm.close();
                })
                .doOnCompleted(() -> {
                    holder.realm.commitTransaction();
                    holder.realm.close();
                });
    }

    /**
     * The whole batch is written in one transaction. If mapping or writing any session fails,
     * doOnError cancels it and nothing from this call is kept.
     */
    public Completable saveAll(Iterable<Session> iterable, Query2 query) {
        RealmHolder holder = new RealmHolder();
        SessionByIdQuery idQuery = (SessionByIdQuery) query;
        return Observable.from(iterable)
                .doOnSubscribe(() -> {
                    holder.realm = realmProvider.getRealm();
                    holder.realm.beginTransaction();
                })
                .map(toRealmMapper::apply)
                .doOnNext((SessionEntity2 sessionEntity) -> {
                    idQuery.setId(sessionEntity.getSessionId());
                    SessionEntity2 existing = idQuery.createQuery(holder.realm).findFirst();
                    if (existing!=null) {
                        sessionEntity.setSessionId(existing.getSessionId());
                        // When a row already exists, its stored location replaces the mapped one;
                        // only new sessions keep the location from their input.
                        sessionEntity.setLocation(existing.getLocation());
                    }
                    sessionEntity.setStarred(preferences.getFavoriteTalks().contains(String.valueOf(sessionEntity.getSessionId())));
                    sessionEntity.setReminderSet(hasMatch(calendarEventsPreference.getCalendarEvents(),String.valueOf(sessionEntity.getSessionId())));
                    sessionEntity.setLastSync(findValue(calendarEventsPreference.getCalendarEvents(),String.valueOf(sessionEntity.getSessionId())));
                    holder.realm.copyToRealmOrUpdate(sessionEntity);
                })
                .doOnError(e -> {
                    holder.realm.cancelTransaction();
                    holder.realm.close();
                })
                .doOnCompleted(() -> {
                    holder.realm.commitTransaction();
                    holder.realm.close();
                })
                .toCompletable();
    }

    /**
     * True when any calendar entry has a non-zero position whose decimal string equals id; for
     * example, position 42 matches "42". Entries with position 0 are skipped, so an id of "0"
     * never matches.
     */
    private boolean hasMatch(List<PositionKey> ids, String id) {
        for (PositionKey s : ids) {
            if (s.position != 0 && String.valueOf(s.position).equals(id)) return true;
        }
        return false;
    }

    /**
     * Returns the timestamp of the first entry whose non-zero position matches id and whose
     * timestamp is non-zero, otherwise 0. For example, entries (42, 0) then (42, 1500) give 1500
     * for "42".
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
