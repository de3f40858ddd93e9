/*
 * Builds the UPDATE half of the country upsert, rewriting both columns of the row whose id matches
 * the entity.
 */
package app.database.dao;

import app.data.entity.ProfessionalAvailableCountryEntity;

public final class CountryUpdateAdapter extends androidx.room.EntityDeletionOrUpdateAdapter {
    public CountryUpdateAdapter(androidx.room.RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE `PROFESSIONAL_AVAILABLE_COUNTRIES` SET `id` = ?,`code` = ? WHERE `id` = ?";
    }

    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object entity) {
        ProfessionalAvailableCountryEntity country = (ProfessionalAvailableCountryEntity) entity;
        statement.bindLong(1, country.getId());
        statement.bindString(2, country.getCode());
        // Placeholder 3 is the WHERE id, so id 5 yields SET id = 5, code = ? WHERE id = 5, and the
        // id itself stays unchanged.
        statement.bindLong(3, country.getId());
    }
}
