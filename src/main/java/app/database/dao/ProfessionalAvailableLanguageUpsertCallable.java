/*
 * Upserts a batch of language entities through the DAO's upsertion adapter inside one database
 * transaction and returns Unit when done. The batch commits as a whole, or, if the upsert throws,
 * endTransaction rolls every row back.
 */
package app.database.dao;

import app.data.entity.ProfessionalAvailableLanguageEntity;

import java.util.concurrent.Callable;

/**
 * Holds ProfessionalLanguageDaoImpl and ProfessionalAvailableLanguageEntity items.
 */
public final class ProfessionalAvailableLanguageUpsertCallable implements Callable {
    public final ProfessionalLanguageDaoImpl dao;
    public final ProfessionalAvailableLanguageEntity[] languages;

    public ProfessionalAvailableLanguageUpsertCallable(ProfessionalLanguageDaoImpl dao, ProfessionalAvailableLanguageEntity[] languages) {
        this.dao = dao;
        this.languages = languages;
    }

    @Override
    public final Object call() {
        androidx.room.RoomDatabase database = this.dao.database;
        // Begun before the try, so endTransaction runs only once a transaction is actually open.
        database.beginTransaction();

        try {
            this.dao.upsertionAdapter.upsert(this.languages);
            // Reached only if the adapter call returns normally.
            database.setTransactionSuccessful();
            return kotlin.Unit.INSTANCE;
        } finally {
            // Runs whether the call succeeds or throws.
            database.endTransaction();
        }
    }
}
