package app.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Shared statement that deletes every row from ticket_challenges.
 */
public final class DeleteAll extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM ticket_challenges";
    }

    public DeleteAll(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
