package app.database.dao;

import app.data.entity.ProfessionalAvailableLanguageEntity;

/**
 * INSERT half of the upsert. Slots follow the column list, and language_code is the only value
 * that may be null.
 */
public final class ProfessionalLanguageInsertAdapter extends u2.h {
    @Override
    public final String b() {
        return "INSERT INTO `PROFESSIONAL_AVAILABLE_LANGUAGES` (`id`,`translated_name`,`codename`,`language_code`) VALUES (?,?,?,?)";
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
    }

    public ProfessionalLanguageInsertAdapter(u2.u_2 database) {
        super(database);
    }
}
