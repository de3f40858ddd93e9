package app.database.dao;

import app.data.entity.ProfessionalAvailableCountryEntity;

/**
 * INSERT adapter for one country. The id is bound explicitly at position 1 and the code at
 * position 2.
 */
public final class CountryInsertionAdapter extends u2.h {
    @Override
    public final String b() {
        return "INSERT INTO `PROFESSIONAL_AVAILABLE_COUNTRIES` (`id`,`code`) VALUES (?,?)";
    }

    @Override
    public final void d(A2.f_2 statement, Object entity) {
        ProfessionalAvailableCountryEntity country = (ProfessionalAvailableCountryEntity) entity;
        statement.T(1, country.id);
        statement.t(2, country.code);
    }

    public CountryInsertionAdapter(u2.u_2 database) {
        super(database, 0);
    }
}
