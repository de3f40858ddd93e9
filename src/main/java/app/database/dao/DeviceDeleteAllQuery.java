package app.database.dao;

import tasks.RoomDatabase;
import tasks.SharedStatement;

/**
 * Shared statement that removes every row from devices. It is acquired and released around each
 * use.
 */
public final class DeviceDeleteAllQuery extends SharedStatement {

    public DeviceDeleteAllQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM devices";
    }
}
