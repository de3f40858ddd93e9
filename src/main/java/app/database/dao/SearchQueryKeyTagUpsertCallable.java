/*
 * Runs the upsert of a SydaFenQueryKeyTagEntity array inside one transaction so the batch commits
 * as a whole; SearchQueryKeyTagDao.insertAll passes it to Room, which suspends the caller until it
 * returns.
 */
package app.database.dao;

import app.data.entity.SydaFenQueryKeyTagEntity;
import kotlin.Unit;
import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

public final class SearchQueryKeyTagUpsertCallable implements Callable {
    public final SearchQueryKeyTagDao dao;
    public final SydaFenQueryKeyTagEntity[] entities;

    public SearchQueryKeyTagUpsertCallable(SearchQueryKeyTagDao dao, SydaFenQueryKeyTagEntity[] entities) {
        this.dao = dao;
        this.entities = entities;
    }

    @Override
    public final Object call() {
        RoomDatabase db = this.dao.database;
        db.beginTransaction();
        try {
            // A failure on any entity skips setTransactionSuccessful and reaches the caller.
            this.dao.upsertionAdapter.upsert(this.entities);
            db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // Ending without setTransactionSuccessful rolls the batch back.
            db.endTransaction();
        }
    }
}
