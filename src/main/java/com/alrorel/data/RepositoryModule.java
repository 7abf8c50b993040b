/*
 * Holds the construction recipes for the Realm-backed data layer: one Realm configuration, a
 * RealmProvider wrapping it, three mapper pairs converting between DTOs or models and Realm
 * entities, and the stores and repository built from them. The factory classes in this package
 * call these methods. Each method builds a new object per call and keeps no state.
 */
package com.alrorel.data;

import com.alrorel.model.Session;
import com.alrorel.model.SessionEntity;
import com.alrorel.model.SessionEntity2;
import com.alrorel.model.Speaker;
import com.alrorel.model.SpeakerEntity;
import com.alrorel.function.Mapper;
import com.alrorel.modules.network.response.AboutResponse.AboutData;
import com.alrorel.preferences.CalendarEventsPreference;
import com.alrorel.preferences.FavoriteTalksPreference;

import io.realm.RealmConfiguration;

/**
 *  This module provides dagger with instances of the repository
 *  classes along with the configuration of {@link io.realm.Realm}.
 */
public class RepositoryModule {

  RealmConfiguration provideRealmConfiguration() {
    RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
    // When the stored schema no longer matches the model classes, Realm deletes the file and
    // starts empty instead of running a migration, so locally cached rows are lost after such a
    // schema change.
    builder.deleteRealmIfMigrationNeeded();
    return builder.build();
  }

  RealmProvider provideRealmProvider(RealmConfiguration configuration) {
    return new RealmProvider(configuration);
  }

  /**
   * Method reference to SessionEntity.fromDto; TalkRepository applies it to each AboutData it
   * saves.
   */
  Mapper<AboutData, SessionEntity> provideTalkToRealmMapper() {
    return SessionEntity::fromDto;
  }

  /**
   * Method reference to AboutData.fromEntity; TalkRepository applies it to each row it loads.
   */
  Mapper<SessionEntity, AboutData> provideRealmToTalkMapper() {
    return AboutData::fromEntity;
  }

  Mapper<Session, SessionEntity2> provideSessionToRealmMapper() {
    return SessionEntity2::fromSession;
  }

  Mapper<SessionEntity2, Session> provideRealmToSessionMapper() {
    return Session::fromEntity;
  }

  Mapper<SpeakerEntity, Speaker> provideRealmToSpeakerMapper() {
    return Speaker::fromEntity;
  }

  Mapper<Speaker, SpeakerEntity> provideSpeakerToRealmMapper() {
    return SpeakerEntity::fromSpeaker;
  }

  /**
   * SpeakerStore receives the Speaker mappers.
   */
  SpeakerStore provideSpeakerStore(RealmProvider realmProvider,
      Mapper<Speaker, SpeakerEntity> toRealmMapper,
      Mapper<SpeakerEntity, Speaker> fromRealmMapper) {
    return new SpeakerStore(realmProvider, toRealmMapper, fromRealmMapper);
  }

  /**
   * SessionStore gets the Session mappers together with both preference stores.
   */
  SessionStore provideUserDataRepository(RealmProvider realmProvider,
      Mapper<Session, SessionEntity2> toRealmMapper,
      Mapper<SessionEntity2, Session> fromRealmMapper,
      FavoriteTalksPreference favoriteTalksPreference,
      CalendarEventsPreference calendarEventsPreference) {
    // Unlike SpeakerStore and TalkRepository, this store also receives both preference objects,
    // which UserDataRepositoryFactory resolves from its providers before calling here.
    return new SessionStore(realmProvider, toRealmMapper, fromRealmMapper, favoriteTalksPreference,
        calendarEventsPreference);
  }

  TalkRepository provideTalkRepository(RealmProvider realmProvider,
      Mapper<AboutData, SessionEntity> toRealmMapper,
      Mapper<SessionEntity, AboutData> fromRealmMapper) {
    // Receives the talk mapper pair built by provideTalkToRealmMapper and
    // provideRealmToTalkMapper, through TalkRepositoryFactory.
    return new TalkRepository(realmProvider, toRealmMapper, fromRealmMapper);
  }
}
