/*
 * Maps a ProfessionalExpertiseEntity onto a four-column INSERT into PROFESSIONAL_EXPERTISES. It is
 * the insert half that ProfessionalExpertiseDaoImpl pairs with the update adapter for upserts.
 */
package app.database.dao;

import app.data.entity.ProfessionalExpertiseEntity;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

public final class ProfessionalExpertiseInsertAdapter extends EntityInsertionAdapter {
    @Override
    public final String createQuery() {
        return "INSERT INTO `PROFESSIONAL_EXPERTISES` (`id`,`codename`,`name`,`category`) VALUES (?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement supportStatement, Object item) {
        ProfessionalExpertiseEntity professionalExpertiseEntity = (ProfessionalExpertiseEntity) item;
        // Bind positions follow the column list in createQuery: id, codename, name, category.
        supportStatement.bindLong(1, professionalExpertiseEntity.getId());
        supportStatement.bindString(2, professionalExpertiseEntity.getCodename());
        supportStatement.bindString(3, professionalExpertiseEntity.getName());
        String category = professionalExpertiseEntity.getCategory();
        // category is the only value checked for null here, and a null is bound as SQL NULL.
        if (category == null) {
            supportStatement.bindNull(4);
        } else {
            supportStatement.bindString(4, category);
        }
    }

    public ProfessionalExpertiseInsertAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
