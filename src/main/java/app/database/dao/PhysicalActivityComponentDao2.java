package app.database.dao;

import app.data.entity.MeasureUnit;
import app.database.RoomTransactionHelper;
import kotlin.coroutines.Continuation;
import androidx.room.RoomDatabase;
import androidx.room.EntityUpsertionAdapter;

/**
 * Data access for PHYSICAL_ACTIVITY_COMPONENTS rows, which are held in MeasureUnit entities.
 */
public final class PhysicalActivityComponentDao2 implements PhysicalActivityComponentUpsertDao {
    public final RoomDatabase database;
    public final EntityUpsertionAdapter<MeasureUnit> upsertionAdapter;

    public PhysicalActivityComponentDao2(RoomDatabase database) {
        this.database = database;
        this.upsertionAdapter = new EntityUpsertionAdapter<>(new PhysicalActivityComponentInsertAdapter(database), new PhysicalActivityComponentUpdateAdapter(database));
    }

    @Override
    public final Object upsert(Object[] entities, Continuation continuation) {
        // The array must be a MeasureUnit[]; other types fail the cast before any transaction
        // starts.
        return RoomTransactionHelper.performTransaction(this.database, new MeasureUnitUpsertTask(this, (MeasureUnit[]) entities), continuation);
    }
}
