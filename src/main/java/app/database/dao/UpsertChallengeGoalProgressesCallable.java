/*
 * The work unit that ChallengeGoalProgressDao.insertAll hands to Room. call upserts every progress
 * entry through the DAO's adapter inside one transaction. Either every entry is written, or, if
 * any step throws, none are.
 */
package app.database.dao;

import java.util.concurrent.Callable;

import app.data.entity.ChallengeGoalProgressEntity;
import kotlin.Unit;

public final class UpsertChallengeGoalProgressesCallable implements Callable<Unit> {

    public final ChallengeGoalProgressDao dao;
    public final ChallengeGoalProgressEntity[] progresses;

    public UpsertChallengeGoalProgressesCallable(ChallengeGoalProgressDao dao,
                                                 ChallengeGoalProgressEntity[] progresses) {
        this.dao = dao;
        this.progresses = progresses;
    }

    @Override
    public final Unit call() {
        // endTransaction in the finally commits only if setTransactionSuccessful was reached;
        // otherwise it rolls back.
        dao.database.beginTransaction();
        try {
            dao.upsertAdapter.upsert(progresses);
            dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            dao.database.endTransaction();
        }
    }
}
