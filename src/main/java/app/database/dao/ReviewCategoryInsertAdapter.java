package app.database.dao;

import app.data.entity.SyvaZaReviewCategoryEntity;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

public final class ReviewCategoryInsertAdapter extends EntityInsertionAdapter<SyvaZaReviewCategoryEntity> {
    public ReviewCategoryInsertAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override // tasks.SharedSQLiteStatement
    public final String createQuery() {
        // The column order here fixes bind indexes 1 to 6 below. Reordering one without the other
        // writes values into the wrong columns.
        return "INSERT INTO `PROFESSIONAL_INFORMATION_REVIEW_CATEGORIES` (`id`,`professional_information_id`,`name`,`rating`,`rating_limit`,`position`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, SyvaZaReviewCategoryEntity entity) {
        // Checked first because bindLong unboxes id and would throw NullPointerException on null.
        // A null id binds SQL NULL instead.
        if (entity.id == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, entity.id);
        }
        statement.bindLong(2, entity.syvaZaId);
        statement.bindString(3, entity.name);
        statement.bindDouble(4, entity.rating);
        statement.bindLong(5, entity.ratingLimit);
        statement.bindLong(6, entity.position);
    }
}
