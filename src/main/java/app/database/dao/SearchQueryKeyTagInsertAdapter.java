/*
 * Builds the INSERT for PROFESSIONAL_SEARCH_QUERY_KEY_TAGS and binds one SydaFenQueryKeyTagEntity
 * into it, as the insert half of the upsertion adapter in SearchQueryKeyTagDao.
 */
package app.database.dao;

import app.data.entity.SydaFenQueryKeyTagEntity;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

public final class SearchQueryKeyTagInsertAdapter extends EntityInsertionAdapter {
    public SearchQueryKeyTagInsertAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "INSERT INTO `PROFESSIONAL_SEARCH_QUERY_KEY_TAGS` (`id`,`professional_search_query_key_id`,`text`,`type_id`,`position`) VALUES (?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement stmt, Object item) {
        SydaFenQueryKeyTagEntity entity = (SydaFenQueryKeyTagEntity) item;
        // The id is a nullable Long, so a missing id is bound as SQL NULL instead of being
        // unboxed.
        if (entity.getId() == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindLong(1, entity.getId());
        }
        stmt.bindLong(2, entity.getSydaFenQueryKeyId());
        // getName fills the text column.
        stmt.bindString(3, entity.getName());
        stmt.bindLong(4, entity.getTypeId());
        stmt.bindLong(5, entity.getPosition());
    }
}
