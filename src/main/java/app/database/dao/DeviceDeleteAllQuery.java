/*
 * Supplies the SQL for a shared, reusable statement that deletes every row of the devices table.
 */
package app.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeviceDeleteAllQuery extends SharedSQLiteStatement {

    public DeviceDeleteAllQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM devices";
    }
}
