package app.database.dao;

import app.coroutines.Continuation2;
import app.data.entity.TicketChallengeGoalTypeEntity;
import app.database.RoomTransactionHelper;
import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;

/**
 * Upserts challenge goal types; the update half matches rows on both id and challenge_id.
 */
public final class TicketChallengeGoalTypeDao implements PhotoDao {
    public final RoomDatabase database;

    public final EntityUpsertionAdapter<TicketChallengeGoalTypeEntity> upsertAdapter;

    public TicketChallengeGoalTypeDao(RoomDatabase database) {
        this.database = database;
        this.upsertAdapter = new EntityUpsertionAdapter<>(new TicketChallengeGoalTypeInsertAdapter(database), new TicketChallengeGoalTypeUpdateAdapter(database));
    }

    @Override
    public final Object upsert(Object[] entities, Continuation2 continuation) {
        // Any other array element type throws ClassCastException here.
        TicketChallengeGoalTypeEntity[] challengeGoalTypes = (TicketChallengeGoalTypeEntity[]) entities;
        return RoomTransactionHelper.performTransaction(this.database, new TicketChallengeGoalTypeUpsertTask(this, challengeGoalTypes), continuation);
    }
}
