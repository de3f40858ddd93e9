/*
 * Supplies the DELETE statement that ChallengeParticipantDao binds with a challenge id to remove
 * every participant row of that challenge.
 */
package app.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ChallengeParticipantDeleteQuery extends SharedSQLiteStatement {
    public ChallengeParticipantDeleteQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM challenge_participants WHERE challenge_id = ?";
    }
}
