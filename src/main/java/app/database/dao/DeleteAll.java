package app.database.dao;

import tasks.RoomDatabase;
import tasks.SharedStatement;

/**
 * Shared statement that deletes every row from ticket_challenges.
 */
public final class DeleteAll extends SharedStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM ticket_challenges";
    }

    public DeleteAll(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
