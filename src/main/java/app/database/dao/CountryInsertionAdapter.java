/*
 * Binds a ProfessionalAvailableCountryEntity into a two-placeholder INSERT on
 * PROFESSIONAL_AVAILABLE_COUNTRIES. ProfessionalAvailableCountryDaoImpl pairs it with
 * CountryUpdateAdapter inside one upsertion adapter.
 */
package app.database.dao;

import app.data.entity.ProfessionalAvailableCountryEntity;

public final class CountryInsertionAdapter extends androidx.room.EntityInsertionAdapter {
    @Override
    public final String createQuery() {
        return "INSERT INTO `PROFESSIONAL_AVAILABLE_COUNTRIES` (`id`,`code`) VALUES (?,?)";
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object entity) {
        ProfessionalAvailableCountryEntity country = (ProfessionalAvailableCountryEntity) entity;
        // Placeholder 1 takes the id as a long and placeholder 2 takes the code, in the same order
        // as the column list.
        statement.bindLong(1, country.getId());
        statement.bindString(2, country.getCode());
    }

    public CountryInsertionAdapter(androidx.room.RoomDatabase database) {
        super(database);
    }
}
