// Stand-in for io.realm.RealmResults from the Realm Java library (see stubs/io/realm/Realm.java).
package io.realm;

import java.util.AbstractList;
import java.util.List;

/** A read-only snapshot of a query's results (copies of the stored objects). */
public class RealmResults<E> extends AbstractList<E> {
    private final RealmQuery<E> query;
    private final List<E> items;

    RealmResults(RealmQuery<E> query, List<E> items) {
        this.query = query;
        this.items = items;
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }

    /**
     * Deletes from the Realm the objects the query matches now, which needs a write transaction
     * unless there are none. Returns whether any were deleted; this list is empty afterwards.
     */
    public boolean deleteAllFromRealm() {
        // With no matches this succeeds outside a write transaction, whereas Realm's
        // deleteAllFromRealm throws outside one even when nothing matches.
        boolean deleted = query.deleteMatching() > 0;
        items.clear();
        return deleted;
    }
}
