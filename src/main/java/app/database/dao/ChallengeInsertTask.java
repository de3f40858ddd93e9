/*
 * Runs ChallengeDao.insertAll's batch as one transaction: call() upserts all entities through the
 * DAO's insertAdapter, commits, and returns Unit as the Callable's result.
 */
package app.database.dao;

import kotlin.Unit;
import app.data.entity.ChallengeEntity;

import java.util.concurrent.Callable;

/**
 * Writes ChallengeEntity rows through ChallengeDao's insertAdapter rather than an upsert adapter.
 */
public final class ChallengeInsertTask implements Callable {
    public final ChallengeDao dao;
    public final ChallengeEntity[] entities;

    public ChallengeInsertTask(ChallengeDao _dao, ChallengeEntity[] _entities) {
        this.dao = _dao;
        this.entities = _entities;
    }

    @Override
    public final Object call() {
        this.dao.database.beginTransaction();
        try {
            this.dao.insertAdapter.upsert(this.entities);
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // Reached without setTransactionSuccessful, this rolls back, so a failure on any
            // entity discards the whole batch.
            this.dao.database.endTransaction();
        }
    }
}
