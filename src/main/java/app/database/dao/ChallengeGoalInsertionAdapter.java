/*
 * Supplies the plain INSERT that the challenge goal upsert tries first, binding the four entity
 * values to the placeholders in column order.
 */
package app.database.dao;

import androidx.sqlite.db.SupportSQLiteStatement;
import app.data.entity.ChallengeGoalEntity;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

public final class ChallengeGoalInsertionAdapter extends EntityInsertionAdapter {
    @Override
    public final String createQuery() {
        return "INSERT INTO `CHALLENGE_GOALS` (`type_id`,`target_value`,`challenge_id`,`target_type_id`) VALUES (?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement stmt, Object value) {
        ChallengeGoalEntity entity = (ChallengeGoalEntity) value;
        // Placeholder indexes are 1-based and follow the column list in createQuery, so reordering
        // columns there means reordering these binds.
        stmt.bindLong(1, entity.getTypeId());
        stmt.bindLong(2, entity.getTargetValue());
        stmt.bindLong(3, entity.getChallengeId());
        stmt.bindLong(4, entity.getTargetTypeId());
    }

    public ChallengeGoalInsertionAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
