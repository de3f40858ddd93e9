/*
 * Persists arrays of tag entities into PROFESSIONAL_RECOMMENDATION_TAGS through a suspending
 * insertAll. The constructor pairs an insert adapter with an update adapter keyed on id, and
 * insertAll passes the array to an EvmeNiaTagInsertTask that Room runs with
 * CoroutinesRoom.execute.
 */
package app.database.dao;

import androidx.room.CoroutinesRoom;
import kotlin.coroutines.Continuation;
import app.data.entity.EvmeNiaTagEntity;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;

public final class EvmeNiaTagDaoImpl implements EvmeNiaTagRoomDao {
    public final RoomDatabase db;
    public final EntityUpsertionAdapter<EvmeNiaTagEntity> upsertAdapter;

    public EvmeNiaTagDaoImpl(RoomDatabase db) {
        this.db = db;
        this.upsertAdapter = new EntityUpsertionAdapter<>(new EvmeNiaTagInsertionAdapter(db), new EvmeNiaTagUpdateAdapter(db));
    }

    @Override
    public final Object insertAll(EvmeNiaTagEntity[] entities, Continuation<? super kotlin.Unit> continuation) {
        // The cast needs an actual EvmeNiaTagEntity[] at runtime. A plain
        // Object[] that holds tags throws ClassCastException.
        EvmeNiaTagEntity[] tags = (EvmeNiaTagEntity[]) entities;
        // The true flag selects Room's transaction dispatcher; the task still opens its own
        // transaction around the upsert.
        return CoroutinesRoom.execute(this.db, true, new EvmeNiaTagInsertTask(this, tags), continuation);
    }
}
