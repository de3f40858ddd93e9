/*
 * Callable that upserts an array of goal types through its DAO's adapter within a single
 * transaction and returns Unit.INSTANCE to the coroutine caller.
 */
package app.database.dao;

import java.util.concurrent.Callable;

import kotlin.Unit;
import app.data.entity.TicketChallengeGoalTypeEntity;
import androidx.room.RoomDatabase;

public final class TicketChallengeGoalTypeUpsertTask implements Callable {
    public final TicketChallengeGoalTypeEntity[] $challengeGoalTypes;

    public final TicketChallengeGoalTypeDao dao;

    public TicketChallengeGoalTypeUpsertTask(TicketChallengeGoalTypeDao dao, TicketChallengeGoalTypeEntity[] challengeGoalTypes) {
        this.dao = dao;
        this.$challengeGoalTypes = challengeGoalTypes;
    }

    @Override
    public final Object call() {
        RoomDatabase database = dao.database;
        RoomDatabase db = dao.database;
        database.beginTransaction();

        Unit result;
        try {
            this.dao.upsertAdapter.upsert(this.$challengeGoalTypes);
            // Reached only when upsert returns normally. Otherwise endTransaction rolls back every
            // row written so far, and the exception propagates.
            db.setTransactionSuccessful();
            result = Unit.INSTANCE;
        } finally {
            db.endTransaction();
        }

        return result;
    }
}
