/*
 * Shared DELETE statement that removes all professional_information_languages rows whose
 * professional_information_id equals its single bound parameter.
 */
package app.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ProfessionalLanguageDeleteQuery extends SharedSQLiteStatement {
    public ProfessionalLanguageDeleteQuery(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM professional_information_languages where professional_information_id = ?";
    }
}
