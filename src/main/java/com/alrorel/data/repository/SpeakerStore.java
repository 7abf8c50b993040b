package com.alrorel.data.repository;

import com.alrorel.function.Mapper;
import com.alrorel.querybuilder.Query2;
import com.alrorel.querybuilder.RealmQuery;
import com.alrorel.querybuilder.SpeakerByIdQuery;
import com.alrorel.model.Speaker;
import com.alrorel.model.SpeakerEntity;

import io.realm.t;

import java.util.List;
import java.util.concurrent.Callable;

import l.l.b;
import l.l.o;

public class SpeakerStore implements Repository<Speaker> {

    private final Mapper<Speaker, SpeakerEntity> toDomainMapper;
    private final Mapper<SpeakerEntity, Speaker> fromDomainMapper;
    private final RealmProvider realmProvider;

    SpeakerStore(RealmProvider realmProvider, Mapper<Speaker, SpeakerEntity> toDomainMapper, Mapper<SpeakerEntity, Speaker> fromDomainMapper) {
        this.realmProvider = realmProvider;
        this.toDomainMapper  = toDomainMapper;
        this.fromDomainMapper = fromDomainMapper;
    }

    // The realm is opened in a transaction on subscribe, committed on completion and cancelled on error.
    public l.a saveAll(Iterable<Speaker> iterable, Query2 query) {
        RealmHolder holder = new RealmHolder();
        // The cast throws ClassCastException unless query is a SpeakerByIdQuery. loadAll and
        // deleteAll instead need a RealmQuery.
        SpeakerByIdQuery idQuery = (SpeakerByIdQuery) query;
        return l.b.a(iterable)
                .b(() -> {
                    holder.realm = realmProvider.getRealm();
                    holder.realm.a();
                })
                .c(toDomainMapper::apply)
                .b((SpeakerEntity sessionEntity) -> {
                    // One idQuery is reused for every element, so setId must come before
                    // createQuery, which reads the id at call time.
                    idQuery.setId(sessionEntity.getId());
                    SpeakerEntity existing = (SpeakerEntity) idQuery.createQuery(holder.realm).b();
                    if (existing!=null) {
                        sessionEntity.setId(existing.getId());
                    }
                    holder.realm.b(sessionEntity);
                })
                .a((b<Throwable>) e -> {
                    holder.realm.b();
                    holder.realm.close();
                })
                .a(() -> {
                    holder.realm.n();
                    holder.realm.close();
                })
                .a();
    }

    public l.a deleteAll(Query2 query) {
        RealmHolder holder = new RealmHolder();
        RealmQuery realmQuery = (RealmQuery) query;
        // The lambda reads holder.realm when it runs, not when the chain is built. The field stays
        // null until the hook below assigns it.
        return l.a.b(() -> realmQuery.createQuery(holder.realm).a().a())
                .b(i -> {
                    holder.realm = realmProvider.getRealm();
                    holder.realm.a();
                })
                .a((b<Throwable>) e -> {
                    holder.realm.b();
                    holder.realm.close();
                })
                .a(() -> {
                    holder.realm.n();
                    holder.realm.close();
                });
    }

    public l.b<List<Speaker>> loadAll(Query2 query) {
        RealmHolder holder = new RealmHolder();
        RealmQuery realmQuery = (RealmQuery) query;
        // As in deleteAll, holder.realm is read only at run time and is null before the hook
        // assigns it.
        return l.b.a((Callable<t>) ()-> {
            return realmQuery.createQuery(holder.realm).a();
        })
                .b(RealmResultsMapper.INSTANCE)
                .a(new o<SpeakerEntity, l.b<Speaker>>() {
                    @Override
                    public l.b<Speaker> call(SpeakerEntity sessionEntity) {
                        // Each stored entity is mapped on its own through fromDomainMapper into a
                        // Speaker.
                        return l.b.a(fromDomainMapper.apply(sessionEntity));
                    }
                })
                .b()
                .b(()-> {
                    holder.realm = realmProvider.getRealm();
                    holder.realm.a();
                })
                .a((b<Throwable>) e -> {
                    holder.realm.b();
                    holder.realm.close();
                })
                .a(() -> {
                    holder.realm.n();
                    holder.realm.close();
                });
    }


}
