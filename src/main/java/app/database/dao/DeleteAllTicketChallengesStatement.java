/*
 * Supplies Room a fixed DELETE string with no parameters, which Room compiles once and hands back
 * on each acquire until it is released.
 */
package app.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Shared statement that deletes every row from ticket_challenges.
 */
public final class DeleteAllTicketChallengesStatement extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM ticket_challenges";
    }

    public DeleteAllTicketChallengesStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
