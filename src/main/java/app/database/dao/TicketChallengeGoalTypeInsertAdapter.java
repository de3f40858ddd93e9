/*
 * Supplies the INSERT half of the goal-type upsert, binding the four placeholders from one entity
 * in the column order id, tickets, frequency, challenge_id.
 */
package app.database.dao;

import app.data.entity.TicketChallengeGoalTypeEntity;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

public final class TicketChallengeGoalTypeInsertAdapter extends EntityInsertionAdapter {
    public TicketChallengeGoalTypeInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "INSERT INTO `TICKET_CHALLENGE_GOAL_TYPES` (`id`,`tickets`,`frequency`,`challenge_id`) VALUES (?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object item) {
        TicketChallengeGoalTypeEntity entity = (TicketChallengeGoalTypeEntity) item;
        statement.bindLong(1, entity.getId());
        // bindLong takes a long, so the tickets value is cast before binding. None of the four
        // columns has a null branch here.
        statement.bindLong(2, (long)entity.getTickets());
        statement.bindString(3, entity.getFrequency());
        statement.bindLong(4, entity.getChallengeId());
    }
}
