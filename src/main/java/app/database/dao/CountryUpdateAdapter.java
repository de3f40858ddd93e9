package app.database.dao;

import app.data.entity.ProfessionalAvailableCountryEntity;

/**
 * UPDATE adapter keyed on id. id is both set and matched, so a row keeps the id it is found by.
 */
public final class CountryUpdateAdapter extends u2.g_2 {
    public CountryUpdateAdapter(u2.u_2 database) {
        super(database, 0);
    }

    @Override
    public final String b() {
        return "UPDATE `PROFESSIONAL_AVAILABLE_COUNTRIES` SET `id` = ?,`code` = ? WHERE `id` = ?";
    }

    @Override
    public final void d(A2.f_2 statement, Object entity) {
        ProfessionalAvailableCountryEntity country = (ProfessionalAvailableCountryEntity) entity;
        statement.T(1, country.id);
        statement.t(2, country.code);
        // Position 3 feeds the WHERE clause and must carry the same id as position 1.
        statement.T(3, country.id);
    }
}
