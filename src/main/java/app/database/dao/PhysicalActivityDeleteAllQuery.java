package app.database.dao;

import tasks.RoomDatabase;
import tasks.SharedStatement;

/**
 * Shared statement that removes every row from physical_activities.
 */
public final class PhysicalActivityDeleteAllQuery extends SharedStatement {

    public PhysicalActivityDeleteAllQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM physical_activities";
    }
}
