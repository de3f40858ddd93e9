/*
 * Insert half of the query-key upsert. It binds an entity's id, position, query hash, result id,
 * creation time and score onto the six-column INSERT, in column order.
 */
package app.database.dao;

import app.data.entity.SydaFenQueryKeyEntity;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

public final class InsertQueryKeyStatement extends EntityInsertionAdapter<SydaFenQueryKeyEntity> {

    public InsertQueryKeyStatement(RoomDatabase db) {
        super(db);
    }

    @Override
    public final String createQuery() {
        return "INSERT INTO `PROFESSIONAL_SEARCH_QUERY_KEYS` (`id`,`position`,`query_hash`"
                + ",`professional_search_result_id`,`created_at`,`score`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement stmt, SydaFenQueryKeyEntity entity) {
        // A null id is bound as SQL NULL instead of as a number.
        if (entity.getId() == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindLong(1, entity.getId());
        }
        stmt.bindLong(2, entity.getPosition());
        stmt.bindLong(3, entity.getQueryHash());
        stmt.bindLong(4, entity.getSydaFenResultId());
        stmt.bindLong(5, entity.getCreatedAt());
        // The score is passed to bindDouble, the only floating-point binder the statement offers.
        stmt.bindDouble(6, entity.getScore());
    }
}
