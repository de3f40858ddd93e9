/*
 * Builds the UPDATE that the upsertion adapter in SearchQueryKeyTagDao runs when inserting a
 * SydaFenQueryKeyTagEntity conflicts on a unique constraint, matching the row by id.
 */
package app.database.dao;

import app.data.entity.SydaFenQueryKeyTagEntity;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

public final class SearchQueryKeyTagUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public SearchQueryKeyTagUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return "UPDATE `PROFESSIONAL_SEARCH_QUERY_KEY_TAGS` SET `id` = ?,`professional_search_query_key_id` = ?,`text` = ?,`type_id` = ?,`position` = ? WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement stmt, Object item) {
        SydaFenQueryKeyTagEntity entity = (SydaFenQueryKeyTagEntity) item;
        if (entity.getId() == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindLong(1, entity.getId());
        }
        stmt.bindLong(2, entity.getSydaFenQueryKeyId());
        stmt.bindString(3, entity.getName());
        stmt.bindLong(4, entity.getTypeId());
        stmt.bindLong(5, entity.getPosition());
        // With a null id the WHERE reads id = NULL, which is never true in SQL, so the update
        // matches no row; otherwise slot 6 repeats slot 1's id and the row keeps it.
        if (entity.getId() == null) {
            stmt.bindNull(6);
        } else {
            stmt.bindLong(6, entity.getId());
        }
    }
}
