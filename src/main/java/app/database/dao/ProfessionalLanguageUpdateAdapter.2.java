package app.database.dao;

import app.data.entity.SyvaZaLanguageEntity;
import db.support.SupportStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

public final class ProfessionalLanguageUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public ProfessionalLanguageUpdateAdapter(RoomDatabase database) {
        super(database, 0);
    }

    @Override
    public final String createQuery() {
        // WHERE names professional_information_id before language_id, so positions 3 and 4 bind in
        // reverse of the SET order.
        return "UPDATE `PROFESSIONAL_INFORMATION_LANGUAGES` SET `language_id` = ?,`professional_information_id` = ? WHERE `professional_information_id` = ? AND `language_id` = ?";
    }

    @Override
    public final void bind(SupportStatement statement, Object item) {
        SyvaZaLanguageEntity entity = (SyvaZaLanguageEntity) item;
        statement.bindLong(1, entity.languageId);
        statement.bindLong(2, entity.syvaZaId);
        // For example, language 7 of record 3 binds 7, 3, 3, 7.
        statement.bindLong(3, entity.syvaZaId);
        statement.bindLong(4, entity.languageId);
    }
}
