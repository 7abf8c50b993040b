/*
 * Builds a Realm query for SpeakerEntity rows whose id equals the stored id. The speaker store
 * resets that id with setId on this one object before each lookup.
 */
package com.alrorel.querybuilder;

import com.alrorel.model.SpeakerEntity;

import io.realm.Realm;

public class SpeakerByIdQuery implements RealmQuery<SpeakerEntity> {
    private int id;

    public void setId(int id) {
        this.id = id;
    }

    @Override
    public io.realm.RealmQuery<SpeakerEntity> createQuery(Realm realm) {
        io.realm.RealmQuery<SpeakerEntity> query = realm.where(SpeakerEntity.class);
        query.equalTo("id", id);
        return query;
    }
}
