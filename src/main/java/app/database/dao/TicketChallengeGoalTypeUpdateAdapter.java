/*
 * Supplies the UPDATE half of the goal-type upsert, rewriting all four columns of the row whose id
 * and challenge_id both match the entity.
 */
package app.database.dao;

import app.data.entity.TicketChallengeGoalTypeEntity;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

public final class TicketChallengeGoalTypeUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public TicketChallengeGoalTypeUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE `TICKET_CHALLENGE_GOAL_TYPES` SET `id` = ?,`tickets` = ?,`frequency` = ?,`challenge_id` = ? WHERE `id` = ? AND `challenge_id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object item) {
        TicketChallengeGoalTypeEntity entity = (TicketChallengeGoalTypeEntity) item;
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, (long)entity.getTickets());
        statement.bindString(3, entity.getFrequency());
        statement.bindLong(4, entity.getChallengeId());
        // Parameters 5 and 6 repeat the id and challenge_id from parameters 1 and 4 for the WHERE
        // clause. A row with the same id but a different challenge_id is therefore left untouched.
        statement.bindLong(5, entity.getId());
        statement.bindLong(6, entity.getChallengeId());
    }
}
