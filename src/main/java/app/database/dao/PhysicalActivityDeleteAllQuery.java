/*
 * Supplies the SQL for a shared, reusable statement that removes every row from
 * physical_activities.
 */
package app.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class PhysicalActivityDeleteAllQuery extends SharedSQLiteStatement {

    public PhysicalActivityDeleteAllQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM physical_activities";
    }
}
