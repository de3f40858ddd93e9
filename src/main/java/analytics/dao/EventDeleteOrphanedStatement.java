/*
 * Supplies the SQL that deletes every event row with no user_id, for SharedSQLiteStatement to
 * compile and reuse.
 */
package analytics.dao;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

public final class EventDeleteOrphanedStatement extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM EVENTS WHERE user_id IS NULL";
    }

    public EventDeleteOrphanedStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
