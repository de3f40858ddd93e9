/*
 * Binds entities into UPDATE statements that Room uses as the fallback path of an upsert. The
 * outer class rewrites a professional_available_languages row matched by id, and the nested class
 * rewrites a link row matched by both of its ids. The bind indices cover the SET values first and
 * the WHERE keys last.
 */
package app.database.dao;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.data.entity.SyvaZaLanguageEntity;
import app.data.entity.ProfessionalAvailableLanguageEntity;

public final class ProfessionalLanguageUpdateAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
    @Override
    public final String createQuery() {
        // The row is matched by the fifth parameter, and id is set to that same value, so only the
        // other three columns actually change.
        return "UPDATE `PROFESSIONAL_AVAILABLE_LANGUAGES` SET `id` = ?,`translated_name` = ?,`codename` = ?,`language_code` = ? WHERE `id` = ?";
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object o) {
        ProfessionalAvailableLanguageEntity entity = (ProfessionalAvailableLanguageEntity) o;
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getTranslatedName());
        statement.bindString(3, entity.getCodename());
        String languageCode = entity.getLanguageCode();
        // The null check mirrors the insert adapter, so both paths store a missing language code
        // the same way.
        if (languageCode == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, languageCode);
        }
        // Binding the same id again fills the WHERE clause; for an entity with id 12, both index 1
        // and index 5 get 12.
        statement.bindLong(5, entity.getId());
    }

    public ProfessionalLanguageUpdateAdapter(androidx.room.RoomDatabase database) {
        super(database);
    }

    /**
     * The same statement for PROFESSIONAL_INFORMATION_LANGUAGES rows (SyvaZaLanguageEntity).
     */
    public static final class InformationLanguages extends androidx.room.EntityDeletionOrUpdateAdapter {
        public InformationLanguages(RoomDatabase database) {
            super(database);
        }

        @Override
        public final String createQuery() {
            // The link row has no single id, so it is matched on both columns; both SET values
            // equal the WHERE values, so the row is rewritten unchanged.
            return "UPDATE `PROFESSIONAL_INFORMATION_LANGUAGES` SET `language_id` = ?,`professional_information_id` = ? WHERE `professional_information_id` = ? AND `language_id` = ?";
        }

        @Override
        public final void bind(SupportSQLiteStatement statement, Object item) {
            SyvaZaLanguageEntity entity = (SyvaZaLanguageEntity) item;
            // The WHERE order is the reverse of the SET order: index 3 takes getSyvaZaId and index
            // 4 takes getLanguageId, matching professional_information_id and language_id in the
            // query.
            statement.bindLong(1, entity.getLanguageId());
            statement.bindLong(2, entity.getSyvaZaId());
            statement.bindLong(3, entity.getSyvaZaId());
            statement.bindLong(4, entity.getLanguageId());
        }
    }
}
