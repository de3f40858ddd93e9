package app.database.dao;

import androidx.room.CoroutinesRoom;
import app.data.entity.PhysicalActivityComponentEntity;
import kotlin.coroutines.Continuation;
import androidx.room.RoomDatabase;
import androidx.room.EntityUpsertionAdapter;

/**
 * Data access for PHYSICAL_ACTIVITY_COMPONENTS rows, which are held in PhysicalActivityComponentEntity entities.
 */
public final class PhysicalActivityComponentDaoImpl implements PhysicalActivityComponentRoomDao {
    public final RoomDatabase database;
    public final EntityUpsertionAdapter<PhysicalActivityComponentEntity> upsertionAdapter;

    public PhysicalActivityComponentDaoImpl(RoomDatabase database) {
        this.database = database;
        this.upsertionAdapter = new EntityUpsertionAdapter<>(new PhysicalActivityComponentInsertAdapter(database), new PhysicalActivityComponentUpdateAdapter(database));
    }

    @Override
    public final Object insertAll(PhysicalActivityComponentEntity[] entities, Continuation<? super kotlin.Unit> continuation) {
        // The array must be a PhysicalActivityComponentEntity[]; other types fail the cast before any transaction
        // starts.
        return CoroutinesRoom.execute(this.database, true, new PhysicalActivityComponentUpsertTask(this, entities), continuation);
    }
}
