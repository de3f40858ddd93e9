/*
 * Builds the INSERT statement for challenge_participants rows and binds one
 * ChallengeParticipantEntity into it; the upsertion adapter in ChallengeParticipantDao runs it
 * first for each entity.
 */
package app.database.dao;

import app.data.entity.ChallengeParticipantEntity;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

public final class ChallengeParticipantInsertAdapter extends EntityInsertionAdapter {
    public ChallengeParticipantInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "INSERT INTO `CHALLENGE_PARTICIPANTS` (`challenge_id`,`participant_id`,`goal_progress`,`position`) VALUES (?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object item) {
        ChallengeParticipantEntity challengeParticipantEntity = (ChallengeParticipantEntity) item;
        // Positions 1 to 4 follow the column list in createQuery; goal progress and position are
        // bound as longs.
        statement.bindLong(1, challengeParticipantEntity.getChallengeId());
        statement.bindLong(2, challengeParticipantEntity.getParticipantId());
        statement.bindLong(3, challengeParticipantEntity.getGoalProgress());
        statement.bindLong(4, challengeParticipantEntity.getPosition());
    }
}
