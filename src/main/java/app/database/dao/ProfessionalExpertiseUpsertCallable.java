/*
 * Writes an array of ProfessionalExpertiseEntity rows through the DAO's upsertAdapter inside one
 * transaction, and returns Kotlin's Unit so it can be the body of a coroutine DAO call.
 */
package app.database.dao;

import app.data.entity.ProfessionalExpertiseEntity;
import java.util.concurrent.Callable;
import kotlin.Unit;
import androidx.room.RoomDatabase;

public final class ProfessionalExpertiseUpsertCallable implements Callable {
    public final ProfessionalExpertiseDaoImpl dao;

    public final ProfessionalExpertiseEntity[] entities;
    
    public ProfessionalExpertiseUpsertCallable(ProfessionalExpertiseDaoImpl dao, ProfessionalExpertiseEntity[] entities) {
        this.dao = dao;
        this.entities = entities;

    }
    
    @Override
    public final Object call() {
        final RoomDatabase database = this.dao.database;
        final RoomDatabase database2 = this.dao.database;

        // beginTransaction sits outside the try, so endTransaction runs only for a transaction
        // that was opened. If upsert throws, the transaction is never marked successful and the
        // whole batch rolls back.
        database.beginTransaction();

        try {
            this.dao.upsertAdapter.upsert(entities);
            database2.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            database2.endTransaction();
        }
    }
}
