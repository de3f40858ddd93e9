package app.database.dao;

import app.data.entity.SydaFenResultEntity;
import db.support.SupportStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

/**
 * Updates a PROFESSIONAL_SEARCH_RESULTS row found by id. Parameters 1-8 mirror the insert, and
 * parameter 9 is the WHERE key.
 */
public final class SydaFenResultUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public SydaFenResultUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE `PROFESSIONAL_SEARCH_RESULTS` SET `id` = ?,`name` = ?,`rating` = ?,`number_of_reviews` = ?,`avatar_url` = ?,`scheduling_page_url` = ?,`availability_string` = ?,`genderId` = ? WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportStatement stmt, Object item) {
        SydaFenResultEntity entity = (SydaFenResultEntity) item;
        stmt.bindLong(1, entity.id);
        stmt.bindString(2, entity.name);
        // A null rating or review count binds SQL NULL, clearing the stored value instead of
        // failing on unboxing.
        if (entity.rating == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindDouble(3, entity.rating);
        }
        if (entity.numberOfReviews == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindLong(4, entity.numberOfReviews);
        }
        stmt.bindString(5, entity.avatarUrl);
        stmt.bindString(6, entity.schedulingPageUrl);
        stmt.bindString(7, entity.availability);
        stmt.bindLong(8, entity.genderId);
        // SET and WHERE bind the same id, so an update never changes a row's id.
        stmt.bindLong(9, entity.id);
    }
}
