package com.alrorel.data;

import io.realm.k_2;
import io.realm.n;

/**
 *  This class opens {@link k_2} instances from the given configuration.
 */

public class RealmProvider {

  private final n configuration;

  RealmProvider(n configuration) {
    this.configuration = configuration;
  }

  /**
   * Opens a realm from the stored configuration on every call; the callers in TalkRepository close
   * each one they get.
   */
  k_2 getRealm() {
    return k_2.b(configuration);
  }
}
