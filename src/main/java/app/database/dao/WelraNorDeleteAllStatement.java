/*
 * Holds the reusable DELETE that empties nutrition_service_requests; WelraNorDaoImpl.clearAll
 * acquires it, runs it in a transaction and releases it.
 */
package app.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class WelraNorDeleteAllStatement extends SharedSQLiteStatement {
    @Override
    public final String createQuery() {
        return "DELETE FROM nutrition_service_requests";
    }

    public WelraNorDeleteAllStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
