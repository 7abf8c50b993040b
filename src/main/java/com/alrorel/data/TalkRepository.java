package com.alrorel.data;

import com.alrorel.model.SessionEntity;
import com.alrorel.function.Mapper;
import com.alrorel.querybuilder.IdQuery;
import com.alrorel.modules.data.querybuilder.Query;
import com.alrorel.querybuilder.RealmQuery;
import com.alrorel.modules.network.response.AboutResponse.AboutData;

import io.realm.t;

import java.util.List;
import java.util.concurrent.Callable;

import l.l.b;
import l.l.o;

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
  public l.a saveTalk(AboutData data, Query query) {
    // A new holder per call keeps each chain's realm apart from other calls.
    RealmHolder holder = new RealmHolder();
    // The query must be an IdQuery, otherwise the cast throws here before any chain is built.
    IdQuery idQuery = (IdQuery) query;
    return l.b.a(data)
        .b(() -> {
          // The realm is fetched inside this callback, so holder.realm stays null until it runs.
          holder.realm = realmProvider.getRealm();
          holder.realm.a();
        })
        .c(toRealmMapper::apply)
        .b(sessionEntity -> {
          // The stored entity is looked up by the incoming entity's own id before writing.
          idQuery.setId(sessionEntity.getId());
          SessionEntity tmp = (SessionEntity) idQuery.createQuery(holder.realm).b();
          if (tmp != null) {
            sessionEntity.setId(tmp.getId());
          }
          holder.realm.b(sessionEntity);
        })
        .a((b<Throwable>) throwable -> {
          // Error and completion both close the realm, so it is released whichever way the chain
          // ends.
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
   * Deletes {@link AboutData} realm model
   */
  public l.a deleteTalk(Query query) {
    RealmHolder holder = new RealmHolder();
    // The query must be a RealmQuery, otherwise the cast throws before any chain is built.
    RealmQuery realmQuery = (RealmQuery) query;
    // This lambda reads holder.realm, which is only assigned in the callback chained after it.
    return l.a.b(() -> realmQuery.createQuery(holder.realm).a().a())
        .b(result -> {
          holder.realm = realmProvider.getRealm();
          holder.realm.a();
        })
        .a((b<Throwable>) throwable -> {
          holder.realm.b();
          holder.realm.close();
        })
        .a(() -> {
          // Completion also closes the realm, matching the error path above.
          holder.realm.n();
          holder.realm.close();
        });
  }

  /**
   * Retrieves {@link AboutData} DTOs collection
   */
  public l.b<List<AboutData>> loadTalks(Query query) {
    RealmHolder holder = new RealmHolder();
    // The query must be a RealmQuery, otherwise the cast throws before any chain is built.
    RealmQuery realmQuery = (RealmQuery) query;
    return l.b.a((Callable<t>) () -> realmQuery.createQuery(holder.realm).a())
        .b(RealmIterableMapper.INSTANCE)
        .a(new o<SessionEntity, l.b<AboutData>>() {
          @Override
          public l.b<AboutData> call(SessionEntity sessionEntity) {
            // Each entity is turned into its own AboutData through fromRealmMapper.
            return l.b.a(fromRealmMapper.apply(sessionEntity));
          }
        })
        .b()
        .b(() -> {
          // holder.realm is assigned here, while the query lambda above reads it.
          holder.realm = realmProvider.getRealm();
          holder.realm.a();
        })
        .a((b<Throwable>) throwable -> {
          holder.realm.b();
          holder.realm.close();
        })
        .a(() -> {
          holder.realm.n();
          holder.realm.close();
        });
  }
}
