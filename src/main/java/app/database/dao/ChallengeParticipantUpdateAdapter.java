/*
 * Builds the UPDATE that the upsertion adapter runs when inserting a challenge participant hits a
 * unique-constraint conflict, and binds one ChallengeParticipantEntity into it.
 */
package app.database.dao;

import app.data.entity.ChallengeParticipantEntity;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

public final class ChallengeParticipantUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public ChallengeParticipantUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE `CHALLENGE_PARTICIPANTS` SET `challenge_id` = ?,`participant_id` = ?,`goal_progress` = ?,`position` = ? WHERE `challenge_id` = ? AND `participant_id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement stmt, Object item) {
        ChallengeParticipantEntity entity = (ChallengeParticipantEntity) item;
        stmt.bindLong(1, entity.getChallengeId());
        stmt.bindLong(2, entity.getParticipantId());
        stmt.bindLong(3, entity.getGoalProgress());
        stmt.bindLong(4, entity.getPosition());
        // Slots 5 and 6 repeat the challenge and participant ids as the WHERE key, so the matched
        // row keeps its key and only goal_progress and position change; challenge 7 with
        // participant 3 updates that row alone.
        stmt.bindLong(5, entity.getChallengeId());
        stmt.bindLong(6, entity.getParticipantId());
    }
}
