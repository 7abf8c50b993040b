/*
 * Writes, deletes and loads speakers in a Realm database as RxJava streams, using the two injected
 * mappers to convert between Speaker and SpeakerEntity. Each operation gets a realm from the
 * RealmProvider on subscription and works inside one transaction. On completion it commits and
 * closes the realm; on error it cancels and closes. Saving reads no preferences: each speaker is
 * looked up by id and then written.
 */
package com.alrorel.data;

import com.alrorel.function.Mapper;
import com.alrorel.querybuilder.Query2;
import com.alrorel.querybuilder.RealmQuery;
import com.alrorel.querybuilder.SpeakerByIdQuery;
import com.alrorel.model.Speaker;
import com.alrorel.model.SpeakerEntity;

import java.util.List;

import rx.functions.Func1;
import rx.Completable;
import rx.Observable;

public class SpeakerStore implements Repository<Speaker> {

    private final Mapper<Speaker, SpeakerEntity> toRealmMapper;
    private final Mapper<SpeakerEntity, Speaker> fromRealmMapper;
    private final RealmProvider realmProvider;

    /**
     * Package-private, so only code in com.alrorel.data can construct it; nothing is opened until
     * a returned stream is subscribed.
     */
    SpeakerStore(RealmProvider realmProvider, Mapper<Speaker, SpeakerEntity> toRealmMapper, Mapper<SpeakerEntity, Speaker> fromRealmMapper) {
        this.realmProvider = realmProvider;
        this.toRealmMapper  = toRealmMapper;
        this.fromRealmMapper = fromRealmMapper;
    }

    // The realm is opened in a transaction on subscribe, committed on completion and cancelled on error.
    public Completable saveAll(Iterable<Speaker> iterable, Query2 query) {
        // The holder is shared by the lambdas. doOnSubscribe fills it before Observable.from
        // emits, so the lookups and writes below find an open realm.
        RealmHolder holder = new RealmHolder();
        // The cast runs when saveAll is called, so a query that is not a SpeakerByIdQuery throws
        // ClassCastException at that point.
        SpeakerByIdQuery idQuery = (SpeakerByIdQuery) query;
        return Observable.from(iterable)
                .doOnSubscribe(() -> {
                    holder.realm = realmProvider.getRealm();
                    holder.realm.beginTransaction();
                })
                .map(toRealmMapper::apply)
                .doOnNext((SpeakerEntity speakerEntity) -> {
                    // The same query object is set to each speaker's id before createQuery runs,
                    // so the lookups happen one at a time in emission order.
                    idQuery.setId(speakerEntity.getId());
                    SpeakerEntity existing = idQuery.createQuery(holder.realm).findFirst();
                    if (existing!=null) {
                        speakerEntity.setId(existing.getId());
                    }
                    // copyToRealmOrUpdate inserts the speaker, or overwrites the stored row with
                    // the same primary key.
                    holder.realm.copyToRealmOrUpdate(speakerEntity);
                })
                .doOnError(e -> {
                    // Any failure cancels the whole batch, so no speaker from this call is kept.
                    holder.realm.cancelTransaction();
                    holder.realm.close();
                })
                .doOnCompleted(() -> {
                    holder.realm.commitTransaction();
                    holder.realm.close();
                })
                .toCompletable();
    }

    public Completable deleteAll(Query2 query) {
        RealmHolder holder = new RealmHolder();
        RealmQuery realmQuery = (RealmQuery) query;
        // Deletes every row the given RealmQuery matches; with AllSpeakersQuery that removes every
        // stored SpeakerEntity.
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

    public Observable<List<Speaker>> loadAll(Query2 query) {
        RealmHolder holder = new RealmHolder();
        RealmQuery realmQuery = (RealmQuery) query;
        // This callable runs after doOnSubscribe has opened the realm, because that action fires
        // as the subscription travels upstream. toList then emits one list, which is empty if no
        // speaker comes out.
        return Observable.fromCallable(()-> {
            return realmQuery.createQuery(holder.realm).findAll();
        })
                .flatMapIterable((Func1) RealmResultsMapper.INSTANCE)
                .flatMap(new Func1<SpeakerEntity, Observable<Speaker>>() {
                    @Override
                    public Observable<Speaker> call(SpeakerEntity speakerEntity) {
                        // Each stored entity is mapped on its own through fromRealmMapper into a
                        // Speaker.
                        return Observable.just(fromRealmMapper.apply(speakerEntity));
                    }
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


}
