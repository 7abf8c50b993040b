/*
 * Builds an unfiltered Realm query over SpeakerEntity, so passing it to deleteAll or loadAll
 * reaches every stored speaker.
 */
package com.alrorel.querybuilder;

import com.alrorel.model.SpeakerEntity;

import io.realm.Realm;

public class AllSpeakersQuery implements RealmQuery<SpeakerEntity> {
    public AllSpeakersQuery() {
    }

    @Override
    public io.realm.RealmQuery<SpeakerEntity> createQuery(Realm realm) {
        return realm.where(SpeakerEntity.class);
    }
}
