package app.database.dao;

import app.data.entity.ProfessionalAvailableLanguageEntity;

import java.util.concurrent.Callable;

/**
 * Holds ProfessionalLanguageDaoImpl and ProfessionalAvailableLanguageEntity items, despite its
 * name and field names.
 */
public final class ProfessionalAvailableLanguageUpsertCallable implements Callable {
    public final ProfessionalLanguageDaoImpl dao;
    public final ProfessionalAvailableLanguageEntity[] activities;

    public ProfessionalAvailableLanguageUpsertCallable(ProfessionalLanguageDaoImpl dao, ProfessionalAvailableLanguageEntity[] activities) {
        this.dao = dao;
        this.activities = activities;
    }

    @Override
    public final Object call() {
        androidx.room.RoomDatabase database = this.dao.database;
        database.beginTransaction();

        try {
            this.dao.upsertionAdapter.upsert(this.activities);
            // Reached only if the adapter call returns normally.
            database.setTransactionSuccessful();
            return kotlin.Unit.INSTANCE;
        } finally {
            // Runs whether the call succeeds or throws.
            database.endTransaction();
        }
    }
}
