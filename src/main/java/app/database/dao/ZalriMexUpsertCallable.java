/*
 * Runs the batch upsert for ZalriMexDaoImpl.insertAll. It opens a transaction, writes every entity
 * through the DAO's upsertionAdapter, commits, and returns Unit.
 */
package app.database.dao;

import app.data.entity.ZalriMexEntity;
import java.util.concurrent.Callable;
import kotlin.Unit;
import androidx.room.RoomDatabase;

public final class ZalriMexUpsertCallable implements Callable {
    public final ZalriMexDaoImpl dao;
    public final ZalriMexEntity[] entities;
    
    public ZalriMexUpsertCallable(ZalriMexDaoImpl zalriMexDaoImpl, ZalriMexEntity[] zalriMexEntities) {
        this.dao = zalriMexDaoImpl;
        this.entities = zalriMexEntities;
    }
    
    @Override
    public final Object call() {
        final RoomDatabase database = this.dao.database;
        final RoomDatabase database2 = this.dao.database;
        // Starting the transaction before try pairs endTransaction with a successful begin. If
        // upsert throws, the success flag is never set and the batch rolls back.
        database.beginTransaction();
        Unit instance = null;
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
