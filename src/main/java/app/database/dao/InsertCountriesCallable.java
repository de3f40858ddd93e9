package app.database.dao;

import app.data.entity.ProfessionalAvailableCountryEntity;
import java.util.concurrent.Callable;

/**
 * Inserts all items under one beginTransaction()/endTransaction() pair. If any insert throws,
 * setTransactionSuccessful() is skipped and endTransaction() still runs. On success the caller gets
 * kotlin.Unit.INSTANCE.
 */
public final class InsertCountriesCallable implements Callable {

    public final ProfessionalAvailableCountryDaoImpl owner;

    public final ProfessionalAvailableCountryEntity[] items;

    public InsertCountriesCallable(ProfessionalAvailableCountryDaoImpl professionalAvailableCountryDaoImpl,
                                   ProfessionalAvailableCountryEntity[] professionalAvailableCountryEntityArr) {
        this.owner = professionalAvailableCountryDaoImpl;
        this.items = professionalAvailableCountryEntityArr;
    }

    @Override
    public final Object call() {
        ProfessionalAvailableCountryDaoImpl roomDao_Impl = this.owner;
        androidx.room.RoomDatabase roomDatabase = roomDao_Impl.database;
        androidx.room.RoomDatabase roomDatabase2 = roomDao_Impl.database;

        // beginTransaction() sits outside the try, so endTransaction() runs only once
        // beginTransaction() has returned.
        roomDatabase.beginTransaction();
        try {
            roomDao_Impl.insertionAdapter.upsert(this.items);
            roomDatabase2.setTransactionSuccessful();
            return kotlin.Unit.INSTANCE;
        } finally {
            roomDatabase2.endTransaction();
        }
    }
}
