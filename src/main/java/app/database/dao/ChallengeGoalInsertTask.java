/*
 * Upserts a fixed array of challenge goals inside a single transaction;
 * ChallengeGoalDaoImpl.insertAll builds it and Room's coroutine executor calls it.
 */
package app.database.dao;

import kotlin.Unit;
import app.data.entity.ChallengeGoalEntity;

import java.util.concurrent.Callable;

public final class ChallengeGoalInsertTask implements Callable {
    public final ChallengeGoalDaoImpl dao;
    public final ChallengeGoalEntity[] entities;

    public ChallengeGoalInsertTask(ChallengeGoalDaoImpl dao, ChallengeGoalEntity[] entities) {
        this.dao = dao;
        this.entities = entities;
    }

    @Override
    public final Object call() {
        this.dao.db.beginTransaction();
        try {
            this.dao.upsertAdapter.upsert(this.entities);
            // Reached only if every upsert returned normally; otherwise endTransaction rolls back
            // every row already written from this array.
            this.dao.db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.db.endTransaction();
        }
    }
}
