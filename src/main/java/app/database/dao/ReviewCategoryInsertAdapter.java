/*
 * Builds and binds the INSERT that the review category upsertion adapter tries first for each
 * entity. bind writes six values in the same column order as createQuery.
 */
package app.database.dao;

import app.data.entity.SyvaZaReviewCategoryEntity;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

public final class ReviewCategoryInsertAdapter extends EntityInsertionAdapter<SyvaZaReviewCategoryEntity> {
    public ReviewCategoryInsertAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "INSERT INTO `PROFESSIONAL_INFORMATION_REVIEW_CATEGORIES` (`id`,`professional_information_id`,`name`,`rating`,`rating_limit`,`position`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, SyvaZaReviewCategoryEntity entity) {
        // Only id is handled as nullable here, and a null id is written as NULL.
        if (entity.getId() == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, entity.getId());
        }
        statement.bindLong(2, entity.getSyvaZaId());
        statement.bindString(3, entity.getName());
        // rating is bound as a double, while rating_limit and position are bound as long integers.
        statement.bindDouble(4, entity.getRating());
        statement.bindLong(5, entity.getRatingLimit());
        statement.bindLong(6, entity.getPosition());
    }
}
