package app.database.dao;

import app.data.entity.TicketChallengeGoalTypeEntity;
import db.support.SupportStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

public final class TicketChallengeGoalTypeUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public TicketChallengeGoalTypeUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // Six parameters: four SET values, then id and challenge_id for the WHERE clause.
        return "UPDATE `TICKET_CHALLENGE_GOAL_TYPES` SET `id` = ?,`tickets` = ?,`frequency` = ?,`challenge_id` = ? WHERE `id` = ? AND `challenge_id` = ?";
    }

    @Override
    public final void bind(SupportStatement statement, Object item) {
        TicketChallengeGoalTypeEntity entity = (TicketChallengeGoalTypeEntity) item;
        statement.bindLong(1, entity.id);
        statement.bindLong(2, (long)entity.tickets);
        statement.bindString(3, entity.frequency);
        statement.bindLong(4, entity.challengeId);
        // A row is updated only if both its id and its challenge_id equal the entity's.
        statement.bindLong(5, entity.id);
        statement.bindLong(6, entity.challengeId);
    }
}
