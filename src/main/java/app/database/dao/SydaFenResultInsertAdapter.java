/*
 * Builds the INSERT for PROFESSIONAL_SEARCH_RESULTS and binds one SydaFenResultEntity into its
 * eight slots, as the insert half of the upsertion adapter in SydaFenResultDao.
 */
package app.database.dao;

import app.data.entity.SydaFenResultEntity;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

public final class SydaFenResultInsertAdapter extends EntityInsertionAdapter {
    public SydaFenResultInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "INSERT INTO `PROFESSIONAL_SEARCH_RESULTS` (`id`,`name`,`rating`,`number_of_reviews`,`avatar_url`,`scheduling_page_url`,`availability_string`,`genderId`) VALUES (?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement stmt, Object item) {
        SydaFenResultEntity entity = (SydaFenResultEntity) item;
        stmt.bindLong(1, entity.getId());
        stmt.bindString(2, entity.getName());
        // Rating and review count are nullable boxed values, so a missing one is stored as SQL
        // NULL instead of being unboxed; rating goes in as a double.
        if (entity.getRating() == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindDouble(3, entity.getRating());
        }
        if (entity.getNumberOfReviews() == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindLong(4, entity.getNumberOfReviews());
        }
        stmt.bindString(5, entity.getAvatarUrl());
        stmt.bindString(6, entity.getSchedulingPageUrl());
        // getAvailability fills the availability_string column.
        stmt.bindString(7, entity.getAvailability());
        stmt.bindLong(8, entity.getGenderId());
    }
}
