package app.database.dao;

import app.data.entity.PhysicalActivityComponentChoiceEntity;
import app.database.RoomTransactionHelper;
import kotlin.coroutines.Continuation;
import androidx.room.RoomDatabase;
import androidx.room.EntityUpsertionAdapter;

/**
 * Data access for PHYSICAL_ACTIVITY_COMPONENT_CHOICES rows. Upserts use one EntityUpsertionAdapter built
 * from the insert and update adapters below.
 */
public final class PhysicalActivityChoiceDao implements PhysicalActivityChoiceUpsertDao {
    public final RoomDatabase database;
    public final EntityUpsertionAdapter<PhysicalActivityComponentChoiceEntity> upsertionAdapter;

    public PhysicalActivityChoiceDao(RoomDatabase database) {
        this.database = database;
        this.upsertionAdapter = new EntityUpsertionAdapter<>(new PhysicalActivityChoiceInsertAdapter(database), new PhysicalActivityChoiceUpdateAdapter(database));
    }

    @Override
    public final Object upsert(Object[] entities, Continuation continuation) {
        // The array must be a PhysicalActivityComponentChoiceEntity[]; other types fail the cast
        // before any transaction begins.
        return RoomTransactionHelper.performTransaction(this.database, new PhysicalActivityChoiceUpsertCallable(this, (PhysicalActivityComponentChoiceEntity[]) entities), continuation);
    }
}
