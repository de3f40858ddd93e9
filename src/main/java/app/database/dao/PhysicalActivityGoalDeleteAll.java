/*
 * Supplies the pooled DELETE statement that removes every row of PHYSICAL_ACTIVITY_GOALS; the
 * DAO's deleteAll acquires and releases it on each call.
 */
package app.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public class PhysicalActivityGoalDeleteAll extends SharedSQLiteStatement {
    public PhysicalActivityGoalDeleteAll(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM PHYSICAL_ACTIVITY_GOALS";
    }
}
