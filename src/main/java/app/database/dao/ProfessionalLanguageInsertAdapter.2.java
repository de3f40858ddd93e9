package app.database.dao;

import app.data.entity.SyvaZaLanguageEntity;
import db.support.SupportStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

public final class ProfessionalLanguageInsertAdapter extends EntityInsertionAdapter {
    public ProfessionalLanguageInsertAdapter(RoomDatabase database) {
        super(database, 0);
    }

    @Override
    public final String createQuery() {
        // language_id binds first, then professional_information_id, matching the column list.
        return "INSERT INTO `PROFESSIONAL_INFORMATION_LANGUAGES` (`language_id`,`professional_information_id`) VALUES (?,?)";
    }

    @Override
    public final void bind(SupportStatement statement, Object item) {
        SyvaZaLanguageEntity entity = (SyvaZaLanguageEntity) item;
        statement.bindLong(1, entity.languageId);
        statement.bindLong(2, entity.syvaZaId);
    }
}
