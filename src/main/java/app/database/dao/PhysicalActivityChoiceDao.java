/*
 * Upserts PhysicalActivityComponentChoiceEntity arrays: insertAll suspends the caller while Room
 * runs a PhysicalActivityChoiceUpsertCallable, which uses this dao's database and upsertion
 * adapter inside one transaction.
 */
package app.database.dao;

import androidx.room.CoroutinesRoom;
import app.data.entity.PhysicalActivityComponentChoiceEntity;
import kotlin.coroutines.Continuation;
import androidx.room.RoomDatabase;
import androidx.room.EntityUpsertionAdapter;

/**
 * Data access for PHYSICAL_ACTIVITY_COMPONENT_CHOICES rows. Upserts use one EntityUpsertionAdapter built
 * from the insert and update adapters below.
 */
public final class PhysicalActivityChoiceDao implements PhysicalActivityComponentChoiceDao {
    public final RoomDatabase database;
    /**
     * For each entity the adapter tries the insert and, on a unique-constraint conflict, runs the
     * update matched on id instead.
     */
    public final EntityUpsertionAdapter<PhysicalActivityComponentChoiceEntity> upsertionAdapter;

    public PhysicalActivityChoiceDao(RoomDatabase database) {
        this.database = database;
        this.upsertionAdapter = new EntityUpsertionAdapter<>(new PhysicalActivityChoiceInsertAdapter(database), new PhysicalActivityChoiceUpdateAdapter(database));
    }

    @Override
    public final Object insertAll(PhysicalActivityComponentChoiceEntity[] entities, Continuation<? super kotlin.Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new PhysicalActivityChoiceUpsertCallable(this, (PhysicalActivityComponentChoiceEntity[]) entities), continuation);
    }
}
