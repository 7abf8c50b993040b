package com.alrorel.data;

import io.realm.Realm;

/**
 *  This class holds instance of the {@link Realm}
 *  during the data processing.
 */

final class RealmHolder {

  /**
   *  This attribute holds instance of the {@link Realm} fetched
   *  from an instance of the {@link RealmProvider}.
   */
  Realm realm;
}
