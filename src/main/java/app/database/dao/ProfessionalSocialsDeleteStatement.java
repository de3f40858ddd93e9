/*
 * Provides the parameterized DELETE used by ProfessionalSocialsDao.deleteById. Its single
 * placeholder takes a professional information id and removes every social row that carries that
 * id.
 */
package app.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ProfessionalSocialsDeleteStatement extends SharedSQLiteStatement {
    public ProfessionalSocialsDeleteStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "DELETE FROM professional_information_socials where professional_information_id = ?";
    }
}
