/*
 * Upserts a batch of TicketChallengeGoalProgressEntity rows through the DAO's upsertionAdapter in
 * a single transaction and returns Unit. It is the body that insertAll passes to
 * CoroutinesRoom.execute.
 */
package app.database.dao;

import app.data.entity.TicketChallengeGoalProgressEntity;
import java.util.concurrent.Callable;
import kotlin.Unit;
import androidx.room.RoomDatabase;

public final class TicketChallengeGoalProgressUpsertCallable implements Callable {
    public final TicketChallengeGoalProgressDaoImpl dao;
    public final TicketChallengeGoalProgressEntity[] entities;

    public TicketChallengeGoalProgressUpsertCallable(final TicketChallengeGoalProgressDaoImpl dao,
                                              final TicketChallengeGoalProgressEntity[] entities) {
        super();
        this.dao = dao;
        this.entities = entities;
    }

    @Override
    public final Object call() {
        Unit instance;
        final RoomDatabase database;
        final RoomDatabase database2;
        database = this.dao.database;
        database2 = this.dao.database;
        // database and database2 are the same field read twice. The transaction commits only if
        // upsert returns normally; otherwise the finally block rolls back the whole batch.
        database.beginTransaction();
        try {
            this.dao.upsertionAdapter.upsert(this.entities);
            database2.setTransactionSuccessful();
            instance = Unit.INSTANCE;
            return instance;
        } finally {
            database2.endTransaction();
        }
    }
}
