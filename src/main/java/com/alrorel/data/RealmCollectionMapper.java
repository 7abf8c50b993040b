package com.alrorel.data;

import io.realm.RealmResults;

import rx.functions.Func1;

/**
 *  Passes the given {@link RealmResults} on unchanged, so that its items
 *  can be emitted one by one as an {@link Iterable}.
 */

public final class RealmCollectionMapper implements Func1<RealmResults, RealmResults> {

  /**
   * Stateless, so one shared instance serves every caller; the private constructor blocks others.
   */
  public static final RealmCollectionMapper INSTANCE = new RealmCollectionMapper();

  private RealmCollectionMapper() {
    super();
  }

  /**
   * Returns the very same object it receives, not a copy.
   */
  @Override public RealmResults call(RealmResults realmResults) {
    return realmResults;
  }
}
