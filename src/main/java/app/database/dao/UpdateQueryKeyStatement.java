/*
 * Update half of the query-key upsert. It sets all six columns of the row with the entity's id,
 * binding them as the insert does, and repeats the id as the seventh parameter for the WHERE
 * clause.
 */
package app.database.dao;

import app.data.entity.SydaFenQueryKeyEntity;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

public final class UpdateQueryKeyStatement extends EntityDeletionOrUpdateAdapter<SydaFenQueryKeyEntity> {

    public UpdateQueryKeyStatement(RoomDatabase db) {
        super(db);
    }

    @Override
    public final String createQuery() {
        return "UPDATE `PROFESSIONAL_SEARCH_QUERY_KEYS` SET `id` = ?,`position` = ?,`query_hash` ="
                + " ?,`professional_search_result_id` = ?,`created_at` = ?,`score` ="
                + " ? WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement stmt, SydaFenQueryKeyEntity entity) {
        if (entity.getId() == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindLong(1, entity.getId());
        }
        stmt.bindLong(2, entity.getPosition());
        stmt.bindLong(3, entity.getQueryHash());
        stmt.bindLong(4, entity.getSydaFenResultId());
        stmt.bindLong(5, entity.getCreatedAt());
        stmt.bindDouble(6, entity.getScore());
        // A null id binds NULL, and id = NULL matches no row in SQL, so such an entity updates
        // nothing.
        if (entity.getId() == null) {
            stmt.bindNull(7);
        } else {
            stmt.bindLong(7, entity.getId());
        }
    }
}
