/*
 * Upserts one array of family members inside a single transaction; FamilyMemberDaoImpl.insertAll
 * builds it and Room's coroutine executor calls it.
 */
package app.database.dao;

import kotlin.Unit;
import app.data.entity.FamilyMemberEntity;

import java.util.concurrent.Callable;

public final class FamilyMemberInsertTask implements Callable {
    public final FamilyMemberDaoImpl dao;
    public final FamilyMemberEntity[] entities;

    public FamilyMemberInsertTask(FamilyMemberDaoImpl dao, FamilyMemberEntity[] entities) {
        this.dao = dao;
        this.entities = entities;
    }

    @Override
    public final Object call() {
        this.dao.db.beginTransaction();
        try {
            this.dao.upsertAdapter.upsert(this.entities);
            // Skipped when upsert throws, so endTransaction rolls back any members already written
            // from this array.
            this.dao.db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.db.endTransaction();
        }
    }
}
