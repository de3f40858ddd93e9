/*
 * Upserts daily challenge records as one unit of work for CoroutinesRoom.execute. It runs the
 * DAO's upsertionAdapter inside a transaction on the DAO's database, so either all records are
 * committed or the transaction ends without being marked successful.
 */
package app.database.dao;

import app.data.entity.TicketChallengeDailyRecordEntity;

import java.util.concurrent.Callable;

public final class UpsertRecordsCallable implements Callable {
    public final TicketChallengeDailyRecordDaoImpl dao;
    public final TicketChallengeDailyRecordEntity[] records;

    public UpsertRecordsCallable(TicketChallengeDailyRecordDaoImpl dao, TicketChallengeDailyRecordEntity[] records) {
        this.dao = dao;
        this.records = records;
    }

    @Override
    public final Object call() {
        // Both locals refer to the same database, so beginTransaction and endTransaction act on
        // one transaction.
        androidx.room.RoomDatabase __db = this.dao.database;
        androidx.room.RoomDatabase __db_1 = this.dao.database;
        __db.beginTransaction();
        try {
            // Each record goes to the insert adapter first and to the date-keyed update adapter if
            // its insert fails on a unique constraint.
            this.dao.upsertionAdapter.upsert(this.records);
            // If upsert throws, this line is skipped, and endTransaction rolls back every record
            // written so far.
            __db_1.setTransactionSuccessful();
            return kotlin.Unit.INSTANCE;
        } finally {
            __db_1.endTransaction();
        }
    }
}
