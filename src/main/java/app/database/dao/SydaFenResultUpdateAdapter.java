/*
 * Builds the UPDATE that the upsertion adapter in SydaFenResultDao runs when inserting a
 * SydaFenResultEntity conflicts on a unique constraint; it rewrites all eight columns of the row
 * matched by id.
 */
package app.database.dao;

import app.data.entity.SydaFenResultEntity;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

public final class SydaFenResultUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public SydaFenResultUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE `PROFESSIONAL_SEARCH_RESULTS` SET `id` = ?,`name` = ?,`rating` = ?,`number_of_reviews` = ?,`avatar_url` = ?,`scheduling_page_url` = ?,`availability_string` = ?,`genderId` = ? WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement stmt, Object item) {
        SydaFenResultEntity entity = (SydaFenResultEntity) item;
        stmt.bindLong(1, entity.getId());
        stmt.bindString(2, entity.getName());
        // Null rating and review count are bound as SQL NULL, so an update can clear a value
        // stored earlier.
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
        stmt.bindString(7, entity.getAvailability());
        stmt.bindLong(8, entity.getGenderId());
        // Slot 9 is the WHERE key and repeats slot 1, so the matched row keeps its id.
        stmt.bindLong(9, entity.getId());
    }
}
