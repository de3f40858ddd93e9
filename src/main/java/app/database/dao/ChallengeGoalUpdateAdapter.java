/*
 * Supplies the UPDATE that the challenge goal upsert falls back to when the insert conflicts. The
 * row is matched on type_id, target_type_id and challenge_id together, and all four columns are
 * rewritten.
 */
package app.database.dao;

import androidx.sqlite.db.SupportSQLiteStatement;
import app.data.entity.ChallengeGoalEntity;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

public final class ChallengeGoalUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    @Override
    public final String createQuery() {
        return "UPDATE `CHALLENGE_GOALS` SET `type_id` = ?,`target_value` = ?,`challenge_id` = ?,`target_type_id` = ? WHERE `type_id` = ? AND `target_type_id` = ? AND `challenge_id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement stmt, Object value) {
        ChallengeGoalEntity entity = (ChallengeGoalEntity) value;
        stmt.bindLong(1, entity.getTypeId());
        stmt.bindLong(2, entity.getTargetValue());
        stmt.bindLong(3, entity.getChallengeId());
        stmt.bindLong(4, entity.getTargetTypeId());
        // Parameters 5 to 7 follow the WHERE order (type, target type, challenge), not the SET
        // order, so a row found by its key keeps that key and only target_value can change.
        stmt.bindLong(5, entity.getTypeId());
        stmt.bindLong(6, entity.getTargetTypeId());
        stmt.bindLong(7, entity.getChallengeId());
    }

    public ChallengeGoalUpdateAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
