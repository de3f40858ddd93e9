/*
 * Shared, reusable delete of query-key rows created strictly before the bound cutoff. With a
 * cutoff of 1000, a row at 999 is removed and a row at 1000 stays.
 */
package app.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteOlderThanStatement extends SharedSQLiteStatement {
    public DeleteOlderThanStatement(RoomDatabase db) {
        super(db);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM professional_search_query_keys WHERE created_at < ?";
    }
}
