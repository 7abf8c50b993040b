/*
 * Stores and reads talk data (AboutData) in Realm, converting through the two injected mappers.
 * Every operation returns a cold Rx stream that opens a Realm and begins a transaction when
 * subscribed, does its work inside it, then commits and closes on completion or cancels and closes
 * on error. A per-call RealmHolder carries the open Realm between those callbacks, since the Realm
 * only exists once subscription starts.
 */
package com.alrorel.data;

import com.alrorel.model.SessionEntity;
import com.alrorel.function.Mapper;
import com.alrorel.querybuilder.IdQuery;
import com.alrorel.querybuilder.Query2;
import com.alrorel.querybuilder.RealmQuery;
import com.alrorel.modules.network.response.AboutResponse.AboutData;

import java.util.List;

import rx.functions.Func1;
import rx.Completable;
import rx.Observable;

/**
 *  This repository is responsible for retrieving, updating
 *  and deleting app info from realm store.
 */

public class TalkRepository implements Repository<AboutData> {

  private final RealmProvider realmProvider;

  private final Mapper<AboutData, SessionEntity> toRealmMapper;

  private final Mapper<SessionEntity, AboutData> fromRealmMapper;

  public TalkRepository(RealmProvider realmProvider,
      Mapper<AboutData, SessionEntity> toRealmMapper,
      Mapper<SessionEntity, AboutData> fromRealmMapper) {
    this.realmProvider = realmProvider;
    this.toRealmMapper = toRealmMapper;
    this.fromRealmMapper = fromRealmMapper;
  }

  /**
   * Creates or updates {@link AboutData} realm model
   */
  public Completable saveTalk(AboutData data, Query2 query) {
    // Fresh holder per call, so streams from separate calls never share a Realm.
    RealmHolder holder = new RealmHolder();
    // The cast runs now, not on subscribe, so a Query2 that is not an IdQuery throws
    // ClassCastException from this call itself.
    IdQuery idQuery = (IdQuery) query;
    return Observable.just(data)
        .doOnSubscribe(() -> {
          holder.realm = realmProvider.getRealm();
          holder.realm.beginTransaction();
        })
        .map(toRealmMapper::apply)
        .doOnNext(sessionEntity -> {
          // Looks up a stored row by the entity's id before writing; copyToRealmOrUpdate then
          // replaces a row with the same primary key or inserts a new one, e.g. an entity with id
          // 7 overwrites stored row 7 and leaves other rows as they are.
          idQuery.setId(sessionEntity.getId());
          SessionEntity existing = idQuery.createQuery(holder.realm).findFirst();
          if (existing != null) {
            sessionEntity.setId(existing.getId());
          }
          holder.realm.copyToRealmOrUpdate(sessionEntity);
        })
        .doOnError(throwable -> {
          // A failure in the mapper or the write arrives here, so the partial write is rolled back
          // instead of committed.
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
   * Deletes {@link AboutData} realm model
   */
  public Completable deleteTalk(Query2 query) {
    RealmHolder holder = new RealmHolder();
    RealmQuery realmQuery = (RealmQuery) query;
    // Completable.doOnSubscribe fires before the action runs, so holder.realm is open when the
    // query executes; if nothing matches, findAll() is empty and the stream completes with no
    // change.
    return Completable.fromAction(() -> realmQuery.createQuery(holder.realm).findAll().deleteAllFromRealm())
        .doOnSubscribe(result -> {
          holder.realm = realmProvider.getRealm();
          holder.realm.beginTransaction();
        })
        .doOnError(throwable -> {
          holder.realm.cancelTransaction();
          holder.realm.close();
        })
        .doOnCompleted(() -> {
          holder.realm.commitTransaction();
          holder.realm.close();
        });
  }

  /**
   * Retrieves {@link AboutData} DTOs collection
   */
  public Observable<List<AboutData>> loadTalks(Query2 query) {
    RealmHolder holder = new RealmHolder();
    RealmQuery realmQuery = (RealmQuery) query;
    // The doOnSubscribe attached after toList still fires before this callable, so the query runs
    // on an open Realm. Rows pass one by one through the identity mapper, get converted, and
    // toList gathers them into one list, which is empty when no rows match.
    return Observable.fromCallable(() -> realmQuery.createQuery(holder.realm).findAll())
        .flatMapIterable((Func1) RealmIterableMapper.INSTANCE)
        .flatMap(new Func1<SessionEntity, Observable<AboutData>>() {
          @Override
          public Observable<AboutData> call(SessionEntity sessionEntity) {
            return Observable.just(fromRealmMapper.apply(sessionEntity));
          }
        })
        .toList()
        .doOnSubscribe(() -> {
          holder.realm = realmProvider.getRealm();
          holder.realm.beginTransaction();
        })
        .doOnError(throwable -> {
          holder.realm.cancelTransaction();
          holder.realm.close();
        })
        .doOnCompleted(() -> {
          // toList has emitted the converted list before completion arrives, so the list does not
          // depend on the Realm that is closed here.
          holder.realm.commitTransaction();
          holder.realm.close();
        });
  }
}
