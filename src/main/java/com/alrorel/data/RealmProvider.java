package com.alrorel.data;

import io.realm.Realm;
import io.realm.RealmConfiguration;

/**
 *  This class opens {@link Realm} instances from the given configuration.
 */

public class RealmProvider {

  private final RealmConfiguration configuration;

  RealmProvider(RealmConfiguration configuration) {
    this.configuration = configuration;
  }

  /**
   * Opens a realm from the stored configuration on every call; the callers in TalkRepository close
   * each one they get.
   */
  Realm getRealm() {
    return Realm.getInstance(configuration);
  }
}
