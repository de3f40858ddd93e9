package app.database.dao;

import app.data.entity.ProfessionalAvailableLanguageEntity;

/**
 * UPDATE half of the upsert. Slot 5 is the WHERE key, bound to the same id as slot 1, so id is set
 * to its existing value.
 */
public final class ProfessionalLanguageUpdateAdapter extends u2.g_2 {
    @Override
    public final String b() {
        return "UPDATE `PROFESSIONAL_AVAILABLE_LANGUAGES` SET `id` = ?,`translated_name` = ?,`codename` = ?,`language_code` = ? WHERE `id` = ?";
    }

    @Override
    public final void d(A2.f_2 statement, Object o) {
        ProfessionalAvailableLanguageEntity entity = (ProfessionalAvailableLanguageEntity) o;
        statement.T(1, entity.id);
        statement.t(2, entity.translatedName);
        statement.t(3, entity.codename);
        String languageCode = entity.languageCode;
        if (languageCode == null) {
            statement.v0(4);
        } else {
            statement.t(4, languageCode);
        }
        statement.T(5, entity.id);
    }

    public ProfessionalLanguageUpdateAdapter(u2.u_2 database) {
        super(database);
    }
}
