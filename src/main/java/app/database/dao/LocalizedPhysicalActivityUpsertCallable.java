/*
 * Runs one upsert of the held activity entities inside an explicit transaction on the DAO's
 * database, and returns Kotlin's Unit so it fits a Unit-returning Callable.
 */
package app.database.dao;

import app.data.entity.LocalizedPhysicalActivityEntity;
import kotlin.Unit;

import java.util.concurrent.Callable;

public final class LocalizedPhysicalActivityUpsertCallable implements Callable<Unit> {
    public final LocalizedActivityDaoImpl dao;
    public final LocalizedPhysicalActivityEntity[] activities;

    public LocalizedPhysicalActivityUpsertCallable(LocalizedActivityDaoImpl dao, LocalizedPhysicalActivityEntity[] activities) {
        this.dao = dao;
        this.activities = activities;
    }

    @Override
    public Unit call() {
        this.dao.database.beginTransaction();
        try {
            this.dao.upsertionAdapter.upsert(this.activities);
            // Reached only if the upsert returns normally; if it throws, this is skipped and
            // endTransaction rolls back the whole array.
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
