/*
 * Runs DeleteByEntityStatement for one external entity id inside a transaction and returns Unit to
 * CoroutinesRoom.execute. It takes the statement and database from the CountryRestrictionDaoImpl
 * it is built with.
 */
package app.data.api;

import java.util.concurrent.Callable;

import kotlin.Unit;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class DeleteRestrictionsByEntityCallable implements Callable<Unit> {
    public final CountryRestrictionDaoImpl dao;
    public final int entityId;

    public DeleteRestrictionsByEntityCallable(CountryRestrictionDaoImpl countryRestrictionDaoImpl, int entityId) {
        this.dao = countryRestrictionDaoImpl;
        this.entityId = entityId;
    }

    @Override
    public Unit call() {
        SharedSQLiteStatement sharedStatement = this.dao.deleteByEntityStatement;
        RoomDatabase roomDatabase = this.dao.__db;
        SupportSQLiteStatement supportStatementAcquire = sharedStatement.acquire();
        // The entity id is bound to the one placeholder before the transaction begins. The
        // statement is shared, so this binding is replaced on its next use.
        supportStatementAcquire.bindLong(1, this.entityId);
        try {
            roomDatabase.beginTransaction();
            try {
                supportStatementAcquire.executeUpdateDelete();
                // Committing requires this mark. If the delete throws, the mark is skipped,
                // endTransaction rolls back, and the statement is still released by the outer
                // finally.
                roomDatabase.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                roomDatabase.endTransaction();
            }
        } finally {
            sharedStatement.release(supportStatementAcquire);
        }
    }
}
