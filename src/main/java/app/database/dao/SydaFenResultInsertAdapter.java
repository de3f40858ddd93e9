package app.database.dao;

import app.data.entity.SydaFenResultEntity;
import db.support.SupportStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

/**
 * Inserts PROFESSIONAL_SEARCH_RESULTS rows. The eight indexes follow the column order in
 * createQuery.
 */
public final class SydaFenResultInsertAdapter extends EntityInsertionAdapter {
    public SydaFenResultInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "INSERT INTO `PROFESSIONAL_SEARCH_RESULTS` (`id`,`name`,`rating`,`number_of_reviews`,`avatar_url`,`scheduling_page_url`,`availability_string`,`genderId`) VALUES (?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportStatement stmt, Object item) {
        SydaFenResultEntity entity = (SydaFenResultEntity) item;
        stmt.bindLong(1, entity.id);
        stmt.bindString(2, entity.name);
        // rating and numberOfReviews are the only nullable values here. Null binds SQL NULL,
        // because bindDouble and bindLong would fail to unbox it.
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
        // The availability field goes into the `availability_string` column.
        stmt.bindString(7, entity.availability);
        stmt.bindLong(8, entity.genderId);
    }
}
