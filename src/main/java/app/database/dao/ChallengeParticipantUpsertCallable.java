/*
 * Wraps an upsert of a ChallengeParticipantEntity array in one transaction so the whole batch is
 * written or none of it; ChallengeParticipantDao.insertAll hands it to Room to run off the
 * caller's thread.
 */
package app.database.dao;

import app.data.entity.ChallengeParticipantEntity;
import kotlin.Unit;
import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

public final class ChallengeParticipantUpsertCallable implements Callable {
    public final ChallengeParticipantDao dao;
    public final ChallengeParticipantEntity[] entities;

    public ChallengeParticipantUpsertCallable(ChallengeParticipantDao dao, ChallengeParticipantEntity[] entities) {
        this.dao = dao;
        this.entities = entities;
    }

    @Override
    public final Object call() {
        RoomDatabase db = this.dao.database;
        db.beginTransaction();
        try {
            // An exception here skips setTransactionSuccessful and reaches the suspended caller
            // after endTransaction.
            this.dao.upsertionAdapter.upsert(this.entities);
            db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // Ending without setTransactionSuccessful rolls the batch back.
            db.endTransaction();
        }
    }
}
