package app.database.dao;

import app.data.entity.TicketChallengeGoalTypeEntity;
import db.support.SupportStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

public final class TicketChallengeGoalTypeInsertAdapter extends EntityInsertionAdapter {
    public TicketChallengeGoalTypeInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // Parameter order is id, tickets, frequency, challenge_id, and bind must follow it.
        return "INSERT INTO `TICKET_CHALLENGE_GOAL_TYPES` (`id`,`tickets`,`frequency`,`challenge_id`) VALUES (?,?,?,?)";
    }

    @Override
    public final void bind(SupportStatement statement, Object item) {
        TicketChallengeGoalTypeEntity entity = (TicketChallengeGoalTypeEntity) item;
        statement.bindLong(1, entity.id);
        // tickets is widened to long for binding.
        statement.bindLong(2, (long)entity.tickets);
        statement.bindString(3, entity.frequency);
        statement.bindLong(4, entity.challengeId);
    }
}
