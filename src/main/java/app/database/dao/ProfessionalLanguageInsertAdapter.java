/*
 * Binds entities into plain INSERT statements for Room: the outer class writes
 * professional_available_languages rows, and the nested class writes rows that link a language to
 * a professional information record. Each bind index matches its column's position in the query
 * text.
 */
package app.database.dao;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.data.entity.SyvaZaLanguageEntity;
import app.data.entity.ProfessionalAvailableLanguageEntity;

public final class ProfessionalLanguageInsertAdapter extends androidx.room.EntityInsertionAdapter {
    @Override
    public final String createQuery() {
        // There is no conflict clause, so an existing id makes this INSERT fail; that failure is
        // what lets the upsertion adapter switch to the update adapter.
        return "INSERT INTO `PROFESSIONAL_AVAILABLE_LANGUAGES` (`id`,`translated_name`,`codename`,`language_code`) VALUES (?,?,?,?)";
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object o) {
        ProfessionalAvailableLanguageEntity entity = (ProfessionalAvailableLanguageEntity) o;
        statement.bindLong(1, entity.getId());
        // translated_name and codename are bound as strings with no null check; only language_code
        // may be bound as NULL.
        statement.bindString(2, entity.getTranslatedName());
        statement.bindString(3, entity.getCodename());
        String languageCode = entity.getLanguageCode();
        // A null language code is stored as SQL NULL, matching the nullable read in getAll.
        if (languageCode == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, languageCode);
        }
    }

    public ProfessionalLanguageInsertAdapter(androidx.room.RoomDatabase database) {
        super(database);
    }

    /**
     * The same statement for PROFESSIONAL_INFORMATION_LANGUAGES rows (SyvaZaLanguageEntity).
     */
    public static final class InformationLanguages extends androidx.room.EntityInsertionAdapter {
        public InformationLanguages(RoomDatabase database) {
            super(database);
        }

        @Override
        public final String createQuery() {
            // Both columns are plain ids read from the entity; getSyvaZaId supplies
            // professional_information_id.
            return "INSERT INTO `PROFESSIONAL_INFORMATION_LANGUAGES` (`language_id`,`professional_information_id`) VALUES (?,?)";
        }

        @Override
        public final void bind(SupportSQLiteStatement statement, Object item) {
            SyvaZaLanguageEntity entity = (SyvaZaLanguageEntity) item;
            // The bind order follows the column order in the query: language_id at 1, then
            // professional_information_id at 2.
            statement.bindLong(1, entity.getLanguageId());
            statement.bindLong(2, entity.getSyvaZaId());
        }
    }
}
