package app.database.dao;

import app.data.entity.PhysicalActivityComponentChoiceEntity;
import app.database.RoomTransactionHelper;
import coroutines.Continuation2;
import tasks.RoomDatabase;
import tasks.UpsertionAdapter;

/**
 * Data access for PHYSICAL_ACTIVITY_COMPONENT_CHOICES rows. Upserts use one UpsertionAdapter built
 * from the insert and update adapters below.
 */
public final class PhysicalActivityChoiceDao implements PhysicalActivityChoiceUpsertDao {
    public final RoomDatabase database;
    public final UpsertionAdapter<PhysicalActivityComponentChoiceEntity> upsertionAdapter;

    public PhysicalActivityChoiceDao(RoomDatabase database) {
        this.database = database;
        this.upsertionAdapter = new UpsertionAdapter<>(new PhysicalActivityChoiceInsertAdapter(database), new PhysicalActivityChoiceUpdateAdapter(database));
    }

    @Override
    public final Object upsert(Object[] entities, Continuation2 continuation) {
        // The array must be a PhysicalActivityComponentChoiceEntity[]; other types fail the cast
        // before any transaction begins.
        return RoomTransactionHelper.performTransaction(this.database, new PhysicalActivityChoiceUpsertCallable(this, (PhysicalActivityComponentChoiceEntity[]) entities), continuation);
    }
}
