/*
 * Builds and binds the UPDATE that the review category upsertion adapter runs when an insert
 * conflicts. It rewrites all six columns of the row whose id matches the entity's id.
 */
package app.database.dao;

import app.data.entity.SyvaZaReviewCategoryEntity;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

public final class ReviewCategoryUpdateAdapter extends EntityDeletionOrUpdateAdapter<SyvaZaReviewCategoryEntity> {
    public ReviewCategoryUpdateAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "UPDATE `PROFESSIONAL_INFORMATION_REVIEW_CATEGORIES` SET `id` = ?,`professional_information_id` = ?,`name` = ?,`rating` = ?,`rating_limit` = ?,`position` = ? WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, SyvaZaReviewCategoryEntity entity) {
        if (entity.getId() == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, entity.getId());
        }
        // Indexes 2 to 6 follow the SET order of createQuery; rating is bound as a double and the
        // rest as longs.
        statement.bindLong(2, entity.getSyvaZaId());
        statement.bindString(3, entity.getName());
        statement.bindDouble(4, entity.getRating());
        statement.bindLong(5, entity.getRatingLimit());
        statement.bindLong(6, entity.getPosition());
        // Index 7 repeats the id for the WHERE clause. With a null id the clause becomes id =
        // NULL, which SQL never treats as true, so the update changes no row.
        if (entity.getId() == null) {
            statement.bindNull(7);
        } else {
            statement.bindLong(7, entity.getId());
        }
    }
}
