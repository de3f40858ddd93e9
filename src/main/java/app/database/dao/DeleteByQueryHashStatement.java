/*
 * Shared, reusable delete that removes every cached query-key row for one query hash. IS compares
 * like = but also treats NULL as equal to NULL.
 */
package app.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DeleteByQueryHashStatement extends SharedSQLiteStatement {
    public DeleteByQueryHashStatement(RoomDatabase db) {
        super(db);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM professional_search_query_keys WHERE query_hash IS ?";
    }
}
