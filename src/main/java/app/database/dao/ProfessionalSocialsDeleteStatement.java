package app.database.dao;

import androidx.room.RoomDatabase;
import tasks.SharedSQLiteStatement;

/**
 * A reusable statement that removes every social entry of one professional information id.
 */
public final class ProfessionalSocialsDeleteStatement extends SharedSQLiteStatement {
    public ProfessionalSocialsDeleteStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override // tasks.SharedSQLiteStatement
    public final String createQuery() {
        return "DELETE FROM professional_information_socials where professional_information_id = ?";
    }
}
