/*
 * Writes an array of DeviceEntity rows through the DAO's upsertionAdapter inside one database
 * transaction, so either every entity in the array is stored or, if the adapter throws, none is;
 * the caller gets Unit back.
 */
package app.database.dao;

import app.data.entity.DeviceEntity;
import java.util.concurrent.Callable;
import kotlin.Unit;
import androidx.room.RoomDatabase;

public class DeviceUpsertCallable implements Callable<Unit> {
    public final DeviceDaoImpl dao;
    public final DeviceEntity[] entities;

    public DeviceUpsertCallable(DeviceDaoImpl dao, DeviceEntity[] entities) {
        this.dao = dao;
        this.entities = entities;
    }

    @Override
    public Unit call() throws Exception {
        RoomDatabase database = this.dao.database;
        database.beginTransaction();
        try {
            this.dao.upsertionAdapter.upsert(entities);
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            database.endTransaction();
        }
    }
}
