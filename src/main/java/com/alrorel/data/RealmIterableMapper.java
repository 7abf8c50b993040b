package com.alrorel.data;

import io.realm.t;

import l.l.o;

/**
 *  Passes the given {@link t} on unchanged, so that its items
 *  can be emitted one by one as an {@link Iterable}.
 */

public final class RealmIterableMapper implements o<t, t> {

  /**
   * Stateless, so one shared instance serves every caller; the private constructor blocks others.
   */
  public static final RealmIterableMapper INSTANCE = new RealmIterableMapper();

  private RealmIterableMapper() {
    super();
  }

  /**
   * Returns the very same object it receives, not a copy.
   */
  @Override public t call(t realmResults) {
    return realmResults;
  }
}
