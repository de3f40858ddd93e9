/*
 * Binds a ProfessionalExpertiseEntity into an UPDATE of PROFESSIONAL_EXPERTISES keyed by id. The
 * upsertion adapter in ProfessionalExpertiseDaoImpl uses it when an insert of the same id
 * conflicts.
 */
package app.database.dao;

import app.data.entity.ProfessionalExpertiseEntity;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

public final class ProfessionalExpertiseUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    @Override
    public final String createQuery() {
        return "UPDATE `PROFESSIONAL_EXPERTISES` SET `id` = ?,`codename` = ?,`name` = ?,`category` = ? WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement supportStatement, Object item) {
        ProfessionalExpertiseEntity professionalExpertiseEntity = (ProfessionalExpertiseEntity) item;
        // Positions 1 to 4 set every column, including id itself, in the same order as the insert
        // adapter.
        supportStatement.bindLong(1, professionalExpertiseEntity.getId());
        supportStatement.bindString(2, professionalExpertiseEntity.getCodename());
        supportStatement.bindString(3, professionalExpertiseEntity.getName());
        String category = professionalExpertiseEntity.getCategory();
        if (category == null) {
            supportStatement.bindNull(4);
        } else {
            supportStatement.bindString(4, category);
        }
        // Position 5 fills the WHERE clause with the same id, so the row keeps its id and only
        // that row changes.
        supportStatement.bindLong(5, professionalExpertiseEntity.getId());
    }

    public ProfessionalExpertiseUpdateAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
