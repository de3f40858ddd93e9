package app.database.dao;

import app.data.entity.ProfessionalExpertiseEntity;
import db.support.SupportStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

/**
 * Binds parameters 1 to 4 in the column order of the INSERT. codename and name are bound without a
 * null check, so entities written here need both set; only category may be null.
 */
public final class InsertAdapter extends EntityInsertionAdapter {
    @Override
    public final String createQuery() {
        return "INSERT INTO `PROFESSIONAL_EXPERTISES` (`id`,`codename`,`name`,`category`) VALUES (?,?,?,?)";
    }

    @Override
    public final void bind(SupportStatement supportStatement, Object item) {
        ProfessionalExpertiseEntity professionalExpertiseEntity = (ProfessionalExpertiseEntity) item;
        supportStatement.bindLong(1, professionalExpertiseEntity.id);
        supportStatement.bindString(2, professionalExpertiseEntity.codename);
        supportStatement.bindString(3, professionalExpertiseEntity.name);
        String category = professionalExpertiseEntity.category;
        if (category == null) {
            supportStatement.bindNull(4);
        } else {
            supportStatement.bindString(4, category);
        }
    }

    public InsertAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }
}
